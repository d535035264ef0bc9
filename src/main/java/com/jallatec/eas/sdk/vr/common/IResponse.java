/*
 * Three outcome callbacks: success, failure carrying a message, or no handler available.
 */
package com.jallatec.eas.sdk.vr.common;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IResponse {
    void success();

    void failure(String message);

    void noHandler();
}
