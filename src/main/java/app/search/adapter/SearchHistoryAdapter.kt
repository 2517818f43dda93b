/*
 * Shows search keywords, one string per row inflated from item_search_history, with the list
 * passed to BaseListAdapter.
 */
package app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListAdapter
import com.changliu8.gamestore.R

/**
 * 搜索历史; each row shows one stored keyword.
 */
class SearchHistoryAdapter(context: Context, list: List<String>?) :
    BaseListAdapter<String, SearchHistoryAdapter.HistoryViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false: the RecyclerView attaches the row, and the parent only supplies
        // the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The keyword string is shown as it is; a null item gives an empty row.
        holder.keywordView?.text = getItem(position)
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A nullable lookup, so a layout without the id leaves the row blank instead of failing.
         */
        val keywordView: TextView? = itemView.findViewById(R.id.item_search_history_tv)
    }
}
