/*
 * Limits how often installed-app data refreshes. refresh runs only after the user protocol is
 * accepted and more than four seconds after lastRefreshTime. refresh never calls markRefreshed
 * itself. Since lastRefreshTime starts at 0, the first check is always stale.
 */
package app.packagechange

import app.bus.EventBus
import app.event.PackageEvent
import app.installed.InstalledAppManager
import e.m.a.b.protocol.ProtocolStore

object RefreshThrottle {

    @JvmField
    var lastRefreshTime: Long = 0

    // True once more than four seconds have passed since the last mark
    fun isStale(): Boolean {
        val now = System.currentTimeMillis()
        // Math.abs means a clock moved back by more than 4000 ms also counts as stale.
        return Math.abs(now - lastRefreshTime) > 4_000
    }

    fun markRefreshed() {
        lastRefreshTime = System.currentTimeMillis()
    }

    fun refresh() {
        if (!ProtocolStore.isUserProtocolAccepted()) return
        if (isStale()) {
            InstalledAppManager.refreshOnStart()
            EventBus.post(PackageEvent("refresh", ""))
        }
    }
}
