/*
 * Adds small View, TextView and Context helpers for throttled clicks, color resources and
 * dimensions.
 */
package com.zallezo.apps.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

/**
 * Each call creates a fresh LongRef, so throttling state belongs to this one listener. It replaces
 * any earlier click listener, and the interval defaults to 300 ms.
 */
fun View.setThrottledClickListener(interval: Int = 300, callback: () -> Unit) {
    val lastInvoke = Ref.LongRef()
    setOnClickListener(
        ThrottledClickListener(
            lastInvoke,
            interval,
            callback
        )
    )
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // Resolves the color resource to an ARGB int through the view's own context before applying
    // it.
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Returns unrounded pixels, the same as the top-level getDimension in UtilsKt.
 */
fun Context.getDimension2(@DimenRes dimenRes: Int): Float {
    return this.resources.getDimension(dimenRes)
}
