/*
 * Logs how a Glide drawable load for a uri turned out: a failure becomes a warning with the
 * exception, and a success logs the drawable. Both callbacks return false, so Glide still hands
 * the result or the error to its target.
 */
package com.zallezo.mediawidget.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class CentCropRequestListener(val uri: Uri) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Any exception thrown while logging is only printed, so it never escapes into Glide's
        // callback.
        try {
            Log.w(ImageLoader.TAG, "onLoadFailed>>url:$uri", e)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return false
    }

    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        LogHelper.printLog(1, "onResourceReady>>$drawable", ImageLoader.TAG)
        return false
    }
}
