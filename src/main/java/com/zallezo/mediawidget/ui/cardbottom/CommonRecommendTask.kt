/*
 * Runs one UI action on a CommonRecommendView, picked by type. 0 clears the banner list, hides the
 * banner and sends an empty list to the slave view; 1 shows the exception state; any other value
 * stops and hides the loading animation.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.view.View
import com.zallezo.mediawidget.ext.stopLoadingAndHide
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

class CommonRecommendTask(private val view:CommonRecommendView,private val type:Int):Runnable {
    override fun run() {
        when(type){
            0->{
                view.tempList.clear()
                view.mBanner.visibility = View.GONE
                view.mSlaveView?.showData(emptyList<IMediaPartGather>(), view.bannerListKey)
            }
            1->{
                view.showException()
            }
            else->{
                view.mLoadingImage.stopLoadingAndHide(view.mLoadingView)
            }
        }
    }
}
