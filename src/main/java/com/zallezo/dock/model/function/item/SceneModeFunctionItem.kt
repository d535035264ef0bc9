/*
 * Item whose stateFlag names a scene mode: checked while SceneModeManager reports that mode, and
 * switching off sets a fixed default mode.
 */
package com.zallezo.dock.model.function.item

import com.zallezo.dock.signal.SceneModeManager

class SceneModeFunctionItem(mode: String) : FlagFunctionItem(mode) {
    override fun isAvailable(): Boolean {
        return true
    }

    override fun isChecked(): Boolean {
        return SceneModeManager.getSceneMode() == stateFlag
    }

    override fun setValue(value: Int) {
        SceneModeManager.setSceneMode(if (value == 1) stateFlag
        else "IHU_SmartScene_mode_00001")
    }
}
