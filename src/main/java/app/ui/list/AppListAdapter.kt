/*
 * Feed adapter that keeps a list of CardItem and picks one of five item views by each item's
 * dataType, 0 through 4. Any other type gets an empty View. Display options are plain fields read
 * when views are created or bound, so they should be set before items arrive. appendItems adds to
 * the list and setItems replaces it, and both redraw everything.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.CardItem
import app.util.collections.getOrNull
import com.callerix.phone.assistant.uipages.widget.GridsAppItemView
import com.callerix.phone.assistant.uipages.widget.LoopImageItemView
import com.callerix.phone.assistant.uipages.widget.SeriesAppItemView
import com.callerix.phone.assistant.uipages.widget.SingleAppItemView
import com.callerix.phone.assistant.uipages.widget.TwoImageItemView

/**
 * apps adapter
 */
class AppListAdapter : RecyclerView.Adapter<AppListAdapter.AppViewHolder?>() {
    
    /**
     * Owned by the adapter; incoming lists are copied in with addAll, not kept.
     */
    private val items = mutableListOf<CardItem>()
    /**
     * Passed to single-app rows on every bind, so a change shows after the next redraw.
     */
    private var compact = false
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Applied only when a single-app view is created, so recycled views keep the value they were
     * made with; lifecycleOwner behaves the same for loop-image views.
     */
    private var showListNumber = false
    /**
     * Forwarded to single-app, series and two-image views; empty by default.
     */
    private var report: String = ""
    private var fromPage: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(items: List<CardItem>?) {
        // Null or empty input is ignored, leaving the list and display unchanged.
        if (!items.isNullOrEmpty()) {
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun getItem(index: Int): CardItem? = items.getOrNull(index)

    fun isEmpty(): Boolean {
        return itemCount <= 0
    }
    
    override fun getItemViewType(position: Int): Int {
        // An item's dataType doubles as its view type; a missing item falls back to 0, the
        // single-app view.
        return items.getOrNull(position)?.dataType ?: 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, a CardItem with dataType 3 gets a GridsAppItemView, while dataType 7 gets a
     * plain View that onBindViewHolder never touches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val context: Context = parent.context
        return AppViewHolder(
            when (viewType) {
                0 -> {
                    SingleAppItemView(context).apply {
                        this.setShowListNumber(showListNumber)
                    }
                }

                1 -> {
                    LoopImageItemView(context).apply {
                        this.setLifecycleOwner(lifecycleOwner)
                    }
                }

                2 -> SeriesAppItemView(context)

                3 -> GridsAppItemView(context)

                4 -> TwoImageItemView(context)

                else -> View(context)

            }
        )
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // Each branch checks the view's class before binding, so a fallback View or a mismatched
        // holder is skipped without error.
        val type = this.getItemViewType(position)
        val view = holder.itemView
        when (type) {
            0 -> {
                if (view is SingleAppItemView) {
                    view.bind(getItem(position)?.dataSingle, position, report, compact)
                }
            }

            1 -> {
                if (view is LoopImageItemView) {
                    view.setData(getItem(position)?.dataImgs)
                }
            }

            2 -> {
                if (view is SeriesAppItemView) {
                    view.bind(
                        recommendEntity = getItem(position),
                        report = report, 
                        packageName = fromPage)
                }
            }

            3 -> {
                if (view is GridsAppItemView) {
                    // A null moreFeature is passed on as an empty string.
                    val moreFeature = getItem(position)?.moreFeature ?: ""
                    view.bind(getItem(position), moreFeature, fromPage)
                }
            }

            4 -> {
                if (view is TwoImageItemView) {
                    view.bindImages(getItem(position)?.dataImgs, report)
                }
            }
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CardItem>?) {
        // A null or empty list does not clear the adapter, so the old items stay on screen.
        if (!list.isNullOrEmpty()) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setFromPage(fromPage: String?) {
        this.fromPage = fromPage
    }

    fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    fun setReport(report: String) {
        this.report = report
    }

    fun setShowListNumber(showListNumber: Boolean) {
        this.showListNumber = showListNumber
    }

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
