/*
 * Draws an app icon with its corners cut to a rounded shape, a border, and an optional
 * loading-state overlay on top. onSizeChanged derives the content, border and ring rectangles and
 * the corner-cutting path from the view size, and onDraw reads them on every frame. Until the
 * first layout, those rectangles are empty. setIcon, setProgress and setPause store their value
 * and call invalidate, while assigning status or the drawables directly does not redraw. Colours
 * and sizes start from resources and are then overridden by XML attributes in the constructor.
 */
package com.zallezo.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.zallezo.common.R
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmOverloads

open class AppIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Overlay codes for status. The default 0 matches none of them, so onDraw then paints only the
     * icon and the border.
     */
    companion object {
        const val PROGRESS = 1
        const val PAUSE = 2
        const val ERROR = 3
        const val INSTALLING = 4
    }

    /**
     * Geometry filled in by onSizeChanged: progressRect is the square the ring arcs use,
     * contentRect is the whole view, borderRect is the view inset by borderWidth, and clipPath
     * holds the corner areas outside the rounded outline.
     */
    private val progressRect: RectF
    private val contentRect: RectF
    private val borderRect: RectF
    private val clipPath: Path

    private val strokePaint: Paint
    private val maskPaint: Paint
    private val clipPaint: Paint

    /**
     * Outer radius of the ring area. The arcs use radiusReal, which subtracts strokeWidth from it.
     */
    private var radius = resources.getDimension(R.dimen.app_view_radius)

    /**
     * The mask, the border and the corner cutout all use this radius, so their outlines line up.
     */
    private var cornerRadius = resources.getDimension(R.dimen.app_view_corner)
    private var strokeWidth = resources.getDimension(R.dimen.app_view_thick)
    private var borderColor = resources.getColor(R.color.app_view_border, context.theme)
    private var borderWidth = resources.getDimension(R.dimen.app_view_border_width)
    private var maskColor = resources.getColor(R.color.app_view_mask, context.theme)
    private var progressTintColor =
        resources.getColor(R.color.app_view_progress_tint, context.theme)
    private var progressColor = resources.getColor(R.color.app_view_progress, context.theme)

    var iconDrawable: BitmapDrawable? = null

    /**
     * Used when not null. Otherwise onDraw loads a default resource the first time PAUSE or ERROR
     * is drawn and keeps it here.
     */
    var pauseDrawable: Drawable? = null
    var failedDrawable: Drawable? = null
    private var progress = 0f
    @LoadingStatus
    var status: Int = 0

    /**
     * Example: radius 20 and strokeWidth 4 give 16. The stroke is centred on that circle, so its
     * outer edge sits at 18.
     */
    private val radiusReal: Float
        get() = radius - strokeWidth

    init {
        progressRect = RectF()
        contentRect = RectF()
        borderRect = RectF()
        clipPath = Path()

        // DST_OUT removes the layer's existing pixels wherever clipPaint draws, which is how
        // onDraw cuts the icon's corners.
        val clip = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        strokePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@AppIconView.strokeWidth
            style = Paint.Style.STROKE
        }
        maskPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        clipPaint = Paint().apply {
            isAntiAlias = true
            xfermode = clip
        }

        // Each attribute falls back to the resource value read in the field initialisers.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppIconView)
        cornerRadius = array.getDimension(R.styleable.AppIconView_corner, cornerRadius)
        radius = array.getDimension(R.styleable.AppIconView_android_radius, radius)
        maskColor = array.getColor(R.styleable.AppIconView_maskColor, maskColor)
        borderColor = array.getColor(R.styleable.AppIconView_borderColor, borderColor)
        borderWidth = array.getDimension(R.styleable.AppIconView_borderWidth, borderWidth)
        progressColor = array.getColor(R.styleable.AppIconView_progressColor, progressColor)
        progressTintColor =
            array.getColor(R.styleable.AppIconView_progressTintColor, progressTintColor)
        // Read after strokePaint was built. drawProgress reassigns the paint width on every draw,
        // so this value still takes effect.
        strokeWidth = array.getDimension(R.styleable.AppIconView_thick, strokeWidth)

        array.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Does nothing while no icon has been set. Passing true applies a fixed tint in SRC_ATOP mode,
     * which colours only the icon's opaque pixels, and false clears both tint list and mode. The
     * change shows on the next redraw.
     */
    fun setNightMode(isNight: Boolean) {
        iconDrawable?.apply {
            if (isNight) {
                setTintList(ColorStateList.valueOf(0x4D000000))
                setTintMode(PorterDuff.Mode.SRC_ATOP)
            } else {
                setTintList(null)
                setTintMode(null)
            }
        }

    }

    /**
     * Fills the whole view with maskColor, using the shared corner radius, over everything drawn
     * before it.
     */
    private fun drawMask(canvas: Canvas) {
        maskPaint.apply {
            color = maskColor
        }
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, maskPaint)
    }

    /**
     * Draws a full track circle in progressTintColor, then the filled part in progressColor,
     * starting at -90 degrees (the top) and sweeping clockwise. Progress 0.25 gives a 90 degree
     * arc from the top to the right-hand side.
     */
    private fun drawProgress(canvas: Canvas) {
        strokePaint.apply {
            strokeWidth = this@AppIconView.strokeWidth
            color = progressTintColor
        }
        canvas.drawArc(progressRect, 0f, 360f, false, strokePaint)

        strokePaint.color = progressColor
        canvas.drawArc(progressRect, -90f, progress * 360f, false, strokePaint)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    final override fun onDraw(canvas: Canvas) {
        // Everything up to restore goes into an offscreen layer, so the DST_OUT cutout erases only
        // the icon and not what lies behind the view.
        canvas.saveLayer(contentRect, null)
        iconDrawable?.apply {
            val rect = Rect()
            contentRect.roundOut(rect)
            bounds = rect
            draw(canvas)
        }
        // clipPath covers only the corner pieces, so DST_OUT clears those pixels and leaves the
        // icon rounded.
        canvas.drawPath(clipPath, clipPaint)

        strokePaint.apply {
            color = borderColor
            strokeWidth = borderWidth
        }
        // Drawn after the cutout so the border is not erased. The stroke is centred on borderRect.
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint)

        // Overlays draw inside the layer above the icon and border. Any status outside the four
        // codes adds nothing.
        when (status) {
            PROGRESS -> {
                drawMask(canvas)
                drawProgress(canvas)
            }

            PAUSE -> {
                drawMask(canvas)
                drawProgress(canvas)
                // Loads the default pause image only when none was set, then caches it for later
                // frames.
                pauseDrawable ?: let {
                    pauseDrawable = ContextCompat.getDrawable(context, R.drawable.loading_pause)
                }
                pauseDrawable?.apply {
                    // Centres the image on the ring at its intrinsic size. A 24-wide image on a
                    // ring centred at x 50 gets left 38 and right 62.
                    val left = (progressRect.centerX() - intrinsicWidth / 2f).toInt()
                    val top = (progressRect.centerY() - intrinsicHeight / 2f).toInt()
                    setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
                    draw(canvas)
                }
            }

            // The error state shows the mask and the failure image, but no ring.
            ERROR -> {
                drawMask(canvas)
                failedDrawable ?: let {
                    failedDrawable = ContextCompat.getDrawable(context, R.drawable.loading_failed)
                }
                failedDrawable?.apply {
                    val left = (progressRect.centerX() - intrinsicWidth / 2f).toInt()
                    val top = (progressRect.centerY() - intrinsicHeight / 2f).toInt()
                    setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
                    draw(canvas)
                }
            }

            INSTALLING -> {
                drawMask(canvas)
            }
        }
        // Composites the layer, with its corners cut, back onto the view's canvas.
        canvas.restore()
    }

    /**
     * Example for a 100 by 100 view with radius 20, strokeWidth 4 and borderWidth 2: progressRect
     * spans 34 to 66 on both axes, and borderRect spans 2 to 98.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentRect.set(0f, 0f, width.toFloat(), height.toFloat())

        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val radiu: Float = radiusReal
        progressRect.set(
            halfWidth - radiu,
            halfHeight - radiu,
            halfWidth + radiu,
            halfHeight + radiu
        )
        borderRect.set(
            borderWidth,
            borderWidth,
            width - borderWidth,
            height - borderWidth
        )

        // Rounded outline of the view. Subtracting it from the full rectangle leaves only the four
        // corner pieces in clipPath.
        val path = Path()
        path.addRoundRect(
            contentRect,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            Path.Direction.CCW
        )

        clipPath.apply {
            // Reset first, because onSizeChanged can run more than once and the path would
            // otherwise keep the old shapes.
            reset()
            addRect(
                contentRect,
                Path.Direction.CCW
            )
            op(path, Path.Op.DIFFERENCE)
        }
    }

    /**
     * Replaces the bitmap inside the existing drawable when there is one, which keeps its tint.
     * Otherwise it wraps the bitmap in a new drawable.
     */
    @SuppressLint("NewApi")
    fun setIcon(bitmap: Bitmap) {
        val icon = iconDrawable
        if (icon == null) {
            iconDrawable = BitmapDrawable(resources, bitmap)
        } else {
            icon.setBitmap(bitmap)
        }
        invalidate()
    }

    /**
     * FloatRange is only a lint annotation. The value is stored as given and scaled to degrees in
     * drawProgress.
     */
    fun setProgress(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        progress = value.toFloat()
        status = PROGRESS
        invalidate()
    }

    /**
     * Like setProgress, but selects the paused overlay, which keeps the ring at this value and
     * adds the pause image.
     */
    fun setPause(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        progress = value.toFloat()
        status = PAUSE
        invalidate()
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PROGRESS, PAUSE, ERROR, INSTALLING)
    annotation class LoadingStatus

    @Retention(
        AnnotationRetention.SOURCE
    )
    @IntDef(Gravity.END, Gravity.START)
    annotation class BadgeLocation
}
