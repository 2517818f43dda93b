/*
 * Shows a three-column grid of recommended apps loaded page by page, lets the user tick some or
 * all of them, then queues downloads for the ticked apps and opens the home tab page. requestData
 * sends each page result to replaceData for the first page or appendData for later ones.
 * currentPage, contextData and hasMore carry paging state from one response into the next request.
 * Item taps and data loads pass through refreshSelection, which keeps the install button count and
 * the isSelectAll flag in step. Skip, back and a finished install all leave through exitToHome.
 */
package com.callerix.phone.assistant.module.essential

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.BaseListAdapter
import app.config.ConfigManager
import app.ui.binding.InstallEssentialGuideBinding
import app.store.data.StoreDataManager
import app.feed.model.AppInfo
import app.feed.model.ThemedFeedPage
import e.m.a.a.f.download.DownloadManager2
import app.install.list.AppListConverter
import app.install.adapter.EssentialGuideAdapter
import app.stat.StatisticManager
import app.report.data.ReportBuilder
import app.config2.LibConfig
import app.activity.ActivityStack
import app.click.ThrottledClickListener
import app.util.ui.IntentUtils
import app.util.ui.NetworkUtils
import app.util.ui.ToastUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.common.widget.CommonDialog
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.common.app.KiiBaseActivity

/**
 * 安装管家必备应用引导页。
 *
 * 该页面使用 RecyclerView 三列网格展示应用。
 */
class InstallEssentialGuideActivity : KiiBaseActivity<InstallEssentialGuideBinding>() {

    /**
     * Created in initializeViews; it is nullable, so every callback reaches it through ?. and does
     * nothing before it exists.
     */
    private var guideAdapter: EssentialGuideAdapter? = null
    /**
     * 0 means no page has loaded yet. requestData asks for currentPage + 1, and the response's own
     * currentPage replaces it; e.g. the first call asks for page 1, and if the reply reports 1,
     * the next load-more asks for page 2 and appends.
     */
    private var currentPage = 0
    private var isSelectAll = false
    /**
     * Value returned with each page and passed back unchanged with the next page request.
     */
    private var contextData: List<Int>? = null
    /**
     * Starts true so the first load-more is allowed to request; after each success it takes the
     * response's hasMoreData().
     */
    private var hasMore = true

    override fun onDeferredInit() {
        showLoading()
        requestData()
    }

    override fun initializeViews() {
        try {
            // Failures to set the no-animation transition are swallowed and printed only in debug
            // mode.
            overridePendingTransition(R.anim.anim_transition_no_anim, R.anim.anim_transition_no_anim)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
        setSelectAllText(isSelectAll)
        guideAdapter = EssentialGuideAdapter(this, ArrayList())
        binding.actInstallEssentialRv.layoutManager = GridLayoutManager(this, 3)
        // The cast relies on the RecyclerView's animator being a DefaultItemAnimator; turning off
        // change animations stops a toggled cell from cross-fading when it is rebound.
        val defaultItemAnimator = binding.actInstallEssentialRv.itemAnimator as DefaultItemAnimator
        defaultItemAnimator.supportsChangeAnimations = false
        binding.actInstallEssentialRv.adapter = guideAdapter
        guideAdapter?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The adapter flips the item's selection, then refreshSelection recomputes the
                // button count and the select-all label.
                guideAdapter?.toggleItem(position, v)
                refreshSelection()
            }
        })

        binding.actInstallEssentialTvSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag flips before the label is set, so the label names what the next tap
                // will do: it reads 取消全选 while everything is selected.
                isSelectAll = !isSelectAll
                setSelectAllText(isSelectAll)
                if (isSelectAll) {
                    guideAdapter?.selectAll()
                    val selectedItems = guideAdapter?.getSelectedItems()
                    if (selectedItems.isNullOrEmpty()) {
                        binding.actInstallEssentialTvOneKey.text = "一键安装"
                    } else {
                        // e.g. with 5 apps loaded, select-all makes the button read 一键安装 (5).
                        binding.actInstallEssentialTvOneKey.text = "一键安装 (" + selectedItems.size + ")"
                    }
                } else {
                    guideAdapter?.deselectAll()
                    binding.actInstallEssentialTvOneKey.text = "一键安装"
                }
            }
        })

        binding.actInstallEssentialTvOneKey.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                val selectedItems = guideAdapter?.getSelectedItems()
                // An empty selection stops here with a toast, before any event is reported or any
                // download starts.
                if (selectedItems.isNullOrEmpty()) {
                    ToastUtils.showCenterToast("请至少选择一款应用再下载")
                    return
                }

                val sb = StringBuilder()
                for (item in selectedItems) {
                    // Package names are joined with a full-width comma that also follows the last
                    // one; apps a and b give a，b，, and a null name adds only the separator.
                    sb.append(item.appPackageName ?: "").append("，")
                }

                // 上报安装行为。
                val param = HashMap<String, String>()
                param["chosed_apps"] = sb.toString()
                StatisticManager.logEvent("zhuangjibibei_install_clicked", param, "zhuangjibibei")
                StoreDataManager.reportClick(selectedItems, "zhuangjibibei", false)
                ReportBuilder.recordReports(selectedItems, "zhuangjibibei", false, 900, true)
                // Reporting happens before confirmation, so the events are logged even if the user
                // then cancels the mobile-data dialog.
                confirmInstall(selectedItems)
            }
        })

        binding.actInstallEssentialTvSkip.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // 跳过当前引导页并返回首页。
                StatisticManager.onEvent("zhuangjibibei_close_clicked", "zhuangjibibei")
                exitToHome()
            }
        })

        binding.actInstallEssentialEmptyView.setRetryButtonListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Retry reuses the current paging state; if nothing had loaded, currentPage is
                // still 0 and the result replaces the list.
                showLoading()
                requestData()
            }
        })

        binding.actInstallEssentialRefreshLayout.setOnLoadMoreListener {
            if (hasMore) {
                requestData()
            } else {
                // With no further pages, the toast shows and the load-more spinner is closed
                // without a request.
                ToastUtils.showToast("暂无更多数据")
                stopLoading()
            }
        }
    }

    fun confirmInstall(selectedItems: List<AppInfo>) {
        // 安装前若处于移动网络，给出流量提醒并支持直接取消。
        if (isFinishing) {
            // A finishing activity gets neither the dialog nor any downloads.
            return
        }
        // Only when the config asks for a warning and the device is on mobile data do downloads
        // wait for the positive button. No negative listener is set here, so cancelling starts
        // nothing and stays on this page.
        if (ConfigManager.isTipsInNotWifi() && NetworkUtils.isMobileNetwork(this)) {
            val dialog = CommonDialog()
            dialog.setPositiveClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    enqueueDownloads(selectedItems)
                    exitToHome()
                }
            })
            dialog.setContentString("当前网络为运营商网络，继续下载将消耗您的流量。")
            dialog.setPositiveButtonString("继续下载")
            dialog.setNegativeButtonString("取消下载")
            dialog.show(supportFragmentManager, "install_net_tips")
            return
        }
        enqueueDownloads(selectedItems)
        exitToHome()
    }

    private fun enqueueDownloads(selectedItems: List<AppInfo>) {
        // 将用户在页面中勾选的应用全部加入下载队列。
        for (item in selectedItems) {
            // Items without a package name are skipped; enqueueDownload repeats the same check for
            // direct callers.
            if (!item.appPackageName.isNullOrEmpty()) {
                enqueueDownload(item)
            }
        }
    }

    private fun enqueueDownload(item: AppInfo) {
        // 由下载管理器创建任务，仅在任务需要时启动。
        val pkg = item.appPackageName
        if (pkg.isNullOrEmpty()) {
            return
        }
        val task = DownloadManager2.createTaskFromDownload(item)
        // A null task is ignored, and an existing task is started only when it reports
        // needsRestart().
        if (task != null && task.needsRestart()) {
            DownloadManager2.startTask(task)
        }
    }

    private fun appendData(themedFeedPage: ThemedFeedPage) {
        // 仅在有有效应用数据时追加列表，并刷新当前勾选状态。
        val list = AppListConverter.collectApps(themedFeedPage)
        // An empty conversion leaves the list untouched, though onSuccess still advances the
        // paging state.
        if (list.isNullOrEmpty()) {
            return
        }
        guideAdapter?.appendItems(list)
        refreshSelection()
    }

    private fun replaceData(themedFeedPage: ThemedFeedPage) {
        val list = AppListConverter.collectApps(themedFeedPage)
        if (list.isNullOrEmpty()) {
            return
        }
        // The list is replaced here rather than appended, so a retried first page does not
        // duplicate items.
        guideAdapter?.setItems(list)
        refreshSelection()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelection() {
        // 同步“一键安装”按钮上的选中数量，并在全选后自动切换全选文案状态。
        val selectedItems = guideAdapter?.getSelectedItems()
        // No selection resets the button text and clears select-all.
        if (selectedItems.isNullOrEmpty()) {
            binding.actInstallEssentialTvOneKey.text = "一键安装"
            isSelectAll = false
            setSelectAllText(false)
            return
        }

        binding.actInstallEssentialTvOneKey.text = "一键安装 (" + selectedItems.size + ")"
        // Select-all holds only when every loaded item is ticked; e.g. 9 of 9 gives true, but
        // after 9 more load it becomes 9 of 18 and false.
        isSelectAll = selectedItems.size == guideAdapter?.itemCount
        setSelectAllText(isSelectAll)
    }

    private fun setSelectAllText(selectAll: Boolean) {
        binding.actInstallEssentialTvSelect.text = if (selectAll) "取消全选" else "全选"
    }

    private fun requestData() {
        // Pages are requested 1-based, so the page number is currentPage + 1.
        StoreDataManager.requestPackageList(1 + currentPage, contextData, "zhuangjibibei", object : StoreDataManager.Callback<ThemedFeedPage> {
            override fun onSuccess(themedFeedPage: ThemedFeedPage) {
                // Responses arriving after the page is no longer active are dropped so they do not
                // touch its views.
                if (!isActive()) {
                    return
                }
                stopLoading()
                showContent()
                // Page 0 means the first load (or a retry of it), which replaces the list; later
                // pages append.
                if (currentPage == 0) {
                    replaceData(themedFeedPage)
                } else {
                    appendData(themedFeedPage)
                }
                contextData = themedFeedPage.contextData
                currentPage = themedFeedPage.currentPage
                hasMore = themedFeedPage.hasMoreData()
                stopLoading()
            }

            override fun onError(errorMessage: String?) {
                if (!isActive()) {
                    return
                }
                stopLoading()
                // 分页失败时尽量保留已有内容，仅在列表无任何内容时切到错误态。
                val adapter = guideAdapter
                // A failed later page keeps the items already shown; the empty view with retry
                // appears only when nothing has loaded.
                if (adapter == null || adapter.isItemsEmpty()) {
                    showEmpty()
                }
            }
        })
    }

    private fun showLoading() {
        binding.actInstallEssentialLoadingView.visibility = View.VISIBLE
        binding.actInstallEssentialEmptyView.visibility = View.GONE
        binding.actInstallEssentialRefreshLayout.visibility = View.GONE
        // The buttons become INVISIBLE rather than GONE, so they keep their layout space while
        // loading.
        binding.actInstallEssentialTvOneKey.visibility = View.INVISIBLE
        binding.actInstallEssentialTvSelect.visibility = View.INVISIBLE
    }

    private fun showEmpty() {
        binding.actInstallEssentialLoadingView.visibility = View.GONE
        binding.actInstallEssentialEmptyView.visibility = View.VISIBLE
        binding.actInstallEssentialRefreshLayout.visibility = View.GONE
        binding.actInstallEssentialTvOneKey.visibility = View.INVISIBLE
        binding.actInstallEssentialTvSelect.visibility = View.INVISIBLE
    }

    private fun showContent() {
        binding.actInstallEssentialLoadingView.visibility = View.GONE
        binding.actInstallEssentialEmptyView.visibility = View.GONE
        binding.actInstallEssentialRefreshLayout.visibility = View.VISIBLE
        binding.actInstallEssentialTvOneKey.visibility = View.VISIBLE
        binding.actInstallEssentialTvSelect.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        // 结束刷新控件的加载状态。
        binding.actInstallEssentialRefreshLayout.finishLoadMore()
    }

    /**
     * 退出引导页并返回应用主页。
     */
    private fun exitToHome() {
        // The home tab page opens with no extras, then this page closes.
        IntentUtils.startActivityWithExtras(this, TabPageActivity::class.java, null)
        finishWithTransition()
    }

    private fun finishWithTransition() {
        try {
            // Removal through ActivityStack and the no-animation transition are wrapped together;
            // errors are printed only in debug mode.
            ActivityStack.finishActivity(this)
            overridePendingTransition(R.anim.anim_transition_no_anim, R.anim.anim_transition_no_anim)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back logs the same event as the skip button and goes home, returning true so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatisticManager.onEvent("zhuangjibibei_close_clicked", "zhuangjibibei")
            exitToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun inflateBinding(inflater: LayoutInflater): InstallEssentialGuideBinding {
        return InstallEssentialGuideBinding.inflate(inflater)
    }

    override fun provideStatusBarView(): View? {
        return binding.actInstallEssentialStatusView
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    companion object {
        fun startActivity(context: Context?) {
            // A null context is ignored and nothing is started.
            if (context == null) {
                return
            }
            IntentUtils.startIntent(context, Intent(context, InstallEssentialGuideActivity::class.java))
        }
    }
}
