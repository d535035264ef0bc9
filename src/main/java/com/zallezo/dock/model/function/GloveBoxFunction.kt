/*
 * Opens the glove box as a one-shot action. Tapping it sends a broadcast, and the tile always
 * shows as closed. It counts as available when any of its items is available.
 */
package com.zallezo.dock.model.function

import android.content.Intent
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.GloveBoxFunctionItem

/**
 * 手套箱
 */
class GloveBoxFunction : BaseFunction(listOf(GloveBoxFunctionItem())) {

    private val packageName = "com.jallaza.pma.settings"
    private val openAction = "jallatec.intent.action.JALLATEC_GLOVE_BOX_OPEN_ACTION"

    override fun isAvailable(): Boolean {
        return items.any { it.isAvailable() }
    }

    override fun getState(): DockState {
        // 手套箱功能无开关状态，默认都是关闭状态
        return DockState.CLOSED
    }

    /**
     * Ignores the requested state: every call sends the same open broadcast, and nothing is sent
     * when the context is null.
     */
    override fun setState(state: DockState) {
        DockInitializer.getContext()?.run {
            val openIntent = Intent(openAction)
            openIntent.setPackage(packageName)
            // FLAG_RECEIVER_INCLUDE_BACKGROUND
            openIntent.addFlags(Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND)
            this.sendBroadcast(openIntent)
        }
    }

    /**
     * Always returns CLOSED, so a tap never moves the tile into an open state.
     */
    override fun getNextState(state: DockState): DockState {
        return DockState.CLOSED
    }
}
