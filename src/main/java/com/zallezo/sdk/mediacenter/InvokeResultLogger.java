/*
 * Writes one info-level line describing what a named API call returned.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;

public final class InvokeResultLogger {

    public static void logInvokeResult(String tag, ZallezoPlatformRetMessage message, String apiName) {
        // A null result is logged as such. Otherwise the line holds the code, message, data and
        // attach info, and data is printed as null when the nested return message is missing.
        if (message == null) {
            LogHelper.i(tag, new StringBuilder("-->invoke ").append(apiName).append(" but return is null").toString());
        } else {
            ServiceRetMessage retMsg = message.mRetMsg;
            LogHelper.i(tag, new StringBuilder("-->invoke ").append(apiName).append(", code = ").append(message.mCode).append(", msg = ").append(message.mMsg).append(", data = ").append(retMsg == null ? null : retMsg.mData).append(", attachInfo = ").append(message.mAttachInfo).toString());
        }

    }
}
