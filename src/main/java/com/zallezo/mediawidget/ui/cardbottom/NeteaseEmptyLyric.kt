/*
 * Shows a static empty-lyric placeholder inflated from `layout_netease_list_lyric` and re-themes
 * it on configuration change.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.utils.ResourceUtils

class NeteaseEmptyLyric @JvmOverloads constructor(context: Context) : FrameLayout(context, null), PageNameView, ICompatConfigChangeView {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_netease_list_lyric, this, true)
    }

    override fun getPageName(): String {
        return "歌词卡片"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Views are looked up again on each call; `exception_image` and `exception_text` must
        // exist in the inflated layout, or the `!!` throws.
        val exceptionImage = findViewById<ImageView>(R.id.exception_image)!!
        val drawable = ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_lyric)
        exceptionImage.setImageDrawable(drawable)
        val color = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        findViewById<TextView>(R.id.exception_text)!!.setTextColor(color)
    }
}
