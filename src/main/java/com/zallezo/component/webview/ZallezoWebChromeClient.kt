/*
 * Drives a ZallezoWebView's loading state from page progress. Each update checks connectivity and
 * shows an error when offline. Below 100 it shows loading; at 100 it hides the child views after a
 * delay and reports completion through the view's callback. The method is final, so subclasses
 * cannot change this flow.
 */
package com.zallezo.component.webview

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.core.view.children
import com.zallezo.component.rebound.ZallezoReboundRefreshLayout
import com.zallezo.zui_common.ktx.logViewDebug

open class ZallezoWebChromeClient : WebChromeClient() {

    @CallSuper
    final override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        view.logViewDebug("onProgressChanged  progress: $newProgress")
        // Throws unless this client is attached to a ZallezoWebView.
        view as ZallezoWebView
        // A status of -1 turns every progress update into a no-op, so no error, loading or
        // completion is shown.
        if (view.status == -1) return
        val cm = view.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        if (activeNetwork?.isConnected != true) {
            view.showNetworkError()
            return
        }
        if (newProgress == 100) {
            view.status = 2
            // The 600 ms delay lets the remaining animation finish; the block then resets
            // spring-back mode and marks the view as loaded.
            view.postDelayed({ -> // 延时消失剩余部分动画
                view.children.forEach {
                    it.visibility = View.GONE
                }
                view.status = 2
                view.removeCallbacks(view.hideRunnable)
                (view.parent as? ZallezoReboundRefreshLayout)?.setSpringBackMode(0)
                view.callback.onLoadComplete(view)
                view.isLoaded = true
            }, 600)
        } else {
            view.showLoading()
        }
    }

    companion object

}
