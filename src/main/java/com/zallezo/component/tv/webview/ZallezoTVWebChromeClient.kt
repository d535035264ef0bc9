/*
 * Drives the loading and error overlay of ZallezoTVWebView from the page progress it reports. Each
 * callback first checks connectivity: with no connected network it puts the view into error status
 * (-1) and shows the error icon and text. Otherwise, progress 100 hides all children after 600 ms
 * and lets the page draw. Any lower value shows the playing loading animation and text, and keeps
 * drawing off.
 */
package com.zallezo.component.tv.webview

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.core.view.children
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVWebChromeClient : WebChromeClient() {
    companion object

    /**
     * Final, so subclasses of this open client cannot change how progress drives the overlay.
     */
    @CallSuper
    final override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        logInfo("onProgressChanged " + " progress: " + newProgress)

        // The host must be a ZallezoTVWebView; any other WebView makes this cast throw.
        val webView = view as ZallezoTVWebView
        // -1: error state
        if (webView.status == -1) {
            return
        }
        val connectivityManager = webView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        @Suppress("DEPRECATION")
        val networkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        if (networkInfo == null || !networkInfo.isConnected) {
            webView.status = -1
            webView.loadingView.visibility = GONE
            webView.errorView.visibility = VISIBLE
            webView.statusText.visibility = VISIBLE
            webView.statusText.text = webView.textOnError
            return
        }
        if (newProgress == 100) {
            webView.postDelayed({
                for (child in webView.children) {
                    child.visibility = GONE
                }
                // 1: loaded
                webView.status = 1
                webView.canDraw = true
            }, 600L)
        } else {
            webView.errorView.visibility = GONE

            val loadingView = webView.loadingView
            loadingView.visibility = VISIBLE
            if (loadingView.isAnimating() != true) {
                loadingView.playAnimation()
            }

            val statusText = webView.statusText
            statusText.visibility = VISIBLE
            statusText.text = webView.textOnLoading
            webView.status = ZallezoTVWebView.STATUS_LOADING
            webView.canDraw = false
        }
    }
}
