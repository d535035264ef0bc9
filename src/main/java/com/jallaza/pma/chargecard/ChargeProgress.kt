/*
 * Custom View that draws a battery bar in layers. It draws a background bitmap, then a faint
 * shadow image starting at the current percentage and composited onto the background. Next comes a
 * colored fill clipped from the left inset to that percentage. It can also draw a limit percentage
 * label with a marker line above the bar. Bitmaps are built from drawables in init and reloaded by
 * applyContext and setProgressState, which pick green, blue or red art from BatteryColor. Every
 * horizontal position is the left inset plus a percentage of the init background's width.
 */
package com.jallaza.pma.chargecard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

/**
 * context is a var so that applyContext can swap it and re-resolve colors and drawables.
 */
class ChargeProgress @JvmOverloads constructor(private var context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Percent of bitmapWidth where the fill ends; the setter only stores the value, so a redraw
     * needs invalidate.
     */
    private var progress: Int = 0
        set(value) {
            field = value
        }
    /**
     * Percent position of the limit label and marker line, mapped the same way as progress.
     */
    private var progressLimit: Int = 0
    private var textWidth: Int = 0
    private var textX: Float = 0f
    private var progressX: Float = 0f
    /**
     * Private field refreshed in onMeasure; every vertical position is measured up from this
     * bottom edge.
     */
    private var measuredHeight: Int = 0
    /**
     * Gap in pixels between the label baseline and the top of the bar.
     */
    private val textBgMargin: Int

    /**
     * Left inset in pixels added to every x position; the bar starts here.
     */
    private val reserveWidth: Int


    private val textPaint: Paint
    private val bitmapPaint: Paint

    private var backgroundBitmap: Bitmap
    /**
     * Fixed from the init background bitmap; applyContext replaces backgroundBitmap but never
     * these two sizes.
     */
    private val bitmapWidth: Int
    private val bitmapHeight: Int
    private var lineBitmap: Bitmap
    /**
     * Null until setProgressState or applyContext runs; until then onDraw skips the fill and the
     * shadow.
     */
    private var progressBitmap: Bitmap? = null
    private var progressShadowBitmap: Bitmap? = null

    /**
     * Reused by every onDraw after reset().
     */
    private val clipPath = Path()

    /**
     * Remembered so that applyContext can reload the matching art from a new context.
     */
    private var batteryColor = BatteryColor.CHARGING

    /**
     * SRC_ATOP draws the source only where the destination already has pixels, so the shadow stays
     * inside the background's shape.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private var textVisible = true

    companion object {
        /**
         * Needs a drawable with positive intrinsic width and height, since createBitmap rejects
         * the -1 that size-less drawables report.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    private fun setProgressRes(resource: Int) {
        val drawable = ContextCompat.getDrawable(context, resource)!!.mutate()
        progressBitmap = drawableToBitmap(drawable)
    }

    private fun setProgressShadowRes(resource: Int) {
        // mutate() keeps the alpha change below from reaching other drawables loaded from the same
        // resource.
        val drawable = ContextCompat.getDrawable(context, resource)!!.mutate()
        // 26 of 255 is about 10% opacity.
        drawable.setAlpha(26)
        progressShadowBitmap = drawableToBitmap(drawable)
    }

    /**
     * Re-resolves the text color, line, background and colored art from the new context using the
     * stored batteryColor, then redraws.
     */
    fun applyContext(context: Context) {
        this.context = context
        textPaint.color = this.context.getColor(R.color.charge_cp_text_color)
        val lineDrawable = ContextCompat.getDrawable(context, R.drawable.charge_soc_line)
        // A null drawable keeps the previous bitmap instead of failing.
        if (lineDrawable != null) {
            lineBitmap = drawableToBitmap(lineDrawable)
        }
        val backDrawable = ContextCompat.getDrawable(context, R.drawable.charge_soc_bg)
        if (backDrawable != null) {
            backgroundBitmap = drawableToBitmap(backDrawable)
        }
        // LOW is the only value left for else, so it gets red.
        val bgRes = when (batteryColor) {
            BatteryColor.CHARGING -> R.drawable.charge_soc_bg_green
            BatteryColor.DISCHARGING -> R.drawable.charge_soc_bg_blue
            BatteryColor.NORMAL -> R.drawable.charge_soc_bg_green
            else -> R.drawable.charge_soc_bg_red
        }
        setProgressRes(bgRes)
        val shadowRes = when (batteryColor) {
            BatteryColor.CHARGING -> R.drawable.charge_soc_shadow_green
            BatteryColor.DISCHARGING -> R.drawable.charge_soc_shadow_blue
            BatteryColor.NORMAL -> R.drawable.charge_soc_shadow_green
            else -> R.drawable.charge_soc_shadow_red
        }
        setProgressShadowRes(shadowRes)
        invalidate()
    }

    /**
     * Stores all four values and reloads both colored bitmaps on every call, even when the color
     * is unchanged, then schedules a redraw.
     */
    fun setProgressState(
        progress: Int,
        progressLimit: Int,
        batteryColor: BatteryColor,
        textVisible: Boolean
    ) {
        this.progress = progress
        this.progressLimit = progressLimit
        this.batteryColor = batteryColor
        this.textVisible = textVisible
        val bgRes = when (batteryColor) {
            BatteryColor.CHARGING -> R.drawable.charge_soc_bg_green
            BatteryColor.DISCHARGING -> R.drawable.charge_soc_bg_blue
            BatteryColor.NORMAL -> R.drawable.charge_soc_bg_green
            else -> R.drawable.charge_soc_bg_red
        }
        setProgressRes(bgRes)
        val shadowRes = when (batteryColor) {
            BatteryColor.CHARGING -> R.drawable.charge_soc_shadow_green
            BatteryColor.DISCHARGING -> R.drawable.charge_soc_shadow_blue
            BatteryColor.NORMAL -> R.drawable.charge_soc_shadow_green
            else -> R.drawable.charge_soc_shadow_red
        }
        setProgressShadowRes(shadowRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: progress 60, bitmapWidth 200 and reserveWidth 30 give progressX = 0.6 × 200 +
        // 30 = 150.
        progressX = progress / 100f * bitmapWidth + reserveWidth

        // Same mapping for the limit, so a limit of 80 lands at 190.
        textX = progressLimit / 100f * bitmapWidth + reserveWidth

        if (textVisible) {
            // The label is centered on textX, and its baseline sits textBgMargin above the bar's
            // top edge.
            textWidth = textPaint.measureText("$progressLimit%").toInt()
            canvas?.drawText(
                "$progressLimit%",
                (textX - textWidth / 2),
                (measuredHeight - bitmapHeight - textBgMargin).toFloat(),
                textPaint
            )
        }

        // Offscreen layer, so the SRC_ATOP draw below blends only with the background and not with
        // what the parent drew.
        val saveLayer = canvas?.saveLayer(
            0F, 0F, width.toFloat(), height.toFloat(),
            bitmapPaint
        )


        // The bar is bottom-aligned: its top is measuredHeight minus bitmapHeight.
        canvas?.drawBitmap(
            backgroundBitmap,
            reserveWidth.toFloat(),
            (measuredHeight - bitmapHeight).toFloat(),
            bitmapPaint
        )


        // The shadow runs from progressX rightward and is kept only over opaque background pixels.
        bitmapPaint.xfermode = xfermode
        progressShadowBitmap?.let {
            canvas?.drawBitmap(it, progressX, (measuredHeight - bitmapHeight).toFloat(), bitmapPaint)
        }
        // Reset so that the fill and line, drawn later with the same paint, blend normally.
        bitmapPaint.xfermode = null

        // Composites the layer back; the saved count restores exactly this layer.
        canvas?.restoreToCount(saveLayer!!)

        progressBitmap?.let {
            canvas?.save()
            // The clip is a rectangle from reserveWidth to progressX across the bar's height, so
            // the full-width fill image shows only up to the current percentage.
            clipPath.reset()
            clipPath.moveTo(reserveWidth.toFloat(), (measuredHeight - bitmapHeight).toFloat())
            clipPath.lineTo(reserveWidth.toFloat(), (measuredHeight).toFloat())
            clipPath.lineTo(progressX, (measuredHeight).toFloat())
            clipPath.lineTo(progressX, (measuredHeight - bitmapHeight).toFloat())
            clipPath.close()
            canvas?.clipPath(clipPath)
            canvas?.drawBitmap(
                it,
                reserveWidth.toFloat(),
                (measuredHeight - bitmapHeight).toFloat(),
                bitmapPaint
            )
            canvas?.restore()
        }


        if (textVisible) {
            // The marker's left edge, not its center, sits at textX, one pixel below the bar's
            // top.
            canvas?.drawBitmap(
                lineBitmap,
                textX,
                (measuredHeight - backgroundBitmap.height + 1).toFloat(),
                bitmapPaint
            )
        }

    }

    /**
     * Only caches the height chosen by View's default measuring, which onDraw anchors the bar to.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        measuredHeight = getMeasuredHeight()
    }

    init {

        // Attributes that are not set fall back to the defaults given here, and dimension defaults
        // are in pixels.
        val typedArray = context.resources.obtainAttributes(attrs, R.styleable.ChargeProgress)
        progress = typedArray.getInt(R.styleable.ChargeProgress_cp_progress, 0)
        progressLimit = typedArray.getInt(R.styleable.ChargeProgress_cp_progress_limit, 0)
        val textColor = typedArray.getColor(
            R.styleable.ChargeProgress_cp_text_color,
            this.context.getColor(R.color.charge_cp_text_color)
        )
        val textSize = typedArray.getDimensionPixelSize(R.styleable.ChargeProgress_cp_text_size, 10)
        textBgMargin =
            typedArray.getDimensionPixelOffset(R.styleable.ChargeProgress_cp_text_bg_margin, 10)
        reserveWidth =
            typedArray.getDimensionPixelOffset(R.styleable.ChargeProgress_cp_reserve_width, 30)
        val backgroundDrawableId = typedArray.getResourceId(
            R.styleable.ChargeProgress_cp_bg_drawable,
            R.drawable.charge_soc_bg
        )
        // Recycled once every attribute is read; the typed array must not be used after this.
        typedArray.recycle()

        textPaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }

        bitmapPaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }

        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        // This drawable's size fixes bitmapWidth and bitmapHeight for the life of the view.
        val backDrawable = ContextCompat.getDrawable(this.context, backgroundDrawableId)!!
        backgroundBitmap = drawableToBitmap(backDrawable)
        bitmapWidth = backgroundBitmap.width
        bitmapHeight = backgroundBitmap.height

        val lineDrawable = ContextCompat.getDrawable(this.context, R.drawable.charge_soc_line)!!
        lineBitmap = drawableToBitmap(lineDrawable)
    }
}
