/*
 * Implements handleVrChannelData as a no-op, so an instance that is not subclassed accepts every
 * source id and SemanticData and does nothing with them.
 */
package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Receives the voice semantic data the media center hands on. Empty default; override it to act
 * on the data.
 */
@KeepSDK
public class VrChannelDataListener extends VrChannelDataHandling {

    @Override
    public void handleVrChannelData(int sourceID, SemanticData data) {
    }
}
