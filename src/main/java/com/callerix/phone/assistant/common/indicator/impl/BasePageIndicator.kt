/*
 * Tracks paging state from a ViewPager or ViewPager2 and redraws the view whenever that state
 * changes, leaving the actual drawing to subclasses. A pager is bound through setViewPager or
 * setViewPager2. ViewPager events arrive directly through the listener interface, while ViewPager2
 * events are relayed by an inner callback into the same three handlers. Those handlers keep the
 * page, scroll fraction, scroll state and settled page in open fields that subclasses read when
 * drawing.
 */
package com.callerix.phone.assistant.common.indicator.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.JvmOverloads

/**
 * A base PageIndicator widget.
 */
open class BasePageIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : View(context, attrs, defStyle), ViewPager.OnPageChangeListener {

  /**
   * While dragging, this is the page at the start edge of the visible pair, not necessarily the
   * selected one.
   */
  open var mCurrentPage: Int = 0
  /**
   * Changes only in onPageSelected, so it holds the last settled page even mid-scroll.
   */
  open var mSnapPage: Int = 0
  /**
   * Fraction from 0 to 1 of the way from mCurrentPage toward the next page.
   */
  open var mPageOffset: Float = 0.toFloat()
  open var mScrollState: Int = 0

  /**
   * if `true` indicator will update visible state with current page only when [onPageSelected] has been called (the new page is settled).
   *
   * true for delayed updating of visible state, false for updating indicator immediately.
   */
  open var mSnap: Boolean = false

  open var mViewPager: ViewPager? = null

  open var mViewPager2: ViewPager2? = null

  /**
   * Forwards ViewPager2 events to the ViewPager listener methods, so both pager types update the
   * same fields.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
      this@BasePageIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      this@BasePageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
      this@BasePageIndicator.onPageSelected(position)
    }
  }

  /**
   * If both pagers have adapters, the ViewPager count wins; with no bound pager or no adapter the
   * count is 0.
   */
  val pageAdapterCount: Int
    get() {
      mViewPager?.adapter?.let {
        return it.count
      }
      mViewPager2?.adapter?.let {
        return it.itemCount
      }
      return 0
    }

  /**
   * Binding the same instance again is a no-op; a pager without an adapter is rejected with
   * IllegalStateException.
   */
  open fun setViewPager(vp: ViewPager?) {
    if (mViewPager == vp) {
      return
    }

    mViewPager?.removeOnPageChangeListener(this)

    if (vp != null && vp.adapter == null) {
      throw IllegalStateException("ViewPager does not have adapter instance.")
    }

    mViewPager = vp
    mViewPager?.addOnPageChangeListener(this)
    invalidate()
  }

  open fun setViewPager2(vp: ViewPager2?) {
    if (mViewPager2 == vp) {
      return
    }

    mViewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)

    if (vp != null && vp.adapter == null) {
      throw IllegalStateException("ViewPager2 does not have adapter instance.")
    }

    mViewPager2 = vp
    mViewPager2?.registerOnPageChangeCallback(pageChangeCallback)
    invalidate()
  }

  fun setSnap(snap: Boolean) {
    mSnap = snap
  }

  override fun onPageScrollStateChanged(state: Int) {
    mScrollState = state
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    mCurrentPage = position
    mPageOffset = positionOffset
    invalidate()
  }

  override fun onPageSelected(position: Int) {
    // When not snapping and the pager is still moving, the selection is ignored because
    // onPageScrolled keeps mCurrentPage current frame by frame.
    if (mSnap || mScrollState == ViewPager.SCROLL_STATE_IDLE) {
      mCurrentPage = position
      mSnapPage = position
      invalidate()
    }
  }

  /**
   * Updates local state right away rather than waiting for the pager's callbacks; throws if no
   * ViewPager is bound.
   */
  open fun setCurrentItem(item: Int) {
    val viewPager = mViewPager
        ?: throw IllegalStateException("ViewPager has not been bound.")
    viewPager.currentItem = item
    mCurrentPage = item
    invalidate()
  }

  open fun setCurrentItem2(item: Int) {
    val viewPager2 = mViewPager2
        ?: throw IllegalStateException("ViewPager2 has not been bound.")
    viewPager2.setCurrentItem(item)
    mCurrentPage = item
    invalidate()
  }
}
