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
import app.kit.lib.base.image.loadResourceImage
import e.m.a.b.resource.ResourceUtils
import app.kit.lib.base.util.dpToPxAlias
import app.kit.lib.base.util.startActivityWithExtras
import app.kit.lib.base.util.startIntent
import app.ui.binding.AppDetailBinding
import app.event.PackageEvent
import app.feed.model.AppDetailInfo
import app.feed.model.AppInfo
import app.detail.gallery.DetailImageAdapter
import app.detail.request.DetailRepository
import e.m.a.a.f.download.DownloadCallback
import app.kit.lib.store.module.download.delivery.DeliveryManager
import app.ui.list.AppListAdapter
import app.report.dispatch.ReportDispatcher
import app.ui.adapter.BaseListAdapter
import app.kit.lib.util.dimen.intToDpPx
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.detail.image.ImagePreviewActivity
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.common.app.KiiBaseActivity
import java.io.File

/**
 * Shows one app's details, looked up by package name, with download buttons whose state follows
 * DeliveryManager callbacks.
 */
class AppDetailActivity : KiiBaseActivity<AppDetailBinding>() {

    private var fromCard = false

    private var packageName: String? = null

    private var appDetail: AppDetailInfo? = null

    /**
     * [NestedScrollView] header height.
     */
    private var headerHeight = 0

    private var report: String = ""

    /**
     * The list adapter is tied to this activity's lifecycle.
     */
    private val adapter = AppListAdapter().apply {
        this@apply.lifecycleOwner = this@AppDetailActivity
    }

    override val isStatusBarDarkMode: Boolean
        get() = true

    override fun provideStatusBarView(): View = binding.statusView

    @SuppressLint("NotifyDataSetChanged")
    override fun onAfterLayout() {
        // Package events arrive through onRefreshEvent, which redraws the download buttons and the
        // recommend list.
        EventBus.register(this, PackageEvent::class.java, ::onRefreshEvent)
    }

    override fun initializeViews() {
        binding.apply {
            titleBinding.backButton.setOnClickListener(DebouncedClickListener())
            titleBinding.searchButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    startActivityWithExtras(this@AppDetailActivity, SearchResultActivity::class.java)
                }
            })
            topProgress.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    this@AppDetailActivity.startDownload()
                }
            })
            bottomProgress.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    this@AppDetailActivity.startDownload()
                }
            })
            // Posted so the height is read after layout; until then headerHeight stays 0.
            apkDescLayout.post(this@AppDetailActivity::measureHeader)
            titleBinding.titleBar.setBackgroundColor(ResourceUtils.getColor2(R.color.white))
            titleBinding.titleText.visibility = View.GONE
            scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    scrollView: NestedScrollView?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // The title shows only once scrolled past the header; between 1 and
                    // headerHeight the current visibility is kept.
                    if (scrollY <= 0) {
                        binding.titleBinding.titleText.visibility = View.GONE
                    } else if (scrollY < 1 || scrollY > headerHeight) {
                        binding.titleBinding.titleText.visibility = View.VISIBLE
                    }
                }
            })
            emptyView.setRetryButtonListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View?) {
                    loadAppDetail()
                }
            })
            recyclerView.layoutManager = object : LinearLayoutManager(this@AppDetailActivity) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            recyclerView.adapter = adapter
        }
    }

    override fun onDeferredInit() {
        // Must run before loadAppDetail, which sends packageName, report and fromCard with the
        // request.
        handleIntent(getIntent())
        showLoading()
        loadAppDetail()
        startLoadingAnimation()
    }

    private fun startDownload() {
        // Uses whatever appDetail holds, which is null until the detail has loaded.
        ReportDispatcher.sendReport(this, appDetail, report, true, fromCard)
    }

    override fun inflateBinding(inflater: LayoutInflater): AppDetailBinding {
        return AppDetailBinding.inflate(inflater)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A view link carries only the packageName query parameter, so report and fromCard keep
        // their defaults of "" and false.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.getData()
            if (uri != null) {
                packageName = uri.getQueryParameter("packageName")
            }
        } else {
            // These keys must match the extras written in startActivity.
            packageName = intent.getStringExtra("package_name")
            report = intent.getStringExtra("report") ?: ""
            fromCard = intent.getBooleanExtra("is_from_card", false)
        }
        // Re-registers the download listener for the package now in use.
        bindInstallState(packageName)
    }

    @SuppressLint("SetTextI18n")
    private fun bindAppDetail(appDetailEntity: AppDetailInfo) {
        appDetail = appDetailEntity
        // Any failure while binding is swallowed, and the views may be left partly filled. The
        // stack trace is printed only in debug mode.
        try {
            binding.titleBinding.titleText.text = appDetailEntity.appName
            binding.appIcon.loadResourceImage(
                intToDpPx(16).toInt(), appDetailEntity.appIconUrl, R.mipmap.icon_app_soft_logo_placeholder
            )
            binding.appNameText.text = appDetailEntity.appName
            binding.appNameText.maxWidth = dpToPxAlias(135f).toInt()
            binding.downloadSizeText.text = appDetailEntity.apkFileSizeDesc.orEmpty()
            binding.downloadCountText.text = appDetailEntity.apkDownloadDesc.orEmpty()
            appDetailEntity.appSecurityList.let { securityList ->
                if (securityList.isNullOrEmpty()) {
                    binding.secLabelTag.visibility = View.GONE
                } else {
                    binding.secLabelTag.visibility = View.VISIBLE
                    binding.secLabelTag.setTags(securityList)
                }
            }
            bindImages(appDetailEntity.appImageList)
            appDetailEntity.appTagList.let { tagList ->
                if (tagList.isNullOrEmpty()) {
                    binding.categoryTag.visibility = View.GONE
                } else {
                    binding.categoryTag.visibility = View.VISIBLE
                    binding.categoryTag.setTags(tagList)
                }
            }
            binding.versionText.text = "版本${appDetailEntity.appVersionName}"
            appDetailEntity.appIntroduce.let {
                if (it.isNullOrEmpty()) {
                    binding.expandText.visibility = View.GONE
                } else {
                    binding.expandText.visibility = View.VISIBLE
                    binding.expandText.setContent(it)
                }
            }
            appDetailEntity.recommendList.let { appList ->
                if (appList.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    // The report tag for the whole list comes from the first item; it is "" when
                    // that item is null.
                    val moreFeature = appList[0]?.moreFeature ?: ""
                    adapter.report = moreFeature
                    // Recommended entries record this detail page's package as their source page.
                    adapter.fromPage = packageName
                    adapter.setList(appList)
                }
            }
            updateDownloadButton(appDetailEntity)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode) {
                e.printStackTrace()
            }
        }
    }

    private fun bindImages(imageList: MutableList<String>?) {
        // Assigned before the empty check, so an empty or null list is stored as well.
        DetailRepository.pendingIds = imageList
        if (imageList.isNullOrEmpty()) {
            binding.imageRecyclerView.visibility = View.GONE
        } else {
            binding.imageRecyclerView.visibility = View.VISIBLE
            val mAdapter = DetailImageAdapter(this, imageList)
            binding.imageRecyclerView.layoutManager = LinearLayoutManager(
                this@AppDetailActivity, LinearLayoutManager.HORIZONTAL, false
            )
            binding.imageRecyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View, position: Int) {
                    // Only the clicked position is passed on.
                    ImagePreviewActivity.startActivity(
                        this@AppDetailActivity,
                        position
                    )
                }
            })
        }
    }

    private fun updateDownloadButton(newEntity: AppInfo?) {
        binding.topProgress.setNoneStateString("立即下载")
        binding.topProgress.refreshState(newEntity?.appPackageName)
        if (newEntity?.apkFileSizeDesc.isNullOrEmpty()) {
            binding.bottomProgress.setNoneStateString("立即下载")
        } else {
            // For example, a size of "12.3MB" gives the label "立即下载 (12.3MB)".
            val appSize = "(${newEntity?.apkFileSizeDesc})"
            binding.bottomProgress.setNoneStateString("立即下载 $appSize")
        }
        binding.bottomProgress.refreshState(newEntity?.appPackageName)
    }

    private val downloadListener: DownloadCallback = object : DownloadCallback {

        override fun onStart() {
            // Both buttons always receive the same state value.
            binding.topProgress.setProgressState(1)
            binding.bottomProgress.setProgressState(1)
        }

        override fun onProgress(currentLength: Long, totalLength: Long) {
            // A non-positive total is skipped, which avoids dividing by zero. For example, 512 of
            // 2048 gives 0.25.
            if (totalLength > 0) {
                val nowProgress = currentLength.toFloat() / totalLength
                binding.topProgress.setProgress(nowProgress)
                binding.bottomProgress.setProgress(nowProgress)
            }
        }

        override fun onSuccess(downloadFile: File) {
            binding.topProgress.setProgressState(3)
            binding.bottomProgress.setProgressState(3)
        }

        override fun onStop() {
            binding.topProgress.setProgressState(2)
            binding.bottomProgress.setProgressState(2)
        }

        override fun onFinish() {
            binding.topProgress.setProgressState(0)
            binding.bottomProgress.setProgressState(0)
        }

        override fun onPending() {
            binding.topProgress.setProgressState(-1)
            binding.bottomProgress.setProgressState(-1)
        }

        override fun onError(errorMessage: String?) {
            binding.topProgress.setProgressState(4)
            binding.bottomProgress.setProgressState(4)
        }

    }

    private fun bindInstallState(packageName: String?) {
        // Removing first keeps a repeated call from registering the same listener twice.
        DeliveryManager.removeListener(downloadListener)
        DeliveryManager.addListener(packageName, downloadListener)
    }

    private fun loadAppDetail() {
        DetailRepository.requestDetail(packageName, report,
            fromCard, object : DetailRepository.DetailCallback {
                // Unlike onSuccess, this path does not check isFinishing.
                override fun onError(code: Int, message: String?) {
                    showError()
                }

                override fun onSuccess(detail: AppDetailInfo?) {
                    // A reply that arrives after the activity starts closing is dropped.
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
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.downloadContainer.visibility = View.VISIBLE
    }

    /**
     * 显示错误/空状态。
     */
    private fun showError() {
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.downloadContainer.visibility = View.GONE
    }

    /**
     * 显示加载中状态。
     */
    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.downloadContainer.visibility = View.GONE
    }

    private fun startLoadingAnimation() {
        binding.smallVideo.startAnim()
    }

    /**
     * 测量 [NestedScrollView] header height method.
     */
    private fun measureHeader() {
        headerHeight = binding.apkDescLayout.height
    }

    /**
     * 收到事件后，刷新下载按钮状态和推荐列表。
     */
    private fun onRefreshEvent(event: PackageEvent?) {
        // Events are ignored while the activity is inactive. The buttons are updated only after a
        // detail has loaded.
        if (isActive && event != null) {
            appDetail?.let {
                updateDownloadButton(appDetail)
            }
            // Refreshes every row, because the event does not say which recommended app changed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onReleaseResources() {
        // Stops download callbacks from writing to the binding after release.
        DeliveryManager.removeListener(downloadListener)
        binding.smallVideo.stopAnim()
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
            if (context == null) {
                return
            }
            val intent = Intent(context, AppDetailActivity::class.java)
            // A null or empty package name is left out, so handleIntent reads null for it.
            if (!packageName.isNullOrEmpty()) {
                intent.putExtra("package_name", packageName)
            }
            if (report.isNotEmpty()) {
                intent.putExtra("report", report)
            }
            // Always written, so the receiver never relies on the false default when launched from
            // here.
            intent.putExtra("is_from_card", fromCard)
            startIntent(context, intent)
        }
    }
}
