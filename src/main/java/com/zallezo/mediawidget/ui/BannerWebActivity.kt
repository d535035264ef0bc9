/*
 * Shows a full-screen web page whose URL comes from an intent extra keyed by the args_full_url
 * string resource. onCreate builds a WebView on the application context and inserts it into
 * full_content. Its WebViewClient keeps the loading animation visible and playing from
 * onPageStarted until onPageFinished. The lifecycle callbacks forward pause, resume and the timer
 * state to the WebView, and onDestroy detaches it from the view tree and tears it down.
 */
package com.zallezo.mediawidget.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.system.exitProcess

class BannerWebActivity : AppCompatActivity() {
    private val logTag = "WebView"
    private var webView: WebView? = null
    private var loadingView: ZallezoLoadingInfiniteView? = null

    companion object {
        private const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_web)
        val container: FrameLayout = findViewById<FrameLayout>(R.id.full_content)!!
        loadingView = findViewById(R.id.full_loading)
        webView = WebView(applicationContext)
        // Index 0 places the WebView below the children already in the container, so the loading
        // view stays drawn on top of the page.
        container.addView(
            webView,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        webView?.setWebViewClient(object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                loadingView?.visibility = View.VISIBLE
                loadingView?.playAnimation()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                loadingView?.visibility = View.GONE
                loadingView?.cancelAnimation()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                return false
            }
        })

        // A missing extras bundle or a missing key both become an empty string through orEmpty, so
        // loadUrl is always called with a non-null URL.
        webView?.loadUrl(intent.extras?.getString(getString(R.string.args_full_url)).orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The local copy lets the compiler smart-cast the nullable field. The WebView is detached
        // from its parent before destroy, and the field is nulled afterwards so that the later ?.
        // calls in the lifecycle methods do nothing.
        val webView = webView
        if (webView != null) {
            (webView.parent as? ViewGroup)?.removeView(webView)

            webView.clearHistory()

            webView.stopLoading()

            webView.webChromeClient = null

            webView.freeMemory()

            // WebView.pauseTimers acts on every WebView in the process, not only on this one.
            webView.pauseTimers()

            webView.removeAllViews()

            webView.destroy()
        }

        this.webView = null

        loadingView?.visibility = View.GONE
        loadingView?.cancelAnimation()

        try {
            exitProcess(0)
        } catch (e: Exception) {
            LogHelper.printLog(Log.WARN, "exitProcess error:$e", logTag)
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // resumeTimers in onStart pairs with pauseTimers in onStop, and both affect every WebView
        // in the process.
        webView?.resumeTimers()
    }

    override fun onStop() {
        super.onStop()
        webView?.pauseTimers()
    }
}
