/*
 * Display table shared by EX1E and EX1H: codes 2048, 512, 256 and 1024 on local:129 to local:132,
 * and no secondary entries, so non-zero dhuType lookups miss.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class EX1EDisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "EX1EDisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:130");
        this.primaryScreenIds.put(256, "local:131");
        this.primaryScreenIds.put(1024, "local:132");
    }
}
