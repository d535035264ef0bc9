/*
 * Copies a region of a SurfaceView's current frame into one shared 100x100 ARGB bitmap with
 * PixelCopy, then runs the caller's callback only when the copy succeeds. The constructor adds a
 * SurfaceHolder callback that only logs surface lifecycle events. process starts a coroutine on
 * the main scope that issues the copy request, with the view's handler as the listener thread. The
 * listener logs the elapsed time since the given timestamp and calls onFinished only on success.
 * Every request writes into the same bitmap.
 */
package com.zallezo.carlauncher.main

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

private const val TAG = "BlackSurfaceViewKiller"

/**
 * 通过 PixelCopy 把 SurfaceView 的画面拷贝到位图，拷贝完成后回调 onFinished。
 */
class BlackSurfaceViewKiller(private val surfaceView: SurfaceView, private val tag:String = "player") {

    private val scope = MainScope()
    private val holderCallback = object :SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            Log.w(TAG, "${tag}:surfaceChanged")
        }
        override fun surfaceCreated(holder: SurfaceHolder) {
            Log.w(TAG, "${tag}:surfaceCreated")
        }
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            Log.w(TAG, "${tag}:surfaceDestroyed")
        }
    }

    /**
     * PixelCopy scales the requested rect to this bitmap's 100x100 size, and each request
     * overwrites the previous result.
     */
    @JvmField val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

    init {
        // These are read at construction time, so before layout both can be 0.
        Log.w(TAG, "surfaceView:${surfaceView.width}x${surfaceView.height}")
        surfaceView.holder.addCallback(holderCallback)
    }

    fun process(rect: Rect, timestamp: Long, onFinished: () -> Unit) {
        scope.launch {
            val view = surfaceView
            // An exception from the request is only printed; no listener runs, so onFinished is
            // never called for that request.
            try {
                PixelCopy.request(view, rect, bitmap, PixelCopyFinishCallback(timestamp, this@BlackSurfaceViewKiller, onFinished), view.handler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class PixelCopyFinishCallback(private val timestampFake:Long, private val killer: BlackSurfaceViewKiller, private val onFinished : () -> Unit)
        : PixelCopy.OnPixelCopyFinishedListener{
        override fun onPixelCopyFinished(copyResult: Int) {
            val timestamp = System.currentTimeMillis()
            // The last value is the delay since the caller's timestamp; for example, a timestamp
            // of 1000 and a finish at 1040 logs 40.
            Log.w(TAG,"onPixelCopyFinished:$copyResult,$timestamp,${timestamp - timestampFake}")
            if(copyResult == PixelCopy.SUCCESS) {
                onFinished()
            } else {
                Log.e(TAG,"onProcessImage: Capture failed")
            }
        }
    }
}
