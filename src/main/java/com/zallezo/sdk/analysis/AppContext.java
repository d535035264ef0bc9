/*
 * Supplies the process's Application and caches it in a static field. getApplication returns the
 * cached value when it is set. Otherwise it calls findApplication, which reaches ActivityThread by
 * reflection, and stores the result only if the field is still null. A reflection failure or a
 * null result ends in a NullPointerException.
 */
package com.zallezo.sdk.analysis;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppContext {

  @SuppressLint("StaticFieldLeak")
  public static Application application;

  public static Application getApplication() {
    if (application != null) return application;
    Application app = findApplication();
    // The field is checked again because it may have been set since the first check; a value
    // already there is kept.
    if (AppContext.application == null) {
      AppContext.application = app;
    }
    return app;
  }

  // Looks up the current Application through the hidden ActivityThread API
  public static Application findApplication() {
    try {
      Class<?> activityThread = Class.forName("android.app.ActivityThread");
      Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
      Object app = activityThread.getMethod("getApplication").invoke(thread);
      if (app == null) {
        throw new NullPointerException("u should init first");
      }
      return (Application) app;
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    throw new NullPointerException("u should init first");
  }
}
