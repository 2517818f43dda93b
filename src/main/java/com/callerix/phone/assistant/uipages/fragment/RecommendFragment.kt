/*
 * Shows a paged feed whose source depends on the tab type: 1 for recommended apps, 2 for featured
 * apps, 3 for featured games. Paging state is a single page counter plus the server's context
 * data. A page of 0 means the next successful reply replaces the list instead of adding to it.
 * Pull refresh resets the counter and remembers the old page so that StoreDataListener can restore
 * it on failure. Load-more, retry and first display request the next page with the refresh flag 0,
 * and every reply goes to StoreDataListener.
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
import app.util.ui.ToastUtils
import app.report.data.ReportBuilder
import app.store.data.StoreDataManager
import app.store.data.StoreDataManager.Callback
import app.feed.model.FeedPage
import app.ui.binding.RecommendViewBinding
import app.event.PackageEvent
import com.callerix.phone.assistant.uipages.fragment.adapter.RecommendFragAdapter

class RecommendFragment : CommonBaseFragment<RecommendViewBinding>() {
  private lateinit var mRecyclerAdapter: RecommendFragAdapter

  /**
   * Last page received: 0 before the first reply and right after a pull refresh.
   */
  private var mCurrentPage = 0
  /** Page loaded before a pull refresh reset paging, restored if that refresh fails. */
  private var mPageBeforeRefresh = 0
  private var mContextData: List<Int>? = null
  /**
   * Set from each successful reply; pull refresh sets it back to true.
   */
  private var mHasMoreData = true
  private val mStoreDataListener: StoreDataListener = StoreDataListener()
  private var mFromTabType: Int = 1

  private fun finishRefreshViewAction() {
    binding.refreshLayout.finishRefresh()
    binding.refreshLayout.finishLoadMore()
  }

  /**
   * Tab type 1 reports as recommend, and every other type uses the other report key.
   */
  private fun getReportKey(): String {
    return if (mFromTabType == 1) ReportBuilder.getRecommendReport() else ReportBuilder.getOtherReport()
  }

  /**
   * Asks for the page after mCurrentPage, e.g. page 1 after a refresh reset. isRefresh is 1 for a
   * pull refresh and 0 otherwise, and an unknown tab type only stops the spinners.
   */
  private fun requestRecommendData(isRefresh: Int = 1) {
    val page = mCurrentPage + 1
    when (mFromTabType) {
      1 -> {
        StoreDataManager.requestRecommendApps(isRefresh, mContextData, page, mStoreDataListener)
      }
      2 -> {
        StoreDataManager.requestFeaturedApps(isRefresh, mContextData, page, mStoreDataListener)
      }
      3 -> {
        StoreDataManager.requestFeaturedGames(isRefresh, mContextData, page, mStoreDataListener)
      }
      else -> {
        finishRefreshViewAction()
      }
    }
  }

  private fun showContentView() {
    binding.loadingView.visibility = View.GONE
    binding.emptyView.visibility = View.GONE
    binding.refreshLayout.visibility = View.VISIBLE
  }

  private fun showEmptyView() {
    binding.loadingView.visibility = View.GONE
    binding.emptyView.visibility = View.VISIBLE
    binding.refreshLayout.visibility = View.GONE
  }

  private fun showLoadingView() {
    binding.loadingView.visibility = View.VISIBLE
    binding.emptyView.visibility = View.GONE
    binding.refreshLayout.visibility = View.GONE
  }

  override fun isScrolledToTop(): Boolean {
    return !binding.recyclerView.canScrollVertically(-1)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onRegisterEvents() {
    EventBus.register(this, PackageEvent::class.java) {
      if (isActive) mRecyclerAdapter.notifyDataSetChanged()
    }
  }

  override fun onViewInitialized(view: View) {
    // mRecyclerAdapter is lateinit and assigned only here, so any use before view setup throws.
    mRecyclerAdapter = RecommendFragAdapter(requireContext())
    mRecyclerAdapter.lifecycleOwner = this

    // recycler view
    binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
      override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
    }
    binding.recyclerView.adapter = mRecyclerAdapter
    // mFromTabType is read here once; a later setFromTabType changes the requests but not this
    // key.
    mRecyclerAdapter.report = getReportKey()

    // empty view
    binding.emptyView.setRetryButtonListener(object : ThrottledClickListener() {
      override fun onThrottledClick(v: View?) {
        showLoadingView()
        requestRecommendData(0)
      }
    })

    // refresh view
    binding.refreshLayout.setOnRefreshListener {
      // Keeps the old page so that a failed refresh can restore it; page 0 makes the reply replace
      // the list.
      mPageBeforeRefresh = mCurrentPage
      mCurrentPage = 0
      mHasMoreData = true
      requestRecommendData()
    }

    binding.refreshLayout.setOnLoadMoreListener {
      if (mHasMoreData) {
        requestRecommendData(0)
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
    // Loads when nothing has been fetched yet or the list is empty, so returning to a filled tab
    // does not reload.
    if (mCurrentPage == 0 || mRecyclerAdapter.isEmpty()) {
      showLoadingView()
      requestRecommendData(0)
    }
  }

  public fun setFromTabType(fromTabType: Int) {
    mFromTabType = fromTabType
  }

  override fun inflateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ): RecommendViewBinding {
    return RecommendViewBinding.inflate(inflater, container, attachToRoot)
  }

  inner class StoreDataListener : Callback<FeedPage> {

    override fun onError(errorMsg: String?) {
      // Page 0 here means a refresh or first load failed. Restoring mPageBeforeRefresh brings back
      // page 3 after a failed refresh from page 3, and leaves 0 after a failed first load. This
      // runs before the isActive check, so paging is corrected even when the view is gone.
      if (mCurrentPage == 0) {
        mCurrentPage = mPageBeforeRefresh
      }
      mPageBeforeRefresh = 0
      if (!isActive) {
        return
      }

      finishRefreshViewAction()
      // Rows already loaded stay visible on error; the empty view appears only when there is
      // nothing to show.
      if (mRecyclerAdapter.isEmpty()) {
        showEmptyView()
      }
    }

    override fun onSuccess(data: FeedPage) {
      if (!isActive) {
        return
      }

      finishRefreshViewAction()
      showContentView()
      // Page 0 replaces the rows and any later page appends them; mCurrentPage takes the reply's
      // page only after this choice.
      if (mCurrentPage == 0) {
        mRecyclerAdapter.setItems(data.dataList)
      } else {
        mRecyclerAdapter.appendItems(data.dataList)
      }
      mContextData = data.contextData
      mCurrentPage = data.currentPage
      mHasMoreData = data.hasMoreData()
      finishRefreshViewAction()
    }
  }
}
