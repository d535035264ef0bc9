package com.zallezo.component.dialog.custom

import com.zallezo.component.webview.ZallezoWebViewClient

/**
 * Inherits all behaviour from ZallezoWebViewClient unchanged.
 */
class DialogCustomWebViewClient : ZallezoWebViewClient() {
}
