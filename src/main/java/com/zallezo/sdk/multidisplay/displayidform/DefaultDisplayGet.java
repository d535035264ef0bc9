/*
 * Fallback table for vehicle types not listed in DisplayForm: codes 2048, 512 and 256 on
 * local:129, local:3 and local:4, and an empty secondary map.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class DefaultDisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "DefaultDisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:3");
        this.primaryScreenIds.put(256, "local:4");
    }
}
