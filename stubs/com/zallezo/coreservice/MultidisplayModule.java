package com.zallezo.coreservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.bean.CommBean;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply;
import com.zallezo.sdk.multidisplay.contract.IInnerWindowOptCallback;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeBean;
import com.zallezo.sdk.multidisplay.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "multidisplay" service, in place of the car's
 * multi-display service app. It keeps the apps' window-operation callbacks (by app id) and the
 * app-list listeners and the communication callbacks (by domain) that register with it, and hands
 * on what the host side sends them: {@link #sendWindowOpt}, {@link #notifyScreenActivityInfoChange}
 * and {@link #requestData}. The app lists are the installed apps' multi-display activities, read as
 * the SDK's own scan reads them ({@link PackageUtil}), each screen the host side has set replaced by
 * its list; a listener gets them all (the V2 push) as it registers and on each change, and, once the
 * start has it watch the packages ({@link #watchPackages}), an installed package's activities or a removed
 * package's name as the platform installs or removes it. The window
 * operations the apps send (create, show, hide their presentations) are kept in order, for the
 * host side to read ({@link #sentOpts}); no display shows them. Calls it does not serve are
 * answered 404.
 */
public final class MultidisplayModule implements CoreService.Module {
    private final Map<String, IInnerWindowOptCallback> windowCallbacks = new ConcurrentHashMap<>();
    private final List<IZallezoPlatformCallback> activityListeners = new CopyOnWriteArrayList<>();
    private final List<WindowOptBean> sentOpts = new CopyOnWriteArrayList<>();
    private final Map<String, IInnerCommDataCallback> commCallbacks = new ConcurrentHashMap<>();
    private final Map<String, List<MultiDisplayActivityInfo>> screenLists = new ConcurrentHashMap<>();

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        switch (method) {
            case "registerCommCallback": {
                CommBean data = Replies.bean(CommBean.class, message.mMethodParam);
                IInnerCommDataCallback callback = IInnerCommDataCallback.Stub.asInterface(binder);
                if (data == null || data.domainName == null || callback == null) {
                    return Replies.fail(313, "registerCommCallback needs a domain and a callback");
                }
                commCallbacks.put(data.domainName, callback);
                return Replies.ok(true);
            }
            case "sendOpt": {
                WindowOptBean opt = Replies.bean(WindowOptBean.class, message.mMethodParam);
                if (opt == null) {
                    return Replies.fail(313, "sendOpt needs a window operation");
                }
                sentOpts.add(opt);
                return Replies.ok(true);
            }
            case "registerAppCallback": {
                if (!"multidisplayModule".equals(message.mMoudleName)) {
                    return Replies.unknown("multidisplay", message.mMoudleName + "/" + method);
                }
                String appId = Replies.str(message.mMethodParam);
                IInnerWindowOptCallback callback = IInnerWindowOptCallback.Stub.asInterface(binder);
                if (appId == null || callback == null) {
                    return Replies.fail(313, "registerAppCallback needs an app id and a callback");
                }
                windowCallbacks.put(appId, callback);
                return Replies.ok(true);
            }
            case "METHOD_NAME_APP_MANAGER_CLIENT_REGISTER": {
                IZallezoPlatformCallback listener = IZallezoPlatformCallback.Stub.asInterface(binder);
                if (listener == null) {
                    return Replies.fail(313, "no listener to register");
                }
                activityListeners.add(listener);
                pushLists(listener);
                return Replies.ok(true);
            }
            default:
                return Replies.unknown("multidisplay", method);
        }
    }

    /**
     * Another display asks the app that registered for this domain, which answers through the
     * reply when it is ready.
     *
     * @return whether an app had registered for the domain
     */
    public boolean requestData(String domain, int deviceId, CommBean data, IInnerCommDataReply reply) throws RemoteException {
        IInnerCommDataCallback callback = commCallbacks.get(domain);
        if (callback == null) {
            return false;
        }
        callback.onDataEventRequireResultAsync(domain, deviceId, data, reply);
        return true;
    }

    /** The window operations the apps have sent, oldest first. */
    public List<WindowOptBean> sentOpts() {
        return new java.util.ArrayList<>(sentOpts);
    }

    /**
     * The service moves or changes a window of the app with this id.
     *
     * @return whether the app had registered for window operations
     */
    public boolean sendWindowOpt(String appId, WindowOptBean opt) throws RemoteException {
        IInnerWindowOptCallback callback = windowCallbacks.get(appId);
        if (callback == null) {
            return false;
        }
        callback.onDataWindowOpt(opt);
        return true;
    }

    /**
     * The service's app list of one screen changed: every registered listener gets the list (JSON)
     * with the screen's name, and all the current lists (V2).
     */
    public void notifyScreenActivityInfoChange(String screenName, String activityInfoJson) throws RemoteException {
        List<MultiDisplayActivityInfo> list = new Gson().fromJson(activityInfoJson, new TypeToken<List<MultiDisplayActivityInfo>>() { }.getType());
        for (MultiDisplayActivityInfo info : list) {
            info.getCfgList().removeIf(config -> !screenName.equals(config.getScreenName()));
        }
        screenLists.put(screenName, list);
        for (IZallezoPlatformCallback listener : activityListeners) {
            listener.onCall(new ZallezoPlatformCallbackMessage("notifyScreenActivityInfoChange",
                    MsgSerializationUtil.str2ByteArray(activityInfoJson), MsgSerializationUtil.str2ByteArray(screenName)));
            pushLists(listener);
        }
    }

    /**
     * The platform tells of each package installed or removed: every listener gets the added package's
     * activities (action 2, add) or the removed package's name (action 1, remove). An update (removed and
     * added, replacing) pushes the add alone.
     */
    public void watchPackages(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String pkg = intent.getData().getSchemeSpecificPart();
                boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                if (!added && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                if (!added) {
                    screenLists.values().forEach(list -> list.removeIf(info -> pkg.equals(info.getPackageName())));
                }
                List<MultiDisplayActivityInfo> apps = added ? scan(pkg) : new ArrayList<>();
                for (IZallezoPlatformCallback listener : activityListeners) {
                    try {
                        push(listener, new MultiDisplayActivityInfoChangeBean(pkg, apps, added ? 2 : 1));
                    } catch (RemoteException e) {
                        activityListeners.remove(listener);
                    }
                }
            }
        }, filter);
    }

    /** Sends the listener every screen's current list, as one change of all (action 0). */
    private void pushLists(IZallezoPlatformCallback listener) throws RemoteException {
        List<MultiDisplayActivityInfo> apps = scan(null);
        screenLists.values().forEach(apps::addAll);
        push(listener, new MultiDisplayActivityInfoChangeBean(null, apps, 0));
    }

    private static void push(IZallezoPlatformCallback listener, MultiDisplayActivityInfoChangeBean change) throws RemoteException {
        listener.onCall(new ZallezoPlatformCallbackMessage("notifyScreenActivityInfoChangeV2",
                MsgSerializationUtil.str2ByteArray(new Gson().toJson(change)), null));
    }

    /** The installed multi-display activities (of one package, or of all for null), less the screens the host side has set. */
    private List<MultiDisplayActivityInfo> scan(String pkg) {
        List<MultiDisplayActivityInfo> apps = new ArrayList<>();
        for (MultiDisplayActivityInfo info : PackageUtil.INSTANCE.getAllMultiDisplayActivityInfo(
                "com.zallezo.multidisplay.activity", "zallezo_app_display_config", pkg, new ArrayList<>(), 0)) {
            info.getCfgList().removeIf(config -> screenLists.containsKey(config.getScreenName()));
            apps.add(info);
        }
        return apps;
    }
}
