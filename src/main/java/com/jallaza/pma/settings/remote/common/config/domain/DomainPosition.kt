/*
 * Integer codes for the two unit positions, with a check for valid values.
 */
package com.jallaza.pma.settings.remote.common.config.domain

/**
 * 前后车机定义
 */
object DomainPosition {
    const val FRONT_DUH = 16
    const val BACK_DUH = 17

    fun isContains(position: Int): Boolean {
        return position == FRONT_DUH || position == BACK_DUH
    }
}
