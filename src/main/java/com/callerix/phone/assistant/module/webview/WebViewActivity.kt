/*
 * Shows a web page in a WebView with a title bar, a loading view and an error view. It loads
 * either a URL or an HTML raw resource taken from the start extras. startActivity packs the
 * extras, onHandleExtras reads them, and initializeViews configures the WebView and then loads;
 * the refresh and retry buttons reuse loadPage. Before each load, a few app and device values are
 * set as cookies on the URL's scheme and host. The clients then move the screen between the
 * loading, page and error views through two shared flags: pageLoadFailed keeps progress updates
 * from hiding the error view, and clearHistoryPending drops back history once after a reload.
 */
package com.callerix.phone.assistant.module.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.changliu8.gamestore.R
import com.callerix.phone.common.app.KiiBaseActivity

import app.ui.binding.WebViewPageBinding
import app.config2.LibConfig
import app.activity.ActivityStack
import app.click.ThrottledClickListener
import lib.common.app.base.resource.ResourceUtils
import e.m.a.b.storage.CacheDirs
import app.util.ui.DeviceInfo
import app.util.ui.IntentUtils
import app.util.ui.NetworkUtils
import app.util.ui.ToastUtils

import java.net.URL

class WebViewActivity : KiiBaseActivity<WebViewPageBinding>() {

    private var pageTitle: String? = null
    private var pageUrl: String? = null
    /**
     * 0 means no raw resource; a non-empty URL takes precedence over it.
     */
    private var rawResId: Int = 0

    // Set on reload so the history of the previous load is dropped
    private var clearHistoryPending = false

    // Set when the main page fails to load, so the error view stays visible
    private var pageLoadFailed = false

    private val pageClient = PageWebClient()

    /**
     * Missing extras leave the title and the URL null and the resource id 0.
     */
    override fun onHandleExtras(bundle: Bundle?) {
        pageTitle = bundle?.getString(EXTRA_TITLE, null)
        pageUrl = bundle?.getString(EXTRA_URL, null)
        rawResId = bundle?.getInt(EXTRA_RAW_RES_ID, 0) ?: 0
    }

    override fun initializeViews() {
        binding.webviewTitleBack.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                goBack()
            }
        })
        binding.webviewTitleRefresh.setOnClickListener(object :
            ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                loadPage()
            }
        })
        binding.webviewDataEmpty.setRetryButtonListener(object :
            ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                loadPage()
            }
        })
        binding.webviewCloseView.setOnClickListener(
            object : ThrottledClickListener() {
                override fun onThrottledClick(view: View?) {
                    finishActivity()
                }
            })
        setTitleText(pageTitle)
        configureWebView()
        // The URL wins over the raw resource; with neither, nothing loads and the views keep their
        // layout state.
        if (!pageUrl.isNullOrEmpty()) {
            val connected =
                NetworkUtils.isNetworkConnected(this)
            if (connected) {
                showLoadingPage()
                syncCookies(pageUrl)
                binding.webviewWebview.loadUrl(
                    pageUrl!!
                )
            } else {
                // Type 1 selects the offline message.
                showErrorPage(1)
            }
        } else if (rawResId != 0) {
            val html = ResourceUtils.readRawResource(
                this, rawResId
            )
            if (html != null) {
                showLoadingPage()
                // pageUrl is null or empty on this branch, so extractHost gives null and
                // setCookies sets no cookie.
                syncCookies(pageUrl)
                binding.webviewWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    override fun provideStatusBarView(): View {
        return binding.webviewStatusBar
    }

    override fun onBackPressed() {
        this.goBack()
    }

    override fun onReleaseResources() {
        this.destroyWebView()
    }

    override fun isStatusBarDarkMode(): Boolean {
        return true
    }

    /**
     * Progress of 10 already reveals the WebView, so the page shows while it is still loading. The
     * pageLoadFailed check stops a late progress callback from replacing the error view.
     */
    private fun updateProgress(progress: Float) {
        binding.webviewProgressBar.progress = progress
        if (progress >= 10 && !pageLoadFailed) {
            showWebPage()
        }
    }

    private fun showLoadingPage() {
        binding.webviewDataLoading.visibility = View.VISIBLE
        binding.webviewWebview.visibility = View.GONE
        binding.webviewDataEmpty.visibility = View.GONE
    }

    private fun showWebPage() {
        binding.webviewDataLoading.visibility = View.GONE
        binding.webviewWebview.visibility = View.VISIBLE
        binding.webviewDataEmpty.visibility = View.GONE
    }

    private fun showErrorPage(type: Int) {
        binding.webviewDataLoading.visibility = View.GONE
        binding.webviewWebview.visibility = View.GONE
        binding.webviewDataEmpty.visibility = View.VISIBLE
        showEmptyView(type)
    }

    /**
     * Both types use the same image; only the text differs: 1 gives the offline text, and any
     * other value gives the load-failure text.
     */
    private fun showEmptyView(type: Int) {
        if (type == 1) {
            binding.webviewDataEmpty.setEmptyImage(R.mipmap.app_image_nonetwork)
            binding.webviewDataEmpty.setEmptyDesc(R.string.app_string_network_offline)
        } else {
            binding.webviewDataEmpty.setEmptyImage(R.mipmap.app_image_nonetwork)
            binding.webviewDataEmpty.setEmptyDesc(R.string.app_string_network_failure)
        }
    }

    private fun setTitleText(title: String?) {
        binding.webviewTitleView.text = title
    }

    private fun setProgressVisible(visi: Boolean) {
        binding.webviewProgressBar.visibility = if (visi) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val webView = binding.webviewWebview
        val settings = webView.settings
        // Wrapped so that a failing setting still lets the download listener and the clients below
        // be installed; the trace is printed only in debug mode.
        try {
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            // Requests go to the network instead of the HTTP cache, so a refresh fetches fresh
            // content.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.setAppCacheEnabled(true)
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.useWideViewPort = true
            val pathCache = CacheDirs.getCacheDir(this)
            settings.setAppCachePath(if (pathCache == null) null else pathCache.absolutePath)
            settings.allowFileAccess = true
            // Runs only on API levels above LOLLIPOP; compatibility mode lets HTTPS pages load
            // some HTTP subresources.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
        // Downloads started by the page go to startDownload with only the URL and the MIME type;
        // the other arguments are ignored.
        webView.setDownloadListener { url, userAgent, contentDisposition, mediaType, contentLength ->
            startDownload(url, mediaType)
        }
        webView.isHorizontalScrollBarEnabled = false
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                updateProgress(newProgress.toFloat())
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page's own title is shown only when no title was passed in the extras.
                if (pageTitle.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    setTitleText(title)
                }
            }
        }
        webView.webViewClient = pageClient
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun extractHost(url: String?): String? {
        var host: String? = null
        if (url != null) {
            try {
                val obj = URL(url)
                host = obj.protocol + "://" + obj.host
            } catch (e: Throwable) {
                if (LibConfig.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
        return host
    }

    /**
     * Runs before every load, so the cookies are in place for the first request.
     */
    private fun syncCookies(url: String?) {
        val cookieManager = CookieManager.getInstance()
        val host = extractHost(url)
        setCookies(cookieManager, host)
        ensureCookieHost(cookieManager, url)
    }

    private fun ensureCookieHost(
        cookieManager: CookieManager?,
        url: String?
    ) {
        if (cookieManager == null) {
            return
        }
        if (url.isNullOrEmpty()) {
            return
        }
    }

    /**
     * Each value is stored as a separate cookie on the host; nothing is set when the host is null
     * or empty.
     */
    private fun setCookies(cookieManager: CookieManager?, host: String?) {
        if (cookieManager != null && !host.isNullOrEmpty()) {
            cookieManager.setCookie(host, "pkg=" + DeviceInfo.getPackageName(this))
            cookieManager.setCookie(host, "vn=" + DeviceInfo.getVersionName(this))
            cookieManager.setCookie(host, "vc=" + DeviceInfo.getVersionCode(this))
            cookieManager.setCookie(host, "channel=" + DeviceInfo.getUmengChannel(this))
            cookieManager.setCookie(host, "cid=" + DeviceInfo.getAndroidId(this))
        }
    }

    /**
     * Unlike the first load, this sets clearHistoryPending, so the reloaded page becomes the
     * oldest history entry. The title is reset only when one was passed in; otherwise the title
     * taken from the page stays.
     */
    private fun loadPage() {
        val title = pageTitle
        if (!title.isNullOrEmpty()) {
            setTitleText(pageTitle)
        }
        val url = pageUrl
        if (!url.isNullOrEmpty()) {
            val isNetworkConnected =
                NetworkUtils.isNetworkConnected(this)
            if (isNetworkConnected) {
                showLoadingPage()
                clearHistoryPending = true
                syncCookies(pageUrl)
                binding.webviewWebview.loadUrl(url)
            } else {
                showErrorPage(1)
            }
        } else if (rawResId != 0) {
            val html = ResourceUtils.readRawResource(
                this, rawResId
            )
            if (html != null) {
                showLoadingPage()
                syncCookies(pageUrl)
                binding.webviewWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Shared by the title back button and the system back key: it steps back through the WebView
     * history and closes only at the first page.
     */
    private fun goBack() {
        if (binding.webviewWebview.canGoBack()) {
            binding.webviewWebview.goBack()
        } else {
            finishActivity()
        }
    }

    private fun finishActivity() {
        ActivityStack.finishActivity(this)
    }

    /**
     * First asks DeviceInfo.downloadFile to enqueue the file. If that reports false, it opens the
     * URL with ACTION_VIEW so another app can handle it; a failure there is swallowed.
     */
    private fun startDownload(url: String?, mediaType: String?) {
        val enqueued = DeviceInfo.downloadFile(this, url, mediaType)
        if (enqueued) {
            ToastUtils.showCenterToast(
                ResourceUtils.getString(R.string.app_string_start_download)
            )
            return
        }
        if (url != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                IntentUtils.startIntent(this, intent)
            } catch (e: Throwable) {
                if (LibConfig.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called from onReleaseResources; it stops loading and clears the WebView before destroy, and
     * any error is swallowed.
     */
    private fun destroyWebView() {
        val webView = binding.webviewWebview
        try {
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    private inner class PageWebClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // Reset at each page start, so a new navigation can be shown again after an earlier
            // failure; the bar starts at 2 and becomes visible.
            pageLoadFailed = false
            updateProgress(2f)
            setProgressVisible(true)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Only a failure of the URL passed in switches to the error view; errors for any other
            // URL leave the screen as it is.
            if (failingUrl == pageUrl) {
                pageLoadFailed = true
                showErrorPage(0)
                setProgressVisible(false)
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling means any page with a certificate error does not load.
            handler?.cancel()
        }

        /**
         * Returning true keeps the WebView from loading the URL. When offline, the error view is
         * shown instead. A non-http scheme goes to an app through the application context, or is
         * dropped silently if no app resolves it. Http URLs return false and load in place.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            val isNetworkConnected =
                NetworkUtils.isNetworkConnected(this@WebViewActivity)
            if (!isNetworkConnected) {
                showErrorPage(1)
                return true
            }
            val notHttpUrl = IntentUtils.isNotHttpUrl(url)
            if (notHttpUrl) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val appContext = LibConfig.context
                val intentResolveIntent =
                    IntentUtils.canResolveIntent(
                        appContext, intent
                    )
                if (intentResolveIntent) {
                    IntentUtils.startIntent(appContext, intent)
                }
                return true
            }
            return false
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Clears the history at the first update after a reload and resets the flag, so back
            // from the reloaded page closes the activity, while later navigations keep their
            // history.
            if (clearHistoryPending) {
                binding.webviewWebview.clearHistory()
                clearHistoryPending = false
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Skipped while finishing, so views of a closing activity are left alone.
            if (isFinishing) {
                return
            }
            updateProgress(100f)
            if (!pageLoadFailed) {
                showWebPage()
            }
            setProgressVisible(false)
            // The close button appears only when there is back history, since otherwise back
            // already closes the activity.
            if (binding.webviewWebview.canGoBack()) {
                binding.webviewCloseContainer.visibility = View.VISIBLE
            } else {
                binding.webviewCloseContainer.visibility = View.GONE
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): WebViewPageBinding {
        return WebViewPageBinding.inflate(inflater)
    }

    companion object {
        private const val EXTRA_URL = "webview_data_url"
        private const val EXTRA_TITLE = "webview_data_title"
        private const val EXTRA_RAW_RES_ID = "webview_raw_resid"

        /**
         * The title defaults to null and rawResId to 0; a non-empty url takes precedence over
         * rawResId when the page loads.
         */
        fun startActivity(context: Context?, url: String?, title: String? = null, rawResId: Int = 0) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_RAW_RES_ID, rawResId)
            IntentUtils.startIntent(context, intent)
        }
    }
}
