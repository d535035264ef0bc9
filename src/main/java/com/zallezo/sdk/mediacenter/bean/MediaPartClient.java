/*
 * Base class that turns a method name and binder token into a typed call: for
 * mediaCenterMediaPartGetTabInfoAsync it wraps the token as an IMediaPartInfoCallBack and calls
 * the subclass's getTabInfoAsync. Other names are logged, and any exception is logged and not
 * rethrown.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.IBinder;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack;

@KeepSDK
public abstract class MediaPartClient {
    private final static String TAG = "MediaPartClient";

    public abstract void getTabInfoAsync(IMediaPartInfoCallBack callBack);

    public void onMethod(String method, IBinder token) {
        try {
            LogHelper.d(TAG, "onMethod "+method);
            switch (method) {
                case "mediaCenterMediaPartGetTabInfoAsync":
                    getTabInfoAsync(IMediaPartInfoCallBack.Stub.asInterface(token));
                    break;
                default:
                    LogHelper.e(TAG, "not support  method " + method);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "Exception " + e);
            e.printStackTrace();
        }
    }
}
