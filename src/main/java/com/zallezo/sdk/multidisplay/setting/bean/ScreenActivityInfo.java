/*
 * Describes an activity placed on a named screen, with conversion to and from JSON through
 * org.json. A list is written as a JSON array whose elements are each object's JSON text as a
 * string, not nested objects, and parseJsonArray expects that same shape. isCoExist defaults to 2,
 * both in a new object and when the key is missing on parse.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepSDK
public class ScreenActivityInfo {
    private String packageName;
    private String appName;
    private String activityName;
    private String screenName;
    /**
     * Default 2, the same fallback parseJsonObject uses, so a new object and a parsed one without
     * the key agree.
     */
    private int isCoExist = 2;

    /**
     * Keys used both for writing and reading; renaming one breaks reading data written under the
     * old key.
     */
    @KeepSDK
    public interface Field {
        String packageName = "packageName";
        String appName = "appName";
        String activityName = "activityName";
        String screenName = "screenName";
        String isCoExist = "isCoExist";
    }

    /**
     * Reads the fields directly, so a null argument throws NullPointerException. org.json drops a
     * key whose value is null, so a null string field is left out, and parseJsonObject then fails
     * on that object with JSONException.
     */
    public static String toJsonString(ScreenActivityInfo screenActivityInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Field.appName, screenActivityInfo.appName);
        jsonObject.put(Field.packageName, screenActivityInfo.packageName);
        jsonObject.put(Field.activityName, screenActivityInfo.activityName);
        jsonObject.put(Field.screenName, screenActivityInfo.screenName);
        jsonObject.put(Field.isCoExist, screenActivityInfo.isCoExist);
        return jsonObject.toString();
    }

    public static ScreenActivityInfo parseJsonObject(String jsonString) throws JSONException {
        MDLogUtil.logDebug("MultiDisplayActivityInfo", "parseJsonObject:" + jsonString);
        ScreenActivityInfo screenActivityInfo = new ScreenActivityInfo();
        JSONObject jsonObject = new JSONObject(jsonString);
        // getString throws JSONException when any of the four string keys is missing; only
        // isCoExist is optional.
        screenActivityInfo.setPackageName(jsonObject.getString(Field.packageName));
        screenActivityInfo.setAppName(jsonObject.getString(Field.appName));
        screenActivityInfo.setActivityName(jsonObject.getString(Field.activityName));
        screenActivityInfo.setScreenName(jsonObject.getString(Field.screenName));
        screenActivityInfo.setIsCoExist(jsonObject.optInt(Field.isCoExist, 2));
        MDLogUtil.logDebug("MultiDisplayActivityInfo", "parseJsonObject:res:" + screenActivityInfo);
        return screenActivityInfo;
    }

    /**
     * Example: two items give ["{...}","{...}"], an array of two strings that each hold escaped
     * JSON; an empty list gives "[]".
     */
    public static String toJsonArrayString(List<ScreenActivityInfo> screenActivityInfoList) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < screenActivityInfoList.size(); i++) {
            String s = toJsonString(screenActivityInfoList.get(i));
            array.put(s);
        }
        return array.toString();
    }

    public static List<ScreenActivityInfo> parseJsonArray(String jsonArrayString) throws JSONException {
        MDLogUtil.logDebug("MultiDisplayActivityInfo", "parseJsonArray:" + jsonArrayString);
        List<ScreenActivityInfo> screenActivityInfoList = new ArrayList<>();
        JSONArray array = new JSONArray(jsonArrayString);
        for (int i = 0; i < array.length(); i++) {
            // The cast needs string elements; an element written as a nested object throws
            // ClassCastException, which is not a JSONException.
            ScreenActivityInfo screenActivityInfo = ScreenActivityInfo.parseJsonObject((String) array.get(i));
            screenActivityInfoList.add(screenActivityInfo);
        }
        MDLogUtil.logDebug("MultiDisplayActivityInfo",  "parseJsonArray:" + "list.size:" + +screenActivityInfoList.size());
        return screenActivityInfoList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getIsCoExist() {
        return isCoExist;
    }

    public void setIsCoExist(int isCoExist) {
        this.isCoExist = isCoExist;
    }

    @Override
    public String toString() {
        return "ScreenActivityInfo{" +
            "packageName='" + packageName + '\'' +
            ", appName='" + appName + '\'' +
            ", activityName='" + activityName + '\'' +
            ", screenName='" + screenName + '\'' +
            ", isCoExist=" + isCoExist +
            '}';
    }
}
