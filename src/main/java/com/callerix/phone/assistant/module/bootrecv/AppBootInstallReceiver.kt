/*
 * Forwards each received broadcast, with its context and intent, to
 * PackageChangeReceiver.onPackageChanged, doing no filtering of its own.
 */
package com.callerix.phone.assistant.module.bootrecv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.packagechange.PackageChangeReceiver

/**
 * 收到广播后交由 [PackageChangeReceiver] 处理。
 */
class AppBootInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent is dropped silently.
        if (context == null || intent == null) {
            return
        }
        PackageChangeReceiver.onPackageChanged(context, intent)
    }
}
