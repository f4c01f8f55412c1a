package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.BaseBinding
import com.cynovia.theater.R

/** Binding of layout activity_choose_address: a title bar over the list of addresses. */
class ActivityChooseAddressBinding(root: View) : BaseBinding(root) {
    val titleLayout = TitleBarBinding(root.findViewById(R.id.titleLayout))
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
