/*
 * Abstract media control request exposing its MediaCtrlAction and an integer source type.
 */
package com.jallatec.eas.sdk.vr.common;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public abstract class MediaCtrlIntent {
    public abstract MediaCtrlAction getAction();

    public abstract int getSourceType();

}
