/*
 * Handles a banner-cache expiry flag for a CommonRecommendView and its media. When the flag is
 * true, it asks the view to reload banners from the recommendation it has stored, and passes true
 * as the refresh argument when there is no connection. When the flag is false, it only logs.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NetworkUtils

class BannerExpiredListener(private val view: CommonRecommendView, private val media: Media) :
    (Boolean) -> Unit {
    override fun invoke(isExpired: Boolean) {
        val logTag = view.logTag
        LogHelper.printLog(Log.DEBUG,"checkBannerCache>${media.appPackageName}, $isExpired", logTag)
        if (isExpired) {
            LogHelper.printLog(Log.DEBUG,"updateBanner>${media.appPackageName}", logTag)
            // If the view has no stored recommendation, only an info log is written and no banner
            // request is made.
            view.mRecommendTotal?.let {
                view.addBannerView(it, NetworkUtils.hasInternetConnection(view.context).not())
            }?:LogHelper.printLog(Log.INFO,"updateBanner mRecommend is null.", logTag)
        }
    }
}
