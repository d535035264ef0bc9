/*
 * Adds three children over the page: a spinner, an error image and a status text, sized from one
 * dimen and styled from the ZallezoWebView attributes. showLoading and showNetworkError switch
 * between them and set status, a posted runnable clears them after 10 s if nothing else does, and
 * a tap on the image or text retries. loadUrl and reload set status back to 0.
 */
package com.zallezo.component.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.view.children
import com.zallezo.component.R
import com.zallezo.lottie.ZallezoLoadingInfiniteView
import com.zallezo.zui_common.ktx.getDimenPixelSize

/**
 * WebView that overlays a loading spinner, or an error icon with its text, until the page is
 * loaded. ZallezoWebChromeClient drives it: status 0 is loading, 2 loaded and -1 the network error.
 */
open class ZallezoWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /** Told once a page has loaded and the overlays are gone. */
    fun interface Callback {
        fun onLoadComplete(view: ZallezoWebView)
    }

    var status = 0
    var isLoaded = false
    /**
     * A no-op by default, so callers never need a null check.
     */
    var callback: Callback = Callback { }

    /** Called instead of reload when the error is tapped while the url is null or empty. */
    var onClickWhenEmptyUrlError: Consumer<ZallezoWebView>? = null

    internal var textOnLoading: String
    internal var textOnError: String

    val loadingView: ZallezoLoadingInfiniteView
    val errorView: ImageView
    val statusText: TextView

    /** Hides the overlays should loading never report its end. */
    val hideRunnable = Runnable {
        children.forEach { it.visibility = View.GONE }
    }

    init {
        val size = context.getDimenPixelSize(R.dimen.zallezo_webview_error_view_size)
        loadingView = ZallezoLoadingInfiniteView(context).also {
            it.id = View.generateViewId()
            addView(it, ViewGroup.LayoutParams(size, size))
        }
        errorView = ImageView(context).also {
            it.id = View.generateViewId()
            it.visibility = GONE
            addView(it, ViewGroup.LayoutParams(size, size))
        }
        statusText = TextView(context).also {
            it.id = View.generateViewId()
            addView(it)
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.ZallezoWebView)
        // Both texts fall back to built-in strings when the attribute is absent; the typed array
        // is recycled once all three reads are done.
        textOnLoading = a.getString(R.styleable.ZallezoWebView_textOnLoading) ?: "加载中..."
        textOnError = a.getString(R.styleable.ZallezoWebView_textOnError) ?: "网络不佳，请稍后重试"
        errorView.setImageResource(a.getResourceId(R.styleable.ZallezoWebView_errorDrawable, R.drawable.ic_refresh))
        a.recycle()

        // Transparent, so the views behind this one show through where the page draws nothing.
        setBackgroundColor(Color.TRANSPARENT)
        val retry = View.OnClickListener {
            // A null or empty url goes to onClickWhenEmptyUrlError, and nothing happens if that is
            // unset; any other url reloads.
            if (url.isNullOrEmpty()) onClickWhenEmptyUrlError?.accept(this) else reload()
        }
        errorView.setOnClickListener(retry)
        statusText.setOnClickListener(retry)

        webChromeClient = ZallezoWebChromeClient()
        webViewClient = ZallezoWebViewClient()
    }

    /** Spinner and loading text; the overlays go by themselves after 10 s at the latest. */
    fun showLoading() {
        status = 0
        loadingView.visibility = VISIBLE
        errorView.visibility = GONE
        statusText.visibility = VISIBLE
        statusText.text = textOnLoading
        // Removing first restarts the 10 s window instead of stacking runnables: calls at 0 s and
        // 4 s hide the overlays at 14 s.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 10_000)
    }

    /** Error icon and text; the chrome client ignores progress until a reload. */
    fun showNetworkError() {
        status = -1
        // Dropping the pending hide keeps the error on screen until a reload or a new loading
        // state.
        removeCallbacks(hideRunnable)
        loadingView.visibility = GONE
        errorView.visibility = VISIBLE
        statusText.visibility = VISIBLE
        statusText.text = textOnError
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        // Set after the load starts, which clears an error status of -1 so the chrome client reads
        // progress again.
        status = 0
    }

    override fun reload() {
        super.reload()
        status = 0
    }
}
