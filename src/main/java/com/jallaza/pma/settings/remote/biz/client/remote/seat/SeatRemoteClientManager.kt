/*
 * Seat counterpart of the scene manager: modeSwitchCallback hands its response to
 * RequestCallbackObserve.sendResponse through a Runnable posted to the main thread.
 */
package com.jallaza.pma.settings.remote.biz.client.remote.seat

import com.jallaza.pma.settings.remote.biz.client.interf.seat.ISeatRemoteClientManager
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.common.ThreadManager

class SeatRemoteClientManager private constructor() : ISeatRemoteClientManager {

    /**
     * The nested holder creates the one instance when it is first read; with the private
     * constructor, instance is the only way to reach it.
     */
    object InstanceHolder {
        val sSingle = SeatRemoteClientManager()
    }

    companion object {
        val instance: SeatRemoteClientManager
            get() = InstanceHolder.sSingle
    }

    private fun setRequestCallback(response: ResponseCallback) {
        ThreadManager.runOnMainThread(Runnable {
            RequestCallbackObserve.getInstance().sendResponse(response)
        })
    }

    override fun modeSwitchCallback(response: ResponseCallback) {
        setRequestCallback(response)
    }
}
