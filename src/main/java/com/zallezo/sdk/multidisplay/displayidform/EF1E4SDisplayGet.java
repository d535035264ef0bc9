/*
 * Display table for EF1E-4S. It has the default three primary entries, plus a secondary map in
 * which local:3 reports code 128 and local:129 code 2. The same display therefore yields a
 * different code when dhuType is non-zero.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class EF1E4SDisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "EF1E4SDisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:3");
        this.primaryScreenIds.put(256, "local:4");
        this.secondaryScreenIds.put(128, "local:3");
        this.secondaryScreenIds.put(2, "local:129");
    }
}
