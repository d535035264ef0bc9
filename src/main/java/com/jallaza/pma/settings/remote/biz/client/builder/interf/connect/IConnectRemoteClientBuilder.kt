/*
 * Declares the connect calls that ConnectRemoteClientBuilder turns into requests, each returning
 * the outer builder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.connect

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface IConnectRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun dismissConnectDialog(dialogType: Int): CarSettingsRemote.Builder<R>

    fun showConnectDialog(
        dialogType: Int,
        btContentType: Int = -1
    ): CarSettingsRemote.Builder<R>

    fun dismissConnectDialog(
        dialogType: Int,
        displayId: Int
    ): CarSettingsRemote.Builder<R>

    /**
     * Overrides inherit these -1 defaults. showConnectDialog(1) and showConnectDialog(1, 2) both
     * resolve to the two-parameter overload, because it leaves fewer defaults unfilled, so
     * reaching this one needs a displayId argument.
     */
    fun showConnectDialog(
        dialogType: Int,
        btContentType: Int = -1,
        displayId: Int = -1
    ): CarSettingsRemote.Builder<R>

    fun resetTCAM(): CarSettingsRemote.Builder<R>
}
