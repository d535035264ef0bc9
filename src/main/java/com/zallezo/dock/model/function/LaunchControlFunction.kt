package com.zallezo.dock.model.function

import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.LaunchControlFunctionItem

/**
 * 强劲起步
 */
class LaunchControlFunction : BaseFunction(listOf(LaunchControlFunctionItem()))
