/*
 * Renders one banner page: an image, a title, an optional app icon and a download-state widget for
 * a BannerItem. It implements DownloadCallback and translates download events into state codes on
 * that widget. Its listener registration with DeliveryManager is keyed by the banner's
 * showFeature. It registers when the view is attached and again when it is rebound to a banner
 * with a different showFeature, and it unregisters when the view is detached. Tapping the whole
 * view logs a statistic and navigates; tapping the download area sends a report.
 */
package com.callerix.phone.assistant.uipages.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.changliu8.gamestore.R
import app.click.ThrottledClickListener
import app.feed.model.AppInfo
import app.feed.model.BannerItem
import app.image.loadResourceImage
import app.report.dispatch.ReportDispatcher
import app.stat.StatisticManager
import app.ui.binding.LoopBannerItemViewBinding
import app.util.dimen.DimensionUtils
import delivery.callback.VioletDeliveryManager as DeliveryManager
import e.m.a.a.f.download.DownloadCallback
import java.io.File
import java.util.HashMap

class LoopBannerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DownloadCallback {

    /**
     * Holds the previously bound banner. bind compares it with the new one before overwriting it.
     */
    private var bannerEntity: BannerItem? = null
    private val binding = LoopBannerItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var appEntity: AppInfo? = null
    private var report = ""
    private var isCard = false

    init {
        // The download area has its own throttled listener, so taps there do not fall through to
        // the whole-view click set below.
        binding.downloadContainer.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                launchApp()
            }
        })
        setOnClickListener {
            reportBannerClick(bannerEntity)
        }
    }

    private fun launchApp() {
        // appEntity, report and isCard come from the last bind. Before any bind they are null,
        // empty and false.
        ReportDispatcher.sendReport(
            context,
            appEntity,
            report,
            false,
            isCard
        )
    }

    /**
     * 上报轮播图点击事件
     */
    private fun reportBannerClick(data: BannerItem?) {
        data?.let {
            val map: MutableMap<String, String> = HashMap()
            // Example: showType 2 with showFeature "x" gives "2_x". A null showFeature gives "2_".
            map["banner"] = it.showType.toString() + "_" + (it.showFeature ?: "")
            StatisticManager.logEvent("banner_scroll", map, "banner")
        }
        // Navigation also happens only for a non-null banner, after the event has been logged.
        data?.navigate(context)
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: BannerItem?, position: Int, report: String, isCard: Boolean) {
        // A null banner leaves the view showing its previous content and keeps its listener
        // registration.
        if (data == null) {
            return
        }
        this.report = report
        this.isCard = isCard
        val appEntity: AppInfo? = data.appEntity
        this.appEntity = appEntity

        // The download widget is visible only when the banner is downloadable and has a non-empty
        // APK URL. INVISIBLE keeps its space in the layout.
        binding.viewLoopItemDownloadView.visibility =
            if (data.isDownloadable()) {
                // 可下载
                if (appEntity?.apkDownloadUrl.isNullOrEmpty()) {
                    INVISIBLE
                } else {
                    VISIBLE
                }
            } else {
                INVISIBLE
            }

        if (!appEntity?.appIconUrl.isNullOrEmpty()) {
            binding.viewLoopItemIconView.visibility = View.VISIBLE
            binding.viewLoopItemIconView.loadResourceImage(
                DimensionUtils.intToDpPx(4).toInt(),
                appEntity?.appIconUrl,
                R.mipmap.icon_app_soft_logo_placeholder
            )
        } else {
            binding.viewLoopItemIconView.visibility = View.INVISIBLE
        }
        binding.titleView.text = data.title ?: ""

        binding.viewLoopItemImageView.loadResourceImage(
            DimensionUtils.intToDpPx(16).toInt(),
            data.imageUrl,
            R.drawable.app_common_default_imageview_bg
        )

        // This must run before bannerEntity is overwritten, because it compares the old banner
        // with the new one.
        onDataChanged(bannerEntity, data)

        bannerEntity = data

        bindPackageState(appEntity)
    }

    private fun onDataChanged(oldData: BannerItem?, newData: BannerItem?) {
        // On the first bind the old banner is null, so nothing registers here; onAttachedToWindow
        // does it instead. Later binds re-register only when showFeature changes.
        if (oldData != null && oldData.showFeature != newData?.showFeature) {
            watchPackage(newData?.showFeature)
        }
    }

    private fun bindPackageState(appEntity: AppInfo?) {
        binding.viewLoopItemDownloadView.refreshState(appEntity?.appPackageName)
    }

    private fun watchPackage(packageName: String?) {
        val delivery = DeliveryManager
        // Removal comes first, so the registration for the previous key is dropped before the new
        // one is added.
        delivery.removeListener(this)
        delivery.addListener(packageName, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before any bind this registers with a null key.
        watchPackage(bannerEntity?.showFeature)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops download callbacks from reaching an off-screen view.
        DeliveryManager.removeListener(this)
    }

    /**
     * Each download callback sets one fixed state code on the download view. What each code looks
     * like is decided by that view.
     */
    override fun onStart() {
        binding.viewLoopItemDownloadView.setProgressState(1)
    }

    override fun onProgress(downloadSize: Long, totalSize: Long) {
        // An unknown or zero total is skipped to avoid dividing by zero. Example: 25 of 100 bytes
        // gives 0.25.
        if (totalSize > 0) {
            binding.viewLoopItemDownloadView.setProgress(downloadSize.toFloat() / totalSize)
        }
    }

    override fun onSuccess(downloadFile: File) {
        binding.viewLoopItemDownloadView.setProgressState(3)
    }

    override fun onFinish() {
        binding.viewLoopItemDownloadView.setProgressState(0)
    }

    override fun onError(errorMessage: String?) {
        binding.viewLoopItemDownloadView.setProgressState(4)
    }

    override fun onStop() {
        binding.viewLoopItemDownloadView.setProgressState(2)
    }

    override fun onQueued() {
        binding.viewLoopItemDownloadView.setProgressState(-1)
    }
}
