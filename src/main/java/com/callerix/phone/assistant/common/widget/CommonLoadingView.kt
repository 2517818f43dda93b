/*
 * A vertical container that centres its content and fills itself with the loading layout when
 * constructed.
 */
package com.callerix.phone.assistant.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.ui.binding.DataLoadingViewBinding

class CommonLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The inflated views are attached to this view, and no reference to them is kept.
        DataLoadingViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
