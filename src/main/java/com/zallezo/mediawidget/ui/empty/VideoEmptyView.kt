/*
 * Placeholder for video, DLNA and gallery sources that have no content. The empty type picks the
 * message and icon at construction. Configuration changes re-resolve the text color and icon
 * through the theme, and updateMedia switches the DLNA message according to the media's play
 * status. Through IMediaView it always reports itself as not available.
 */
package com.zallezo.mediawidget.ui.empty

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ui.cardbottom.ICompatConfigChangeView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils

class VideoEmptyView(context: Context, private val emptyType: Int) : FrameLayout(context, null), IMediaView<Media>, ICompatConfigChangeView{
    companion object{
        const val EMPTY_TYPE_VIDEO = 1
        const val EMPTY_TYPE_DNLA = 2
        const val EMPTY_TYPE_GALLERY = 3
    }
    private val tag = "VideoEmptyView"
    private val textView: TextView
    private val imageView: ImageView

    init {
        // FrameLayout skips drawing by default; this turns drawing back on for the view.
        setWillNotDraw(false)
        inflate(context, R.layout.layout_video_empty, this)
        // requireViewById throws when the id is missing from the inflated layout, rather than
        // returning null.
        textView = requireViewById(R.id.empty_bottom_tv)
        imageView = requireViewById(R.id.empty_bottom_iv)
        when (emptyType) {
            EMPTY_TYPE_VIDEO -> {
                textView.text = context?.getString(R.string.video_empty_text)
                imageView.setImageResource(R.drawable.ic_no_media_video)
            }
            EMPTY_TYPE_DNLA -> {
                textView.text = context?.getString(R.string.dln_empty_text)
                imageView.setImageResource(R.drawable.ic_no_media_dln)
            }
            EMPTY_TYPE_GALLERY ->{
                textView.text = context?.getString(R.string.gallery_empty_text)
                imageView.setImageResource(R.drawable.ic_no_media_gallery)
            }
        }
      // This block only logs the night state; if it fails, the error is printed and logged and
      // construction continues.
      try {
          val uiMode = resources.configuration.uiMode
          // Masks uiMode down to its night bits. For example, a value with UI_MODE_NIGHT_YES set
          // gives true whatever the type bits hold.
          val isNightMode :Boolean = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
          LogHelper.printLog(Log.DEBUG, "init>>>>"+emptyType+";uiMode:"+uiMode+";isNightMode:"+isNightMode, tag)
      }catch (e:Exception){
          e.printStackTrace()
          LogHelper.printLog(Log.DEBUG, "init2>>>>"+emptyType, tag)
      }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.DEBUG, "onAttachedToWindow>>>",tag)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val uiMode = newConfig.uiMode
            val isNightMode :Boolean = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            LogHelper.printLog(
                Log.VERBOSE,
                "onConfigurationChanged:" + uiMode + "，isNightMode:" + isNightMode,
                tag
            )
        }catch (e:Exception){
            e.printStackTrace()
            LogHelper.printLog(Log.VERBOSE, "onConfigurationChanged2:"+newConfig.uiMode, tag)
        }
        // The text color is reset for all types; the text itself stays as set in init.
        val color2 = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        textView.setTextColor(color2)
        when (emptyType) {
            EMPTY_TYPE_VIDEO -> {
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_video))
            }
            EMPTY_TYPE_DNLA -> {
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_dln))
            }
            EMPTY_TYPE_GALLERY -> {
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_gallery))
            }
        }

    }

    override fun updateMedia(m: Media?) {
        LogHelper.printLog(Log.VERBOSE, "updateMedia>" + m?.playStatus+", emptyType:"+emptyType, tag)
        // A play status of 3 or 13 selects the second DLNA message. A null media matches neither
        // and gets the first message.
        val isPasueState = m != null && m.playStatus == 3
        val isStopState = m!= null && m.playStatus == 13
        // Only the DLNA type reacts to play status; the other types keep their text.
        if (isPasueState || isStopState ) {
            if (emptyType == EMPTY_TYPE_DNLA) textView.text = context?.getString(R.string.dln_empty_text2)
        } else {
            if (emptyType == EMPTY_TYPE_DNLA) textView.text = context?.getString(R.string.dln_empty_text)
        }
    }

    /**
     * Returns false whatever context is passed.
     */
    override fun isAvailable(context: Context?): Boolean {
        return false
    }
}
