/*
 * Holds a PopupWindow together with content and anchor views, plus a PopupParams bundle carrying a
 * context, an anchor and a layout width and height.
 */
package com.zallezo.mediawidget.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class PopupController {
    public final PopupWindow popupWindow;

    public View contentView;
    public View anchorView;

    /**
     * The context argument is not stored; only the window is kept.
     */
    public PopupController(Context context, PopupWindow window) {
        this.popupWindow = window;
    }

    public static class PopupParams {
        public final Context context;
        public View anchorView;
        public int layoutWidth;
        public int layoutHeight;

        public PopupParams(Context context) {
            this.context = context;
        }
    }
}
