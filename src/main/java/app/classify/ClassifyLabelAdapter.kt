/*
 * Wraps a mutable list of ClassifyLabel items for a flow tag layout, and getView returns the
 * layout it is handed.
 */
package app.classify

import android.view.View
import com.cynovia.theater.m_entity.ClassifyLabel

class ClassifyLabelAdapter(list: MutableList<ClassifyLabel>) : com.cynovia.theater.m_util.view.flowlayout.FlowTagAdapter<ClassifyLabel>(list) {
    override fun getView(h: LabelFlowLayout?, i: Int, t: ClassifyLabel?): View? {
        return h
    }
}
