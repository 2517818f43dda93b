/*
 * Runs SplashActivity's consent flow under Robolectric from a fresh state. Accepting the
 * ProtocolKindlyDialog stores consent in ProtocolStore and, once the splash ad counts down, starts
 * InstallEssentialGuideActivity. Declining it brings up ProtocolStayDialog, and declining that too
 * finishes the splash without storing consent.
 */
package com.callerix.phone.assistant.splash

import com.callerix.phone.assistant.module.essential.InstallEssentialGuideActivity
import com.callerix.phone.assistant.splash.protocol.ProtocolKindlyDialog
import com.callerix.phone.assistant.splash.protocol.ProtocolStayDialog
import e.m.a.b.protocol.ProtocolStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class SplashActivityTest {

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun agreeingStoresTheConsentAndOpensTheGuideOnFirstEntry() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(500)
        // single() requires exactly one consent dialog to be attached after the half-second
        // settle.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<ProtocolKindlyDialog>().single()

        dialog.binding.confirmButton.performClick()
        // The splash ad (on by default until the config turns it off) counts down 5 s first.
        StartApp.settle(7000)

        assertTrue(ProtocolStore.isUserProtocolAccepted())
        // On a first entry the next screen is the install guide, not the home tabs.
        assertEquals(
            InstallEssentialGuideActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun decliningTwiceClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(500)
        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolKindlyDialog>().single()
            .binding.cancelButton.performClick()
        StartApp.settle(500)
        // The second dialog appears only after the first is declined, so it is looked up after
        // that click has settled.
        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolStayDialog>().single()
            .binding.cancelButton.performClick()
        StartApp.settle(500)

        assertFalse(ProtocolStore.isUserProtocolAccepted())
        assertTrue(splash.isFinishing)
    }
}
