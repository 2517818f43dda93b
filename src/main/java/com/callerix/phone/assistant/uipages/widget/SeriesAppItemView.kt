/*
 * Shows a titled, horizontally scrolling row of one card's apps, mixing in feed ads that load
 * lazily when their slots are bound. bind stores the card, toggles the more link, clears all held
 * ads and then hands the new list to SeriesAdapter. The adapter caches ads by position and uses a
 * generation counter, so an ad that arrives after the list changed is destroyed instead of shown.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.feed.FeedAdLoader
import app.click.ThrottledClickListener
import app.feed.model.AppInfo
import app.feed.model.CardItem
import app.ui.adapter.BaseListAdapter
import app.ui.binding.SeriesAppItemBinding
import app.util.dimen.DimensionUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity

class SeriesAppItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private val binding: SeriesAppItemBinding = SeriesAppItemBinding.inflate(LayoutInflater.from(context), this)
    private var recommendEntity: CardItem? = null
    private var report: String = ""
    private var packageName: String? = ""
    private val adapter = SeriesAdapter(context)

    init {
        binding.moreView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Uses the card and package name from the latest bind, read at click time.
                OnePageShowActivity.start(context, recommendEntity?.dataName, recommendEntity?.moreFeature, packageName)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.adapter = adapter
    }

    fun bind(recommendEntity: CardItem?, report: String, packageName: String? = "") {
        this.report = report
        this.packageName = packageName
        this.recommendEntity = recommendEntity
        binding.titleView.text = recommendEntity?.dataName
        if (recommendEntity?.moreFeature.isNullOrEmpty()) {
            binding.moreView.visibility = GONE
        } else {
            binding.moreView.visibility = VISIBLE
        }
        // Must run before setItems. Ads are keyed by position, so any that were kept would appear
        // in the new list's slots. The generation bump also makes loads still in flight discard
        // their result.
        adapter.destroyAds()
        adapter.setItems(recommendEntity?.dataList)
    }

    private inner class SeriesAdapter(private val adapterContext: Context) : BaseListAdapter<AppInfo, RecyclerView.ViewHolder>(adapterContext) {
        private val ads = LinkedHashMap<Int, TTFeedAd>()
        /**
         * Positions with a request open in the current generation, so re-binding a slot does not
         * request it twice.
         */
        private val pendingPositions = mutableListOf<Int>()
        /** Counts list changes, so a result for an earlier list can be told apart. */
        private var generation = 0

        override fun getItemViewType(position: Int): Int {
            return if (getItem(position)?.isAdSelfRender() == true) {
                1
            } else {
                0
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (getItemViewType(position) == 1) {
                if (holder is AdverViewHolder) {
                    val ad = ads[position]
                    val adverPosId = getItem(position)?.adverPosId
                    if (ad != null) {
                        holder.adverView.bindAd(ad)
                    } else {
                        // Binding null clears an ad left on a recycled view. When the load
                        // returns, notifyItemChanged rebinds this slot and the cached ad is used.
                        // Slots without an ad position id are never loaded.
                        holder.adverView.bindAd(null)
                        if (!adverPosId.isNullOrEmpty()) {
                            loadAd(position, adverPosId)
                        }
                    }
                }
            } else {
                if (holder is MicroAppViewHolder) {
                    holder.microAppView.bind(getItem(position), position, recommendEntity?.moreFeature ?: "", true)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 1) {
                return AdverViewHolder(AdverMicroItemView(adapterContext))
            } else {
                return MicroAppViewHolder(MicroAppItemView(adapterContext))
            }
        }

        fun destroyAds() {
            // Raising the counter invalidates every request already sent, and clearing the pending
            // positions lets the new list request the same positions.
            generation++
            pendingPositions.clear()
            if (ads.isEmpty()) {
                return
            }
            for (ad in ads.entries) {
                val value = ad.value
                // Wrapped so that one failing destroy does not stop the others or the clear below.
                runCatching {
                    value.destroy()
                }
            }
            ads.clear()
        }

        fun loadAd(position: Int, adPosId: String) {
            if (pendingPositions.contains(position)) {
                return
            }
            pendingPositions.add(position)
            // Example: a request sent at generation 2 whose answer comes after bind raised the
            // counter to 3 has its ad destroyed.
            val requestGeneration = generation
            FeedAdLoader.loadFeedAd(adapterContext, position, adPosId, object : FeedAdLoader.FeedAdCallback {
                override fun onResult(pos: Int, ttAd: TTFeedAd?) {
                    if (requestGeneration != generation) {
                        runCatching {
                            ttAd?.destroy()
                        }
                        return
                    }
                    // Removed even when no ad came back, so the next bind of that slot tries
                    // again.
                    pendingPositions.remove(pos)
                    if (ttAd != null) {
                        ads[pos] = ttAd
                        notifyItemChanged(pos)
                    }
                }

            })
        }
    }

    private class MicroAppViewHolder(val microAppView: MicroAppItemView) : RecyclerView.ViewHolder(microAppView)

    private class AdverViewHolder(val adverView: AdverMicroItemView) : RecyclerView.ViewHolder(adverView)

    private class SpacingItemDecoration() : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Sets left, top, right and bottom: 8dp before the first item and after the last, 0
            // elsewhere. With 5 items, position 0 gets left 8dp and position 4 gets right 8dp; a
            // single item gets both.
            outRect[itemPosition.let { if (it == 0) DimensionUtils.intToDpPx(8).toInt() else 0 }, 0, ((parent.adapter?.itemCount ?: 0) - 1).let {
                if (itemPosition == it) {
                    DimensionUtils.intToDpPx(8).toInt()
                } else {
                    0
                }
            }] = 0
        }
    }
}
