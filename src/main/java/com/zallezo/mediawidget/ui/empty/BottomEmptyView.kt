/*
 * Placeholder for the bottom card when there is nothing to show. The empty type fixed at
 * construction chooses the message and the icon, and for the Bluetooth case only it also adds an
 * action button. The init block inflates the layout and fills it in. onConfigurationChanged later
 * re-resolves colors and icons through ResourceUtils' theme lookups, so a day/night switch reaches
 * views built before it. An empty type that matches no constant leaves the layout's defaults.
 */
package com.zallezo.mediawidget.ui.empty

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.ui.cardbottom.ICompatConfigChangeView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import listeners.ViewClickDispatcher

class BottomEmptyView(context: Context,private val emptyType :Int) : FrameLayout(context, null), ICompatConfigChangeView{
    /**
     * Public so that BluetoothSettingsListener can log under the same tag.
     */
    val logTag = "BottomEmptyView"
    /**
     * Types 3 and 5 use the same text and icon. Each new type needs a branch in both the init when
     * block and the configuration-change when block.
     */
    companion object{
        const val EMPTY_TYPE_NO_USB = 1
        const val EMPTY_TYPE_NO_BT = 2
        const val EMPTY_TYPE_MEDIA_LIST_EMPTY= 3
        const val EMPTY_TYPE_LRC = 4
        const val EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM = 5
        const val EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND = 6
        const val EMPTY_TYPE_SMART_SCREEN = 7
    }
    private val textView: TextView
    private val imageView: ImageView
    private val actionButton: Button

    init {
        // Inflates into this view with attachToRoot true, so the findViewById lookups below can
        // find the children; they must come after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_empty, this, true)
        textView = findViewById<View>(R.id.empty_bottom_tv) as TextView
        imageView = findViewById<View>(R.id.empty_bottom_iv) as ImageView
        actionButton = findViewById<View>(R.id.empty_bottom_btn) as Button

        when (emptyType) {
            EMPTY_TYPE_NO_USB -> {
                textView.text = context!!.getString(R.string.connect_usb)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_usb))
            }
            EMPTY_TYPE_NO_BT -> {
                textView.text = context!!.getString(R.string.no_connect_bluetooth)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_connect_bt))
                // Only this type makes the button visible; the other types keep the visibility set
                // in the layout.
                actionButton.visibility = VISIBLE
                actionButton.text = context.getString(R.string.to_connect_bluetooth)
                // Button clicks are routed through ViewClickDispatcher with this view and the code
                // 12.
                val clickListener = ViewClickDispatcher(this, 12)
                actionButton.setOnClickListener(clickListener)
                val layoutParams = imageView.layoutParams
                // The top margin is changed only when the params support margins. Assigning the
                // params back requests a new layout.
                if (layoutParams is MarginLayoutParams) {
                    layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.empty_has_btn_margin_top)
                }
                imageView.layoutParams = layoutParams
            }
            EMPTY_TYPE_MEDIA_LIST_EMPTY -> {
                textView.text = context!!.getString(R.string.media_list_data_empty)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_list))
            }
            EMPTY_TYPE_LRC ->{
                textView.text = context!!.getString(R.string.media_no_lrc_label)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_lyric))
            }
            EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM ->{
                textView.text = context!!.getString(R.string.media_list_data_empty)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_list))
            }
            EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND ->{
                textView.text = context!!.getString(R.string.media_list_empty_recommend)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_recommend))
            }
            EMPTY_TYPE_SMART_SCREEN ->{
                textView.text = context!!.getString(R.string.smart_screen_empty_text)
                imageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_no_media_video))
            }
        }
        // Logs the night mode in effect at creation, for comparison with the log written on
        // configuration change.
        NightModePrinter.printNightMode(resources.configuration, "BottomEmptyView_init")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.DEBUG, "onAttachedToWindow>>>",logTag)
    }
    /**
     * The text color is reset for every type, while the button's background and text color are
     * reset only for the Bluetooth type. Only the smart screen type also sets its text again; the
     * other types keep the text set in init.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${logTag}_onConfigurationChanged")
        // Looked up through the current theme on each call, so the color follows the new
        // configuration.
        val color2 = ResourceUtils.getThemeColor(context, R.color.text_color_2)
        textView.setTextColor(color2)
        when (emptyType) {
            EMPTY_TYPE_NO_USB-> {
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_usb))
            }
            EMPTY_TYPE_NO_BT -> {
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_connect_bt))
                val bg = ResourceUtils.getThemeDrawable(context, R.drawable.bg_media_retry_button)
                actionButton.background = bg
                val color1 = ResourceUtils.getThemeColor(context, R.color.text_color_1)
                actionButton.setTextColor(color1)
            }
            EMPTY_TYPE_MEDIA_LIST_EMPTY ->{
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_list))
            }
            EMPTY_TYPE_LRC ->{
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_lyric))
            }
            EMPTY_TYPE_LOCAL_NO_RESOURCE_SCAN_FORM ->{
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_list))
            }
            EMPTY_TYPE_MEDIA_LIST_EMPTY_RECOMMEND ->{
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_recommend))
            }
            EMPTY_TYPE_SMART_SCREEN ->{
                textView.text = context!!.getString(R.string.smart_screen_empty_text)
                imageView.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.ic_no_media_video))
            }
        }
    }
}
