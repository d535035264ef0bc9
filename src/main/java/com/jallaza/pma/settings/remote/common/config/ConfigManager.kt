/*
 * Runs the startup sequence for remote settings. It registers the client, applies the configured
 * front/back position to every domain, then connects the services listed in the config.
 * connectServers passes DomainManager's domain objects, so they are set up by setupDomain first.
 */
package com.jallaza.pma.settings.remote.common.config

import android.content.Context
import com.jallaza.pma.settings.remote.biz.client.connect.CarSettingsClientConnectionManager
import com.jallaza.pma.settings.remote.biz.client.remote.CarSettingsRemoteClientRegister
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager

/**
 * 配置管理
 * 进行服务域的初始化，域划分，服务连接等操作.
 *
 */
class ConfigManager private constructor() {

    companion object {
        fun getInstance(): ConfigManager {
            return InstanceHolder.getInstance()
        }
    }

    /* 注册客户端，初始化域并连接服务 */
    fun initialize(context: Context, config: RemoteConfig) {
        CarSettingsRemoteClientRegister.register()
        // 设置域
        setupDomain(config)
        // 连接远程或本地服务
        connectServers(context, config)
    }

    /**
     *  1、前/后车机 划分域
     *  2、进行生效
     */
    fun setupDomain(config: RemoteConfig) {
        DomainManager.initDomains(config.domainPosition)
    }


    // 连接配置中默认连接的各个服务
    fun connectServers(context: Context, config: RemoteConfig) {
        // 设置连接超时
        ServiceConnectionManager.getInstance().setTimeoutMillis(config.connectTimeout)
        // 连接服务
        config.defaultConnect.forEach {
            // Ids matching none of the three ServerId values are skipped. A repeated id makes a
            // repeated connect call for that domain.
            when (it) {
                ServerId.CUBE_SPACE -> CarSettingsClientConnectionManager.instance.connectService(context, DomainManager.cubeSpaceDomain)
                ServerId.SCENE_MODE -> CarSettingsClientConnectionManager.instance.connectService(context, DomainManager.sceneModeDomain)
                ServerId.CAR_SETTINGS -> CarSettingsClientConnectionManager.instance.connectService(context, DomainManager.carSettingsDomain)
            }
        }
    }


    private object InstanceHolder {
        private val instance = ConfigManager()
        fun getInstance(): ConfigManager {
            return instance
        }
    }

}
