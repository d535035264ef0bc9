/*
 * Checks a platform reply before it is used, logging at debug level the module and method of the
 * request whenever it rejects one.
 */
package com.zallezo.sdk.vehicle.base.utils;

import android.util.Log;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

public class CheckUtils {

    private static final String TAG = "CheckUtils";

    /**
     * Returns true only if retMsg is non-null, its mCode is 0 and, when isCheckData is set, its
     * inner message holds a non-empty data array. msg is read only to build log lines, so it must
     * be non-null whenever a check can fail.
     */
    public static boolean checkResp(ZallezoPlatformMessage msg, ZallezoPlatformRetMessage retMsg, boolean isCheckData) {

        if (retMsg == null) {
            Log.d(TAG, "module:" + msg.mMoudleName + " method:" + msg.mMethod + " return null");
            return false;
        }

        if (retMsg.mCode != 0) {
            android.car.StringConcat.logDebugAppended(StringBuilderHelper.newBuilder("module:").append(msg.mMoudleName).append(" method:").append(msg.mMethod)
                    .append(" return fail code=").append(retMsg.mCode).append(" message="), retMsg.mMsg, TAG);
            return false;
        }

        // With isCheckData false, a zero code is enough even when mRetMsg is null.
        if (isCheckData && (retMsg.mRetMsg == null || retMsg.mRetMsg.mData == null || retMsg.mRetMsg.mData.length <= 0)) {
            Log.d(TAG, "module:" + msg.mMoudleName + " method:" + msg.mMethod+" return data is null");
            return false;
        }

        return true;
    }
}
