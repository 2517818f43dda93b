/*
 * Click listener for the mine tab's privacy entry that opens the privacy policy through
 * ProtocolNavigator.
 */
package com.callerix.phone.assistant.uipages.module.mine

import android.view.View
import app.click.ThrottledClickListener
import app.privacy.ui.ProtocolNavigator

class MineFeatureOneClickListener : ThrottledClickListener() {
    override fun onThrottledClick(view: View?) {
        ProtocolNavigator.openPrivacyPolicy()
    }
}
