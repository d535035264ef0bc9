/*
 * Reads the package name of the top task from the system "activity" service's binder interface,
 * which is obtained once in the constructor, and logs that name.
 */
package com.zallezo.mediawidget.utils;

import android.app.ActivityManager;
import android.app.IActivityManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

public class AppUtil {

  public static volatile AppUtil instance;
  public final IActivityManager activityManager;

  public interface IBarAppChangeListener {
  }

  public AppUtil() {
    activityManager = IActivityManager.Stub.asInterface(
        ServiceManager.getService("activity"));
  }

  public final String getTopPackageName() {
    if (activityManager != null) {
      ActivityManager.RunningTaskInfo info = null;
      try {
        // getTasks(1) requests only the most recent task, so index 0 is the top one; a null
        // binder, a null or empty list or a RemoteException yields the literal "Unknow".
        final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getTasks(1);
        if (tasks != null && tasks.size() > 0) {
          info = tasks.get(0);
        }
      } catch (RemoteException e) {
        Log.i("AppUtil", "getTopPackageName info == null");
      }
      if (info == null) {
        return "Unknow";
      }
      Log.i("AppUtil", "getTopPackageName packagename info == " + info.topActivity.getPackageName());
      return info.topActivity.getPackageName();
    } else {
      return "Unknow";
    }
  }
}
