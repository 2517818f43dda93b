/*
 * Links lifecycle events of the observed owner to app-wide side effects and exposes whether it is
 * currently resumed. On create it registers the package-change receiver. On resume it refreshes
 * the throttle, releases the install-permission helper and re-enables the background broadcast. On
 * pause it sends that broadcast only if still enabled, then cancels pending install-permission
 * callbacks. Because each resume sets enabled back to true, setEnabled(false) only suppresses the
 * broadcast of the next pause.
 */
package com.callerix.phone.assistant.module.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.notification.localpush.LocalPushManager
import app.packagechange.PackageChangeReceiver
import app.packagechange.RefreshThrottle
import app.util.InstallPermissionHelper
import app.config2.LibConfig
import e.m.a.b.log.Logger.debugWithTag

class ProcessLifecycleObserver : LifecycleObserver {
    private val tag = "ProcessLifecycle"
    /**
     * True from ON_RESUME until the next ON_PAUSE; only this class changes it.
     */
    var resumed = false
        private set
    private var enabled = false

    init {
        enabled = true
    }

    fun setEnabled(isEnable: Boolean) {
        enabled = isEnable
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        RefreshThrottle.refresh()
        InstallPermissionHelper.release()
        enabled = true
        debugWithTag(tag, "Lifecycle.Event.ON_RESUME")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (enabled) {
          LocalPushManager.sendBackgroundBroadcast()
        }
        resumed = false
        InstallPermissionHelper.cancelPendingCallbacks()
        debugWithTag(tag, "Lifecycle.Event.ON_PAUSE")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        debugWithTag(tag, "Lifecycle.Event.ON_CREATE")
        PackageChangeReceiver.register(LibConfig.instance.context)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        debugWithTag(tag, "Lifecycle.Event.ON_START")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        debugWithTag(tag, "Lifecycle.Event.ON_STOP")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        debugWithTag(tag, "Lifecycle.Event.ON_DESTROY")
    }
}
