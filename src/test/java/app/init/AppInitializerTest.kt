/*
 * Drives the first start. The splash shows the protocol dialog, and agreeing to it starts the SDKs
 * checked below and saves the certificate setting. The splash then opens
 * InstallEssentialGuideActivity, whose status bar and spacer view are checked last.
 */
package app.init

import android.graphics.Color
import com.baidu.mobads.sdk.api.NovelSDKConfig
import com.baidu.mobstat.StatService
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.sdk.dp.DPSdk
import com.callerix.phone.assistant.module.essential.InstallEssentialGuideActivity
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.splash.protocol.ProtocolKindlyDialog
import com.umeng.commonsdk.UMConfigure
import e.m.a.b.storage.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun agreeingStartsEverySdkRecordsTheStartAndSetsUpTheStatusBar() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(500)
        // Before agreeing, statistics have not been started.
        assertFalse(StatService.isStarted())

        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolKindlyDialog>().single()
            .binding.confirmButton.performClick()
        // The splash ad counts down 5 s; the MSA cert comes from the stand-in meanwhile.
        StartApp.settle(7000)
        // Checks up to 100 more times, 100 apart, until the certificate key is saved.
        for (i in 0 until 100) {
            if (AppSettings.getString("sp_oaid_cert_key", null) != null) break
            StartApp.settle(100)
        }

        // Each of these checks a separate SDK or setting started by the single agreement click.
        assertTrue(AppInitializer.isInitialized())
        assertTrue(DPSdk.isInitSuccess())
        assertTrue(NovelSDKConfig.isInitNovelSDK())
        assertNotNull(GMMediationAdSdk.newCustomSplashAdapter())
        assertNotNull(AppSettings.getString("sp_oaid_cert_key", null))
        assertEquals(true, StatService.getAuthorizedState())
        assertTrue(StatService.isStarted())
        assertTrue(UMConfigure.isInitialized())

        // The guide is built from the intent the splash started, so it gets whatever extras the
        // app put in it.
        val guide = Robolectric.buildActivity(InstallEssentialGuideActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        val spacer = guide.provideStatusBarView()!!
        // Expects a transparent status bar and a spacer whose height equals its positive top
        // padding.
        assertEquals(Color.TRANSPARENT, guide.window.statusBarColor)
        assertTrue(spacer.paddingTop > 0)
        assertEquals(spacer.paddingTop, spacer.height)
    }
}
