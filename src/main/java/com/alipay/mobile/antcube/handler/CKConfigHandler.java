/*
 * Answers configuration lookups by key and always returns a string, using an empty string when no
 * value is found. getConfig reads from the cached JSON object in config when one is set.
 * getSingleConfig ignores that cache and returns an empty string on every path shown, after making
 * sure the shared application object exists and logging whether its config service is present.
 */
package com.alipay.mobile.antcube.handler;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.antcrystal.third.AlipayApplication;
import com.dalvebex.cube.platform.handler.ICKConfigHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKConfigHandler implements ICKConfigHandler {
    public static final CKConfigHandler INSTANCE = new CKConfigHandler();
    /**
     * Once non-null, this cache is the only source getConfig reads from.
     */
    public JSONObject config = null;

    public CKConfigHandler() {
    }

    @Override
    public final String getConfig(String key) {
        String value = null;
        if (this.config != null) {
            // A key missing from the cache gives null here, which the return below turns into an
            // empty string.
            value = this.config.getString(key);
        } else {
            // Creates the shared application object on demand so that the configService check
            // below cannot dereference null.
            if (AlipayApplication.instance == null) {
                AlipayApplication.instance = new AlipayApplication();
            }
            if (AlipayApplication.instance.configService == null) {
                return "";
            }
            Log.e("ConfigService", "No Config Service");
            String configJson = "";
            if (!TextUtils.isEmpty(configJson)) {
                this.config = JSON.parseObject(configJson);
                value = this.config.getString(key);
            }
        }

        return value != null ? value : "";
    }

    @Override
    public final String getSingleConfig(String key) {
        // A null key returns an empty string at once, without touching the application object.
        if (key == null) {
            return "";
        } else {
            if (AlipayApplication.instance == null) {
                AlipayApplication.instance = new AlipayApplication();
            }
            if (AlipayApplication.instance.configService == null) {
                CKLogUtil.e("CKConfigHandler", "configService null");
                return "";
            } else {
                Log.e("ConfigService", "No Config Service");
                CKLogUtil.i("CKConfigHandler", "configService.getConfig ");
                return "";
            }
        }
    }
}
