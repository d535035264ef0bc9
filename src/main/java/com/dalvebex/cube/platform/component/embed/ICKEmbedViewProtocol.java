/*
 * The host implements every method, since none has a default. Data and messages arrive as fastjson
 * JSONObject, and replies to a message go back through IEmbedCallback as a result map.
 */
package com.dalvebex.cube.platform.component.embed;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** A view of the host app embedded in a card. */
public interface ICKEmbedViewProtocol {
    void onEmbedViewCreate(Context context);

    View getView(int width, int height, String viewId, Map<String, String> params);

    void onReceivedRender(JSONObject params);

    void onReceivedMessage(String action, JSONObject data, IEmbedCallback callback);

    void onEmbedViewDestroy();

    void onActivityResume();

    void onActivityPause();

    void onActivityDestroy();

    interface IEmbedCallback {
        void onResponse(Map<String, Object> result);
    }
}
