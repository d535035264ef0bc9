/*
 * Defines three connection-state codes and maps each to an English label; any other integer gives
 * "Unknown".
 */
package com.jallaza.pma.settings.remote.common.constants

object ConnectionStatus {
  // 连接状态
  const val DISCONNECTED = 0x10 //断开
  const val CONNECTING = 0x11   //连接中
  const val CONNECTED = 0x12    //已连接

  fun getStatusText(status: Int): String {
    return when (status) {
      DISCONNECTED -> "Disconnected"
      CONNECTING -> "Connecting"
      CONNECTED -> "Connected"
      else -> "Unknown"
    }
  }
}
