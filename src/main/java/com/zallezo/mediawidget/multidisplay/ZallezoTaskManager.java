/*
 * Connects to the top-activity monitor system service through ServiceManager and turns the
 * "package/class" string it reports for a display into a ComponentName. bindTaskMonitor looks up
 * the binder, stores the proxy in taskMonitor and registers a listener that logs each change.
 * getTopComponent queries that proxy per display; when the proxy is absent or a remote call fails,
 * it calls bindTaskMonitor so that a later call can succeed. The taskMonitor field is the only
 * state the two methods share.
 */
package com.zallezo.mediawidget.multidisplay;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.zallezo.fwk.common.IZallezoTaskMonitor;
import com.zallezo.fwk.common.IZallezoTopActivityListener;
import com.zallezo.mediawidget.utils.LogHelper;

import java.util.Iterator;
import java.util.Map;

public class ZallezoTaskManager {

    /**
     * Name under which the monitor binder is looked up in ServiceManager; also used as the log
     * prefix.
     */
    private static final String TOPACTIVITY_MONITOR_SERVICE = "zallezo_topactivity_monitor";
    public IZallezoTaskMonitor taskMonitor;

    /**
     * Returns true only if lookup, proxy conversion and listener registration all complete. Any
     * Throwable, such as a failed lookup or a remote failure, is printed and yields false, while
     * taskMonitor keeps whatever asInterface returned.
     */
    public final boolean bindTaskMonitor() {
        try {
            IBinder taskMonitorBinder = ServiceManager.getService(TOPACTIVITY_MONITOR_SERVICE);
            LogHelper.logDebug(TOPACTIVITY_MONITOR_SERVICE + ": " + taskMonitorBinder,
                               "ZallezoTaskManager");
            taskMonitor = IZallezoTaskMonitor.Stub.asInterface(taskMonitorBinder);
            taskMonitor.registerTopActivityListener(new IZallezoTopActivityListener.Stub() {
                @Override
                public void onTopActivityChange(Map map) throws RemoteException {
                    if (map != null) {
                        Iterator iterator = map.keySet().iterator();

                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();

                            // Each map entry is parsed in its own try, so a null value or a value
                            // with no "/" only skips that entry.
                            try {
                                LogHelper.printLog(Log.VERBOSE,
                                                   "Key = " + key + ", Value = " + map.get(key),
                                                   "ZallezoTaskManager");
                                String intentString = map.get(key).toString();
                                String[] intentArray = intentString.split("/");
                                String packageName = intentArray[0];
                                String className = intentArray[1];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null whenever the proxy is missing, the remote call fails or the reply cannot be
     * split. In the first two cases it rebinds, but the call that triggers the rebind still
     * returns null.
     */
    public final ComponentName getTopComponent(int displayId) {
        if (taskMonitor != null) {
            try {
                String topActivity = taskMonitor.getTopActivity(displayId);
                LogHelper.printLog(Log.VERBOSE,
                                   "pkgCls = " + topActivity + ", display = " + displayId,
                                   "ZallezoTaskManager");
                String[] intentArray = topActivity.split("/");
                String packageName = intentArray[0];
                String className = intentArray[1];
                // A class name given relative to its package gets the package prepended, e.g.
                // "com.a/.Main" becomes class "com.a.Main".
                if (className.startsWith(".")) {
                    className = intentArray[0] + intentArray[1];
                }
                ComponentName componentName = new ComponentName(packageName, className);
                return componentName;
            }  catch (RemoteException e) {
                bindTaskMonitor();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bindTaskMonitor();
        }
        return null;
    }

}
