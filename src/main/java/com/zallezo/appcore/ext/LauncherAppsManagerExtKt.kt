/*
 * Creates and configures a callback and registers it. If the manager is already initialized, the
 * callback fires once with type 2 and null.
 */
@file:JvmName("LauncherAppsManagerExtKt")

package com.zallezo.appcore.ext

import com.zallezo.appcore.LauncherAppsManager

/** 设置监听回调*/
fun LauncherAppsManager.addAppsChangedCallback(block: AppsChangedCallback.() -> Unit): AppsChangedCallback {
    val callback = AppsChangedCallback()
    block(callback)
    callbacks.add(callback)
    if (isInit) callback.onAppChanged(2, null)
    return callback
}
