/*
 * Extension helpers on DockItem. They read state from its function, map a DockState to an icon
 * level and resolve drawables and labels by resource name. refreshState stores the computed state,
 * availability and visibility on the item, and getCheckedName reads that stored state. Top-level
 * wrappers with a plain item parameter expose the same logic under separate JVM names.
 */
package com.zallezo.dock.ext

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.DockState

// 根据状态计算图标级别
fun DockItem.getIconState(state: DockState): Int = when (state.ordinal) {
    // The state is matched by ordinal, so reordering DockState changes the results, and an ordinal
    // above 5 throws NoWhenBranchMatchedException.
    0 -> 0
    1 -> when {
        // An override name wins over keepDefaultIcon: ordinal 4 with both set gives 2, and with
        // neither gives 1.
        overrideIconName != null -> 2
        keepDefaultIcon -> 5
        else -> 0
    }
    2, 3 -> 1
    4 -> when {
        overrideIconName != null -> 2
        keepDefaultIcon -> 5
        else -> 1
    }
    5 -> 1
    else -> throw NoWhenBranchMatchedException()
}

// The state flag a view draws: 0 plain, 1 active, 2 override icon, 5 loading.
fun DockItem.resolveStateFlag(state: DockState): Int = getIconState(state)

/**
 * The extension compiles to a static resolveStateFlag(DockItem, DockState), so this wrapper needs
 * another JVM name to avoid a signature clash.
 */
@JvmName("resolveStateFlagOf")
fun resolveStateFlag(item: DockItem, state: DockState): Int = item.resolveStateFlag(state)

@JvmName("computeStateOf")
fun computeState(item: DockItem): DockState = item.computeState()

@JvmName("isFunctionVisibleOf")
fun isFunctionVisible(item: DockItem): Boolean = item.isFunctionVisible()

@JvmName("isFunctionEnabledOf")
fun isFunctionEnabled(item: DockItem): Boolean = item.isFunctionEnabled()

@JvmName("refreshStateOf")
fun refreshState(item: DockItem) = item.refreshState()

@JvmName("getIconResIdOf")
fun getIconResId(item: DockItem, context: Context, state: Int): Int = item.getIconResId(context, state)

/**
 * No JvmName is needed because the extension compiles to getCheckedName(DockItem, Context), which
 * has the parameters in a different order.
 */
fun getCheckedName(context: Context, item: DockItem): String = item.getCheckedName(context)

fun DockItem.computeState(): DockState {
    val func = function
    // An item with no function counts as CLOSED.
    val state = func?.getState() ?: DockState.CLOSED
    Log.d("Dock_DockItem", toString() + " state = " + state)
    return state
}

fun DockItem.isFunctionVisible(): Boolean {
    val func = function
    // With no function the item is reported as not visible, and likewise as not enabled below.
    return func?.isSupport() ?: false
}

fun DockItem.isFunctionEnabled(): Boolean {
    val func = function
    return func?.isAvailable() ?: false
}

fun DockItem.refreshState() {
    // Each of the three calls reads function anew.
    state = computeState()
    available = isFunctionEnabled()
    visible = isFunctionVisible()
}

fun DockItem.getIconResId(context: Context, state: Int): Int {
    var finalName = iconName
    // Only levels 1 and 2 swap names, and only if that name is set, so levels 0 and 5 always use
    // iconName.
    when (state) {
        1 -> {
            if (activeIconName != null) finalName = activeIconName!!
        }
        2 -> {
            if (overrideIconName != null) finalName = overrideIconName!!
        }
    }
    return context.getResourceId(finalName, "drawable")
}

/**
 * Reads the stored state field, so the text reflects the last refreshState and not a fresh
 * computeState.
 */
fun DockItem.getCheckedName(context: Context): String = when (state.ordinal) {
    // 这几个状态优先使用带 _on 后缀的文案
    3, 4, 5 -> {
        // An item named FOO looks up string foo_on first, then foo.
        val i = try {
            val name = this.name.lowercase()
            context.getResourceId("${name}_on", "string").run(context.resources::getString)
        } catch (e: Resources.NotFoundException) {
            val name = this.name.lowercase()
            Log.w("DockItemExt", "getCheckedName failed , not found resource for string id $name")
            ""
        }
        // An empty result from a missing _on string falls back to the default name, which is
        // itself "" when that string is missing too.
        i.ifEmpty { getDefaultName(context) }
    }
    else -> getDefaultName(context)
}

private fun DockItem.getDefaultName(context: Context): String = try {
    val name = this.name.lowercase()
    context.getResourceId(name, "string").run(context.resources::getString)
} catch (e: Resources.NotFoundException) {
    val name = this.name.lowercase()
    Log.w("DockItemExt", "getDefaultName failed, not found resource for string id $name")
    ""
}
