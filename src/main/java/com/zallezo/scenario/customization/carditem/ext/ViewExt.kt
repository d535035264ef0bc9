/*
 * View helpers for the card list. They build a drag shadow that is an enlarged, round-cornered
 * snapshot of a DragImageView. Images load through Glide: a default icon shows first, each loaded
 * bitmap is handed to FileUtils.saveBitmap off the main thread, and on failure a non-empty file
 * under filesDir/scenarioIcons or a bundled asset of the same name is used. Icons can also be
 * fetched and saved in the background, and there are outline-based corner clipping and key-based
 * click debouncing.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.utils.FileUtils
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.utils.ThreadUtils
import com.zallezo.scenario.customization.carditem.view.DragImageView
import java.io.File

private const val GLIDE_TAG = "ViewExt"
/**
 * The snapshot is drawn once, at call time, so later changes to the view do not show in the
 * shadow.
 */
fun DragImageView.createDragShadow(
    touchPoint: PointF,
): View.DragShadowBuilder {
    val scale = 1.2f // 放大系数（20%）
    // 创建放大后的Bitmap
    val bitmap = Bitmap.createBitmap(
        (width * scale).toInt(),
        (height * scale).toInt(),
        Bitmap.Config.ARGB_8888
    )
    bitmap.eraseColor(Color.TRANSPARENT)
    // 绘制放大后的内容
    val canvas = Canvas(bitmap).apply {
        scale(scale, scale)
        this@createDragShadow.draw(this)
    }
    // 抗锯齿画笔
    val paint = Paint().apply { isAntiAlias = true }
    // 缩放后的坐标矩形
    val scaledRect = Rect(0, 0, bitmap.width, bitmap.height)
    val scaledRectF = RectF(scaledRect)
    val radius = 8f // 圆角半径（像素值）
    // Shifts the touch point by half the extra size, using integer division. A 100x50 view becomes
    // 120x60, so a touch at (30, 20) maps to (40, 25).
    val offsetX = touchPoint.x + (bitmap.width - width) / 2
    val offsetY = touchPoint.y + (bitmap.height - height) / 2
    return object :  View.DragShadowBuilder() {
        /**
         * The round rect is drawn with the paint before its xfermode is set. SRC_IN then keeps
         * bitmap pixels only where that mask is opaque, which gives 8 px corners.
         */
        override fun onDrawShadow(canvas: Canvas) {
            // 绘制圆角矩形mask
            canvas.drawRoundRect(scaledRectF, radius, radius, paint)
            // 设置混合模式为 SRC_IN
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // 在混合模式下绘制位图
            canvas.drawBitmap(bitmap, scaledRect, scaledRect, paint)
        }
        /**
         * The shadow spans the full enlarged bitmap. toInt truncates the touch offsets to whole
         * pixels.
         */
        override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
            outShadowSize.set(bitmap.width, bitmap.height)
            outShadowTouchPoint.set(offsetX.toInt(), offsetY.toInt())
        }
    }
}

/**
 * Returns the entry name of the view's id, or an empty string when the lookup throws, for example
 * for a view without an id.
 */
@SuppressLint("DiscouragedApi")
fun View.getResourceName(): String {
    return try {
        resources.getResourceEntryName(id)
    } catch (e: Exception) {
        ""
    }
}

fun AppCompatImageView.loadImage(uri: Uri?) {
    // A null uri shows the default icon and starts no request.
    if (uri == null) {
        SELog.logInfo("loadImage uri is null")
        setImageResource(R.drawable.default_icon)
        return
    }
    // Uses a CustomTarget, so the bitmap is set by hand. Each successful load is also passed to
    // FileUtils.saveBitmap on the async handler.
    Glide.with(this).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            SELog.logInfo("loadImage onResourceReady view:${this@loadImage}, uri:$uri")
            setImageBitmap(resource)
            ThreadUtils.postToAsyncHandler { FileUtils.saveBitmap(context.applicationContext, resource, uri) }
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            SELog.logInfo("loadImage onLoadStarted view:${this@loadImage}, uri:$uri")
            // Keeps an image that is already shown rather than flashing the default icon on
            // reload.
            if (drawable == null) {
                setImageResource(R.drawable.default_icon)
            }
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            SELog.logInfo("loadImage onLoadFailed view:${this@loadImage}, uri:$uri")
            val fileName = uri.path?.substringAfterLast("/")
            val context = this@loadImage.context
            // Look for a previously saved copy of the icon
            SELog.logInfo("getBitmapFile uri $uri")
            val iconDir = File(context?.filesDir, "scenarioIcons")
            val iconName = uri.path?.substringAfterLast("/")
            val iconFile = iconName?.let { File(iconDir, it) }
            // A saved copy counts only when the uri has a path and the file is non-empty.
            // File.length() is 0 for a missing file, so absent copies are skipped.
            val bitmapFile = if (!uri.path.isNullOrEmpty() && iconFile != null && iconFile.length() > 0L) {
                SELog.logInfo("getBitmapFile result ${iconFile.absolutePath} ${iconFile.length()}")
                iconFile
            } else {
                SELog.logInfo("getBitmapFile null")
                null
            }
            // Otherwise falls back to an asset with the uri's last path segment; a path ending in
            // x.png loads scenarioIcon/x.png. This second request targets the view directly, with
            // the default icon as placeholder.
            val url = bitmapFile ?: "file:///android_asset/scenarioIcon/$fileName"
            Glide.with(this@loadImage).load(url).placeholder(R.drawable.default_icon).into(this@loadImage)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            SELog.logInfo("loadImage onLoadCleared view:${this@loadImage}, uri:$uri")
        }
    })
}

/**
 * Fetches the uri as a bitmap with no view attached and saves it off the main thread. Both
 * listener methods return true, which tells Glide the result is handled so the submitted target is
 * not notified.
 */
fun saveIcons(context: Context, uri: Uri) {
    SELog.logInfo("saveIcons $uri")
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                Log.w(SELog.TAG, SELog.formatPrefix(GLIDE_TAG) + "saveIcons onLoadFailed ", e)
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                SELog.logInfo("saveIconson ResourceReady \$" + uri)
                ThreadUtils.postToAsyncHandler { FileUtils.saveBitmap(context.applicationContext, resource, uri) }
                return true
            }
        }).submit()
}

/**
 * Clips drawing to a rounded rect of the view's measured size, read each time the outline is
 * built.
 */
fun View.setRoundCorners(radius: Float) {
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
        }
    }
}

/**
 * By default each view uses its own hashCode as the key. Taps on two different views both fire,
 * even alternating, while repeats on one view are held off for 500 ms. Passing the same key to
 * several views makes them share one window.
 */
fun View.setDelayedClickListener(
    clickKey: Int = this.hashCode(),
    delayMillis: Long = ViewClickDelay.DEBOUNCE_INTERVAL_MS,
    action: () -> Unit,
) {
    setOnClickListener(DebouncedClickListener(clickKey, action, delayMillis))
}
