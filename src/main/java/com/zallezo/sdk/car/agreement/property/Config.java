/*
 * Holds a configuration code for heated front seats and small code sets for a style value and a
 * roof style.
 */
package com.zallezo.sdk.car.agreement.property;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class Config {
    private static final String TAG = "Config";
    public static final int CONFIG_HEATED_FRONT_SEATS = 0x00b4;

    @KeepSDK
    public static class Style {
        /**
         * NotSupport is -1, below Unknown at 0 and Default at 1.
         */
        public static final int NotSupport = -1;
        public static final int Unknown = 0x0000;
        public static final int Default = 0x0001;
    }

    @KeepSDK
    public static class RoofStyle {
        public static final int Grilegrille = 0x0065;
    }

}
