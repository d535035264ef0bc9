package com.zallezo.sdk.policy.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.policy.bean.VrClient;
import com.zallezo.sdk.policy.observers.VrClientChangeObserver;

/**
 * VR client policy. When the service reports ready again, PolicyProxy replays the callbacks kept
 * by VrPolicyImpl's DataCallbackManager.
 */
@KeepSDK
public interface IVrPolicy {

    /**
     * 注册车机VR策略观察者
     *
     * @param observer 观察者
     * @return 结果是否成功
     */
    boolean registerVrClientChangeObserver(VrClientChangeObserver observer);

    /**
     * 设置当前VR客户端
     *
     * @param vrClient {@link VrClient}
     * @return 设置结果是否成功
     */
    boolean setCurrentVrClient(VrClient vrClient);

}
