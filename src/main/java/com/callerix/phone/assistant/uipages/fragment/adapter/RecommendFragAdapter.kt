/*
 * Adapts a list of CardItem cards to RecyclerView rows, creating one widget per card type and
 * loading feed ads on demand for self-rendered ad cards. setItems replaces the list, destroys the
 * ads it holds and increments listGeneration, while appendItems only extends the list. When an ad
 * row binds without a stored ad, onBindViewHolder calls loadAd. The loader callback stores the ad
 * in adsByPosition under its position and calls notifyItemChanged, so the row binds again, this
 * time with the ad. requestedPositions keeps a position from being requested twice while its load
 * is pending.
 */
package com.callerix.phone.assistant.uipages.fragment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ad.feed.FeedAdLoader
import app.feed.model.CardItem
import app.util.collections.getOrNull
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.callerix.phone.assistant.uipages.widget.AdverSingleItemView
import com.callerix.phone.assistant.uipages.widget.GridsAppItemView
import com.callerix.phone.assistant.uipages.widget.LoopImageItemView
import com.callerix.phone.assistant.uipages.widget.SeriesAppItemView
import com.callerix.phone.assistant.uipages.widget.SingleAppItemView
import com.callerix.phone.assistant.uipages.widget.TwoImageItemView

class RecommendFragAdapter(context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<RecommendFragAdapter.ItemViewHolder>() {
    private val appContext = context
    private val items = mutableListOf<CardItem>()
    var lifecycleOwner: LifecycleOwner? = null
    var report: String = ""
    /**
     * Loaded ads keyed by adapter position; entries are destroyed and cleared only by destroyAds,
     * which setItems calls before swapping lists.
     */
    private val adsByPosition = mutableMapOf<Int, TTFeedAd>()
    /**
     * Positions with a load in flight; an entry leaves when its current-generation result arrives,
     * even without an ad, so a failed position is requested again on its next bind.
     */
    private val requestedPositions = mutableListOf<Int>()
    /**
     * Incremented whenever the list is replaced, so results of loads started for an earlier list
     * are dropped.
     */
    private var listGeneration = 0

    class ItemViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<CardItem>?) {
        /**
         * A null or empty list returns here, leaving the current cards, ads and pending loads in
         * place rather than blanking the screen.
         */
        if (data.isNullOrEmpty()) {
            return
        }
        items.clear()
        destroyAds()
        /**
         * Loads started before this point capture the old generation, so their callbacks destroy
         * whatever ad they receive instead of storing it against the new list.
         */
        listGeneration++
        requestedPositions.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(data: List<CardItem>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        // Appended cards go after the existing ones, so stored ads and pending requests keep
        // matching their positions.
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return itemCount <= 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position) ?: return 0
        // A self-render card always maps to type 5, whatever its dataType; any other card uses
        // dataType directly, e.g. 3 selects GridsAppItemView. A missing position falls back to 0.
        return if (item.isSelfRenderCard()) 5 else item.dataType
    }

    fun getItem(position: Int): CardItem? {
        return items.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = when (viewType) {
            0 -> {
                SingleAppItemView(parent.context)
            }
            1 -> {
                LoopImageItemView(parent.context).apply {
                    // The owner is read when the view is created, so a lifecycleOwner set later
                    // does not reach LoopImageItemView instances that already exist.
                    setLifecycleOwner(this@RecommendFragAdapter.lifecycleOwner)
                }
            }
            2 -> {
                SeriesAppItemView(parent.context)
            }
            3 -> {
                GridsAppItemView(parent.context)
            }
            4 -> {
                TwoImageItemView(parent.context)
            }
            5 -> {
                AdverSingleItemView(parent.context)
            }
            else -> {
                // Unknown view types get a bare View, and onBindViewHolder binds nothing to it.
                View(parent.context)
            }
        }
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder.itemView as? SingleAppItemView)?.also {
                    it.bind(getItem(position)?.dataSingle, position, report)
                }
            }
            1 -> {
                (holder.itemView as? LoopImageItemView)?.also {
                    it.setData(getItem(position)?.dataImgs)
                }
            }
            2 -> {
                (holder.itemView as? SeriesAppItemView)?.also {
                    it.bind(getItem(position), report)
                }
            }
            3 -> {
                (holder.itemView as? GridsAppItemView)?.also {
                    it.bind(getItem(position), getItem(position)?.moreFeature ?: "")
                }
            }
            4 -> {
                (holder.itemView as? TwoImageItemView)?.also {
                    it.bindImages(getItem(position)?.dataImgs, report)
                }
            }
            5 -> {
                (holder.itemView as? AdverSingleItemView)?.also { view ->
                    val ttAd = adsByPosition[position]
                    val adPos = getItem(position)?.dataSingle?.adverPosId
                    if (ttAd != null) {
                        view.bindAd(ttAd)
                    } else {
                        // The row is bound with no ad first, and a load is requested only when the
                        // card carries a non-empty ad position id.
                        view.bindAd(null)
                        if (!adPos.isNullOrEmpty()) {
                            loadAd(position, adPos)
                        }
                    }
                }
            }
        }
    }

    fun loadAd(position: Int, adPos: String) {
        // Binding the same position again before its result arrives, e.g. position 7 scrolled off
        // and back, starts no second request.
        if (requestedPositions.contains(position)) {
            return
        }
        requestedPositions.add(position)
        // Captured here so the callback can compare it with listGeneration at the moment the
        // result arrives.
        val generation = listGeneration
        FeedAdLoader.loadFeedAd(appContext, position, adPos, object : FeedAdLoader.FeedAdCallback {
            override fun onResult(pos: Int, ttAd: TTFeedAd?) {
                // A result for a list that has since been replaced is discarded.
                if (generation != listGeneration) {
                    runCatching { ttAd?.destroy() }
                    return
                }
                // This uses the position reported by the loader, which is the position passed to
                // it here.
                requestedPositions.remove(pos)
                if (ttAd != null) {
                    adsByPosition[pos] = ttAd
                    notifyItemChanged(pos)
                }
            }
        })
    }

    fun destroyAds() {
        if (adsByPosition.isEmpty()) {
            return
        }
        adsByPosition.values.forEach { ad ->
            runCatching { ad.destroy() }
        }
        adsByPosition.clear()
    }
}
