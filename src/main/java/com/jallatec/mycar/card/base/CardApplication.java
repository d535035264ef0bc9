/*
 * Keeps the host service action and package names as constants, plus a static Context set by init.
 * getContext returns null until init runs, and destroy only logs, leaving the stored context in
 * place.
 */
package com.jallatec.mycar.card.base;

import android.app.Application;
import android.content.Context;

import com.jallatec.mycar.card.util.LogUtils;

public class CardApplication {
    public static final String HOST_SERVICE_NAME = "jallatec.card.action.CardService";
    public static final String HOST_PKG_NAME = "com.jallatec.mycar";

    private static final String TAG = CardApplication.class.getName();

    private static Context context;

    public static void init(Application application) {
        LogUtils.d(TAG + " init");

        context = application;
    }

    public static void destroy() {
        LogUtils.d(TAG + " destroy");
    }

    public static Context getContext() {
        return context;
    }
}
