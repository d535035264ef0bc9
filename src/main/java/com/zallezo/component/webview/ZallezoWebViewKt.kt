package com.zallezo.component.webview
