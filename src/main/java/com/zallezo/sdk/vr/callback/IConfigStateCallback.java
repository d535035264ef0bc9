package com.zallezo.sdk.vr.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * An app's registration for VR state; ConfigObserverWrapper carries it to the service.
 */
@KeepSDK
public interface IConfigStateCallback {
}
