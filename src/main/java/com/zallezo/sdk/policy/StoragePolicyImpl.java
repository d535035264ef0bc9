/*
 * Looks up storage volume information from the remote policy service by an integer volume key.
 * Both methods send the key as a serialized int to the storage component, validate the reply with
 * PolicyResultChecker and decode its data as a string. Any rejected reply or serialization error
 * produces null rather than an exception.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.car.impl.module.light.ProxyLogHelper;
import com.zallezo.sdk.policy.ability.IStoragePolicy;

public final class StoragePolicyImpl implements IStoragePolicy {
    @Override // com.zallezo.sdk.policy.ability.IStoragePolicy
    public final String getVolumeFullPath(int i) {
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "storage", "getVolumeFullPath", MsgSerializationUtil.int2ByteArray(i), null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        // Null here covers a null reply, a non-OK code and empty data alike, so callers cannot
        // tell these cases apart from the return value.
        if (!PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            return null;
        }
        try {
            return MsgSerializationUtil.byteArray2str(call.mRetMsg.mData);
        } catch (ProtocolBufferException e) {
            PolicyLog.debug("StoragePolicyImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            // Decode failures are logged with the module and method name and also come back as
            // null.
            return null;
        }
    }

    @Override // com.zallezo.sdk.policy.ability.IStoragePolicy
    public final String getVolumeName(int i) {
        // Same request shape as getVolumeFullPath, differing only in the method name sent to the
        // service.
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("policy", "storage", "getVolumeName", MsgSerializationUtil.int2ByteArray(i), null);
        ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        if (!PolicyResultChecker.checkResult(zallezoPlatformMessage, call)) {
            return null;
        }
        try {
            return MsgSerializationUtil.byteArray2str(call.mRetMsg.mData);
        } catch (ProtocolBufferException e) {
            PolicyLog.debug("StoragePolicyImpl", ProxyLogHelper.printErrorAndBuild(e, "module:").append(zallezoPlatformMessage.mMoudleName).append(" method:").append(zallezoPlatformMessage.mMethod).append(" data serialization exception:").toString());
            return null;
        }
    }
}
