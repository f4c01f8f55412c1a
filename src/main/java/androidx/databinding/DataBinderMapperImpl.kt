package androidx.databinding

import android.view.View
import com.cynovia.theater.R
import databinding.AddressItemBinding
import databinding.BookItemBinding
import databinding.ChapterItemBinding
import databinding.RecordItemBinding

/** Generated with DataBinderMapperImpl: the app declares no binding adapters, so it is empty. */
interface DataBindingComponent

/**
 * Written by hand in place of what the data-binding compiler generates: DataBindingUtil asks it for
 * the binding of an item layout.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.item_address -> AddressItemBinding(view)
            R.layout.item_download_book -> BookItemBinding(view)
            R.layout.novel_chapter_all_item_v -> ChapterItemBinding(view)
            R.layout.item_consume_record, R.layout.item_recharge_record, R.layout.item_task_record,
            R.layout.item_kecheng_consume_record -> RecordItemBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
