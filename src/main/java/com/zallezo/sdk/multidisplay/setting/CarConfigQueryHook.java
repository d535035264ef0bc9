/*
 * Single-method hook that maps one int config key to an int result.
 */
package com.zallezo.sdk.multidisplay.setting;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface CarConfigQueryHook {
    int queryCarConfig(int config);
}
