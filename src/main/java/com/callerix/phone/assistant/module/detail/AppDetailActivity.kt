/*
 * Shows the detail page for one app package. It reads the package name, report tag and card flag
 * from the launching intent, requests the detail through DetailRepository and binds the result
 * into the header, screenshots, tags, description and recommendation list. Both download buttons
 * mirror one DownloadCallback registered with DeliveryManager under that package name, and they
 * are refreshed again whenever EventBus delivers a PackageEvent. onDeferredInit fixes the order:
 * the intent is read first so packageName is set, then the loading state is shown, then the
 * request is made, and the response switches the page to content or error.
 */
package com.callerix.phone.assistant.module.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.LibConfig
import app.bus.EventBus
import app.click.ThrottledClickListener
import app.image.loadResourceImage
import lib.common.app.base.resource.ResourceUtils
import app.util.ui.ScreenUtils.dpToPx
import app.util.ui.IntentUtils.startActivityWithExtras
import app.util.ui.IntentUtils.startIntent
import app.ui.binding.AppDetailBinding
import app.event.PackageEvent
import app.feed.model.AppDetailInfo
import app.feed.model.AppInfo
import app.detail.gallery.DetailImageAdapter
import app.detail.request.DetailRepository
import e.m.a.a.f.download.DownloadCallback
import delivery.callback.VioletDeliveryManager as DeliveryManager
import app.ui.list.AppListAdapter
import app.report.dispatch.ReportDispatcher
import app.ui.adapter.BaseListAdapter
import app.util.dimen.intToDpPx
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.image.ImagePreviewActivity
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.common.app.KiiBaseActivity
import java.io.File

class AppDetailActivity : KiiBaseActivity<AppDetailBinding>() {

    /**
     * Taken from the is_from_card extra and passed unchanged to DetailRepository and
     * ReportDispatcher; stays false for ACTION_VIEW launches.
     */
    private var fromCard = false

    /**
     * Set only in handleIntent and used as the key for the detail request, the download listener
     * and the recommendation adapter's from-page.
     */
    private var packageName: String? = null

    /**
     * Null until bindAppDetail runs, so startDownload and onRefreshEvent see null before the first
     * successful load.
     */
    private var appDetail: AppDetailInfo? = null

    /**
     * [NestedScrollView] header height.
     */
    private var headerHeight = 0

    /**
     * Empty unless the report extra was given; ACTION_VIEW launches leave it empty.
     */
    private var report: String = ""

    /**
     * The property initializer runs while the activity is constructed, so the adapter gets this
     * activity as its lifecycle owner before any view exists.
     */
    private val adapter = AppListAdapter().apply {
        this@apply.setLifecycleOwner(this@AppDetailActivity)
    }

    override fun isStatusBarDarkMode(): Boolean = true

    override fun provideStatusBarView(): View = binding.actAppDetailStatusView

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        EventBus.register(this, PackageEvent::class.java, ::onRefreshEvent)
    }

    override fun initializeViews() {
        binding.apply {
            // Back uses DebouncedClickListener, which finishes the activity on top of
            // ActivityStack.
            actAppDetailTitle.layoutCommonTitleIvBack.setOnClickListener(DebouncedClickListener())
            actAppDetailTitle.layoutCommonTitleIvSearch.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    startActivityWithExtras(this@AppDetailActivity, SearchResultActivity::class.java)
                }
            })
            // Both download buttons do the same thing, so a change to startDownload affects both.
            actAppDetailTopDownloadProgress.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    this@AppDetailActivity.startDownload()
                }
            })
            actAppDetailBottomDownloadProgress.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    this@AppDetailActivity.startDownload()
                }
            })
            // Posted so the header's height is read after it has been laid out; reading it here
            // directly would give 0.
            actAppDetailRlApkDesc.post(this@AppDetailActivity::measureHeader)
            actAppDetailTitle.layoutCommonTitleRl.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            actAppDetailTitle.layoutCommonTitleTvTitle.visibility = View.GONE
            actAppDetailScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    scrollView: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // The title is hidden at the top, shown once scrollY passes headerHeight, and
                    // left as it was in between. For example, with headerHeight 300, scrolling to
                    // 150 keeps the current state and scrolling to 301 shows it.
                    if (scrollY <= 0) {
                        binding.actAppDetailTitle.layoutCommonTitleTvTitle.visibility = View.GONE
                    } else if (scrollY < 1 || scrollY > headerHeight) {
                        binding.actAppDetailTitle.layoutCommonTitleTvTitle.visibility = View.VISIBLE
                    }
                }
            })
            // Retry reissues the same request with the stored packageName, report and fromCard;
            // the empty view stays until a callback arrives.
            actAppDetailEmptyView.setRetryButtonListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    loadAppDetail()
                }
            })
            // Rows that come without layout params get full width and wrapped height.
            actAppDetailRecyclerView.layoutManager = object : LinearLayoutManager(this@AppDetailActivity) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            actAppDetailRecyclerView.adapter = adapter
        }
    }

    override fun onDeferredInit() {
        // Must run first: it sets packageName, report and fromCard that loadAppDetail reads, and
        // it registers the download listener.
        handleIntent(getIntent())
        showLoading()
        loadAppDetail()
        addSmallVideoCard()
    }

    private fun startDownload() {
        // Passes the current appDetail, which is null before a load succeeds, together with report
        // and fromCard; the fourth argument is always true here.
        ReportDispatcher.sendReport(this, appDetail, report, true, fromCard)
    }

    override fun inflateBinding(inflater: LayoutInflater): AppDetailBinding {
        return AppDetailBinding.inflate(inflater)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A view link supplies only the packageName query parameter, so report stays empty and
        // fromCard false; any other intent supplies all three extras, whose keys match the ones
        // written by startActivity below.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.getData()
            if (uri != null) {
                packageName = uri.getQueryParameter("packageName")
            }
        } else {
            packageName = intent.getStringExtra("package_name")
            report = intent.getStringExtra("report") ?: ""
            fromCard = intent.getBooleanExtra("is_from_card", false)
        }
        bindInstallState(packageName)
    }

    @SuppressLint("SetTextI18n")
    private fun bindAppDetail(appDetailEntity: AppDetailInfo) {
        // Stored before any view is touched, so it stays set even if a later step throws.
        appDetail = appDetailEntity
        // Any Throwable from binding is swallowed and printed only in debug mode, so a failure
        // leaves the views partly bound while the content state is already shown.
        try {
            binding.actAppDetailTitle.layoutCommonTitleTvTitle.text = appDetailEntity.appName
            // The first argument is 16 dp converted to pixels; the placeholder mipmap is used for
            // the icon.
            binding.actAppDetailIvAppIcon.loadResourceImage(
                16.intToDpPx().toInt(), appDetailEntity.appIconUrl, R.mipmap.icon_app_soft_logo_placeholder
            )
            binding.actAppDetailTvAppName.text = appDetailEntity.appName
            binding.actAppDetailTvAppName.maxWidth = dpToPx(135f).toInt()
            binding.actAppDetailTvAppDownloadSizeDesc.text = appDetailEntity.apkFileSizeDesc.orEmpty()
            binding.actAppDetailTvAppDownloadCountDesc.text = appDetailEntity.apkDownloadDesc.orEmpty()
            appDetailEntity.appSecurityList.let { securityList ->
                if (securityList.isNullOrEmpty()) {
                    binding.actAppDetailAppSecLabelView.visibility = View.GONE
                } else {
                    binding.actAppDetailAppSecLabelView.visibility = View.VISIBLE
                    binding.actAppDetailAppSecLabelView.setTags(securityList)
                }
            }
            bindImages(appDetailEntity.appImageList)
            appDetailEntity.appTagList.let { tagList ->
                if (tagList.isNullOrEmpty()) {
                    binding.actAppDetailCategoryTagView.visibility = View.GONE
                } else {
                    binding.actAppDetailCategoryTagView.visibility = View.VISIBLE
                    binding.actAppDetailCategoryTagView.setTags(tagList)
                }
            }
            binding.actAppDetailAboutAppVersion.text = "版本${appDetailEntity.appVersionName}"
            appDetailEntity.appIntroduce.let {
                if (it.isNullOrEmpty()) {
                    binding.actAppDetailExpandLayout.visibility = View.GONE
                } else {
                    binding.actAppDetailExpandLayout.visibility = View.VISIBLE
                    binding.actAppDetailExpandLayout.setContent(it)
                }
            }
            appDetailEntity.recommendList.let { appList ->
                if (appList.isNullOrEmpty()) {
                    binding.actAppDetailRecyclerView.visibility = View.GONE
                } else {
                    binding.actAppDetailRecyclerView.visibility = View.VISIBLE
                    // The first recommendation's moreFeature becomes the report for every row; a
                    // null first item or a null value gives an empty string.
                    val moreFeature = appList[0]?.moreFeature ?: ""
                    adapter.setReport(moreFeature)
                    adapter.setFromPage(packageName)
                    adapter.setItems(appList)
                }
            }
            // Runs last, so both buttons take their labels and state from the freshly bound
            // entity; AppDetailInfo is passed here as an AppInfo.
            updateDownloadButton(appDetailEntity)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    private fun bindImages(imageList: MutableList<String>?) {
        // The shared field is written at bind time too, even when the list is null or empty, so it
        // reflects this page's list before any click.
        DetailRepository.pendingImageUrls = imageList
        if (imageList.isNullOrEmpty()) {
            binding.actAppDetailRvImage.visibility = View.GONE
        } else {
            binding.actAppDetailRvImage.visibility = View.VISIBLE
            // A new adapter and horizontal layout manager are created on each bind rather than
            // reusing earlier ones.
            val mAdapter = DetailImageAdapter(this, imageList)
            binding.actAppDetailRvImage.layoutManager = LinearLayoutManager(
                this@AppDetailActivity, LinearLayoutManager.HORIZONTAL, false
            )
            binding.actAppDetailRvImage.adapter = mAdapter
            mAdapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View, position: Int) {
                    // Only the clicked position is passed on; the list goes through pendingImageUrls,
                    // which a detail opened later has overwritten.
                    DetailRepository.pendingImageUrls = imageList
                    ImagePreviewActivity.startActivity(
                        this@AppDetailActivity,
                        position
                    )
                }
            })
        }
    }

    private fun updateDownloadButton(newEntity: AppInfo?) {
        // The top button always shows the plain label; only the bottom one adds the size.
        binding.actAppDetailTopDownloadProgress.setNoneStateString("立即下载")
        binding.actAppDetailTopDownloadProgress.refreshState(newEntity?.appPackageName)
        if (newEntity?.apkFileSizeDesc.isNullOrEmpty()) {
            binding.actAppDetailBottomDownloadProgress.setNoneStateString("立即下载")
        } else {
            // For an apkFileSizeDesc of 12MB the bottom label becomes 立即下载 (12MB).
            val appSize = "(${newEntity?.apkFileSizeDesc})"
            binding.actAppDetailBottomDownloadProgress.setNoneStateString("立即下载 $appSize")
        }
        binding.actAppDetailBottomDownloadProgress.refreshState(newEntity?.appPackageName)
    }

    /**
     * Each callback sends the same state code to both buttons, so the two always show the same
     * download state.
     */
    private val downloadListener: DownloadCallback = object : DownloadCallback {

        override fun onStart() {
            binding.actAppDetailTopDownloadProgress.setProgressState(1)
            binding.actAppDetailBottomDownloadProgress.setProgressState(1)
        }

        override fun onProgress(currentLength: Long, totalLength: Long) {
            // Without a known total the update is skipped, which avoids dividing by zero. For
            // example, 25 of 100 bytes gives 0.25.
            if (totalLength > 0) {
                val nowProgress = currentLength.toFloat() / totalLength
                binding.actAppDetailTopDownloadProgress.setProgress(nowProgress)
                binding.actAppDetailBottomDownloadProgress.setProgress(nowProgress)
            }
        }

        override fun onSuccess(downloadFile: File) {
            binding.actAppDetailTopDownloadProgress.setProgressState(3)
            binding.actAppDetailBottomDownloadProgress.setProgressState(3)
        }

        override fun onStop() {
            binding.actAppDetailTopDownloadProgress.setProgressState(2)
            binding.actAppDetailBottomDownloadProgress.setProgressState(2)
        }

        override fun onFinish() {
            binding.actAppDetailTopDownloadProgress.setProgressState(0)
            binding.actAppDetailBottomDownloadProgress.setProgressState(0)
        }

        override fun onQueued() {
            binding.actAppDetailTopDownloadProgress.setProgressState(-1)
            binding.actAppDetailBottomDownloadProgress.setProgressState(-1)
        }

        override fun onError(errorMessage: String?) {
            binding.actAppDetailTopDownloadProgress.setProgressState(4)
            binding.actAppDetailBottomDownloadProgress.setProgressState(4)
        }

    }

    private fun bindInstallState(packageName: String?) {
        // Removing before adding means repeated calls re-register the same callback object under
        // the current packageName; onReleaseResources removes it again.
        DeliveryManager.removeListener(downloadListener)
        DeliveryManager.addListener(packageName, downloadListener)
    }

    private fun loadAppDetail() {
        // Only onSuccess checks isFinishing; a null detail is handled the same way as an error.
        DetailRepository.requestDetail(packageName, report,
            fromCard, object : DetailRepository.DetailCallback {
                override fun onError(code: Int, message: String?) {
                    showError()
                }

                override fun onSuccess(detail: AppDetailInfo?) {
                    if (isFinishing) {
                        return
                    }
                    if (detail != null) {
                        showContent()
                        bindAppDetail(detail)
                    } else {
                        showError()
                    }
                }
            })
    }

    /**
     * 显示内容区域。
     */
    private fun showContent() {
        binding.actAppDetailLoadingView.visibility = View.GONE
        binding.actAppDetailEmptyView.visibility = View.GONE
        binding.actAppDetailScrollView.visibility = View.VISIBLE
        // The download bar is visible only together with the content; the loading and error states
        // hide it.
        binding.actAppDetailDownloadContainer.visibility = View.VISIBLE
    }

    /**
     * 显示错误/空状态。
     */
    private fun showError() {
        binding.actAppDetailLoadingView.visibility = View.GONE
        binding.actAppDetailEmptyView.visibility = View.VISIBLE
        binding.actAppDetailScrollView.visibility = View.GONE
        binding.actAppDetailDownloadContainer.visibility = View.GONE
    }

    /**
     * 显示加载中状态。
     */
    private fun showLoading() {
        binding.actAppDetailLoadingView.visibility = View.VISIBLE
        binding.actAppDetailEmptyView.visibility = View.GONE
        binding.actAppDetailScrollView.visibility = View.GONE
        binding.actAppDetailDownloadContainer.visibility = View.GONE
    }

    private fun addSmallVideoCard() {
        // The card added here is destroyed in onReleaseResources.
        binding.actAppDetailSmallVideo.addCardView()
    }

    /**
     * 测量 [NestedScrollView] header height method.
     */
    private fun measureHeader() {
        headerHeight = binding.actAppDetailRlApkDesc.height
    }

    /**
     * 收到事件后，刷新下载按钮状态和推荐列表。
     */
    private fun onRefreshEvent(event: PackageEvent?) {
        // Every PackageEvent is handled, whatever package it concerns, as long as the page is
        // active.
        if (isActive() && event != null) {
            // The buttons are refreshed only once a detail has been bound; the recommendation list
            // is re-bound in either case.
            appDetail?.let {
                updateDownloadButton(appDetail)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onReleaseResources() {
        // The listener is removed here because bindInstallState added it to DeliveryManager, which
        // outlives this page.
        DeliveryManager.removeListener(downloadListener)
        binding.actAppDetailSmallVideo.destroy()
    }

    companion object {

        /**
         * 启动App详情页。
         *
         * @param packageName android package name.
         */
        fun startActivity(
            context: Context?, packageName: String?,
            report: String = "", fromCard: Boolean = false
        ) {
            // With a null context nothing is started.
            if (context == null) {
                return
            }
            val intent = Intent(context, AppDetailActivity::class.java)
            // An empty package name or report is left out rather than written as an empty extra,
            // while is_from_card is always written.
            if (!packageName.isNullOrEmpty()) {
                intent.putExtra("package_name", packageName)
            }
            if (report.isNotEmpty()) {
                intent.putExtra("report", report)
            }
            intent.putExtra("is_from_card", fromCard)
            startIntent(context, intent)
        }
    }
}
