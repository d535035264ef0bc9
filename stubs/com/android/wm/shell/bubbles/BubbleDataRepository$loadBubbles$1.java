/*
 * Stand-in for the WM shell's bubbles (BubbleDataRepository$loadBubbles$1, its load step; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class BubbleDataRepository$loadBubbles$1 {
    /** Hands the loaded bubbles to the caller's callback. */
    public static void deliverLoadedBubbles(Function1 callback, List bubbles) {
        callback.invoke(bubbles);
    }
}
