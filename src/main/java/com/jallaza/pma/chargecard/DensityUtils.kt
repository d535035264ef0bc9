/*
 * Builds a Context tied to one display and rescales its density so that the display's longer side
 * maps to scale 1 at 2560 pixels. Text keeps the user's font ratio on top of that scale. The
 * returned context's resources carry the patched metrics and configuration, including densityDpi
 * and smallest width. densityMap holds DensityCache values keyed by Int.
 */
package com.jallaza.pma.chargecard

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log

object DensityUtils {
    private const val TAG = "charge_card_DensityUtils"

    val densityMap = hashMapOf<Int, DensityCache>()

    /**
     * 创建特定 Display 的 Context，包含 Resources
     */
    fun createScaledDisplayContext(context: Context, displayId: Int): Context {
        val displayManager =
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // getDisplay returns null when no display has this id.
        val display = displayManager.getDisplay(displayId)
        Log.i(TAG,"[openRestSelectDialog]Display:${display},$displayId")
        val displayContext = context.createDisplayContext(display)
        // Copies the caller's uiMode, such as night mode, onto the new context.
        displayContext.resources.configuration.uiMode =
            context.resources.configuration.uiMode
        val displayMetrics = displayContext.resources.displayMetrics

        /**
         * 使用scaledDensity对文字做缩放、使用density对控件做缩放
         */
        val width = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)

        Log.i(
            TAG,
            "nativeWidth=$width,display widthPixels:${displayMetrics.widthPixels}"
        )

        // Example: a longer side of 1920 pixels gives scale 0.75, so densityDpi becomes 120.
        val scale = width / 2560f
        // Keeps the font ratio: density 1.5 and scaledDensity 1.8 give 1.2, times 0.75 is 0.9.
        val scaledDensity = displayMetrics.scaledDensity / displayMetrics.density * scale
        val densityDpi = (160 * scale).toInt()
        displayMetrics.density = scale
        displayMetrics.scaledDensity = scaledDensity
        displayMetrics.densityDpi = densityDpi
        val configuration = displayContext.resources.configuration
        configuration.densityDpi = densityDpi
        // Smallest width in dp is the shorter side divided by scale, for example 720 / 0.75 = 960.
        configuration.smallestScreenWidthDp =
            (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / scale).toInt()
        // Applies the edited configuration and metrics together, so later resource lookups on
        // displayContext use the new density.
        displayContext.resources.updateConfiguration(configuration,displayMetrics)
        displayContext.resources.configuration.let{
            Log.i(TAG,"displayMetrics=$displayMetrics \n configuration=$it")
        }

        return displayContext
    }
    
}
