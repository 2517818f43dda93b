/*
 * Shows the follow-up protocol dialog. It has the same layout behaviour as the first dialog but
 * uses its own body string, `dialog_protocol_content_for_stay`, with the same service and privacy
 * titles. Spans tagged 0 and 1 turn those titles into clickable links. Both buttons forward taps
 * to the caller's listeners, which are looked up only when a tap happens.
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

import app.ui.binding.ProtocolStayDialogBinding
import app.privacy.ui.ProtocolLinkSpan
import app.click.ThrottledClickListener
import lib.common.app.base.resource.ResourceUtils

class ProtocolStayDialog : KiiBaseDialog<ProtocolStayDialogBinding>() {
    private var mPositiveClickListener: View.OnClickListener? = null
    private var mNegativeClickListener: View.OnClickListener? = null

    private fun dealWithHighLightText(
        content: String?,
        serviceAgreement: String?,
        privacyAgreement: String?
    ): SpannableString? {
        // Returns null for missing or empty text; `setText` then shows nothing.
        if (content.isNullOrEmpty()) return null

        val spannableString = SpannableString(content)

        // With both titles missing, there is nothing to highlight and the text is returned
        // unchanged.
        if (serviceAgreement.isNullOrEmpty() && privacyAgreement.isNullOrEmpty()) {
            return spannableString
        }

        if (!serviceAgreement.isNullOrEmpty()) {
            // `indexOf` finds the earliest match only. If both titles overlap in the text, both
            // spans are still added over their own ranges.
            val serviceStart = spannableString.indexOf(serviceAgreement)
            if (serviceStart != -1) {
                val serviceEnd = serviceStart + serviceAgreement.length
                spannableString.setSpan(ProtocolLinkSpan(0), serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (!privacyAgreement.isNullOrEmpty()) {
            val privacyStart = spannableString.indexOf(privacyAgreement)
            // A title that is not found (-1) adds no span and does not fail.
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
    ): ProtocolStayDialogBinding {
        return ProtocolStayDialogBinding.inflate(inflater, container, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // Each button does nothing until its listener has been set with the matching setter.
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

        val contentStringForStay = ResourceUtils.getString(R.string.dialog_protocol_content_for_stay)
        val serviceAgreement = ResourceUtils.getString(R.string.dialog_protocol_service_agreement)
        val privacyAgreement = ResourceUtils.getString(R.string.dialog_protocol_privacy_agreement)

        val spannableString = dealWithHighLightText(contentStringForStay, serviceAgreement, privacyAgreement)
        binding.contentText.setText(spannableString)
        // `LinkMovementMethod` routes touches to the clickable spans. Without it, the highlighted
        // titles would not respond.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setNegativeClickListener(listener: View.OnClickListener?) {
        mNegativeClickListener = listener
    }

    fun setPositiveClickListener(listener: View.OnClickListener?) {
        mPositiveClickListener = listener
    }
}
