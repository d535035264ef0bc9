/*
 * Defines the callback an external app implements to receive commands: onFunction parses a JSON
 * string and dispatches by method name to an onSourceSelected overload, returning that overload's
 * FuncResult.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外部app实现的媒体client
 */
@KeepSDK
public interface MediaClientV2 {
    String TAG = "MediaClientV2";

    String onSourceSelected = "onSourceSelected";
    String onSourceSelectedWithDisplayId = "onSourceSelectedWithDisplayId";
    String onCollect = "onCollect";
    String METHOD_NAME = "method";

    /**
     * 下发指令分发
     */
    default FuncResult onFunction(String method , String jsonObject){
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(jsonObject);
            LogHelper.d(TAG, "onFunction " + method +", json=" + jsonObject);
            switch (method) {
                case onSourceSelected:
                    // getInt throws JSONException when a key is missing or not numeric, so this
                    // path falls to the catch and returns null.
                    return onSourceSelected(jsonData.getInt("sourceType"), jsonData.getInt("from"));
                case onSourceSelectedWithDisplayId:
                    // optInt yields 0 for absent keys, so {"sourceType":2} becomes
                    // onSourceSelected(2, 0, 0).
                    return onSourceSelected(jsonData.optInt("sourceType"), jsonData.optInt("from"),jsonData.optInt("displayId",0));
                default:
                    LogHelper.e(TAG, "not support  method " + method);
            }
        } catch (JSONException e) {
            LogHelper.e(TAG, "jsonObject " + jsonObject);
            LogHelper.e(TAG, "JSONException " + e);
            e.printStackTrace();
        }
        // Reached for unknown method names and parse failures; callers get null.
        return null;
    }


    @Deprecated
    FuncResult onSourceSelected(int sourceType,int from);

    FuncResult onSourceSelected(int sourceType,int from, int displayId);
}
