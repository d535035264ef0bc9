/*
 * Turns a color string into an Android ARGB int, choosing a parser by prefix: rgb/rgba function
 * text, 0x hex, # hex, a cube-theme(token) reference, or one of nine color names, with transparent
 * as the fallback. A single static ThemeColorGetterProxy, installed through setThemeColorGetter,
 * is shared by every call; it resolves theme tokens and, when the all flag is set, may rewrite the
 * parsed color. ColorMode only matters for eight-digit # strings.
 */
package com.dalvebex.cube.platform.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtil {
    /**
     * Null until setThemeColorGetter is called; while null, theme tokens resolve to transparent
     * and no color is replaced.
     */
    private static ThemeColorGetterProxy sThemeColorGetterProxy;

    public static int parseColor(String colorStr, ColorMode colorMode) {
        // Passes all as false, so the theme proxy never rewrites the result on this path.
        return parseColor(colorStr, false, colorMode);
    }

    public static int parseColor(String colorStr, boolean all, ColorMode colorMode) {
        // Covers both null and the empty string.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.TRANSPARENT;
        }

        if (colorStr.toLowerCase().startsWith("rgb")) {
            String s = colorStr.toLowerCase();
            // Example: "RGBA(255, 0, 0, 0.5)" is lowercased, reduced to 255,0,0,0.5 and gets alpha
            // 127, giving 0x7FFF0000.
            int color = colorWithOctString(s);
            if (all && sThemeColorGetterProxy != null) {
                color = sThemeColorGetterProxy.replaceColor(color);
            }
            return color;
        }

        if (colorStr.startsWith("0x")) {
            // 0x 开头按 hex 处理
            int color = Color.parseColor(colorStr.replace("0x", "#"));
            if (all && sThemeColorGetterProxy != null) {
                return sThemeColorGetterProxy.replaceColor(color);
            }
            return color;
        }

        if (colorStr.startsWith("#")) {
            // 支持以下格式：
            //
            // - #RGB（RRGGBB之缩写）
            // - #RRGGBB
            // - #RRGGBBAA（kARGB 模式下为 #AARRGGBB）
            if (all && sThemeColorGetterProxy != null) {
                return sThemeColorGetterProxy.replaceColor(
                        colorWithHexString(colorStr, colorMode));
            }
            return colorWithHexString(colorStr, colorMode);
        }

        if (colorStr.startsWith("cube-theme")) {
            if (sThemeColorGetterProxy == null) {
                return Color.TRANSPARENT;
            }
            // 颜色 token
            int start = colorStr.indexOf('(');
            int end = colorStr.indexOf(')');
            // Requires a non-empty token between the parentheses, e.g. cube-theme(primary) yields
            // primary, and all is passed on as the isStyle flag. If the parentheses are missing or
            // the lookup throws, control falls through to the name checks, which cannot match, so
            // the result is transparent, possibly replaced by the proxy.
            if (start > 0 && end > start + 1) {
                String token = colorStr.substring(start + 1, end);
                try {
                    return sThemeColorGetterProxy.getThemeColor(token, all);
                } catch (Exception e) {
                    CKLogUtil.e("ColorUtil", "token parsed failed. token=" + colorStr, e);
                }
            }
        }

        // 支持的颜色名称，其余返回透明色
        int color;
        // Name matching ignores case, so "Red" and "RED" both give Color.RED.
        if ("red".equalsIgnoreCase(colorStr)) {
            color = Color.RED;
        } else if ("yellow".equalsIgnoreCase(colorStr)) {
            color = Color.YELLOW;
        } else if ("green".equalsIgnoreCase(colorStr)) {
            color = Color.GREEN;
        } else if ("blue".equalsIgnoreCase(colorStr)) {
            color = Color.BLUE;
        } else if ("gray".equalsIgnoreCase(colorStr)) {
            color = Color.GRAY;
        } else if ("black".equalsIgnoreCase(colorStr)) {
            color = Color.BLACK;
        } else if ("white".equalsIgnoreCase(colorStr)) {
            color = Color.WHITE;
        } else if ("magenta".equalsIgnoreCase(colorStr)) {
            color = Color.MAGENTA;
        } else if ("cyan".equalsIgnoreCase(colorStr)) {
            color = Color.CYAN;
        } else {
            color = Color.TRANSPARENT;
        }

        if (all && sThemeColorGetterProxy != null) {
            return sThemeColorGetterProxy.replaceColor(color);
        }
        return color;
    }

    private static int colorWithHexString(String hexColor, ColorMode colorMode) {
        String tempColorStr = hexColor.toLowerCase();
        if (!tempColorStr.startsWith("#")) {
            return Color.TRANSPARENT;
        }
        // Every # is stripped, not only the leading one, before the length check.
        tempColorStr = tempColorStr.replace("#", "");
        // Any other length gives transparent; a valid length with non-hex characters instead
        // throws NumberFormatException from Integer.parseInt below.
        if (tempColorStr.length() != 3 && tempColorStr.length() != 6 && tempColorStr.length() != 8) {
            return Color.TRANSPARENT;
        }

        String r = "";
        String g = "";
        String b = "";
        String a = "ff";
        // The short form doubles each digit: #f80 becomes ff, 88, 00 and yields opaque 0xFFFF8800.
        if (tempColorStr.length() == 3) {
            r = "" + tempColorStr.substring(0, 1);
            r = r + r;
            g = "" + tempColorStr.substring(1, 2);
            g = g + g;
            b = "" + tempColorStr.substring(2, 3);
            b = b + b;
        } else if (tempColorStr.length() == 6) {
            r = tempColorStr.substring(0, 2);
            g = tempColorStr.substring(2, 4);
            b = tempColorStr.substring(4, 6);
        } else if (colorMode == ColorMode.kARGB) {
            a = tempColorStr.substring(0, 2);
            r = tempColorStr.substring(2, 4);
            g = tempColorStr.substring(4, 6);
            b = tempColorStr.substring(6, 8);
        } else { // RRGGBBAA
            r = tempColorStr.substring(0, 2);
            g = tempColorStr.substring(2, 4);
            b = tempColorStr.substring(4, 6);
            a = tempColorStr.substring(6, 8);
        }
        int r1 = Integer.parseInt(r, 16);
        int g1 = Integer.parseInt(g, 16);
        int b1 = Integer.parseInt(b, 16);
        int a1 = Integer.parseInt(a, 16);
        return Color.argb(a1, r1, g1, b1);
    }

    /**
     * @param rgbaStr rgb(r,g,b) or rgba(r,g,b,a)
     * @return 返回 ARGB int 方式
     */
    public static int colorWithOctString(String rgbaStr) {
        String s = rgbaStr;
        // "rgba" is removed before "rgb" so that no stray "a" is left behind.
        s = s.replace("rgba", "");
        s = s.replace("rgb", "");
        s = s.replace("(", "");
        s = s.replace(")", "");
        s = s.replace(" ", "");

        String[] splits = s.split(",");
        // Fewer than three parts gives transparent; parts after the fourth are ignored.
        if (splits.length < 3) {
            return Color.TRANSPARENT;
        }
        String k1;
        String k2;
        String k3;
        String a;
        if (splits.length >= 4) {
            k1 = splits[0];
            k2 = splits[1];
            k3 = splits[2];
            a = splits[3];
        } else {
            k1 = splits[0];
            k2 = splits[1];
            k3 = splits[2];
            a = "1.0";
        }
        // Components must be decimal integers, else NumberFormatException; they are OR-ed into
        // place without masking, so each is expected to lie in 0 to 255.
        int r = Integer.valueOf(k1);
        int g = Integer.valueOf(k2);
        int b = Integer.valueOf(k3);
        // Alpha is a 0 to 1 fraction scaled and truncated, so 0.5 gives 127 and the default 1.0
        // gives 255.
        int a1 = (int) (Float.valueOf(a) * 255);

        int color;
        color = a1 << 24 | r << 16 | g << 8 | b;
        return color;
    }

    /**
     * Replaces the shared proxy for all later calls; passing null turns theme support off.
     */
    public static void setThemeColorGetter(ThemeColorGetterProxy getter) {
        sThemeColorGetterProxy = getter;
    }

    /**
     * Callback contract for theme-aware parsing: getThemeColor maps a token to a color, and
     * replaceColor rewrites an already parsed color when the all flag is set.
     */
    public interface ThemeColorGetterProxy {
        /**
         * cube-theme(token)token颜色获取
         *
         * @param token 颜色 token
         */
        int getThemeColor(String token, boolean isStyle);

        /**
         * 动态替换颜色
         *
         * @param color     即要被转换的色值
         * @return ARGB color
         */
        int replaceColor(int color);
    }

    /**
     * Chooses how eight-digit # strings are ordered: kRGBA reads RRGGBBAA, kARGB reads AARRGGBB.
     */
    public enum ColorMode {
        kRGBA,
        kARGB,
    }
}
