package com.zallezo.dock.model.function

import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SceneModeFunctionItem

/**
 * 情景模式
 */
class SceneModeFunction(mode: String) : BaseFunction(listOf(SceneModeFunctionItem(mode)))
