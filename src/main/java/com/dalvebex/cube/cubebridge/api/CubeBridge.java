/*
 * Static entry points that start the native bridge layers and load the JavaScript framework into a
 * global JS context. init and the V8 path each run their native setup once, guarded by a separate
 * volatile flag that is set only after that setup returns. Both initV8Bridge and preloadV8Bridge
 * go through initV8BridgeImpl. After the one-time setup it loads the framework on every call, from
 * bytes when they are given and otherwise from a string, falling back to the bundled
 * jsframework/main.js asset. The two private readers load script text from assets or external
 * storage.
 */
package com.dalvebex.cube.cubebridge.api;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubecore.context.CKActivityLifecycle;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CubeBridge {

    private static volatile boolean mIsInit = false;
    private static volatile boolean mV8BridgeIsInit = false;


    /**
     * Looks for _appxname under the cube_test_temp folder of external storage and falls back to
     * the asset of the same name. It reads the file in 8192-byte chunks and returns the text, or
     * an empty string if opening or reading throws.
     */
    private static String getDebugJs(String _appxname) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        String tempAppxPath = null;
        try  {
            tempAppxPath = Environment.getExternalStorageDirectory() + File.separator + "cube_test_temp" + File.separator + _appxname;
            File tempAppxFile = new File(tempAppxPath);
            Log.i("CubeBridge", "cb_ try use external appx: " + tempAppxPath);
            if (tempAppxFile.exists()) {
                inputStream = new FileInputStream(tempAppxFile);
            } else {
                Log.i("CubeBridge", "cb_ use appx in assets: " + _appxname);
                inputStream = ContextHolder.getApplicationContext().getAssets().open(_appxname);
            }
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[8192];
            StringBuilder sb = new StringBuilder();
            for (int readSize = 0; (readSize = bufferedInputStream.read(buffer)) != -1;) {
                sb.append(new String(buffer, 0, readSize));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the asset line by line and appends a newline after each line, so a non-empty result
     * always ends with one. Returns an empty string if the asset cannot be opened, and the lines
     * read so far if reading fails midway.
     */
    private static String getJs(String filename) {
        String jsStr = "";
        try {
            InputStream inputStream = ContextHolder.getApplicationContext().getAssets().open(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            try {
                for (String line = ""; (line = reader.readLine()) != null;) {
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            jsStr = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsStr;
    }

    public static void init() {
        // The flag is set after the native call, so a call that throws leaves it false and the
        // next init() tries again.
        if (mIsInit) return;
        initBridgeNative();
        mIsInit = true;
    }

    private static native void initBridgeNative();

    public static void initFalconBridge(String config) {
        FalconBridge.initFalconBridge(config);
    }


    public static void initV8Bridge(Application application, String version, String preJs, byte[] fmBytes) {
        CKLogUtil.i("init", "initV8Bridge enter");
        initV8BridgeImpl(application, version, preJs, fmBytes, false);
        CKLogUtil.i("init", "initV8Bridge leave");
    }


    /**
     * The native V8 setup, the performance record and the CKActivityLifecycle instance run once.
     * The framework preload below runs on every call, so calling both initV8Bridge and
     * preloadV8Bridge calls createGlobalJsContext twice.
     */
    private static void initV8BridgeImpl(Application application, String version, String preJs, byte[] fmBytes, boolean isPreheat) {
        if (!mV8BridgeIsInit) {
            CKLogUtil.i("init", "initV8BridgeNative start");
            initV8BridgeNative();
            CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerInitBridgeBlock);
            CKLogUtil.i("init", "CubeBridgeSdk init");
            CKActivityLifecycle.getInstance();
            if (!mV8BridgeIsInit) {
                CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerInitBridgeBlock, null, null);
            }
            mV8BridgeIsInit = true;
        }
        // Bytes are used only when non-null and non-empty. For example, preloadV8Bridge with a
        // zero-length array passes a null preJs, so the string path loads jsframework/main.js from
        // assets.
        if (fmBytes == null || fmBytes.length <= 0) {
            preloadJSFrameWork(version, preJs);
        } else {
            preloadJSFrameWorkBytes(version, fmBytes);
        }
    }


    private static native void initV8BridgeNative();


    public static void preloadJSFrameWork(String version, String frameworkCodeStr) {
        CKLogUtil.i("init", "preloadJSFrameWork userFrameworkJs isEmpty(): " + TextUtils.isEmpty(frameworkCodeStr) + ", jsfwVersion: " + version);
        CKJSBridge.createGlobalJsContext(version, TextUtils.isEmpty(frameworkCodeStr) ? getJs("jsframework/main.js") : frameworkCodeStr, null, CKJSBridge.getInstance().assembleDefaultOptions());
    }

    public static void preloadJSFrameWorkBytes(String version, byte[] fmBytes) {
        CKJSBridge.createGlobalJsContext(version, null, fmBytes, CKJSBridge.getInstance().assembleDefaultOptions());
    }


    public static void preloadV8Bridge(Application application, String version, byte[] fmBytes) {
        CKLogUtil.i("init", "preloadV8Bridge start");
        initV8BridgeImpl(application, version, null, fmBytes, true);
        CKLogUtil.i("init", "preloadV8Bridge OK");
    }
}
