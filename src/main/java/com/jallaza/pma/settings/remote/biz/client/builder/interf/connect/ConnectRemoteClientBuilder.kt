/*
 * Fills one RemoteClientRequest with a function id and ordered arguments for connect-dialog and
 * TCAM reset calls. Each method then returns the CarSettingsRemote.Builder passed to the
 * constructor, so the caller keeps chaining on that outer builder. Every method writes into the
 * same remoteRequest instance, setting functionId and appending to params in argument order.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.connect

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class ConnectRemoteClientBuilder<R> constructor(private val builder: CarSettingsRemote.Builder<R>) :
    IConnectRemoteClientBuilder<R> {
    /**
     * The setter is private, so outside code can read this request but cannot swap it; each call
     * below overwrites functionId and appends to params.
     */
    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun dismissConnectDialog(dialogType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 36866
            params.add(dialogType)
        }
        return builder
    }

    override fun showConnectDialog(
        dialogType: Int, btContentType: Int
    ): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 36864
            params.add(dialogType)
            params.add(btContentType)
        }
        return builder
    }

    /**
     * This overload uses its own id, 36869 here versus 36866 for the one-argument dismiss, and
     * puts displayId after dialogType.
     */
    override fun dismissConnectDialog(
        dialogType: Int, displayId: Int
    ): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 36869
            params.add(dialogType)
            params.add(displayId)
        }
        return builder
    }

    override fun showConnectDialog(
        dialogType: Int, btContentType: Int, displayId: Int
    ): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 36868
            params.add(dialogType)
            params.add(btContentType)
            params.add(displayId)
        }
        return builder
    }

    override fun resetTCAM(): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 36867
        }
        return builder
    }
}
