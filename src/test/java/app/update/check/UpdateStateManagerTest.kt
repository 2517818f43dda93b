/*
 * Checks UpdateStateManager.canShowUpdate against the two times it stores. A later press holds the
 * check off for the configured hidden_upgrade_days, and the prompt time of the first run holds it
 * off for the rest of that day. EarlierStart.leave loads the config those days come from, so each
 * test calls it only after any config change.
 */
package app.update.check

import e.m.a.b.storage.AppSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class UpdateStateManagerTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun theAutomaticCheckWaitsOutLaterForTheConfiguredDaysAndSkipsTheFirstDay() {
        EarlierStart.leave() // the config asks for 1 day after "later"
        assertTrue(UpdateStateManager.canShowUpdate())
        UpdateStateManager.saveUpLaterTime()
        assertFalse(UpdateStateManager.canShowUpdate())
        // "Later" pressed two days ago.
        AppSettings.putLong("sp_app_click_up_later_time_key", System.currentTimeMillis() - 2 * 86400000L)
        assertTrue(UpdateStateManager.canShowUpdate())
        // The splash's first run holds the check off for the rest of the day.
        UpdateStateManager.recordPromptTime()
        assertFalse(UpdateStateManager.canShowUpdate())
    }

    @Test
    fun withNoDaysConfiguredEveryStartChecks() {
        // Zero days, set before the config loads, turns both waits off, so neither stored time
        // blocks the check.
        StubServer.get().setConfigValue("upgrade", "hidden_upgrade_days", 0)
        EarlierStart.leave()
        UpdateStateManager.saveUpLaterTime()
        UpdateStateManager.recordPromptTime()
        assertTrue(UpdateStateManager.canShowUpdate())
    }
}
