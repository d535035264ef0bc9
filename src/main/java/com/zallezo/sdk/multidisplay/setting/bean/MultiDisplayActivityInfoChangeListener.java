/*
 * Base class that apps extend to receive the full list of activity infos. The platform calls
 * onCall on innerCallback, and the payload bytes are decoded to a string and parsed by Gson into a
 * list. The list reaches the abstract method only when the payload text differs from the previous
 * one. Any exception is logged and swallowed.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.util.List;

@KeepSDK
public abstract class MultiDisplayActivityInfoChangeListener {
    String TAG = "MultiDisplayActivityInfoChangeListener";

    public abstract void onMultiDisplayActivityInfoChange(List<MultiDisplayActivityInfo> activityConfigList);

    /**
     * Raw text of the last payload that was accepted. It starts as null, so the first payload
     * always passes. The comparison is on text, so an equal list serialized differently still
     * counts as a change.
     */
    String lastData;

    public MultiDisplayActivityInfoChangeListener() {
    }

    public IZallezoPlatformCallback innerCallback = new IZallezoPlatformCallback.Stub() {
        @Override
        public void onCall(ZallezoPlatformCallbackMessage message) throws RemoteException {
            try {
                String data = MsgSerializationUtil.byteArray2str(message.mMethodParam);
                Gson gson = new Gson();
                // Parsing runs before the duplicate check, so even a repeated payload is parsed.
                List<MultiDisplayActivityInfo> activityInfoList = gson.fromJson(data, new ActivityInfoListTypeToken().getType());
                if (data.equals(lastData)) {
                    MDLogUtil.logDebug(TAG, "onMultiDisplayActivityInfoChange but not change");
                    return;
                }
                // Recorded before the subclass is called, so if the subclass throws, the same
                // payload arriving again is treated as unchanged and not delivered.
                lastData = data;
                MDLogUtil.logDebug(TAG, "onMultiDisplayActivityInfoChange size:" + activityInfoList.size());
                for (int i = 0; i < activityInfoList.size(); i++) {
                    MDLogUtil.logDebug(TAG, "onMultiDisplayActivityInfoChange:" + i + ":" + activityInfoList.get(i));
                }
                onMultiDisplayActivityInfoChange(activityInfoList);
            } catch (Exception e) {
                MDLogUtil.logError(TAG, "onCall:Exception:" + e);
                e.printStackTrace();
            }
        }
    };
}
