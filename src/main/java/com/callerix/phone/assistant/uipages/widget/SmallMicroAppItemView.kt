/*
 * Shows one app as a compact tile with icon and name, whose width is a fixed share of the screen
 * height. It works like the single-app row. bind stores the entity, and a tap on the tile reports
 * the click and opens the detail screen. A tap on the download view goes through ReportDispatcher,
 * and DeliveryManager feeds download callbacks for the bound package between attach and detach.
 */
package com.callerix.phone.assistant.uipages.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ThrottledClickListener
import app.feed.model.AppInfo
import app.image.loadResourceImage
import app.report.dispatch.ReportDispatcher
import app.ui.binding.SmallMicroAppItemBinding
import app.util.dimen.DimensionUtils
import app.util.ui.ScreenUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import delivery.callback.VioletDeliveryManager as DeliveryManager
import e.m.a.a.f.download.DownloadCallback
import app.detail.request.DetailRepository
import app.store.data.StoreDataManager
import java.io.File

class SmallMicroAppItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), DownloadCallback {

    private val binding: SmallMicroAppItemBinding = SmallMicroAppItemBinding.inflate(LayoutInflater.from(context), this)
    private var entity: AppInfo? = null
    private var report: String = ""
    private var isCard: Boolean = false

    init {
        binding.viewSmallMicroAppDownloadView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                startDownloadOrOpen()
            }
        })
        setOnClickListener {
            openDetail()
        }
    }

    private fun startDownloadOrOpen() {
        ReportDispatcher.sendReport(context, entity, report, false, isCard)
    }

    private fun rebindPackage(oldEntity: AppInfo?, newEntity: AppInfo?) {
        // Re-registers only when a package was bound before and it changed; the first registration
        // happens in onAttachedToWindow, using entity.
        if (oldEntity != null && oldEntity.appPackageName != newEntity?.appPackageName) {
            registerListener(newEntity?.appPackageName)
        }
    }

    private fun openDetail() {
        // With no entity bound, no click is reported, but the cache and launch still run with a
        // null package name.
        entity?.let {
            if (isCard) {
                StoreDataManager.reportCardClick(mutableListOf(it), report, false, 200)
            } else {
                StoreDataManager.reportClick(mutableListOf(it), report, false, 200)
            }
        }
        DetailRepository.cacheDetail(entity?.appPackageName, entity)
        AppDetailActivity.startActivity(context, entity?.appPackageName, report, isCard)
    }

    private fun bindProgress(newEntity: AppInfo) {
        binding.viewSmallMicroAppDownloadView.refreshState(newEntity.appPackageName)
    }

    @SuppressLint("SetTextI18n")
    fun bind(entity: AppInfo?, position: Int, report: String, isCard: Boolean) {
        if (entity == null) {
            return
        }
        this.report = report
        this.isCard = isCard
        binding.viewSmallMicroAppIconView.loadResourceImage(DimensionUtils.intToDpPx(12).toInt(), entity.appIconUrl, R.mipmap.icon_app_soft_logo_placeholder)
        binding.titleView.text = entity.appName
        // Runs before the field is replaced, so it can compare the previous package with the new
        // one.
        rebindPackage(this.entity, entity)
        this.entity = entity
        // Resets the download view to the new package's state, so a recycled tile does not keep
        // the old progress.
        bindProgress(entity)
    }

    private fun registerListener(packageName: String?) {
        // Drops the earlier registration before adding this view for the given package.
        DeliveryManager.removeListener(this)
        DeliveryManager.addListener(packageName, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListener(entity?.appPackageName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DeliveryManager.removeListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is forced to the screen height divided by 5.1, truncated; e.g. a screen 2040px
        // high gives exactly 400px. Height keeps the parent's spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec((ScreenUtils.getScreenHeight() / 5.1f).toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    override fun onStart() {
        binding.viewSmallMicroAppDownloadView.setProgressState(1)
    }

    override fun onProgress(downloadSize: Long, totalSize: Long) {
        // A total of zero or less is skipped, so no division by zero occurs; progress is a
        // fraction, such as 0.25 for 25 of 100.
        if (totalSize > 0) {
            binding.viewSmallMicroAppDownloadView.setProgress(downloadSize / totalSize.toFloat())
        }
    }

    override fun onStop() {
        binding.viewSmallMicroAppDownloadView.setProgressState(2)
    }

    override fun onSuccess(downloadFile: File) {
        binding.viewSmallMicroAppDownloadView.setProgressState(3)
    }

    override fun onError(errorMessage: String?) {
        binding.viewSmallMicroAppDownloadView.setProgressState(4)
    }

    override fun onQueued() {
        binding.viewSmallMicroAppDownloadView.setProgressState(0)
    }

    override fun onFinish() {
        binding.viewSmallMicroAppDownloadView.setProgressState(-1)
    }
}
