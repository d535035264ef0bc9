/*
 * Subclasses WebViewClientCompat without overriding anything, so all behaviour is inherited.
 */
package com.zallezo.component.tv.webview

import androidx.webkit.WebViewClientCompat

open class ZallezoTVWebViewClient : WebViewClientCompat() {
}
