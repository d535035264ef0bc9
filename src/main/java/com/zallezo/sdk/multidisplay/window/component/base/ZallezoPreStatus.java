/*
 * Registration, show, parameter-push and visibility flags for one ZallezoPreBasic window, all
 * starting false.
 */
package com.zallezo.sdk.multidisplay.window.component.base;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class ZallezoPreStatus {
    public boolean mRegistered = false;
    public boolean mShown = false;
    public boolean mUpdateWdLp = false;
    public boolean mVisible = false;
}
