/*
 * Shows a single-choice list of strings, with a checked icon on the row at selectedPosition and an
 * unchecked icon on every other row. A tap stores that row's position and rebinds all rows so that
 * only one shows checked. It then hands itemType and the tapped string to listener. clearSelection
 * returns the list to having no choice.
 */
package com.cynovia.theater.m_adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import binding.ReportItemBinding
import base.BaseBindingAdapter
import com.cynovia.theater.R

// 6 is the data-binding variable id of the item
class ReportAdapter(list: List<String>, type: Int) :
    BaseBindingAdapter<String>(6, R.layout.report_item, list), Parcelable {
    /**
     * The value -1 means no row is chosen: positions start at 0, so no row matches it and every
     * row shows unchecked.
     */
    var selectedPosition = -1
    var itemType: Int = 0
    var listener: ItemClickListener? = null

    override fun bindItem(binding: ViewDataBinding, item: String, position: Int) {
        super.bindItem(binding, item, position)
        val reportItemBinding = binding as ReportItemBinding
        if (position == selectedPosition) {
            reportItemBinding.checkIcon.setImageResource(R.mipmap.checked)
        } else {
            reportItemBinding.checkIcon.setImageResource(R.mipmap.unchecked)
        }
        // The lambda captures this bind's position and item, so a row rebound at another position
        // gets a fresh listener.
        reportItemBinding.root.setOnClickListener {
            selectedPosition = position
            // Rebinding the whole range, not just the tapped row, redraws the previously checked
            // row as unchecked; the 0 is passed as the change payload.
            notifyItemRangeChanged(0, itemCount, 0)
            if (listener != null) {
                // Passes itemType, not the row position, even though the listener's first
                // parameter is named position.
                listener!!.onItemClick(itemType, item)
            }
        }
    }

    init {
        itemType = type
    }

    fun clearSelection() {
        selectedPosition = -1
        notifyItemRangeChanged(0, itemCount, 0)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, o: String)
    }

    /**
     * Writes only the selection and then the type, in that order; the list itself is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedPosition)
        dest.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(dest: Parcel) : this(TODO("list"), dest.readInt())

    companion object CREATOR : Parcelable.Creator<ReportAdapter> {
        override fun createFromParcel(parcel: Parcel): ReportAdapter {
            return ReportAdapter(parcel)
        }

        override fun newArray(size: Int): Array<ReportAdapter?> {
            return arrayOfNulls(size)
        }
    }
}
