/*
 * Image view that draws its drawable over its whole bounds with rounded corners, adding a fixed
 * overlay color in night mode. onSizeChanged builds a path covering the four corner areas outside
 * a rounded rectangle. onDraw draws the drawable into an offscreen layer and erases that path with
 * a DST_OUT paint. setImageDrawable keeps the drawable in its own field because onDraw draws only
 * that field and never calls super.onDraw.
 */
package com.zallezo.scenario.customization.carditem.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallezo.scenario.customization.carditem.R

/**
 * 以圆角裁剪绘制图标的view，深色模式下叠加半透明蒙层
 */
class PlaceView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    companion object

    private val cornerRadius = resources.getDimension(R.dimen.card_icon_corner)
    private var drawable: Drawable? = super.getDrawable()
    private val clearPaint: Paint
    private val fillPaint: Paint
    private val contentBounds = RectF()
    private val clipPath = Path()

    init {
        val pdMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        clearPaint = Paint().apply {
            isAntiAlias = true
            xfermode = pdMode
        }
        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // The view draws on a software layer, and onDraw saves its own layer so DST_OUT erases
        // only pixels drawn inside it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.saveLayer(contentBounds, null)
        drawable?.let {
            val rect = Rect()
            contentBounds.roundOut(rect)
            // The drawable is sized to the full view on every frame, so scaleType has no effect
            // here.
            it.bounds = rect
            it.draw(canvas)
            canvas.drawPath(clipPath, clearPaint)
            // The overlay is a rounded rectangle with the same radius, so it stays clear of the
            // erased corners.
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                fillPaint.color = 0x4D000000
                canvas.drawRoundRect(
                    contentBounds,
                    cornerRadius,
                    cornerRadius,
                    fillPaint
                )
            }
        }
        canvas.restore()
    }

    /**
     * For a 100×100 view with radius 12, the clip path is the square minus the rounded square:
     * four corner pieces, each inside a 12×12 box. Until the first size change the bounds are
     * empty, so nothing is drawn.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        val roundedPath = Path()
        roundedPath.addRoundRect(
            contentBounds,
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
        clipPath.reset()
        clipPath.addRect(
            0f,
            0f,
            contentBounds.width(),
            contentBounds.height(),
            Path.Direction.CCW
        )
        clipPath.op(
            roundedPath, Path.Op.DIFFERENCE
        )
    }

    /**
     * The drawable is kept here for onDraw and is also passed to super. Setting the same instance
     * again does nothing.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable == this.drawable) {
            return
        }
        this.drawable = drawable
        super.setImageDrawable(drawable)
        invalidate()
    }
}
