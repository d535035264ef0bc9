/*
 * Runs the one-time platform setup: native init, environment setup, the stored Application and
 * screen info, the application context, and a configuration-change listener. The whole sequence is
 * timed by a start/commit pair on one performance type. The volatile flag is set only after every
 * step has run, so a call that throws partway leaves it false and a later call starts again from
 * the top. The listener registered in initOSEvent tracks screen width and makes MFSystemInfo
 * recompute its screen info when the width changes.
 */
package com.dalvebex.cube.platform.api;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

public class CubePlatform {
  /** The Is init. 初始化完成标志 */
  private static volatile boolean mIsInit = false;

  public static void init(Application application, int[] screenInfo) {
    // Once a call has finished, later calls return at once; the screenInfo they pass is ignored.
    if (mIsInit) {
      return;
    }
    // The timer starts before native init so the committed record covers every step, including the
    // listener registration.
    CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerInitPlatformBlock);
    initPlatformNative();
    CKLogUtil.i("init", "CubePlatformSdk init");

    CKEnvironment.initEnv();

    CKEnvironment.sApplication = application;
    MFSystemInfo.setScreenInfo(screenInfo);
    // context
    ContextHolder.initApplicationContext(application);
    // The listener is registered after the application context is stored, so screen-info resets
    // can only happen once the earlier setup is done.
    initOSEvent(application);
    mIsInit = true;
    CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerInitPlatformBlock, null, null);
  }

  /** The Native Init. */
  private static native void initPlatformNative();

  /** 初始化OSEvent 主要为了触发MFSystemInfo.resetScreenInfo */
  private static void initOSEvent(Application application) {
    try {
      // If this remote switch is true, no listener is registered at all, and the screen info stays
      // as passed to init.
      if (CKConfigUtil.getSingleBooleanConfig("cube_screen_cb_rollback", false)) {
        return;
      }
      Configuration config = application.getResources().getConfiguration();
      // The baseline width and height are captured once, here, and kept in the listener's own
      // fields for comparison.
      final int defaultWidthValue = config.screenWidthDp;
      final int defaultHeightValue = config.screenHeightDp;
      application
          .getApplicationContext()
          .registerComponentCallbacks(
              new ComponentCallbacks() {
                int screenWidthDp = defaultWidthValue;
                int screenHightDp = defaultHeightValue;

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                  // Non-portrait configurations are only logged; the baseline is not updated, so
                  // returning to portrait is compared with the last portrait width.
                  if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    CKLogUtil.i(
                        "CKPlatform",
                        "onConfigurationChanged: screen orientation changed."
                            + screenWidthDp
                            + ","
                            + newConfig.screenWidthDp
                            + " ,"
                            + newConfig.screenHeightDp);
                    return;
                  }
                  CKLogUtil.i(
                      "CKPlatform",
                      "onConfigurationChanged:"
                          + screenWidthDp
                          + ","
                          + newConfig.screenWidthDp
                          + " ,"
                          + newConfig.screenHeightDp);
                  // Only the width is compared. For example, 360 changing to 411 triggers a reset
                  // and moves the baseline to 411, while an equal width does nothing.
                  if (screenWidthDp != newConfig.screenWidthDp) {
                    MFSystemInfo.resetScreenInfo();
                    screenWidthDp = newConfig.screenWidthDp;
                    screenHightDp = newConfig.screenHeightDp;
                  }
                }

                @Override
                public void onLowMemory() {
                  CKLogUtil.i("CubePlatform", "OS_LOW_MEM");
                }
              });
    } catch (Exception e) {
      // Any exception during registration is only logged, so init still sets the flag and commits
      // the timer.
      CKLogUtil.e("CubePlatform", e);
    }
  }
}
