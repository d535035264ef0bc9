/*
 * Abstract base for the vr API, whose static get() always returns the VrProxy singleton.
 */
package com.zallezo.sdk.vr.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.ability.IVrAPI;

@KeepSDK
public abstract class VrAPI extends ZallezoAPIBase implements IVrAPI {

    public static VrAPI get() {
        return VrProxy.get();
    }

}
