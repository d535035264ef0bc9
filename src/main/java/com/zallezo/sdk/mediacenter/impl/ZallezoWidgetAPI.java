/*
 * Abstract entry point for widget operations; get() returns what ZallezoWidgetProxy.getInstance()
 * yields, typed as IZallezoWidgetAPI.
 */
package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.ability.IZallezoWidgetAPI;

@KeepSDK
public abstract class ZallezoWidgetAPI implements IZallezoWidgetAPI {
    /**
     * Always returns the shared ZallezoWidgetProxy instance.
     */
    public static ZallezoWidgetAPI get() {
        return ZallezoWidgetProxy.getInstance();
    }
}
