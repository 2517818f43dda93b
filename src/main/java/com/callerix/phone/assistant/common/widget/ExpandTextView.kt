/*
 * Shows text that folds to shrinkLines lines with an ellipsis and an expand icon, and unfolds when
 * tapped. The first positive width comes either from onMeasure or from a one-shot global layout
 * callback registered by setContentAndListener. It is stored in viewWidth and passed through
 * relayout to layoutText, which lays the text out with a StaticLayout. When the text needs more
 * than shrinkLines lines, truncateEnd builds the folded string in displayedText and breakLastLine
 * may append a newline to contentText. expand and collapse then swap between those two strings,
 * keeping the expanded flag and the icon in step.
 */
package com.callerix.phone.assistant.common.widget

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.changliu8.gamestore.R
import com.changliu8.gamestore.R.styleable
import com.callerix.phone.assistant.util.DisplayUtils

/**
 * 自定义“文本展开/收起”视图。
 * - 当内容超过指定行数（shrinkLines）时折叠并追加省略号；点击后在“折叠/展开”间切换；
 * - 依据测量宽度（onMeasure 或全局布局回调）重新计算显示内容；
 * - 可自定义属性（@styleable/ExpandTextView）：shrinkLines、expandMoreIcon/collapseLessIcon、
 *   textSize、textColor、reservedWidth、expandHintWidth、lineSpacingExtra/lineSpacingMultiplier；
 * - setContent/setContentAndListener 触发折叠计算，通过 OnExpandStateChangeListener 通知展开/收起事件。
 */
class ExpandTextView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    private var rootView: View? = null
    private var contentTextView: TextView? = null
    private var expandLayout: LinearLayout? = null
    private var expandIcon: ImageView? = null
    private var helperTextView: TextView? = null
    private var collapseLessIconRes = 0
    private var expandMoreIconRes = 0
    /**
     * Current fold state; onClick toggles it, while setExpand only changes the flag until the next
     * layoutText.
     */
    private var expanded = false
    private var listener: OnExpandStateChangeListener? = null
    /**
     * Full text shown when expanded; breakLastLine may append a trailing newline to it.
     */
    private var contentText: String? = null
    /**
     * Zero until a positive width is known; once set, onMeasure no longer triggers relayout.
     */
    private var viewWidth = 0
    /**
     * Folded text: the input cut inside line shrinkLines plus "...", or the whole text when it
     * fits.
     */
    private var displayedText: CharSequence? = null
    private var textSize = 0
    /**
     * Pixel space kept free for the expand layout; readAttributes replaces this default with the
     * attribute value or 15dp.
     */
    private var reservedWidth = 15

    // The addition width of the expand layout
    private var expandHintWidth = 20

    /**
     * Visible line count when folded, and also the index base of the line truncateEnd cuts.
     */
    private var shrinkLines = 2

    private var lineSpacingExtra = 0f
    private var lineSpacingMultiplier = 1.0f
    private var textColor = 0
    private fun getExpandLayoutReservedWidth(): Float {
        return reservedWidth.toFloat()
    }

    /**
     * Both states lift the line limit because displayedText is already cut to length; a limit here
     * would clip the expanded text.
     */
    private fun collapse() {
        expanded = false
        contentTextView?.maxLines = Int.MAX_VALUE
        contentTextView?.text = displayedText
        if (expandMoreIconRes != 0) {
            expandIcon?.setImageResource(expandMoreIconRes)
        }
    }

    private fun expand() {
        expanded = true
        contentTextView?.maxLines = Int.MAX_VALUE
        contentTextView?.text = contentText
        if (collapseLessIconRes != 0) {
            expandIcon?.setImageResource(collapseLessIconRes)
        }
    }

    private fun truncateEnd(layout: StaticLayout?, viewWidth: Int) {
        if (layout == null) {
            return
        }
        val textPaint = contentTextView?.paint
        var startPos = layout.getLineStart(shrinkLines - 1)
        var endPos = layout.getLineEnd(shrinkLines - 1)
        Log.d(TAG, "startPos = $startPos")
        Log.d(TAG, "endPos = $endPos")
        // Clamps the offsets so the substring below stays within contentText.
        if (startPos < 0) {
            startPos = 0
        }
        if (endPos > (contentText?.length ?: 0)) {
            endPos = contentText?.length ?: 0
        }
        if (startPos > endPos) {
            startPos = endPos
        }
        val lastLine = contentText?.substring(startPos, endPos)
        val lastLineWidth = if (lastLine != null && textPaint != null) textPaint.measureText(lastLine) else 0f

        val textWidth = expandHintWidth + (textPaint?.measureText("...") ?: 0f) + getExpandLayoutReservedWidth() + lastLineWidth

        if (textWidth > viewWidth) {
            val diff = textWidth - viewWidth
            if (lastLineWidth != 0f) {
                endPos -= (diff / lastLineWidth * 1.0f * (endPos - startPos)).toInt()
            }
        }

        Log.d(TAG, "correctEndPos = $endPos")

        // A trailing newline is trimmed so the ellipsis stays on the same line as the cut text.
        displayedText = trimTrailingNewline(
                contentText?.substring(
                        0, endPos)) + ("...")
    }

    /**
     * If the final line of the full text leaves less than reservedWidth free, a newline is
     * appended, so the expanded text ends with an extra line beside the expand layout.
     */
    private fun breakLastLine(layout: StaticLayout?, viewWidth: Int) {
        if (layout == null) {
            return
        }
        val linCnt = layout.lineCount
        if (linCnt < 1) {
            return
        }
        var startPos = layout.getLineStart(linCnt - 1)
        var endPos = layout.getLineEnd(linCnt - 1)
        if (startPos < 0) {
            startPos = 0
        }
        if (endPos > (contentText?.length ?: 0)) {
            endPos = contentText?.length ?: 0
        }
        if (startPos > endPos) {
            startPos = endPos
        }
        val lastLine = contentText?.substring(startPos, endPos)
        val textPaint = contentTextView?.paint
        val lastLineWidth = if (lastLine != null && textPaint != null) textPaint.measureText(lastLine) else 0f
        if (lastLineWidth + getExpandLayoutReservedWidth() > viewWidth) {
            contentText = "$contentText\n"
        }
    }

    fun getLineCount(): Int {
        return contentTextView?.lineCount ?: 0
    }

    /**
     * Wraps at viewWidth with the same spacing values initViews gave the TextView, so the computed
     * line count matches what is drawn.
     */
    private fun layoutText(viewWidth: Int) {
        if (contentTextView == null) {
            return
        }
        val textPaint = contentTextView!!.paint
        val layout = StaticLayout(contentText, textPaint, viewWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                false)
        val lineCount = layout.lineCount
        // Text that fits hides the expand layout, and no click listener is added here.
        if (lineCount <= shrinkLines) {
            displayedText = contentText
            expandLayout?.visibility = View.GONE
            contentTextView?.maxLines = Int.MAX_VALUE
            contentTextView?.text = contentText
        } else {
            // truncateEnd must run before breakLastLine, because both read offsets from this
            // layout, which was built before any newline was appended.
            rootView?.setOnClickListener(this)
            expandLayout?.visibility = View.VISIBLE
            truncateEnd(layout, viewWidth)
            breakLastLine(layout, viewWidth)
            // Reapplies the current state, so a relayout keeps the state the user last chose.
            if (expanded) {
                expand()
            } else {
                collapse()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(TAG, "onMeasure,measureWidth = $measuredWidth")
        // Only the first positive measured width triggers a relayout; later size changes keep the
        // stored width.
        if (viewWidth <= 0 && measuredWidth > 0) {
            viewWidth = measuredWidth
            relayout(viewWidth)
        }
    }

    private fun trimTrailingNewline(s: CharSequence?): String? {
        if (s == null) {
            return null
        }
        var str = s.toString()
        if (str.endsWith("\n")) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    /**
     * A zero id is ignored and the previous icon stays; the image is swapped at once only while
     * folded.
     */
    fun setExpandMoreIcon(expandMoreIcon: Int) {
        if (expandMoreIcon != 0) {
            expandMoreIconRes = expandMoreIcon
            if (!expanded) {
                expandIcon?.setImageResource(expandMoreIcon)
            }
        }
    }

    fun setCollapseLessIcon(collapseLessIcon: Int) {
        if (collapseLessIcon != 0) {
            collapseLessIconRes = collapseLessIcon
            if (expanded) {
                expandIcon?.setImageResource(collapseLessIcon)
            }
        }
    }

    /**
     * Changes only the flag; the shown text and icon follow at the next layoutText or click.
     */
    fun setExpand(expanded: Boolean) {
        this.expanded = expanded
    }

    private fun readAttributes(mContext: Context, attrs: AttributeSet?) {
        val typedArray = mContext.obtainStyledAttributes(
                attrs, styleable.ExpandTextView)
        shrinkLines = typedArray.getInt(
                styleable.ExpandTextView_shrinkLines, 2)
        expandMoreIconRes = typedArray.getResourceId(
                styleable.ExpandTextView_expandMoreIcon, 0)
        collapseLessIconRes = typedArray.getResourceId(
                styleable.ExpandTextView_collapseLessIcon,
                0)
        // Sizes are read as pixels; textSize defaults to 14pt converted by DisplayUtils.
        textSize = typedArray.getDimensionPixelSize(
                styleable.ExpandTextView_textSize, DisplayUtils.pt2px(14f).toInt())
        textColor = typedArray.getColor(
                styleable.ExpandTextView_textColor, 0)
        reservedWidth = typedArray.getDimensionPixelSize(styleable.ExpandTextView_reservedWidth, DisplayUtils.dp2px(15f).toInt())
        expandHintWidth = typedArray.getDimensionPixelSize(styleable.ExpandTextView_expandHintWidth, DisplayUtils.dp2px(20f).toInt())
        lineSpacingExtra = typedArray.getDimensionPixelSize(styleable.ExpandTextView_lineSpacingExtra, 0)
                .toFloat()
        lineSpacingMultiplier = typedArray.getFloat(
                styleable.ExpandTextView_lineSpacingMultiplier, 1f)
        typedArray.recycle()

        // Values below 1 are raised to 1 because truncateEnd reads line shrinkLines - 1.
        if (shrinkLines < 1) {
            shrinkLines = 1
        }
    }

    private fun initViews() {

        // Attaching the layout to this view makes inflate return this view, so rootView is the
        // view that receives clicks.
        rootView = inflate(mContext, R.layout.layout_expand_text, this)
        contentTextView = findViewById<View>(R.id.expand_content_tv) as TextView?
        expandLayout = findViewById<View>(R.id.expand_ll) as LinearLayout?
        expandIcon = findViewById<View>(R.id.expand_iv) as ImageView?
        helperTextView = findViewById<View>(R.id.expand_helper_tv) as TextView?
        // Init
        contentTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        helperTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        contentTextView?.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        helperTextView?.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        // Starts with the folded icon; setContentTextColor skips a zero color, leaving the
        // layout's own color.
        setExpandMoreIcon(expandMoreIconRes)
        setContentTextColor(textColor)
        expandIcon?.visibility = View.VISIBLE
    }

    private fun relayout(viewWidth: Int) {
        // Empty text leaves the view as it is and nothing is laid out.
        if (TextUtils.isEmpty(contentText)) {
            return
        }
        layoutText(viewWidth)
    }

    /**
     * initViews applies the text size, spacing, color and icon that readAttributes loaded, so this
     * order is required.
     */
    init {
        readAttributes(mContext, attrs)
        initViews()
    }

    fun setContent(contentText: String?) {
        setContentAndListener(contentText, null)
    }

    /**
     * Empty text or a missing rootView leaves the content and listener unchanged. Until a width is
     * known, maxLines limits the first draw to shrinkLines lines. The global layout callback
     * removes itself, takes measuredWidth and lays the text out once. Any exception is logged and
     * swallowed.
     */
    fun setContentAndListener(contentText: String?, listener: OnExpandStateChangeListener?) {
        try {
            if (!TextUtils.isEmpty(contentText) && rootView != null) {
                this.contentText = contentText
                this.listener = listener
                contentTextView?.maxLines = shrinkLines
                contentTextView?.text = this.contentText
                if (viewWidth <= 0) {
                    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        viewTreeObserver?.removeGlobalOnLayoutListener(this)
                                    }
                                    viewWidth = measuredWidth
                                    relayout(viewWidth)
                                }
                            })
                } else {
                    relayout(viewWidth)
                }
            }
        } catch (throwable: Throwable) {
            Log.e(TAG, "setContentAndListener failed", throwable)
        }
    }

    /**
     * Switches state first and then tells the listener, if one is set, which state was entered.
     */
    override fun onClick(v: View) {
        if (!expanded) {
            expand()
            if (listener != null) {
                listener!!.onExpand()
            }
        } else {
            collapse()
            if (listener != null) {
                listener!!.onCollapse()
            }
        }
    }

    /**
     * Takes effect at the next layoutText; unlike readAttributes, the value is stored as given.
     */
    fun setShrinkLines(shrinkLines: Int) {
        this.shrinkLines = shrinkLines
    }

    interface OnExpandStateChangeListener {
        fun onCollapse()
        fun onExpand()
    }

    /**
     * Zero is treated as no color and ignored, which matches the attribute default.
     */
    fun setContentTextColor(color: Int) {
        if (color != 0) {
            textColor = color
            contentTextView?.setTextColor(color)
        }
    }

    companion object {
        private val TAG = ExpandTextView::class.java.simpleName
    }
}
