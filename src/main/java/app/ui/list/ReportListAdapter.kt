/*
 * Shows every CardItem as a numbered single-app row, using only its dataSingle and the report
 * string fixed at construction. Unlike AppListAdapter, setItems keeps the caller's list by
 * reference and accepts null or empty input, either of which empties the view.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.CardItem
import app.util.collections.getOrNull
import com.callerix.phone.assistant.uipages.widget.SingleAppItemView

class ReportListAdapter(
    private val report: String
) : RecyclerView.Adapter<ReportListAdapter.SingleViewHolder?>() {

    /**
     * Null until setItems is called, in which case itemCount is 0.
     */
    private var items: List<CardItem>? = null

    fun getItem(index: Int): CardItem? = items?.getOrNull(index)

    fun isEmpty(): Boolean = itemCount <= 0

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder {
        val context: Context = parent.context
        return SingleViewHolder(
            SingleAppItemView(context).apply {
                setShowListNumber(true)
            }
        )
    }

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        val view = holder.itemView
        if (view is SingleAppItemView) {
            view.bind(getItem(position)?.dataSingle, position, report)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CardItem>?) {
        // Stored by reference, so later edits to the caller's list appear only after another
        // notify.
        items = list
        notifyDataSetChanged()
    }

    class SingleViewHolder(itemView: SingleAppItemView) : RecyclerView.ViewHolder(itemView)
}
