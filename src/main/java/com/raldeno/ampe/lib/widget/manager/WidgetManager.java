/*
 * Keeps one process-wide manager, reached through getInstance, that tracks a binding to a remote
 * IAppletService. Connection drives the lifecycle: on connect it wraps the binder, registers
 * appletCallback, clears cache and calls initAromeExt with the stored appId and callbacks; on
 * disconnect it clears cache, unregisters and drops the service reference. initAromeExt lazily
 * builds one AromeExtServiceInteract from app and hands it the init arguments. All state lives in
 * public fields shared between the manager and its inner Connection, so app, appId and the two
 * callbacks must be assigned before the service connects for the init to receive them.
 */
package com.raldeno.ampe.lib.widget.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.raldeno.ampe.aidl.AppletInfo;
import com.raldeno.ampe.aidl.IAppletCallback;
import com.raldeno.ampe.aidl.IAppletService;
import com.raldeno.ampe.lib.widget.AromeExtServiceInteract;
import com.raldeno.ampe.lib.widget.listener.InitAromeExtCallBack;
import com.raldeno.ampe.lib.widget.listener.RegisterBizCallBack;

import java.util.concurrent.ConcurrentHashMap;

public class WidgetManager {
    /**
     * Read only when initAromeExt first builds aromeExtService; changing it afterwards has no
     * effect on the already created instance.
     */
    public Application app;
    public IAppletService appletService;
    /**
     * Connection passes this field to initAromeExt; inside initAromeExt the parameter of the same
     * name shadows it, so the field is never assigned here.
     */
    public String appId;
    public Connection connection;
    /**
     * Cleared on every connect and disconnect, so no entry outlives a single service binding.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public AromeExtServiceInteract aromeExtService;

    /**
     * Passed to initAromeExt on each connect; if never assigned, null is passed along.
     */
    public InitAromeExtCallBack initExtCallback;
    public RegisterBizCallBack bizCallback;

    /**
     * One final binder object, so the register call on connect and the unregister call on
     * disconnect always refer to the same instance.
     */
    public final IAppletCallback appletCallback = new IAppletCallback.Stub() {
        @Override
        public void initAromeCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void initExtCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void launcherAppletCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void registerBizCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void sendRpcCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void uploadLogCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void getAppStatusCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void bridgeRequestCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void batchPreloadAppCallBack(AppletInfo params) throws RemoteException {
        }
        @Override
        public void bridgeSendEventCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void getUserInfoCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void preloadAppCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void launcherMiniServiceCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void launchCustomServiceCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void loadWidgetCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void destroyWidgetCallBack(AppletInfo params) throws RemoteException {
           Log.e("zzzAppletManager","destroyWidgetCallBack!");
        }

        @Override
        public void loginCallBack(AppletInfo params) throws RemoteException {

        }

        @Override
        public void loginOutCallBack(AppletInfo params) throws RemoteException {

        }
    };

    /**
     * The holder class is initialized on first access, so the instance is created lazily and once,
     * with the JVM class-init lock making that thread-safe.
     */
    public static WidgetManager getInstance() {
        return WidgetManager.InstanceHolder.INSTANCE;
    }

    /**
     * 初始化 AROME 外框 扩展方法
     */
    public final void initAromeExt(String appId,InitAromeExtCallBack initCallback, RegisterBizCallBack bizCallback) throws RemoteException {
        // Every Throwable from construction or init is logged and swallowed, so callers never
        // actually receive the declared RemoteException.
        try {
            // Created once and reused by later calls, including those from every reconnect.
            if (aromeExtService == null) {
                aromeExtService = new AromeExtServiceInteract(app);
            }
            // Uses the parameters, not the fields; the fields only reach here through Connection.
            aromeExtService.init(appId,initCallback, bizCallback);
        }catch (Throwable e ){
            Log.e("zzzAppletManager","initAromeExt"+Log.getStackTraceString(e));
        }

    }

    /**
     * Inner class, so both callbacks write the enclosing singleton's fields; Android delivers them
     * on the main thread.
     */
    public class Connection implements ServiceConnection {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d("zzzAppletManager", "appletService connected!");
            // asInterface returns the local object for an in-process binder, otherwise a proxy.
            appletService = IAppletService.Stub.asInterface(binder);
            try {
                // Registration comes first; if it throws, the outer catch skips both the cache
                // clear and initAromeExt.
                appletService.registerAppletCallback(appletCallback);
                try {
                    // Cleared before init so entries from an earlier binding are gone when the new
                    // init runs.
                    cache.clear();
                    // Runs again on every reconnect with the stored appId and callbacks, which a
                    // disconnect keeps.
                    initAromeExt(appId,initExtCallback,bizCallback); //提前注册回调

                } catch (Throwable e) {
                    Log.e("zzzAppletManager", "initAromeext" + Log.getStackTraceString(e));
                }

            } catch (Throwable e) {
                Log.e("zzzAppletManager", "initAromeextCallback:" + Log.getStackTraceString(e));
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Log.e("zzzAppletManager", "appletService disconnected!");

            // The callbacks are kept for the init on reconnect. A null appletService or a dead
            // binder throws here and is caught.
            try {
                // Cleared before unregistering so it still happens when the unregister call
                // throws.
                cache.clear();
                appletService.unregisterAppletCallback(appletCallback);
            } catch (Throwable e) {
                Log.e("zzzAppletManager", "unregister arrangeCallback or taskCallback:" + Log.getStackTraceString(e));
            }
            // Runs after the catch, so the reference is dropped whether or not unregistering
            // succeeded.
            appletService = null;
        }
    }

    public static class InstanceHolder {

        public static final WidgetManager INSTANCE = new WidgetManager();
    }
}
