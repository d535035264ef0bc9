/*
 * Captures a SurfaceView's content on an IO coroutine and hands the result to the consumer on the
 * main thread. On Android 12 and later it reads the surface's layers through SurfaceControl. On
 * older versions it uses PixelCopy and then blurs the copy. Any failure, null capture or timeout
 * falls back to SampleMapSupplier.
 */
package com.zallezo.carlauncher.utils

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceControl
import android.view.SurfaceView
import androidx.annotation.RequiresApi
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.google.android.renderscript.Toolkit
import com.zallezo.carlauncher.main.MainActivity
import kotlin.coroutines.resume
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 获取 SurfaceView 的捕获
 */
fun MainActivity.captureSurface(surfaceView: SurfaceView, consumer: Consumer<Bitmap?>) {
    // 在 IO 线程启动协程
    this.lifecycleScope.launch(Dispatchers.IO) {
        // 默认 Bitmap 提供者
        val defaultSupplier = SampleMapSupplier(surfaceView)
        Log.w("SurfaceView", "captureBlur task start...")
        val result = try {
            // A timeout throws TimeoutCancellationException, which is an Exception, so the outer
            // catch turns it into the fallback bitmap.
            withTimeout(1_000) {
                // Android 12 及以上版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        val surfaceControl = surfaceView.surfaceControl
                        val bitmap = surfaceControl.captureLayersToBitmap(
                            sourceCrop = Rect(),
                            frameScale = 1f
                        )

                        if (null == bitmap) {
                            Log.w("SurfaceView", "bitmap is null,use default!")
                            // If the supplier returns null, this throws inside the try, and the
                            // catch below calls the supplier again.
                            defaultSupplier.get()!!
                        } else {
                            Log.w("SurfaceView", "captureLayersAsBitmap success：false")
                            bitmap
                        }
                    } catch (e: Throwable) {
                        Log.w("SurfaceView", "captureLayersAsBitmap: ", e)
                        defaultSupplier.get()!!
                    }
                } else {
                    // PixelCopy needs a valid surface, so if there is none the fallback is used
                    // without copying.
                    val rawBitmap = if (surfaceView.holder.surface.isValid) {
                        // The coroutine stays suspended until the copy listener resumes it; the
                        // enclosing timeout ends the wait after 1 second.
                        suspendCancellableCoroutine { continuation: CancellableContinuation<Bitmap> ->
                            val bitmap = Bitmap.createBitmap(
                                surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888
                            )
                            PixelCopy.request(
                                surfaceView,
                                bitmap,
                                PixelCopy.OnPixelCopyFinishedListener { result: Int ->
                                    if (result == PixelCopy.SUCCESS) continuation.resume(bitmap)
                                    else continuation.resume(defaultSupplier.get())
                                },
                                surfaceView.handler
                            )
                        }
                    } else {
                        defaultSupplier.get()!!
                    }
                    // 适配 Android 12 以下版本的 高斯模糊
                    Toolkit.blur(rawBitmap, 25)
                }
            }
        } catch (e: Exception) {
            Log.e("SurfaceView", "captureBlur exception,use default.", e)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Here the supplier's result is passed without !!, so the consumer may receive
                // null.
                defaultSupplier.get()
            } else {
                Toolkit.blur(defaultSupplier.get(), 25)
            }
        }

        // The consumer always runs on the main thread, whichever path produced the result.
        withContext(Dispatchers.Main) {
            consumer.accept(result)
        }
    }
}

/**
 * 通过 ScreenshotHardwareBuffer 将 SurfaceControl 转换为 Bitmap （耗时操作）
 */
@RequiresApi(Build.VERSION_CODES.S)
@JvmOverloads
fun SurfaceControl.captureLayersToBitmap(sourceCrop: Rect, frameScale: Float = 1f): Bitmap? {
    val buffer = android.window.ScreenCapture.captureLayers(this, sourceCrop, frameScale)
    // If captureLayers returns no buffer, the function returns null, which the caller above treats
    // as a fallback case.
    return buffer?.asBitmap()
}
