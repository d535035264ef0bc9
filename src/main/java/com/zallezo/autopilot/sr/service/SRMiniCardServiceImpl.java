/*
 * Singleton Binder implementation of ISrService. Remote clients register ISrStatusCallback
 * listeners, while in-process code calls the public notify, on and update methods to push status,
 * theme, memory-route and route updates. Each of those methods wraps its arguments in a lambda and
 * passes it to execRemoteCallback, which runs the lambda once for every registered listener inside
 * a RemoteCallbackList broadcast. A client's selectCommuterRoute request travels the other way, to
 * a single in-process CommuterRouteCallBack set through setCallBack. The isServiceConnected flag
 * changes only through register and release, which the hosting Service calls on bind and unbind.
 */
package com.zallezo.autopilot.sr.service;

import android.annotation.SuppressLint;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.autopilot.sr.ISrService;
import com.zallezo.autopilot.sr.ISrStatusCallback;
import com.zallezo.autopilot.sr.bean.SrStatus;

import java.util.function.Function;

public class SRMiniCardServiceImpl extends ISrService.Stub {

    private static final String TAG = "SR_MiniCard_ServiceImpl";
    /**
     * Stays null until the first non-null registration; until then every broadcast returns
     * immediately and unregistering does nothing.
     */
    private RemoteCallbackList<ISrStatusCallback> callbackList;
    private boolean isServiceConnected = false;

    /**
     * Created on the first getInstance call and never reset, so it persists across unbind and
     * later binds.
     */
    private static SRMiniCardServiceImpl instance;
    private CommuterRouteCallBack mCallBack;

    private SRMiniCardServiceImpl() {
        Log.d(TAG, "SRMiniCardServiceImpl onCreate");
    }

    public static SRMiniCardServiceImpl getInstance() {
        if (instance == null) {
            instance = new SRMiniCardServiceImpl();
        }
        return instance;
    }

    @Override
    public void registerSrCallback(ISrStatusCallback callback) throws RemoteException {
        Log.d(TAG, "registerPilotCallback, callback: " + callback);
        if (callback == null) {
            return;
        }

        if (callbackList == null) {
            callbackList = new RemoteCallbackList<>();
        }
        // RemoteCallbackList keys entries by the callback's binder, so registering the same client
        // twice keeps a single entry. It also removes entries whose hosting process dies.
        callbackList.register(callback);
    }

    @Override
    public void notifySrMiniCardShow(int status) throws RemoteException {
        Log.d(TAG, "notifySrMiniCardShow, status: " + status);
    }

    public void notifySrStatus(int code, String message) {
        // Built once and shared by every listener's call in this broadcast.
        SrStatus status = new SrStatus(code, message);
        Log.d(TAG, "notifySrStatus, status: " + status);
        execRemoteCallback(callback -> srStatusCallback(status, callback));
    }

    @Override
    public void selectCommuterRoute(String selectRoute)
            throws RemoteException {
        // With no receiver set, the client's selection is silently dropped.
        if (mCallBack != null) {
            mCallBack.selectCommuterRoute(selectRoute);
        }
    }

    @Override
    public void notifyMiniCardClick() throws RemoteException {

    }

    @Override
    public void unregisterSrCallback(ISrStatusCallback callback) throws RemoteException {
        Log.d(TAG, "unregisterPilotCallback, callback: " + callback);
        if (callback == null) {
            return;
        }
        if (callbackList != null) {
            callbackList.unregister(callback);
        }
    }

    public void notifyShowMiniCard(boolean showMiniCard) {
        Log.d(TAG, "notifyShowMiniCard, showMiniCard: " + showMiniCard);
        execRemoteCallback(callback -> showMiniCardCallback(showMiniCard, callback));
    }

    public void onDayNightThemeChanged(boolean isDayTheme) {
        Log.d(TAG, "onDayNightThemeChanged, isDayTheme: " + isDayTheme);
        execRemoteCallback(callback -> dayNightThemeCallback(isDayTheme, callback));
    }

    public void onMemoryRouteStatus(boolean isShow, int recordingLength) {
        Log.d(TAG, "onMemoryRouteStatus isShow=" + isShow + ",recordingLength=" + recordingLength);
        execRemoteCallback(callback -> memoryRouteStatusCallback(isShow, recordingLength, callback));
    }

    public void onMrNaviRoute(String naviRoute) {
        Log.d(TAG, "onMrNaviRoute naviRoute=" + naviRoute);
        execRemoteCallback(callback -> mrNaviRouteCallback(naviRoute, callback));
    }

    public void updateSelectCommuterRoute(String naviRoute) {
        Log.d(TAG, "updateSelectCommuterRoute naviRoute=" + naviRoute);
        execRemoteCallback(callback -> selectCommuterRouteCallback(naviRoute, callback));
    }

    /**
     * Returns null only to fit Function<ISrStatusCallback, Void>. A RemoteException from one
     * listener is logged and swallowed, so the broadcast continues to the next listener; the
     * helpers below follow the same pattern.
     */
    private static Void showMiniCardCallback(boolean showMiniCard, ISrStatusCallback callback) {
        try {
            callback.notifyShowMiniCard(showMiniCard);
        } catch (RemoteException e) {
            Log.e(TAG, "notifyShowMiniCard, callback remote exception", e);
        }
        return null;
    }

    private static Void srStatusCallback(SrStatus status, ISrStatusCallback callback) {
        try {
            callback.notifySrStatus(status);
        } catch (RemoteException e) {
            Log.e(TAG, "notifySrStatus, callback remote exception", e);
        }
        return null;
    }

    private static Void dayNightThemeCallback(boolean isDayTheme, ISrStatusCallback callback) {
        try {
            callback.onDayNightThemeChanged(isDayTheme);
        } catch (RemoteException e) {
            Log.e(TAG, "onDayNightThemeChanged, callback remote exception", e);
        }
        return null;
    }

    private static Void memoryRouteStatusCallback(boolean isShow, int recordingLength, ISrStatusCallback callback) {
        try {
            callback.onMemoryRouteStatus(isShow, recordingLength);
        } catch (RemoteException e) {
            Log.e(TAG, "onMemoryRouteStatus, callback remote exception", e);
        }
        return null;
    }

    private static Void mrNaviRouteCallback(String naviRoute, ISrStatusCallback callback) {
        try {
            callback.onMrNaviRoute(naviRoute);
        } catch (RemoteException e) {
            Log.e(TAG, "onMrNaviRoute, callback remote exception", e);
        }
        return null;
    }

    private static Void selectCommuterRouteCallback(String selectRoute, ISrStatusCallback callback) {
        try {
            callback.updateSelectCommuterRoute(selectRoute);
        } catch (RemoteException e) {
            Log.e(TAG, "updateSelectCommuterRoute, callback remote exception", e);
        }
        return null;
    }

    @SuppressLint("NewApi")
    private void execRemoteCallback(Function<ISrStatusCallback, Void> process) {
        if (callbackList == null) {
            return;
        }
        try {
            // beginBroadcast snapshots the registered callbacks and returns their count. For
            // example, with three listeners size is 3 and process.apply runs three times, once per
            // snapshot item.
            int size = callbackList.beginBroadcast();
            try {
                for (int i = 0; i < size; i++) {
                    ISrStatusCallback callback = callbackList.getBroadcastItem(i);
                    Log.d(TAG, "execRemoteCallback");
                    process.apply(callback);
                }
            } finally {
                // Must always pair with beginBroadcast, even if process throws. Otherwise every
                // later beginBroadcast would throw IllegalStateException and all following
                // notifications would end in the catch below.
                callbackList.finishBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "execRemoteCallback: ", e);
        }
    }

    /**
     * Reflects only the last register or release call, not whether any callback is currently
     * registered.
     */
    public boolean isServiceConnected() {
        return isServiceConnected;
    }

    public void register() {
        isServiceConnected = true;
        Log.d(TAG, "register");
    }

    public void release() {
        isServiceConnected = false;
        Log.d(TAG, "release");
    }

    /**
     * Replaces any earlier receiver; passing null stops forwarding of route selections.
     */
    public void setCallBack(CommuterRouteCallBack callBack) {
        mCallBack = callBack;
    }

    public interface CommuterRouteCallBack {
        void selectCommuterRoute(String selectRoute);
    }
}
