/*
 * Loads an installed app's icon into an ImageView, optionally clipping the view to a rounded
 * outline. When the package or a resource cannot be found, the view gets an empty BitmapDrawable
 * instead.
 */
package com.zallezo.mediawidget.ext

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.utils.LogHelper

/**
 * Load app icon info
 *
 * @param view Target view to set app icon info
 * @param pkgName Package whose application icon is loaded
 * @param radius Icon radius
 */
fun setAppRoundIcon(view: ImageView, pkgName: String, radius: Int) {
    try {
        val pm =view.context.packageManager
        val info = pm.getApplicationInfo(pkgName, PackageManager.GET_SHARED_LIBRARY_FILES)
        val drawable: Drawable = pm.getApplicationIcon(info)
        // A radius of 0 or below leaves the clipping settings as they were. For example, radius 12
        // clips the view to 12-pixel corners through RoundViewOutlineProvider.
        if (radius > 0) { // round view
            view.clipToOutline = true
            view.outlineProvider = RoundViewOutlineProvider(radius.toFloat())
        }
        view.setImageDrawable(drawable)
        view.foreground = view.context.resources.getDrawable(R.drawable.media_img_fg)
        LogHelper.printLog(Log.VERBOSE,"setAppRoundIcon $pkgName, $radius->" + view.drawable, "AppIcon")
    } catch (ignored: PackageManager.NameNotFoundException) {
        ignored.printStackTrace()
        LogHelper.printLog(Log.WARN,"setAppRoundIcon>$pkgName", "AppIcon")
        // The empty drawable replaces any icon left from an earlier package, so a reused view does
        // not keep a stale icon.
        view.setImageDrawable(BitmapDrawable())
    } catch (ignored: Resources.NotFoundException) {
        ignored.printStackTrace()
        LogHelper.printLog(Log.WARN,"setAppRoundIcon2>$pkgName", "AppIcon")
        view.setImageDrawable(BitmapDrawable())
    }
}
