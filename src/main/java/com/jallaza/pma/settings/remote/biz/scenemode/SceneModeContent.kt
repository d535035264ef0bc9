/*
 * Static facade that passes each call straight to SceneModeContentUtils; @JvmStatic lets Java call
 * these as static methods. The result type R is chosen by the caller and is not checked here.
 */
package com.jallaza.pma.settings.remote.biz.scenemode

import com.jallaza.pma.settings.remote.biz.scenemode.common.SceneModeContentUtils
import com.jallaza.pma.settings.remote.exception.InitParamsException

object SceneModeContent {
    @JvmStatic
    @Throws(InitParamsException::class)
    fun <R> get(contentId: Int): R {
        return SceneModeContentUtils.getContentValueById(contentId)
    }

    @JvmStatic
    @Throws(InitParamsException::class)
    fun <R> registerObserver(contentId: Int, observer: (newSetting: R?) -> Unit): Boolean {
        return SceneModeContentUtils.registerObserver(contentId, observer)
    }

    /**
     * Removes every registered observer, not only those of one caller.
     */
    @JvmStatic
    fun release() {
        SceneModeContentUtils.unregisterAllObservers()
    }

    @JvmStatic
    @Throws(InitParamsException::class)
    fun <R> unregisterObserver(observer: (newSetting: R?) -> Unit) {
        SceneModeContentUtils.unregisterObserver(observer)
    }

}
