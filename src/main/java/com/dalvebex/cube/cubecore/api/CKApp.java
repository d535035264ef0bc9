/*
 * Contract for a JS app's lifecycle (create, pause, resume, destroy), for running script and
 * bridge calls that answer in JSON, for creating page views of a given width and height, and for
 * reporting its instance id and an error string.
 */
package com.dalvebex.cube.cubecore.api;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/** A JS app running in the engine, with the pages it creates. */
public interface CKApp {
    JSONObject callJsBridge(String method, JSONObject params);

    CKView createPage(Activity activity, String url, int width, int height, Bundle bundle);

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void evalJs(String script);

    String getAppInstanceId();

    String getJsfmError();
}
