/*
 * A fixed-size tile showing an app's icon and name, with a download control that mirrors that
 * app's download progress. bind stores the AppInfo together with the report tag and card flag,
 * which are later passed on by both click paths. Tapping the tile reports a click and opens
 * AppDetailActivity, and tapping the download view sends a report through ReportDispatcher. While
 * the tile is attached, it is registered with DeliveryManager for the bound package name. Its
 * DownloadCallback methods turn each event into an integer state on downloadView.
 */
package com.callerix.phone.assistant.uipages.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ThrottledClickListener
import app.detail.request.DetailRepository
import app.feed.model.AppInfo
import app.image.loadResourceImage
import app.report.dispatch.ReportDispatcher
import app.store.data.StoreDataManager
import app.ui.binding.MicroAppItemBinding
import app.util.dimen.DimensionUtils
import app.util.ui.ScreenUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import delivery.callback.VioletDeliveryManager as DeliveryManager
import e.m.a.a.f.download.DownloadCallback
import java.io.File

class MicroAppItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DownloadCallback {
    private val binding = MicroAppItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This stays null until the first non-null bind, and the click paths use it as it is.
     */
    private var entity: AppInfo? = null
    private var report = ""
    private var isCard = false

    init {
        binding.downloadView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                startDownload()
            }
        })

        setOnClickListener {
            handleAction()
        }
    }

    override fun onSuccess(downloadFile: File) {
        binding.downloadView.setProgressState(3)
    }

    override fun onProgress(downloadSize: Long, totalSize: Long) {
        // A totalSize of zero or less is skipped, which avoids dividing by zero. Example: 512 of
        // 2048 bytes sets a progress of 0.25.
        if (totalSize > 0) {
            binding.downloadView.setProgress(downloadSize.toFloat() / totalSize)
        }
    }

    override fun onStart() {
        binding.downloadView.setProgressState(1)
    }

    override fun onStop() {
        binding.downloadView.setProgressState(2)
    }

    override fun onQueued() {
        binding.downloadView.setProgressState(0)
    }

    override fun onFinish() {
        binding.downloadView.setProgressState(-1)
    }

    override fun onError(errorMessage: String?) {
        binding.downloadView.setProgressState(4)
    }

    private fun startDownload() {
        ReportDispatcher.sendReport(context, entity, report, false, isCard)
    }

    private fun updateEntity(oldEntity: AppInfo?, newEntity: AppInfo?) {
        // The listener is re-registered only when there was a previous entity and its package
        // differs from the new one. A first bind does not register; onAttachedToWindow does that.
        if (oldEntity != null && oldEntity.appPackageName != newEntity?.appPackageName) {
            observeAppStatus(newEntity?.appPackageName)
        }
    }

    private fun handleAction() {
        entity?.also {
            if (isCard) {
                StoreDataManager.reportCardClick(mutableListOf(it), report, false, 200)
            } else {
                StoreDataManager.reportClick(mutableListOf(it), report, false, 200)
            }
        }
        // These run even when entity is null, and then pass null as the package name.
        DetailRepository.cacheDetail(entity?.appPackageName, entity)
        AppDetailActivity.startActivity(context, entity?.appPackageName, report, isCard)
    }

    private fun bindProgressState(newEntity: AppInfo) {
        binding.downloadView.refreshState(newEntity.appPackageName)
    }

    @SuppressLint("SetTextI18n")
    fun bind(newEntity: AppInfo?, index: Int, report: String, isCard: Boolean) {
        // A null entity leaves the earlier icon, title, report and listener as they were.
        if (newEntity == null) return
        this.report = report
        this.isCard = isCard
        newEntity.apply {
            binding.iconView.loadResourceImage(DimensionUtils.intToDpPx(12).toInt(), appIconUrl, R.mipmap.icon_app_soft_logo_placeholder)
            binding.titleView.text = appName

            // This must run before entity is reassigned, because it compares the old entity with
            // the new one.
            updateEntity(entity, newEntity)
            entity = newEntity
            bindProgressState(newEntity)
        }
    }

    private fun observeAppStatus(target: String?) {
        // This view's earlier registration is cleared before one is added for target, so after a
        // rebind it follows only the new package.
        DeliveryManager.removeListener(this)
        DeliveryManager.addListener(target, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers on every attach, so a recycled tile picks up its current package again.
        observeAppStatus(entity?.appPackageName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DeliveryManager.removeListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes ignore the parent's specs: the width is the screen height divided by 4.5 (for
        // example, 2340 gives 520), and the height is intToDpPx(110).
        val itemWidth = MeasureSpec.makeMeasureSpec((ScreenUtils.getScreenHeight() / 4.5F).toInt(), MeasureSpec.EXACTLY)
        val itemHeight = MeasureSpec.makeMeasureSpec(DimensionUtils.intToDpPx(110).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(itemWidth, itemHeight)
    }
}
