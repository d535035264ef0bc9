/*
 * Two hooks for a WebView: addJavascriptInterface also takes the hosting Activity, while
 * registerJS takes only the view.
 */
package com.zallezo.sdk.analysis.funs.js.interfaces;

import android.app.Activity;
import android.webkit.WebView;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Lets the scripts of a web page report analytics through the SDK.
 */
@KeepSDK
public interface IJs {

    void addJavascriptInterface(WebView webView, Activity activity);

    void registerJS(WebView webView);
}
