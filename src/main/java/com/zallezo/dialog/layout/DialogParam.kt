package com.zallezo.dialog.layout

import android.graphics.Color
import android.graphics.Rect
import android.view.WindowManager
import com.zallezo.dialog.animator.BasePopupAnimator
import com.zallezo.dialog.enums.PopupAnimation
import com.zallezo.dialog.enums.PopupPosition

/**
 * dialog配置项
 */
data class DialogParam(
    val width: Int = WindowManager.LayoutParams.MATCH_PARENT,
    val height: Int = WindowManager.LayoutParams.MATCH_PARENT,

    val animationDuration: Int = 400,
    val hasBlurBg: Boolean = false,
    val hasShadowBg: Boolean = true,

    val isDismissOnBackPressed: Boolean = true,
    val isDismissOnTouchOutside: Boolean = true,
    val isDestroyOnDismiss: Boolean = true,
    val isTouchThrough: Boolean = false,

    val windowType: Int = -1,
    val fullScreen: Boolean = false,
    val dismissNoAnimator: Boolean = false,
    val shadowBgColor: Int = Color.parseColor("#7F000000"),
    val popupAnimation: PopupAnimation? = null,
    val customAnimator: BasePopupAnimator? = null,
    val popupPosition: PopupPosition? = null,

    val offsetX: Int = -1,
    val offsetY: Int = -1,
    val notDismissWhenTouchInArea: List<Rect>? = null,
)
