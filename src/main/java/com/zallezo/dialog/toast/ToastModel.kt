package com.zallezo.dialog.toast

/**
 * 通用Toast 配置model
 */
data class ToastModel(
    internal val message: String? = null,
    internal val iconWidth: Int = 0,
    internal val iconPaddingText: Int = 0
)
