/*
 * Presents video recording as a tile that is always available and supported. It always reports
 * CLOSED, and tapping it changes nothing.
 */
package com.zallezo.dock.model.function

import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction

/**
 * 录像
 */
class TakeVideoFunction : BaseFunction(listOf()) {

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isSupport(): Boolean {
        return true
    }

    override fun getState(): DockState {
        // 录像功能无开关状态，默认都是关闭状态
        return DockState.CLOSED
    }

    override fun setState(state: DockState) {
    }

    override fun getNextState(state: DockState): DockState {
        return DockState.CLOSED
    }
}
