/*
 * A single-method interface, so a lambda can implement it; it hands back the property names and
 * their values as one JSONObject.
 */
package com.zallezo.sdk.analysis.funs.property.interfaces;

import com.zallezo.sdk.base.annotation.KeepSDK;

import org.json.JSONObject;

/**
 * Supplies super properties that are read anew for every event.
 */
@KeepSDK
public interface DynamicCallBack {
    JSONObject getDynamicSuperProperties();
}
