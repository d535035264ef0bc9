/*
 * Display table shared by the DC1E-A2, DC1E-A2-BASE, DC1E-FR and DC1E-FR-BASE types. It holds the
 * three default primary entries plus code 32 on local:5, with no secondary entries.
 */
package com.zallezo.sdk.multidisplay.displayidform;

public class DC1EA2DisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "DC1EA2DisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
        this.primaryScreenIds.put(2048, "local:129");
        this.primaryScreenIds.put(512, "local:3");
        this.primaryScreenIds.put(256, "local:4");
        this.primaryScreenIds.put(32, "local:5");
    }
}
