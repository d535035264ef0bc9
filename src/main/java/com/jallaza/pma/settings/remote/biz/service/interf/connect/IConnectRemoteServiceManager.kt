/*
 * Declares calls to show and dismiss the connect dialog, plus resetTCAM; the annotation names two
 * remote class paths.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.connect

import com.jallaza.pma.settings.remote.annotion.AidlClassId

@AidlClassId(pathArray = [
    "com.jallaza.pma.settings.remote.connect.ConnectRemoteManager",
    "com.zallezo.carcontrol.multidisplay.tv.modules.system.remote.ConnectRemoteManager"])
interface IConnectRemoteServiceManager {
    /**
     * 显示连接弹窗
     *
     * @param dialogType
     */
    fun showConnectDialog(dialogType: Int, btContentType: Int = -1): Unit
    /**
     * The overloads that take displayId have empty default bodies, so they do nothing unless an
     * implementer overrides them.
     */
    fun showConnectDialog(dialogType: Int, btContentType: Int = -1, displayId: Int = -1): Unit {}
    /**
     * 关闭连接弹窗
     *
     * @param dialogType
     */
    fun dismissConnectDialog(dialogType: Int): Unit
    fun dismissConnectDialog(dialogType: Int, displayId: Int = -1): Unit {}

    fun resetTCAM(): Unit
}
