/*
 * Gathers small helpers for the card views: colour blending, dark-mode checks, Glide image
 * loading, theme-based image choice and guarded remote callbacks. setThemeDrawable and
 * loadBackground pick a day or night URI from the current dark mode and pass it to loadImage.
 * loadImage connects Glide's load events to optional ready and failure callbacks.
 */
package com.zallezo.scenarioengine.service.launcher_card.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardCallback
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardDrawableRes
import com.zallezo.scenarioengine.service.launcher_card.LbsRecommendConfig
import com.zallezo.scenarioengine.toolkit.log.SELog

/**
 * Keeps only the RGB bytes of color and replaces its alpha. For example, alpha 0.5 gives 255 * 0.5
 * = 127.5, which truncates to 127.
 */
internal fun colorWithAlpha(alpha: Float, color: Int): Int {
    return Color.argb((255 * alpha).toInt(), (color and 0xff0000) shr 16, (color and 0xff00) shr 8, color and 0xff)
}

internal fun Context.isDarkMode(): Boolean {
    return this.resources.configuration.isDarkConfig()
}

/**
 * Only the night-yes bit counts as dark, so an undefined night mode is treated as light.
 */
internal fun Configuration.isDarkConfig(): Boolean {
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

internal fun ImageView.loadImage(
    resourceUri: String,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    onReady: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    Glide.with(this)
        .load(resourceUri)
        .error(error)
        .placeholder(placeholder)
        .into(object : ImageViewTarget<Drawable>(this) {
            // super sets the drawable first, so onReady runs once the image is already on the
            // view.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                onReady?.invoke()
                SELog.debug("", "loadImage() -> onResourceReady, resourceUri=$resourceUri")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                SELog.debug("", "loadImage() -> onLoadCleared, resourceUri=$resourceUri")
            }

            // Writes the drawable straight to the view, including null when the load is cleared.
            override fun setResource(resource: Drawable?) {
                this.view.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailed?.invoke()
                SELog.debug("", "loadImage() -> onLoadFailed, resourceUri=$resourceUri")
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                SELog.debug("", "loadImage() -> onLoadStarted, resourceUri=$resourceUri")
            }
        })
}

internal fun ImageView.loadImage(resourceUri: String) {
    loadImage(resourceUri, 0, 0, null, null)
}

internal fun ImageView.setThemeDrawable(res: LauncherCardDrawableRes?) {
    val isDartMode = this.context.isDarkMode()
    if (res == null) {
        return
    }
    val drawableUri = if (isDartMode) (res.darkDrawableRes) else (res.whiteDrawableRes)
    // An empty URI for the current theme leaves the view's existing image unchanged.
    if (drawableUri == Uri.EMPTY) {
        return
    }
    val resourceUri = drawableUri.toString()
    loadImage(resourceUri)
}

internal fun ImageView.loadBackground(
    background: LbsRecommendConfig.ImageBackground?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    onReady: (() -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    val isDartMode = this.context.isDarkMode()
    if (background == null) {
        return
    }
    val resourceUri = if (isDartMode) (background.nightImage) else (background.dayImage)
    // An empty day or night image string returns early, so nothing is loaded and neither callback
    // runs.
    if (resourceUri.isEmpty()) {
        return
    }
    loadImage(resourceUri, placeholder, error, onReady, onFailed)
}

/**
 * Only RemoteException is caught and logged; any other exception thrown by block reaches the
 * caller.
 */
internal fun ILauncherCardCallback.safelyCall(block: ILauncherCardCallback.() -> Unit) {
    try {
        block(this)
    } catch (e: RemoteException) {
        SELog.errorWithException("ILauncherCardCallback", " safelyCall(), config=$this", e)
    }
}

/**
 * The receiver view is passed to onClick; this helper adds no click throttling of its own.
 */
internal fun View.setSafeClickListener(onClick: (View) -> Unit) {
    setOnClickListener {
        onClick(this)
    }
}
