/*
 * Extends WebView with three overlay children: a loading animation, an error icon and a status
 * text, which ZallezoTVWebChromeClient shows, hides and fills as progress and connectivity change.
 * The integer status (0 loading, 1 loaded, -1 error) is reset to loading by each load or reload
 * call here. canDraw holds back page drawing until the client marks the page loaded. onLayout
 * centres the icon and text as one group, onScrollChanged keeps children in place while content
 * scrolls, and onMeasure caps the height at maxHeight. Clicking the icon or text reloads the page,
 * or calls onClickWhenEmptyUrlError when url is null or empty.
 */
package com.zallezo.component.tv.webview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.view.children
import com.zallezo.component.tv.R
import com.zallezo.lottie.tv.ZallezoLoadingInfiniteView
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.pxToDp

class ZallezoTVWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    companion object {
        const val STATUS_LOADING: Int = 0
    }

    /**
     * Receives this view instead of a reload when the icon or text is clicked while url is null or
     * empty.
     */
    var onClickWhenEmptyUrlError: Consumer<ZallezoTVWebView>? = null
    /**
     * [STATUS_LOADING] == 0
     */
    internal var status = STATUS_LOADING
    /**
     * Gates onDraw: false while loading, and set true by the chrome client 600 ms after progress
     * reaches 100.
     */
    internal var canDraw = false
    /**
     * Taken from the textOnLoading attribute in init, falling back to the built-in default; the
     * chrome client copies it into statusText while loading.
     */
    internal var textOnLoading: String

    /**
     * Taken from the textOnError attribute in init, falling back to the built-in default; shown
     * when no network is connected.
     */
    internal var textOnError: String
    /**
     * -1 means no cap; otherwise onMeasure clamps the measured height to this many pixels.
     */
    var maxHeight = -1

    val errorView: ImageView
    val statusText: TextView
    val loadingView: ZallezoLoadingInfiniteView
    /**
     * Side length of both square icons; onLayout also uses it as the icon height when placing the
     * text.
     */
    private val mLoadingOrImageSize by lazy { dimenPixelSize(context, R.dimen.zallezo_tv_webview_loading_icon_size) }


    init {
        // Children are added as loading view, error icon, status text, and onLayout walks them in
        // that order. This lets each icon set iconTop before the text is placed.
        val loadingView: ZallezoLoadingInfiniteView = ZallezoLoadingInfiniteView(context, null)
        loadingView.id = View.generateViewId()
        addView(loadingView, ViewGroup.LayoutParams(mLoadingOrImageSize, mLoadingOrImageSize))
        this.loadingView = loadingView

        val errorView: ImageView = ImageView(context)
        errorView.id = View.generateViewId()
        errorView.visibility = GONE
        addView(errorView, ViewGroup.LayoutParams(mLoadingOrImageSize, mLoadingOrImageSize))
        this.errorView = errorView

        // Built with this view's attrs, then its text appearance is replaced by the theme's
        // textAppearanceBodyMedium.
        val statusText: TextView = TextView(context, attrs)
        // Focusable outside touch mode, so key navigation can reach it and trigger the retry
        // click.
        statusText.isFocusable = true
        statusText.isFocusableInTouchMode = false
        run {
            val a: TypedArray = context.obtainStyledAttributes(
                intArrayOf(com.google.android.material.R.attr.textAppearanceBodyMedium)
            )
            /**
             * 获取使用定义属性的样式的资源id
             */
            val style: Int = a.getResourceId(0, -1)
            a.recycle()
            statusText.setTextAppearance(style)
        }

        statusText.id = View.generateViewId()
        addView(statusText)
        this.statusText = statusText

        val clickListener = View.OnClickListener {
            if (url.isNullOrEmpty()) {
                onClickWhenEmptyUrlError?.accept(this)
            } else {
                reload()
            }
        }

        // Defaults are assigned before the attributes are read so the fallbacks below have values.
        textOnLoading = "加载中..."
        textOnError = "网络不佳，请稍后重试"
        maxHeight = -1

        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ZallezoWebView
        )
        this.textOnLoading = a.getString(R.styleable.ZallezoWebView_textOnLoading) ?: textOnLoading
        this.textOnError = a.getString(R.styleable.ZallezoWebView_textOnError) ?: textOnError
        errorView.setImageResource(
            a.getResourceId(
                R.styleable.ZallezoWebView_errorDrawable, R.drawable.ic_refresh
            )
        )

        // -1 when the attribute is absent, which leaves the height uncapped.
        maxHeight = a.getDimensionPixelSize(R.styleable.ZallezoWebView_android_maxHeight, -1)
        a.recycle()

        setBackgroundColor(Color.TRANSPARENT)

        errorView.setOnClickListener(clickListener)
        statusText.setOnClickListener(clickListener)

        // The overlay updates come only from this chrome client, so replacing webChromeClient
        // later leaves the overlay unmanaged.
        webChromeClient = ZallezoTVWebChromeClient()
        webViewClient = ZallezoTVWebViewClient()

        settings.javaScriptEnabled = true
    }

    fun getStatus(): Int = status

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String?, String?>) {
        super.loadUrl(url, additionalHttpHeaders)
        // Reset after the call so a previous error status no longer makes the chrome client ignore
        // progress.
        status = STATUS_LOADING
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        status = STATUS_LOADING
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
    ) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        status = STATUS_LOADING
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Skipping super leaves page content undrawn; the overlay children are still drawn through
        // the normal child drawing.
        if (!canDraw) {
            return
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount: Int = this.childCount
        // top of the loading/error icon, the status text is placed below it
        var iconTop = 0
        // E.g. height 600, no padding, a gap of 40, text 50 and icon 100: the icon top is
        // (600-40-150)/2 = 205, and the text top is 205+100+40 = 345.
        for (i in 0 until childCount) {
            val child: View = this.getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            if (child == loadingView || child == errorView) {
                val top =
                    paddingTop + ((measuredHeight - paddingTop - paddingBottom - 40.pxToDp() - (statusText.measuredHeight + child.measuredHeight)) / 2.0f).toInt()
                iconTop = top
                val left =
                    paddingLeft + ((measuredWidth - paddingLeft - paddingRight - child.measuredWidth) / 2.0f).toInt()
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
            } else if (child == statusText) {
                val top = iconTop + mLoadingOrImageSize + 40.pxToDp()
                val left =
                    paddingLeft + ((measuredWidth - paddingLeft - paddingRight - child.measuredWidth) / 2.0f).toInt()
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
            } else {
                // Any other child must carry AbsoluteLayout.LayoutParams, or this cast throws; it
                // is placed at lp.x, lp.y inside the padding.
                val lp = child.layoutParams as AbsoluteLayout.LayoutParams
                val left: Int = paddingLeft + lp.x
                val top: Int = paddingTop + lp.y
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec.exactMeasureSpec)
        // E.g. maxHeight 400 and a measured height of 700 gives 400; 300 stays 300.
        if (maxHeight > -1 && this.measuredHeight > this.maxHeight) {
            setMeasuredDimension(this.measuredWidth, maxHeight)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (child in children) {
            // Content scrolls up by t, so shifting children down by t keeps the overlay fixed on
            // screen.
            child.translationY = t.toFloat()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
    }

    override fun reload() {
        super.reload()
        // Resets status so progress reports after a retry are handled again.
        status = STATUS_LOADING
    }

    fun setDrawFocusedBorder(drawFocusedBorder: Boolean) {
    }

    /**
     * 重载错误时的文字和资源图.
     */
    @JvmOverloads
    fun setError(text: String? = null, resId: Int = R.drawable.ic_refresh) {
        // Writes straight to statusText without changing textOnError, so the chrome client's next
        // error update replaces this text.
        statusText.text = text ?: "网络不佳，请稍后重试"
        errorView.setImageResource(resId)
    }

    /**
     * 重载加载中的文字.
     */
    @JvmOverloads
    fun setLoading(text: String? = null) {
        // Writes straight to statusText; the chrome client's next loading update replaces it with
        // textOnLoading.
        statusText.text = text ?: "加载中..."
    }
}
