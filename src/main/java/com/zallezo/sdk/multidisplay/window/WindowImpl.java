/*
 * Single shared object that carries window operations between local components and the
 * multi-display platform service. Components register under a name in four parallel maps, and
 * dispatchOpt uses those names to deliver incoming operations to their reply callbacks. Each
 * outgoing call encodes a WindowOptBean with ProtobufProxy, wraps it in a ZallezoPlatformMessage
 * addressed to the service alias and this module, and sends it through ZallezoPlatformApiClient.
 * App callbacks are kept as binder stubs in callbackWrappers, so unregistering can send back the
 * same binder that was registered.
 */
package com.zallezo.sdk.multidisplay.window;

import android.content.Intent;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.multidisplay.ability.IMultidisplayWindowAPI;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.contract.IWindowDataCallback;
import com.zallezo.sdk.multidisplay.impl.MultidisplayImpl;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.utils.Utils;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreParams;
import com.zallezo.sdk.multidisplay.window.component.model.OnDeviceChangeCallback;
import com.zallezo.sdk.multidisplay.window.component.model.OnKeyEventCallback;
import com.zallezo.sdk.multidisplay.window.component.model.OnMessageReplyCallback;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public class WindowImpl implements IMultidisplayWindowAPI {

    private static Singleton<WindowImpl> instance = new Singleton<WindowImpl>() {
        @KeepName
        @Override
        public WindowImpl create() {
            return new WindowImpl();
        }
    };

    public static WindowImpl getInstance() {
        return instance.get();
    }

    /**
     * Maps callback.toString() to the stub sent to the service. An entry exists only after a
     * successful registerAppCallback.
     */
    private HashMap<String, InnerWindowDataCallbackWrapper> callbackWrappers = new HashMap<>();

    /**
     * These four maps always share keys, because registerComponent and unregisterComponent update
     * all four together under the same name.
     */
    private HashMap<String, ZallezoPreParams> preParams = new HashMap<>();
    private HashMap<String, OnMessageReplyCallback> messageReplyCallbacks = new HashMap<>();
    private HashMap<String, OnKeyEventCallback> keyEventCallbacks = new HashMap<>();
    private HashMap<String, OnDeviceChangeCallback> deviceChangeCallbacks = new HashMap<>();

    private WindowImpl() {

    }

    /**
     * Registering a name that already exists replaces all four entries. Null callbacks are stored
     * as given, and dispatchOpt skips null reply callbacks.
     */
    public final void registerComponent(String name, OnMessageReplyCallback onClientDataCallback, OnKeyEventCallback onKeyEventCallback, OnDeviceChangeCallback onDeviceChangeCallback, ZallezoPreParams zallezoPreParams) {
        preParams.put(name, zallezoPreParams);
        messageReplyCallbacks.put(name, onClientDataCallback);
        keyEventCallbacks.put(name, onKeyEventCallback);
        deviceChangeCallbacks.put(name, onDeviceChangeCallback);
    }

    public final void unregisterComponent(String name) {
        preParams.remove(name);
        messageReplyCallbacks.remove(name);
        keyEventCallbacks.remove(name);
        deviceChangeCallbacks.remove(name);
    }

    /**
     * A targeted operation is looked up by getToPresentationId against the names passed to
     * registerComponent. For example, with "a" and "b" registered, a theme change reaches both, an
     * operation addressed to "b" reaches only b, and one addressed to "c" is dropped.
     */
    public final void dispatchOpt(WindowOptBean windowOptBean) {
        // theme changes go to every registered component, everything else only to its target
        if ("window:theme:change".equals(windowOptBean.getOperateCmd())) {
            final Collection<OnMessageReplyCallback> values = messageReplyCallbacks.values();
            for (OnMessageReplyCallback callback : values) {
                if (callback != null) {
                    callback.onMessageReply(windowOptBean);
                }
            }
        } else {
            final OnMessageReplyCallback callback = messageReplyCallbacks.get(windowOptBean.getToPresentationId());
            if (callback != null) {
                callback.onMessageReply(windowOptBean);
            }
        }
    }

    @Override
    public final void startZallezoPre(String packageName, String prePath, Intent intent) {

    }

    @Override
    public final boolean isKeyguardShowing() {
        return false;
    }

    @Override
    public final boolean isProhibitionShowing() {
        return false;
    }

    /**
     * Used as the module field of every message this class sends.
     */
    @Override
    public final String getModuleName() {
        return "window";
    }

    /**
     * callback must not be null, because its toString is the map key. Two callbacks with equal
     * toString share one slot.
     */
    @Override
    public final void registerAppCallback(IWindowDataCallback callback) {
        try {
            final InnerWindowDataCallbackWrapper wrapper = callbackWrappers.get(callback.toString());
            if (wrapper != null) {
                // The old entry is dropped before the new call is made, so if the new registration
                // fails, the callback is left with no local wrapper.
                callbackWrappers.remove(callback.toString());
            }
            final InnerWindowDataCallbackWrapper stub = new InnerWindowDataCallbackWrapper(callback);
            // The payload is a default WindowOptBean, and the wrapper's binder travels with the
            // message in the same call.
            WindowOptBean optBean = new WindowOptBean();
            byte[] bytes = ProtobufProxy.create(WindowOptBean.class).encode(optBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(
                    MultidisplayImpl.getInstance().getServiceAlias(),
                    getModuleName(),
                    "registerAppCallback",
                    bytes, null);
            boolean success = Utils.checkInvokeResult("WindowImpl",
                    ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, stub.asBinder()), message.mMethod);
            // The stub is stored only when checkInvokeResult reports true.
            if (success) {
                callbackWrappers.put(callback.toString(), stub);
                MDLogUtil.logError("WindowImpl", "-----------registerAppCallback---success");
            } else {
                MDLogUtil.logError("WindowImpl", "-----------registerAppCallback---failed");
            }
        } catch (IOException e) {
            // Encoding failures reach the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void sendOpt(WindowOptBean opt) {
        try {
            // Every outgoing operation is stamped with the SDK version, which changes the caller's
            // bean before it is encoded. getDataExt must not return null.
            opt.getDataExt().putString("key.context.sdk-version", "1.0.0");
            byte[] bytes = ProtobufProxy.create(WindowOptBean.class).encode(opt);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(
                    MultidisplayImpl.getInstance().getServiceAlias(),
                    getModuleName(),
                    "sendOpt",
                    bytes,
                    null
            );
            // Unlike the register calls, this uses the plain call with no binder and does not
            // check the result.
            ZallezoPlatformApiClient.getInstance().call(message);
            MDLogUtil.logDebug("WindowImpl", "sendOpt -> opt=" + opt);
        } catch (IOException e) {
            // An encoding failure is only printed, so the operation is dropped and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    @Override
    public final void unregisterAppCallback(IWindowDataCallback callback) {
        try {
            final InnerWindowDataCallbackWrapper wrapper = callbackWrappers.get(callback.toString());
            // Callbacks that were never registered, or whose registration failed, are ignored.
            if (wrapper == null) return;
            WindowOptBean optBean = new WindowOptBean();
            byte[] bytes = ProtobufProxy.create(WindowOptBean.class).encode(optBean);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage(
                    MultidisplayImpl.getInstance().getServiceAlias(),
                    getModuleName(),
                    "unregisterAppCallback",
                    bytes, null);
            // Sends the same binder object that registerAppCallback sent.
            boolean success = Utils.checkInvokeResult("WindowImpl",
                    ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, wrapper.asBinder()), message.mMethod);
            if (success) {
                // On failure the entry is kept, so a later unregister can retry with the same
                // binder.
                callbackWrappers.remove(callback.toString());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
