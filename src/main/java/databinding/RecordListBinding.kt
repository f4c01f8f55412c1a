package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.BaseBinding
import com.cynovia.theater.R
import com.cynovia.theater.m_util.DateUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Binding of a record list layout (layout record_list): the year, starting at this one, over the records. */
open class RecordListBinding(root: View) : BaseBinding(root) {
    val dateSelector: View = root.findViewById(R.id.dateSelector)
    val dateText: TextView = root.findViewById(R.id.dateText)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refreshLayout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: View = root.findViewById(R.id.emptyView)

    init {
        dateText.text = DateUtils.formatDate(System.currentTimeMillis())
    }
}

/** Binding of layout fragment_consume_record. */
class ConsumeRecordBinding(root: View) : RecordListBinding(root)

/** Binding of layout fragment_recharge_record. */
class RechargeRecordBinding(root: View) : RecordListBinding(root)

/** Binding of layout fragment_jiaoan_task_record. */
class TaskRecordBinding(root: View) : RecordListBinding(root)

/** Binding of layout fragment_consume_record_kecheng. */
class CourseConsumeRecordBinding(root: View) : RecordListBinding(root)
