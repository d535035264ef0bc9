/*
 * Converts layout lengths written as strings with units into floats scaled by the device's density
 * or screen width, and snaps density-scaled results to whole physical pixels. Width, height and
 * density are read lazily from the application display metrics and cached in static fields, where
 * zero means not yet read. setScreenInfo can supply width and height directly, and resetScreenInfo
 * clears them so the next read refreshes them. Module-specific units come from the function proxy.
 * It also reports build information and whether a screen reader appears active, caching the last
 * accessibility result for cheap repeated reads.
 */
package com.dalvebex.cube.platform.systeminfo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;

public class MFSystemInfo {

    /**
     * Cached display density; resetScreenInfo never clears it, unlike the width and height.
     */
    private static float density = 0;
    /**
     * These caches are shared by the portrait and landscape getters, which read them with the axes
     * swapped; zero means load from the display metrics on the next call.
     */
    private static int widthPixels = 0;
    private static int heightPixels = 0;
    /**
     * Enabled-service names that count as a screen reader, each given in fully qualified and
     * leading-dot shortened component form and compared case-insensitively.
     */
    private static String[] sAccessibilityApps = new String[]{
            "com.google.android.marvin.talkback/com.google.android.marvin.talkback.TalkBackService",
            "com.google.android.marvin.talkback/.TalkBackService",
            "com.google.android.marvin.talkback/com.google.android.accessibility.selecttospeak.SelectToSpeakService",
            "com.google.android.marvin.talkback/.SelectToSpeakService",
            "com.dianming.phoneapp/com.dianming.phoneapp.MyAccessibilityService",
            "com.dianming.phoneapp/.MyAccessibilityService",
            "com.bjbyhd.voiceback/com.bjbyhd.voiceback.BoyhoodVoiceBackService",
            "com.bjbyhd.voiceback/.BoyhoodVoiceBackService",
            "com.bjbyhd.screenreader_huawei/com.bjbyhd.screenreader_huawei.ScreenReaderService",
            "com.bjbyhd.screenreader_huawei/.ScreenReaderService",
            "com.android.tback/com.google.android.accessibility.talkback.TalkBackService",
            "com.android.tback/.TalkBackService",
            "com.nirenr.talkman/com.nirenr.talkman.TalkManAccessibilityService",
            "com.nirenr.talkman/.TalkManAccessibilityService",
            "com.xinyang.screenreader/com.google.android.marvin.talkback8.TalkBackService",
            "com.xinyang.screenreader/.TalkBackService"
    };

    /**
     * Last result stored by isAccessibilityEnable(); stays false until that method first runs.
     */
    public static boolean isAccessibilityEnable = false;

    public static float getPixelValue(String originPx, String moduleName) {

        // Null or empty input yields 0 before any unit parsing.
        if (TextUtils.isEmpty(originPx)) {
            return 0;
        }

        float retPx;
        // The character class strips digits, dots and minus signs and leaves the unit, e.g.
        // "-12.5rpx" gives "rpx" and "12.5" gives "". Text that is still not a number once the
        // unit is removed makes Float.valueOf throw NumberFormatException.
        String unit = originPx.replaceAll("[\\d.\\d-]", "");
        boolean needCeil;
        // rpx scales by the portrait width over 750: with a 1080 px width the factor is 1.44, so
        // "100rpx" gives 144 before snapping.
        if (unit.equals("rpx")) {
            float px = Float.valueOf(originPx.replace("rpx", ""));
            float factor = getPxFactor();
            retPx = px * factor;
            needCeil = true;
        } else if (unit.equals("px")) {
            float px = Float.valueOf(originPx.replace("px", ""));
            px = px * 2;
            float factor = getWxFactor();
            retPx = px * factor;
            needCeil = true;
        } else if (unit.equals("%")) {
            float px = Float.valueOf(originPx.replace("%", ""));
            retPx = px;
            needCeil = false;
        } else if (unit.equals("vw")) {
            float px = Float.valueOf(originPx.replace("vw", ""));
            retPx = px;
            needCeil = false;
        } else if (unit.equals("vh")) {
            float px = Float.valueOf(originPx.replace("vh", ""));
            retPx = px;
            needCeil = false;
        } else {
            // Any other unit is looked up in the module's custom table; a hit multiplies by the
            // table's factor and skips snapping.
            String symbol = originPx.replaceAll("[\\d.\\d-]", "");
            Map<String, Float> customUnit = CKFuncProxyManager.getInstance().getCustomUnit(moduleName);
            if (customUnit != null && customUnit.containsKey(symbol)) {
                float px = Float.valueOf(originPx.replace(symbol, ""));

                retPx = px * customUnit.get(symbol);
                needCeil = false;
            } else {
                // Otherwise the whole string must parse as a number, so an unregistered unit
                // throws NumberFormatException; a plain number scales without the px doubling,
                // e.g. "12" at density 3 gives 18.
                float px = Float.valueOf(originPx);
                float factor = getWxFactor();
                retPx = px * factor;
                needCeil = true;
            }
        }

        if (!needCeil) {
            return retPx;
        }

        // A result equal to the density itself is returned without rounding.
        if (Math.abs(retPx - getScreenDp()) < 0.0001) {
            return retPx;
        }

        // 对齐到最近的物理像素
        retPx = (
                Math.round(getScreenDp() * retPx) / getScreenDp()
        );
        // At density 3, 10.2 becomes round(30.6) = 31, then 31 / 3 ≈ 10.333.
        return retPx;
    }

    /**
     * Same scaling as the px branch for an already parsed number, but with no snapping to physical
     * pixels.
     */
    public static float getPixelValue(float originPx) {
        float px = originPx * 2;
        float factor = getWxFactor();
        return px * factor;

    }

    /**
     * 获取一个物理像素
     */
    public static float onePhysicalPx() {
        return 1f / getScreenDp();
    }

    /**
     * Rounds up to the next physical-pixel boundary: at density 3, 10.2 becomes ceil(30.6) / 3 ≈
     * 10.333, while floorPixelValue gives 30 / 3 = 10.
     */
    public static float ceilPixelValue(float pixelValue) {
        float factor = getScreenDp();
        return (float) (Math.ceil(pixelValue * factor) / factor);
    }

    public static float floorPixelValue(float pixelValue) {
        float factor = getScreenDp();
        return (float) (Math.floor(pixelValue * factor) / factor);
    }


    public static float getWxFactor() {
        float screenDp = getScreenDp();
        // Equals half the density, e.g. 1.5 at density 3; with the doubling in the px path, one px
        // ends up as density pixels, i.e. one dp.
        return (screenDp * 375) / 750;
    }

    public static float getPxFactor() {
        return getPortraitScreenWidth() / 750.0F;
    }

    private static native void nativeResetScreenSize();

    //重置屏幕信息
    public static void resetScreenInfo() {
        CKLogUtil.i("CKSystemInfo", "resetScreenInfo");
        // Only width and height are cleared here; density keeps its cached value.
        nativeResetScreenSize();
        widthPixels = 0;
        heightPixels = 0;
    }

    public static void setScreenInfo(int[] info) {
        // Arrays that are null or not exactly two long are ignored and leave the caches unchanged.
        if (info != null && info.length == 2) {
            widthPixels = info[0];
            heightPixels = info[1];
            CKLogUtil.i("CKSystemInfo", "setScreenInfo:" + widthPixels + "," + heightPixels);
        }
    }

    //竖屏宽度 单位像素
    public static int getPortraitScreenWidth() {
        if (widthPixels == 0) {
            widthPixels = ContextHolder.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            CKLogUtil.i("CKSystemInfo", "getPortraitScreenWidth:" + widthPixels);
        }
        return widthPixels;
    }

    //竖屏高度 单位像素
    public static int getPortraitScreenHeight() {
        if (heightPixels == 0) {
            heightPixels = ContextHolder.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            CKLogUtil.i("CKSystemInfo", "getPortraitScreenHeight:" + heightPixels);
        }
        return heightPixels;
    }

    public static float getScreenDp() {
        if (density == 0) {
            density = ContextHolder.getApplicationContext().getResources().getDisplayMetrics().density;
            CKLogUtil.i("CKSystemInfo", "getScreenDp:" + density);
        }
        return density;
    }

    /**
     * Reads and fills the height cache, so it always matches getPortraitScreenHeight.
     */
    public static int getLandscapeScreenWidth() {
        if (heightPixels == 0) {
            heightPixels = ContextHolder.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            CKLogUtil.i("CKSystemInfo", "getLandscapeScreenWidth:" + heightPixels);
        }
        return heightPixels;
    }

    public static int getLandscapeScreenHeight() {
        if (widthPixels == 0) {
            widthPixels = ContextHolder.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            CKLogUtil.i("CKSystemInfo", "getLandscapeScreenHeight:" + widthPixels);
        }
        return widthPixels;
    }

    public static float nativePixelToJsPixel(float value) {
        // Inverse of getPixelValue(float): at density 3, 30 / 2 / 1.5 gives back 10.
        return value / 2f / getWxFactor();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 判断无障碍是否开启服务
     */
    public static boolean isAccessibilityEnable() {
        // Refreshes the static flag on each call, so isAccessibilityEnableWithoutUpdate can return
        // it without querying settings.
        boolean accessibilitySettingsOn = isAccessibilitySettingsOn(ContextHolder.getApplicationContext());
        isAccessibilityEnable = accessibilitySettingsOn;
        return accessibilitySettingsOn;
    }

    public static boolean isAccessibilityEnableWithoutUpdate(){
        return isAccessibilityEnable;
    }

    /**
     * 判断是否开启无障碍服务
     *
     * @param context
     * @return true 开启无障碍服务
     * false 未开启
     */
    private static boolean isAccessibilitySettingsOn(Context context) {
        if (context == null) {
            return false;
        }

        // Stays 0 when the setting is absent, which makes the method return false.
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (accessibilityEnabled == 1) {
            try {
                // Enabled services are stored as one colon-separated string; each entry is matched
                // against the known list.
                TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
                String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

                // 已知的读屏服务
                if (null != settingValue) {
                    mStringColonSplitter.setString(settingValue);
                    while (mStringColonSplitter.hasNext()) {
                        String accessibilityService = mStringColonSplitter.next();
                        for (String sAccessibilityApp : sAccessibilityApps) {
                            if (accessibilityService.equalsIgnoreCase(sAccessibilityApp)) {
                                CKLogUtil.i("CKSystemInfo", "accessabilityService=" + accessibilityService);
                                return true;
                            }
                        }
                    }
                }
                // With no known reader matched, falls back to touch exploration, which the config
                // flag (default true) can switch off.
                return  CKConfigUtil.getBooleanConfig("cube_touch_exploration_enabled", true) && isScreenReaderEnabled(context);

            } catch (Exception e) {
                // Any failure while reading services is logged and ends in false.
                CKLogUtil.e("Accessibility", "isAccessibilitySettingsOn ", e);
            }
        }

        return false;
    }

    public static boolean isScreenReaderEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing system service counts as not enabled.
        return accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();
    }
}
