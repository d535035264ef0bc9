/*
 * Implements the multi-display API as one instance per process. It bundles the comm, setting and
 * window singletons and uses the process name as the app id. init() first hands an internal ready
 * callback to the base class, once per instance. When the platform reports ready, that callback
 * sends a "registerAppCallback" message carrying the app id, with an AppWindowDataCallback inside
 * an InnerWindowDataCallbackWrapper, so that window operations from the service reach WindowImpl.
 * AppManager is told the ready state whether it is true or false.
 */
package com.zallezo.sdk.multidisplay.impl;

import android.content.Context;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.multidisplay.BuildConfig;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.ability.IMultidisplayCommAPI;
import com.zallezo.sdk.multidisplay.ability.IMultidisplaySettingAPI;
import com.zallezo.sdk.multidisplay.ability.IMultidisplayWindowAPI;
import com.zallezo.sdk.multidisplay.communication.CommImpl;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;
import com.zallezo.sdk.multidisplay.setting.SettingImpl;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.window.InnerWindowDataCallbackWrapper;
import com.zallezo.sdk.multidisplay.window.WindowImpl;
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

public class MultidisplayImpl extends MultidisplayAPI {
    private static final String TAG = "MultidisplayImpl";
    /**
     * The instance comes from create(), and the private constructor leaves this as the only way to
     * build one.
     */
    private static Singleton<MultidisplayImpl> singleton = new Singleton<MultidisplayImpl>() {

        @KeepName
        @Override
        public MultidisplayImpl create() {
            return new MultidisplayImpl();
        }
    };
    public static MultidisplayImpl getInstance() {
        return singleton.get();
    }

    /**
     * Process name, read once when the instance is constructed; it is the payload of the
     * registration message.
     */
    private final String appId = CommonUtils.getProcessName();
    private final CommImpl commImpl = CommImpl.getInstance();
    private final SettingImpl settingImpl = SettingImpl.getInstance();
    /**
     * Static accessor so that AppWindowDataCallback, in the same package, can reach the private
     * window field.
     */
    public static WindowImpl getWindowImpl(MultidisplayImpl multidisplayImpl) {
        return multidisplayImpl.windowImpl;
    }

    private final WindowImpl windowImpl = WindowImpl.getInstance();

    /**
     * Makes sure innerCallback is handed to the base init only once; it is volatile so that a
     * write from one thread is seen by others.
     */
    private volatile boolean initialized = false;

    /**
     * Addresses the message to the "multidisplay" alias and the "multidisplayModule" module, with
     * the app id as serialized bytes and null as the last argument, and sends it asynchronously
     * with a binder wrapper for window data. An exception is logged and swallowed, so a failed
     * registration does not break the ready callback, but window operations will not arrive.
     */
    public static void registerAppCallback(MultidisplayImpl impl) {
        MDLogUtil.logDebug(TAG, "registerAppCallback ");
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(
                impl.getServiceAlias(),
                "multidisplayModule",
                "registerAppCallback",
                MsgSerializationUtil.str2ByteArray(impl.appId),
                null
            );
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(message,
                new InnerWindowDataCallbackWrapper(new AppWindowDataCallback(impl)));
        } catch (Exception e) {
            MDLogUtil.logError(TAG, "Exception:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Registers with the service only when isReady is true, but passes the flag to AppManager in
     * both cases.
     */
    private ApiReadyCallback innerCallback = new ApiReadyCallback() {
        @Override
        public final void onAPIReady(boolean isReady, String message) {
            MDLogUtil.logDebug(TAG, "innerCallback onAPIReady:" + isReady + ",message:" + message);
            if (isReady) {
                registerAppCallback(MultidisplayImpl.this);
            }
            AppManager.INSTANCE.onAPIReady(isReady);
        }
    };

    private MultidisplayImpl() {
    }

    @Override
    public final String getAppId() {
        return appId;
    }

    @Override
    public final IMultidisplayCommAPI getCommAPI() {
        return commImpl;
    }

    /** The version of this SDK, answered to the multi-display service's version query. */
    public final String getVersion() {
        return BuildConfig.PUBLIC_BUILD_VERSION;
    }

    @Override
    public final String getServiceAlias() {
        return "multidisplay";
    }

    @Override
    public final IMultidisplaySettingAPI getSettingAPI() {
        return settingImpl;
    }

    @Override
    public final IMultidisplayWindowAPI getWindowAPI() {
        return windowImpl;
    }

    @Override
    public final void init(Context context, ApiReadyCallback callback) throws IllegalStateException {
        // On later init calls only the caller's callback is forwarded, so the internal callback,
        // and with it the app-callback registration it triggers, is handed over just once.
        if (!initialized) {
            initialized = true;
            // the internal callback is registered once, before the caller's
            super.init(context, innerCallback);
        }
        super.init(context, callback);
    }
}
