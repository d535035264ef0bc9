/*
 * Declares the three user preference ids, 0xD000 to 0xD002, and PreferenceId, a lint-only IntDef
 * that limits annotated int parameters to exactly those values.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class UserProfile {

    @KeepSDK
    public static class UserId {

        public static final int PreferenceId_1 = 0xD000;

        public static final int PreferenceId_2 = 0xD001;

        public static final int PreferenceId_3 = 0xD002;

        @IntDef({PreferenceId_1, PreferenceId_2, PreferenceId_3})
        @Retention(RetentionPolicy.SOURCE)
        public @interface PreferenceId {}
    }
}
