/*
 * Shows the first protocol dialog. Its body text comes from resources, and the service and privacy
 * agreement titles are marked with clickable `ProtocolLinkSpan` spans. Confirm and cancel taps are
 * forwarded to listeners that the caller supplies through the two setters. The listeners are read
 * when the tap happens, so they may be set before or after the view is built.
 */
package com.callerix.phone.assistant.splash.protocol

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.changliu8.gamestore.R
import com.callerix.phone.common.app.KiiBaseDialog

import app.ui.binding.ProtocolKindlyDialogBinding
import app.privacy.ui.ProtocolLinkSpan
import app.click.ThrottledClickListener
import lib.common.app.base.resource.ResourceUtils

class ProtocolKindlyDialog : KiiBaseDialog<ProtocolKindlyDialogBinding>() {
    private var mPositiveClickListener: View.OnClickListener? = null
    private var mNegativeClickListener: View.OnClickListener? = null

    private fun dealWithHighLightText(
        content: String?,
        serviceAgreement: String?,
        privacyAgreement: String?
    ): SpannableString? {
        // Null or empty content gives null, so the text view is set to no text.
        if (content.isNullOrEmpty()) return null

        val spannableString = SpannableString(content)

        // When neither title is given, the plain text is returned with no spans.
        if (serviceAgreement.isNullOrEmpty() && privacyAgreement.isNullOrEmpty()) {
            return spannableString
        }

        if (!serviceAgreement.isNullOrEmpty()) {
            // Only the first occurrence is marked. For example, with content "Read Terms now" and
            // title "Terms", the span covers indices 5 to 10. A title that does not occur in the
            // content is skipped.
            val serviceStart = spannableString.indexOf(serviceAgreement)
            if (serviceStart != -1) {
                val serviceEnd = serviceStart + serviceAgreement.length
                // Tag 0 is used for the service title and tag 1 for the privacy title below.
                spannableString.setSpan(ProtocolLinkSpan(0), serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (!privacyAgreement.isNullOrEmpty()) {
            val privacyStart = spannableString.indexOf(privacyAgreement)
            if (privacyStart != -1) {
                val privacyEnd = privacyStart + privacyAgreement.length
                spannableString.setSpan(ProtocolLinkSpan(1), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ProtocolKindlyDialogBinding {
        return ProtocolKindlyDialogBinding.inflate(inflater, container, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // A missing listener makes the tap do nothing, so the dialog does not close or react by
        // itself.
        binding.cancelButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                if (mNegativeClickListener != null) {
                    mNegativeClickListener!!.onClick(view)
                }
            }
        })

        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener!!.onClick(view)
                }
            }
        })

        val contentString = ResourceUtils.getString(R.string.dialog_protocol_content)
        val serviceAgreement = ResourceUtils.getString(R.string.dialog_protocol_service_agreement)
        val privacyAgreement = ResourceUtils.getString(R.string.dialog_protocol_privacy_agreement)

        val spannableString = dealWithHighLightText(contentString, serviceAgreement, privacyAgreement)
        binding.contentText.setText(spannableString)
        // Without this movement method, the link spans would not receive taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setNegativeClickListener(listener: View.OnClickListener?) {
        mNegativeClickListener = listener
    }

    fun setPositiveClickListener(listener: View.OnClickListener?) {
        mPositiveClickListener = listener
    }
}
