/*
 * Abstract account entry point. get returns whatever UserProxy.getInstance supplies, so callers
 * never construct an instance themselves.
 */
package com.zallezo.sdk.user.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.user.ability.IUserAPI;

/**
 * 提供给各对接应用的账号SDK接口
 */
@KeepSDK
public abstract class UserAPI extends ZallezoAPIBase implements IUserAPI {

    public static UserAPI get() {
        return UserProxy.getInstance();
    }
}
