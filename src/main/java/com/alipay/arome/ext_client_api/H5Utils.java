/*
 * Two fastjson helpers that catch their own failures. One turns text into a JSONObject, and the
 * other reads a string userKey from such an object, falling back to null or the empty string.
 */
package com.alipay.arome.ext_client_api;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class H5Utils {

    /**
     * Null or empty text returns null without calling the parser; a parse exception is logged, and
     * null is returned in that case too.
     */
    public static JSONObject parseJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        JSONObject json = null;
        try {
            json = JSON.parseObject(text);
        } catch (Exception e) {
            Log.e("H5Utils", e.getMessage());
        }
        return json;
    }

    public static String getUserKey(JSONObject json) {
        if (json != null && !json.isEmpty() && json.containsKey("userKey")) {
            Object value = json.get("userKey");
            // Only a String value passes. For example, userKey 42 is logged and the method returns
            // the empty string, as it does when the key is missing.
            if (value != null && "".getClass().isAssignableFrom(value.getClass())) {
                return (String) value;
            }
            Log.w("H5Utils", "[key] userKey [value] " + value);
        }
        return "";
    }
}
