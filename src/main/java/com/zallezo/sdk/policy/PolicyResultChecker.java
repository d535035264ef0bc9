/*
 * Checks a synchronous reply before policy implementations decode it. It returns false for a null
 * reply, a code other than ResultConstant.OK, or a missing or zero-length data array, and logs the
 * request's module and method in each case.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

public final class PolicyResultChecker {
    public static boolean checkResult(ZallezoPlatformMessage zallezoPlatformMessage, ZallezoPlatformRetMessage zallezoPlatformRetMessage) {
        byte[] bArr;
        // The request message is read for logging in each failing branch, so it must not be null.
        if (zallezoPlatformRetMessage == null) {
            PolicyLog.debug("PolicyProxyCheck", "module:" + zallezoPlatformMessage.mMoudleName + " method:" + zallezoPlatformMessage.mMethod + " return null");
            return false;
        } else if (zallezoPlatformRetMessage.mCode != ResultConstant.OK) {
            PolicyLog.debug("PolicyProxyCheck", "module:" + zallezoPlatformMessage.mMoudleName + " method:" + zallezoPlatformMessage.mMethod + " return fail code=" + zallezoPlatformRetMessage.mCode + " message=" + zallezoPlatformRetMessage.mMsg);
            return false;
        } else {
            ServiceRetMessage serviceRetMessage = zallezoPlatformRetMessage.mRetMsg;
            // A zero-length payload counts as no data, so callers that check first never hand an
            // empty array to a decoder.
            if (serviceRetMessage == null || (bArr = serviceRetMessage.mData) == null || bArr.length <= 0) {
                PolicyLog.debug("PolicyProxyCheck", "module:" + zallezoPlatformMessage.mMoudleName + " method:" + zallezoPlatformMessage.mMethod + " return data is null");
                return false;
            }
            return true;
        }
    }
}
