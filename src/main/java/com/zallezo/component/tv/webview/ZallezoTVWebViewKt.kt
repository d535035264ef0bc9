package com.zallezo.component.tv.webview
