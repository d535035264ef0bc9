/*
 * Implements VR client policy on top of PolicyBase, letting callers set the current VR client on
 * the service and subscribe to client changes. All observers share one lazily created
 * VrClientChangeDispatcher, which is registered with the base class's callback manager under the
 * registerVrClientChange key.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.policy.ability.IVrPolicy;
import com.zallezo.sdk.policy.bean.VrClient;
import com.zallezo.sdk.policy.observers.VrClientChangeObserver;

public final class VrPolicyImpl extends PolicyBase implements IVrPolicy {
    /**
     * Created on first registration; volatile so the unsynchronized null check in the
     * double-checked creation sees a fully built instance.
     */
    public volatile VrClientChangeDispatcher proxyObserver;
    public final Object lock = new Object();

    @Override // com.zallezo.sdk.policy.ability.IVrPolicy
    public final boolean registerVrClientChangeObserver(VrClientChangeObserver vrClientChangeObserver) {
        if (vrClientChangeObserver == null) {
            PolicyLog.error("VrPolicyImpl", "registerVrClientChangeObserver but observer is null");
            return false;
        }
        if (this.proxyObserver == null) {
            synchronized (this.lock) {
                if (this.proxyObserver == null) {
                    this.proxyObserver = new VrClientChangeDispatcher();
                }
            }
        }
        VrClientChangeDispatcher vrClientChangeDispatcher = this.proxyObserver;
        synchronized (vrClientChangeDispatcher) {
            synchronized (vrClientChangeDispatcher) {
                // A second registration of the same observer is not added again, so each observer
                // is notified once per change.
                if (!vrClientChangeDispatcher.observers.contains(vrClientChangeObserver)) {
                    vrClientChangeDispatcher.observers.add(vrClientChangeObserver);
                }
            }
        }
        // The dispatcher, not the individual observer, is what registerCallback stores; the
        // observer is passed only for logging.
        return registerCallback("registerVrClientChange", this.proxyObserver, vrClientChangeObserver);
    }

    @Override // com.zallezo.sdk.policy.ability.IVrPolicy
    public final boolean setCurrentVrClient(VrClient vrClient) {
        // The enum ordinal is what goes over the wire, so reordering VrClient would change the
        // values sent here and the values matched in VrClientChangeDispatcher.
        int ordinal = vrClient.ordinal();
        PolicyLog.info("VrPolicyImpl", "setCurrentVrClient " + ordinal);
        boolean parseBooleanResult = parseBooleanResult(ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("policy", "vrPolicy", "setCurrentVrClient", MsgSerializationUtil.int2ByteArray(ordinal), null)));
        PolicyLog.debug("VrPolicyImpl", "setCurrentVrClient  success? " + parseBooleanResult);
        return parseBooleanResult;
    }
}
