/*
 * Shows a tabbed list of store packages, first loading a list of categories (apps or games, picked
 * by the sub type) and then loading pages of cards for the selected category. Each category
 * becomes a CategoryState that keeps its own page number, cached cards and has-more flag, so
 * switching tabs shows the cached cards and fetches only when the chosen category has none.
 * IndexListListener receives the category reply, rebuilds the tabs and requests the first page. An
 * inline callback appends each card page to its category and draws it only if that category is
 * still selected. Every callback returns early once the fragment is no longer active.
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
import app.feed.model.CardItem
import app.feed.model.CategoryItem
import app.feed.model.TabListResponse
import app.feed.model.ThemedFeedPage
import app.ui.binding.FeaturedListFragmentBinding
import app.event.PackageEvent
import app.ui.list.ReportListAdapter
import app.util.collections.getOrNull
import com.callerix.phone.assistant.uipages.widget.CategoryHTabWidget

public class FeaturedListFragment : CommonBaseFragment<FeaturedListFragmentBinding>() {
  /**
   * Categories in tab order; tab position i in tabWidget is entry i here, because the tabs are
   * built from this list.
   */
  private val mCategoryData: MutableList<CategoryState> = mutableListOf()
  private val mRecyclerAdapter: ReportListAdapter =
      ReportListAdapter(ReportBuilder.getOtherReport())
  /**
   * Selected category, compared by identity in list callbacks to decide whether a reply should be
   * drawn.
   */
  private var mCurrentCategory: CategoryState? = null
  private val mIndexListListener: IndexListListener = IndexListListener()
  /**
   * Context from the last list reply, sent with the next list request; one value is shared by all
   * categories.
   */
  private var mContextData: List<Int>? = null
  private var mFromTabType: Int = FEATURED_TAB
  private var mShowSubType: Int = SHOW_SUB_TYPE_11

  private fun finishRefreshViewAction() {
    binding.refreshLayout.finishLoadMore()
  }

  /**
   * A null category name becomes an empty string, so the tab count still matches mCategoryData.
   */
  private fun getCategoryTabData(): List<String> {
    val tabName: MutableList<String> = ArrayList()
    for (c: CategoryState in mCategoryData) {
      tabName.add(c.category.name ?: "")
    }
    return tabName
  }

  /**
   * Selects tab 0 to agree with mCurrentCategory, which the caller has just set to the first
   * category.
   */
  private fun refreshViewAndRequestData() {
    binding.tabWidget.setTabs(getCategoryTabData(), 0)
    requestFeaturedListData(mCurrentCategory)
  }

  /**
   * Sub type 11 loads app categories and any other value loads game categories; both replies go to
   * mIndexListListener.
   */
  private fun requestFeaturedCategoryData() {
    if (mShowSubType == SHOW_SUB_TYPE_11) {
      StoreDataManager.requestAppsTabs(mIndexListListener)
    } else {
      StoreDataManager.requestGamesTabs(mIndexListListener)
    }
  }

  /**
   * Requests the page after the last one this category loaded. A new category at page 0 asks for
   * page 1, and a reply with currentPage 1 makes the next request page 2. A null category does
   * nothing.
   */
  private fun requestFeaturedListData(category: CategoryState?) {
    if (category == null) {
      return
    }
    StoreDataManager.requestPackageList(category.page + 1, mContextData,
        category.category.feature, object : Callback<ThemedFeedPage> {
        override fun onError(errorMsg: String?) {
          if (!isActive) {
            return
          }
          finishRefreshViewAction()
          showContentView()
          // On error the cached cards are redrawn only if this category is still selected.
          if (mCurrentCategory === category) {
            mRecyclerAdapter.setItems(category.items)
          }
        }

        override fun onSuccess(data: ThemedFeedPage) {
          if (!isActive) {
            return
          }
          finishRefreshViewAction()
          showContentView()
          // Cards are appended, so the category keeps every page loaded so far.
          if (!data.dataList.isNullOrEmpty()) {
            category.items.addAll(data.dataList!!)
          }
          mContextData = data.contextData
          category.page = data.currentPage
          category.hasMore = data.hasMoreData()
          // A reply for a category the user has left is cached but not drawn.
          if (mCurrentCategory === category) {
            mRecyclerAdapter.setItems(category.items)
          }
        }
      })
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

  /**
   * True when the list cannot scroll any further up.
   */
  override fun isScrolledToTop(): Boolean {
    return !binding.recyclerView.canScrollVertically(-1)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onRegisterEvents() {
    // A package event redraws every row so that row state stays current.
    EventBus.register(this, PackageEvent::class.java) {
      if (!isActive) {
        return@register
      }
      mRecyclerAdapter.notifyDataSetChanged()
    }
  }

  override fun onViewInitialized(view: View) {
    // Rows created with default params fill the width and wrap their height.
    binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
      override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
    }
    binding.recyclerView.adapter = mRecyclerAdapter
    binding.tabWidget.setOnTabSelectListener(object : CategoryHTabWidget.HTabSelectListener {
      override fun onTabSelected(position: Int) {
        // An out-of-range position gives a null category, for which no request is made.
        mCurrentCategory = mCategoryData.getOrNull(position)
        mRecyclerAdapter.setItems(mCurrentCategory?.items)
        binding.recyclerView.scrollToPosition(0)
        // Fetches only for a category with no cached cards; otherwise the cached list is shown as
        // it is.
        if (mRecyclerAdapter.isEmpty()) {
          requestFeaturedListData(mCurrentCategory)
        }
      }

      override fun onTabReselected(position: Int) {
      }
    })
    // Retry starts again from the category list, because the empty view appears only when
    // categories fail or come back empty.
    binding.emptyView.setRetryButtonListener(object : ThrottledClickListener() {
      override fun onThrottledClick(v: View?) {
        showLoadingView()
        requestFeaturedCategoryData()
      }
    })
    binding.refreshLayout.setOnLoadMoreListener {
      // Load-more with no selected category does nothing.
      val category: CategoryState = mCurrentCategory ?: return@setOnLoadMoreListener
      if (category.hasMore) {
        requestFeaturedListData(category)
      } else {
        // When the category has no more pages, a toast is shown and the spinner is stopped without
        // a request.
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

  /**
   * The content view appears only after a list reply arrives, and the empty view appears if the
   * category request fails.
   */
  override fun performDataRequest() {
    showLoadingView()
    requestFeaturedCategoryData()
  }

  public fun setFromTabType(fromTabType: Int) {
    mFromTabType = fromTabType
  }

  /**
   * Read when categories are requested, so it should be set before performDataRequest runs.
   */
  public fun setShowSubType(subType: Int) {
    mShowSubType = subType
  }

  override fun inflateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ): FeaturedListFragmentBinding {
    return FeaturedListFragmentBinding.inflate(inflater, container, attachToRoot)
  }

  /**
   * Paging and cache for one category: page is the last page loaded, starting at 0, and hasMore
   * starts true so the first load-more is allowed.
   */
  class CategoryState internal constructor(category: CategoryItem) {

    public val category: CategoryItem

    public var page: Int

    public val items: MutableList<CardItem>

    public var hasMore: Boolean = true

    init {
        page = 0
      items = mutableListOf()
      this.category = category
    }
  }

  /**
   * An error from the category request shows the empty view.
   */
  inner class IndexListListener : Callback<TabListResponse> {
    override fun onError(errorMsg: String?) {
      if (!isActive) {
        return
      }
      showEmptyView()
    }

    override fun onSuccess(data: TabListResponse) {
      if (!isActive) {
        return
      }
      // Each successful reply drops the old category state, including its cached cards.
      mCategoryData.clear()
      data.listData?.forEach { item ->
        mCategoryData.add(CategoryState(item))
      }
      // The first category is selected before the empty check, so an empty list leaves
      // mCurrentCategory null.
      mCurrentCategory = mCategoryData.firstOrNull()
      if (mCategoryData.isEmpty()) {
        showEmptyView()
        return
      }
      refreshViewAndRequestData()
    }
  }

  companion object {
    public val FEATURED_TAB: Int = 1

    public val SHOW_SUB_TYPE_11: Int = 11
  }
}
