/*
 * Defines integer result codes: 200 for success, 402 and 403 for unsupported or illegal input, 502
 * and 503 for errors.
 */
package com.zallezo.sdk.base.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ResultConstant {

    int OK = 200;
    int NOT_SUPPORTED = 402;
    int ILLEGAL_ARGUMENT = 403;
    int SUPPORT_SERVER_ERROR = 502;
    int UNKNOWN_ERROR = 503;

}
