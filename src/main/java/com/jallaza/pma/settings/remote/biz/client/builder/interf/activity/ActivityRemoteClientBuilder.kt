/*
 * Fills a single RemoteClientRequest for dialog functions: each method sets functionId from
 * ClientFunctionId.Activity, appends its arguments to params in declaration order, and returns the
 * owning CarSettingsRemote.Builder for chaining. Params accumulate across calls on one instance,
 * while functionId keeps only the latest value.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.activity

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.ClientFunctionId
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class ActivityRemoteClientBuilder<R>(
  private val builder: CarSettingsRemote.Builder<R>,
) : IActivityRemoteClientBuilder<R> {

    /**
     * Created once per builder instance and shared by every method below.
     */
    override val remoteRequest: RemoteClientRequest<R> = RemoteClientRequest()

    override fun showSentinelDialog(businessType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = ClientFunctionId.Activity.SENTINEL_ID
        remoteRequest.params.add(businessType)
        return builder
    }

    /**
     * With the interface defaults, showQuickSettingsDialog(businessType = 1) yields params [2, 1,
     * 0, 0].
     */
    override fun showQuickSettingsDialog(dialogType: Int, businessType: Int, mirrorType: Int, hudType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = ClientFunctionId.Activity.QUICK_SETTINGS_ID
        remoteRequest.params.add(dialogType)
        remoteRequest.params.add(businessType)
        remoteRequest.params.add(mirrorType)
        remoteRequest.params.add(hudType)
        return builder
    }

    override fun showConnectDialog(dialogType: Int, btContentType: Int): CarSettingsRemote.Builder<R> {
        // Uses the Activity code 0x2002, not Connect's 0x9000; leaving btContentType at its
        // default gives params [dialogType, -1].
        remoteRequest.functionId = ClientFunctionId.Activity.SHOW_CONNECT_DIALOG_ID
        remoteRequest.params.add(dialogType)
        remoteRequest.params.add(btContentType)
        return builder
    }

    override fun dismissConnectDialog(dialogType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = ClientFunctionId.Activity.DISMISS_CONNECT_DIALOG_ID
        remoteRequest.params.add(dialogType)
        return builder
    }

    override fun showMirrorHudDialog(businessType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = ClientFunctionId.Activity.MIRROR_HUD_ID
        remoteRequest.params.add(businessType)
        return builder
    }
}
