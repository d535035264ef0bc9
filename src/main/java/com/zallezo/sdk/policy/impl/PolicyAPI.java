/*
 * Public entry type of the policy SDK; get() returns the PolicyProxy held by its Singleton.
 */
package com.zallezo.sdk.policy.impl;

import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.policy.ability.IPolicyAPI;

/**
 * 提供给各对接应用的SDK接口<br>
 *
 */
@KeepSDK
public abstract class PolicyAPI extends ZallezoAPIBase implements IPolicyAPI {

    public static PolicyAPI get() {
        return PolicyProxy.INSTANCE.get();
    }

}
