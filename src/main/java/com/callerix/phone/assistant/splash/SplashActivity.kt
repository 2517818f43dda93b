/*
 * Runs the launch screen. If the activity was reopened from the launcher on an existing task, it
 * finishes at once. Otherwise the protocol dialog helper is shown, and on agreement `onAgree`
 * initializes the app, starts the config load, records the start time, fetches upgrades and
 * requests the splash ad. The end of the ad (or the ad switch being off) sets `adFinished`.
 * Navigation then runs through `onReadyToProceed` and `scheduleNavigation`, which posts
 * `navigateRunnable` after the config loads or after at least one second from the start time.
 * `resumed` and `adFinished` are shared between the lifecycle callbacks and the ad callbacks, so
 * navigation is only scheduled while the activity is in the foreground.
 */
package com.callerix.phone.assistant.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager

import com.callerix.phone.assistant.advertise.adverconfig.AdnGdtTest
import com.callerix.phone.assistant.module.essential.InstallEssentialGuideActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.common.app.KiiSplashActivity

import ad.config.AdConfig
import app.ad.splash.SplashCallback
import app.ad.splash.SplashRequestFactory
import app.config.ConfigLoader
import app.ui.binding.SplashBinding
import app.update.check.UpdateStateManager
import app.installed.InstalledAppManager
import app.init.AppInitializer
import app.privacy.FirstLaunchHelper
import app.privacy.ui.ProtocolDialogHelper
import app.config2.LibConfig
import app.activity.ActivityStack
import app.util.ui.IntentUtils

import kotlin.math.abs

class SplashActivity : KiiSplashActivity<SplashBinding>(),
    ProtocolDialogHelper.Listener, ConfigLoader.Callback {

    /**
     * Set in `onResume` and cleared in `onPause`.
     */
    private var resumed = false
    private var adFinished = false
    private val protocolDialogHelper = ProtocolDialogHelper()

    private val configLoader: ConfigLoader = ConfigLoader(this)
    /**
     * A single runnable instance is kept so that `removeCallbacks` can cancel an earlier post
     * before reposting.
     */
    private val navigateRunnable = Runnable { navigateToNextPage() }
    private val requestAdRunnable = Runnable { requestSplashAd() }

    override fun initializeViews() {
        if (isLaunchedFromHome()) {
            ActivityStack.finishActivity(this)
            return
        }
        protocolDialogHelper.setListener(this)
        protocolDialogHelper.showIfNeeded(this)
    }

    override fun onDeferredInit() {}

    override fun onFirstRun() {
        UpdateStateManager.recordPromptTime()
    }

    /**
     * A `grantResults` array with no denial counts as granted, including an empty array.
     */
    private fun allPermissionsGranted(grantResults: IntArray): Boolean =
        grantResults.all { it != PackageManager.PERMISSION_DENIED }

    /**
     * Stays 0 until `markStartTime` runs; `abs` in `scheduleNavigation` keeps the elapsed time
     * non-negative.
     */
    private var configRequestTime: Long = 0L

    private fun onReadyToProceed() {
        // When the activity is not marked resumed, this only sets the flag and returns without
        // navigating. Navigation then waits for a later call, e.g. `onResume` calling again
        // because `adFinished` is true.
        if (!resumed) {
            resumed = true
            return
        }
        scheduleNavigation()
    }

    override fun inflateBinding(inflater: LayoutInflater): SplashBinding {
        return SplashBinding.inflate(inflater)
    }

    override fun onResult(success: Boolean) {
        // 配置加载完成，触发导航（无论成功失败都继续）
        removeCallbacks(navigateRunnable)
        postRunnable(navigateRunnable)
    }

    /**
     * Show the install guide on first entry; otherwise open TabPageActivity.
     */
    private fun navigateToNextPage() {
        configLoader.setNotifyEnabled(false)

        if (FirstLaunchHelper.isFirstEnter()) {
            // The flag is cleared before the guide opens, so the guide is shown only once. The
            // splash is not finished on this path.
            FirstLaunchHelper.setFirstEnter(false)
            InstallEssentialGuideActivity.startActivity(this)
        } else {
            IntentUtils.startActivityWithExtras(this, TabPageActivity::class.java, null)
            ActivityStack.finishActivity(this)
        }
    }

    private fun onAdFailed() {
        scheduleNavigation()
    }

    private fun scheduleNavigation() {
        // Once the config has loaded, navigation is posted with no delay.
        val delay = if (configLoader.isLoaded()) {
            0L
        } else {
            // Enables notification so that `onResult` can post navigation as soon as loading ends.
            configLoader.setNotifyEnabled(true)
            // Keep the splash shown for at least one second after the start time
            val elapsed = abs(System.currentTimeMillis() - configRequestTime)
            // Example: if the config request started 300 ms ago, the delay is 700 ms; at 1500 ms
            // elapsed, remaining is -500 and the delay becomes 0.
            val remaining = 1000 - elapsed
            if (remaining >= 0) remaining else 0L
        }
        removeCallbacks(navigateRunnable)
        postRunnable(navigateRunnable, delay)
    }

    private fun showSplashAd() {
        try {
            val request = SplashRequestFactory.createRequest(
                this,
                binding.splashAdvertiseContainer,
                4200
            )

            // If the factory returns null, no callback is attached and `adFinished` stays false.
            // Leaving the screen then depends on the 25-second check in `onResume`.
            request?.callback = object : SplashCallback {
                override fun onDismiss() {
                    Log.e("SplashActivity", "onSplashAdComplete")
                    adFinished = true
                    onReadyToProceed()
                }
            }

            request?.requestSplashAd()
        } catch (th: Throwable) {
            adFinished = true
            onAdFailed()
        }
    }


    private fun isLaunchedFromHome(): Boolean {
        // True only for a MAIN/LAUNCHER intent that arrives when this activity is not the root of
        // its task.
        return !isTaskRoot &&
                intent?.action == Intent.ACTION_MAIN &&
                intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
    }

    /**
     * 记录开始启动时间
     */
    private fun markStartTime() {
        // 开始请求配置
        configLoader.start(false)
        configRequestTime = System.currentTimeMillis()
    }

    private fun requestSplashAd() {
        if (AdConfig.isSplashAdSwitchOn()) {
            showSplashAd()
        } else {
            adFinished = true
            onReadyToProceed()
        }
    }

    override fun onExit() {
        ActivityStack.finishAll()
    }

    override fun onAgree() {
        // 同意 隐私政策
        // 初始化
        AppInitializer.initIfNeeded()
        Log.d("SplashActivity", "startRequestConfigs beg")
        // 开始请求配置
        markStartTime()
        Log.d("SplashActivity", "startRequestConfigs end")
        // 请求 升级信息
        Log.d("SplashActivity", "initialize beg")
        InstalledAppManager.fetchUpgrades()
        Log.d("SplashActivity", "initialize end")
        // 请求 闪屏广告
        Log.d("SplashActivity", "startRequestSplashAdvertise beg")
        requestSplashAd()
        Log.d("SplashActivity", "startRequestSplashAdvertise end")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Home and Back are consumed, so the user cannot leave the splash with them.
            KeyEvent.KEYCODE_HOME,
            KeyEvent.KEYCODE_BACK -> true

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches load the splash ad the same way, so the ad loads whether or not the
        // permissions were granted.
        if (requestCode == 1024) {
            if (allPermissionsGranted(grantResults)) {
                val splashAd = AdnGdtTest(this)
                splashAd.loadSplash(this, binding.splashAdvertiseContainer)

            } else {
                val splashAd = AdnGdtTest(this)
                splashAd.loadSplash(this, binding.splashAdvertiseContainer)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Returning to the foreground after the ad has ended resumes the navigation that was
        // deferred while paused.
        if (adFinished) {
            onReadyToProceed()
        } else if (getRunTime() > 25_000) {
            // 25秒兜底：广告无响应时强制跳转
            navigateToNextPage()
        }
    }

    override fun applySystemBarStyle() {
        try {
            // Makes the status bar translucent. Failures are swallowed, and the stack trace is
            // printed only in debug mode.
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } catch (th: Throwable) {
            if (LibConfig.isDebugMode()) {
                th.printStackTrace()
            }
        }
    }

    companion object {}

}
