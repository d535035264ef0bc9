package com.zallezo.mediawidget.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * A [Transformation] that adds rounded corners to images.
 *
 * @param topLeft The size of the top left corner, in pixels.
 * @param topRight The size of the top right corner, in pixels.
 * @param bottomLeft The size of the bottom left corner, in pixels.
 * @param bottomRight The size of the bottom right corner, in pixels.
 */
class RoundedCornersTransform (
    @Px val topLeft: Float, @Px val topRight: Float, @Px val bottomLeft: Float, @Px val bottomRight: Float
) : Transformation {
    /**
     * Built from the four radii, so differently rounded results are cached under different keys.
     */
    override val cacheKey = "${RoundedCornersTransform::class.java.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"
    constructor() : this(0F, 0F, 0F, 0F)

    init {
        // Negative radii throw IllegalArgumentException at construction.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Draw to output
        val width = input.width
        val height = input.height
        // The output always has the input's width and height, ARGB_8888 by default so the corners
        // can be transparent.
        val output = createBitmap(width, height)
        val canvas = Canvas(output)
        // Starts from fully transparent pixels so only the rounded path gets paint.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Draw input
        val matrix = Matrix().apply {
            // Move the input draw into view.
            val widthRemainder = width - input.width
            // Both remainders are 0 because width and height come from input, so the translation
            // is (0, 0).
            val heightRemainder = height - input.height
            setTranslate(
                widthRemainder / 2f, heightRemainder / 2f
            )
        }
        // CLAMP repeats edge pixels if the shader samples outside the bitmap.
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        // Path expects x,y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        val r = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        val rectF = RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()

        path.addRoundRect(rectF, r, Path.Direction.CW)  // Use addRoundRect for rectangles
        canvas.drawPath(path, paint)
        return output
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is RoundedCornersTransform
                && this.topLeft == other.topLeft
                && this.topRight == other.topRight
                && this.bottomLeft == other.bottomLeft
                && this.bottomRight == other.bottomRight)

    /**
     * Uses the same four fields as equals so equal transforms hash equally.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

}
