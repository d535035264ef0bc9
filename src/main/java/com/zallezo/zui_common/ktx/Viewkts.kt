package com.zallezo.zui_common.ktx

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * 设置View中所有子View的启用状态。
 *
 * @param enabled true：启用所有子View，false：禁用所有子View。
 */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    // Only descendants change; this ViewGroup's own enabled state is left as is.
    for (child in children) {
        child.isEnabled = enabled
        // 同时处理子控件中的控件
        if (child is ViewGroup) {
            // The child was set above, because setEnabledRecursive changes only the children
            // beneath it.
            child.setEnabledRecursive(enabled)
        }
    }
}

/**
 * 递归地设置View所有子View的启用状态。
 *
 * @param enabled true：启用所有View，false：禁用所有View。
 */
internal fun View.setEnabledRecursive(enabled: Boolean) {
    // A view that is not a ViewGroup has no children, so nothing changes.
    if (this is ViewGroup) {
        for (child in children) {
            child.isEnabled = enabled
            // 处理子控件中的控件
            if (child is ViewGroup) {
                child.setEnabledRecursive(enabled)
            }
        }
    }
}

/**
 * 创建一个尺寸为 size 的 EXACTLY 的尺寸规格（Measure Spec）。
 *
 * @param size 尺寸大小
 * @return 一个尺寸规格的 Int 值
 */
internal fun makeExactMeasureSpec(size: Int): Int {
    // Gives a spec that forces exactly size pixels.
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

/**
 * 如果 [measureSpec] 的模式不是 [View.MeasureSpec.EXACTLY]，则将模式设置为 EXACTLY，使用 [defaultSize] 作为默认尺寸，
 * 否则保持当前尺寸大小。返回一个新的 MeasureSpec 值。
 * @param defaultSize 如果当前模式不是 EXACTLY，则使用该值作为新模式下的尺寸大小
 * @return 转换后的新 MeasureSpec 值
 */
internal fun Int.makeExactMeasureSpecOrDefault(defaultSize: Int): Int {
    // mode is null when the spec is already EXACTLY.
    val mode =
        View.MeasureSpec.EXACTLY.takeUnless { modeValue -> View.MeasureSpec.getMode(this) == modeValue }
    // A non-EXACTLY spec takes defaultSize; for AT_MOST 500 with a default of 200, the size
    // becomes 200. An EXACTLY spec keeps its own size.
    val size = defaultSize.takeUnless { mode == null } ?: View.MeasureSpec.getSize(this)
    // The result is always EXACTLY, whatever the input mode was.
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

/**
 * 获取规格尺寸。如果当前模式为 [View.MeasureSpec.EXACTLY]，返回当前值的尺寸大小，否则返回 [defaultSize]。
 * @param defaultSize 默认尺寸大小
 * @return 尺寸大小
 */
internal fun Int.getSpecSizeOrDefault(defaultSize: Int): Int {
    val mode =
        View.MeasureSpec.EXACTLY.takeUnless { modeValue -> View.MeasureSpec.getMode(this) == modeValue }
    // Uses the same rule as makeExactMeasureSpecOrDefault but returns the bare size, not a spec.
    return defaultSize.takeUnless { mode == null } ?: View.MeasureSpec.getSize(this)
}

/** The same as [Int.getSpecSizeOrDefault], for callers that pass the spec as an argument. */
@JvmName("specSizeOrDefault")
internal fun getSpecSizeOrDefault(measureSpec: Int, defaultSize: Int): Int =
    measureSpec.getSpecSizeOrDefault(defaultSize)
