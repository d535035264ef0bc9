/*
 * Handles a failed banner fetch for one of two recommend views, picked by type. If the view holds
 * no banners yet, it hides the banner and sends an empty banner list to the slave view under the
 * banner key. If banners are already held, it only logs the error code and message and keeps
 * showing them.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

class BannerErrorTask(private val layout:FrameLayout,
                      private val ec:Int,
                      private val msg:String,
                      private val type:Int):Runnable{
    override fun run() {
        when(type){
            // Type 0 expects the layout to be a CommonRecommendView and every other type casts it
            // to RecommendView, so a mismatched type and layout pair throws ClassCastException.
            0->{
                val content = layout as CommonRecommendView
                // An empty tempList means there are no earlier banners to fall back on, so the
                // banner area is cleared rather than left stale.
                if (content.tempList.isEmpty()) {
                    content.mBanner.visibility = View.GONE
                    content.mSlaveView?.showData(emptyList<IMediaPartGather>(), content.bannerListKey)
                } else {
                    LogHelper.printLog(Log.WARN, "getBanner error:$ec,msg:$msg, use cache.",content.logTag)
                }
            }
            else->{
                val recommendView = layout as RecommendView
                if (recommendView.banners.isEmpty()) {
                    recommendView.recommendBanner.visibility = View.GONE
                    recommendView.slaveView?.showData(emptyList<IMediaPartGather>(), recommendView.bannerListKey)
                } else {
                    LogHelper.printLog(Log.WARN, "getBanner error:$ec,msg:$msg, use cache.",recommendView.TAG)
                }
            }
        }
    }
}
