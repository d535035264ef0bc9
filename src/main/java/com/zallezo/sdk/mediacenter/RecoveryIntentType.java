/*
 * Int codes for how recovery is delivered: 0 for a service intent and 1 for a broadcast.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class RecoveryIntentType {
    public static final int INTENT_TYPE_SERVICE = 0;
    public static final int INTENT_TYPE_BROADCAST = 1;

    /**
     * Source retention only, so the marker is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentTypeUsage{

    }


}
