/*
 * Stand-in for the WM shell's bubbles (RelativeTouchListener; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import android.view.View;

public class RelativeTouchListener {
    /** A long press on the view: it is handed to the view as a long click. */
    public static void onLongPressTimeout(View view, RelativeTouchListener listener) {
        view.performLongClick();
    }
}
