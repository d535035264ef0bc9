/*
 * Open, empty subclass of the AndroidX WebViewClientCompat for callers to extend.
 */
package com.zallezo.component.webview

import androidx.webkit.WebViewClientCompat

open class ZallezoWebViewClient : WebViewClientCompat()
