/*
 * The abstract public entry point. get() returns the instance from NaviProxy.getInstance, so
 * callers code against this type.
 */
package com.zallezo.sdk.navi.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.navi.ability.INaviAPI;

/**
 * 提供给各对接应用的导航SDK接口
 */
@KeepSDK
public abstract class NaviAPI extends ZallezoAPIBase implements INaviAPI {

    public static NaviAPI get() {
        return NaviProxy.getInstance();
    }
}
