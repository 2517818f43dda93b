/*
 * Lists apps as SingleAppItemView rows built in code; every row is bound with its item, its
 * position and the one report string given to the adapter.
 */
package app.search.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.AppInfo
import app.ui.adapter.BaseListAdapter
import com.callerix.phone.assistant.uipages.widget.SingleAppItemView

/**
 * 搜索结果/补全列表; each row is a single app item bound with the given report.
 */
class SearchResultAdapter(context: Context, list: List<AppInfo>?, private val report: String) :
    BaseListAdapter<AppInfo, SearchResultAdapter.ResultViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = SingleAppItemView(context)
        // The view is made without a parent, so these params make each row fill the list's width
        // and size its own height.
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        return ResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.appView.bind(getItem(position), position, report)
    }

    /**
     * Holds the item view with its own type, so binding needs no cast.
     */
    class ResultViewHolder(val appView: SingleAppItemView) : RecyclerView.ViewHolder(appView)
}
