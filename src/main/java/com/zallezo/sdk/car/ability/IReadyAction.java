/*
 * Callback receiving a boolean flag for whether cloud configuration is ready.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IReadyAction {
    void cloudConfigReady(boolean isReady);
}
