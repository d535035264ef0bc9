/*
 * Sends results from native code back to a script callback. It sends through the function proxy
 * under an instance and callback id, or, when built with a widget method callback, straight to
 * that callback. invokeWithResult packs a success flag, an optional error and result, and the url
 * from an earlier setArgument bundle into one JSON object.
 */
package com.dalvebex.cube.cubecore.api;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;

public class SimpleJSCallback implements JSCallback {

    private String callbackId;
    private String instanceId;

    private Bundle argument;
    private CKFalconInstance.WidgetMethodCallback widgetMethodCallback;

    public SimpleJSCallback(String instanceId, String callbackId) {
        this.instanceId = instanceId;
        this.callbackId = callbackId;
    }

    /**
     * With this constructor callbackId stays null, and invoke delivers to the widget callback
     * instead of the proxy.
     */
    public SimpleJSCallback(String instanceId, CKFalconInstance.WidgetMethodCallback widgetMethodCallback) {
        this.instanceId = instanceId;
        this.widgetMethodCallback = widgetMethodCallback;
    }

    @Override
    public String getCallbackId() {
        return callbackId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    @Override
    public void invoke(Object value) {
        Object argValue = value;
        // Non-null values that are not already a JSONObject go through JSON.toJSON, so a map or
        // bean becomes a JSONObject while a list or string does not.
        if (argValue != null && !(argValue instanceof JSONObject)) {
            argValue = JSON.toJSON(argValue);
        }
        if (widgetMethodCallback != null) {
            CKFalconInstance.WidgetMethodResult result = new CKFalconInstance.WidgetMethodResult();
            result.resultCode = CKFalconInstance.WidgetMethodResult.RESULT_CODE_SUCCEED;
            // Only a JSONObject is passed on as the result; any other value leaves it null. The
            // result is always reported as succeeded.
            result.result = argValue instanceof JSONObject ? (JSONObject) argValue : null;
            widgetMethodCallback.invokeResult(result);
            return;
        }
        CKFuncProxyManager.getInstance().invoke(instanceId, callbackId, argValue);
    }

    @Override
    public void invokeAndKeepAlive(Object value, boolean keepAlive) {
        // Passes the value unconverted, unlike invoke, and always goes through the proxy even when
        // a widget callback was given.
        CKFuncProxyManager.getInstance().invokeAndKeepAlive(instanceId, callbackId, value, keepAlive);
    }

    public void invokeWithResult(boolean success, String error, String result) {
        JSONObject ret = new JSONObject();
        BaseBundle argument = this.argument;
        // The url is copied only if setArgument supplied a bundle holding that key.
        if (argument != null && argument.containsKey("url")) {
            ret.fluentPut("url", this.argument.getString("url"));
        }
        ret.fluentPut("success", success);
        // Null or empty error and result strings are left out; success true, error "" and result
        // "ok" give {success:true, result:"ok"} plus url when present.
        if (!TextUtils.isEmpty(error)) {
            ret.fluentPut("error", error);
        }
        if (!TextUtils.isEmpty(result)) {
            ret.fluentPut("result", result);
        }
        CKFuncProxyManager.getInstance().invoke(instanceId, callbackId, ret);
    }

    public void setArgument(Bundle argument){
        this.argument = argument;
    }
}
