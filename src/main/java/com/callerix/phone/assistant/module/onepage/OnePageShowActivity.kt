/*
 * Shows a paged list of apps for one feature, loaded through StoreDataManager and extended when
 * the user pulls to load more. start packs the title, feature and an optional package name into
 * extras, and onHandleExtras reads them back. onDeferredInit shows the loading view and requests
 * the first page. Only the success callback updates the paging state (page, pageIds, hasMore), and
 * that state is sent back with each request. The three show*Layout methods switch between the
 * loading, empty/error and list views, and package events rebind the list while the activity is
 * active.
 */
package com.callerix.phone.assistant.module.onepage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnePageShowBinding
import app.event.PackageEvent
import app.store.data.StoreDataManager
import app.feed.model.ThemedFeedPage
import app.ui.list.AppListAdapter
import app.activity.ActivityStack.finishActivity
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.util.ui.ToastUtils
import app.util.ui.IntentUtils.startActivityWithExtras
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.common.app.KiiBaseActivity

class OnePageShowActivity : KiiBaseActivity<OnePageShowBinding>() {
    private val adapter = AppListAdapter().apply {
        setLifecycleOwner(this@OnePageShowActivity)
    }
    private var feature: String? = null
    private var title: String? = null
    /**
     * Last page number reported by the server; 0 means nothing is loaded yet, and the next request
     * asks for page + 1.
     */
    private var page = 0
    /**
     * Context ids from the last page, passed back unchanged with the next request.
     */
    private var pageIds: List<Int>? = null
    private var hasMore = true
    /**
     * Overwritten by onHandleExtras, and it becomes null when the extra was not put, since start
     * only adds a non-empty package name.
     */
    private var packageName: String? = ""
    override fun onHandleExtras(extras: Bundle?) {
        title = extras?.getString(ARGS_TITLE_KEY)
        feature = extras?.getString(ARGS_FEATURE_KEY)
        packageName = extras?.getString(ARGS_PACKAGE_NAME_KEY)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        EventBus
            .register(this, PackageEvent::class.java) {
                if (isActive()) {
                    adapter.notifyDataSetChanged()
                }
            }
    }

    override fun initializeViews() {
        binding.onePageTitleBar.layoutCommonTitleTvTitle.text = title
        binding.onePageTitleBar.layoutCommonTitleIvBack.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                finishActivity(this@OnePageShowActivity)
            }
        })
        binding.onePageTitleBar.layoutCommonTitleIvSearch.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                startActivityWithExtras(this@OnePageShowActivity, SearchResultActivity::class.java)
            }
        })
        binding.onePageRecyclerView.layoutManager = object : LinearLayoutManager(this@OnePageShowActivity) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        binding.onePageRecyclerView.adapter = adapter
        adapter.setReport(feature ?: "")
        adapter.setCompact(true)
        binding.onePageEmptyView.setRetryButtonListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Retry keeps the current page state, so after a failed first load it asks for
                // page 1 again.
                showLoadingLayout()
                fetchPage()
            }
        })
        // Only load-more is enabled here; the refresh listener below resets paging so the next
        // success replaces the list.
        binding.onePageRefreshLayout.setEnableRefresh(false)
        binding.onePageRefreshLayout.setEnableLoadMore(true)
        binding.onePageRefreshLayout.setOnRefreshListener {
            page = 0
            hasMore = true
            fetchPage()
        }
        binding.onePageRefreshLayout.setOnLoadMoreListener {
            // Once the server reports no more data, load-more shows a toast and only stops the
            // spinner, without a request.
            if (hasMore) {
                fetchPage()
            } else {
                ToastUtils.showToast("暂无更多数据")
                finishRefreshAndLoadMore()
            }
        }
    }

    override fun onDeferredInit() {
        showLoadingLayout()
        fetchPage()
    }

    override fun isStatusBarDarkMode(): Boolean = true
    override fun provideStatusBarView(): View = binding.onePageStatusHolder

    override fun inflateBinding(inflater: LayoutInflater): OnePageShowBinding {
        return OnePageShowBinding.inflate(inflater)
    }

    private fun fetchPage() {
        // Example: on the first load page is 0, so page 1 is requested; if the reply's currentPage
        // is 1, the next load-more requests page 2.
        StoreDataManager.requestPackageList(page + 1, pageIds, feature, loadCallback, packageName)
    }

    private fun finishRefreshAndLoadMore() {
        binding.onePageRefreshLayout.finishRefresh()
        binding.onePageRefreshLayout.finishLoadMore()
    }

    private fun showContentLayout() {
        binding.onePageLoadingView.visibility = View.GONE
        binding.onePageEmptyView.visibility = View.GONE
        binding.onePageRefreshLayout.visibility = View.VISIBLE
    }

    private fun showErrorLayout() {
        binding.onePageLoadingView.visibility = View.GONE
        binding.onePageEmptyView.visibility = View.VISIBLE
        binding.onePageRefreshLayout.visibility = View.GONE
    }

    private fun showLoadingLayout() {
        binding.onePageLoadingView.visibility = View.VISIBLE
        binding.onePageEmptyView.visibility = View.GONE
        binding.onePageRefreshLayout.visibility = View.GONE
    }

    /**
     * Both callbacks do nothing once the activity is no longer active, so late replies do not
     * touch the views.
     */
    private val loadCallback = object : StoreDataManager.Callback<ThemedFeedPage> {
        override fun onError(error: String?) {
            if (isActive()) {
                finishRefreshAndLoadMore()
                // If items are already shown, a failed load-more only stops the spinner and keeps
                // the list visible.
                if (adapter.isEmpty()) {
                    showErrorLayout()
                }
            }
        }

        override fun onSuccess(data: ThemedFeedPage) {
            if (isActive()) {
                finishRefreshAndLoadMore()
                showContentLayout()
                // page still holds its value from before this reply, so 0 means a first load or
                // refresh, and the items are replaced.
                if (page == 0) {
                    adapter.setItems(data.dataList)
                } else {
                    adapter.appendItems(data.dataList)
                }
                pageIds = data.contextData
                page = data.currentPage
                hasMore = data.hasMoreData()
                finishRefreshAndLoadMore()
            }
        }
    }

    companion object {
        private const val ARGS_TITLE_KEY = "args_title_key"
        private const val ARGS_FEATURE_KEY = "args_feature_key"
        private const val ARGS_PACKAGE_NAME_KEY = "detail_package_name"
        /**
         * A null title becomes "更多" and a null feature becomes an empty string.
         */
        fun start(context: Context?, title: String?, feature: String?, packageName: String? = "") {
            val params = Bundle()
            params.putString(ARGS_TITLE_KEY, title ?: "更多")
            params.putString(ARGS_FEATURE_KEY, feature ?: "")
            if (!packageName.isNullOrEmpty()) {
                params.putString(ARGS_PACKAGE_NAME_KEY, packageName)
            }
            startActivityWithExtras(
                context, OnePageShowActivity::class.java, params
            )
        }
    }
}
