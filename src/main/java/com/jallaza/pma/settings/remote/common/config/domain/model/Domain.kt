/*
 * Holds the package name, service class and optional screen-to-package map for one remote target.
 * initConfig sets packageName from the map for a screen, then falls back to screen 0, then to an
 * empty string. Equality and hashing use all three fields.
 */
package com.jallaza.pma.settings.remote.common.config.domain.model

import com.jallaza.pma.settings.remote.model.Model
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService

/**
 * 领域模型
 *
 * @param packageName 对应的包名
 * @param serviceClass 对应的Service类型
 * @param positionMap 当前应用存在的屏幕[ScreenId]与对应的包名
 */
data class Domain(
    var packageName: String,
    var serviceClass: Class<out CarSettingsRemoteService> = CarSettingsRemoteService.CarSettingsRemoteService0::class.java,
    var positionMap: Map<Int, String>? = null
) : Model() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Domain) return false

    if (packageName != other.packageName) return false
    if (serviceClass != other.serviceClass) return false
    if (positionMap != other.positionMap) return false

    return true
  }

  /**
   * Combines field hashes with multiplier 31, and a null map adds 0, so it stays consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = packageName.hashCode()
    result = 31 * result + serviceClass.hashCode()
    result = 31 * result + (positionMap?.hashCode() ?: 0)
    return result
  }

  /**
   * 初始化数据
   *
   * @param position 存在的屏幕ID
   */
  fun initConfig(position: Int) {
    // 找不到对应屏幕时回退到屏幕0
    packageName = positionMap?.get(position)
        ?: (positionMap?.get(0) ?: "")
  }

  /**
   * Leaves out positionMap and prints only the simple name of the service class.
   */
  override fun toString(): String {
    return "Domain(packageName='$packageName', serviceClass=${serviceClass.simpleName})"
  }


}
