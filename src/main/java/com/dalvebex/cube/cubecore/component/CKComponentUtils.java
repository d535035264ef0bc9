/*
 * Static helpers that read typed values out of a component's props map, returning the caller's
 * default when the key is absent and converting between the String and numeric forms a value may
 * take. Pixel values are converted by MFSystemInfo and colors by ColorUtil. The props readers call
 * containsKey first, so a null map throws NullPointerException. The last two helpers forward
 * disallow-intercept requests to a parent view.
 */
package com.dalvebex.cube.cubecore.component;

import android.text.TextUtils;
import android.view.ViewParent;

import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CKComponentUtils {

    public static final String KEY_CONTENTHEIGHT = "contentHeight";
    public static final String KEY_CONTENTWIDTH = "contentWidth";
    public static final String KEY_IDENTIFER = "identifer";
    private static final String TAG = "ComponentUtils";

    /**
     * Converts a string with a unit for the given sid; any exception is logged and yields 0.
     */
    public static float getPixelValue(String str, String sid) {
        float result = 0;
        try {
            result = MFSystemInfo.getPixelValue(str, sid);
        } catch (Exception e) {
            CKLogUtil.e("CKComponentUtils", "getPixelValue str:" + str + " sid:" + sid + " err:" + e.getMessage());
        }
        return result;
    }

    /**
     * A present value is cast, not converted. A non-String value such as 12 fails the cast, which
     * is logged, and null is returned rather than the default; a stored null also returns null.
     */
    public static String getStringValue(String key, String defaultValue, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }

        String value = null;
        try {
            value = (String) props.get(key);
        } catch (Exception e) {
            CKLogUtil.e("ComponentUtil getString error", e);
        }
        return value;
    }


    /**
     * Defaults to ARGB mode with dark mode off.
     */
    public static int parseColor(String key, int defaultColor, Map<String, Object> props) {
        return parseColor(key, defaultColor, props, ColorUtil.ColorMode.kARGB);
    }

    public static int parseColor(String key, int defaultColor, Map<String, Object> props, ColorUtil.ColorMode colorMode) {
        return parseColor(key, defaultColor, props, false, colorMode);
    }

    /**
     * Reads the value through the String.valueOf variant, so a number, or even a stored null,
     * becomes text before ColorUtil parses it. A parse exception is logged and the default is
     * returned; only an absent key skips parsing.
     */
    public static int parseColor(String key, int defaultColor, Map<String, Object> props, boolean darkEnabled, ColorUtil.ColorMode colorMode) {
        if (!props.containsKey(key)) {
            return defaultColor;
        }

        try {
            return ColorUtil.parseColor(getStringValue(key, props), darkEnabled, colorMode);
        } catch (Exception e) {
            CKLogUtil.e(TAG, "get key " + key + " " + e.toString(), e);
        }

        return defaultColor;
    }

    /**
     * Converts any present value with String.valueOf, so 12 becomes "12" and a stored null becomes
     * the text "null". It returns null only when the key is absent.
     */
    public static String getStringValue(String key, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return null;
        }

        String value = null;
        try {
            value = String.valueOf(props.get(key));
        } catch (Exception e) {
            CKLogUtil.e("ComponentUtil getString error", e);
        }
        return value;
    }


    /***
     * 换算成物理像素
     */
    public static float getPixelValue(float dpValue) {
        return MFSystemInfo.getPixelValue(dpValue);
    }


    /**
     * Strings are parsed with Float.valueOf ("1.5" gives 1.5f), and other values must be Numbers.
     * Anything else, including null or text such as "1.5dp", silently falls back to the default.
     */
    public static float getFloatValue(String key, float defaultValue, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }
        float value = defaultValue;

        try {
            //值有可能是 String 也有可能是 float
            Object objectValue = props.get(key);
            value = objectValue instanceof String
                    ? Float.valueOf((String) objectValue)
                    : ((Number) props.get(key)).floatValue();
        } catch (Exception e) {

        }
        return value;
    }


    /**
     * Integer values pass through unchanged. Strings go through float, so "12.7" gives 12,
     * truncated toward zero. Other Numbers use intValue, so 3.9 gives 3. Failures are logged and
     * return the default.
     */
    public static int getIntValue(String key, int defaultValue, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }

        int value = defaultValue;

        try {
            //值有可能是 String 也有可能是 int
            Object objectValue = props.get(key);
            if (objectValue instanceof Integer) {
                value = (int) objectValue;
            } else if (objectValue instanceof String) {
                // 先强制转化成 float ，然后转化成int
                value = Float.valueOf((String) objectValue).intValue();
            } else {
                // 数值（忽略不支持的类型，非number类型会导致的崩溃）
                value = ((Number) props.get(key)).intValue();
            }

        } catch (Exception e) {
            CKLogUtil.e(TAG, "get key " + key + " " + e.toString(), e);
        }

        return value;
    }


    /**
     * Unlike getIntValue, Strings are parsed directly as long, so "12.7" throws and silently
     * returns the default, while a Double of 12.7 gives 12.
     */
    public static long getLongValue(String key, long defaultValue, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }

        long value = defaultValue;

        try {
            //值有可能是 String 也有可能是 int
            Object objectValue = props.get(key);
            value = objectValue instanceof String
                    ? Long.valueOf((String) objectValue)
                    : ((Number) props.get(key)).longValue();
        } catch (Exception e) {
        }
        return value;
    }

    public static float nativePixelToJsPixel(float pixel) {
        return MFSystemInfo.nativePixelToJsPixel(pixel);
    }

    /**
     * 获取boolean值
     *
     * @param key          配置的key
     * @param defaultValue 默认值
     * @param props        传入的props
     */
    public static boolean parseBooleanValue(String key, boolean defaultValue, Map<String, Object> props) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }

        boolean value = defaultValue;

        // Strings "1" and "0" give true and false; other strings use Boolean.valueOf, which is
        // true only for "true" in any case, so "yes" gives false. Integer 1 is true and every
        // other int is false, so 2 gives false. Remaining values are cast to boolean: a Boolean
        // works, while null or a Double of 1.0 throws, is logged, and keeps the default.
        try {
            Object originObject = props.get(key);
            if (originObject instanceof String) {
                if (TextUtils.equals("1", String.valueOf(originObject))) {
                    value = true;
                } else if (TextUtils.equals("0", String.valueOf(originObject))) {
                    value = false;
                } else {
                    value = Boolean.valueOf(String.valueOf(originObject));
                }
            } else if (originObject instanceof Integer) {
                int tmpInt = (int) originObject;
                if (tmpInt == 1) {
                    value = true;
                } else {
                    value = false;
                }
            } else {
                value = (boolean) originObject;
            }
        } catch (Exception e) {
            CKLogUtil.e(TAG, "get key " + key + " " + e.toString(), e);
        }
        return value;
    }

    /**
     * 获取传入过来的JS方法结构体
     */
    public static Map<String, Object> parseJSMethodMap(ArrayList args) {
        Map<String, Object> result = new HashMap<>();
        if (null == args || args.isEmpty()) {
            return result;
        }
        // Only the first argument is inspected. If it is a Map, the caller's own instance is
        // returned through an unchecked cast; otherwise a new empty map is returned.
        Object o = args.get(0);
        if (o == null) {
            return result;
        } else if (o instanceof Map) {
            return (Map<String, Object>) args.get(0);
        }
        return result;
    }

    /**
     * 支持数值类型的字段（数值会按照 px 进行处理）和字符串类型（字符串会按照字符串携带的单位进行处理）的字段
     *
     * @param key          字段解析对应的 key 值
     * @param defaultValue 解析不出来的时候使用的兜底值
     * @param props        获取的字段对应的
     */
    public static float parsePixelValue(String key, float defaultValue, Map props, String sid) {
        if (!props.containsKey(key)) {
            return defaultValue;
        }

        float value = defaultValue;

        try {
            //值有可能是 String 也有可能是 int
            Object objectValue = props.get(key);
            // Only String and Integer values are converted, and an Integer 10 becomes "10px"
            // first. Float, Double or Long values keep the default. Throwable is caught, so any
            // error from MFSystemInfo also falls back to the default.
            if (objectValue instanceof String) {
                value = MFSystemInfo.getPixelValue((String) objectValue, sid);
            } else if (objectValue instanceof Integer) {
                value = MFSystemInfo.getPixelValue(objectValue + "px", sid);
            }

        } catch (Throwable e) {
            CKLogUtil.e(TAG, "parsePixelValue key " + key + " " + e.toString(), e);
        }

        return value;
    }

    public static void requestParentDisallowInterceptTouchEvent(ViewParent parent, boolean disallow) {
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(disallow);
    }

    public static void requestParentDisallowInterceptTouchEventConfig(ViewParent parent, boolean disallow) {
        // Works like the method above, but forwards the request only when
        // CKComponentFactory.parentDisallowInterceptTouch() returns true; otherwise the request is
        // dropped.
        if (parent != null && CKComponentFactory.parentDisallowInterceptTouch()) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }


}
