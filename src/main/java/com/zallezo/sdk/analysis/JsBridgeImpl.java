/*
 * Registers a new JsInterface on a WebView under the JavaScript name DataProviderSDK, built either
 * with the given activity or with none.
 */
package com.zallezo.sdk.analysis;

import android.app.Activity;
import android.webkit.WebView;

import com.zallezo.sdk.analysis.funs.js.interfaces.IJs;

public final class JsBridgeImpl implements IJs {

    public static volatile JsBridgeImpl instance;

    @Override
    public void addJavascriptInterface(WebView webView, Activity activity) {
        webView.addJavascriptInterface(new JsInterface(activity), "DataProviderSDK");
    }

    @Override
    public void registerJS(WebView webView) {
        webView.addJavascriptInterface(new JsInterface(), "DataProviderSDK");
    }
}
