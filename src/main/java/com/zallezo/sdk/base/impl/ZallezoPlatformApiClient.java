/*
 * Process-wide singleton that is the client entry point to the core service. init checks its
 * arguments, records the application context, binds through ZallezoConnectCoreService and requests
 * the given alias. call, asyncCall and asyncBinderCall share one pipeline. validateMessage rejects
 * bad input, and any non-null result from buildStatusMessage is returned in place of the call.
 * scheduleRetry turns a disconnect status into a rebind on the main thread. Only then is the bound
 * IZallezoCoreService invoked, and any exception it throws becomes an error message. initContext
 * sets up the context and restart receiver once, and CoreServiceStartReceiver calls back into
 * bindCoreService.
 */
package com.zallezo.sdk.base.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.MessageFormatter;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.support.IPlatformSupport;
import com.zallezo.sdk.base.utils.CheckUtils;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.base.utils.MsgUtils;

@KeepName
public final class ZallezoPlatformApiClient implements IPlatformSupport {
    private static final String TAG = "PlatformApiClient";
    /**
     * Bound to the main looper, so a retry asked for from any calling thread runs on the main
     * thread. Message 600 rebinds with the stored application context through startCoreService.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (msg.what == 600) {
                if (applicationContext != null) {
                    startCoreService(applicationContext);
                } else {
                    LogHelper.e(TAG, "retry bindCoreService but applicationContext is null");
                }
            }
        }
    };
    private final ZallezoConnectCoreService coreService;
    /**
     * Set only by initContext, from the first non-null context, and never cleared in this class.
     * While it is null, initContext registers the restart receiver.
     */
    private Context applicationContext;
    private BroadcastReceiver restartReceiver;

    private ZallezoPlatformApiClient() {
        coreService = new ZallezoConnectCoreService();
    }

    @KeepName
    public static ZallezoPlatformApiClient getInstance() {
        // Double-checked locking. The unlocked read skips the lock once the instance exists, and
        // the second check inside the lock stops two racing threads from each creating a client.
        if (instance == null) {
            synchronized (ZallezoPlatformApiClient.class) {
                if (instance == null) {
                    instance = new ZallezoPlatformApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public void release() throws IllegalStateException {
        LogHelper.d(TAG, "release");
    }

    /**
     * Both flags false here; this is the path the retry handler uses. bindCoreService below,
     * reached from the restart broadcast, passes true for both.
     */
    public boolean startCoreService(Context context) throws IllegalStateException {
        initContext(context);
        return coreService.bindCoreService(context, false, false);
    }

    public boolean bindCoreService(Context context) throws IllegalStateException {
        initContext(context);
        return coreService.bindCoreService(context, true, true);
    }

    @Override
    public void init(Context context, String alias, ApiReadyCallback callback) throws IllegalStateException {
        CheckUtils.checkMainThread();
        if (context == null) {
            throw new IllegalStateException("context must not null");
        }
        if (TextUtils.isEmpty(alias)) {
            throw new IllegalStateException("you must return getServiceAlias not empty");
        }
        initContext(context);
        initContext(applicationContext);
        // If the bind cannot be started, the callback is told CODE_CORE_SERVICE_DISCONNECT at
        // once. initService is still called afterwards with the same callback.
        if (!coreService.bindCoreService(applicationContext, false, true)) {
            LogHelper.d(TAG, "bindCoreService fail");
            coreService.getConnectManager().notifyCallback("", Constant.CODE_CORE_SERVICE_DISCONNECT, callback);
        }
        coreService.initService(alias, callback);
    }

    /**
     * A null context is logged and ignored. The first non-null context is reduced to its
     * application context, so the receiver is not tied to an activity that was passed in.
     * Registration happens only once per client, because later calls find applicationContext
     * already set.
     */
    private void initContext(Context context) {
        if (context == null) {
            LogHelper.e(TAG, "initContext but context is null");
            return;
        }
        if (applicationContext == null) {
            this.applicationContext = context.getApplicationContext();
            IntentFilter restartFilter = new IntentFilter();
            restartFilter.addAction("com.zallezo.coreService.restart");
            restartReceiver = new CoreServiceStartReceiver();
            applicationContext.getApplicationContext().registerReceiver(restartReceiver, restartFilter);
        }
    }

    /**
     * 校验调用参数是否合法
     *
     * @return ：null代表参数合法，否则请将该对象返回给invoke
     */
    private ZallezoPlatformRetMessage validateMessage(ZallezoPlatformMessage message) {
        // Worked case: a message whose mServiceName is empty skips the null branch and gets
        // CODE_CALL_SERVICE_NULL with its formatted text. Any message with a non-empty name
        // returns null.
        int code = 0;
        if (message == null) {
            code = Constant.CODE_CALL_PARAMS_NULL;
        } else if (TextUtils.isEmpty(message.mServiceName)) {
            code = Constant.CODE_CALL_SERVICE_NULL;
        } else {
            return null;
        }
        return new ZallezoPlatformRetMessage(code, MessageFormatter.format(code, ""));
    }

    // 检测service未启动则启动
    private void scheduleRetry(ZallezoPlatformRetMessage message) {
        // Only the disconnect code triggers a rebind. Pending 600 messages are removed before one
        // is sent, so a burst of failing calls leaves a single queued retry.
        if (message != null && message.mCode == Constant.CODE_CORE_SERVICE_DISCONNECT) {
            retryHandler.removeMessages(600);
            retryHandler.sendEmptyMessage(600);
        }
    }

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) {
        ZallezoPlatformRetMessage result = validateMessage(message);
        if (result != null) {
            return result;
        }
        // scheduleRetry runs before the early return. A disconnect therefore both answers this
        // caller with the status and starts a rebind in the background.
        ZallezoPlatformRetMessage preMessage = coreService.buildStatusMessage(message.mServiceName);
        scheduleRetry(preMessage);
        if (preMessage != null) {
            return preMessage;
        }
        // Any exception from the binder call, including RemoteException, is turned into an error
        // message by MsgUtils instead of reaching the caller.
        try {
            result = coreService.getCoreService().call(message);
        } catch (Exception e) {
            result = MsgUtils.getErrorMessage(e, "call exception ");
        }
        return result;
    }

    @Override
    public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) {
        ZallezoPlatformRetMessage result = validateMessage(message);
        if (result != null) {
            return result;
        }
        // Checked after message validation, so a null message reports CODE_CALL_PARAMS_NULL even
        // when the callback is null too.
        if (callback == null) {
            return new ZallezoPlatformRetMessage(Constant.CODE_ASYNC_CALLBACK_NULL,
                    MessageFormatter.format(Constant.CODE_ASYNC_CALLBACK_NULL, ""));
        }
        ZallezoPlatformRetMessage preMessage = coreService.buildStatusMessage(message.mServiceName);
        scheduleRetry(preMessage);
        if (preMessage != null) {
            return preMessage;
        }
        try {
            result = coreService.getCoreService().asyncCall(message, callback);
        } catch (Exception e) {
            result = MsgUtils.getErrorMessage(e, "asyncCall exception ");
        }
        return result;
    }

    @Override
    public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callback) {
        ZallezoPlatformRetMessage result = validateMessage(message);
        if (result != null) {
            return result;
        }
        // Same order of checks as asyncCall. The difference is that the callback goes to the core
        // service as a raw binder rather than an IZallezoPlatformCallback.
        if (callback == null) {
            return new ZallezoPlatformRetMessage(Constant.CODE_ASYNC_CALLBACK_NULL,
                    MessageFormatter.format(Constant.CODE_ASYNC_CALLBACK_NULL, ""));
        }
        ZallezoPlatformRetMessage preMessage = coreService.buildStatusMessage(message.mServiceName);
        scheduleRetry(preMessage);
        if (preMessage != null) {
            return preMessage;
        }
        try {
            result = coreService.getCoreService().asyncBinderCall(message, callback);
        } catch (Exception e) {
            result = MsgUtils.getErrorMessage(e, "asyncBinderCall exception ");
        }
        return result;
    }

    /**
     * Requests another alias through the same initService path as init, without binding or any
     * argument checks.
     */
    public void requestService(String s, ApiReadyCallback paramApiReadyCallback) {
        coreService.initService(s, paramApiReadyCallback);
    }

    /**
     * volatile so that the unlocked read in getInstance sees a fully constructed client.
     */
    private static volatile ZallezoPlatformApiClient instance;
}
