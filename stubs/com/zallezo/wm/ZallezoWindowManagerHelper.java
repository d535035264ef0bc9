package com.zallezo.wm;

import android.view.WindowManager;

/**
 * Stand-in for the car platform's window-layer helper (vendor framework). The platform gives each
 * WindowType its own layer; here each maps to the plain Android window type that sits at that
 * place: the drop-down screen and the phone over everything as system overlays, the lyrics as an
 * application overlay. An unknown type has no layer (0).
 */
public final class ZallezoWindowManagerHelper {
    private ZallezoWindowManagerHelper() {
    }

    public static int getWindowLayerByType(int windowType) {
        switch (windowType) {
            case WindowType.TYPE_DROP_DOWN_SCREEN:
                return WindowManager.LayoutParams.TYPE_STATUS_BAR_SUB_PANEL;
            case WindowType.TYPE_BLUETOOTH_PHONE:
                return WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
            case WindowType.TYPE_FLOATING_LYRICS:
                return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            default:
                return 0;
        }
    }
}
