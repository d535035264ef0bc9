/*
 * Routes a content push to loaded cards and native sync. The message is parsed and dropped if it
 * belongs to another user, then sent either to every card or entry by entry.
 */
package com.alipay.arome.ext_client_sdk;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.H5Utils;
import com.alipay.arome.ext_client_api.callback.BizCallback;
import com.dalvebex.cube.antcrystal.api.CubeCard;

/**
 * Handler for WIDGET-CONTENT-PUSH. Without a widgetInfoList, the service is notified once and
 * every loaded card gets the whole push. With a list, NATIVE entries notify the service and other
 * entries reach only their own loaded card.
 */
final class WidgetContentPushCallback implements BizCallback {

    @Override
    public void onBizResult(int code, String message) {
        Log.i(AromeExtSdkImpl.TAG, "bizType WIDGET-CONTENT-PUSH message: " + message);
        // A message that does not parse ends here with nothing sent.
        JSONObject requestJson = H5Utils.parseJson(message);
        if (requestJson == null) return;
        // bizContent is itself a JSON string inside the message, so it is parsed separately to
        // read the widget's user key.
        JSONObject requestBizContentJson = H5Utils.parseJson(requestJson.getString("bizContent"));
        String widgetUserId = H5Utils.getUserKey(requestBizContentJson);
        // An empty widgetUserId matches any current user, so only a non-empty key that differs
        // drops the push.
        String currentUserId = H5Utils.getUserKey(requestJson);
        // 和当前用户的不匹配	不做处理
        if (!TextUtils.isEmpty(widgetUserId) && !TextUtils.equals(widgetUserId, currentUserId)) {
            return;
        }
        // 没有widgetInfo	全部fireEvent
        JSONArray widgetInfoList = requestJson.getJSONArray("widgetInfoList");
        // An empty array is treated like a missing one.
        if (widgetInfoList == null || widgetInfoList.size() == 0) {
            // push is true so notifyNative does not also send to the cards. The loop below sends
            // them the push payload instead.
            AromeExtSdkImpl.notifyNative("sync", null, true);
            Log.i(AromeExtSdkImpl.TAG, "WIDGET-CONTENT-PUSH notifyNative");
            for (CubeCard card : AromeExtSdkImpl.cubeCards.values()) {
                // Null values in cubeCards are skipped.
                if (card != null) {
                    // Cards receive the whole request JSON, not only bizContent.
                    card.callJsFunction("onWidgetContentInfo", requestJson);
                    Log.i(AromeExtSdkImpl.TAG, "WIDGET-CONTENT-PUSH all widgets fireEvent message: " + message);
                }
            }
        } else {
            int size = widgetInfoList.size();
            for (int i = 0; i < size; i++) {
                // getLongValue reads a missing widgetId as 0, so entries without one are skipped
                // like those with id 0.
                JSONObject widgetInfo = widgetInfoList.getJSONObject(i);
                // Null entries and entries whose widgetId is 0 are skipped.
                if (widgetInfo == null || widgetInfo.getLongValue("widgetId") == 0L) continue;
                long widgetId = widgetInfo.getLongValue("widgetId");
                // Comparing from the constant side sends an entry with no widgetType to the card
                // branch.
                if ("NATIVE".equals(widgetInfo.getString("widgetType"))) {
                    // One sync per NATIVE entry, carrying only that widget's id as its location.
                    JSONObject location = new JSONObject();
                    location.fluentPut("widgetId", widgetId);
                    AromeExtSdkImpl.notifyNative("sync", location, true);
                    Log.i(AromeExtSdkImpl.TAG, "WIDGET-CONTENT-PUSH notifyNative widgetId:" + widgetId);
                } else {
                    // 根据widgetId fireEvent
                    CubeCard card = AromeExtSdkImpl.cubeCards.get(widgetId);
                    // A widget with no loaded card is passed over without a log.
                    if(card != null) {
                        card.callJsFunction("onWidgetContentInfo", requestJson);
                        Log.i(AromeExtSdkImpl.TAG, "WIDGET-CONTENT-PUSH widgetId: " + widgetId + "fireEvent message: " + message);
                    }
                }
            }
        }
    }
}
