/*
 * Builds a JSON object of common properties for the host app: the given page title, the package
 * name, the version name, a fixed device type of 1 and a fixed SDK version string. A failed
 * package lookup is logged and leaves the missing fields as empty strings, so the object is still
 * returned.
 */
package com.zallezo.sdk.analysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonPropertiesUtils {


    @NonNull
    public static JSONObject buildCommonProperties(Context context, String pageTitle) {
        JSONObject commonProperties = new JSONObject();
        PackageManager packageManager = context.getPackageManager();
        String appPackageName = "";
        String version = "";
        final int deviceType = 1;
        final String deviceVersion = "1.0";
        // If getPackageInfo fails, appPackageName may already be set while version stays empty; a
        // null versionName becomes the string "null".
        try {
            appPackageName = String.valueOf(context.getApplicationInfo().packageName);
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            version = String.valueOf(packageInfo.versionName);
        } catch (Throwable throwable) {
            Log.e("DataPCommonUtil", "get commonProperties error", throwable);
        }

        // putOpt skips null values, so a null pageTitle leaves app_name out instead of storing
        // null.
        try {
            commonProperties.putOpt("app_name", pageTitle);
            commonProperties.putOpt("app_package_name", appPackageName);
            commonProperties.putOpt("app_version", version);
            commonProperties.putOpt("device_type", deviceType);
            commonProperties.putOpt("DataProviderSDK", deviceVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonProperties;
    }
}
