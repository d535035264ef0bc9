/*
 * View extensions for rounded outline clipping, resource-name lookup, debounced clicks and drag
 * shadows. createDragShadow draws a DragImageView into a transparent bitmap 1.2 times the view's
 * size. It then passes that bitmap, a rounded background rectangle, an alpha paint and a touch
 * point to DragShadow.
 */
package com.zallezo.lib.apps.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider
import com.zallezo.dock.ext.DebouncedClickListener
import com.zallezo.lib.apps.view.DragImageView

fun View.setRoundCorners(radius: Float) {
    // 剪切模式为true
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline reads measuredWidth and measuredHeight each time it is requested, so it
            // follows the view's latest measure.
            outline.setRoundRect(0, 0, this@setRoundCorners.measuredWidth, this@setRoundCorners.measuredHeight, radius)
        }
    }
}

/**
 * 资源名称
 */
fun View.getResourceName(): String {
    var resourceName: String
    // getResourceEntryName throws when the id is missing from the resources, and the catch returns
    // an empty name instead.
    resourceName = try {
        resources.getResourceEntryName(id)   //获得名字
    } catch (e: Exception) {
        ""
    }
    return resourceName
}

fun View.setDebouncedClickListener(listener: () -> Unit) {
    // The view's hashCode serves as the listener id handed to DebouncedClickListener.
    val listenerId = this.hashCode()
    this.setOnClickListener(DebouncedClickListener(listenerId, listener, 1))
}

/**
 * 创建拖拽阴影
 * @param shadowAlpha 拖拽阴影透明度
 * @param touchPoint 拖拽触摸点位置
 *
 * @return 拖拽阴影
 */
fun createDragShadow(
    view: DragImageView, shadowAlpha: Float, touchPoint: PointF
): DragShadow {
    // 拖拽阴影放大倍数
    val shadowScale = 1.2f
    val bmp = Bitmap.createBitmap(
        (view.width * shadowScale).toInt(),
        (view.height * shadowScale).toInt(),
        Bitmap.Config.ARGB_8888
    )
    // This clears every pixel to transparent before the view is drawn into the bitmap.
    bmp.eraseColor(0)
    Canvas(bmp).also { canvas ->
        canvas.scale(shadowScale, shadowScale)
        // The canvas is scaled first so the drawing fills the enlarged bitmap; for example, a
        // 100x50 view yields a 120x60 bitmap.
        view.draw(canvas)
    }

    // 绘制阴影
    val cornerRadius = 8f
    val paint = Paint().apply {
        // shadowAlpha is a fraction of 255, so 0.5 gives alpha 127.
        alpha = (255 * shadowAlpha).toInt()
        isAntiAlias = true
    }
    val bmpRect = Rect(0, 0, bmp.width, bmp.height)
    val bgRect = RectF(bmpRect)
    // When a touch X is given, it is shifted by half the extra width: a 100-wide view, a 120-wide
    // bitmap and a touch at 30 give 10 + 30 = 40. A touch X of 0 or less centres the point at 60
    // instead.
    val shadowParamX = if (touchPoint.x > 0) (bmp.width - view.width) / 2 + touchPoint.x
    else bmp.width / 2
    val shadowParamY = if (touchPoint.y > 0) (bmp.height - view.height) / 2 + touchPoint.y
    else bmp.height / 2

    return DragShadow(bmp, shadowParamX, shadowParamY, bgRect, cornerRadius, paint, bmpRect)
}
