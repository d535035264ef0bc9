package com.zallezo.zui_common.tv.ktx

import android.view.View

/** Helper to create exact spec from value. */
internal fun exactMeasureSpec(value: Int) = View.MeasureSpec.makeMeasureSpec(value, View.MeasureSpec.EXACTLY)

/**
 * Helper to pass through a [MeasureSpec] that is exact at a default value.
 */
internal fun exactMeasureSpecOrDefault(measureSpec: Int, default: Int): Int {
    // Null marks an exact spec, whose own size wins; any other mode takes default.
    val defaultValue = if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) null else default

    // Always EXACTLY: AT_MOST 300 with default 120 becomes EXACTLY 120.
    return exactMeasureSpec(defaultValue ?: View.MeasureSpec.getSize(measureSpec))
}

/** Returns a [MeasureSpec] size, or [default]. */
internal fun sizeOrDefault(measureSpec: Int, default: Int): Int {
    val defaultValue = if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) null else default

    // Same rule, but returns the bare size instead of a spec.
    return defaultValue ?: View.MeasureSpec.getSize(measureSpec)
}

/** The forms called on the value itself. */
internal val Int.exactMeasureSpec: Int get() = exactMeasureSpec(this)

@JvmName("intExactMeasureSpec")
internal fun Int.exactMeasureSpec(): Int = exactMeasureSpec(this)

@JvmName("intExactMeasureSpecOrDefault")
internal fun Int.exactMeasureSpecOrDefault(default: Int): Int = exactMeasureSpecOrDefault(this, default)

@JvmName("intSizeOrDefault")
internal fun Int.sizeOrDefault(default: Int): Int = sizeOrDefault(this, default)
