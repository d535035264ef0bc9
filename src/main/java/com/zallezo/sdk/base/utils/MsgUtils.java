/*
 * Builds failure results that all carry Constant.CODE_CALL_EXCEPTION. The message comes either
 * from the caller alone or from an exception's formatted text, optionally led by a caller message.
 */
package com.zallezo.sdk.base.utils;

import android.car.StringConcat;
import android.text.TextUtils;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.MessageFormatter;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

@KeepSDK
public class MsgUtils {

    private static final String TAG = "MsgUtils";

    private MsgUtils() {
    }

    public static ZallezoPlatformRetMessage createFailCallMsg(String msg) {
        return new ZallezoPlatformRetMessage(Constant.CODE_CALL_EXCEPTION, msg);
    }

    public static ZallezoPlatformRetMessage getErrorMessage(Exception ex, String errorMsg) {
        String exceptionMsg = MessageFormatter.format(ex);
        // A null or empty errorMsg yields just the exception text; otherwise the two are joined by
        // a single space.
        String msg = TextUtils.isEmpty(errorMsg) ? exceptionMsg : StringConcat.concat3(errorMsg, " ", exceptionMsg);
        return new ZallezoPlatformRetMessage(Constant.CODE_CALL_EXCEPTION, msg);
    }
}
