package com.jallaza.pma.settings.remote.biz.client.builder.interf.activity

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

/**
 * showQuickSettingsDialog defaults dialogType to 2 and both mirrorType and hudType to 0.
 * businessType has no default and follows dialogType, so pass it by name when omitting dialogType.
 * btContentType defaults to -1.
 */
interface IActivityRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    /** 哨兵模式弹窗
     * @param businessType 触发场景;
     */
    fun showSentinelDialog(
      businessType: Int
    ): CarSettingsRemote.Builder<R>

    /** 快捷设置弹窗
     * @param mirrorType 镜子类型;
     * @param hudType HUD类型;
     */
    fun showQuickSettingsDialog(
      dialogType: Int = 2,
      businessType: Int,
      mirrorType: Int =
        0,
      hudType: Int =
        0
    ): CarSettingsRemote.Builder<R>

    /**
     * 蓝牙连接弹窗
     *
     * @param dialogType 弹窗样式
     * @param btContentType 蓝牙内容类型，默认 -1
     */
    fun showConnectDialog(
      dialogType: Int,
      btContentType: Int = -1
    ): CarSettingsRemote.Builder<R>


    /**
     * 关闭连接弹窗
     *
     * @param dialogType 弹窗样式
     */
    fun dismissConnectDialog(
      dialogType: Int
    ): CarSettingsRemote.Builder<R>

    /** 镜子 & HUD 弹窗
     * @param businessType 镜子Hud
     */
    fun showMirrorHudDialog(
      businessType: Int
    ): CarSettingsRemote.Builder<R>
}
