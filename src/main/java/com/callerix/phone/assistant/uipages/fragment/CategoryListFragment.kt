/*
 * Shows store categories as a tab list beside a pager with one list page per category. The first
 * time it becomes visible with no data, it shows the loading view and asks StoreDataManager for
 * categories chosen by the tab type. The callback replaces mCategoryData and rebuilds both the
 * tabs and the pager from it. Picking a tab moves the pager, and each page is a CommonListFragment
 * built from the matching CategoryItem.
 */
package com.callerix.phone.assistant.uipages.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.model.CategoryItem
import app.feed.model.CategoryResponse
import app.report.data.ReportBuilder
import app.store.data.StoreDataManager
import app.ui.binding.CategoryListFragmentBinding
import app.util.collections.getOrNull
import com.callerix.phone.assistant.uipages.widget.CategoryVTabWidget

class CategoryListFragment : CommonBaseFragment<CategoryListFragmentBinding>() {

    /**
     * Chooses the category request: 2 asks for app categories, 3 for game categories, and any
     * other value sends no request. It is read when loading starts, so set it before the fragment
     * becomes visible.
     */
    private var mFromTabType: Int = 1
    private val mCategoryData: MutableList<CategoryItem> = ArrayList()
    /**
     * Results are dropped unless isActive holds. Both an error and an empty category list end in
     * the empty view.
     */
    private val mStoreDataListener = object : StoreDataManager.Callback<CategoryResponse> {
        override fun onError(error: String?) {
            if (isActive) {
                showEmptyView()
            }
        }

        override fun onSuccess(data: CategoryResponse) {
            if (isActive) {
                if (data.categoryData.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    showContentView()
                    // The list is replaced rather than appended to, so a repeated success does not
                    // duplicate tabs or pages.
                    mCategoryData.clear()
                    if (!data.categoryData.isNullOrEmpty()) {
                        mCategoryData.addAll(data.categoryData!!)
                    }
                    refreshViewPagerData()
                }
            }
        }
    }

    /** 处理Tab切换事件 */
    private fun dealWithTabSelectAction(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
    }

    /** 获取当前分类里面的所有分类名称 */
    private fun getTabTitles(): List<String> {
        val tabList = ArrayList<String>()
        for (item in mCategoryData) {
            // A null name becomes an empty title, so there is still one title per category and tab
            // i stays aligned with page i.
            tabList.add(item.name ?: "")
        }
        return tabList
    }

    /** 刷新Tab及列表页面 */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshViewPagerData() {
        binding.tabWidget.setTabs(getTabTitles(), 0)
        // The whole list was swapped, so the adapter is told that everything changed, and the
        // pager returns to page 0.
        binding.viewPager.adapter?.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(0, false)
    }

    /** 下载分类信息数据 */
    private fun requestCategoryData() {
        when (mFromTabType) {
            2 -> StoreDataManager.requestAppCategories(mStoreDataListener)
            3 -> StoreDataManager.requestGameCategories(mStoreDataListener)
        }
    }

    private fun showContentView() {
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    override fun onViewInitialized(view: View) {
        binding.viewPager.setAdapter(CategoryPagerAdapter(this))
        // Swiping is turned off, so the pager moves only through tab selection and stays in step
        // with the tab widget.
        binding.viewPager.setUserInputEnabled(false)
        binding.tabWidget.setOnTabSelectListener(object : CategoryVTabWidget.VTabSelectListener {
            override fun onTabSelected(position: Int) {
                dealWithTabSelectAction(position)
            }

            override fun onTabReselected(position: Int) {
                // do nothing
            }

        })
    }

    override fun onVisibleToUser() {
        // Loads only while no categories are held. After a success, coming back does not request
        // again; after an error, the list is still empty and the next visibility retries.
        if (mCategoryData.isEmpty()) {
            showLoadingView()
            requestCategoryData()
        }
    }

    /**
     * The page count follows mCategoryData, so the pager has no pages until a successful response.
     */
    inner class CategoryPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return mCategoryData.size
        }

        override fun createFragment(position: Int): Fragment {
            // getOrNull gives null for an out-of-range position, and the page is then built with a
            // null feature.
            val item = mCategoryData.getOrNull(position)
            val fragment = CommonListFragment()
            fragment.apply {
                setReportKey(ReportBuilder.getCategoryReport())
                // Each page uses list type 4, with pull refresh off and load more on. It shares
                // this fragment's search host and position, so its scrolling changes the search
                // view only while this fragment is the host's current page.
                setFromTabType(4)
                setShowFeature(item?.feature)
                setShowNumbers(false)
                setRefreshAction(enableRefresh = false, enableLoadMore = true)
                setSearchViewStateListener(this@CategoryListFragment.searchViewStateListener)
                setFragmentPosition(this@CategoryListFragment.fragmentPosition)
            }
            return fragment
        }
    }

    fun setFromTabType(fromTabType: Int) {
        mFromTabType = fromTabType
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): CategoryListFragmentBinding {
        return CategoryListFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
