/*
 * Listener notified with an area id and an int capability value when the sound quality effect
 * capability changes.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface OnSoundQualityEffectCapabilityChangeListener {
    @KeepName
    void onSoundQualityEffectCapabilityChange(int areaId, int capability);
}
