/*
 * Lists the installed apps that have updates, with one button that starts or pauses the download
 * of every listed app. onDeferredInit loads the list and switches between the list and an empty
 * view. It runs again on each package event while the activity is active. downloadsRunning holds
 * the button state. toggleAllDownloads either starts every item, asking first on a mobile network
 * when the config says so, or pauses every item. Both paths refresh the adapter afterwards.
 */
package com.callerix.phone.assistant.module.upgrade.appother

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.util.ui.NetworkUtils
import app.ui.binding.OtherUpgradeMgrBinding
import app.config.ConfigManager
import app.event.PackageEvent
import e.m.a.a.f.download.DownloadManager2
import app.installed.InstalledAppManager
import app.util.InstallPermissionHelper
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.common.widget.CommonDialog
import com.callerix.phone.assistant.module.upgrade.appother.adapter.AppOtherUpgradeAdapter
import com.callerix.phone.common.app.KiiBaseActivity

class AppOtherUpgradeAct : KiiBaseActivity<OtherUpgradeMgrBinding>() {
    private val adapter = AppOtherUpgradeAdapter(this)
    /**
     * Whether the button is in its pause-all state. startAllDownloads sets it and the pause branch
     * of toggleAllDownloads clears it.
     */
    private var downloadsRunning = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        // Any package event reloads the list through onDeferredInit. Events that arrive while the
        // activity is not active are ignored.
        EventBus.register(this, PackageEvent::class.java) { event ->
            if (!isActive()) {
                return@register
            }
            onDeferredInit()
        }
    }

    override fun initializeViews() {
        binding.otherUpgradeMgrTitleBackView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                ActivityStack.finishActivity(this@AppOtherUpgradeAct)
            }
        })
        binding.otherUpgradeMgrRecyclerView.layoutManager =
            object : LinearLayoutManager(this@AppOtherUpgradeAct) {
                // Default item params fill the list's width and wrap the height, so item views
                // without their own params stretch across the row.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        binding.otherUpgradeMgrRecyclerView.adapter = adapter
        binding.allUpdateView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                toggleAllDownloads()
            }
        })
        // The label mirrors downloadsRunning: the pause-all text while running, the update-all
        // text otherwise.
        binding.allUpdateView.text = if (downloadsRunning) "全部暂停" else "全部更新"
        binding.emptyContainer.setEmptyImage(R.mipmap.app_image_upgrade_empty)
        binding.emptyContainer.setEmptyButtonVisible(false)
        binding.emptyContainer.setEmptyDesc("所有应用都是最新版本")
    }

    override fun onDeferredInit() {
        val appUpdateInfos = InstalledAppManager.getUpdatableApps()
        adapter.setItems(appUpdateInfos)
        // The adapter's count after setItems picks the view, so an empty update list shows the
        // empty container.
        if (adapter.getItemCount() > 0) {
            showList()
        } else {
            showEmpty()
        }
    }

    override fun provideStatusBarView(): View {
        return binding.otherUpgradeMgrStatusHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleAllDownloads() {
        if (!downloadsRunning) {
            // On a mobile network with the tips setting on, starting waits for the dialog's
            // positive button. Cancelling leaves downloadsRunning false and starts nothing.
            if (ConfigManager.isTipsInNotWifi() && NetworkUtils.isMobileNetwork(this)) {
                val dialog = CommonDialog()
                dialog.setPositiveClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(view: View?) {
                        startAllDownloads()
                        adapter.notifyDataSetChanged()
                    }
                })
                dialog.setContentString("当前网络为运营商网络，继续下载将消耗您的流量。")
                dialog.setPositiveButtonString("继续下载")
                dialog.setNegativeButtonString("取消下载")
                dialog.show(getSupportFragmentManager(), "net_tips")
            } else {
                startAllDownloads()
                adapter.notifyDataSetChanged()
            }
            return
        }
        // Each item's task is paused by package name, so its progress stays for the next start.
        downloadsRunning = false
        binding.allUpdateView.text = "全部更新"
        val size: Int = adapter.getItemCount()
        if (size > 0) {
            for (i in 0 until size) {
                val info = adapter.getItem(i)
                if (info != null) {
                    DownloadManager2.pauseTask(info.packageName)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Walks every adapter item and acts on its task by state. With no task yet, one is created
     * from the item and handed to showTipsOrStart. A stopped or failed task restarts. A completed
     * task installs its file, or is reset and downloaded again when the file is gone. Tasks in any
     * other state are left as they are.
     */
    private fun startAllDownloads() {
        downloadsRunning = true
        binding.allUpdateView.text = "全部暂停"
        val size: Int = adapter.getItemCount()
        if (size > 0) {
            for (i in 0 until size) {
                val info = adapter.getItem(i)
                if (info == null) {
                    continue
                }
                var task = DownloadManager2.getTask(info.packageName)
                if (task == null) {
                    task = DownloadManager2.createTaskFromInfo(info)
                    DownloadManager2.showTipsOrStart(this, task, false)
                    continue
                }
                if (task.isStoppedOrFailed) {
                    DownloadManager2.startTask(task)
                } else if (task.isCompleted) {
                    val file = task.file
                    if (file != null && file.exists()) {
                        InstallPermissionHelper.installApk(file)
                    } else {
                        // Resetting progress first makes the missing file download again from the
                        // start.
                        task.resetProgress()
                        DownloadManager2.showTipsOrStart(this, task, false)
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): OtherUpgradeMgrBinding {
        return OtherUpgradeMgrBinding.inflate(inflater)
    }

    private fun showList() {
        binding.appUpgradeMgrContentContainer.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE
    }

    private fun showEmpty() {
        binding.appUpgradeMgrContentContainer.visibility = View.GONE
        binding.emptyContainer.visibility = View.VISIBLE
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }
}
