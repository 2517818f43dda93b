/*
 * Lays out a list of text tags in a flow, putting each tag on the current row or on a new row
 * below it. setTags clears the old tags and starts a chain that places one tag per step. In each
 * step addTagAt writes the tag's text into a hidden TextView to measure it, checks the space left
 * after the last placed tag, and adds a real tag view positioned relative to that tag. The next
 * step is posted, or it waits for the new view's layout through NextTagListener, because positions
 * are only known after layout. currentIndex, lastTagViewId and tagGeneration are shared across
 * these steps.
 */
package com.callerix.phone.assistant.module.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.config2.LibConfig
import app.util.ui.ScreenUtils.dpToPx
import com.changliu8.gamestore.R

class LabelTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var tagBackground: Int = R.drawable.shape_app_sec_label_bg
    private var tagTextSize: Float = 10f
    /**
     * If ltv_textColor is missing, this stays 0, which as an ARGB color is fully transparent.
     */
    private var textColor: Int = 0
    private var horizontalPadding: Float = 0f
    private var verticalPadding: Float = 0f

    private val tags: MutableList<String> = ArrayList()
    private val tagViews: MutableList<View> = ArrayList()
    /**
     * An invisible measuring probe. INVISIBLE rather than GONE keeps it measured and laid out, so
     * its width can stand in for the next tag's width.
     */
    private lateinit var defaultTextView: TextView
    /**
     * Index into tags of the next tag to place. It is internal so that NextTagListener can advance
     * it.
     */
    internal var currentIndex: Int = 0
    /**
     * -1 means no tag has been placed yet, so the next tag goes to the top-start corner.
     */
    private var lastTagViewId: Int = -1
    /**
     * Changes whenever the tag list is replaced, so steps queued for an earlier list are dropped.
     */
    private var tagGeneration: Int = 0

    init {
        readAttributes(context, attrs)
        addDefaultTextView()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Defaults are raw pixels, not dp; a missing background gives resource 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelTagView)
        tagBackground = typedArray.getResourceId(R.styleable.LabelTagView_ltv_tagBackground, 0)
        tagTextSize = typedArray.getDimensionPixelSize(R.styleable.LabelTagView_ltv_textSize, 10).toFloat()
        textColor = typedArray.getColor(R.styleable.LabelTagView_ltv_textColor, 0)
        horizontalPadding =
            typedArray.getDimensionPixelSize(R.styleable.LabelTagView_ltv_horizontalPadding, 8).toFloat()
        verticalPadding = typedArray.getDimensionPixelSize(R.styleable.LabelTagView_ltv_verticalPadding, 4).toFloat()
        typedArray.recycle()
    }

    private fun addDefaultTextView() {
        val defaultParam = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        defaultTextView = createTagView("")
        defaultTextView.visibility = View.INVISIBLE
        addView(defaultTextView, defaultParam)
    }

    private fun createTagView(txt: String): TextView {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.text = txt
        textView.setBackgroundResource(tagBackground)
        textView.setTextColor(textColor)
        // The size is set in px because readAttributes already read the dimension as pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
        textView.setPadding(
            horizontalPadding.toInt(), verticalPadding.toInt(),
            horizontalPadding.toInt(), verticalPadding.toInt()
        )
        return textView
    }

    /**
     * Replaces the tags rather than adding to them. Tags appear asynchronously, one per step, so
     * none are in the view yet when this returns.
     */
    fun setTags(tagList: List<String>) {
        clearTags()
        tags.addAll(tagList)
        addTagInternal()
    }

    /**
     * Resetting lastTagViewId and currentIndex makes the new list start again at the top-start
     * corner.
     */
    private fun clearTags() {
        for (tagView in tagViews) {
            removeView(tagView)
        }
        tagViews.clear()
        tags.clear()
        lastTagViewId = -1
        currentIndex = 0
        tagGeneration++
    }

    internal fun addTagInternal() {
        try {
            // The chain ends when the index reaches tags.size, that is, once every tag is placed.
            if (currentIndex < 0 || currentIndex >= tags.size) {
                return
            }
            val generation = tagGeneration
            // The step is deferred to the message queue. The captured generation drops it if
            // setTags runs again before it executes.
            post { if (generation == tagGeneration) addTagAt() }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    // Measures the tag in the hidden default view, then places it after the previous tag or on a new line.
    private fun addTagAt() {
        val str: String? = tags[currentIndex]
        // An empty tag is skipped: the index advances and no view is added, so it takes no space.
        if (str == null || str.isEmpty()) {
            currentIndex++
            addTagInternal()
            return
        }
        defaultTextView.text = str
        val observedView: TextView = defaultTextView
        val generation = tagGeneration
        // The probe's width is trusted only once it has been laid out with the new text. Otherwise
        // the same placement runs in its layout-change callback below.
        if (ViewCompat.isLaidOut(observedView) && !observedView.isLayoutRequested) {
            val tagView: TextView = createTagView(str)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            if (lastTagViewId == -1) {
                params.addRule(ALIGN_PARENT_TOP)
                params.addRule(ALIGN_PARENT_START)
            } else {
                val location: IntArray = intArrayOf(0, 0)
                tagViews[tagViews.size - 1].getLocationOnScreen(location)
                val parentLocation: IntArray = intArrayOf(0, 0)
                getLocationOnScreen(parentLocation)
                // Free space on the current row. For example, a width of 1000 with the last tag at
                // x 600 within this view and width 200 leaves 200. The tag stays on the row only if
                // the probe plus the 10dp gap is narrower than that.
                val remain: Int = getMeasuredWidth() - (location.get(0) - parentLocation.get(0)) - (tagViews[tagViews.size - 1]).getMeasuredWidth()
                // The probe's width stands in for the new tag's width because both share the same
                // style and text. For example, at 3x density 10dp is 30px, so a 150px probe needs
                // remain above 180: a remain of 200 keeps the tag on the row, and 170 wraps it.
                if (remain > defaultTextView.getMeasuredWidth() + dpToPx(10f).toInt()) {
                    params.marginStart = dpToPx(10f).toInt()
                    // END_OF together with ALIGN_TOP and ALIGN_BOTTOM keeps the tag on the last
                    // tag's row, 10dp after it.
                    params.addRule(END_OF, lastTagViewId)
                    params.addRule(ALIGN_TOP, lastTagViewId)
                    params.addRule(ALIGN_BOTTOM, lastTagViewId)
                } else {
                    // A new row starts at the start edge, 10dp below the last placed tag.
                    params.topMargin = dpToPx(10f).toInt()
                    params.addRule(ALIGN_PARENT_START)
                    params.addRule(RelativeLayout.BELOW, lastTagViewId)
                }
            }

            lastTagViewId = tagView.id
            tagViews.add(tagView)
            addView(tagView, params)
            // Both layouts are requested so the new tag gets measured and positioned before the
            // next step reads its screen location.
            tagView.requestLayout()
            requestLayout()

            // This is true only if layout has already happened. Usually the next index waits for
            // the tag's own layout through NextTagListener.
            if (ViewCompat.isLaidOut(tagView) && !tagView.isLayoutRequested) {
                currentIndex++
                addTagInternal()
            } else {
                tagView.addOnLayoutChangeListener(NextTagListener(this))
            }
        } else {
            // Runs after the probe is laid out with the new text. It removes itself, so it runs
            // once for each tag.
            observedView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    i: Int,
                    i1: Int,
                    i2: Int,
                    i3: Int,
                    i4: Int,
                    i5: Int,
                    i6: Int,
                    i7: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // A newer setTags has replaced the list, so this tag is dropped.
                    if (generation != tagGeneration) {
                        return
                    }
                    // Same placement as the branch above, now using the probe's freshly measured
                    // width.
                    val tagView: TextView = createTagView(str)
                    val params = LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                    )
                    if (lastTagViewId == -1) {
                        params.addRule(ALIGN_PARENT_TOP)
                        params.addRule(ALIGN_PARENT_START)
                    } else {
                        val location = intArrayOf(0, 0)
                        tagViews.get(tagViews.size - 1).getLocationOnScreen(location)
                        val parentLocation = intArrayOf(0, 0)
                        getLocationOnScreen(parentLocation)
                        val remain: Int = getMeasuredWidth() - (location.get(0) - parentLocation.get(0)) - (tagViews[tagViews.size - 1]).getMeasuredWidth()
                        if (remain > defaultTextView.getMeasuredWidth() + dpToPx(10f).toInt()) {
                            params.marginStart = dpToPx(10f).toInt()
                            params.addRule(END_OF, lastTagViewId)
                            params.addRule(ALIGN_TOP, lastTagViewId)
                            params.addRule(ALIGN_BOTTOM, lastTagViewId)
                        } else {
                            params.topMargin = dpToPx(10f).toInt()
                            params.addRule(ALIGN_PARENT_START)
                            params.addRule(RelativeLayout.BELOW, lastTagViewId)
                        }
                    }

                    lastTagViewId = tagView.id
                    tagViews.add(tagView)
                    addView(tagView, params)
                    tagView.requestLayout()
                    requestLayout()

                    if (ViewCompat.isLaidOut(tagView) && !tagView.isLayoutRequested) {
                        currentIndex++
                        addTagInternal()
                    } else {
                        // this@LabelTagView is needed because here `this` is the anonymous
                        // listener.
                        tagView.addOnLayoutChangeListener(NextTagListener(this@LabelTagView))
                    }
                }
            })
        }
    }
}
