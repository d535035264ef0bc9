/*
 * Runnable that changes a RecommendView according to kind. Kind 0 clears the banners, hides the
 * banner and shows an empty list in the slave view if one exists; kind 1 shows the exception
 * state; any other kind stops and hides the loading indicator.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.view.View
import com.zallezo.mediawidget.ext.stopLoadingAndHide
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo

class RecommendUpdateTask(private val recommendView: RecommendView,private val kind:Int) : Runnable {

    override fun run() {
        when(kind){
            0 -> {
                recommendView.banners.clear()
                recommendView.recommendBanner.visibility = View.GONE
                val v = emptyList<IMediaPartInfo>()
                recommendView.slaveView?.showData(v, recommendView.bannerListKey)
            }
            1->{
                recommendView.showException()
            }
            else->{
                recommendView.loadingImage.stopLoadingAndHide(recommendView.loadingView)
            }
        }
    }
}
