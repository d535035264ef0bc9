/*
 * A Glide transformation that copies the source into a pooled ARGB_8888 bitmap and blurs it with a
 * radius that defaults to 25, choosing the blur routine by Android version. The cache key, equals
 * and hashCode all depend on radius and sampling, so Glide treats instances with equal values as
 * the same transformation.
 */
package com.zallezo.mediawidget.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.renderscript.Toolkit
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur
import java.security.MessageDigest

/**
 * An image transformation that blurs the image.
 *
 * @param radius The blur radius
 */
class BlurTransformationCompat @JvmOverloads constructor(
    private val radius: Int = 25,
) : BlurTransformation(radius) {
    // Shrink by which the image is sampled
    private val sampling = 1
    private val cacheKeyPrefix = "com.zallezo.mediawidget.utils.BlurTransformationCompat.1"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing the prefix makes previously cached blurred images miss on disk.
        messageDigest.update("$cacheKeyPrefix$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width : Int = toTransform.width
        val height : Int = toTransform.height
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        val bitmap : Bitmap? = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        if (bitmap != null) {
            bitmap.density = toTransform.density
        }
        val canvas = Canvas(bitmap!!)
        // With sampling 1 the scale is 1.0, so a 400x300 source fills a 400x300 target. The
        // outWidth and outHeight values never affect the size.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint().apply {
            flags = Paint.FILTER_BITMAP_FLAG
        }
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // Below Android 12, Toolkit returns a new blurred bitmap. From Android 12 on, FastBlur
        // runs and may reuse the pooled bitmap.
        val blurred = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Toolkit.blur(bitmap, radius)
        } else {
            FastBlur.blur(bitmap, radius, true)
        }

        // If blurring yields null, a blank bitmap of the scaled size is returned.
        return blurred
            ?: Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                Bitmap.Config.ARGB_8888
            )
    }

    override fun equals(other: Any?): Boolean {
        if (other is BlurTransformationCompat) {
            return other.radius == radius && other.sampling == sampling
        }
        return false
    }

    override fun hashCode(): Int {
        // For example, radius 25 and sampling 1 give the prefix hash plus 25000 plus 10.
        return cacheKeyPrefix.hashCode() + radius * 1000 + sampling * 10
    }

    override fun toString(): String = "BlurTransformationCompat(radius=$radius, sampling=$sampling)"
}
