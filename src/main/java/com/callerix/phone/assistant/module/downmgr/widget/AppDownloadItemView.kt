/*
 * Draws one download row: icon, title, size and version, an action button whose text and colours
 * follow the task's status, and, while downloading or paused, a progress bar with size and percent
 * text. bind fills the fixed fields and calls bindStatus, and updateState is the single place that
 * styles the row for a status code. While attached, the view registers itself with DeliveryManager
 * as the DownloadCallback for the bound package, so download events redraw it without the list
 * rebinding. A button click runs performAction, which pauses, starts, launches or installs
 * depending on status, and then notifies the StateChangedListener.
 */
package com.callerix.phone.assistant.module.downmgr.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ThrottledClickListener
import app.image.loadResourceImage
import app.util.ui.IntentUtils
import app.util.InstallPermissionHelper
import app.ui.binding.ItemAppDownloadBinding
import e.m.a.a.f.download.DownloadCallback
import e.m.a.a.f.download.DownloadManager2
import app.download.entity.DownloadTask
import delivery.callback.VioletDeliveryManager as DeliveryManager
import app.installed.InstalledAppManager
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R
import java.io.File
import java.text.DecimalFormat

class AppDownloadItemView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ConstraintLayout(
            context,
            attrs,
        ),
        DownloadCallback {
        // The inflate call is given this view as parent, so the layout's views become children of
        // this ConstraintLayout.
        private val binding = ItemAppDownloadBinding.inflate(LayoutInflater.from(context), this)
        // The task on screen. It is assigned at the end of bind and read by the click handlers,
        // the attach hook, onFinish, onStart and onStop.
        private var entity: DownloadTask? = null

        private var stateListener: StateChangedListener? = null

        // "#.#" keeps at most one decimal and drops a trailing zero, so 1.5 prints as "1.5" and
        // 5.0 as "5".
        private val sizeFormat = DecimalFormat("#.#")
        // The percent pattern multiplies by 100 first, so 0.256 prints as "25.6%".
        private val percentFormat = DecimalFormat("#.#%")
        // Both thresholds are Int; 1024^3 = 1,073,741,824 still fits, and they widen when compared
        // with or divided into Long and Float sizes.
        private val gigabyte = 1024 * 1024 * 1024
        private val megabyte = 1024 * 1024

        init {
            binding.viewAppDownloadItemDownloadView.setOnClickListener(
                object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        performAction()
                        // The listener is called 50 ms later, after performAction has sent its
                        // command and redrawn the row.
                        postDelayed({
                            stateListener?.onPrimaryClick()
                        }, 50)
                    }
                },
            )
            // Adds 15 units of vertical padding, converted by DimensionUtils.intToDpPx, above and
            // below each row.
            setPadding(0, DimensionUtils.intToDpPx(15).toInt(), 0, DimensionUtils.intToDpPx(15).toInt())
            binding.viewAppDownloadItemDeleteView.setOnClickListener(
                object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        // Hands the listener the bound task, which is still null if the row has
                        // never been bound.
                        stateListener?.onSecondaryClick(entity)
                    }
                },
            )
        }

        // Implemented by the screen that owns the list: onPrimaryClick follows every action-button
        // click, and onSecondaryClick receives the task whose delete button was pressed.
        interface StateChangedListener {
            fun onPrimaryClick()

            fun onSecondaryClick(entity: DownloadTask?)
        }

        fun setOnStateChangedListener(listener: StateChangedListener?) {
            stateListener = listener
        }

        // Chooses the action from the task's status flags. A queued or running task is paused, a
        // stopped or failed one is started, and a completed one is opened, installed or downloaded
        // again. Nothing happens before bind.
        private fun performAction() {
            entity?.let {
                when {
                    it.isQueuedOrRunning -> {
                        DownloadManager2.pauseTask(it.packageName)
                    }

                    it.isStoppedOrFailed -> {
                        DownloadManager2.showTipsOrStart(context, it)
                    }

                    it.isCompleted -> {
                        // The app counts as ready to open only if the package is installed and no
                        // upgrade is available; otherwise the downloaded APK is needed.
                        if (InstalledAppManager.isPackageInstalled(it.packageName) && !InstalledAppManager.isUpgradeAvailable(
                                it.packageName,
                            )
                        ) {
                            IntentUtils.launchApp(context, it.packageName)
                        } else {
                            val file = it.file
                            if (file != null && file.exists()) {
                                InstallPermissionHelper.installApk(file)
                            } else {
                                // The APK is gone, so progress is cleared before starting again,
                                // making the retry begin from zero.
                                it.resetProgress()
                                DownloadManager2.showTipsOrStart(context, it)
                            }
                        }
                    }
                }
                // Redraws right away from the task's current fields; the download callbacks redraw
                // again as events arrive.
                bindStatus(it)
            }
        }

        // Re-registers only when an earlier task was bound under a different package. On the first
        // bind oldEntity is null, and registration is left to onAttachedToWindow, which reads the
        // entity that bind has stored by then.
        private fun onEntityChanged(
            oldEntity: DownloadTask?,
            newEntity: DownloadTask?,
        ) {
            if (oldEntity != null && oldEntity.packageName != newEntity?.packageName) {
                registerObserver(newEntity?.packageName)
            }
        }

        // Picks GB from 1024^3 bytes upward, else MB. For example, 1,610,612,736 gives "1.5GB",
        // 5,242,880 gives "5MB" and 0 gives "0MB".
        private fun formatSize(size: Long): String {
            return if (size >= gigabyte) {
                "${sizeFormat.format(size.toFloat() / gigabyte)}GB"
            } else {
                "${sizeFormat.format(size.toFloat() / megabyte)}MB"
            }
        }

        // Maps a task to an updateState call. Status 0 with a positive currentSize skips the
        // waiting branch but reaches the else branch, which passes 0 through, so it is drawn the
        // same way.
        private fun bindStatus(newEntity: DownloadTask) {
            when {
                newEntity.status == 1 -> {
                    updateState(
                        1,
                        newEntity.currentSize,
                        newEntity.totalSize,
                    )
                }

                // 等待中
                newEntity.status == 0 && newEntity.currentSize <= 0 -> {
                    updateState(
                        0,
                        newEntity.currentSize,
                        newEntity.totalSize,
                    )
                }

                // 安装/打开
                newEntity.status == 3 -> {
                    // A completed task shows one of three buttons. If the app is installed and
                    // current, it shows "open" in the outlined default style with no status. If
                    // the file is present, it shows the filled install style. If the file is
                    // missing, it shows "download" in the outlined default style.
                    if (InstalledAppManager.isPackageInstalled(
                            newEntity.packageName,
                        ) && !InstalledAppManager.isUpgradeAvailable(newEntity.packageName)
                    ) {
                        updateState(doneDesc = "打开")
                    } else {
                        val file = newEntity.file
                        if (file != null && file.exists()) {
                            updateState(
                                3,
                                newEntity.currentSize,
                                newEntity.totalSize,
                            )
                        } else {
                            updateState(doneDesc = "下载")
                        }
                    }
                }

                else -> {
                    // Covers status 2, status 4 and any other code; updateState's own when picks
                    // the style.
                    updateState(newEntity.status, newEntity.currentSize, newEntity.totalSize)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            entity: DownloadTask?,
            position: Int,
        ) {
            // A null task returns early, so the row keeps whatever it showed before.
            if (entity == null) {
                return
            }
            binding.viewAppDownloadItemIconView.loadResourceImage(
                DimensionUtils.intToDpPx(12).toInt(),
                entity.iconUrl,
                R.mipmap.icon_app_soft_logo_placeholder,
            )
            binding.viewAppDownloadItemTitleView.text = entity.title
            binding.viewAppDownloadItemSizeDescView.text = formatSize(entity.totalSize)
            binding.viewAppDownloadItemVersionView.text = "V${entity.versionName}"

            // 保存监听
            onEntityChanged(this.entity, entity)
            // 下载状态
            bindStatus(entity)
            // Stored only after onEntityChanged has compared the previous task with the new one.
            this.entity = entity
        }

        // Removes this view's current registration before adding it under packageName, so a reused
        // row is re-pointed to its new package.
        private fun registerObserver(packageName: String?) {
            DeliveryManager.removeListener(this)
            DeliveryManager.addListener(packageName, this)
        }

        // 状态: 0 等待中, 1 下载中, 2 已暂停, 3 已完成, 4 失败
        @SuppressLint("SetTextI18n")
        private fun updateState(
            status: Int = -1,
            curSize: Long = 0,
            totalSize: Long = 0,
            doneDesc: String? = null,
        ) {
            // Status -1, the default, falls to the else branch, which shows doneDesc as the button
            // text in the outlined style.
            when (status) {
                0 -> {
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.VISIBLE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.GONE
                    binding.viewAppDownloadItemDownloadView.text = "等待中"
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.parseColor("#CCE5FF"))
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.parseColor("#007DFF"))
                }

                // Download progress: 26,214,400 of 104,857,600 bytes gives a ratio of 0.25, so the
                // bar is at 25 and the texts read "25MB/100MB" and "25%". A totalSize of 0 gives a
                // ratio of 0.
                1 -> {
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.GONE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.VISIBLE
                    val percent = if (totalSize > 0) curSize.toFloat() / totalSize else 0.0f
                    binding.viewAppDownloadItemProgressView.progress = (percent * 100).toInt()
                    binding.viewAppDownloadItemDescView.text = "${formatSize(curSize)}/${formatSize(totalSize)}"
                    binding.viewAppDownloadItemPercentDescView.text = percentFormat.format(percent)
                    binding.viewAppDownloadItemDownloadView.text = "暂停"
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.parseColor("#CCE5FF"))
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.parseColor("#007DFF"))
                }

                2 -> {
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.GONE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.VISIBLE
                    val percent = if (totalSize > 0) curSize.toFloat() / totalSize else 0.0f
                    // The animated setProgress overload exists only from API 24 (N); older
                    // versions set the value directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.viewAppDownloadItemProgressView.setProgress((percent * 100).toInt(), true)
                    } else {
                        binding.viewAppDownloadItemProgressView.progress = (percent * 100).toInt()
                    }
                    binding.viewAppDownloadItemDescView.text = "${formatSize(curSize)}/${formatSize(totalSize)}"
                    binding.viewAppDownloadItemPercentDescView.text = "已暂停"
                    binding.viewAppDownloadItemDownloadView.text = "继续"
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.parseColor("#CCE5FF"))
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.parseColor("#007DFF"))
                }

                3 -> {
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.VISIBLE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.GONE
                    // Without doneDesc, the filled button reads "install".
                    binding.viewAppDownloadItemDownloadView.text = doneDesc ?: "安装"
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.parseColor("#007DFF"))
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.WHITE)
                }

                4 -> {
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.VISIBLE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.GONE
                    binding.viewAppDownloadItemDownloadView.text = "重试"
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.parseColor("#F9CACA"))
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.parseColor("#F24747"))
                }

                else -> {
                    // Same layout as the waiting state, but the text is whatever doneDesc holds,
                    // which may be null.
                    binding.viewAppDownloadItemNotDingContainer.visibility = View.VISIBLE
                    binding.viewAppDownloadItemIsDingContainer.visibility = View.GONE
                    binding.viewAppDownloadItemDownloadView.text = doneDesc
                    binding.viewAppDownloadItemDownloadView.setBackgroundColor(Color.TRANSPARENT)
                    binding.viewAppDownloadItemDownloadView.setStrokeColor(Color.parseColor("#CCE5FF"))
                    binding.viewAppDownloadItemDownloadView.setTextColor(Color.parseColor("#007DFF"))
                }
            }
        }

        // Registration follows the window: it is added here for the bound package and removed on
        // detach, so detached rows receive no events.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            registerObserver(entity?.packageName)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            DeliveryManager.removeListener(this)
        }

        // Switches to the retry style; the error message is not shown.
        override fun onError(errorMessage: String?) {
            updateState(4)
        }

        override fun onFinish() {
            // Prefers the task DownloadManager2 holds for the package over the bound one, whose
            // fields may be out of date, so completed and installed checks use current data.
            entity?.let { bindStatus(DownloadManager2.getTask(it.packageName) ?: it) }
        }

        override fun onProgress(
            downloadSize: Long,
            totalSize: Long,
        ) {
            // Sizes come with the event, so the bar follows progress without reading the task.
            updateState(1, downloadSize, totalSize)
        }

        // This event carries no sizes, so they are read from DownloadManager2; a missing task
        // draws 0 of 0 with the bar at 0.
        override fun onStart() {
            val task = DownloadManager2.getTask(entity?.packageName)
            updateState(1, task?.currentSize ?: 0, task?.totalSize ?: 0)
        }

        // Draws the paused style with sizes read from DownloadManager2, falling back to 0 as in
        // onStart.
        override fun onStop() {
            val task = DownloadManager2.getTask(entity?.packageName)
            updateState(2, task?.currentSize ?: 0, task?.totalSize ?: 0)
        }

        override fun onQueued() {
            // Waiting style, with the progress container hidden.
            updateState(0)
        }

        override fun onSuccess(downloadFile: File) {
            // Draws the install style without checking the file or installed state; a later
            // bindStatus, for example from onFinish, may change it to "open" or "download".
            updateState(3)
        }
    }
