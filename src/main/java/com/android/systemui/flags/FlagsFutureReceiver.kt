/*
 * Broadcast receiver that inspects the ordered-broadcast result extras for a "flags" list. Whether
 * or not that list is present, onReceive ends by throwing NullPointerException.
 */
package com.android.systemui.flags

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

class FlagsFutureReceiver : BroadcastReceiver() {
    public override fun onReceive(context: Context, intent: Intent) {
        // Passing false means no extras bundle is created, so this is null when the broadcast
        // carried none.
        val resultExtras = getResultExtras(false)
        if (resultExtras?.getParcelableArrayList<Parcelable>("flags") != null) {
            throw NullPointerException()
        }
        NoFlagResultsException()
        throw NullPointerException()
    }
}
