/*
 * Holds the theme colour tokens in static fields and puts them to use in two places. It installs a
 * getter into ColorUtil, and it pushes the tokens to native code through CKThemeTokenJni.
 * setThemeTokenMap must run first: it stores all three maps, installs the getter and sends
 * everything. Each updateThemeToken after that sends only the current-theme tokens. Every setter,
 * and replaceColor, does nothing while CKConfigUtil.getEnableDarkMode() is false.
 */
package com.dalvebex.cube.cubecore.util;

import android.graphics.Color;

import com.dalvebex.cube.cubecore.jni.CKThemeTokenJni;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.ColorUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CKThemeUtil {
    /**
     * The token maps are stored as the caller passed them. They are replaced whenever the setters
     * run.
     */
    private static Map<String, Integer> sStandardTokens;
    private static Map<String, Integer> sCurrentThemeTokens;
    private static Map<Integer, Integer> sReplaceColors;
    private static boolean sIsDarkMode;

    public static boolean isDarkMode() {
        return sIsDarkMode;
    }

    /**
     * Both key and value are colour strings read by Color.parseColor, for example a standard
     * colour mapped to its dark-theme colour. An entry that cannot be parsed is logged and
     * skipped. A null or empty input gives an empty map that cannot be changed.
     */
    private static Map<Integer, Integer> parseReplaceMap(Map<String, String> token2Color) {
        if (token2Color == null || token2Color.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Integer, Integer> replaceMap = new HashMap<>();
        for (Map.Entry<String, String> entry : token2Color.entrySet()) {
            try {
                int standardColor = Color.parseColor(entry.getKey());
                int currentThemeColor = Color.parseColor(entry.getValue());
                replaceMap.put(standardColor, currentThemeColor);
            } catch (Exception e) {
                CKLogUtil.e("CKThemeUtil", "parseReplaceMap: color parse failed:" + entry.getKey() + " - " + entry.getValue(), e);
            }
        }

        return replaceMap;
    }

    /**
     * While dark mode is off in config, nothing is stored and no getter is installed.
     */
    public static void setThemeTokenMap(Map<String, Integer> standard, Map<String, Integer> current, Map<String, String> replaceMap, boolean isDarkMode) {
        if (!CKConfigUtil.getEnableDarkMode()) {
            return;
        }
        sStandardTokens = standard;
        sCurrentThemeTokens = current;
        sReplaceColors = parseReplaceMap(replaceMap);
        sIsDarkMode = isDarkMode;

        // ColorUtil asks for colours through this getter, and the getter reads the static fields
        // at the time of each call.
        ColorUtil.setThemeColorGetter(new ColorUtil.ThemeColorGetterProxy() {
            @Override
            public int getThemeColor(String colorToken, boolean standard) {
                return getColorByToken(colorToken, standard);
            }

            @Override
            public int replaceColor(int colorValue) {
                return CKThemeUtil.replaceColor(colorValue);
            }
        });

        // 第一次传颜色 token
        CKThemeTokenJni.nativeUpdateToken(sStandardTokens, sCurrentThemeTokens, sReplaceColors, isDarkMode, false);
    }

    /**
     * The standard tokens and replace colours from the first call are kept. Native code gets null
     * for them and the flag true.
     */
    public static void updateThemeToken(Map<String, Integer> current, boolean isDarkMode) {
        if (!CKConfigUtil.getEnableDarkMode()) {
            return;
        }
        sCurrentThemeTokens = current;
        sIsDarkMode = isDarkMode;

        // 第二次及以后只传主题色颜色 token
        CKThemeTokenJni.nativeUpdateToken(null, current, null, isDarkMode, true);
    }

    /**
     * Note the direction: isStandard true looks in the current-theme tokens, and false looks in
     * the standard tokens. A missing map or token gives 0.
     */
    public static int getColorByToken(String token, boolean isStandard) {
        if (isStandard) {
            if (sCurrentThemeTokens == null) {
                return 0;
            }
            Integer color = sCurrentThemeTokens.get(token);
            return color != null ? color : 0;
        } else {
            if (sStandardTokens == null) {
                return 0;
            }
            Integer color = sStandardTokens.get(token);
            return color != null ? color : 0;
        }
    }

    /**
     * Returns 0 while dark mode is off in config, and the colour unchanged outside dark mode. In
     * dark mode, a colour found in the replace map is swapped for its mapped value, and any other
     * colour is returned as it is.
     */
    public static int replaceColor(int color) {
        if (!CKConfigUtil.getEnableDarkMode()) {
            return 0;
        }

        if (!isDarkMode()) {
            return color;
        }
        Integer replaceColor = sReplaceColors.get(color);
        return replaceColor != null ? replaceColor : color;
    }
}
