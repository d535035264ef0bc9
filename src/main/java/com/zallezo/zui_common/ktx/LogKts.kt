package com.zallezo.zui_common.ktx

import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 打印View相关的调试信息，供调试使用
 * @param message 要打印的调试信息
 */
fun View.logViewDebug(message: String) {
    // 使用Log.d打印调试信息
    android.util.Log.d(
        this::class.simpleName,
        "ZUI_8295  VERSION:Hmi3.5-2024.12.04.03  " + getResourceEntryName(id) + "  " + message
    )
}

/**
 * 用于在ViewBinding绑定时打印Log的扩展函数。
 *
 * @param message 要打印的Log信息。
 */
fun ViewBinding.logBindingDebug(message: String) {
    // 这里以DEBUG级别打印Log，可以根据需要修改为其他级别
    android.util.Log.d(
        this::class.simpleName,
        "ZUI_8295  VERSION:Hmi3.5-2024.12.04.03  $message"
    )
}

/**
 * 打印View相关的信息日志，供调试使用。
 *
 * @param message 要打印的调试信息
 */
fun View.logViewInfo(message: String) {
    // 使用Log.i打印调试信息
    Log.i(
        this::class.simpleName,
        "ZUI_8295 VERSION:Hmi3.5-2024.12.04.03 " + getResourceEntryName(id)
                + "  " + message
    )
}
