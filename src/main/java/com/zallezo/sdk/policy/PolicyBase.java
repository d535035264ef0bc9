/*
 * Shared base for policy implementations that decode boolean replies and register change callbacks
 * with the service. Each instance owns one DataCallbackManager, which stores local callbacks by
 * key. The same manager is handed to asyncCall as its callback target.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.policy.impl.DataCallbackManager;

public abstract class PolicyBase {
    public final DataCallbackManager callbackManager = new DataCallbackManager(this);

    /**
     * Yields true only when the reply exists, its code is exactly 200 and its data decodes to
     * true. Any exception while decoding, including one from a missing mRetMsg, yields false.
     */
    public final boolean parseBooleanResult(ZallezoPlatformRetMessage zallezoPlatformRetMessage) {
        if (zallezoPlatformRetMessage == null) {
            return false;
        }
        int i = zallezoPlatformRetMessage.mCode;
        if (i != 200) {
            PolicyLog.error("VrPolicyImpl", "resultMsg.mCode is " + i);
            return false;
        }
        try {
            return MsgSerializationUtil.byteArray2boolean(zallezoPlatformRetMessage.mRetMsg.mData);
        } catch (Exception e) {
            PolicyLog.error("VrPolicyImpl", "resultMsg.mRetMsg.mData convert2Boolean error:" + e.getMessage());
            return false;
        }
    }

    public final boolean registerCallback(String key, ValueCallback valueCallback, Object observer) {
        boolean addChangeCallback = this.callbackManager.addChangeCallback(key, valueCallback);
        PolicyLog.debug("VrPolicyImpl", key + " addChangeCallback " + observer + "-->isAlreadyRegistered " + addChangeCallback);
        // When addChangeCallback returns true, which the log labels as already registered, the
        // remote subscription is skipped and success is reported.
        if (addChangeCallback) {
            return true;
        }
        // Otherwise the key itself is sent as the method name to the vrPolicy component, with no
        // payload.
        ZallezoPlatformRetMessage asyncCall = ZallezoPlatformApiClient.getInstance().asyncCall(new ZallezoPlatformMessage("policy", "vrPolicy", key, null, null), this.callbackManager);
        PolicyLog.debug("VrPolicyImpl", key + " addChangeCallback " + observer + "-->result " + asyncCall);
        return parseBooleanResult(asyncCall);
    }
}
