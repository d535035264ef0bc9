/*
 * Lets embed views send events back to the component that hosts them, and registers embed view
 * classes; both jobs are delegated to the CKEmbedViewManager singleton.
 */
package com.dalvebex.cube.cubecore.component.widget.embed;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.component.embed.ICKEmbedViewProtocol;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CKEmbedViewHelper {
    public static void fireEvent(String eventName, ICKEmbedViewProtocol embedView, JSONObject transferData) {
        CKEmbedViewHelper.fireEventInner(eventName, embedView, transferData);
    }

    private static void fireEventInner(String eventName, ICKEmbedViewProtocol embedView, JSONObject transferData) {
        // find from map.
        WeakReference<ICKComponentProtocol> target = CKEmbedViewManager.getInstance().findHolderView(embedView);
        // findHolderView returns an empty weak reference rather than null for an unknown view, and
        // a holder may already have been collected, so both cases are checked before firing.
        if (target != null && target.get() != null) {
            HashMap<String, Object> param = new HashMap<>();
            // The embed view's data is nested under a single key instead of becoming the event
            // parameters directly.
            param.put("__transfer_data", transferData);
            CKComponentHelper.fireEvent(eventName, target.get(), param, null);
        }
    }

    public static void registerEmbedView(String className, String type) {
        CKEmbedViewManager.getInstance().registerEmbedView(className, type);
    }
}
