/*
 * Both getters share one lookup that finds a framework dimension by name at runtime and returns
 * its size in whole pixels.
 */
package com.zallezo.mediawidget.utils

import android.content.Context

/**
 * Heights of the system bars, read from the framework's dimensions; 0 where the system has none.
 */
object UIUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return systemDimen(context, "status_bar_height")
    }

    @JvmStatic
    fun getRealNavigationBarHeight(context: Context): Int {
        return systemDimen(context, "navigation_bar_height")
    }

    private fun systemDimen(context: Context, name: String): Int {
        val res = context.resources
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, which is mapped to a height of 0 here.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
