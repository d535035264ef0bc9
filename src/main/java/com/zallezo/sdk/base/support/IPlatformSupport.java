/*
 * Declares the contract for sending a ZallezoPlatformMessage to a platform and getting a
 * ZallezoPlatformRetMessage back. Calls can be synchronous, or asynchronous through either an
 * IZallezoPlatformCallback or an app IBinder. The lifecycle methods init and release may throw
 * IllegalStateException.
 */
package com.zallezo.sdk.base.support;

import android.content.Context;
import android.os.IBinder;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

@KeepSDK
public interface IPlatformSupport {

    /**
     * 同步接口
     */
    ZallezoPlatformRetMessage call(ZallezoPlatformMessage message);

    /**
     * 异步接口
     */
    ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback);

    /**
     * 异步接口
     */
    ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder appBinder);

    /**
     * Takes the Android Context, a package name and an ApiReadyCallback; when that callback is
     * invoked is left to the implementation.
     */
    void init(Context ctx, String packageName, ApiReadyCallback callback) throws IllegalStateException;

    void release() throws IllegalStateException ;
}
