/*
 * Small view and text helpers: coloring a whole string, reading a dimension, throttling clicks and
 * joining char sequences into one TextView text.
 */
package com.zallezo.weather.ext

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

inline fun colorText(@ColorInt color: Int, other: String): SpannableString =
    SpannableString(other).apply {
        // The span covers the whole string and, being exclusive at both ends, does not grow over
        // text inserted at its edges.
        setSpan(
            ForegroundColorSpan(color),
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

inline fun getDimensionFromRes(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

fun View.setDebouncedClick(callback: () -> Unit) {
    // The timer state lives in this closure, so each call gets its own timer; the first click
    // passes because time starts at 0.
    var time = 0L
    val interval = 500L
    // Ignores clicks that follow the last handled one within the interval
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The gap is measured from the last handled click: clicks at 1000, 1300 and 1600 ms run,
        // skip and run, since 300 is not over 500 but 600 is.
        if (now - time > interval) {
            time = now
            callback()
        }
    }
}

fun TextView.concatText(vararg sequences: CharSequence) {
    val spans = SpannableStringBuilder()
    // Appended spans are kept, so pieces made by colorText keep their color.
    sequences.forEach { spans.append(it) }
    text = spans
}
