/*
 * Glide target for album cover images. It can keep the current image in place while a load starts
 * or fails, and it sets loaded drawables directly on the ImageView.
 */
package com.zallezo.mediawidget.ui.custom

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 专辑图glide自定义
 */
class CoverImageViewTarget(view: ImageView, private val showPlaceholder: Boolean) :
    ImageViewTarget<Drawable>(view) {

    /**
     * With showPlaceholder false, the view keeps whatever it showed before the load began.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        if (showPlaceholder) {
            view.setImageDrawable(placeholder)
        }
    }

    /**
     * Same rule as for the placeholder: with showPlaceholder false, a failed load leaves the
     * previous image in place.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (showPlaceholder) {
            view.setImageDrawable(errorDrawable)
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        super.onResourceReady(resource, transition)
    }

    /**
     * Called by the base class when a resource arrives; the drawable is set on the view as is.
     */
    override fun setResource(resource: Drawable?) {
        view.setImageDrawable(resource)
    }

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }
}
