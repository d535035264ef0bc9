/*
 * Implements each IResponse callback with an empty body, so a subclass overrides only the
 * callbacks it needs.
 */
package com.jallatec.eas.sdk.vr.common;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class Response implements IResponse {
    @Override
    public void success() {

    }

    @Override
    public void failure(String message) {

    }

    @Override
    public void noHandler() {

    }
}
