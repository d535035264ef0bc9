/*
 * Holds a single int code, TYPE_DOLBY equal to 1, for sound quality types.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class SoundQualityType {
    public static final int TYPE_DOLBY = 1;
}
