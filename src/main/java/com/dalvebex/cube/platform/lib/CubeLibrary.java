/*
 * Loads the app's native libraries in two groups: the shared C++ runtime plus a merged core
 * library, and a separate V8 bridge library. The main group loads either directly through
 * System.loadLibrary or through CKClassUtils with a timing type for each library. A shared
 * volatile flag makes loadMainLibs skip once either path has finished. V8 bridge results go to a
 * callback as 0 for success and 1 for failure.
 */
package com.dalvebex.cube.platform.lib;

import android.content.Context;

import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CubeLibrary {

  public static final boolean USE_MERGED_CUBE = true;

  public static final boolean UseJSI = false;

  public static final String LIB_C_PLUS = "c++_shared";

  public static final String LIB_BRIDGE = "native-bridge";

  public static final String LIB_V8_BRIDGE = "native-v8bridge";

  public static final String LIB_QUICK_JS = "iwasm";

  public static final String LIB_PLATFORM = "native-platform";

  public static final String LIB_CORE = "native-core";

  public static final String LIB_CUBE_MERGED = "native-cube";

  public static final String LIB_V8 = "v8lite";

  /**
   * Set only after both main libraries have loaded, so a failure partway leaves it false and a
   * later loadMainLibs call tries again.
   */
  private static volatile boolean mainSoLoaded = false;

  private static volatile boolean sPreloaded = false;

  public static void preloadMainLibs() {
    System.loadLibrary(LIB_C_PLUS);
    System.loadLibrary(LIB_CUBE_MERGED);
    mainSoLoaded = true;
  }

  public static void preloadV8BridgeLibs(Context context, String jsiSoDir, JSINativeManager.LoadCallback callback) throws Throwable {
    CKLogUtil.i("init", "preloadV8BridgeLibs start: jsiSoDir = " + jsiSoDir);
    // Only Exception is caught here. An Error from the loader leaves the method without reaching
    // the callback.
    if (!sPreloaded) {
      try {
        CKClassUtils.loadLibrary(context, LIB_V8_BRIDGE, false, ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadV8Bridge);
        callback.onLoadResult(0);
      }catch (Exception e) {
        CKLogUtil.e("preloadV8BridgeLibs fail", e);
        callback.onLoadResult(1);
      }
    } else {
      CKLogUtil.i("init", "preloadV8BridgeLibs OK.");
      callback.onLoadResult(0);
    }
  }

  public static void loadMainLibs(Context context) throws Throwable {
    if (mainSoLoaded) {
      return;
    }
    // Both load paths load the shared C++ runtime before the merged library.
    CKClassUtils.loadLibrary(context, LIB_C_PLUS, true,ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadCPlus);
    CKClassUtils.loadLibrary(context, LIB_CUBE_MERGED, false,ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadMerged);
    mainSoLoaded = true;
  }

  public static void loadV8BridgeLibs(Context context, String jsiSoDir, JSINativeManager.LoadCallback callback) throws Throwable {
    CKLogUtil.i("init", "loadV8BridgeLibs enter.");
    try {
      CKClassUtils.loadLibrary(context, LIB_V8_BRIDGE, false,ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadV8Bridge);
      callback.onLoadResult(0); //JSI加载
    } catch (Exception ignore) {
      callback.onLoadResult(1);
    }
  }
}
