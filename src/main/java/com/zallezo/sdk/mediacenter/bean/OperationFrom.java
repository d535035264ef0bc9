/*
 * Integer codes for where a media operation came from: -1 for an unknown source and 0 to 3 for the
 * known ones.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class OperationFrom {
    public static final int FROM_UNKNOWN = -1;
    public static final int FROM_STEERING_WHEEL_CONTROL = 0;
    public static final int FROM_WIDGET = 1;
    public static final int FROM_VOICE = 2;
    public static final int FROM_APP_INNER = 3;

}
