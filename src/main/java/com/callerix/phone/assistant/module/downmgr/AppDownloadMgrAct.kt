/*
 * Screen for managing downloads. It splits DownloadManager2's tasks into an in-progress list and a
 * completed list, each in its own adapter, and shows recommended apps below them. The
 * downloadsRunning flag decides whether the bulk button pauses or resumes every in-progress task.
 * Item clicks, package events and the bulk button update that flag. The screen starts in the
 * loading state and leaves it only through updateStatusView. On first open, updateStatusView is
 * reached from the recommendation callback, because onDeferredInit reloads tasks with isPerform
 * true.
 */
package com.callerix.phone.assistant.module.downmgr

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.common.widget.CommonDialog
import com.callerix.phone.assistant.module.downmgr.adapter.AppDownloadMgrAdapter
import com.callerix.phone.assistant.module.downmgr.widget.AppDownloadItemView
import com.callerix.phone.common.app.KiiBaseActivity
import ad.config.AdConfig
import app.activity.ActivityStack
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.config.ConfigManager
import app.download.entity.DownloadTask
import app.event.PackageEvent
import app.event.ShowFlag
import app.feed.model.AppCardList
import app.store.data.StoreDataManager
import app.ui.binding.DownloadManagerBinding
import app.ui.list.AppListAdapter
import app.util.InstallPermissionHelper
import app.util.ui.NetworkUtils
import e.m.a.b.log.Logger
import e.m.a.a.f.download.DownloadManager2

class AppDownloadMgrAct :
    KiiBaseActivity<DownloadManagerBinding>(), AppDownloadItemView.StateChangedListener {

    /**
     * Both task adapters report item actions back here through StateChangedListener:
     * onPrimaryClick and onSecondaryClick.
     */
    private val downloadingAdapter = AppDownloadMgrAdapter(this).apply {
        setStateListener(this@AppDownloadMgrAct)
    }
    private val finishedAdapter = AppDownloadMgrAdapter(this).apply {
        setStateListener(this@AppDownloadMgrAct)
    }
    private val recommendAdapter = AppListAdapter().apply {
        setLifecycleOwner(this@AppDownloadMgrAct)
    }

    /**
     * reloadTasks clears and refills both lists, and updateCounts then passes them to the
     * adapters.
     */
    var downloadingTasks = mutableListOf<DownloadTask>()
    var finishedTasks = mutableListOf<DownloadTask>()

    /**
     * When true, the bulk button pauses everything. startAll, the pause branch of toggleAll and
     * syncDownloadsRunningState write it.
     */
    private var downloadsRunning = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        // Each PackageEvent reloads the lists while the screen is active. It passes false so the
        // empty/list state is recomputed as well.
        EventBus.register(this, PackageEvent::class.java) {
            if (isActive()) {
                reloadTasks(false)
            }
        }
    }

    override fun initializeViews() {
        binding.titleBackView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                ActivityStack.finishActivity(this@AppDownloadMgrAct)
            }
        })
        // The default item layout params are full width and wrap content height.
        binding.rvDownloading.layoutManager =
            object : LinearLayoutManager(this@AppDownloadMgrAct) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        binding.rvDownloading.adapter = this.downloadingAdapter
        binding.rvWaitInstall.layoutManager =
            object : LinearLayoutManager(this@AppDownloadMgrAct) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        binding.rvWaitInstall.adapter = this.finishedAdapter
        binding.rvRecommend.layoutManager = LinearLayoutManager(this@AppDownloadMgrAct)
        binding.rvRecommend.adapter = this.recommendAdapter
        binding.contentTvAll.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                toggleAll()
            }
        })
        // downloadsRunning starts false, so the label starts as "全部继续".
        binding.contentTvAll.setText(if (downloadsRunning) "全部暂停" else "全部继续")
        binding.emptyContainer.setEmptyImage(R.mipmap.app_image_download_empty)
        binding.emptyContainer.setEmptyButtonVisible(false)
        binding.emptyContainer.setEmptyDesc("暂无下载任务")
        EventBus.post(ShowFlag(false))
        // Loading stays visible until a status computation runs. The recommendation request is
        // posted 100 ms later.
        showLoadingState()
        postRunnable({ loadRecommendData() }, 100)
    }

    override fun onReleaseResources() {
        binding.topSmallVideo.destroy()
    }

    /**
     * Reloading with true re-derives the bulk-button label from the manager and does not touch the
     * loading view.
     */
    override fun onDeferredInit() {
        binding.topInfoFlowAd.showAd(AdConfig.isDownloadMgrAdSwitchOn(), AdConfig.getDownloadMgrAdPlatform())
        addSmallVideoCard()
        reloadTasks(true)
    }

    override fun inflateBinding(inflater: LayoutInflater): DownloadManagerBinding {
        return DownloadManagerBinding.inflate(inflater)
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    override fun provideStatusBarView(): View {
        return binding.statusHolder
    }

    /**
     * After an item changes its own state, the flag and label are re-read from DownloadManager2 so
     * the bulk button matches.
     */
    override fun onPrimaryClick() {
        syncDownloadsRunningState()
    }

    /**
     * A null task is ignored. Deletion happens only after the user confirms, and removeTask then
     * reloads the lists.
     */
    override fun onSecondaryClick(app: DownloadTask?) {
        if (app == null) return
        val deleteConfirmDialog = CommonDialog()
        deleteConfirmDialog.setContentString("删除任务将同时删除已下载的本地文件，确定删除？")
        deleteConfirmDialog.setPositiveClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                removeTask(app)
            }
        })
        deleteConfirmDialog.show(supportFragmentManager, "delete_dialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleAll() {
        // A false flag means "continue all", so this branch starts tasks. The else branch pauses
        // them.
        if (!downloadsRunning) {
            // With mobile-network tips enabled, startAll runs only after the user confirms.
            // Otherwise it runs at once.
            if (ConfigManager.isTipsInNotWifi() && NetworkUtils.isMobileNetwork(this@AppDownloadMgrAct)) {
                val dlg = CommonDialog()
                dlg.setPositiveClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        startAll()
                        // The adapter is notified after startAll so item views redraw with their
                        // new states.
                        downloadingAdapter.notifyDataSetChanged()
                    }
                })
                dlg.setContentString("当前网络为运营商网络，继续下载将消耗您的流量。")
                dlg.setPositiveButtonString("继续下载")
                dlg.setNegativeButtonString("取消下载")
                dlg.show(supportFragmentManager, "net_tips")
            } else {
                startAll()
                downloadingAdapter.notifyDataSetChanged()
            }
        } else {
            // The flag and label flip before pausing. Every non-null item in the in-progress
            // adapter is then paused by packageName.
            downloadsRunning = false
            binding.contentTvAll.setText("全部继续")
            kotlin.run {
                var i = 0
                // The item count is read once before the loop starts.
                val size = downloadingAdapter.getItemCount()
                while (i < size) {
                    downloadingAdapter.getItem(i)?.run {
                        DownloadManager2.pauseTask(this.packageName)
                    }
                    i++
                }
            }
            downloadingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The flag and label are set before the loop. Items that are neither stopped/failed nor
     * completed, such as ones already running, are left as they are.
     */
    private fun startAll() {
        downloadsRunning = true
        binding.contentTvAll.setText("全部暂停")
        kotlin.run {
            var i = 0
            val size = downloadingAdapter.getItemCount()
            while (i < size) {
                downloadingAdapter.getItem(i)?.run {
                    // Stopped or failed tasks go through showTipsOrStart. Completed ones are installed if
                    // their file still exists.
                    if (isStoppedOrFailed) {
                        DownloadManager2.showTipsOrStart(this@AppDownloadMgrAct, this, false)
                    } else if (isCompleted) {
                        val apkFile = file
                        if (apkFile != null && apkFile.exists()) {
                            // 安装appp
                            InstallPermissionHelper.installApk(apkFile)
                        } else {
                            // A completed task whose file is missing has its progress reset and is
                            // downloaded again.
                            resetProgress()
                            DownloadManager2.showTipsOrStart(this@AppDownloadMgrAct, this, false)
                        }
                    }
                }
                i++
            }
        }
    }

    /**
     * The task is removed by packageName and the lists are reloaded with false, so the empty state
     * can appear once the last task is gone.
     */
    private fun removeTask(appInfo: DownloadTask) {
        DownloadManager2.removeTask(appInfo.packageName)
        reloadTasks(false)
    }

    private fun syncDownloadsRunningState() {
        // downloadsRunning is true exactly when the download manager reports any running task. The label
        // follows it.
        downloadsRunning = DownloadManager2.isAnyRunning()
        binding.contentTvAll.setText(if (downloadsRunning) "全部暂停" else "全部继续")
    }

    /**
     * Invalid tasks are dropped, completed ones go to finishedTasks and all others go to
     * downloadingTasks. For example, three valid tasks with one completed give two downloading and
     * one finished, and the bulk button is visible because 2 is not below 2.
     */
    private fun reloadTasks(isPerform: Boolean) {
        downloadingTasks.clear()
        finishedTasks.clear()
        for (task in DownloadManager2.getAllTasks()) {
            if (task.isValid) {
                if (task.isCompleted) {
                    finishedTasks.add(task)
                } else {
                    downloadingTasks.add(task)
                }
            }
        }
        updateCounts()
        if (downloadingTasks.size < 2) {
            // With fewer than two in-progress tasks the bulk button is hidden. INVISIBLE keeps its
            // layout space.
            binding.contentTvAll.visibility = View.INVISIBLE
        } else {
            binding.contentTvAll.visibility = View.VISIBLE
        }
        // The true path only syncs the flag. The false path also chooses the loading, empty or
        // list state.
        if (isPerform) {
            syncDownloadsRunningState()
        } else {
            updateStatusView()
        }
    }

    /**
     * Each count header appears only when its list is non-empty. For example, no completed tasks
     * makes the wait-install header GONE.
     */
    private fun updateCounts() {
		downloadingAdapter.setItems(downloadingTasks)
		finishedAdapter.setItems(finishedTasks)

        if (downloadingTasks.isNotEmpty()) {
            binding.contentTvDwContainer.visibility = View.VISIBLE
            binding.contentTvDwCount.setText("" + downloadingTasks.size)
        } else {
            binding.contentTvDwContainer.visibility = View.GONE
        }

        if (finishedTasks.isNotEmpty()) {
            binding.contentTvWaitInstallContainer.visibility = View.VISIBLE
            binding.contentTvWaitInstallCount.setText("" + finishedTasks.size)
        } else {
            binding.contentTvWaitInstallContainer.visibility = View.GONE
        }
    }

    private fun updateStatusView() {
        // The empty state needs both task lists and the recommendation adapter to be empty. Any
        // content at all shows the list state.
        if (downloadingTasks.isEmpty() && finishedTasks.isEmpty()) {
            if (recommendAdapter.isEmpty()) {
                showEmptyState()
                return
            }
        }
        showListState()
    }

    /**
     * The three state methods each show exactly one of the content, empty and loading containers
     * and hide the other two.
     */
    private fun showListState() {
        binding.downloadMgrContentContainer.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.downloadMgrContentContainer.visibility = View.GONE
        binding.emptyContainer.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    private fun showLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE
        binding.downloadMgrContentContainer.visibility = View.GONE
    }

    private fun addSmallVideoCard() {
        binding.topSmallVideo.addCardView()
    }

    /**
     * Both callbacks check isActive before touching views, and both end in updateStatusView, which
     * is what leaves the initial loading state.
     */
    private fun loadRecommendData() {
        StoreDataManager.requestDownloadPageRecommend(object : StoreDataManager.Callback<AppCardList> {
            override fun onError(error: String?) {
                Logger.errorWithTag(kTag, "queryDmRecommendData error: $error")
                if (isActive()) {
                    // On error the recommendation list is hidden, and the status is computed from
                    // the task lists and whatever the adapter already holds.
                    binding.rvRecommend.visibility = View.GONE
                    updateStatusView()
                }
            }

            override fun onSuccess(data: AppCardList) {
                if (isActive()) {
                    Logger.errorWithTag(
                        kTag,
                        "queryDmRecommendData onSuccess " + data.dataList?.size
                    )
                    // A null or empty result hides the recommendation list.
                    if (data.dataList.isNullOrEmpty()) {
                        binding.rvRecommend.visibility = View.GONE
                    } else {
                        binding.rvRecommend.visibility = View.VISIBLE
                        // The report value comes from the first card's moreFeature, or an empty
                        // string when that is null.
                        recommendAdapter.setReport(data.dataList!![0].moreFeature ?: "")
                        recommendAdapter.setItems(data.dataList)
                    }
                    updateStatusView()
                }
            }
        })
    }

    companion object {
        /**
         * Tag used for this screen's log messages.
         */
        private const val kTag = "AppDownloadMgrAct"
    }
}
