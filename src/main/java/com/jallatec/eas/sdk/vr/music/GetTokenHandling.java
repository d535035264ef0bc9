/*
 * Package-private abstract base with one callback that receives an IMediaCenterClientToken;
 * GetTokenListener is its public subclass.
 */
package com.jallatec.eas.sdk.vr.music;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;

@KeepSDK
abstract class GetTokenHandling {
    public GetTokenHandling() {
    }

    public abstract void getToken(IMediaCenterClientToken token);
}
