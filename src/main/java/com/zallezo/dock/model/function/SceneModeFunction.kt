package com.zallezo.dock.model.function

import com.zallezo.dock.model.function.base.BaseFunction

/**
 * 情景模式
 */
class SceneModeFunction protected constructor() : BaseFunction(listOf())
