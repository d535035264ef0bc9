/*
 * Holds an instance id and a callback id, and delivers a value back to the script side through
 * CKFuncProxyManager under those two ids.
 */
package com.dalvebex.cube.antcrystal.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;

public class CubeJSCallback {

    public CubeJSCallback() {
        this.instanceId = instanceId;
        this.callbackId = callbackId;
    }

    private void setCallbackId(String cid) {
        callbackId = cid;
    }

    private void setInstanceId(String iid) {
        instanceId = iid;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Non-null values that are not already a JSONObject are first converted with fastjson's
     * JSON.toJSON; null and JSONObject values pass through unchanged.
     */
    public void invoke(Object value) {
        Object jsonValue = value;
        if (value != null && !(value instanceof JSONObject)) {
            jsonValue = JSON.toJSON(value);
        }
        CKFuncProxyManager.getInstance().invoke(instanceId, callbackId, jsonValue);
    }

    private String instanceId;
    private String callbackId;
}
