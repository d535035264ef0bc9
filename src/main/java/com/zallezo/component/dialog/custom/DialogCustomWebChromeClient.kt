/*
 * This is the chrome client for the custom dialog's web view, and its single override passes the
 * title straight to the superclass.
 */
package com.zallezo.component.dialog.custom

import android.webkit.WebView
import com.zallezo.component.webview.ZallezoWebChromeClient

/**
 * Extends ZallezoWebChromeClient, overriding only the title callback.
 */
class DialogCustomWebChromeClient : ZallezoWebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
