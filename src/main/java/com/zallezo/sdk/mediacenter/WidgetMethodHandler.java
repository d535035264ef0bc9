/*
 * Routes a widget method call by name to a hook the implementor supplies; an empty return means
 * the call was handled, and any other string is an error message.
 */
package com.zallezo.sdk.mediacenter;

import android.text.TextUtils;

import com.zallezo.sdk.base.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定义拓展方法处理接口
 */
public interface WidgetMethodHandler {

    /**
     * 处理外部调用拓展方法
     *
     * @param method widget中方法名
     * @param params 入参 json 字符串
     * @return 处理成功时返回空字符串，否则返回错误描述
     */
    default String handleMethodCall(String method, String params) throws JSONException {
        if (TextUtils.isEmpty(method)) {
            LogHelper.e("WidgetClient", "method is null");
            return "method is null";
        }

        switch (method) {
            case "mediaCenterUpdateCurrentProgressWithUuid": {
                // This throws JSONException on malformed params, and the next two getters throw if
                // progress or uuid is missing or mistyped, so the hook fires only for complete
                // params; the values read are not passed on.
                JSONObject jsonObj = new JSONObject(params);
                jsonObj.getLong("progress");
                jsonObj.getString("uuid");
                onCurrentProgressUpdated();
                return "";
            }

            default:
                return "not support this method:" + method;
        }
    }

    /**
     * 进度时间更新
     */
    void onCurrentProgressUpdated();
}
