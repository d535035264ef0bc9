/*
 * Rounds the screen's density scale to the nearest whole number.
 */
package com.alipay.arome.ext_client_sdk;

import android.content.Context;
import android.util.Log;

public class DensityUtil {
    public static float density;

    public static int getRoundedDensity(Context context) {
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Throwable e) {
            Log.e("DensityUtil", e.getMessage());
        }
        // Adding 0.5 before truncating rounds: 2.75 gives 3. If the lookup fails, the last stored
        // density is used.
        return (int) (1.0f * density + 0.5f);
    }



}
