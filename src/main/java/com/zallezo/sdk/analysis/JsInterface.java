/*
 * Exposes track methods, which take an event name, a properties string and optionally a display
 * id, to WebView JavaScript through @JavascriptInterface.
 */
package com.zallezo.sdk.analysis;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public final class JsInterface {

    public JsInterface(Activity activity) {

    }

    public JsInterface() {

    }

    @JavascriptInterface
    public void track(final String eventName,final String properties){

    }

    @JavascriptInterface
    public void track(final String eventName, final String properties, final int displayId){

    }
}
