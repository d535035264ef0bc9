/*
 * Names the display mode codes, each equal to the CarContants.Mode value of the same meaning; for
 * example Auto and AUTO are both 0xA11D.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class Display {
    @KeepSDK
    public static class Mode {
        public static final int Auto = 0xa11d;
        public static final int format12h = 0xa11e;
        public static final int format24h = 0xa11f;
        public static final int Off = 0xA002;
        public static final int Day = 0xA11B;
        public static final int Night = 0xA11C;

        @IntDef({Auto, format12h, format24h})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Theme {
        }
    }
}
