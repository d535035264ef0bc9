/*
 * Public GetTokenHandling subclass whose getToken has an empty body, so a subclass need not
 * override it.
 */
package com.jallatec.eas.sdk.vr.music;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;

@KeepSDK
public class GetTokenListener extends GetTokenHandling {
    @Override
    public void getToken(IMediaCenterClientToken token) {

    }
}
