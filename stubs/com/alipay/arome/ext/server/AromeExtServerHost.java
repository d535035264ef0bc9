/*
 * Stand-in for the applet server (the partner app com.alipay.arome.ext and its AromeExtServerService),
 * which the applet client SDK binds and talks to with Messenger messages. It accepts an init (what 1,
 * an InitBundle) that names a host app, a product and a device, answering code 0 (or code 1 when one
 * is missing), keeps the business types its clients register (what 2) and pushes business content to
 * them (what 2 back, a MessageBundle), as the server would. It answers the getWidgetPackage RPC (what 4,
 * an RpcBundle; the answer what 3, an RpcCallbackBundle) from the widget packages it was given.
 */
package com.alipay.arome.ext.server;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.arome.ext_client_api.data.InitBundle;
import com.alipay.arome.ext_client_api.data.MessageBundle;
import com.alipay.arome.ext_client_api.data.RegisterBizCallbackBundle;
import com.alipay.arome.ext_client_api.data.RpcBundle;
import com.alipay.arome.ext_client_api.data.RpcCallbackBundle;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AromeExtServerHost {
    public static final String PACKAGE = "com.alipay.arome.ext";
    public static final ComponentName SERVICE = new ComponentName(PACKAGE, "com.alipay.arome.ext.server.AromeExtServerService");

    private static final AromeExtServerHost INSTANCE = new AromeExtServerHost();

    /** Registered business types and the clients that registered them. */
    private final Map<String, List<Messenger>> subscribers = new ConcurrentHashMap<>();
    /** The widget packages the server hands out, by widget id: version, package URL and md5. */
    private final Map<Long, JSONObject> packages = new ConcurrentHashMap<>();
    public volatile InitBundle lastInit;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            data.setClassLoader(AromeExtServerHost.class.getClassLoader());
            if (msg.what == 1) {
                InitBundle init = data.getParcelable("data");
                lastInit = init;
                boolean valid = init != null && !TextUtils.isEmpty(init.hostAppId) && init.productId > 0
                        && !TextUtils.isEmpty(init.deviceId);
                Bundle result = new Bundle();
                result.putInt("code", valid ? 0 : 1);
                result.putString("result", valid ? "init success" : "hostAppId, productId and deviceId are required");
                reply(msg.replyTo, 1, result);
            } else if (msg.what == 2) {
                RegisterBizCallbackBundle register = data.getParcelable("data");
                if (register != null && msg.replyTo != null) {
                    List<Messenger> clients = subscribers.get(register.bizType);
                    if (clients == null) {
                        clients = new CopyOnWriteArrayList<>();
                        subscribers.put(register.bizType, clients);
                    }
                    if (!clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                }
            } else if (msg.what == 4) {
                RpcBundle rpc = data.getParcelable("data");
                if (rpc != null) {
                    Bundle result = new Bundle();
                    result.putParcelable("data", answer(rpc));
                    reply(msg.replyTo, 3, result);
                }
            }
        }
    });

    public static AromeExtServerHost get() {
        return INSTANCE;
    }

    public static Intent bindIntent() {
        return new Intent().setComponent(SERVICE);
    }

    public IBinder binder() {
        return messenger.getBinder();
    }

    /** Gives the server the package of a widget, which getWidgetPackage then hands out. */
    public void putWidgetPackage(long widgetId, String version, String packageUrl, String md5) {
        packages.put(widgetId, new JSONObject().fluentPut("developVersion", version)
                .fluentPut("packageUrl", packageUrl).fluentPut("md5", md5));
    }

    /** getWidgetPackage: the package of the widget asked for, or success false when it has none. */
    private RpcCallbackBundle answer(RpcBundle rpc) {
        if (!"getWidgetPackage".equals(rpc.operationType)) {
            return new RpcCallbackBundle(1, "unknown operation " + rpc.operationType, rpc.callbackId);
        }
        JSONObject request = JSONObject.parseObject(rpc.requestData);
        JSONObject widget = request == null ? null : packages.get(request.getLongValue("widgetId"));
        JSONObject result = new JSONObject().fluentPut("success", widget != null);
        if (widget != null) {
            result.put("widgetInfo", widget);
        }
        return new RpcCallbackBundle(0, result.toJSONString(), rpc.callbackId);
    }

    /** Sends business content of bizType to every client that registered it; how many got it. */
    public int push(String bizType, String message) {
        List<Messenger> clients = subscribers.get(bizType);
        if (clients == null) {
            return 0;
        }
        int sent = 0;
        for (Messenger client : clients) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", new MessageBundle(bizType, message));
            if (reply(client, 2, bundle)) {
                sent++;
            }
        }
        return sent;
    }

    public boolean isRegistered(String bizType) {
        List<Messenger> clients = subscribers.get(bizType);
        return clients != null && !clients.isEmpty();
    }

    private static boolean reply(Messenger to, int what, Bundle data) {
        if (to == null) {
            return false;
        }
        Message answer = Message.obtain(null, what);
        answer.setData(data);
        try {
            to.send(answer);
            return true;
        } catch (RemoteException e) {
            return false;
        }
    }
}
