/*
 * Shared shape for parcelable flags: an id, a typed default and an optional resource override,
 * where -1 means none.
 */
package com.android.systemui.flags

import android.os.Parcelable

interface Flag<T> : Parcelable {
    val id: Int

    val default: T

    val resourceOverride: Int

    override fun describeContents(): Int {
        return 0
    }

    fun hasResourceOverride(): Boolean {
        return resourceOverride != -1
    }
}
