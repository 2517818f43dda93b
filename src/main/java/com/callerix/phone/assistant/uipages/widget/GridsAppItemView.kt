/*
 * Builds a card with a title, an optional "more" link and a grid of app rows, all taken from a
 * CardItem. Construction reads the span attribute and then fixes the layout manager, the spacing
 * decoration and the one adapter that gets attached. Later, bind stores the card and pushes its
 * dataList into that same adapter. The stored card is shared state: both adapters read its
 * moreFeature while binding rows, and the more-link listener reads its fields at click time, so
 * neither has data until bind has run.
 */
package com.callerix.phone.assistant.uipages.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ThrottledClickListener
import app.config2.LibConfig
import app.feed.model.AppInfo
import app.feed.model.CardItem
import app.ui.adapter.BaseListAdapter
import app.ui.binding.GridsAppItemViewBinding
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity

/**
 * Card showing a titled grid of apps. The column count is set when the view is built and can be
 * changed later with setGridSpanCount, which keeps the adapter picked at build time. A styled
 * attribute of 4, or none, gives four columns with MicroAppAdapter. Any other value gives five
 * columns with SmallMicroAppAdapter.
 */
class GridsAppItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Stays null until bind runs. It is read when rows are bound and when the more link is
     * clicked, so each of those always sees the latest card.
     */
    private var recommendEntity: CardItem? = null

    /**
     * Passed unchanged to OnePageShowActivity when the more link is tapped. It keeps its empty
     * default until bind supplies a value.
     */
    private var packageName: String? = ""
    private var report: String = ""

    private val defaultSpanCount = 4

    /**
     * init and bind both compare this against defaultSpanCount. The two checks must agree, or bind
     * would feed items to an adapter that is not attached to the RecyclerView.
     */
    private var spanCount: Int = defaultSpanCount

    /**
     * Property initializers run in declaration order before the init block below, so binding and
     * both adapters already exist when init uses them.
     */
    private val binding = GridsAppItemViewBinding.inflate(LayoutInflater.from(context), this)

    private val microAdapter = MicroAppAdapter(context)
    private val smallAdapter = SmallMicroAppAdapter(context)

    init {
        // This call must come before the span check, because it overwrites spanCount with the
        // styled value.
        initAttributes(context, attrs)
        binding.moreView.setOnClickListener(AppClickListener(context, this))
        if (spanCount == defaultSpanCount) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, defaultSpanCount)
            // With edgeSpacing 0, every left offset in GridSpacingDecoration is 0, so this spacing
            // only adds vertical gaps between rows.
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    defaultSpanCount, 0, DimensionUtils.intToDpPx(16).toInt()
                )
            )
            binding.recyclerView.adapter = microAdapter
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    5, 0, DimensionUtils.intToDpPx(16).toInt()
                )
            )
            binding.recyclerView.adapter = smallAdapter
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Any throwable is swallowed. If it happens before the assignment, spanCount keeps the
        // default of 4, and the trace is printed only in debug mode.
        try {
            context.obtainStyledAttributes(
                attrs, R.styleable.GridsAppItemView
            ).also {
                // getInt returns the default when the attribute is absent. For example, a value of
                // 3 makes init choose the five-column branch.
                spanCount = it.getInt(
                    R.styleable.GridsAppItemView_gaiv_spanCount,
                    defaultSpanCount
                )
                it.recycle()
            }

        } catch (ex: Throwable) {
            if (LibConfig.isDebugMode()) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The fields are assigned before setItems, so rows bound from the new list already read this
     * card's moreFeature.
     */
    fun bind(recommendEntity: CardItem?, report: String, packageName: String? = "") {
        this.report = report
        this.packageName = packageName
        this.recommendEntity = recommendEntity
        binding.titleView.text = recommendEntity?.dataName
        // isNullOrEmpty also covers a null card, so an unbound or null card hides the more link.
        if (recommendEntity?.moreFeature.isNullOrEmpty()) {
            binding.moreView.visibility = View.GONE
        } else {
            binding.moreView.visibility = View.VISIBLE
        }
        if (spanCount == defaultSpanCount) {
            // A null card or a null dataList is passed straight through to setItems.
            microAdapter.setItems(recommendEntity?.dataList)
        } else {
            smallAdapter.setItems(recommendEntity?.dataList)
        }
    }

    /**
     * Changes only the column count of the existing GridLayoutManager. If the manager is not a
     * GridLayoutManager, the span is left alone but the decoration is still replaced.
     */
    fun setGridSpanCount(count: Int) {
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount = count
        // Every decoration is removed so the old spacing does not stack with the new one. This
        // also drops any decoration added elsewhere.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                count, 0, DimensionUtils.intToDpPx(16).toInt()
            )
        )
    }

    /**
     * Decoration that adds half the spacing above and below each item. The first row gets no top
     * gap, and items past the first column get edgeSpacing on the left.
     */
    internal class GridSpacingDecoration(
        private val spanCount: Int,
        private val edgeSpacing: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            // Example with spanCount 4 and spacing 48: position 2 is column 2 in the first row,
            // giving (edgeSpacing, 0, 0, 24). Position 5 is column 1, giving (edgeSpacing, 24, 0,
            // 24). The right offset is always 0.
            outRect.set(
                if (column == 0) 0 else edgeSpacing,
                if (position < spanCount) 0 else spacing / 2,
                0, spacing / 2
            )
        }
    }

    /**
     * A nested rather than inner class, so it takes the card view explicitly and reads its private
     * fields when the throttled click fires.
     */
    private class AppClickListener(
        private val context: Context,
        private val view: GridsAppItemView
    ) :
        ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            OnePageShowActivity.start(
                context,
                view.recommendEntity?.dataName,
                view.recommendEntity?.moreFeature,
                view.packageName
            )
        }
    }

    class MicroAppViewHolder(private val itemView: MicroAppItemView) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Returns the typed item view, so the adapter can call its bind without a cast.
         */
        fun getItemView() = itemView
    }

    /**
     * An inner class, so onBindViewHolder can read the enclosing view's recommendEntity.
     */
    inner class MicroAppAdapter(val adapterContext: Context) :
        BaseListAdapter<AppInfo, MicroAppViewHolder>(adapterContext) {
        override fun onBindViewHolder(
            holder: MicroAppViewHolder, @SuppressLint("RecyclerView") position: Int
        ) {
            super.onBindViewHolder(holder, position)
            holder.getItemView().bind(
                getItem(position),
                position,
                recommendEntity?.moreFeature ?: "",
                true
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroAppViewHolder {
            return MicroAppViewHolder(MicroAppItemView(adapterContext))
        }
    }

    class SmallMicroAppViewHolder(private val itemView: SmallMicroAppItemView) :
        RecyclerView.ViewHolder(itemView) {
        fun getItemView() = itemView
    }

    /**
     * Mirrors MicroAppAdapter but builds SmallMicroAppItemView rows. It is used when the styled
     * span is not 4.
     */
    inner class SmallMicroAppAdapter(val adapterContext: Context) :
        BaseListAdapter<AppInfo, SmallMicroAppViewHolder>(adapterContext) {
        override fun onBindViewHolder(holder: SmallMicroAppViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.getItemView()
                .bind(
                    getItem(position),
                    position,
                    recommendEntity?.moreFeature ?: "",
                    true
                )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallMicroAppViewHolder {
            return SmallMicroAppViewHolder(SmallMicroAppItemView(adapterContext))
        }
    }
}
