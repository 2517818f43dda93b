/*
 * Clickable text span that routes a tap through ProtocolNavigator and draws link text in a fixed
 * blue with no underline; a linkType other than 0 or 1 ignores clicks.
 */
package app.privacy.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// linkType 0 opens the service agreement, 1 the privacy policy.
class ProtocolLinkSpan(private val linkType: Int) : ClickableSpan() {

    companion object {}

    override fun onClick(widget: View) {
        if (linkType == 0) {
            ProtocolNavigator.openServiceAgreement()
        } else if (linkType == 1) {
            ProtocolNavigator.openPrivacyPolicy()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#1A7DC2")
        ds.isUnderlineText = false
    }
}
