/*
 * Shows a paged list of store items with pull refresh and load more, fetching from
 * StoreDataManager by tab type. mCurrentPage holds the last loaded page, and each request asks for
 * the next one. A success at page 0 replaces the adapter items, while a later one appends, then
 * stores the returned page, context data and more-data flag. A parent configures the request type,
 * feature and refresh options through setters, and package events redraw the list.
 */
package com.callerix.phone.assistant.uipages.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.event.PackageEvent
import app.feed.model.ThemedFeedPage
import app.store.data.StoreDataManager
import app.ui.binding.CommonListFragmentBinding
import app.ui.list.AppListAdapter
import app.util.ui.ToastUtils

class CommonListFragment : CommonBaseFragment<CommonListFragmentBinding>() {

    private var mFromTabType: Int = 2
    /**
     * 0 means nothing loaded yet or a refresh under way; onSuccess and onVisibleToUser both test
     * for it.
     */
    private var mCurrentPage: Int = 0
    /** Page loaded before a pull refresh reset paging, restored if that refresh fails. */
    private var mPageBeforeRefresh: Int = 0
    /**
     * Context returned with the last page and sent back with the next request.
     */
    private var mContextData: List<Int>? = null
    private var mShowFeature: String? = null
    private var mPullRefreshEnable: Boolean = true
    private var mPullLoadMoreEnable: Boolean = true
    private var mReportKey: String = ""

    private val mRecyclerAdapter = AppListAdapter().also {
        it.setLifecycleOwner(this)
    }
    private var mHasMoreData: Boolean = true

    private val mStoreDataListener = object : StoreDataManager.Callback<ThemedFeedPage> {
        override fun onError(error: String?) {
            // Example: with page 3 loaded, a pull refresh saves 3 and sets 0. If that refresh
            // fails, the page goes back to 3, so the next load more asks for page 4 while the old
            // items remain.
            if (mCurrentPage == 0) {
                mCurrentPage = mPageBeforeRefresh
            }
            mPageBeforeRefresh = 0
            if (isActive) {
                finishRefreshViewAction()
                // A failed request leaves existing items on screen; the empty view with its retry
                // button appears only when nothing is loaded.
                if (mRecyclerAdapter.isEmpty()) {
                    showEmptyView()
                }
            }
        }

        override fun onSuccess(data: ThemedFeedPage) {
            if (isActive) {
                finishRefreshViewAction()
                showContentView()
                if (mCurrentPage == 0) {
                    mRecyclerAdapter.setItems(data.dataList)
                } else {
                    mRecyclerAdapter.appendItems(data.dataList)
                }

                mContextData = data.contextData
                // The next page number comes from the response rather than from nextPage.
                mCurrentPage = data.currentPage
                mHasMoreData = data.hasMoreData()
                finishRefreshViewAction()
            }
        }
    }

    /** 结束上拉加载，下拉刷新状态 */
    private fun finishRefreshViewAction() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /** 下载当前分类下首页推荐列表 */
    private fun requestRecommendData(isRefresh: Int = 1) {
        // With nothing loaded this is page 1. Types 2, 3 and 4 choose the request; any other type
        // just closes the refresh indicators.
        val nextPage = mCurrentPage + 1
        when (mFromTabType) {
            2 -> {
                StoreDataManager.requestOtherApps(
                    isRefresh = isRefresh,
                    currentList = mContextData,
                    page = nextPage,
                    feature = mShowFeature,
                    callback = mStoreDataListener
                )
            }
            3 -> {
                StoreDataManager.requestOtherGames(
                    isRefresh = isRefresh,
                    pages = mContextData,
                    page = nextPage,
                    feature = mShowFeature,
                    callback = mStoreDataListener
                )
            }
            4 -> {
                StoreDataManager.requestPackageList(
                    page = nextPage,
                    currentList = mContextData,
                    feature = mShowFeature,
                    callback = mStoreDataListener
                )
            }
            else -> {
                finishRefreshViewAction()
            }
        }
    }

    private fun showContentView() {
        binding.emptyView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.emptyView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRegisterEvents() {
        EventBus.instance.register(this, PackageEvent::class.java) {
            if (isActive) {
                // Package events redraw every row without reloading, and only while the fragment
                // is active.
                mRecyclerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewInitialized(view: View) {
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                // 子项默认宽度填满，高度自适应内容
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        binding.recyclerView.adapter = mRecyclerAdapter
        binding.emptyView.setRetryButtonListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                showLoadingView()
                requestRecommendData(isRefresh = 0)
            }
        })

        // These flags are read only here, so setRefreshAction must run before the view is
        // initialized, as CategoryListFragment does when it creates the page.
        binding.refreshLayout.setEnableRefresh(mPullRefreshEnable)
        binding.refreshLayout.setEnableLoadMore(mPullLoadMoreEnable)
        binding.refreshLayout.setOnRefreshListener {
            // The page is saved so onError can restore it, and resetting to 0 makes the next
            // success replace the list instead of appending.
            mPageBeforeRefresh = mCurrentPage
            mCurrentPage = 0
            mHasMoreData = true
            requestRecommendData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // If the last response reported no more data, no request is sent, the indicator closes
            // at once and a toast appears.
            if (mHasMoreData) {
                requestRecommendData(isRefresh = 0)
            } else {
                ToastUtils.showToast("暂无更多数据")
                finishRefreshViewAction()
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dealWithScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onVisibleToUser() {
        // Loads when nothing has been loaded or the adapter is empty, so becoming visible again
        // after a success reuses the list.
        if (mCurrentPage == 0 || mRecyclerAdapter.isEmpty()) {
            showLoadingView()
            requestRecommendData(isRefresh = 0)
        }
    }

    fun setFromTabType(fromTabType: Int) {
        mFromTabType = fromTabType
    }

    fun setRefreshAction(enableRefresh: Boolean, enableLoadMore: Boolean) {
        mPullRefreshEnable = enableRefresh
        mPullLoadMoreEnable = enableLoadMore
    }

    fun setReportKey(report: String) {
        mReportKey = report
        // Report key and list numbering go straight to the adapter, so unlike the refresh flags
        // they can be set at any time.
        mRecyclerAdapter?.setReport(report)
    }

    fun setShowFeature(feature: String?) {
        mShowFeature = feature
    }

    fun setShowNumbers(showNumber: Boolean) {
        mRecyclerAdapter.setShowListNumber(showNumber)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): CommonListFragmentBinding {
        return CommonListFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
