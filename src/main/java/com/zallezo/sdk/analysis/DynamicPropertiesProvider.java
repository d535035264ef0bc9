/*
 * Supplies dynamic super properties to the analytics SDK. When the proxy reports user info ready,
 * it adds GID with the user's uid, or an empty string if no info is set; otherwise the object
 * stays empty.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.zallezo.sdk.analysis.bean.BaseUserInfo;
import com.zallezo.sdk.analysis.impl.AnalysisProxy;

import org.json.JSONObject;

public final class DynamicPropertiesProvider implements SensorsDataDynamicSuperProperties {

    public final AnalysisProxy proxy;

    public DynamicPropertiesProvider(AnalysisProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        JSONObject props = new JSONObject();
        try {
            if (proxy.userInfoReady) {
                final BaseUserInfo info = proxy.userInfo;
                props.putOpt("GID", info == null ? "" : info.getUid());
            }
        } finally {
            // Returning from finally discards any exception from putOpt, so the caller gets the
            // object either way.
            return props;
        }
    }
}
