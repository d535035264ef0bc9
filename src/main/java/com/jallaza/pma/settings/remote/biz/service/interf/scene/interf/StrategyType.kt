/*
 * Step codes passed as switchScene's strategyType; UNKNOWN -1 lies outside the 0 to 2 range.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.interf

/**
 * 进退场景
 */
object StrategyType {
    const val EXIT = 0
    const val ENTER = 1
    const val ONE_STEP = 2
    const val UNKNOWN = -1
}
