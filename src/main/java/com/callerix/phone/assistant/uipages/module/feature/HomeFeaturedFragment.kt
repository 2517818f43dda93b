/*
 * Shows a four-page ViewPager2 of list fragments under a tab strip, next to a download-manager
 * button and a search bar. The type codes in mHomeTabEntities decide the pages:
 * FeaturedPagerAdapter turns them into recommend, ranked-list or novel fragments, and each one
 * gets this fragment as its search-view listener. The download icon and red dot are updated two
 * ways: by bus events while the fragment is active, and by a re-sync from DownloadManager2 and the
 * shared TabBaseFragment flag each time it becomes visible. A page-change callback remembers the
 * last selected page so that leaving the novel page can trigger a scroll-position check.
 */
package com.callerix.phone.assistant.uipages.module.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.assistant.uipages.TabBaseFragment
import com.callerix.phone.assistant.uipages.fragment.CommonBaseFragment
import com.callerix.phone.assistant.uipages.fragment.FeaturedListFragment
import com.callerix.phone.assistant.uipages.fragment.NovelShowFragment
import com.callerix.phone.assistant.uipages.fragment.RecommendFragment
import app.ui.binding.FragmentHomeTabFeaturedBinding
import app.report.model.ReportItem
import app.report.viewmodel.StringListViewModel
import app.ui.banner.LoopBannerAdapter
import app.ui.search.ContentSearchHost
import app.util.collections.getOrNull
import app.util.ui.IntentUtils
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.event.DownloadFlag
import app.event.ShowFlag
import app.image.loadImage
import e.m.a.a.f.download.DownloadManager2
import e.m.a.b.log.Logger

class HomeFeaturedFragment : TabBaseFragment<FragmentHomeTabFeaturedBinding>(), ContentSearchHost {
    private var mFragmentAdapter: FeaturedPagerAdapter? = null
    private var mHotWordsAdapter: LoopBannerAdapter? = null

    /**
     * List order is tab order, so index i gives both the tab title and the page built at position
     * i. Types 10 and 13 choose special fragments, and any other type (here 11 and 12) is passed
     * to FeaturedListFragment as its sub type.
     */
    private val mHomeTabEntities = listOf(
        ReportItem().also {
            it.value = "推荐"
            it.type = 10
        },
        ReportItem().also {
            it.value = "软件榜"
            it.type = 11
        },
        ReportItem().also {
            it.value = "游戏榜"
            it.type = 12
        },
        ReportItem().also {
            it.value = "免费小说"
            it.type = 13
        })
    /**
     * Stays -1 until the adapter creates the novel page, because only createFragment sets it.
     */
    private var mNovelFragmentPosition = -1
    /**
     * The page selected before the current one. It is -1 until the first onPageSelected call.
     */
    private var mLastShowFragmentPosition = -1
    private val mMainViewModel by activityViewModels<StringListViewModel>()

    override fun onRegisterEvents() {
        EventBus.run {
            register(this@HomeFeaturedFragment, DownloadFlag::class.java) {
                Logger.debugWithTag("HomeFeaturedFragment", "BusEventAppDownloading")
                // Events that arrive while the fragment is inactive are dropped, and
                // onVisibleToUser later repaints the icon from DownloadManager2.
                if (isActive && it != null) {
                    if (it.downloading) {
                        binding.tabDownLine.loadImage(
                            R.mipmap.icon_download_progress
                        )
                    } else {
                        binding.tabDownLine.setImageResource(R.mipmap.icon_download_line)
                    }
                }
            }
            register(this@HomeFeaturedFragment, ShowFlag::class.java) { t ->
                if (isActive) {
                    if (t == null) {
                        return@register
                    }
                    if (t.show) {
                        binding.redPoint.visibility = View.VISIBLE
                    } else {
                        binding.redPoint.visibility = View.INVISIBLE
                    }
                    // Stored on TabBaseFragment rather than on this instance, so onVisibleToUser
                    // can restore the red dot after events it ignored.
                    TabBaseFragment.mShowTopDownloadMgrTip = t.show
                }
            }
        }
    }

    override fun onViewInitialized(view: View) {
        mFragmentAdapter = FeaturedPagerAdapter(this)
        binding.viewPager.adapter = mFragmentAdapter
        // Keeps pages up to two positions away from the current one alive: four entries give 4 / 2
        // = 2, so from page 0 pages 1 and 2 are retained.
        binding.viewPager.offscreenPageLimit = mHomeTabEntities.size / 2
        binding.tabWidget.bindViewPager(
            binding.viewPager, this.tabTitles
        )

        // Index 3 is the fourth entry, the type 13 page.
        binding.tabWidget.setRedPointVisible(3, true)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Leaving the novel tab: show the search view again if the new page is at its top
                if (mNovelFragmentPosition == mLastShowFragmentPosition && position != mNovelFragmentPosition) {
                    postRunnable({

                        val currentFragment = getCurrentFragment(position)

                        // If the page is not found by tag, or is not at its top, nothing is shown.
                        currentFragment?.takeIf {
                            it.isScrolledToTop()
                        }?.let {
                            showContentSearchView()
                        }
                    }, 300)
                }
                // Updated on every selection after the check, so the check always compares against
                // the page being left.
                mLastShowFragmentPosition = position
            }
        })


        binding.tabDownRelativeLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                IntentUtils.startActivityWithExtras(
                    requireActivity(),
                    AppDownloadMgrAct::class.java
                )
            }
        })

        binding.searchLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                SearchResultActivity.startActivity(requireActivity(), null)
            }
        })

        initDataChange()
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // Both header states are rebuilt from their current sources because the bus handlers skip
        // updates while inactive.
        if (DownloadManager2.isAnyRunning()) {
            binding.tabDownLine.loadImage(R.mipmap.icon_download_progress)
        } else {
            binding.tabDownLine.setImageResource(R.mipmap.icon_download_line)
        }
        if (TabBaseFragment.mShowTopDownloadMgrTip) {
            binding.redPoint.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the dot's layout space, so the header does not shift when the dot
            // toggles.
            binding.redPoint.visibility = View.INVISIBLE
        }
    }

    override fun onHiddenToUser() {
        super.onHiddenToUser()
    }

    override fun getCurrentFragPosition(): Int {
        return binding.viewPager.currentItem
    }

    private fun getCurrentFragment(position: Int): CommonBaseFragment<*>? {
        // FragmentStateAdapter tags the fragments it adds as "f" plus the item id, and the default
        // getItemId returns the position, so position 2 looks up "f2". If the adapter is null the
        // tag becomes "fnull", no fragment matches and null is returned.
        val name = "f" + mFragmentAdapter?.getItemId(position)
        val fragment =
            childFragmentManager.findFragmentByTag(name)
        return if (fragment is CommonBaseFragment<*>) {
            fragment
        } else {
            null
        }
    }

    override fun provideStatusBarView(): View {
        return binding.statusBarHolder
    }

    private val tabTitles: List<String>
        get() {
            // Null values become empty strings so the tab widget gets exactly one title per entry.
            return mHomeTabEntities.map { it.value.orEmpty() }
        }


    /**
     * Declared inner so it can read mHomeTabEntities and write mNovelFragmentPosition on the outer
     * fragment.
     */
    inner class FeaturedPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            // An out-of-range position yields null and falls through to the last branch with sub
            // type SHOW_SUB_TYPE_11.
            val reportItem = mHomeTabEntities.getOrNull(position)
            return if (reportItem?.type == 10) {
                val recommendFragment = RecommendFragment()
                recommendFragment.setFromTabType(1)
                recommendFragment.setSearchViewStateListener(this@HomeFeaturedFragment)
                recommendFragment.setFragmentPosition(position)
                recommendFragment
            } else if (reportItem?.type == 13) {
                // Set as a side effect of creation, so the page-change check only knows the novel
                // position once this page has been built.
                mNovelFragmentPosition = position
                val novelFragment = NovelShowFragment()
                novelFragment.mbShowAdv = true
                novelFragment.setSearchViewStateListener(this@HomeFeaturedFragment)
                novelFragment.setFragmentPosition(position)
                novelFragment
            } else {
                val featuredListFragment = FeaturedListFragment()
                featuredListFragment.setFromTabType(FeaturedListFragment.FEATURED_TAB)
                featuredListFragment.setShowSubType(reportItem?.type ?: FeaturedListFragment.SHOW_SUB_TYPE_11)
                featuredListFragment.setSearchViewStateListener(this@HomeFeaturedFragment)
                featuredListFragment.setFragmentPosition(position)
                featuredListFragment
            }
        }

        override fun getItemCount(): Int {
            // The page count matches the title count because pages and tabTitles both come from
            // the same list.
            return mHomeTabEntities.size
        }
    }

    private fun initDataChange() {
        mMainViewModel.listItems.observe(this, Observer { strings ->
            if (!isActive) {
                return@Observer
            }
        })
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeTabFeaturedBinding {
        return FragmentHomeTabFeaturedBinding.inflate(inflater, parent, attachToParent)
    }


    override fun hideContentSearchView() {
    }

    override fun showContentSearchView() {

    }
}
