/*
 * Static bridge to a PageUrlConverter installed through init; until then, getPageContext returns
 * null and getPageUrl returns an empty string.
 */
package com.dalvebex.cube.platform.util;

import android.content.Context;

/**
 * 页面工具方法类
 */
public class PageUtil {
    private static PageUrlConverter pageUrlConverter;

    public static Context getPageContext(String url) {
        if (pageUrlConverter != null) {
            return pageUrlConverter.context(url);
        }
        return null;
    }

    public static String getPageUrl(String url) {
        if (pageUrlConverter != null) {
            return pageUrlConverter.convert(url);
        }
        return "";
    }

    /**
     * Replaces the shared converter used by both lookup methods.
     */
    public static void init(PageUrlConverter converter) {
        pageUrlConverter = converter;
    }

    public interface PageUrlConverter {
        String convert(String url);
        Context context(String url);
    }
}
