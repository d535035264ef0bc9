/*
 * A single-method interface, so it can be a lambda. Events arrive as the base model and need a
 * cast to be read in detail.
 */
package com.zallezo.sdk.navi.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * Told the navi events it subscribed to; the event's name is the model's method code.
 */
@KeepSDK
public interface INaviEventListener {
    void onNaviEvent(NaviBaseModel event);
}
