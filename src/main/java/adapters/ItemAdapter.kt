/*
 * Shows a list in rows of one layout: the list-changing methods notify RecyclerView, and each
 * bound row gets its item as the binding variable, a tap handler calling the listener, then
 * bindItem for subclass work.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list of items, each shown by the binding of [layoutId] with the item as its variable [variableId]. */
open class ItemAdapter<T>(private val variableId: Int, private val layoutId: Int) : RecyclerView.Adapter<ItemAdapter.Holder>() {
    private var data: MutableList<T> = ArrayList()
    private var listener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, data: T, position: Int)
    }

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(items: Collection<T>?) {
        /**
         * A copy, so later changes to the caller's collection do not reach the rows; null gives
         * none.
         */
        data = ArrayList(items.orEmpty())
        notifyDataSetChanged()
    }

    fun getData(): MutableList<T> = data

    /** Appends the first [count] of [items]. */
    fun addData(items: List<T>, count: Int) {
        val start = data.size
        data.addAll(items.take(count))
        // start is the old size, so the range begins right after the existing rows.
        notifyItemRangeInserted(start, count)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        this.listener = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.binding.setVariable(variableId, item)
        holder.binding.executePendingBindings()
        // The item is captured at bind time, but the position is read at tap time, so it reflects
        // moves made since binding.
        holder.itemView.setOnClickListener { view -> listener?.onItemClick(view, item, holder.bindingAdapterPosition) }
        // Runs last, so a subclass may replace the click listener set above, as BookAdapter does
        // in edit mode.
        bindItem(holder.binding, item, position)
    }

    /** For subclasses: more on a row once the binding shows its item. */
    open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {}
}
