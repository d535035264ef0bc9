/*
 * Ends the loading state of an OnLineRadioRecommendView: type 0 switches it to the exception
 * state, and any other type stops the loading image and hides the loading view.
 */
package com.zallezo.mediawidget.ui.cardbottom

import com.zallezo.mediawidget.ext.stopLoadingAndHide

class OnLineRadioLoadingTask(private val owner:OnLineRadioRecommendView,
                             private val type:Int):Runnable{
    override fun run() {
        when(type){
            0->{
                owner.showException()
            }
            else->{
                owner.loadingImage.stopLoadingAndHide(owner.loadingView)
            }
        }
    }
}
