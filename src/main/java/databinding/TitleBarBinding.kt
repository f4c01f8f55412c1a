package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynovia.theater.R

/** Binding of layout layout_title, the title bar that the address screens include. */
class TitleBarBinding(root: View) {
    val backButton: View = root.findViewById(R.id.backButton)
    val backIcon: ImageView = root.findViewById(R.id.backIcon)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val addButton: View = root.findViewById(R.id.addButton)
    val addText: TextView = root.findViewById(R.id.addText)
}
