/*
 * Holds the settings read by ConfigManager.initialize. Every setter returns this same instance, so
 * calls chain after with().
 */
package com.jallaza.pma.settings.remote.common.config

import com.jallaza.pma.settings.remote.common.config.domain.DomainPosition

class RemoteConfig private constructor() {
    companion object {
        @JvmStatic
        fun with(): RemoteConfig {
            return RemoteConfig()
        }
    }

    /**
     * 连接超时时间
     */
    var connectTimeout: Long = -1
        private set

    /**
     * 默认连接的服务
     */
    val defaultConnect: List<Int>
        get() = _defaultConnect
    /**
     * Only ever appended to. Each setDefaultConnect call adds to earlier entries and keeps
     * duplicates, and defaultConnect reads this same list.
     */
    private val _defaultConnect: MutableList<Int> = ArrayList()

    /**
     * 前/后车机设置
     */
    var domainPosition: Int = DomainPosition.FRONT_DUH
        private set

    // 配置超时时间
    fun setConnectTimeout(millisecond: Long): RemoteConfig {
        connectTimeout = millisecond
        return this
    }

    fun setDefaultConnect(vararg serverId: Int): RemoteConfig {
        for (config in serverId) {
            _defaultConnect.add(config)
        }
        return this
    }

    fun setDomainPosition(position: Int = DomainPosition.FRONT_DUH): RemoteConfig {
        // Any value other than FRONT_DUH or BACK_DUH is ignored and the previous position stays.
        if (DomainPosition.isContains(position)) {
            domainPosition = position
        }
        return this
    }
}
