/*
 * Logs each interaction callback of a native ad placed by AdverMicroItemView, at error level under
 * that view's tag. The message includes the ad title, which prints as null when the ad is null.
 */
package com.callerix.phone.assistant.uipages.widget

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeAd
import e.m.a.b.log.Logger

class AdverMicroItemInteractionListener : TTNativeAd.AdInteractionListener {
    override fun onAdClicked(view: View?, ad: TTNativeAd?) {
        Logger.errorWithTag("AdverMicroItemView", "onAdClicked ${ad?.title}")
    }

    override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
        Logger.errorWithTag("AdverMicroItemView", "onAdCreativeClick ${ad?.title}")
    }

    override fun onAdShow(ad: TTNativeAd?) {
        Logger.errorWithTag("AdverMicroItemView", "onAdShow ${ad?.title}")
    }
}
