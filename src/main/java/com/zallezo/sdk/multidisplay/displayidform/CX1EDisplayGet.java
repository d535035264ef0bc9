/*
 * Display table for the CX1E vehicle type. It has five primary screen-type codes, each tied to a
 * distinct display unique id, and no secondary entries, so a non-zero dhuType finds nothing.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class CX1EDisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "CX1EDisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:3");
        this.primaryScreenIds.put(256, "local:4");
        this.primaryScreenIds.put(128, "local:5");
        this.primaryScreenIds.put(2, "local:6");
    }
}
