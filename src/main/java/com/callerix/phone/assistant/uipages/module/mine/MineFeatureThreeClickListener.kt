/*
 * Click listener for the mine tab's suggestion entry that opens the suggestion page through
 * ProtocolNavigator.
 */
package com.callerix.phone.assistant.uipages.module.mine

import android.view.View
import app.click.ThrottledClickListener
import app.privacy.ui.ProtocolNavigator

class MineFeatureThreeClickListener : ThrottledClickListener() {
    override fun onThrottledClick(view: View?) {
        ProtocolNavigator.openSuggestion()
    }
}
