/*
 * Process-wide holder for the Application and the InitBundle, reached through a lazily created
 * singleton.
 */
package com.alipay.arome.ext_client_sdk;

import android.app.Application;

import com.alipay.arome.ext_client_api.data.InitBundle;

public class AromeEnvironments {
    public Application application;
    public InitBundle initBundle;
    public static AromeEnvironments instance;

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two racing
     * threads from each creating an instance.
     */
    public static AromeEnvironments getInstance() {
        if (instance == null) {
            synchronized (AromeEnvironments.class) {
                if (instance == null) {
                    instance = new AromeEnvironments();
                }
            }
        }
        return instance;
    }
}
