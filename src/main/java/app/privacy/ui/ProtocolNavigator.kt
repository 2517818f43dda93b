/*
 * Opens fixed web pages in WebViewActivity, each titled from a string resource, using the
 * application context from LibConfig rather than a caller's activity. The three methods differ
 * only in page address and title resource, and they take no arguments, so spans or menus can call
 * them without holding a context.
 */
package app.privacy.ui

import app.config2.LibConfig
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.webview.WebViewActivity
import lib.common.app.base.resource.ResourceUtils

object ProtocolNavigator {

    fun openPrivacyPolicy() {
        val context = LibConfig.instance.context
        val title = ResourceUtils.getString(R.string.web_title_protocol_privacy_agreement)
        WebViewActivity.startActivity(context, "https://m.vendor.example/yinsi3.html", title)
    }

    fun openServiceAgreement() {
        val context = LibConfig.instance.context
        val title = ResourceUtils.getString(R.string.web_title_protocol_service_agreement)
        WebViewActivity.startActivity(context, "https://m.vendor.example/agree3.html", title)
    }

    fun openSuggestion() {
        val context = LibConfig.instance.context
        val title = ResourceUtils.getString(R.string.web_title_suggestion)
        WebViewActivity.startActivity(context, "https://m.vendor.example/suggestion", title)
    }
}
