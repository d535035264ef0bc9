package com.jallaza.pma.settings.remote.biz.service.interf.activity

import com.jallaza.pma.settings.remote.annotion.AidlClassId

/**
 * activity窗口相关业务
 *
 */
@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.activity.ActivityRemoteManager"])
interface IActivityRemoteServiceManager {
    /**
     * 显示Mirror/HUD弹窗
     *
     * @param businessType 业务类型
     */
    fun showMirrorHudDialog(businessType: Int): Unit

    /**
     * @param businessType 业务类型
     */
    fun showSentinelDialog(businessType: Int): Unit

    /**
     * 显示快捷设置弹窗
     */
    fun showQuickSettingsDialog(dialogType: Int = 2, businessType: Int, mirrorType: Int = 0, hudType: Int = 0): Unit

    /**
     * 显示连接弹窗
     *
     * @param dialogType DialogType
     */
    @Deprecated("已迁移到ConnectService中，此处暂做保留，客户端<=3.0.3之前版本用到。")
    fun showConnectDialog(dialogType: Int, btContentType: Int = -1): Unit

    /**
     * 关闭连接弹窗
     *
     * @param dialogType DialogType
     */
    @Deprecated("已迁移到ConnectService中，此处暂做保留，客户端<=3.0.3之前版本用到。")
    fun dismissConnectDialog(dialogType: Int): Unit
}
