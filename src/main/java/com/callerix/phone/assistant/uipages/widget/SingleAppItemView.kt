/*
 * Shows one app as a fixed-height row with icon, name, memo, download and size text, an optional
 * rank badge and a download progress view. bind fills the row. Tapping the row reports the click
 * and opens the detail screen, while tapping the download area goes through ReportDispatcher. As a
 * DownloadCallback, it listens through DeliveryManager for the bound package from attach to
 * detach, and each callback sets its own progress state on the download view.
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
import app.ui.binding.SingleAppItemBinding
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import delivery.callback.VioletDeliveryManager as DeliveryManager
import e.m.a.a.f.download.DownloadCallback
import java.io.File

class SingleAppItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), DownloadCallback {

    private val binding: SingleAppItemBinding = SingleAppItemBinding.inflate(LayoutInflater.from(context), this)
    private var appInfo: AppInfo? = null
    private var report: String = ""
    private var isCard: Boolean = false
    private var showListNumber = false

    init {
        setBackgroundResource(R.drawable.app_common_item_view_bg)
        binding.numberImageView.visibility = View.GONE
        binding.numberTextView.visibility = View.GONE
        binding.downloadContainer.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                startDownloadOrOpen()
            }
        })
        setOnClickListener {
            openDetail()
        }
    }

    /**
     * All handling of the download tap happens in ReportDispatcher; this only passes the bound
     * entity, report and card flag.
     */
    private fun startDownloadOrOpen() {
        ReportDispatcher.sendReport(context, appInfo, report, false, isCard)
    }

    private fun rebindPackage(oldEntity: AppInfo?, newEntity: AppInfo?) {
        // Re-registers only when a previous entity existed and the package changed. For the first
        // bind, registration is left to onAttachedToWindow, which reads appInfo.
        if (oldEntity != null && oldEntity.appPackageName != newEntity?.appPackageName) {
            registerListener(newEntity?.appPackageName)
        }
    }

    private fun openDetail() {
        // The click is reported only when an entity is bound, as a card click or a normal one
        // depending on isCard; the cache and launch below run either way.
        appInfo?.let {
            if (isCard) {
                StoreDataManager.reportCardClick(mutableListOf(it), report, false, 200)
            } else {
                StoreDataManager.reportClick(mutableListOf(it), report, false, 200)
            }
        }
        DetailRepository.cacheDetail(appInfo?.appPackageName, appInfo)
        AppDetailActivity.startActivity(context, appInfo?.appPackageName, report, isCard)
    }

    private fun bindProgress(newEntity: AppInfo) {
        binding.viewSingleAppDownloadView.refreshState(newEntity.appPackageName)
    }

    /**
     * Badges show 1-based ranks. Ranks 1 to 3 show an image and higher ranks show the number as
     * text, e.g. position 4 shows "5". INVISIBLE keeps the unused badge's space, while GONE drops
     * both badges when numbering is off.
     */
    private fun updateRankBadge(number: Int) {
        if (showListNumber) {
            if (number <= 3) {
                binding.numberTextView.visibility = View.INVISIBLE
                binding.numberImageView.visibility = View.VISIBLE
                val res = when (number) {
                    1 -> R.mipmap.app_list_number_1
                    2 -> R.mipmap.app_list_number_2
                    else -> R.mipmap.app_list_number_3
                }
                binding.numberImageView.setImageResource(res)
            } else {
                binding.numberTextView.visibility = View.VISIBLE
                binding.numberImageView.visibility = View.INVISIBLE
                binding.numberTextView.text = number.toString()
            }
        } else {
            binding.numberImageView.visibility = View.GONE
            binding.numberTextView.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(entity: AppInfo?, position: Int, report: String, isCard: Boolean = false) {
        if (entity == null) {
            return
        }
        this.report = report
        this.isCard = isCard
        // The badge depends on showListNumber, so setShowListNumber has to be called before bind
        // to take effect.
        updateRankBadge(position + 1)
        binding.viewSingleAppIconView.loadResourceImage(DimensionUtils.intToDpPx(12).toInt(), entity.appIconUrl, R.mipmap.icon_app_soft_logo_placeholder)
        binding.titleView.text = entity.appName
        binding.descView.text = entity.appMemo
        binding.moreView.text = entity.apkDownloadDesc + "    " + entity.apkFileSizeDesc
        // Called before appInfo is replaced, so the old and new packages can be compared.
        rebindPackage(this.appInfo, entity)
        this.appInfo = entity
        // Refreshing from the package name keeps a recycled row from showing the previous app's
        // progress.
        bindProgress(entity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListener(appInfo?.appPackageName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DeliveryManager.removeListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always exactly 76dp, whatever the parent asks; width follows the parent's
        // spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DimensionUtils.intToDpPx(76).toInt(), MeasureSpec.EXACTLY))
    }

    private fun registerListener(packageName: String?) {
        // Drops this view's existing registration before adding one for the new package, so the
        // same view is not added twice.
        DeliveryManager.removeListener(this)
        DeliveryManager.addListener(packageName, this)
    }

    fun setShowListNumber(show: Boolean) {
        showListNumber = show
    }

    override fun onStart() {
        binding.viewSingleAppDownloadView.setProgressState(1)
    }

    override fun onProgress(downloadSize: Long, totalSize: Long) {
        // Skips totals of zero or less to avoid dividing by zero. Otherwise the ratio is a float,
        // e.g. 25 of 100 bytes gives 0.25.
        if (totalSize > 0) {
            binding.viewSingleAppDownloadView.setProgress(downloadSize / totalSize.toFloat())
        }
    }

    override fun onStop() {
        binding.viewSingleAppDownloadView.setProgressState(2)
    }

    override fun onSuccess(downloadFile: File) {
        binding.viewSingleAppDownloadView.setProgressState(3)
    }

    override fun onError(errorMessage: String?) {
        binding.viewSingleAppDownloadView.setProgressState(4)
    }

    override fun onQueued() {
        binding.viewSingleAppDownloadView.setProgressState(0)
    }

    override fun onFinish() {
        binding.viewSingleAppDownloadView.setProgressState(-1)
    }
}
