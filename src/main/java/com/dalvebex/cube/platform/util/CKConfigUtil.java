/*
 * Reads feature switches and settings from the ICKConfigHandler registered with the global
 * CKHandlerManager. A missing handler, a null value or a handler failure all become an empty
 * string, so callers fall back to defaults. Typed readers parse that string as an int, a "Y" flag
 * or a JSON map. Several switches are read once and kept in static fields, with -1 or null meaning
 * not yet read, so the first call fixes the answer for the rest of the process. The per-app shared
 * JS context check also depends on the engine type read from SharedPreferences.
 */
package com.dalvebex.cube.platform.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKConfigHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CKConfigUtil {
    private static final String TAG = CKLogUtil.PTAG_PM + "CKConfigUtil";

    //==============================================FalconJS==============================================================
    /**
     * @return 监控配置中开启了 enableFalconJsDebug 时为 0，否则为 1
     */
    public static int getFalconJsEngineType() {
        // jsEngine is -1 until the first call, and the preference is never read again after that,
        // so toggling enableFalconJsDebug takes effect only in a new process.
        if (jsEngine != -1) {
            return jsEngine;
        }
        boolean enableFalconJsDebug = ContextHolder.getApplicationContext().getSharedPreferences("monitorConfig", Context.MODE_PRIVATE).getBoolean("enableFalconJsDebug", false);
        if (enableFalconJsDebug) {
            jsEngine = 0;
        } else {
            jsEngine = 1;
        }
        CKLogUtil.i(TAG, "falcon engine type:" + jsEngine);
        return jsEngine;
    }

    private static int jsEngine = -1;

    //==============================================check_error_template_id==============================================================

    public static boolean checkTemplateId(String templateId) {
        // The map is built once from falcon_error_template_id. An empty or unparsable value caches
        // an empty map, including when no config handler was registered yet, and that is never
        // retried.
        if(sErrorTemplateIdMap == null) {
            String errorTemplateId = getSingleConfig("falcon_error_template_id");
            if(errorTemplateId == null) {
                sErrorTemplateIdMap = Collections.emptyMap();
            } else if (errorTemplateId.length() > 0) {
                try {
                    sErrorTemplateIdMap = (Map<String,String>) JSON.parseObject(errorTemplateId, HashMap.class);
                } catch(Throwable t) {
                    CKLogUtil.e(TAG, "getSingleMapConfig checkTemplateId failed", t);
                    sErrorTemplateIdMap = Collections.emptyMap();
                }
            } else {
                sErrorTemplateIdMap = Collections.emptyMap();
            }
        }
        // Only an exact "Y" marks an id: for {"t1":"Y","t2":"N"}, t1 gives true, while t2 and an
        // absent t3 give false because get returns null for t3.
        return TextUtils.equals("Y", sErrorTemplateIdMap.get(templateId));
    }
    private static Map<String,String> sErrorTemplateIdMap;

    //==============================================enable_falcon_instance_null==============================================================
    public static boolean enableFalconInstanceNull() {
        // Tri-state cache where -1 is unread, 1 is on and 0 is off; only an exact "Y" turns it on,
        // and the first answer is kept.
        if (falconInstanceNull != -1) {
            return falconInstanceNull == 1 ? true : false;
        }
        String falon_instance_return_null = getSingleConfig("enable_falcon_instance_return_null");
        if (TextUtils.equals("Y", falon_instance_return_null)) {
            falconInstanceNull = 1;
            return true;
        } else {
            falconInstanceNull = 0;
        }
        return false;
    }

    private static int falconInstanceNull = -1;


    //==============================================config==============================================================
    public static String getConfig(String key) {
        // The empty string is returned when no handler is registered, when the handler yields null
        // or when it throws, so callers never see null and cannot tell a missing key from an empty
        // value.
        String result = "";
        try {
            ICKConfigHandler configHandler = CKHandlerManager.getInstance().getConfigHandler();
            if (configHandler == null) {
                return result;
            }
            String tmp = configHandler.getConfig(key);
            if (tmp != null) {
                result = tmp;
            }
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getConfig " + key + "failed", t);
        }
        return result;
    }

    /**
     * Same contract as getConfig, but asks the handler's getSingleConfig; nothing is cached here,
     * so each call reaches the handler.
     */
    public static String getSingleConfig(String key) {
        String result = "";
        try {
            ICKConfigHandler configHandler = CKHandlerManager.getInstance().getConfigHandler();
            if (configHandler == null) {
                return result;
            }
            String tmp = configHandler.getSingleConfig(key);
            if (tmp != null) {
                result = tmp;
            }
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getConfig " + key + "failed", t);
        }
        return result;
    }

    /**
     * An empty value gives def, and so does any string Integer.valueOf rejects: "42" gives 42,
     * while "4.2", " 42" or "abc" fall into the catch and give def.
     */
    public static int getIntConfig(String key, int def) {
        try {
            String str = getConfig(key);
            if (TextUtils.isEmpty(str)) {
                return def;
            }
            return Integer.valueOf(str);
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getIntConfig " + key + "failed", t);
            return def;
        }
    }

    /**
     * Same parsing as getIntConfig but over getSingleConfig; CKLogUtil.debugOnline reads its
     * switch through this with default 0.
     */
    public static int getSingleIntConfig(String key, int def) {
        try {
            String str = getSingleConfig(key);
            if (TextUtils.isEmpty(str)) {
                return def;
            }
            return Integer.valueOf(str);
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getIntConfig " + key + "failed", t);
            return def;
        }
    }

    /**
     * Only an empty value yields def. Any non-empty text is compared with "Y" exactly, so with def
     * = true a value of "N", "y" or "true" still returns false.
     */
    public static boolean getBooleanConfig(String key, boolean def) {
        try {
            String str = getConfig(key);
            if (TextUtils.isEmpty(str)) {
                return def;
            }
            return TextUtils.equals("Y", str);
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getIntConfig " + key + "failed", t);
            return def;
        }
    }

    /**
     * Same rule as getBooleanConfig, reading through getSingleConfig.
     */
    public static boolean getSingleBooleanConfig(String key, boolean def) {
        try {
            String str = getSingleConfig(key);
            if (TextUtils.isEmpty(str)) {
                return def;
            }
            return TextUtils.equals("Y", str);
        } catch (Throwable t) {
            CKLogUtil.e(TAG, "getIntConfig " + key + "failed", t);
            return def;
        }
    }

    /**
     * Parses the value as a JSON object on every call, without caching. An empty value or a parse
     * failure gives an immutable empty map, so callers must not add to the result.
     */
    public static Map getSingleMapConfig(String key) {
        try {
            String config = getSingleConfig(key);
            if(TextUtils.isEmpty(config)) {
                return Collections.emptyMap();
            } else if (config.length() > 0) {
                return (Map<String,String>) JSON.parseObject(config, HashMap.class);
            }
        } catch(Throwable t) {
            CKLogUtil.e(TAG, "getSingleMapConfig " + key + "failed", t);
        }
        return Collections.emptyMap();
    }
    //==============================================ShareJsContext==============================================================
    private static Map<String,String> sEnableShareJsContextMap;
    private static Boolean sEnableShareJsContextAll;
    public static boolean enableShareJsContext(String appInstanceId) {
        // When the engine type is 0, every app shares the JS context and no config is read.
        if(0 == getFalconJsEngineType()) {
            return true;
        }
        // This is set only when the map holds an all_biz key, and from then on the per-app entries
        // are ignored.
        if(sEnableShareJsContextAll != null) {
            return sEnableShareJsContextAll;
        }
        // The map is parsed once from the string fixed by SharedContextConfigHolder; a parse
        // failure or an empty string leaves an empty map.
        if(sEnableShareJsContextMap == null) {
            String sharedJsContextConfigString = getEnableShareJsContextConfig();
            if(sharedJsContextConfigString.length() > 0) {
                try {
                    sEnableShareJsContextMap = (Map<String,String>) JSON.parseObject(sharedJsContextConfigString, HashMap.class);
                } catch(Throwable t) {
                    CKLogUtil.e(TAG, "getSingleMapConfig ENABLE_SHARE_JS_CONTEXT failed", t);
                    sEnableShareJsContextMap = Collections.emptyMap();
                }
            } else {
                sEnableShareJsContextMap = Collections.emptyMap();
            }
            // all_biz overrides every app: with {"all_biz":"N","app1":"Y"}, app1 gets false, while
            // {"app1":"Y"} gives true for app1 and false for app2.
            if(sEnableShareJsContextMap.containsKey("all_biz")) {
                sEnableShareJsContextAll = TextUtils.equals("Y", sEnableShareJsContextMap.get("all_biz"));
                return sEnableShareJsContextAll;
            }
        }
        return TextUtils.equals("Y", sEnableShareJsContextMap.get(appInstanceId));
    }

    // 使用了内部类来持有配置，这样只有在首次读取该配置时才会进行初始化
    public static class SharedContextConfigHolder {
        private static final String SHARE_JS_CONTEXT_CONFIG_STRING;
        static {
            // Read once when the holder class is first initialized, so the string stays fixed for
            // the process, and stays empty if no config handler was registered by then.
            String string = getSingleConfig("ENABLE_SHARE_JS_CONTEXT");
            SHARE_JS_CONTEXT_CONFIG_STRING = string == null ? "" : string;
        }

        private SharedContextConfigHolder() {}
    }

    public static String getEnableShareJsContextConfig() {
        // The first call triggers the holder's static initializer and with it the single config
        // read.
        return SharedContextConfigHolder.SHARE_JS_CONTEXT_CONFIG_STRING;
    }
    //==============================================Bridge多线程==============================================================
    public static boolean enableFalconMutilBridgeThread() {
        // Same tri-state cache as enableFalconInstanceNull, here for falcon_mutil_bridge.
        if(mutilBridge != -1) {
            return mutilBridge == 1 ? true : false;
        }
        String mutilBridgeThread = getSingleConfig("falcon_mutil_bridge");
        if(TextUtils.equals("Y", mutilBridgeThread)) {
            mutilBridge = 1;
            return true;
        }
        mutilBridge = 0;
        return false;
    }

    private static int mutilBridge = -1;

    //==============================================DarkMode==============================================================
    /**
     * 暗黑模式开关，仅当配置为 N 时关闭
     */
    public static Boolean getEnableDarkMode() {
        // Null means unread. Because getSingleConfig returns an empty string when no handler
        // exists, dark mode is on by default, and that answer is cached too.
        if (sEnableDarkMode == null) {
            String configStr = getSingleConfig("CK_ENABLE_DARK_MODE");
            sEnableDarkMode = !TextUtils.equals("N", configStr);
        }
        return sEnableDarkMode;
    }

    private static Boolean sEnableDarkMode;

    //==============================================Component==============================================================

    private static int enableComponent = -1;
}
