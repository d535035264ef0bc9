package com.zallezo.dock.service

import android.content.Context
import android.os.Parcelable
import android.util.Log
import com.zallezo.dock.ext.getResourceId
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Parcelable snapshot of one dock item sent to clients, who turn its name and icon names into
 * Android resources by name.
 */
@Parcelize
data class DockItemBean(
    val id: Int, val name: String,
    val iconRes: String, val pauseIconRes: String, val checkedIconRes: String,
    val state: Int,
) : Parcelable {
    fun getName(context: Context): String {
        return try {
            // The name is lowercased with Locale.ROOT to form the string resource name; any thrown
            // lookup error is logged and gives an empty string.
            val resId = context.getResourceId(this.name.lowercase(Locale.ROOT), "string")
            context.resources.getString(resId)
        } catch (e: Exception) {
            Log.e("DockItemBean", "getName: ", e)
            ""
        }
    }

    fun getDrawableId(context: Context, state: Int = 0): Int {
        try {
            // State 1 picks the checked icon, 2 the pause icon, 0 or any other value the base
            // icon; a thrown error returns 0.
            val resId = when (state) {
                0 -> iconRes
                1 -> checkedIconRes
                2 -> pauseIconRes
                else -> iconRes
            }
            return context.getResourceId(resId, "drawable")
        } catch (e: Exception) {
            Log.e("DockItemBean", "getDrawableId: ", e)
            return 0
        }
    }
}
