package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.policy.ability.IAppPolicy;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;
import com.zallezo.sdk.policy.bean.AppPolicyInfoList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "policy" service. An application may start unless it was
 * disabled with setDisabled; startup observers hear of every such change for the packages they
 * registered. The VR client and the voice assistant's work mode are kept as set.
 */
public final class PolicyModule implements CoreService.Module {
    private final Set<String> disabled = ConcurrentHashMap.newKeySet();
    private final Map<IZallezoPlatformCallback, List<String>> startupObservers = new ConcurrentHashMap<>();
    private final List<IZallezoPlatformCallback> vrClientObservers = new CopyOnWriteArrayList<>();
    private volatile int vrClient;
    private volatile int workMode;

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        switch (String.valueOf(message.mMoudleName)) {
            case "appPolicy":
                switch (method) {
                    case "checkStartup":
                        return Replies.okBean(AppPolicyInfo.class, policyOf(Replies.str(message.mMethodParam)));
                    case "registerStartupStateObserver":
                        if (binder == null) {
                            return Replies.fail(315, "observer is null");
                        }
                        List<String> packages;
                        try {
                            packages = new ArrayList<>(MsgSerializationUtil.byteArray2strArray(message.mMethodParam));
                        } catch (IOException e) {
                            return Replies.fail(308, "package list unreadable");
                        }
                        startupObservers.put(IZallezoPlatformCallback.Stub.asInterface(binder), packages);
                        return Replies.ok(true);
                    case "unregisterStartupStateObserver":
                        boolean had = !startupObservers.isEmpty();
                        startupObservers.clear();
                        return Replies.ok(had);
                    default:
                        return Replies.unknown("appPolicy", method);
                }
            case "vrPolicy":
                switch (method) {
                    case "registerVrClientChange":
                        if (binder == null) {
                            return Replies.fail(315, "callback is null");
                        }
                        vrClientObservers.add(IZallezoPlatformCallback.Stub.asInterface(binder));
                        return Replies.ok(true);
                    case "setCurrentVrClient":
                        vrClient = Replies.integer(message.mMethodParam, vrClient);
                        for (IZallezoPlatformCallback observer : vrClientObservers) {
                            observer.onCall(new ZallezoPlatformCallbackMessage("registerVrClientChange",
                                    MsgSerializationUtil.int2ByteArray(vrClient), null));
                        }
                        return Replies.ok(true);
                    default:
                        return Replies.unknown("vrPolicy", method);
                }
            case "voiceAssistant":
                switch (method) {
                    case "setWorkMode":
                        workMode = Replies.integer(message.mMethodParam, workMode);
                        return Replies.ok(workMode);
                    default:
                        return Replies.unknown("voiceAssistant", method);
                }
            default:
                return Replies.unknown(message.mMoudleName, method);
        }
    }

    private AppPolicyInfo policyOf(String pkg) {
        AppPolicyInfo info = new AppPolicyInfo();
        info.setPkgName(pkg);
        boolean off = pkg != null && disabled.contains(pkg);
        info.setCode(off ? IAppPolicy.CODE_DISABLE_APP : IAppPolicy.APP_CAN_START);
        info.setMsg(off ? pkg + " is disabled" : "");
        return info;
    }

    /**
     * Disables or enables an application; observers of its package get the new policies.
     */
    public void setDisabled(String pkg, boolean off) throws RemoteException {
        if (off) {
            disabled.add(pkg);
        } else {
            disabled.remove(pkg);
        }
        for (Map.Entry<IZallezoPlatformCallback, List<String>> entry : startupObservers.entrySet()) {
            if (!entry.getValue().contains(pkg)) {
                continue;
            }
            List<AppPolicyInfo> infos = new ArrayList<>();
            for (String each : entry.getValue()) {
                infos.add(policyOf(each));
            }
            AppPolicyInfoList list = new AppPolicyInfoList();
            list.setAppPolicyInfoList(infos);
            try {
                entry.getKey().onCall(new ZallezoPlatformCallbackMessage("onStartupStateChange",
                        ProtobufProxy.create(AppPolicyInfoList.class).encode(list), null));
            } catch (IOException e) {
                throw new RemoteException(e.getMessage());
            }
        }
    }

    public int getVrClient() {
        return vrClient;
    }
}
