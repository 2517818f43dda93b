/*
 * Builds the games tab, a ViewPager2 whose pages are created from the game tab list, with a tab
 * strip bound to the pager, a download-manager button and a search bar. Each page's fragment type
 * is chosen from its tab entry's showType, and each page gets this fragment as its search-view
 * listener. The download icon and the red dot are updated in two ways: EventBus handlers react
 * while the fragment is active, and onVisibleToUser re-reads DownloadManager2 and the shared
 * TabBaseFragment.mShowTopDownloadMgrTip flag each time the tab is shown. The dot handler writes
 * that shared flag, so it is kept across tab fragment instances.
 */
package com.callerix.phone.assistant.uipages.module.games

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.config2.LibConfig
import app.image.loadImage
import e.m.a.b.log.Logger
import app.util.ui.IntentUtils.startActivityWithExtras
import app.config.TabManager
import app.ui.binding.HomeGamesTabBinding
import app.event.DownloadFlag
import app.event.ShowFlag
import app.util.collections.getOrNull
import e.m.a.a.f.download.DownloadManager2
import app.report.data.ReportBuilder
import app.ui.banner.LoopBannerAdapter
import app.ui.search.ContentSearchHost
import app.report.viewmodel.StringListViewModel
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.assistant.uipages.TabBaseFragment
import com.callerix.phone.assistant.uipages.fragment.CategoryListFragment
import com.callerix.phone.assistant.uipages.fragment.CommonListFragment
import com.callerix.phone.assistant.uipages.fragment.RecommendFragment

/**
 * Game tab page: a ViewPager2 with one child page per entry of TabManager.getGameTabs(). It also serves
 * as the ContentSearchHost passed to every child page.
 */
class HomeGamesFragment : TabBaseFragment<HomeGamesTabBinding>(),
    ContentSearchHost {

    private var mHotWordsAdapter: LoopBannerAdapter? = null

    /**
     * Tab configurations to display in game page
     */
    private val mGamesTabEntities = TabManager.getGameTabs()

    /**
     * Game-related tab titles
     */
    private val gameTabTitles: List<String>
        get() = mGamesTabEntities.map { it.tabName.orEmpty() }

    /**
     * Scoped to the host activity, so this fragment sees the same StringListViewModel instance as
     * the activity and any other fragment that asks for it the same way.
     */
    private val mMainViewModel: StringListViewModel by activityViewModels()

    /**
     * Reads binding, so this is only meaningful while the view exists; it returns the index of the
     * page now selected.
     */
    override fun getCurrentFragPosition(): Int =
        binding.viewPager.currentItem

    override fun onHiddenToUser() {
        super.onHiddenToUser()
    }

    override fun onRegisterEvents() {
        EventBus.register(this, DownloadFlag::class.java) { event: DownloadFlag? ->
            Logger.errorWithTag("HomeFeaturedFragment", "BusEventAppDownloading")
            // Events that arrive while the fragment is inactive are dropped here, which is why
            // onVisibleToUser re-reads the download state instead of relying on these events.
            if (!isActive || null == event) return@register
            if (event.downloading) {
                // A running download shows the progress image through loadImage, and an idle state
                // shows the static line icon.
                binding.fragGamesTabDwLine.loadImage(R.mipmap.icon_download_progress);
            } else {
                binding.fragGamesTabDwLine.setImageResource(R.mipmap.icon_download_line);
            }
        }
        EventBus.register(this, ShowFlag::class.java) { event: ShowFlag? ->
            if (!isActive || null == event) return@register
            if (event.show) {
                binding.tabRedPoint.visibility = View.VISIBLE;
            } else {
                binding.tabRedPoint.visibility = View.INVISIBLE;
            }
            // Recorded in the shared static flag that onVisibleToUser reads back to restore the
            // dot after the tab is shown again.
            TabBaseFragment.mShowTopDownloadMgrTip = event.show
        }
    }

    override fun onViewInitialized(view: View) {
        binding.viewPager.setAdapter(GamesPagerAdapter(this))
        // Integer division gives half the tab count, so 5 tabs keep 2 pages on each side alive and
        // 6 tabs keep 3.
        binding.viewPager.setOffscreenPageLimit(mGamesTabEntities.size / 2)
        // Titles come from the same tab list as the adapter's pages, so title index i labels page
        // i; a null tab name becomes an empty title.
        binding.tabWidget.bindViewPager(binding.viewPager, gameTabTitles)

        binding.tabRlDw
            .setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    startActivityWithExtras(requireActivity(), AppDownloadMgrAct::class.java)
                }
            })

        binding.searchLayout
            .setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    SearchResultActivity.startActivity(requireActivity(), null)
                }
            })

        // The observer is registered once per view setup, after the pager is ready.
        initDataChange()
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (DownloadManager2.isAnyRunning()) {
            binding.fragGamesTabDwLine.loadImage(R.mipmap.icon_download_progress)
        } else {
            binding.fragGamesTabDwLine.setImageResource(R.mipmap.icon_download_line)
        }
        if (TabBaseFragment.mShowTopDownloadMgrTip) {
            binding.tabRedPoint.visibility = View.VISIBLE
        } else {
            binding.tabRedPoint.visibility = View.INVISIBLE
        }
    }


    private fun initDataChange() {
        // The fragment itself is the lifecycle owner, so LiveData delivers updates only while the
        // fragment is at least started and removes the observer when the fragment is destroyed.
        mMainViewModel.listItems.observe(
            this,
            object : Observer<List<String?>?> {
                override fun onChanged(list: List<String?>?) {
                    if (!isActive) {
                        return
                    }
                }
            })
    }

    /**
     * Jumps back to the first page without a smooth scroll.
     */
    fun refreshFragmentCurrentItem() {
        try {
            // The isAdded check skips the jump when the fragment is detached; any other Throwable,
            // such as a binding that is not yet available, is caught and printed only in debug
            // builds.
            if (isAdded) {
                binding.viewPager.setCurrentItem(0, false)
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): HomeGamesTabBinding {
        return HomeGamesTabBinding.inflate(inflater, parent, attachToParent)
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    override fun showContentSearchView() {
    }


    override fun hideContentSearchView() {
    }

    override fun provideStatusBarView(): View {
        return binding.gamesTabStatusBarHolder;
    }

    inner class GamesPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        /**
         * showType 0 gives a RecommendFragment, 1 a CategoryListFragment, 3 a numbered
         * CommonListFragment, and any other value or a missing entry gives an unnumbered
         * CommonListFragment. Every page gets from-tab-type 3, this fragment as its search
         * listener, and its own position.
         */
        override fun createFragment(position: Int): Fragment {
            // getOrNull returns null for a position outside the list, which falls through to the
            // else branch.
            val tabEntity = mGamesTabEntities.getOrNull(position)
            return when {
                tabEntity?.showType == 0 -> {
                    val recommendFragment = RecommendFragment()
                    recommendFragment.setFromTabType(3)
                    recommendFragment.setSearchViewStateListener(this@HomeGamesFragment)
                    recommendFragment.setFragmentPosition(position)
                    recommendFragment
                }
                tabEntity?.showType == 1 -> {
                    val categoryFragment = CategoryListFragment()
                    categoryFragment.setFromTabType(3)
                    categoryFragment.setSearchViewStateListener(this@HomeGamesFragment)
                    categoryFragment.setFragmentPosition(position)
                    categoryFragment
                }
                tabEntity?.showType == 3 -> {
                    val listFragment = CommonListFragment()
                    listFragment.setReportKey(ReportBuilder.getOtherReport())
                    listFragment.setFromTabType(3)
                    // Inside this branch the showType == 3 check has already proved tabEntity
                    // non-null, so feature is read without a safe call.
                    listFragment.setShowFeature(tabEntity.feature)
                    listFragment.setShowNumbers(true)
                    listFragment.setSearchViewStateListener(this@HomeGamesFragment)
                    listFragment.setFragmentPosition(position)
                    listFragment
                }
                else -> {
                    val listFragment = CommonListFragment()
                    listFragment.setReportKey(ReportBuilder.getOtherReport())
                    listFragment.setFromTabType(3)
                    // Here tabEntity may be null, so the feature passed on can be null.
                    listFragment.setShowFeature(tabEntity?.feature)
                    listFragment.setShowNumbers(false)
                    listFragment.setSearchViewStateListener(this@HomeGamesFragment)
                    listFragment.setFragmentPosition(position)
                    listFragment
                }
            }
        }

        /**
         * The page count equals the tab list size, matching the titles bound in onViewInitialized.
         */
        override fun getItemCount(): Int {
            return mGamesTabEntities.size
        }
    }
}
