package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Describe vr Channel Data Parsing
 **/
@KeepSDK
abstract class VrChannelDataHandling {

    /**
     * Subclasses implement handleVrChannelData; sourceID tells which source sent the data.
     */
    public VrChannelDataHandling() {
    }

    /**
     * Handling Channel Data
     *
     * @param sourceID The source of the data
     * @param data     The vr data
     */
    public abstract void handleVrChannelData(int sourceID, SemanticData data);
}
