/*
 * Holds a nullable list for a RecyclerView adapter, can cap how many rows it reports, and attaches
 * throttled click and long-click callbacks while binding. Subclasses create and fill view holders,
 * and call this onBindViewHolder to get the listeners wired to the bound position. getItem checks
 * its bounds against getItemCount, so the cap also hides items beyond it.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.click.ThrottledClickListener

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    val context: Context,
    list: List<T>? = null
) : RecyclerView.Adapter<VH>() {

    @JvmField
    protected var onItemClickListener: OnItemClickListener? = null
    @JvmField
    protected var onItemLongClickListener: OnItemLongClickListener? = null
    @JvmField
    protected var items: List<T>? = list
    /**
     * Zero or any negative value means no cap.
     */
    private var maxItemCount: Int = -1

    fun setOnItemClickListener(l: OnItemClickListener?) {
        onItemClickListener = l
    }

    fun setItems(list: List<T>?) {
        items = list
        notifyDataSetChanged()
    }

    fun appendItems(list: List<T>?) {
        if (list != null) {
            // When items is null the appended list is not adopted, yet the adapter is still
            // notified.
            items?.let { (it as MutableList<T>).addAll(list) }
        }
        notifyDataSetChanged()
    }

    fun setMaxItemCount(maxItemCount: Int) {
        this.maxItemCount = maxItemCount
    }

    fun getItems(): List<T>? = items

    fun getItem(position: Int): T? {
        // With a cap of 5 and 8 items, getItem(6) returns null even though the list holds it.
        return if (position in 0 until itemCount) items?.get(position) else null
    }

    override fun getItemCount(): Int {
        val size = items?.size ?: 0
        val max = maxItemCount
        if (max <= 0) return size
        // Size 8 with max 5 gives 5; size 3 with max 5 gives 3.
        return if (size >= max) max else size
    }

    fun isItemsEmpty(): Boolean = items.isNullOrEmpty()

    open fun isClickDisabled(): Boolean = false

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // Listeners are attached only if one is set at bind time, so a listener set later applies
        // to rows bound afterwards; each captures the position it was bound with.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    // isClickDisabled is read on every click, so a subclass can toggle it without
                    // rebinding.
                    if (!isClickDisabled() && v != null) {
                        onItemClickListener?.onItemClick(v, position)
                    }
                }
            })
        }

        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener { v ->
                if (!isClickDisabled() && v != null) {
                    onItemLongClickListener?.onItemLongClick(v, position)
                }
                // Consumed, so the click listener does not fire as well on release.
                true
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(v: View, position: Int)
    }
}
