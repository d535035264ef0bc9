/*
 * Identifies one maker's ROM from the build's manufacturer name or from a marker in the display
 * string.
 */
package com.dalvebex.floatball.libs.permission.rom;

import android.os.Build;

/**
 * Tells the phone makers' ROMs apart where they grant the overlay permission their own way.
 */
public class RomUtils {

    public static boolean isMeizuRom() {
        // A null Build.DISPLAY becomes empty so contains is never called on null. Lower-casing it
        // and using equalsIgnoreCase make both checks case-insensitive.
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || display.contains("flyme");
    }
}
