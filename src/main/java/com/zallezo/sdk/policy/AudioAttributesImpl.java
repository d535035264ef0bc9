/*
 * Asks the remote policy service for audio attribute values by usage or content type, keyed by a
 * string and optionally a display. Each method builds a ZallezoPlatformMessage for the policy
 * module's audioAttributes component and sends it synchronously through the shared
 * ZallezoPlatformApiClient. PolicyResultChecker rejects null, failed or empty replies, and an
 * accepted reply's bytes are decoded as an int. Rejected replies and decode failures give back a
 * default value instead of throwing.
 */
package com.zallezo.sdk.policy;

import android.view.Display;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.policy.ability.IAudioAttributes;
import com.zallezo.sdk.policy.bean.AudioAttrParams;

import java.io.IOException;

public final class AudioAttributesImpl implements IAudioAttributes {
    @Override // com.zallezo.sdk.policy.ability.IAudioAttributes
    public final int getAudioAttributesUsage(String str) {
        // The key string is serialized as the whole payload for the getAudioAttributesUsage
        // method.
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "audioAttributes", "getAudioAttributesUsage", MsgSerializationUtil.str2ByteArray(str), null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            try {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug("AudioAttributesImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            }
        }
        // Reached when the reply is rejected or its data cannot be decoded, so callers see 0 in
        // both cases.
        return 0;
    }

    @Override // com.zallezo.sdk.policy.ability.IAudioAttributes
    public final int getAudioAttributesUsage(String str, Display display) {
        try {
            // The string and the display's ID are packed together into an AudioAttrParams
            // protobuf. This overload therefore sends a different payload and method name than the
            // single-argument one.
            byte[] encode = ProtobufProxy.create(AudioAttrParams.class).encode(new AudioAttrParams(str, display.getDisplayId()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "audioAttributes", "getAudioAttributesUsageforDisplay", encode, null);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            PolicyLog.debug("AudioAttributesImpl", "module:audioAttributes method:getAudioAttributesContentType data serialization exception:" + e.getMessage());
        }
        // Unlike the single-argument methods, failure here yields -1, both for a rejected reply
        // and for any caught IOException.
        return -1;
    }

    @Override // com.zallezo.sdk.policy.ability.IAudioAttributes
    public final int getAudioAttributesContentType(String str) {
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "audioAttributes", "getAudioAttributesContentType", MsgSerializationUtil.str2ByteArray(str), null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            try {
                return MsgSerializationUtil.byteArray2int(call.mRetMsg.mData);
            } catch (ProtocolBufferException e) {
                PolicyLog.debug("AudioAttributesImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            }
        }
        // Same fallback as getAudioAttributesUsage: 0 for a rejected reply or an undecodable
        // value.
        return 0;
    }
}
