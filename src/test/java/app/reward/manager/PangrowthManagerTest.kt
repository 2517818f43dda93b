/*
 * Calls PangrowthManager.init directly and checks when its callback fires and what has been
 * started by then. With setInitApplog(true), the callback waits for the AppLog device id, which
 * only comes once the scheduler runs. In the second test AppLog is already running, and the WeChat
 * auth config decides whether init throws or succeeds.
 */
package app.reward.manager

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.pangrowth.reward.api.RedConfig
import com.bytedance.pangrowth.reward.api.RewardConfig
import com.bytedance.pangrowth.reward.api.WXAuthConfig
import com.bytedance.sdk.dp.DPSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.launcher.StartApp
import testsupport.AppState

/** Nothing in the tree calls PangrowthManager: its entry is getInstance().init(config, context, callback). */
@RunWith(RobolectricTestRunner::class)
class PangrowthManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = AppState.fresh()

    /**
     * Every config the tests build uses app id 5001, turns the DP SDK on and carries an empty
     * RedConfig; only the AppLog flag varies.
     */
    private fun config(initApplog: Boolean) = RewardConfig().apply {
        setAppId("5001")
        setInitApplog(initApplog)
        setInitDpSDK(true)
        setRedConfig(RedConfig())
    }

    @Test
    fun initWaitsForTheDeviceIdThenStartsTheRewardPartsSignedOut() {
        val results = mutableListOf<Boolean>()
        val manager = PangrowthManager.getInstance()

        manager.init(config(initApplog = true), app) { results += it }
        // No result yet: init returns before the device id is known.
        assertEquals(emptyList<Boolean>(), results)
        StartApp.settle(500)

        assertEquals(listOf(true), results)
        // The id the manager keeps is the one AppLog handed out.
        assertEquals(AppLog.getDid(), DeviceIdHolder.did)
        assertTrue(manager.isLuckyCatReady(app))
        assertTrue(DPSdk.isInitSuccess())
        // Nobody is signed in: there is no task tab to show.
        assertNull(manager.taskTabFragment)
    }

    @Test
    fun weChatSdkSignInNeedsItsEntryActivityDeclared() {
        // AppLog started by the app itself, so the manager goes on at once.
        AppLog.init(app, InitConfig("5001", "app"))
        StartApp.settle(200)
        val results = mutableListOf<Boolean>()
        val signIn = WXAuthConfig()

        signIn.setUseSdkAuthAbility(true)
        // With SDK sign-in on and no entry activity declared, init throws synchronously, before
        // any callback.
        val error = assertThrows(IllegalStateException::class.java) {
            PangrowthManager.getInstance().init(config(initApplog = false).apply { setWXAuthConfig(signIn) }, app) { results += it }
        }
        assertTrue(error.message!!.contains("must declare sdk auth activity"))

        signIn.setUseSdkAuthAbility(false)
        PangrowthManager.getInstance().init(config(initApplog = false).apply { setWXAuthConfig(signIn) }, app) { results += it }
        StartApp.settle(500)
        // Only the second init reports; the failed one added nothing, so the list holds a single
        // true.
        assertEquals(listOf(true), results)
    }
}
