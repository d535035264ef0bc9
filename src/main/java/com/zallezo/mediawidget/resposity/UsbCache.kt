/*
 * The last USB path is kept in a field and in private shared preferences.
 */
package com.zallezo.mediawidget.resposity

import android.content.Context

/**
 * Remembers the USB folder the list last showed, in memory and in shared preferences, so the
 * list reopens there after the USB drive is mounted again. An empty path means the root list.
 */
object UsbCache {
    const val TAG = "UsbCache"
    const val PREFS_NAME = "media_usb_cache"
    const val USB_PATH_KEY = "usb_path"

    /** Null until read from the preferences or saved. */
    var cachedUsbPath: String? = null

    fun saveUsbPath(context: Context, path: String) {
        // The field is set first so readers see the path at once; apply writes the preferences in
        // the background.
        cachedUsbPath = path
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(USB_PATH_KEY, path)
            .apply()
    }
}
