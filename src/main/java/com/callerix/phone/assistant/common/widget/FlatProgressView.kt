/*
 * Draws a rounded button that doubles as a download progress bar. A state code chooses the fill,
 * stroke and text colours and the label, and codes 1 and 2 also draw a partial fill. Callers
 * either pass a fraction to setProgress, which animates the shown value toward it, or call
 * refreshState with a package name. refreshState reads the download task and the installed-app
 * status, then sets state, label and progress without animation. Progress is kept as an integer
 * out of maxProgress in currentProgress, which both onDraw and the percent label read, and XML
 * attributes read in init override the default sizes and colours.
 */
package com.callerix.phone.assistant.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import e.m.a.a.f.download.DownloadManager2
import app.installed.InstalledAppManager
import app.util.PaintUtils
import app.util.dimen.DimensionUtils
import com.changliu8.gamestore.R
import java.text.DecimalFormat

class FlatProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Last fraction in 0..1 from setProgress or refreshState; drawing uses currentProgress
     * instead.
     */
    private var progress = 0f

    /**
     * Label for state -1, set by refreshState and read by getStateString.
     */
    private var progressText: String? = null

    /**
     * 设置状态文本
     */
    fun setNoneStateString(text: String?) {
        noneStateString = text
        invalidate()
    }

    /**
     * Override label for state -1, used when progressText is null, empty or "下载"; while this is
     * null those cases show "下载".
     */
    private var noneStateString: String? = null

    /**
     * Running animation from setProgress; its listener clears this field on end or cancel.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Target in units of maxProgress, e.g. a fraction of 0.25 gives 250.
     */
    private var targetProgress = 0

    /**
     * Scale for integer progress: 1000 steps match the 0.1% resolution of percentFormat "#.#%",
     * e.g. 457 formats as "45.7%".
     */
    private val maxProgress = 1000

    /**
     * Value actually drawn and labelled; the animator moves it or it is set directly, and the next
     * animation starts from it.
     */
    private var currentProgress = 0

    private val percentFormat = DecimalFormat("#.#%")

    /**
     * State code read by onDraw and getStateString: 1 and 2 draw the progress bar, 4 uses the fail
     * colours, and every other code, including 0, 3 and -1, draws a full fill.
     */
    private var progressState: Int = -1

    /**
     * Repaints with the new code but leaves the progress values unchanged.
     */
    fun setProgressState(state: Int) {
        progressState = state
        invalidate()
    }

    private var strokeWidth: Float = DimensionUtils.intToDpPx(1)

    private var textSize: Float = DimensionUtils.intToSpPx(14)

    private var progressColor: Int = Color.parseColor("#CCE5FF")

    private var primaryColor: Int = Color.parseColor("#007DFF")

    private var backgroundColor: Int = Color.parseColor("#00000000")

    private var failColor: Int = Color.parseColor("#F24747")

    private var textColor: Int = Color.parseColor("#FFFFFF")

    private var progressTextColor: Int = Color.parseColor("#007DFF")

    private var failTextColor: Int = Color.parseColor("#FFFFFF")

    private var strokeColor: Int = Color.parseColor("#007DFF")

    private var progressStrokeColor: Int = Color.parseColor("#CCE5FF")

    private var failStrokeColor: Int = Color.parseColor("#F24747")

    private val interpolator = DecelerateInterpolator()

    private val duration = 600L

    private val bounds = RectF()

    private val progressRect = RectF()

    private var cornerRadius: Float = DimensionUtils.intToDpPx(13)

    /**
     * Every draw branch reassigns the colour before painting, so this initial value is never what
     * appears.
     */
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = primaryColor
    }

    /**
     * This width is the default; init sets it again after the attributes may have changed
     * strokeWidth.
     */
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = strokeColor
        strokeWidth = this@FlatProgressView.strokeWidth
    }

    /**
     * Size, colour and bold flag are set in onDraw before each drawText.
     */
    private val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private var boldText: Boolean = false

    init {
        // Each attribute falls back to the field's current value, so the defaults above apply when
        // the XML omits it; the typed array is recycled after reading.
        context.obtainStyledAttributes(attrs, R.styleable.FlatProgressView, defStyleAttr, 0).apply {
            strokeWidth = getDimension(R.styleable.FlatProgressView_fpv_strokeWidth, strokeWidth)
            cornerRadius = getDimension(R.styleable.FlatProgressView_fpv_cornerRadius, cornerRadius)
            textSize = getDimension(R.styleable.FlatProgressView_fpv_textSize, textSize)
            progressColor =
                getColor(R.styleable.FlatProgressView_fpv_progressColor, progressColor)
            primaryColor =
                getColor(R.styleable.FlatProgressView_fpv_primaryColor, primaryColor)
            backgroundColor =
                getColor(R.styleable.FlatProgressView_fpv_backgroundColor, backgroundColor)
            failColor =
                getColor(R.styleable.FlatProgressView_fpv_failColor, failColor)
            textColor =
                getColor(R.styleable.FlatProgressView_fpv_textColor, textColor)
            progressTextColor =
                getColor(R.styleable.FlatProgressView_fpv_progressTextColor, progressTextColor)
            failTextColor =
                getColor(R.styleable.FlatProgressView_fpv_failTextColor, failTextColor)
            strokeColor =
                getColor(R.styleable.FlatProgressView_fpv_strokeColor, strokeColor)
            progressStrokeColor =
                getColor(R.styleable.FlatProgressView_fpv_progressStrokeColor, progressStrokeColor)
            failStrokeColor =
                getColor(R.styleable.FlatProgressView_fpv_failStrokeColor, failStrokeColor)
            boldText = getBoolean(R.styleable.FlatProgressView_fpv_boldText, boldText)
        }.recycle()
        // strokePaint was built before the attributes were read, so it has to take the final width
        // here.
        strokePaint.strokeWidth = strokeWidth
    }

    /**
     * Shared by every animator that setProgress starts; ofInt yields Int values, which are copied
     * into currentProgress and then repainted.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        val value = it.animatedValue
        if (value is Int) {
            currentProgress = value
            invalidate()
        }
    }

    /**
     * Builds the label for the current state, and unknown codes fall through to "下载". State 1
     * formats currentProgress, so the text follows the animation, e.g. 250 of 1000 gives "25%".
     */
    private fun getStateString(): String {
        var state = "下载"
        when (progressState) {
            1 -> {
                state = percentFormat.format(currentProgress.toFloat() / maxProgress)
            }

            2 -> {
                state = "继续"
            }

            3 -> {
                state = "安装"
            }

            4 -> {
                state = "重试"
            }

            0 -> {
                state = "等待中"
            }

            -1 -> {
                // noneStateString, when set, replaces an empty or "下载" progressText; any other
                // progressText is shown as it is.
                if (progressText.isNullOrEmpty()) {
                    state = noneStateString ?: state
                } else {
                    if (progressText == "下载") {
                        state = noneStateString ?: state
                    } else {
                        state = progressText ?: state
                    }
                }
            }
        }
        return state
    }

    /**
     * 获取包操作文本
     *
     * @param packageName 包名
     * @return 操作文本
     */
    fun getPackageActionText(packageName: String?): String {
        // Installed with an upgrade gives "更新", installed without one gives "打开", and not
        // installed gives "下载" whatever isUpgradeAvailable returns.
        val packageManager = InstalledAppManager
        val action: String
        val isPackageInstalled = packageManager.isPackageInstalled(packageName)
        val isUpdateAvailable = packageManager.isUpgradeAvailable(packageName)
        if (isPackageInstalled) {
            action = if (isUpdateAvailable) "更新" else "打开"
        } else {
            action = "下载"
        }
        return action
    }

    /**
     * 刷新状态
     */
    fun refreshState(packageName: String?) {
        // Every progress change here jumps and cancels any running animation. With no task the bar
        // resets to zero, the label comes from getPackageActionText, and other task statuses are
        // passed straight through as the state code.
        val task = DownloadManager2.getTask(packageName)

        if (task == null) {
            progress = 0f
            targetProgress = (maxProgress * progress).toInt()
            progressAnimator?.cancel()
            currentProgress = targetProgress
            progressText = getPackageActionText(packageName)
            setProgressState(-1)
        } else {

            // 进度计算
            if (task.totalSize > 0) {
                // E.g. 30 of 120 gives 0.25 and target 250; when totalSize is not positive the
                // previous progress is kept.
                progress = (task.currentSize.toFloat() / task.totalSize)
                targetProgress = (maxProgress * progress).toInt()
                progressAnimator?.cancel()
                currentProgress = targetProgress
            }

            // 文本显示
            if (task.status == 3) {
                // 已完成状态：检查安装状态
                val packageManager = InstalledAppManager
                val isInstalled = packageManager.isPackageInstalled(packageName)
                val hasUpdate = packageManager.isUpgradeAvailable(packageName)

                if (isInstalled && !hasUpdate) {
                    // 已安装且无更新：显示"打开"
                    this.progressText = "打开"
                    setProgressState(-1)
                } else {
                    // 检查本地APK文件是否存在
                    if (task.file != null && task.file!!.exists()) {
                        // APK文件存在，显示"安装"
                        setProgressState(3)
                    } else {
                        // APK文件不存在，显示"下载"或"更新"
                        this.progressText = if (hasUpdate) "更新" else "下载"
                        setProgressState(-1)
                    }
                }
            } else {
                // 其他状态：直接显示进度或状态
                setProgressState(task.status)
            }
        }
    }

    /**
     * 使用动画，保持从当前状态下开始变化
     */
    fun setProgress(progress: Float, animate: Boolean = true) {
        // Forces state 1 so onDraw shows the bar; the repaint comes from animator updates or from
        // the invalidate in the non-animated branch.
        progressState = 1
        // Clamps to 0..1, e.g. 1.3 becomes 1 and target 1000.
        val constrainProgress = when {
            progress < 0f -> 0f
            progress > 1f -> 1f
            else -> progress
        }
        this.progress = constrainProgress
        targetProgress = (maxProgress * this.progress).toInt()
        if (animate) {
            // Cancelling first keeps two animators from writing currentProgress at once; the new
            // one starts from the value on screen, so a change mid-animation carries on smoothly.
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(currentProgress, targetProgress).apply {
                this.duration = this@FlatProgressView.duration
                interpolator = this@FlatProgressView.interpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        progressAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        progressAnimator = null
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                addUpdateListener(updateListener)
                start()
            }
        } else {
            progressAnimator?.cancel()
            progressAnimator = null
            currentProgress = targetProgress
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // There is nothing to draw without a canvas.
        if (canvas == null) return

        val width = width.toFloat()
        val height = height.toFloat()

        // 设置文字大小并计算基线
        val textSize = textSize
        textPaint.textSize = textSize

        // Depends on the text size set just above, so that assignment has to come first.
        val baseline = PaintUtils.getCenteredBaseline(height / 2f, textPaint)

        // 绘制背景
        bounds.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
        // bounds is inset by the full stroke width on each side, so the stroke, which is centred
        // on the path, stays inside the view.
        when (progressState) {
            4 -> {
                // 绘制背景
                fillPaint.color = failColor
                strokePaint.color = failStrokeColor
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)

                // 设置文字样式
                textPaint.color = failTextColor
                textPaint.isFakeBoldText = boldText
                canvas.drawText(getStateString(), width / 2f, baseline, textPaint)
            }

            1, 2 -> {
                // 绘制背景
                fillPaint.color = backgroundColor
                strokePaint.color = progressStrokeColor
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)

                // 设置进度
                val progressWidth = (width - 2f * strokeWidth) * (currentProgress.toFloat() / maxProgress)
                // E.g. width 200, strokeWidth 2 and currentProgress 500 give progressWidth 98, so
                // the rect spans x 2 to 100 inside bounds of 2 to 198.
                progressRect.set(
                    strokeWidth, strokeWidth, strokeWidth + progressWidth, height - strokeWidth
                )

                // 绘制进度
                fillPaint.color = progressColor
                canvas.save()
                // Clipping the full rounded rect to progressRect keeps the rounded left end and
                // cuts a straight right edge at the progress point; save and restore keep the clip
                // to this one fill.
                canvas.clipRect(progressRect)
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                canvas.restore()

                // 设置文字样式
                textPaint.color = progressTextColor
                textPaint.isFakeBoldText = boldText
                canvas.drawText(getStateString(), width / 2f, baseline, textPaint)
            }

            else -> {
                // State 3, or any state whose label is "打开", uses fixed colours instead of
                // primaryColor, strokeColor and textColor; getStateString is called again for the
                // drawn text.
                if (progressState != 3 && "打开" != getStateString()) {
                    // 绘制背景
                    fillPaint.color = primaryColor
                    strokePaint.color = strokeColor
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)

                    // 设置文字样式
                    textPaint.color = textColor
                    textPaint.isFakeBoldText = boldText
                    canvas.drawText(getStateString(), width / 2f, baseline, textPaint)
                } else {
                    // 绘制背景
                    fillPaint.color = Color.parseColor("#007DFF")
                    strokePaint.color = Color.parseColor("#007DFF")
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)

                    // 设置文字样式
                    textPaint.color = Color.parseColor("#FFFFFF")
                    textPaint.isFakeBoldText = boldText
                    canvas.drawText(getStateString(), width / 2f, baseline, textPaint)
                }
            }
        }
    }

    /**
     * Repaints at the new size; onDraw recomputes bounds from width and height each time.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }

    companion object {
    }
}
