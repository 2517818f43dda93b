/*
 * Hosts the apps tab: a ViewPager2 whose pages come from the tab list in TabManager, a tab strip
 * bound to it, and header buttons that open the download manager and search. TabPagerAdapter picks
 * each page's fragment from that tab's showType and registers this fragment as the page's
 * search-view listener. The header download state arrives two ways. While the fragment is active,
 * EventBus handlers update the icon and red dot. onVisibleToUser restores both, reading
 * DownloadManager2 for the icon and mShowTopDownloadMgrTip, which the ShowFlag handler keeps, for
 * the dot.
 */
package com.callerix.phone.assistant.uipages.module.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.TabManager
import e.m.a.a.f.download.DownloadManager2
import app.report.data.ReportBuilder
import app.ui.binding.FragmentHomeTabAppsBinding
import app.event.DownloadFlag
import app.event.ShowFlag
import app.ui.banner.LoopBannerAdapter
import app.ui.search.ContentSearchHost
import app.report.viewmodel.StringListViewModel
import app.util.collections.getOrNull
import app.config2.LibConfig
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.image.loadImage
import e.m.a.b.log.Logger
import app.util.ui.IntentUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.assistant.uipages.TabBaseFragment
import com.callerix.phone.assistant.uipages.fragment.CategoryListFragment
import com.callerix.phone.assistant.uipages.fragment.CommonListFragment
import com.callerix.phone.assistant.uipages.fragment.RecommendFragment

class HomeAppsFragment : TabBaseFragment<FragmentHomeTabAppsBinding>(),
    ContentSearchHost {

    /**
     * Read once when the fragment is constructed; page count, tab titles and the offscreen limit
     * all come from this list.
     */
    private val mAppsTabEntities = TabManager.getAppTabs()

    /**
     * Titles follow page order, and a null tab name becomes an empty string, so there is one title
     * per page.
     */
    private fun getTabTitles(): List<String> {
        val titles = mutableListOf<String>()
        mAppsTabEntities.forEach {
            titles.add(it.tabName.orEmpty())
        }
        return titles
    }

    inner class TabPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = mAppsTabEntities.size
        /**
         * Mapping: showType 0 gives RecommendFragment, 1 gives CategoryListFragment, 3 gives
         * CommonListFragment with numbers shown, and any other value, including a null tab for an
         * out-of-range position, gives CommonListFragment without numbers. Every page gets
         * fromTabType 2 and its own position.
         */
        override fun createFragment(position: Int): Fragment {
            val detailTab = mAppsTabEntities.getOrNull(position)
            if (detailTab?.showType == 0) {
                val recommendFragment = RecommendFragment()
                recommendFragment.setFromTabType(2)
                recommendFragment.setSearchViewStateListener(this@HomeAppsFragment)
                recommendFragment.setFragmentPosition(position)
                return recommendFragment
            } else if (detailTab?.showType == 1) { // 分类聚合
                val categoryListFragment = CategoryListFragment()
                categoryListFragment.setFromTabType(2)
                categoryListFragment.setSearchViewStateListener(this@HomeAppsFragment)
                categoryListFragment.setFragmentPosition(position)
                return categoryListFragment
            } else if (detailTab?.showType == 3) {
                val appListFragment = CommonListFragment()
                appListFragment.setReportKey(ReportBuilder.getOtherReport())
                appListFragment.setFromTabType(2)
                // detailTab is non-null here, because its showType matched 3.
                appListFragment.setShowFeature(detailTab.feature)
                appListFragment.setShowNumbers(true)
                appListFragment.setSearchViewStateListener(this@HomeAppsFragment)
                appListFragment.setFragmentPosition(position)
                return appListFragment
            } else {
                val appListFragment = CommonListFragment()
                appListFragment.setReportKey(ReportBuilder.getOtherReport())
                appListFragment.setFromTabType(2)
                appListFragment.setShowFeature(detailTab?.feature)
                appListFragment.setShowNumbers(false)
                appListFragment.setSearchViewStateListener(this@HomeAppsFragment)
                appListFragment.setFragmentPosition(position)
                return appListFragment
            }
        }
    }

    /**
     * Jumps to the first page without animation; the isAdded check skips the jump when the
     * fragment is detached, and any Throwable is swallowed, with the stack trace printed only in
     * debug mode.
     */
    fun refreshFragmentCurrentItem() {
        try {
            if (isAdded) {
                binding.viewPager.setCurrentItem(0, false)
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance.
     */
    private val mMainViewModel: StringListViewModel by activityViewModels()
    private var mHotWordsAdapter: LoopBannerAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeTabAppsBinding {
        return FragmentHomeTabAppsBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Reports the pager's current page index.
     */
    override fun getCurrentFragPosition(): Int {
        return binding.viewPager.currentItem
    }

    override fun onHiddenToUser() {
        super.onHiddenToUser()
    }

    override fun onRegisterEvents() {
        EventBus.register(this, DownloadFlag::class.java) {
            Logger.errorWithTag("HomeFeaturedFragment", "BusEventAppDownloading")
            // Events that arrive while the fragment is inactive are ignored; onVisibleToUser
            // brings the icon back in line.
            if (isActive && it != null) {
                if (it.downloading) {
                    binding.tabDownLine.loadImage(R.mipmap.icon_download_progress)
                } else {
                    binding.tabDownLine.setImageResource(R.mipmap.icon_download_line)
                }
            }
        }
        EventBus.register(this, ShowFlag::class.java) {
            if (isActive && it != null) {
                if (it.show) {
                    binding.redPoint.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the dot but keeps its layout space, so the header layout
                    // does not shift.
                    binding.redPoint.visibility = View.INVISIBLE
                }
                // Stored only while active, so onVisibleToUser restores the last state seen while
                // the fragment was active.
                mShowTopDownloadMgrTip = it.show
            }
        }
    }

    override fun onViewInitialized(view: View) {
        binding.viewPager.adapter = TabPagerAdapter(this)
        // Integer division keeps about half the tabs alive on each side, e.g. 7 tabs gives a limit
        // of 3.
        binding.viewPager.offscreenPageLimit = mAppsTabEntities.size / 2
        // Titles line up with pages because both come from mAppsTabEntities in the same order.
        binding.tabWidget.bindViewPager(binding.viewPager, getTabTitles())
        // Both header buttons use ThrottledClickListener, and clicks are handled in
        // onThrottledClick.
        binding.tabDownRelativeLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                IntentUtils.startActivityWithExtras(requireActivity(), AppDownloadMgrAct::class.java)
            }
        })
        binding.searchLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // Search opens with null as its second argument.
                SearchResultActivity.startActivity(
                    requireActivity(),
                    null
                )
            }
        })
        initDataChange()
    }

    private fun initDataChange() {
        mMainViewModel.listItems.observe(this) {
            if (!isActive) {
            }
        }
    }

    override fun showContentSearchView() {
    }

    override fun hideContentSearchView() {
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Reads the running state straight from DownloadManager2 rather than waiting for the next
        // DownloadFlag event.
        if (DownloadManager2.isAnyRunning()) {
            binding.tabDownLine.loadImage(R.mipmap.icon_download_progress)
        } else {
            binding.tabDownLine.setImageResource(R.mipmap.icon_download_line)
        }
        if (mShowTopDownloadMgrTip) {
            binding.redPoint.visibility = View.VISIBLE
        } else {
            binding.redPoint.visibility = View.INVISIBLE
        }
    }

    override fun provideStatusBarView(): View {
        return binding.statusBarHolder
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }
}
