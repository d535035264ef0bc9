/*
 * Listener contract pairing launcher resume and pause notifications.
 */
package com.zallezo.mediawidget.base

interface ILauncherLifecycleCallBack {
    /** 回到launcher */
    fun onLauncherResume()

    /** 离开launcher */
    fun onLauncherPause()
}
