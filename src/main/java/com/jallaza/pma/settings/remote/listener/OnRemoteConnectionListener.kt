package com.jallaza.pma.settings.remote.listener

/**
 * 远程服务连接状态监听
 */
interface OnRemoteConnectionListener {
  /**
   * 连接中
   */
  fun onConnecting(packageName: String)

  /**
   * 已连接
   */
  fun onConnected(packageName: String)

  /**
   * 已断开
   */
  fun onDisconnected(packageName: String)
}
