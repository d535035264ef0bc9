/*
 * Display table shared by EF1E-M-R and EF1E-A1. It has the default three primary entries and one
 * secondary entry, code 2 on local:129; every other code misses when dhuType is non-zero.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class EF1EA1DisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "EF1EA1DisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:3");
        this.primaryScreenIds.put(256, "local:4");
        this.secondaryScreenIds.put(2, "local:129");
    }
}
