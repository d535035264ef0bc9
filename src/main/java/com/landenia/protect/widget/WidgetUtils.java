/*
 * Supplies a fixed version label for the widget.
 */
package com.landenia.protect.widget;

public class WidgetUtils {
    public static String getVer() {
        return "widget_v01";
    }
}
