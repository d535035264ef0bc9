/*
 * SettingsObserver reacts to settings changes by taking the last path segment of the changed URI
 * as a flag id. A null URI or a non-numeric segment ends the call quietly, while a numeric id ends
 * with NullPointerException. NoFlagResultsException marks a flags request whose reply lacks its
 * result.
 */
package com.android.systemui.flags

import android.database.ContentObserver
import android.net.Uri

class FlagManager : FlagReader {
    inner class SettingsObserver protected constructor() : ContentObserver(null) {
        public override fun onChange(selfChange: Boolean, uri: Uri?) {
            if (uri == null) {
                return
            }
            val apiIdsPath = uri.pathSegments
            // A URI with no path segments makes this index -1, so get throws.
            val idStr: String = apiIdsPath.get(apiIdsPath.size - 1)
            try {
                idStr.toInt()
            } catch (e: NumberFormatException) {
                return
            }
            throw NullPointerException()
        }
    }

    companion object
}

/**
 * Raised when the flags request comes back without its "flags" result.
 */
class NoFlagResultsException : Exception("SystemUI failed to communicate its flags back successfully")
