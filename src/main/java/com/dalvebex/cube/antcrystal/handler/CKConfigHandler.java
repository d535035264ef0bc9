/*
 * Answers Cube kit configuration lookups from the app's ConfigService, found through
 * AlipayApplication. getConfig reads keys from one JSON object stored under a single config entry
 * and caches that parsed object. getSingleConfig fetches a top-level entry fresh on every call.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.antcrystal.third.AlipayApplication;
import com.dalvebex.cube.antcrystal.third.ConfigService;
import com.dalvebex.cube.platform.handler.ICKConfigHandler;

public class CKConfigHandler implements ICKConfigHandler {

    private static final String CUBE_CONFIG = "cube_kit_config_key";

    private static CKConfigHandler sInstance = new CKConfigHandler();

    public static CKConfigHandler getInstance() {
        return sInstance;
    }

    /**
     * Parsed on the first call that finds a non-empty entry, then reused for every later key
     * without being fetched again; while it is null, each getConfig call asks the service again.
     */
    private JSONObject mCubeConfig = null;

    @Override
    public String getConfig(final String key) {
        String value = "";
        if (mCubeConfig != null) {
            value = mCubeConfig.getString(key);
        } else {
            ConfigService configService = AlipayApplication.getInstance().findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                return value;
            }
            String config = configService.getConfig(CUBE_CONFIG);
            if (!TextUtils.isEmpty(config)) {
                mCubeConfig = JSON.parseObject(config);
                value = mCubeConfig.getString(key);
            }
        }
        // A key missing from the JSON object yields null, which is mapped here to the empty
        // string.
        return value != null ? value : "";
    }

    @Override
    public String getSingleConfig(final String key) {
        String value = "";
        if (key == null) {
            return "";
        }
        ConfigService configService = AlipayApplication.getInstance().findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return value;
        }
        value = configService.getConfig(key);
        return value != null ? value : "";
    }

}
