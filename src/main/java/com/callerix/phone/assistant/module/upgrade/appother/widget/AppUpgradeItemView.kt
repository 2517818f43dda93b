/*
 * Shows one app's upgrade row and drives its download through a single action button. bind fills
 * in the icon, name, size and version, then refreshState reads the DownloadManager2 task and the
 * install state to choose a button state, which applyState draws. The view is a DownloadCallback
 * registered with VioletDeliveryManager for the bound package, so it redraws on queue, start,
 * progress, stop, success and error events, and onFinish works the state out again from the task.
 * A click runs performAction, which starts, pauses, resumes, installs or launches depending on the
 * task, and then notifies the StateChangedListener.
 */
package com.callerix.phone.assistant.module.upgrade.appother.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.changliu8.gamestore.R
import app.ui.binding.AppUpgradeItemBinding
import e.m.a.a.f.download.DownloadCallback
import e.m.a.a.f.download.DownloadManager2
import delivery.callback.VioletDeliveryManager
import app.download.entity.DownloadTask
import app.installed.InstalledAppManager
import app.update.model.AppUpdateInfo
import app.util.InstallPermissionHelper
import app.click.ThrottledClickListener
import app.image.loadResourceImage
import app.util.ui.IntentUtils
import app.util.dimen.DimensionUtils
import java.io.File
import java.text.DecimalFormat

internal class AppUpgradeItemView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DownloadCallback {

    private val binding = AppUpgradeItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the entry currently shown, and it stays null until the first non-null bind.
     * performAction, the download callbacks and observer registration all read its packageName, so
     * with no entry they look up a null package.
     */
    private var entity: AppUpdateInfo? = null
    private var listener: StateChangedListener? = null
    /**
     * sizeFormat keeps at most one decimal, so 1.5 or 20. percentFormat multiplies by 100, so
     * 0.1234 prints as 12.3%.
     */
    private val sizeFormat = DecimalFormat("#.#")
    private val percentFormat = DecimalFormat("#.#%")

    /**
     * These are the byte thresholds for formatSize. 1024^3 = 1073741824 still fits in an Int.
     */
    private val gigabyte = 1024 * 1024 * 1024
    private val megabyte = 1024 * 1024

    init {
        // Clicks are throttled. performAction issues its download, pause, install or launch call
        // first, and the listener is notified afterwards.
        binding.actionButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                performAction()
                listener?.onActionClick()
            }
        })
        // Adds 15dp of padding above and below the row and none at the sides.
        setPadding(0, DimensionUtils.intToDpPx(15).toInt(), 0, DimensionUtils.intToDpPx(15).toInt())
    }

    fun setOnStateChangedListener(listener: StateChangedListener?) {
        this.listener = listener
    }

    /**
     * A null entry returns at once and leaves the previous content on screen. With no newIconUrl
     * the icon comes from entity.getAppIcon(); otherwise the URL is loaded along with the
     * placeholder mipmap.
     */
    @SuppressLint("SetTextI18n")
    fun bind(entity: AppUpdateInfo?, position: Int) {
        if (entity == null) return
        if (entity.newIconUrl.isNullOrEmpty()) {
            binding.viewAppUpgradeItemIconView.setImageDrawable(entity.getAppIcon())
        } else {
            binding.viewAppUpgradeItemIconView.loadResourceImage(
                DimensionUtils.intToDpPx(12).toInt(),
                entity.newIconUrl,
                R.mipmap.icon_app_soft_logo_placeholder
            )
        }
        binding.viewAppUpgradeItemTitleView.text = entity.appName
        binding.viewAppUpgradeItemSizeDescView.text = entity.newFileSizeDesc
        binding.viewAppUpgradeItemVersionView.text = "V" + entity.appVersionName
        // This runs before this.entity is overwritten so it can compare the old and new package
        // names. On a first bind the old entry is null and nothing registers here;
        // onAttachedToWindow registers instead, using whatever this.entity holds at that time.
        rebindPackage(this.entity, entity)
        // The state is drawn from the new entry passed in, because this.entity still holds the
        // previous one at this point.
        refreshState(entity)
        this.entity = entity
    }

    override fun onStart() {
        // Sizes come from the stored task. With no task both sizes are 0, so the bar and percent
        // show 0.
        val task: DownloadTask? = DownloadManager2.getTask(entity?.packageName)
        applyState(1, task?.currentSize ?: 0, task?.totalSize ?: 0)
    }

    override fun onStop() {
        // Uses the same lookup as onStart, but draws the paused state.
        val task: DownloadTask? = DownloadManager2.getTask(entity?.packageName)
        applyState(2, task?.currentSize ?: 0, task?.totalSize ?: 0)
    }

    /**
     * Sizes come from the callback rather than the task. For example, 52428800 of 209715200 bytes
     * draws 50MB/200MB and 25%.
     */
    override fun onProgress(downloadSize: Long, totalSize: Long) {
        applyState(1, downloadSize, totalSize)
    }

    override fun onSuccess(downloadFile: File) {
        applyState(3)
    }

    override fun onError(errorMessage: String?) {
        applyState(4)
    }

    override fun onQueued() {
        applyState(0)
    }

    /**
     * Unlike the other callbacks, this works the state out again from the task and the install
     * status. A finished task can therefore show install, download or open.
     */
    override fun onFinish() {
        entity?.let { refreshState(it) }
    }

    /**
     * Decision tree for the bound package. With no task, it downloads when the app is missing or
     * upgradable and otherwise launches it. A queued or running task is paused, and a stopped or
     * failed one is restarted. A completed task installs the APK while it is still needed and the
     * file exists, downloads again when the file is gone, and launches the app when it is up to
     * date.
     */
    private fun performAction() {
        val packageName: String? = entity?.packageName
        var task: DownloadTask? = DownloadManager2.getTask(packageName)
        if (task == null) {
            val isInstalled =
                InstalledAppManager.isPackageInstalled(packageName)
            if (!isInstalled || InstalledAppManager.isUpgradeAvailable(packageName)) {
                task = DownloadManager2.createTaskFromInfo(entity)
                DownloadManager2.startDownload(context, task)
            } else {
                IntentUtils.launchApp(context, packageName)
            }
        } else if (task.isQueuedOrRunning) {
            DownloadManager2.pauseTask(packageName)
            // The row is redrawn from the task's status and sizes as read right after pauseTask
            // returns, without waiting for onStop.
            applyState(task.status, task.currentSize, task.totalSize)
        } else if (task.isStoppedOrFailed) {
            DownloadManager2.startDownload(context, task)
        } else if (task.isCompleted) {
            val isInstalled =
                InstalledAppManager.isPackageInstalled(packageName)
            if (!isInstalled || InstalledAppManager.isUpgradeAvailable(packageName)) {
                val apkFile = task.file
                if (apkFile != null && apkFile.exists()) {
                    InstallPermissionHelper.installApk(apkFile)
                    applyState(task.status, task.currentSize, task.totalSize)
                } else {
                    // A completed task whose APK file is missing has its progress reset, and the
                    // same task is downloaded again.
                    task.resetProgress()
                    DownloadManager2.startDownload(context, task)
                }
            } else {
                IntentUtils.launchApp(context, packageName)
            }
        }
    }

    /**
     * Called on attach and whenever bind switches package. It removes this view's listener before
     * adding it again for packageName.
     */
    private fun registerObserver(packageName: String?) {
        VioletDeliveryManager.removeListener(this)
        VioletDeliveryManager.addListener(packageName, this)
    }

    private fun rebindPackage(
        oldEntity: AppUpdateInfo?,
        newEntity: AppUpdateInfo?
    ) {
        // Only a change of package re-registers here. Rebinding the same package keeps the current
        // registration, and a first bind leaves registration to onAttachedToWindow.
        if (oldEntity != null && oldEntity.packageName != newEntity?.packageName) {
            registerObserver(newEntity?.packageName)
        }
    }

    // status: 0 waiting, 1 downloading, 2 paused, 3 downloaded, 4 failed; any other value shows doneDesc
    @SuppressLint("SetTextI18n")
    private fun applyState(status: Int = -1, curSize: Long = 0, totalSize: Long = 0, doneDesc: String? = null) {
        // -1 is the default status and falls through to else, so refreshState's label-only calls
        // land there. With no doneDesc the button text is null.
        when (status) {
            0 -> {
                binding.normalLayout.visibility = VISIBLE
                binding.progressLayout.visibility = GONE
                binding.actionButton.text = "等待中"
                binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
                binding.actionButton.setStrokeColor(Color.parseColor("#CCE5FF"))
                binding.actionButton.setTextColor(Color.parseColor("#007DFF"))
            }
            // Paused: the bar value is curSize/totalSize, and a totalSize of 0 gives 0. The bar
            // animates only on API 24 and up, where setProgress(int, boolean) exists.
            2 -> {
                binding.normalLayout.visibility = GONE
                binding.progressLayout.visibility = VISIBLE
                val progress = if (totalSize > 0) {
                    curSize / totalSize.toFloat()
                } else {
                    0F
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressBar.setProgress((100 * progress).toInt(), true)
                } else {
                    binding.progressBar.progress = (100 * progress).toInt()
                }
                binding.viewAppUpgradeItemDescView.text = "${formatSize(curSize)}/${formatSize(totalSize)}"
                binding.viewAppUpgradeItemPercentDescView.text = "已暂停"
                binding.actionButton.text = "继续"
                binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
                binding.actionButton.setStrokeColor(Color.parseColor("#CCE5FF"))
                binding.actionButton.setTextColor(Color.parseColor("#007DFF"))
            }
            1 -> {
                binding.normalLayout.visibility = GONE
                binding.progressLayout.visibility = VISIBLE
                // Example: a curSize of 50 MB against 200 MB gives 0.25, a bar of 25 and text of
                // 25%. The bar value truncates, so 0.999 shows 99.
                val progress = if (totalSize > 0) {
                    curSize / totalSize.toFloat()
                } else {
                    0F
                }
                binding.progressBar.progress = (100 * progress).toInt()
                binding.viewAppUpgradeItemDescView.text = "${formatSize(curSize)}/${formatSize(totalSize)}"
                binding.viewAppUpgradeItemPercentDescView.text = percentFormat.format(progress)
                binding.actionButton.text = "暂停"
                binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
                binding.actionButton.setStrokeColor(Color.parseColor("#CCE5FF"))
                binding.actionButton.setTextColor(Color.parseColor("#007DFF"))
            }
            3 -> {
                binding.normalLayout.visibility = VISIBLE
                binding.progressLayout.visibility = GONE
                // refreshState passes only sizes here, so the default install label is used unless
                // a doneDesc is supplied.
                binding.actionButton.text = doneDesc ?: "安装"
                binding.actionButton.setBackgroundColor(Color.parseColor("#007DFF"))
                binding.actionButton.setStrokeColor(Color.TRANSPARENT)
                binding.actionButton.setTextColor(Color.WHITE)
            }
            4 -> {
                binding.normalLayout.visibility = VISIBLE
                binding.progressLayout.visibility = GONE
                binding.actionButton.text = "重试"
                binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
                binding.actionButton.setStrokeColor(Color.parseColor("#F9CACA"))
                binding.actionButton.setTextColor(Color.parseColor("#F24747"))
            }
            else -> {
                binding.normalLayout.visibility = VISIBLE
                binding.progressLayout.visibility = GONE
                binding.actionButton.text = doneDesc
                binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
                binding.actionButton.setStrokeColor(Color.parseColor("#CCE5FF"))
                binding.actionButton.setTextColor(Color.parseColor("#007DFF"))
            }
        }
    }

    /**
     * Registers again on every attach, using whichever entry is bound at that moment.
     * onDetachedFromWindow removes this listener again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerObserver(entity?.packageName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VioletDeliveryManager.removeListener(this)
    }

    /**
     * Maps the stored task status to a drawn state. Status 2 with currentSize <= 0 is drawn as
     * waiting (0). Status 3 draws install only while the app is missing or upgradable and the APK
     * file exists; a missing file gets the download label and an up-to-date app the open label.
     * Other statuses, such as 0 or 4, pass straight through. With no task, the label depends only
     * on whether the app is installed or upgradable.
     */
    private fun refreshState(newEntity: AppUpdateInfo) {
        val task: DownloadTask? = DownloadManager2.getTask(newEntity.packageName)
        if (task != null) {
            if (1 == task.status) {
                applyState(1, task.currentSize, task.totalSize)
            } else if (2 == task.status) {
                if (task.currentSize <= 0) {
                    applyState(0, task.currentSize, task.totalSize)
                } else {
                    applyState(task.status, task.currentSize, task.totalSize)
                }
            } else if (3 == task.status) {
                val isInstalled =
                    InstalledAppManager.isPackageInstalled(newEntity.packageName)
                if (!isInstalled || InstalledAppManager.isUpgradeAvailable(newEntity.packageName)) {
                    val apkFile = task.file
                    if (apkFile != null && apkFile.exists()) {
                        applyState(3, task.currentSize, task.totalSize)
                    } else {
                        applyState(doneDesc = "下载")
                    }
                } else {
                    applyState(doneDesc = "打开")
                }
            } else {
                applyState(task.status, task.currentSize, task.totalSize)
            }
        } else {
            val isInstalled =
                InstalledAppManager.isPackageInstalled(newEntity.packageName)
            if (!isInstalled) {
                applyState(doneDesc = "下载")
            } else if (InstalledAppManager.isUpgradeAvailable(newEntity.packageName)) {
                applyState(doneDesc = "更新")
            } else {
                applyState(doneDesc = "打开")
            }
        }
    }

    /**
     * GB is used from 1073741824 bytes up and MB below that, with at most one decimal. For
     * example, 1610612736 bytes gives 1.5GB, 52428800 gives 50MB and 1572864 gives 1.5MB.
     */
    private fun formatSize(size: Long): String {
        return if (size >= gigabyte) {
            sizeFormat.format(size / gigabyte.toFloat()) + "GB"
        } else {
            sizeFormat.format(size / megabyte.toFloat()) + "MB"
        }
    }

    /**
     * Set through setOnStateChangedListener. onActionClick is called after each throttled click on
     * the action button, once performAction has run.
     */
    interface StateChangedListener {
        fun onActionClick()
    }
}
