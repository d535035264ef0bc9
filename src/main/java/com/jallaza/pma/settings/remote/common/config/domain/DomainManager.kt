/*
 * Holds three fixed domains: car settings, scene mode and cube space. It maps request paths,
 * server ids and service classes to them. Each domain pairs a service class with a package name
 * per position, and initDomains applies one position to all three. Unknown paths and ids fall back
 * to the car settings domain.
 */
package com.jallaza.pma.settings.remote.common.config.domain

import com.jallaza.pma.settings.remote.common.config.ServerId
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService

/**
 * 运行域的配置：
 *
 * 前/后车机设置不同的域，域之间的服务包名也可以根据设定，同一个域只能指向一具体服务
 */
object DomainManager {

    /**
     * 车机设置域
     */
    val carSettingsDomain: Domain = Domain(
        "", CarSettingsRemoteService.CarSettingsRemoteService0::class.java,
        mapOf(
            DomainPosition.FRONT_DUH to "com.jallaza.pma.settings",
            DomainPosition.BACK_DUH to "com.zallezo.carcontrol.multidisplay",
        )
    )

    /**
     * 场景模式域
     */
    val sceneModeDomain: Domain = Domain(
        "", CarSettingsRemoteService.CarSettingsRemoteService0::class.java, mapOf(
            DomainPosition.FRONT_DUH to "com.jallaza.pma.bs.modes",
            DomainPosition.BACK_DUH to "com.zallezo.carcontrol.multidisplay"
        )
    )

    /**
     * 记忆立方域
     */
    val cubeSpaceDomain: Domain = Domain(
        "", CarSettingsRemoteService.CarSettingsRemoteService0::class.java,
        mapOf(DomainPosition.FRONT_DUH to "com.jallaza.pma.settings.cube")
    )

    /**
     * 车机设置、场景模式、记忆立方的域
     */
    val domains: Array<Domain> = arrayOf(carSettingsDomain, sceneModeDomain, cubeSpaceDomain)

    fun getDomainByPath(path: String?): Domain {
        // For example, "scene" maps to SCENE_MODE (17) and then to sceneModeDomain. A null or
        // unrecognised path maps to CAR_SETTINGS.
        val serverId =  when (path) {
                "carsettings" -> {
                    ServerId.CAR_SETTINGS
                }
                "scene" -> {
                    ServerId.SCENE_MODE
                }
                "cube" -> {
                    ServerId.CUBE_SPACE
                }
                else -> {
                    ServerId.CAR_SETTINGS
                }
            }
        return getDomainByServerId(serverId)
    }

    /**
     * 根据服务Id获取连接的域
     */
    fun getDomainByServerId(serverId: Int): Domain {
        when (serverId) {
            ServerId.CUBE_SPACE -> return cubeSpaceDomain
            ServerId.SCENE_MODE -> return sceneModeDomain
            ServerId.CAR_SETTINGS -> return carSettingsDomain
            else -> return carSettingsDomain
        }
    }

    /**
     * 根据前/后车机位置初始化各个域的配置
     */
    fun initDomains(domainPosition: Int) {
        // Applies the same position to every domain in the array.
        domains.forEach {
            it.initConfig(domainPosition)
        }
    }

    /**
     * 根据服务类获取对应的域
     */
    fun getDomainByService(service: Class<out CarSettingsRemoteService?>): Domain? {
        // Returns the first domain in array order with an equal serviceClass. All three use
        // CarSettingsRemoteService0, so that class always yields carSettingsDomain, and any other
        // class yields null.
        domains.forEach {
            if (it.serviceClass == service) {
                return it
            }
        }
        return null
    }

    fun isCubePackage(domain: Domain): Boolean {
        // Compares package names, not domain identity.
        return domain.packageName == cubeSpaceDomain.packageName
    }
}
