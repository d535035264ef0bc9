/*
 * Wraps a Boolean result for a given RecommendView and media. When the result is true, it reloads
 * the banners from the view's stored recommendTotal with fromCache false. If that total is still
 * null, it only logs, and a false result is also just logged.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper

class BannerExpiredCallback(
    val view: RecommendView,
    media: Media
) : (Boolean) -> Unit {
    private val media = media
    override fun invoke(result: Boolean) {
        LogHelper.printLog(Log.DEBUG,
            "checkBannerCache>${media.appPackageName}, $result",
            view.TAG)
        if (result) {
            LogHelper.printLog(Log.DEBUG, "updateBanner>${media.appPackageName}", view.TAG)
            val r = view.recommendTotal
            if (r != null) {
                view.addBannerView(r, false)
            } else {
                LogHelper.printLog(Log.INFO, "updateBanner mRecommend is null.", view.TAG)
            }
        }
    }
}
