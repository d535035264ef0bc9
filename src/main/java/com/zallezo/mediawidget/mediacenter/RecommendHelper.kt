/*
 * Forwards a recommendation banner tap to the media-part controller API, but only after
 * checkStartupPackage succeeds for the package. Any message its callback reports is shown as a
 * long toast.
 */
package com.zallezo.mediawidget.mediacenter

import android.content.Context
import android.widget.Toast
import com.zallezo.media.armrestwidget.ext.checkStartupPackage

object RecommendHelper {

    fun handleBannerClick(context: Context, pkgName: String, deeplink: String?) {
        val isStartSuccess = checkStartupPackage(pkgName) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
        if (!isStartSuccess) return

        // A null or empty deeplink is sent as an empty string.
        if (deeplink.isNullOrEmpty()) {
            MediaCenterHelper.getMediaPartControllerApi().bannerClick(pkgName, "")
        } else {
            MediaCenterHelper.getMediaPartControllerApi().bannerClick(pkgName, deeplink)
        }
    }

}
