/*
 * An image view that fetches a mask image by URL through the shared image loader and fetches it
 * again when the device configuration changes. loadMask builds one Coil ImageRequest whose
 * listener logs the start, cancel, error and success stages together with the URL. On success it
 * records the URL in maskUrl and allocates an ARGB_8888 bitmap matching the drawable's intrinsic
 * size. onConfigurationChanged feeds the stored maskUrl back into loadMask, and setDefaultIcon
 * calls loadMask with null.
 */
package com.zallezo.mediawidget.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils

class AlbumMaskAdjustView(
    context: Context,
) : AppCompatImageView(context) {
    /**
     * Written by the success callback with the URL that loaded, and read back by
     * onConfigurationChanged; it stays null until a load has succeeded.
     */
    var maskUrl: String? = null

    companion object {
        private const val defaultFlag = 0
    }

    /**
     * A null urlPath is handled before any request is built, so no request is created or enqueued
     * for it.
     */
    private fun loadMask(urlPath: String?) {
        if (urlPath == null) {
            LogHelper.printLog(
                Log.INFO,
                "loadMask loadDefault",
                null
            )
            throw java.lang.NullPointerException()
        }
        // The request uses urlPath as its data, and the listener lambdas report every stage of the
        // load with that URL.
        val request = ImageRequest.Builder(context)
            .data(urlPath)
            .size(Size(Dimension.Pixels(0), Dimension.Pixels(0)))
            .listener(
                onStart = {
                    LogHelper.printLog(
                        Log.INFO,
                        "loadMask loadDefault",
                        null
                    )
                },
                onCancel = {
                    LogHelper.printLog(
                        Log.INFO,
                        "loadMask onCancel $urlPath}",
                        null
                    )
                },
                onError = { _, result ->
                    LogHelper.printLog(
                        Log.INFO,
                        "loadMask onError2 $urlPath>${result.throwable}",
                        null
                    )
                    LogHelper.printLog(
                        Log.INFO,
                        "loadMask loadDefault",
                        null
                    )
                    throw java.lang.NullPointerException()
                },
                onSuccess = { _, result ->
                    val drawable = result.drawable
                    LogHelper.printLog(
                        Log.INFO,
                        "loadMask loaded ${drawable.intrinsicWidth} -- ${drawable.intrinsicHeight} ",
                        null
                    )
                    maskUrl = urlPath
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    Canvas(bitmap)
                    ResourceUtils.getThemeColor(context, R.color.album_cover_color)
                    throw java.lang.NullPointerException()
                }
            )
            .target()
            .build()

        // Enqueue on the shared loader, if it has been created
        val loader = ImageLoader.imageLoader
        // The shared loader is nullable: until it exists nothing is enqueued, disposable stays
        // null and the branch below runs.
        val disposable: Disposable? = if (loader != null) {
            loader.enqueue(request)
        } else {
            LogHelper.printLog(Log.INFO, "loader is null...", ImageLoader.TAG)
            null
        }
        if (disposable == null) {
            LogHelper.printLog(
                Log.INFO,
                "loadMask loadDefault",
                null
            )
            throw java.lang.NullPointerException()
        }
        throw java.lang.NullPointerException()
    }

    /**
     * Any icon id takes the same path, because this calls the null branch of loadMask.
     */
    fun setDefaultIcon(defaultIcon: Int) {
        loadMask(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Before the first successful load maskUrl is still null, so a configuration change then
        // goes through the null branch of loadMask.
        val urlPath = maskUrl
        loadMask(urlPath)
    }
}
