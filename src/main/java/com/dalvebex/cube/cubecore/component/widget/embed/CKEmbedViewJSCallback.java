/*
 * Forwards each response map from an embed view to a JS callback reached through a weak reference,
 * which the constructor stores as given.
 */
package com.dalvebex.cube.cubecore.component.widget.embed;

import com.dalvebex.cube.cubecore.api.SimpleJSCallback;
import com.dalvebex.cube.platform.component.embed.ICKEmbedViewProtocol;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Hands an embed view's answer to the page's JS callback, while the page still holds it. */
public class CKEmbedViewJSCallback implements ICKEmbedViewProtocol.IEmbedCallback {
    private final WeakReference<SimpleJSCallback> callbackRef;

    public CKEmbedViewJSCallback(WeakReference<SimpleJSCallback> callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public void onResponse(Map<String, Object> result) {
        SimpleJSCallback callback = callbackRef.get();
        // Once the callback has been collected, get returns null and the response is dropped
        // silently, with no error back to the view.
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
