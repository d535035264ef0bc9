/*
 * Shows a placeholder text and icon inside a FrameLayout, filled from `layout_video_empty` with
 * the video text and icon at construction. `updateMedia` picks the text from the media's play
 * status only when `emptyType` is 2. `onConfigurationChanged` reapplies the theme text color and
 * picks the icon by `emptyType`. `isAvailable` returns false, and night-mode checks are only
 * logged.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils

class CommonEmptyView @JvmOverloads constructor(context: Context) : FrameLayout(context, null), IMediaView<Media>,
    ICompatConfigChangeView {
    private val tag = "CommonEmptyView"
    private val emptyText: TextView
    private val emptyIcon: ImageView
    /**
     * Selects the icon in `onConfigurationChanged` (1 video, 2 dln, 3 gallery) and gates the text
     * switch in `updateMedia`; any other value leaves the icon unchanged.
     */
    private val emptyType = 1

    init {
        // Clears the ViewGroup default that skips this view's own draw pass.
        this.setWillNotDraw(false)
        LayoutInflater.from(context).inflate(R.layout.layout_video_empty, this, true)
        emptyText = findViewById<TextView>(R.id.empty_bottom_tv)!!
        emptyIcon = findViewById<ImageView>(R.id.empty_bottom_iv)!!
        emptyText.text = context.getString(R.string.video_empty_text)
        emptyIcon.setImageResource(R.drawable.ic_no_media_video)
        // The try block only computes and logs night mode, so a failure here never stops the view
        // from being built.
        try {
            val uiMode: Int = resources.configuration.uiMode
            val isNightMode: Boolean = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            LogHelper.printLog(3, "init>>>>1;uiMode:$uiMode;isNightMode:$isNightMode", tag)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.printLog(3, "init2>>>>" + emptyType, tag)
        }
    }


    override fun updateMedia(media: Media?) {
        LogHelper.printLog(2, "updateMedia>" + media?.playStatus + ", emptyType:" + emptyType, tag)
        // Status 3 or 13 selects the second dln text; null media or any other status selects the
        // first.
        val isGallery = media != null && (media.playStatus == 3)
        val isDlna = media != null && (media.playStatus == 13)
        if (isGallery || isDlna) {
            if (emptyType == 2) {
                emptyText.text = context.getString(R.string.dln_empty_text2)
            }
        } else {
            if (emptyType == 2) {
                emptyText.text = context.getString(R.string.dln_empty_text)
            }
        }
    }

    /**
     * Reports unavailable for every context, including null.
     */
    override fun isAvailable(context: Context?): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(3, "onAttachedToWindow>>>", tag)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val isNightMode: Boolean = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            LogHelper.printLog(2, "onConfigurationChanged:" + newConfig.uiMode + "，isNightMode:" + isNightMode, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.printLog(2, "onConfigurationChanged2:" + newConfig.uiMode, tag)
        }
        // The color and icon are re-resolved on each change so a theme switch such as day to night
        // is picked up without recreating the view.
        val color = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        emptyText.setTextColor(color)

        when (emptyType) {
            1 -> {
                emptyIcon.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_video))
            }

            3 -> {
                emptyIcon.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_gallery))
            }

            2 -> {
                emptyIcon.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_dln))
            }
        }
    }
}
