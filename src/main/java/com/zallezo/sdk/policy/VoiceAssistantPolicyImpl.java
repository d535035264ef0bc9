/*
 * Reads and sets voice assistant state on the remote policy service. Each method sends a
 * synchronous message to the voiceAssistant component and checks the reply with
 * PolicyResultChecker before decoding its data as an int. The two getters send no payload, while
 * setWorkMode sends a serialized int. Failures are logged and mapped to a fixed fallback value for
 * each method instead of being thrown.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.policy.ability.IVoiceAssistantPolicy;

public final class VoiceAssistantPolicyImpl implements IVoiceAssistantPolicy {

    @Override // com.zallezo.sdk.policy.ability.IVoiceAssistantPolicy
    public final int getTTSPCMVolume() {
        // No arguments are needed, so the payload is null.
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "voiceAssistant", "getTTSPCMVolume", null, null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            try {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug("VoiceAssistantImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            }
        }
        // -1 is returned for a rejected reply or an undecodable volume value.
        return -1;
    }

    @Override // com.zallezo.sdk.policy.ability.IVoiceAssistantPolicy
    public final int getWakeID() {
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "voiceAssistant", "getWakeID", null, null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            try {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug("VoiceAssistantImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            }
        }
        // The fallback here is 12 rather than -1, so a failed call cannot be told apart from a
        // reply of 12.
        return 12;
    }

    @Override // com.zallezo.sdk.policy.ability.IVoiceAssistantPolicy
    public final int setWorkMode(int i) {
        // The requested mode is serialized as an int payload, and the service's int reply is
        // passed back as the result.
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "voiceAssistant", "setWorkMode", MsgSerializationUtil.int2ByteArray(i), null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            try {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug("VoiceAssistantImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            }
        }
        // -1 means no usable reply arrived or decoding failed.
        return -1;
    }
}
