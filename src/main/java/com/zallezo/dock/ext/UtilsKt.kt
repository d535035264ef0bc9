/*
 * Small Context and View helpers for resources, toasts, failure-tolerant calls and debounced
 * clicks.
 */
package com.zallezo.dock.ext

import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.zallezo.component.toast.toast

fun Context.getDimensionRes(@DimenRes id: Int) = resources.getDimension(id)

/**
 * Any Exception is logged and becomes null, so null also results when the action itself returns
 * null; Errors still propagate.
 */
fun <R> safeCall(action: () -> R): R? = try {
    action.invoke()
} catch (e: Exception) {
    Log.e("safeCall", "method called failed: ", e)
    null
}


@Suppress("TooGenericExceptionCaught")
fun View.getResourceName(): String {
    // A view with no id, or an id that has no resource entry, makes getResourceEntryName throw,
    // and the result is an empty string.
    return try {
        val resource = this.resources
        val id = this.id
        resource.getResourceEntryName(id)

    } catch (e: Exception) {
        ""
    }
}

fun Context.getResourceId(name: String, type: String): Int {
    // getIdentifier returns 0 when this app's package has no resource with that name and type.
    return resources.getIdentifier(name, type, packageName)
}

fun Context.showToast(@StringRes id: Int) {
    toast(getString(id))
}

fun setDebouncedClickListener(viewId: Int, view: View, onClick: () -> Unit) {
    // Type 0 selects this package's ViewClickDelay state, shared with every other listener of type
    // 0.
    val clickListener = DebouncedClickListener(viewId, onClick, 0)
    view.setOnClickListener(clickListener)
}

// Keyed by the view itself.
fun View.setDebouncedClickListener(onClick: () -> Unit) = setDebouncedClickListener(hashCode(), this, onClick)
