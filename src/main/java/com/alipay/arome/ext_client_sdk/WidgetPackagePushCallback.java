/*
 * Reduces a package push to three widget fields and forwards them as JSON text to messageReceiver.
 */
package com.alipay.arome.ext_client_sdk;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.H5Utils;
import com.alipay.arome.ext_client_api.callback.BizCallback;

/**
 * Handler for WIDGET-PACKAGE-PUSH: forwards widgetId, name and version to messageReceiver with
 * code 0. It stops when the message does not parse or the widgetId comes out as 0. A missing
 * widgetInfo still forwards an empty object.
 */
final class WidgetPackagePushCallback implements BizCallback {

    @Override
    public void onBizResult(int code, String message) {
        JSONObject requestJson = H5Utils.parseJson(message);
        // This object is built before the null checks, so the path without widgetInfo still
        // forwards "{}".
        JSONObject widgetInfoJson = new JSONObject();
        if (requestJson == null) return;
        // widgetInfo is a JSON string nested in the message, so it is parsed again.
        JSONObject widgetInfo = JSON.parseObject(requestJson.getString("widgetInfo"));
        if(widgetInfo != null) {
            long widgetId = widgetInfo.getLongValue("widgetId");
            if (widgetId == 0L) {
                return;
            }
            widgetInfoJson.fluentPut("widgetId", widgetId);
            widgetInfoJson.fluentPut("widgetName", widgetInfo.getString("widgetName"));
            // A missing widgetVersion reads as 0.
            widgetInfoJson.fluentPut("widgetVersion", widgetInfo.getLongValue("widgetVersion"));
            Log.i(AromeExtSdkImpl.TAG, "WIDGET-PACKAGE-PUSH message: " + widgetInfoJson.toJSONString());
        }
        // For widgetInfo {"widgetId":7,"widgetName":"w","widgetVersion":2} this sends code 0 with
        // {"widgetId":7,"widgetName":"w","widgetVersion":2}.
        AromeExtSdkImpl.messageReceiver.onMessage(0, widgetInfoJson.toJSONString());
    }
}
