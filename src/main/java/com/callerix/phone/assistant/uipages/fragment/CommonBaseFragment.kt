/*
 * Base for list fragments that ties scrolling to a ContentSearchHost's search view. A parent
 * passes in the host and its own position through the setters. A subclass's scroll listener calls
 * dealWithScrolled, which acts only while the host reports that position as current.
 */
package com.callerix.phone.assistant.uipages.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.search.ContentSearchHost
import app.util.dimen.intToDpPx
import com.callerix.phone.common.app.KiiBaseFragment
import kotlin.math.abs

abstract class CommonBaseFragment<T: ViewBinding> : KiiBaseFragment<T>() {

    var mSearchViewStateListener: ContentSearchHost? = null
    /**
     * With the default -1, scrolling is ignored unless the host reports -1 as its current
     * position.
     */
    private var mFragmentPosition: Int = -1

    val searchViewStateListener: ContentSearchHost?
        get() = mSearchViewStateListener

    fun setSearchViewStateListener(listener: ContentSearchHost?) {
        mSearchViewStateListener = listener
    }

    val fragmentPosition: Int
        get() = mFragmentPosition

    fun setFragmentPosition(position: Int) {
        mFragmentPosition = position
    }

    fun dealWithScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (mSearchViewStateListener == null) {
            return
        }

        val currentFragPosition = mSearchViewStateListener?.getCurrentFragPosition()
        if (currentFragPosition == null || currentFragPosition != mFragmentPosition) {
            return
        }

        val layoutManager = recyclerView.layoutManager ?: return
        if (layoutManager !is LinearLayoutManager) {
            return
        }

        val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPos < 0) {
            return
        }

        // At the top item, scrolling down hides search once the item is more than 80dp off, and
        // scrolling up shows it once it is within 32dp. Between the two the state is kept: a top
        // at -50dp changes nothing, while -90dp hides on a downward scroll.
        if (firstVisibleItemPos == 0) {
            val itemView = layoutManager.findViewByPosition(firstVisibleItemPos)
            if (itemView == null) {
                return
            }

            if (dy > 0 && abs(itemView.top) > 80.intToDpPx().toInt()) {
                mSearchViewStateListener?.hideContentSearchView()
            } else if (dy < 0 && abs(itemView.top) < 32.intToDpPx().toInt()) {
                mSearchViewStateListener?.showContentSearchView()
            }
        } else {
            // Once the first item is off screen, any scroll keeps search hidden.
            mSearchViewStateListener?.hideContentSearchView()
        }
    }

    open fun isScrolledToTop(): Boolean {
        return true
    }
}
