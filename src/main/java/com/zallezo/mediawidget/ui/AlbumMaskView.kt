/*
 * An image view that shows the shape_album_cover drawable through ImageLoader.loadCentCrop,
 * rounding its corners by the cover_radius attribute. If that attribute is absent the radius
 * defaults to 8. It loads once in init and again on every configuration change, so the drawable is
 * resolved again for the new configuration.
 */
package com.zallezo.mediawidget.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.utils.ImageLoader

class AlbumMaskView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatImageView(context, attributeSet) {

    var radius = 8f

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.AlbumMaskView).apply {
            // getDimension returns pixels as a float and loadCentCrop receives radius.toInt(),
            // which drops the fraction, for example 8.7 becomes 8.
            radius = getDimension(R.styleable.AlbumMaskView_cover_radius, radius)
        }.recycle()

        // A transparent background means that only the loaded drawable is visible.
        setBackgroundColor(0)

        ImageLoader.loadCentCrop(
            this,
            "",
            R.drawable.shape_album_cover,
            radius.toInt()
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        ImageLoader.loadCentCrop(
            this,
            "",
            R.drawable.shape_album_cover,
            radius.toInt()
        )
    }
}
