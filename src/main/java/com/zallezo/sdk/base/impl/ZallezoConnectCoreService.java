/*
 * Binds to a fixed remote core service component, keeps its binder proxy and connection state, and
 * drives per-service initialisation through ServiceConnectManager. Each binder call is posted to a
 * private invoke thread so the main thread is not blocked: registering the remote callback after
 * connecting, and init for services that are ready. initService registers a callback and inits at
 * once when the manager allows; otherwise init happens when the core's availability report reaches
 * the main handler as message 800. A disconnect or failed bind clears the proxy and resets the
 * manager, and buildStatusMessage turns the current state into an error message for callers.
 */
package com.zallezo.sdk.base.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.MessageFormatter;
import com.zallezo.sdk.base.StringBuilderHelper;
import com.zallezo.sdk.base.constant.Constant;
import com.zallezo.sdk.base.internal.IZallezoCoreService;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.CheckUtils;
import com.zallezo.sdk.base.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

final class ZallezoConnectCoreService {

    /**
     * Null until onServiceConnected and again after a disconnect or failed bind; read from both
     * the main and invoke threads.
     */
    private volatile IZallezoCoreService coreService;
    /**
     * Starts at 316, moves to 301 while binding, 302 on connect and 303 on disconnect or bind
     * failure.
     */
    @ConnectStatus
    private volatile int connectStatus;

    private volatile ServiceConnection serviceConnection;
    private volatile ServiceConnectManager connectManager;
    /**
     * Runs all calls into coreService, one at a time in posting order.
     */
    private Handler invokeHandler;
    private HandlerThread invokeThread;

    /**
     * Bound to the main looper; ServiceConnectManager sends message 800 here after a non-empty
     * availability report.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 800:
                    // Registered services that are available, or all registered ones if none are
                    // known; null or empty means nothing to init.
                    String[] services = connectManager.getRegisteredServices();
                    if (services != null && services.length > 0) {
                        // With no proxy held, nothing is initialised from this report.
                        if (coreService == null) {
                            LogHelper.e("ConnectCoreService", "when need init but coreService is null");
                            return;
                        }
                        LogHelper.i("ConnectCoreService", StringBuilderHelper.startBuilder("start init ")
                                .append(Arrays.toString(services)).toString());

                        invokeHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    // One batched init for all names; any exception sends 312 to
                                    // callbacks of every name in the batch, not just the one that
                                    // failed.
                                    coreService.init(services);
                                    LogHelper.i("ConnectCoreService", "init  end" + Arrays.toString(services));
                                } catch (Exception e) {
                                    connectManager.notifyInitError(services);
                                    LogHelper.e("ConnectCoreService", String.valueOf(Arrays.toString(services))
                                            + " init fail: " + MessageFormatter.format(e));
                                }
                            }
                        });

                    } else {
                        LogHelper.d("ConnectCoreService", "after getAvailableService,but services need init is empty");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public ZallezoConnectCoreService() {
        // 316 until bindCoreService runs, so buildStatusMessage reports the binding as not
        // started.
        connectStatus = Constant.CODE_SERVICE_NOT_INVOKE_INIT;
        initComponents();

    }

    private void initComponents() {
        invokeThread = new HandlerThread("invokeCoreServiceHandlerThread");
        invokeThread.start();
        invokeHandler = new Handler(invokeThread.getLooper());
        connectManager = new ServiceConnectManager();
        // Hands mainHandler to the manager so its availability reports reach the message 800
        // handling.
        connectManager.setCoreListener(new ServiceConnectManager.CoreServiceListener() {

            @Override
            public Handler getMainHandler() {
                return mainHandler;
            }
        });

        serviceConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                LogHelper.d("ConnectCoreService", "coreService connected");
                coreService = IZallezoCoreService.Stub.asInterface(service);
                // Becomes 302 before the remote callback is registered, so bindCoreService will
                // not rebind while that registration is pending.
                connectStatus = Constant.CODE_CORE_SERVICE_CONNECTED;
                LogHelper.i("ConnectCoreService", "addRemoteServiceCallback convert thread");
                invokeHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Only through this callback do availability lists and connect events
                            // reach the manager; if it throws, the failure is only logged.
                            coreService.addRemoteServiceCallback(connectManager.getServiceCallback());
                            LogHelper.i("ConnectCoreService", "addRemoteServiceCallback end");
                        } catch (Exception e) {
                            LogHelper.e("ConnectCoreService", StringBuilderHelper.startBuilder("addRemoteServiceCallback fail: ")
                                    .append(MessageFormatter.format(e)).toString());
                        }
                    }
                });

            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                LogHelper.d("ConnectCoreService", "coreService disconnected");
                connectStatus = Constant.CODE_CORE_SERVICE_DISCONNECT;
                coreService = null;
                // Registered callbacks are kept but receive 303; after a new bind they are
                // initialised again from the next availability report.
                connectManager.resetServices(true);
            }

            @Override
            public final void onBindingDied(ComponentName name) {
                // Only the default behaviour and a log; connectStatus is left as it was.
                ServiceConnection.super.onBindingDied(name);
                LogHelper.d("ConnectCoreService", "coreService Died");
            }
        };
    }


    public final IZallezoCoreService getCoreService() {
        return coreService;
    }


    /**
     * Throws if the callback is null. Inits this single service right away only when
     * registerCallback returns true and a proxy is held; otherwise the callback waits for message
     * 800, a replayed status or an error code.
     */
    public final void initService(String serviceName, final ApiReadyCallback callback) throws IllegalStateException {
        CheckUtils.checkMainThread();
        if (callback == null) {
            throw new IllegalStateException("callback is null");
        }
        if (connectManager.registerCallback(serviceName, callback)) {
            // With no proxy, the callback stays registered and is initialised from a later
            // availability report.
            if (coreService == null) {
                LogHelper.e("ConnectCoreService", "initService wait coreService connected");
            } else {
                LogHelper.d("ConnectCoreService", new StringBuilder("coreService init ")
                        .append(serviceName).append(" convert thread").toString());
                final String[] services = new String[]{serviceName};
                invokeHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            coreService.init(services);
                            LogHelper.i("ConnectCoreService", new StringBuilder("coreService init ")
                                    .append(Arrays.toString(services)).append(" end").toString());
                        } catch (Exception e) {
                            connectManager.notifyInitError(services);
                            LogHelper.e("ConnectCoreService",
                                    String.valueOf(Arrays.toString(services)) + " init fail: " + MessageFormatter.format(e));
                        }
                    }
                });


            }
        }
    }

    /**
     * Returns true without rebinding only when already connected; while still at 301 it binds
     * again. isRestart is only logged. On a false bind result the manager is reset, and callbacks
     * get 303 only when isNotifyCallback is true.
     */
    public final boolean bindCoreService(Context context, boolean isRestart,
                                         boolean isNotifyCallback) throws IllegalStateException {
        CheckUtils.checkMainThread();
        if (context == null) {
            throw new IllegalStateException("can't bind core service because context is null");
        }
        if (connectStatus == Constant.CODE_CORE_SERVICE_CONNECTED) {
            LogHelper.d("ConnectCoreService", " core service already connected,isRestart:" + isRestart);
            return true;
        }

        connectStatus = Constant.CODE_CORE_SERVICE_CONNECTING;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.zallezo.coreservice",
                "com.zallezo.coreservice.CoreService"));
        // BIND_AUTO_CREATE starts the core service if it is not running; the connection callbacks
        // then arrive on the main thread.
        boolean result = context.getApplicationContext().bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        if (!result) {
            LogHelper.d("ConnectCoreService", "bindCoreService fail");
            connectStatus = Constant.CODE_CORE_SERVICE_DISCONNECT;
            coreService = null;
            connectManager.resetServices(isNotifyCallback);
        }
        LogHelper.d("ConnectCoreService", "bind core service,isRestart " + isRestart
                + ",bindResult:" + result);
        return result;
    }


    /**
     * Returns null when nothing needs reporting, otherwise a message carrying the status code.
     * While connected it gives null for the name serviceInfo and for a registered service that is
     * available or whose availability is still unknown, 305 for a registered but unlisted one, and
     * 316 for an unregistered name.
     */
    public final ZallezoPlatformRetMessage buildStatusMessage(String serviceName) {
        ZallezoPlatformRetMessage message = null;
        switch (connectStatus) {
            case Constant.CODE_CORE_SERVICE_CONNECTING:
                message = new ZallezoPlatformRetMessage(Constant.CODE_CORE_SERVICE_CONNECTING,
                        MessageFormatter.format(Constant.CODE_CORE_SERVICE_CONNECTING, serviceName));
                break;
            case Constant.CODE_CORE_SERVICE_CONNECTED:
                if ("serviceInfo".equals(serviceName)) {
                    break;
                }
                if (connectManager.isRegistered(serviceName)) {
                    int serviceStatus = connectManager.getServiceAvailableStatus(serviceName);
                    if (serviceStatus == Constant.CODE_SERVICE_NOT_AVAILABLE) {
                        message = new ZallezoPlatformRetMessage(serviceStatus,
                                MessageFormatter.format(serviceStatus, serviceName));
                    }
                } else {
                    message = new ZallezoPlatformRetMessage(Constant.CODE_SERVICE_NOT_INVOKE_INIT,
                            MessageFormatter.format(Constant.CODE_SERVICE_NOT_INVOKE_INIT, serviceName));
                }
                break;
            case Constant.CODE_CORE_SERVICE_DISCONNECT:
                message = new ZallezoPlatformRetMessage(Constant.CODE_CORE_SERVICE_DISCONNECT,
                        MessageFormatter.format(Constant.CODE_CORE_SERVICE_DISCONNECT, serviceName));
                break;
            case Constant.CODE_SERVICE_NOT_INVOKE_INIT:
                message = new ZallezoPlatformRetMessage(Constant.CODE_SERVICE_NOT_INVOKE_INIT,
                        MessageFormatter.format(Constant.CODE_SERVICE_NOT_INVOKE_INIT, serviceName));
                break;
            default:
                break;
        }


        return message;
    }


    public final ServiceConnectManager getConnectManager() {
        return connectManager;
    }

    /**
     * Lets lint restrict connectStatus to these four codes; it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Constant.CODE_CORE_SERVICE_CONNECTING, Constant.CODE_CORE_SERVICE_CONNECTED,
            Constant.CODE_CORE_SERVICE_DISCONNECT,
            Constant.CODE_SERVICE_NOT_INVOKE_INIT})
    public @interface ConnectStatus {

    }


}
