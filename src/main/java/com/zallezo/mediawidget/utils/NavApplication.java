/*
 * Application subclass whose onCreate calls super, then constructs an AppLifeCycle.
 */
package com.zallezo.mediawidget.utils;

import android.app.Application;

public class NavApplication extends Application {

  @Override
  public final void onCreate() {
    super.onCreate();

    new AppLifeCycle();
  }
}
