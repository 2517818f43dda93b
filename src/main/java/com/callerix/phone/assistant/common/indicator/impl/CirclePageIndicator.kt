/*
 * Draws one outline circle per page in a horizontal or vertical row, plus a filled circle that
 * marks the current page, for the pager bound through the base class. Colors, radius, spacing,
 * orientation, centering, snapping and the circle limit come from XML style attributes, fall back
 * to resource defaults, and can be changed later through setters. Measuring sizes the row from
 * radius, spacing and the ViewPager page count, and drawing recomputes every circle position from
 * the same values on each frame. With the limit on, pages map onto circles by remainder, so the
 * filled circle cycles through a fixed group of circles.
 */
package com.callerix.phone.assistant.common.indicator.impl

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.LinearLayout.HORIZONTAL
import android.widget.LinearLayout.VERTICAL

import com.changliu8.gamestore.R
import com.changliu8.gamestore.R.styleable

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.min

class CirclePageIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = R.attr.KiiCirclePageIndicatorStyle
) : BasePageIndicator(context, attrs, defStyle) {
  /**
   * Paint for the body of each page circle; drawing skips it when its alpha is 0.
   */
  private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Paint for each circle's outline, drawn only when its width is positive.
   */
  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Paint for the single circle that marks the current page.
   */
  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  var fillColor: Int
    get() = fillPaint.color
    set(value) {
      fillPaint.color = value
      invalidate()
    }

  var pageColor: Int
    get() = pagePaint.color
    set(value) {
      pagePaint.color = value
      invalidate()
    }

  var strokeColor: Int
    get() = strokePaint.color
    set(value) {
      strokePaint.color = value
      invalidate()
    }

  var strokeWidth: Float
    get() = strokePaint.strokeWidth
    set(value) {
      strokePaint.strokeWidth = value
      invalidate()
    }

  private var mRadius: Float = 0F

  var radius: Float
    get() = mRadius
    set(value) {
      mRadius = value
      invalidate()
    }


  private var centered = false

  private var mOrientation = 0

  /**
   * Only LinearLayout.HORIZONTAL or VERTICAL is accepted, otherwise IllegalArgumentException;
   * requestLayout is needed because measuring swaps axes by orientation.
   */
  var orientation: Int
    get() = mOrientation
    set(value) {
      require(!(value != HORIZONTAL && value != VERTICAL)) { "Orientation must be either HORIZONTAL or VERTICAL." }
      mOrientation = value
      requestLayout()
    }

  /**
   * Gap in pixels between the edges of neighbouring circles; set once in init.
   */
  private var spacing: Float

  /**
   * When enabled, limits the number of drawn circles to [maxCircle].
   */
  private var limitCircle = false
  /**
   * Has an effect only while limitCircle is true and the value is above 0.
   */
  var maxCircle = 0

  init {
    val res = resources
    val defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color)
    val defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color)
    val defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation)
    val defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color)
    val defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius)
    val defaultSpace = res.getDimension(R.dimen.default_circle_indicator_space)
    val defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered)
    val defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap)
    val defaultLimit = res.getBoolean(R.bool.default_circle_indicator_limit)
    val defaultLimitNumber = res.getInteger(R.integer.default_circle_indicator_limit_number)

    // defStyle serves as the default style attribute; the array is recycled at the end of init.
    val typedArray = context.obtainStyledAttributes(attrs, styleable.CirclePageIndicator, defStyle, 0)

    centered = typedArray.getBoolean(styleable.CirclePageIndicator_piCentered, defaultCentered)
    mOrientation =
        typedArray.getInt(styleable.CirclePageIndicator_android_orientation, defaultOrientation)

    pagePaint.style = Paint.Style.FILL
    pagePaint.color = typedArray.getColor(styleable.CirclePageIndicator_piPageColor, defaultPageColor)

    strokePaint.style = Paint.Style.STROKE
    strokePaint.color = typedArray.getColor(styleable.CirclePageIndicator_piStrokeColor, defaultStrokeColor)

    fillPaint.style = Paint.Style.FILL
    fillPaint.color = typedArray.getColor(styleable.CirclePageIndicator_piFillColor, defaultFillColor)

    mRadius = typedArray.getDimension(styleable.CirclePageIndicator_piRadius, defaultRadius)
    spacing = typedArray.getDimension(styleable.CirclePageIndicator_piSpacing, defaultSpace)

    mSnap = typedArray.getBoolean(styleable.CirclePageIndicator_piSnap, defaultSnap)
    limitCircle = typedArray.getBoolean(
      styleable.CirclePageIndicator_piLimitCircle,
      defaultLimit
    )
    maxCircle = typedArray.getInt(styleable.CirclePageIndicator_piMaxCircle, defaultLimitNumber)

    val background = typedArray.getDrawable(styleable.CirclePageIndicator_android_background)
    if (background != null) {
      this.background = background
    }
    setSnap(mSnap)
    typedArray.recycle()
  }

  fun setCentered(centered: Boolean) {
    this.centered = centered
    invalidate()
  }

  fun setLimitCircle(limitCircle: Boolean) {
    this.limitCircle = limitCircle
  }

  /**
   * Example: 8 pages with maxCircle 5 gives 5 circles; with the limit off or maxCircle 0 it stays
   * 8.
   */
  fun clampToMaxCircle(circleNumber: Int): Int {
    return if (limitCircle && maxCircle > 0) {
      min(circleNumber, maxCircle)
    } else {
      circleNumber
    }
  }

  /**
   * Example: page 7 with maxCircle 5 maps to circle 2.
   */
  fun toCircleIndex(originNumber: Int): Int {
    return if (limitCircle && maxCircle > 0) {
      originNumber % maxCircle
    } else {
      originNumber
    }
  }

  /**
   * Returns zero for every input, so the page circles are never shifted.
   */
  fun getSelectedOffset(originNumber: Int, threeRadius: Float): Float {
    return 0F
  }

  /**
   * Returns the distance from the first circle's centre to the filled circle's centre. On the last
   * circle of a group the scroll fraction is scaled by (1 - maxCircle), so the fill slides back to
   * circle 0 as the next page wraps. Example with maxCircle 5, page 4, step d: offset 0.5 gives 4d
   * - 2d = 2d, and offset 1 gives 0.
   */
  fun getCircleOffset(originNumber: Int, distanceBetweenTwoCircle: Float): Float {
    val circleCount = toCircleIndex(originNumber)
    return if (!mSnap) {
      // add offset
      var offsetPageFactor = mPageOffset
      if (limitCircle && maxCircle > 0
        && mCurrentPage != 0 && ((mCurrentPage + 1) % maxCircle == 0)
      ) {
        offsetPageFactor = mPageOffset * (1 - maxCircle)
      }
      circleCount * distanceBetweenTwoCircle +
          offsetPageFactor * distanceBetweenTwoCircle
    } else {
      circleCount * distanceBetweenTwoCircle
    }
  }

  fun measureWidth(measureSpec: Int): Int {
    val specMode = MeasureSpec.getMode(measureSpec)
    var specSize = MeasureSpec.getSize(measureSpec)

    // Only a ViewPager supplies a page count here, so a view bound just to a ViewPager2 takes the
    // spec size.
    if (specMode == MeasureSpec.EXACTLY || mViewPager == null) {
      //We were told how big to be
      return specSize
    }

    //Measure the width (in pixels)
    val pageCount = clampToMaxCircle(mViewPager!!.adapter!!.count)
    // Example: 3 circles, radius 4, spacing 6, no padding gives 24 + 12 = 36, and the +1 below
    // makes 37 to cover truncation.
    val desiredWidth = paddingLeft + paddingRight +
        pageCount * 2 * radius + (pageCount - 1) * spacing
    val width = desiredWidth.toInt() + 1

    // AT_MOST caps the desired size at the spec size; UNSPECIFIED uses the desired size as it is.
    if (specMode == MeasureSpec.AT_MOST) {
      //Respect AT_MOST value if that was what is called for by measureSpec
      specSize = min(width, specSize)
    } else {
      specSize = width
    }
    return specSize
  }

  /**
   * Computes the thickness across the row: one diameter plus padding, plus 1 for truncation.
   */
  fun measureHeight(measureSpec: Int): Int {
    val specMode = MeasureSpec.getMode(measureSpec)
    var specSize = MeasureSpec.getSize(measureSpec)

    if (specMode == MeasureSpec.EXACTLY) {
      //We were told how big to be
      return specSize
    }

    //Measure the height (in pixels)
    val desiredHeight =
      (2 * radius + paddingTop + paddingBottom).toInt() + 1
    val height = desiredHeight

    if (specMode == MeasureSpec.AT_MOST) {
      //Respect AT_MOST value if that was what is called for by measureSpec
      specSize = min(height, specSize)
    } else {
      specSize = height
    }
    return specSize
  }

  /**
   * measureWidth always computes the length along the row and measureHeight the thickness, so a
   * vertical row hands each of them the other axis's spec.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (orientation == HORIZONTAL) {
      setMeasuredDimension(
        measureWidth(widthMeasureSpec),
        measureHeight(heightMeasureSpec)
      )
    } else {
      //If vertical then they are reversed.
      setMeasuredDimension(
        measureHeight(widthMeasureSpec),
        measureWidth(heightMeasureSpec)
      )
    }
  }

  override fun onDraw(canvas: Canvas?) {
    if (canvas == null) {
      return
    }

    var pageCount = pageAdapterCount
    if (pageCount == 0) {
      return
    } else if (mCurrentPage >= pageCount) {
      if (mViewPager != null) {
        setCurrentItem(pageCount - 1)
      } else if (mViewPager2 != null) {
        setCurrentItem2(pageCount - 1)
      }
      return
    }

    // The limit is applied after the bounds check, so the check uses the real page count.
    pageCount = clampToMaxCircle(pageCount)

    val longSize: Int
    val longPaddingBefore: Int
    val longPaddingAfter: Int
    val shortPaddingBefore: Int
    // "Long" is the axis the row runs along and "short" the axis across it.
    if (orientation == HORIZONTAL) {
      longSize = width
      longPaddingBefore = paddingLeft
      longPaddingAfter = paddingRight
      shortPaddingBefore = paddingTop
    } else {
      longSize = height
      longPaddingBefore = paddingTop
      longPaddingAfter = paddingBottom
      shortPaddingBefore = paddingLeft
    }

    var pageRadius = radius
    // Circle centres sit one radius in from the leading padding.
    val shortOffset: Float = shortPaddingBefore + pageRadius
    var longOffset: Float = longPaddingBefore + pageRadius

    if (centered) {
      // Example: length 100, no padding, 3 circles of radius 4, spacing 6: the row is 36 long, so
      // (100 - 36) / 2 = 32 is added.
      longOffset += (longSize - longPaddingBefore - longPaddingAfter -
          pageCount * 2 * pageRadius - (pageCount - 1) * spacing) / 2.0f
    }

    // Shrink the page circles so the stroke fits inside the radius
    if (strokePaint.strokeWidth > 0.0f) {
      pageRadius -= strokePaint.strokeWidth / 2.0f
    }

    // Snapping uses the settled page, so the indicator moves only after onPageSelected.
    val selectedOffset = getSelectedOffset(if (mSnap) mSnapPage else mCurrentPage, spacing)

    //Draw one circle per page (limited by maxCircle) using the current orientation
    for (iLoop in 0 until pageCount) {
      // Each step is spacing plus one diameter, matching the width that measureWidth reserves.
      val drawLong = iLoop * (spacing + radius * 2) + longOffset + selectedOffset

      val cX = if (orientation == HORIZONTAL) drawLong else shortOffset
      val cY = if (orientation == HORIZONTAL) shortOffset else drawLong

      //Only paint fill if not completely transparent
      if (pagePaint.alpha > 0) {
        canvas.drawCircle(cX, cY, pageRadius, pagePaint)
      }

      //Paint the stroke at full radius only when the page radius was reduced
      if (abs(pageRadius - radius) >= 1e-5f) {
        canvas.drawCircle(cX, cY, radius, strokePaint)
      }
    }

    //Draw the filled circle according to the current scroll
    val circleOffset = getCircleOffset(if (mSnap) mSnapPage else mCurrentPage, spacing + radius * 2)

    // The fill is placed relative to the first circle's centre, using the same step (spacing plus
    // diameter) as the page circles.
    val cx: Float
    val cy: Float
    if (orientation == HORIZONTAL) {
      cx = longOffset + circleOffset
      cy = shortOffset
    } else {
      cx = shortOffset
      cy = longOffset + circleOffset
    }

    // Drawn last at full radius, so it covers the page circle it lands on.
    canvas.drawCircle(cx, cy, radius, fillPaint)
  }
}
