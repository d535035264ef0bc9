/*
 * Passes each of the four scene callbacks unchanged to RequestCallbackObserve.sendResponse on the
 * main thread. All four share one private helper, so they differ only in which interface method
 * the remote side calls.
 */
package com.jallaza.pma.settings.remote.biz.client.remote.scene

import com.jallaza.pma.settings.remote.biz.client.interf.scene.ISceneModeRemoteClientManager
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.common.ThreadManager

class SceneModeRemoteClientManager private constructor() : ISceneModeRemoteClientManager {

    object InstanceHolder {
        val sSingle = SceneModeRemoteClientManager()
    }

    companion object {
        val instance: SceneModeRemoteClientManager
            get() = InstanceHolder.sSingle
    }

    /**
     * Posting through ThreadManager means sendResponse runs later on the main thread and not
     * inside the calling thread.
     */
    private fun setRequestCallback(response: ResponseCallback) {
        ThreadManager.runOnMainThread(Runnable {
            RequestCallbackObserve.getInstance().sendResponse(response)
        })
    }

    override fun sceneModeObserverChangeCallback(response: ResponseCallback) {
        setRequestCallback(response)
    }

    override fun sceneObserverChangeCallback(response: ResponseCallback) {
        setRequestCallback(response)
    }

    override fun sceneSwitchCallback(response: ResponseCallback) {
        setRequestCallback(response)
    }

    override fun screenOffSwitchCallback(response: ResponseCallback) {
        setRequestCallback(response)
    }
}
