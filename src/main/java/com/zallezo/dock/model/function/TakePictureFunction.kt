/*
 * Takes a photo through the camera service and has no lasting state. Availability and support are
 * always true.
 */
package com.zallezo.dock.model.function

import android.util.Log
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.signal.DvrManager

/**
 * 拍照
 */
class TakePictureFunction : BaseFunction(listOf()) {

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isSupport(): Boolean {
        return true
    }

    override fun getState(): DockState {
        // 拍照没有功能状态
        return DockState.CLOSED
    }

    /**
     * Nothing happens unless bindState is 2. If cameraService is null, takePhoto is skipped with
     * no log. Exceptions thrown by the call are caught and logged with their message.
     */
    override fun setState(state: DockState) {
        // 2 表示服务已连接
        if (DvrManager.bindState != 2) {
            Log.d("Dock_DvrManager", "take photo failed, service disconnect")
        } else {
            runCatching {
                DvrManager.cameraService?.takePhoto(DvrManager.cameraCallback)
            }.onFailure {
                Log.d("Dock_DvrManager", "take photo failed, ${it.message}")
            }
        }
    }

    /**
     * Returns CLOSING unlike the other one-shot actions, while getState still reports CLOSED.
     */
    override fun getNextState(state: DockState): DockState {
        return DockState.CLOSING
    }
}
