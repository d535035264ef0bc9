/*
 * Public entry point of the multi-display SDK: get() returns the process-wide MultidisplayImpl
 * singleton, the one concrete subclass shown.
 */
package com.zallezo.sdk.multidisplay.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.ability.IMultidisplayAPI;

/** sdk multidisplay API base */
@KeepSDK
public abstract class MultidisplayAPI extends ZallezoAPIBase implements IMultidisplayAPI {
    @KeepName
    public static MultidisplayAPI get() {
        return MultidisplayImpl.getInstance();
    }
}
