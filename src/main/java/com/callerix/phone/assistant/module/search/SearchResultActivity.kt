/*
 * A search screen with two kinds of search: typing runs suggestion searches (list type 0) that
 * fill autoResultView, and submitting runs a paged result search (list type 1) that fills
 * resultView with load-more. While the input is empty, it shows hot-search apps, a hot-word grid
 * and the saved search history. Each search goes through runSearch, and the answer comes back to
 * SearchCallback, which picks the adapter and the view state by list type and writes back
 * pageIndex, lastIds and hasMore. initializeViews must build every adapter before the delayed
 * hot-search load or the hint-driven search can write into them.
 */
package com.callerix.phone.assistant.module.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.search.widget.SearchView
import com.callerix.phone.common.app.KiiBaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.ui.binding.SearchResultBinding
import app.ad.dislike.AdEventCallback
import app.ui.adapter.BaseListAdapter
import app.detail.request.DetailRepository
import app.search.SearchRepository
import app.search.adapter.HotWordAdapter
import app.search.adapter.SearchHistoryAdapter
import app.search.adapter.SearchResultAdapter
import app.search.model.HotSearchEntity
import app.search.model.SearchResponse
import app.store.data.StoreDataManager
import app.report.data.ReportBuilder
import app.ui.list.AppListAdapter
import app.feed.model.AppInfo
import app.event.PackageEvent
import ad.config.AdConfig
import app.config2.LibConfig
import app.activity.ActivityStack
import app.click.ThrottledClickListener
import app.bus.EventBus
import e.m.a.b.log.Logger
import app.util.ui.IntentUtils
import app.util.ui.ToastUtils

/**
 * 搜索结果页
 */
class SearchResultActivity : KiiBaseActivity<SearchResultBinding>() {

    /**
     * Copy of the repository's saved history. Both places that assign it swap null for an empty
     * list, so after initHistoryList it is never null and submitSearch can append to it.
     */
    private var historyList: MutableList<String>? = null
    private var historyAdapter: SearchHistoryAdapter? = null
    private var resultAdapter: SearchResultAdapter? = null
    private var recommendAdapter: SearchResultAdapter? = null
    /**
     * Last page the server reported for a type 1 search. The value 0 means the next request starts
     * fresh, and runSearch always asks for pageIndex + 1.
     */
    private var pageIndex = 0
    /**
     * Context data returned with the previous page and sent back with the next request. runSearch
     * drops it whenever pageIndex is 0.
     */
    private var lastIds: List<Int>? = null
    private var hotWordAdapter: HotWordAdapter? = null
    /**
     * Gates load-more. Both search entry points clear it, a type 1 page sets it from the server
     * flag, and a type 0 success sets it to true.
     */
    private var hasMore: Boolean = true
    private var hintText: String? = ""
    /**
     * Only submitSearch sets this, so typing a new keyword never changes what load-more repeats.
     */
    private var lastKeyword: String? = null
    /**
     * Built eagerly with this activity as lifecycle owner, so initHotSearchList can attach it
     * without a null check.
     */
    private val hotSearchAdapter = AppListAdapter().apply {
        setLifecycleOwner(this@SearchResultActivity)
    }

    /**
     * The companion startActivity puts the hint only when it is non-empty, so null here means the
     * screen was opened without one.
     */
    override fun onHandleExtras(extras: Bundle?) {
        this.hintText = intent?.getStringExtra(EXTRA_HINT)
    }

    override fun inflateBinding(inflater: LayoutInflater): SearchResultBinding {
        return SearchResultBinding.inflate(inflater)
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    override fun provideStatusBarView(): View? {
        return mViewBinding.statusView
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        // On any package event while the screen is active, all three app lists rebind their rows,
        // so visible items reflect the change.
        EventBus.register(this, PackageEvent::class.java) { event ->
            if (isActive() && event != null) {
                resultAdapter?.notifyDataSetChanged()
                recommendAdapter?.notifyDataSetChanged()
                hotSearchAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDeferredInit() {
        // Resets hasMore before the ad request starts.
        hasMore = true
        loadAds()
    }

    override fun initializeViews() {
        try {
            // Both enter and exit use the no-animation resource, and any failure is printed only
            // in debug builds.
            overridePendingTransition(
                R.anim.anim_transition_no_anim,
                R.anim.anim_transition_no_anim)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
        mViewBinding.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                finishWithTransition()
            }
        })

        // onSearch fires on submit, onInputChanged while typing, and onInputCleared restores the
        // idle layout with history and hot-search apps.
        mViewBinding.searchView.setOnSearchResultListener(object : SearchView.SearchResultListener {
            override fun onSearch(query: String?) {
                submitSearch(query)
            }

            override fun onInputChanged(query: String?) {
                searchNewKeyword(query)
            }

            override fun onInputCleared() {
                // Re-reads stored history in case submits added entries, and falls back to an
                // empty list so later contains/add calls never hit null.
                historyList = SearchRepository.searchHistory;
                historyList = if (historyList == null) ArrayList() else historyList
                updateHistoryView()
                mViewBinding.recommendView.visibility = View.VISIBLE
                // Empties both result adapters and hides the result frame, so stale results from a
                // previous query never show on the idle screen.
                resultAdapter?.setItems(null)
                recommendAdapter?.setItems(null)
                mViewBinding.contentFrame.visibility = View.GONE
            }
        })

        mViewBinding.clearHistoryText.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Clears the in-memory list in place instead of nulling it, so submitSearch can
                // keep adding entries after the stored history is wiped.
                historyList?.clear()
                SearchRepository.clearHistory()
                historyAdapter?.setItems(null)
                recommendAdapter?.setItems(null)
                mViewBinding.historyLayout.visibility = View.GONE
            }
        })

        // The hint becomes the input hint here, and the matching search is triggered only at the
        // end, after all lists are set up.
        if (!hintText.isNullOrEmpty()) {
            mViewBinding.searchView.setEditHint(hintText)
        }
        initHotSearchList()
        initLoadMore()
        initHistoryList()
        initRecommendList()
        initResultList()
        initHotWordGrid()
        // The hot-search request is posted with a 100 ms delay rather than run inline, so it
        // starts after the rest of initialization has returned.
        postRunnable(Runnable { loadHotSearch() }, 100)

        if (!hintText.isNullOrEmpty()) {
            mViewBinding.searchView.triggerSearchClick()
        }
    }

    private fun initRecommendList() {
        // Holds type 0 suggestion results shown in autoResultView, tagged with the search report
        // used for click reporting.
        recommendAdapter = SearchResultAdapter(this, ArrayList(), ReportBuilder.getSearchReport())
        mViewBinding.autoResultView.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.autoResultView.setAdapter(recommendAdapter)
        recommendAdapter?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clicks on items without a package name do nothing. Otherwise the click is
                // reported, the app is cached by package for the detail screen, and the detail
                // page opens.
                val app = recommendAdapter?.getItem(position) ?: return
                val pkg = app.appPackageName
                if (pkg.isNullOrEmpty()) {
                    return
                }
                StoreDataManager.reportClick(
                    arrayListOf(app),
                    ReportBuilder.getSearchReport(),
                    false,
                    200)
                DetailRepository.cacheDetail(pkg, app)
                AppDetailActivity.startActivity(this@SearchResultActivity, pkg, ReportBuilder.getSearchReport())
            }
        })
    }

    private fun initHotSearchList() {
        // Overrides the default params so each hot-search row fills the width and wraps its
        // height.
        mViewBinding.recommendView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        })
        mViewBinding.recommendView.setAdapter(hotSearchAdapter)
    }

    private fun initLoadMore() {
        mViewBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more re-runs the last submitted query as a type 1 search.
                if (hasMore) {
                    val keyword = lastKeyword
                    if (!keyword.isNullOrEmpty()) {
                        runSearch(keyword, 1)
                    }
                } else {
                    ToastUtils.showToast("暂无更多数据")
                    stopRefreshing()
                }
            }
        })
    }

    private fun initHistoryList() {
        historyAdapter = SearchHistoryAdapter(this, ArrayList())
        // History entries are laid out in one horizontal row.
        mViewBinding.historyView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        mViewBinding.historyView.setAdapter(historyAdapter)
        historyAdapter?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A tapped history entry is written into the input and submitted as a type 1
                // search, and any exception is printed only in debug builds.
                val keyword = historyAdapter?.getItem(position) ?: return
                try {
                    mViewBinding.searchView.setEditText(keyword)
                    submitSearch(keyword)
                } catch (t: Throwable) {
                    if (LibConfig.isDebugMode()) {
                        t.printStackTrace()
                    }
                }
            }
        })
        // Same null-to-empty fallback as onInputCleared, which keeps historyList non-null from
        // here on.
        historyList = SearchRepository.searchHistory
        historyList = if (historyList == null) ArrayList() else historyList
        updateHistoryView()
    }

    private fun initHotWordGrid() {
        hotWordAdapter = HotWordAdapter(this, ArrayList())
        // Hot words fill a grid of three columns.
        mViewBinding.hotView.setLayoutManager(GridLayoutManager(this, 3))
        mViewBinding.hotView.setAdapter(hotWordAdapter)
        hotWordAdapter?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val hotWord = hotWordAdapter?.getItem(position) ?: return
                val word = hotWord.getWord()
                if (word.isNullOrEmpty()) {
                    return
                }
                mViewBinding.searchView.setEditText(word)
                submitSearch(word)
            }
        })
    }

    private fun initResultList() {
        // Holds type 0-free paged results: only type 1 responses fill it, through replace on the
        // first page and append on later pages.
        resultAdapter = SearchResultAdapter(this, ArrayList(), ReportBuilder.getSearchResultReport())
        mViewBinding.resultView.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.resultView.setAdapter(resultAdapter)
        resultAdapter?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val app = resultAdapter?.getItem(position) ?: return
                val pkg = app.appPackageName
                if (pkg.isNullOrEmpty()) {
                    return
                }
                StoreDataManager.reportClick(
                    arrayListOf(app),
                    ReportBuilder.getSearchResultReport(),
                    false,
                    200)
                DetailRepository.cacheDetail(pkg, app)
                AppDetailActivity.startActivity(this@SearchResultActivity, pkg, ReportBuilder.getSearchResultReport())
            }
        })
    }

    private fun loadHotSearch() {
        SearchRepository.fetchSuggestions(0, object :
            SearchRepository.SearchListener {
            override fun onSuccess(hotSearch: HotSearchEntity?) {
                // The response may arrive after the screen starts finishing, so it is ignored
                // then.
                if (isFinishing) {
                    return
                }
                Logger.debugWithTag("SearchResultActivity", "onHotSearchSuccess:${hotSearch?.toString()}")
                // The hot-search section shows only for a non-empty list. Its report tag is taken
                // from the first item's moreFeature, or an empty string when that is null.
                if (!hotSearch?.getHotSearchList().isNullOrEmpty()) {
                    mViewBinding.recommendView.visibility = View.VISIBLE
                    hotSearchAdapter.setReport(hotSearch!!.getHotSearchList()!![0].moreFeature ?: "")
                    hotSearchAdapter.setItems(hotSearch.getHotSearchList())
                } else {
                    mViewBinding.recommendView.visibility = View.GONE
                }
                if (!hotSearch?.getHotWords().isNullOrEmpty()) {
                    mViewBinding.hotLayout.visibility = View.VISIBLE
                    hotWordAdapter?.setItems(hotSearch?.getHotWords())
                } else {
                    mViewBinding.hotLayout.visibility = View.GONE
                }
            }

            // On failure both the hot-search section and the hot-word section are hidden.
            override fun onError(code: Int, message: String?) {
                mViewBinding.recommendView.visibility = View.GONE
                mViewBinding.hotLayout.visibility = View.GONE
            }
        })
    }

    private fun loadAds() {
        // The divider under the ad follows its visibility: shown when the ad appears, hidden when
        // it closes, and only while the screen is active.
        mViewBinding.infoFlowAd.setOnAdLoadListener(object : AdEventCallback {
            override fun onAdShow() {
                if (isActive()) {
                    mViewBinding.dividerLine2.visibility = View.VISIBLE
                }
            }

            override fun onAdClose() {
                if (isActive()) {
                    mViewBinding.dividerLine2.visibility = View.GONE
                }
            }
        })
        mViewBinding.infoFlowAd.showAd(
            AdConfig.isSearchHotBottomAdSwitchOn(),
            AdConfig.getSearchHotBottomAdPlatform())
    }

    private fun searchNewKeyword(query: String?) {
        // Empty input is ignored. Otherwise paging resets to page 0 and a type 0 suggestion search
        // runs.
        if (query.isNullOrEmpty()) {
            return
        }
        hasMore = false
        pageIndex = 0
        runSearch(query, 0)
    }

    private fun submitSearch(query: String?) {
        if (query.isNullOrEmpty()) {
            return
        }
        // hasMore is cleared so load-more cannot fire for the previous query before this search
        // answers.
        hasMore = false
        lastKeyword = query
        SearchRepository.saveSearchHistory(query)
        // The repository saves the query unconditionally, but the local list appends it only when
        // it is new. For example, submitting "a" twice adds one entry.
        if (historyList != null && !historyList!!.contains(query)) {
            historyList?.add(query)
            historyAdapter?.setItems(historyList)
        }
        mViewBinding.historyLayout.visibility = View.GONE
        pageIndex = 0
        mViewBinding.searchView.clearInputFocus()
        // Shows the loading state, and SearchCallback later replaces it with results or the empty
        // view.
        showSuggestionsLoading()
        runSearch(query, 1)
    }

    private fun runSearch(query: String, listType: Int) {
        // On the first page, the previous query's context data must not be sent.
        if (pageIndex == 0) {
            lastIds = null
        }
        // Requests the page after pageIndex. For example, a first search asks for page 1,
        // SearchCallback stores curPage 1, and load-more then asks for page 2 with that page's
        // context data.
        SearchRepository.search(lastIds, query, listType, pageIndex + 1, SearchCallback(listType, this))
    }

    private fun finishWithTransition() {
        try {
            // Finishes this activity through ActivityStack by class, then suppresses the exit
            // animation. Errors are printed only in debug builds.
            ActivityStack.finishActivityOf(SearchResultActivity::class.java)
            overridePendingTransition(
                R.anim.anim_transition_no_anim,
                R.anim.anim_transition_no_anim)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so it always goes through finishWithTransition instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithTransition()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onReleaseResources() {
        // Pending search-view callbacks are cancelled and the video view is destroyed when
        // resources are released.
        mViewBinding.searchView.cancelPendingCallbacks()
        mViewBinding.smallVideo.destroy()
    }

    private fun stopRefreshing() {
        try {
            // finishLoadMore is called only while a load-more is running, so it is safe to call
            // after any response.
            if (mViewBinding.refreshLayout.isLoading) {
                mViewBinding.refreshLayout.finishLoadMore()
            }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    private fun updateHistoryView() {
        // The history section hides when the list is empty and otherwise shows the current list.
        if (historyList.isNullOrEmpty()) {
            mViewBinding.historyLayout.visibility = View.GONE
        } else {
            mViewBinding.historyLayout.visibility = View.VISIBLE
            historyAdapter?.setItems(historyList)
        }
    }

    /**
     * Result state: the refresh layout with paged results is visible, and the suggestions, loading
     * and empty views are hidden.
     */
    private fun showResultList() {
        mViewBinding.contentFrame.visibility = View.VISIBLE
        mViewBinding.autoResultView.visibility = View.GONE
        mViewBinding.refreshLayout.visibility = View.VISIBLE
        mViewBinding.loadingView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.GONE
    }

    private fun replaceSoftItems(softList: List<AppInfo>) {
        resultAdapter?.setItems(softList)
    }

    /**
     * The four state helpers below differ only in which of suggestions, refresh layout, loading
     * view and empty view is visible.
     */
    private fun showSuggestionsLoading() {
        mViewBinding.contentFrame.visibility = View.VISIBLE
        mViewBinding.autoResultView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
        mViewBinding.loadingView.visibility = View.VISIBLE
        mViewBinding.emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        mViewBinding.contentFrame.visibility = View.VISIBLE
        mViewBinding.autoResultView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
        mViewBinding.loadingView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.VISIBLE
    }

    private fun showSuggestions() {
        mViewBinding.contentFrame.visibility = View.VISIBLE
        mViewBinding.autoResultView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
        mViewBinding.loadingView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.GONE
    }

    private fun appendSoftItems(softList: List<AppInfo>) {
        resultAdapter?.appendItems(softList)
    }

    /**
     * Keeps a strong reference to the activity and writes its paging fields directly. searchType
     * tells whether the response belongs to a suggestion search (0) or a result search (1).
     */
    private class SearchCallback(
        private val searchType: Int, private val activity: SearchResultActivity) :
        SearchRepository.SearchSuggestListener {

        override fun onSuccess(searchResult: SearchResponse?) {
            if (!searchResult?.getSoftList().isNullOrEmpty()) {
                // A type 1 response replaces the list on page 0 and appends on later pages. It
                // then stores contextData and curPage for the next request, and hasMore is true
                // only when the flag equals 1.
                if (1 == searchType) {
                    if (activity.pageIndex == 0) {
                        activity.replaceSoftItems(searchResult!!.getSoftList()!!)
                    } else {
                        activity.appendSoftItems(searchResult!!.getSoftList()!!)
                    }
                    activity.lastIds = searchResult.getContextData()
                    activity.pageIndex = searchResult.getCurPage()
                    activity.hasMore = searchResult.getHasMore() == 1
                    // Suggestions are cleared once real results arrive, so only the result list
                    // stays visible.
                    activity.recommendAdapter?.setItems(null)
                    activity.showResultList()
                    activity.stopRefreshing()
                } else {
                    // A non-empty suggestion response shows the suggestions and empties the result
                    // list. History is made INVISIBLE, not GONE, so it keeps its space.
                    activity.hasMore = true
                    activity.recommendAdapter?.setItems(searchResult!!.getSoftList())
                    activity.resultAdapter?.setItems(null)
                    activity.showSuggestions()
                    activity.mViewBinding.historyLayout.visibility = View.INVISIBLE
                }
            } else if (1 == searchType) {
                // An empty type 1 page shows the empty view only on the first page. Later pages
                // keep the results already loaded and just close the loader, and an empty type 0
                // response changes nothing.
                if (activity.pageIndex == 0) {
                    activity.showEmptyView()
                }
                activity.stopRefreshing()
            }
        }

        override fun onError(code: Int, message: String?) {
            Logger.debugWithTag("SearchResultActivity", "搜索失败 code:${code}, msg:${message}")
            // Unlike an empty response, a type 1 error shows the empty view on any page, and the
            // loader is closed for both types.
            if (1 == searchType) {
                activity.showEmptyView()
            }
            activity.stopRefreshing()
        }
    }

    companion object {
        private const val EXTRA_HINT = "extra_hint_key"

        fun startActivity(context: Context?, hint: String?) {
            // A null context makes this a no-op, and the hint extra is included only when
            // non-empty.
            context?.let {
                val intent = Intent(it, SearchResultActivity::class.java)
                if (!hint.isNullOrEmpty()) {
                    intent.putExtra(EXTRA_HINT, hint)
                }
                IntentUtils.startIntent(it, intent)
            }
        }
    }
}
