/*
 * Stops the loading animation and hides the given view, if there is one.
 */
package com.zallezo.mediawidget.ext

import android.view.View
import com.zallezo.lottie.ZallezoLoadingInfiniteView

fun ZallezoLoadingInfiniteView.stopLoadingAndHide(view: View?) {
    cancelAnimation()
    view?.visibility = View.GONE
}
