/*
 * Names the front, rear and whole-vehicle zones for windscreen service, using the same numbers as
 * Light.Zone Front, Rear and All, with a lint annotation limited to those three.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class Maintain {
    @KeepSDK
    public static class Zone {
        public static final int Front = 0x19155;
        public static final int Rear = 0x19156;
        public static final int All    = 0x19100;

        @IntDef({Front, Rear, All})
        @Retention(RetentionPolicy.SOURCE)
        public @interface WindscreenServiceZones {
        }

    }
}
