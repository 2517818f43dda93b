/*
 * A placeholder shown for empty or failed data, with an image, a description and a retry button
 * inflated from a layout. Every setter writes straight to a child view, so it takes effect at once
 * and can be called any time after construction. The text setters come in pairs that take either a
 * plain string or a string resource id.
 */
package com.callerix.phone.assistant.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import app.ui.binding.EmptyDataBinding

/**
 * 通用空白提示视图
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Inflating with this view as the parent places the layout's views directly inside it.
     */
    private val binding = EmptyDataBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 设置图片
     */
    fun setEmptyImage(@DrawableRes resId: Int) {
        binding.emptyDataImageView.setImageResource(resId)
    }

    /**
     * 设置描述
     */
    fun setEmptyDesc(desc: String?) {
        binding.emptyDataTextView.text = desc
    }

    /**
     * 设置描述
     */
    fun setEmptyDesc(@StringRes stringResId: Int) {
        binding.emptyDataTextView.setText(stringResId)
    }

    /**
     * 设置重新加载监听
     */
    fun setRetryButtonListener(listener: OnClickListener?) {
        // Passing null leaves the retry button with no click action.
        binding.emptyDataRetryButton.setOnClickListener(listener)
    }

    /**
     * 设置重试按钮文本
     */
    fun setEmptyButtonText(text: String?) {
        binding.emptyDataRetryButton.text = text
    }

    /**
     * 设置重试按钮文本
     */
    fun setEmptyButtonText(@StringRes stringResId: Int) {
        binding.emptyDataRetryButton.setText(stringResId)
    }

    /**
     * 设置控件可见
     */
    fun setEmptyButtonVisible(visible: Boolean) {
        // Hiding sets the button to GONE, so it also gives up its space in the layout.
        binding.emptyDataRetryButton.isVisible = visible
    }
}
