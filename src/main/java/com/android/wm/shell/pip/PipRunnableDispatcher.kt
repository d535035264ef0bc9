/*
 * Runs one of several unrelated deferred actions, selected by caseIndex, using up to three untyped
 * arguments that it casts to the types that case expects. As a Runnable it can be posted to a
 * handler or executor, so the casts and the work happen only when it executes. Cases 2 and 3
 * compare the measured height of a scrolling container with that of its child, and switch a
 * refresh layout's bottom fading edge on or off. Case 1 hands a remote call result to the
 * request's listener, and cases 7 and 8 save a bitmap. Any unmatched index starts the media center
 * with an intent and a latch.
 */
package com.android.wm.shell.pip

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.SurfaceControl
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.zallezo.component.rebound.ZallezoReboundInnerScrollViewHelper
import com.zallezo.component.rebound.ZallezoReboundRefreshLayout
import com.zallezo.mediawidget.ui.MultiDisplayLrcView
import com.zallezo.scenario.customization.carditem.utils.FileUtils
import com.zallezo.sdk.mediacenter.staterecover.ZallezoMediaIntentService
import java.util.concurrent.CountDownLatch

/**
 * The arguments are stored untyped and cast only in run, so a wrong type surfaces as
 * ClassCastException when the runnable executes, not when it is built.
 */
class PipRunnableDispatcher(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {

    override fun run() {
        when (caseIndex) {
            // Case 0 delegates to a static helper on PipTaskOrganizer that takes the new bounds
            // and a SurfaceControl.
            0 -> PipTaskOrganizer.applyBounds(
                firstArg as PipTaskOrganizer,
                secondArg as Rect,
                thirdArg as SurfaceControl
            )
            // Sets lyric text on the view through a static helper.
            5 -> MultiDisplayLrcView.applyLrcText(firstArg as MultiDisplayLrcView, secondArg as String)
            7 -> {
                val imageView = firstArg as ImageView
                val bitmap = secondArg as Bitmap
                // The nullable cast lets a null thirdArg through to saveBitmap.
                val uri = thirdArg as Uri?
                val context = imageView.context.applicationContext
                // The application context is taken from the view.
                FileUtils.saveBitmap(context, bitmap, uri)
            }
            8 -> {
                val context = firstArg as Context
                // This case is the reverse of case 7. A null thirdArg fails the non-null Uri cast.
                val bitmap = secondArg as Bitmap
                val uri = thirdArg as Uri
                val appContext = context.applicationContext
                // Unlike case 7, this case takes the context directly and not from a view.
                FileUtils.saveBitmap(appContext, bitmap, uri)
            }
            6 -> {
                firstArg as MultiDisplayLrcView
                // this path always fails
                throw NullPointerException()
            }
            3 -> {
                // Case 3 handles a plain ScrollView-like View; case 2 below does the same for a
                // NestedScrollView.
                val it = firstArg as View
                val child = secondArg as View
                val inner = thirdArg as ZallezoReboundInnerScrollViewHelper
                Log.d(
                    "ReboundRefreshLayout",
                    "ScrollView == it.measuredHeight：${it.measuredHeight} ==child.measuredHeight ${child.measuredHeight}"
                )
                // The refresh layout may be null; the ?. calls then skip both the strength change
                // and the redraw.
                val refreshLayout: ZallezoReboundRefreshLayout? = inner.refreshLayout
                // If the container is at least as tall as its content, nothing is hidden below, so
                // the edge is cleared: a container of 800 with a child of 600 gives 0, while a
                // child of 1200 gives 1. Equal heights count as fitting.
                if (it.measuredHeight >= child.measuredHeight) {
                    Log.d("ReboundRefreshLayout", "ScrollView内容不足一屏  下边遮罩去掉")
                    refreshLayout?.setBottomFadingEdgeStrength(0f)
                    refreshLayout?.invalidate()
                } else {
                    Log.d("ReboundRefreshLayout", "ScrollView else   下边遮罩显示")
                    refreshLayout?.setBottomFadingEdgeStrength(1f)
                    refreshLayout?.invalidate()
                }
            }
            2 -> {
                val it = firstArg as NestedScrollView
                val child = secondArg as View
                val inner = thirdArg as ZallezoReboundInnerScrollViewHelper
                Log.d(
                    "ReboundRefreshLayout",
                    "NestedScrollView == it.measuredHeight：${it.measuredHeight} ==child.measuredHeight ${child.measuredHeight}"
                )
                val refreshLayout: ZallezoReboundRefreshLayout? = inner.refreshLayout
                // Same height rule as case 3: content that fits removes the bottom edge, and
                // taller content shows it.
                if (it.measuredHeight >= child.measuredHeight) {
                    Log.d("ReboundRefreshLayout", "NesScrollView内容不足一屏  下边遮罩去掉")
                    refreshLayout?.setBottomFadingEdgeStrength(0f)
                    refreshLayout?.invalidate()
                } else {
                    Log.d("ReboundRefreshLayout", "NesScrollView else   下边遮罩显示")
                    refreshLayout?.setBottomFadingEdgeStrength(1f)
                    refreshLayout?.invalidate()
                }
            }
            // firstArg is passed uncast and may be of any type or null. BaseClientRequestSend's
            // handleResult is private to it: a result goes to the request's listener, and null
            // as a failure.
            1 -> {
                val request = secondArg as RemoteClientRequest<Any>
                thirdArg as BaseClientRequestSend
                if (firstArg != null) {
                    // If the request has no listener, the result is dropped without any call.
                    request.responseListener?.onSuccess(firstArg)
                } else {
                    // The failure message includes the request's functionId.
                    request.responseListener?.onFailure(
                        RemoteResponseException("Return data is null, server implementation exception, functionId:${request.functionId}")
                    )
                }
            }
            else -> ZallezoMediaIntentService.initMediaCenter(
                firstArg as ZallezoMediaIntentService,
                secondArg as Intent,
                thirdArg as CountDownLatch
            )
        }
    }
}
