/*
 * Click listener for the mine tab's service entry that opens the service agreement through
 * ProtocolNavigator.
 */
package com.callerix.phone.assistant.uipages.module.mine

import android.view.View
import app.click.ThrottledClickListener
import app.privacy.ui.ProtocolNavigator

class MineFeatureTwoClickListener : ThrottledClickListener() {
    override fun onThrottledClick(view: View?) {
        ProtocolNavigator.openServiceAgreement()
    }
}
