/*
 * Holds every option of the full dialog in a mutable data class, with UNSET marking Int options
 * not given, and turns the size options into window dimensions. An explicit width or height always
 * wins. Otherwise full screen fills both directions, the wide and stacked types get the large and
 * medium width dimensions, and every other type gets the small width with a wrapped height.
 */
package com.zallezo.component.dialog.common

import android.content.Context
import android.view.ViewGroup
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimenPixelSize

/** The value an Int option holds while it is not set. */
internal const val UNSET = Int.MIN_VALUE

/** True once an Int option has been given a value. */
internal val Int.isSet: Boolean
    get() = this != UNSET

/**
 * Options of the full dialog: its size, placement, animation and window.
 *
 * [layoutType] is the layout type the builder picks: 1000 full screen, 1001 wide, 1003 stacked buttons;
 * anything else is the normal size.
 */
data class DialogParam(
    /** Shows the check box row. */
    var showCheckBox: Boolean = false,
    /** Uses the blur theme. */
    var blurTheme: Boolean = false,
    var layoutType: Int = 0,
    var style: Int = 0,
    var blurEnabled: Boolean = false,
    var shadowEnabled: Boolean = true,
    var notifyAnimationProgress: Boolean = false,
    var hideSystemBars: Boolean = false,
    /** Moves the dialog up while the keyboard shows; a fixed keyboard height, if not 0, is used. */
    var isMove: Boolean = false,
    var fixedKeyboardHeight: Int = 0,
    /** 101 scale, 102 drop down, 103 drop up. */
    var animationType: Int = 101,
    var translationOffset: Int = 0,
    var translationX: Int = UNSET,
    var translationY: Int = UNSET,
    var marginLeft: Int = UNSET,
    var marginTop: Int = UNSET,
    var windowType: Int = UNSET,
    var width: Int = UNSET,
    var height: Int = UNSET,
    /** A touch outside the content dismisses the dialog, as a platform dialog's does by default. */
    var canceledOnTouchOutside: Boolean = true,
) {
    /**
     * With width UNSET and layoutType 1001 this gives the large dimension; a width of 500 gives
     * 500 whatever the type, and an explicit MATCH_PARENT also counts as set and is returned as it
     * is.
     */
    fun resolveWidth(context: Context): Int = when {
        width.isSet -> width
        layoutType == 1000 -> ViewGroup.LayoutParams.MATCH_PARENT
        layoutType == 1001 -> context.getDimenPixelSize(R.dimen.zallezo_dialog_size_width_large)
        layoutType == 1003 -> context.getDimenPixelSize(R.dimen.zallezo_dialog_size_width_medium)
        else -> context.getDimenPixelSize(R.dimen.zallezo_dialog_size_width_small)
    }

    /**
     * Only full screen fills the height; every other type wraps, unless a height is set.
     */
    fun resolveHeight(context: Context): Int = when {
        height.isSet -> height
        layoutType == 1000 -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
