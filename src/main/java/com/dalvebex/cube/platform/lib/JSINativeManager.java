/*
 * Loads the JSI native library and the native-v8bridge library as jobs on the owned JSI poster,
 * creates one named JS engine instance, and creates or destroys JS contexts for app instances,
 * reporting through callbacks. Before posting a load job, ensureJSIReady checks the UC library on
 * the caller's thread. If the check fails, it asks the UC handler to remove and unzip the
 * libraries, then polls every 500 ms for up to 13 s until both files exist. A flag file in the app
 * files directory exists only while JSEngine.loadSo is running. When a new process first finds it,
 * the libraries are removed and extracted again. Static flags let initialize skip loads that
 * preload already finished. The context methods rely on the engine instance that initialize's job
 * creates under sInstanceName.
 */
package com.dalvebex.cube.platform.lib;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.jsi.standard.JSContext;
import com.alibaba.jsi.standard.JSEngine;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.handler.ICKUCServiceHandler;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JSINativeManager {
    /**
     * getJSISoPath also substitutes this name into the UC library path to build the JSI library
     * path.
     */
    public static final String LIB_JSI_SO = "libjsi.so";
    /**
     * Created in getFilesDir() just before loadSo and deleted after it returns. If it is present
     * when a process starts, the previous load did not return normally.
     */
    private static final String LOADING_FLAG_FILE = "cb_jsi_loading_so";
    private static final String TAG = "JSINativeManager";
    private static final String LIB_WEBVIEW_UC_SO = "libwebviewuc.so";
    /**
     * Every context, create and dispose call looks the engine up by this name, so it must match
     * the name passed to createInstance.
     */
    private static final String sInstanceName = "CubeAppOnJSI";
    /**
     * sHasInited and sPreloaded are set on the caller's thread as soon as the job is posted,
     * whatever its result. A repeat call therefore returns at once even if the posted load failed.
     */
    private static boolean sHasInited = false;
    private static boolean sPreloaded = false;
    /**
     * Set inside the poster jobs. It lets initialize skip loadSo or loadLibrary calls that
     * preload's job has already completed.
     */
    private static boolean sJSISoLoaded = false;
    private static boolean sV8BridgeSoLoaded = false;
    /**
     * The loading flag is examined only once per process, before any load in this process can
     * have created it.
     */
    private static boolean sLoadingFlagChecked = false;
    /**
     * Result codes of verifyJSILibrary. Any value other than 0 or 1, including 2, leads
     * ensureJSIReady to remove and unzip the libraries.
     */
    private static int sQuickVerifyNoVerifyFile = 0;
    private static int sQuickVerifySuccess = 1;
    private static int sQuickVerifyFailed = 2;

    /**
     * Internal callback for the result of loading shared libraries.
     */
    public interface LoadCallback {
        /**
         * Called on the poster thread with 0 when the loads succeed and 1 when the bundle is
         * missing or any Throwable is caught.
         */
        void onLoadResult(int resultCode);
    }

    public interface JSContextListener {
        /**
         * isDynamic is true for contexts from createAppXJSContext and false for those from
         * createJSContext.
         */
        void onContextAttached(String name, String appInstanceID, long contextID, boolean isDynamic);
        void onContextDetached(String appInstanceID, long contextID);
    }

    /**
     * Preload JSI related library asynchronously.
     */
    public static void preload(final Context context, String type, final LoadCallback loadCallback) {
        if (sPreloaded) {
            return;
        }
        CKLogUtil.i(TAG, "preload begin.");
        //获取并且加载so包。
        ensureJSIReady(context);
        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle jsiBundle = getJSIBundle(context);
                    // getJSIBundle returns null only when a UC handler exists and a library file
                    // is missing. With no handler, an empty bundle reaches loadSo.
                    if (jsiBundle == null) {
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(1);
                        }
                        return;
                    }
                    long start = System.currentTimeMillis();
                    // If loadSo throws, the catch block leaves this flag on disk. The next
                    // process's removeJSIIfNeeded then removes the libraries so they are extracted
                    // again.
                    File jsiFile = createJSILoadingFlagIfNeeded(context);
                    JSEngine.loadSo(context, jsiBundle);
                    removeJSILoadingFlagIfExists(jsiFile);
                    sJSISoLoaded = true;
                    CKLogUtil.i(TAG, "JSI loadSo cost " + (System.currentTimeMillis() - start));

                    // Passes a null performance type, whereas initialize passes
                    // CKAnalyzerLoadV8Bridge.
                    CKClassUtils.loadLibrary(context, "native-v8bridge", false, null);
                    sV8BridgeSoLoaded = true;
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(0);
                    }
                } catch (Throwable ignored) {
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(1);
                    }
                }
            }
        });
        sPreloaded = true;
        CKLogUtil.d(TAG, "preload end.");
    }

    /**
     * Load JSI related library asynchronously.
     *
     * @param context application context
     */
    public static void initialize(final Context context, String type, final LoadCallback loadCallback) {
        if (sHasInited) {
            return;
        }
        CKLogUtil.d(TAG, "initialize begin.");

        ensureJSIReady(context);

        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                long beforejsiso = System.currentTimeMillis();
                try {
                    // Load JSI shared library.
                    Bundle jsiBundle = getJSIBundle(context);
                    if (jsiBundle == null) {
                        if (loadCallback != null) {
                            loadCallback.onLoadResult(1);
                        }
                        return;
                    }
                    // If preload's job already loaded the library, only the engine instance and
                    // the bridge remain to be loaded here.
                    if (!sJSISoLoaded) {
                        File jsiFile = createJSILoadingFlagIfNeeded(context);
                        JSEngine.loadSo(context, jsiBundle);
                        removeJSILoadingFlagIfExists(jsiFile);
                        CKLogUtil.i(TAG, "JSI loadSo cost " + (System.currentTimeMillis() - beforejsiso));
                    }
                    sJSISoLoaded = true;


                    long beforecreateinstance = System.currentTimeMillis();
                    // Runs at most once per process, because sHasInited stops later initialize
                    // calls before they post.
                    createInstance(context);
                    CKLogUtil.i(TAG, "JSI createInstance cost " + (System.currentTimeMillis() - beforecreateinstance));

                    // Load V8Bridge shared library.
                    if (!sV8BridgeSoLoaded) {
                        CKClassUtils.loadLibrary(context, "native-v8bridge", false, ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadV8Bridge);
                    }
                    sV8BridgeSoLoaded = true;
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(0);
                    }
                } catch (Throwable ignored) {
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(1);
                    }
                    CKLogUtil.e(TAG, "JSI loadSo failed.");
                }
            }
        });
        sHasInited = true;
        CKLogUtil.d(TAG, "initialize end.");

    }

    public static void createAppXJSContext(String appInstanceID, final JSContextListener listener) {
        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                // Assumes initialize's job has already created the instance under sInstanceName.
                JSEngine engine = JSEngine.getInstance(sInstanceName);
                JSContext jsContext = engine.createContext(appInstanceID);
                long contextID = jsContext.getId();
                if (listener != null) {
                    listener.onContextAttached(sInstanceName, appInstanceID, contextID, true);
                }
            }
        });
    }

    public static void createJSContext(String appInstanceID, final JSContextListener listener) {
        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                // Same steps as createAppXJSContext; only the isDynamic value reported to the
                // listener differs.
                JSEngine engine = JSEngine.getInstance(sInstanceName);
                JSContext jsContext = engine.createContext(appInstanceID);
                long contextID = jsContext.getId();
                if (listener != null) {
                    listener.onContextAttached(sInstanceName, appInstanceID, contextID, false);
                }
            }
        });
    }

    public static void destroyJSContext(String appInstanceID, long contextID, final JSContextListener listener) {
        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                JSEngine engine = JSEngine.getInstance(sInstanceName);
                JSContext jsContext = engine.getContext(contextID);
                // The listener is told before the context is removed, so it still refers to a live
                // context while it reacts.
                if (listener != null) {
                    listener.onContextDetached(appInstanceID, contextID);
                }
                engine.removeContext(jsContext);
            }
        });
    }

    public static void shutdown() {
        CKThreadManager.getOwnedJSIPoster().post(new Runnable() {
            @Override
            public void run() {
                // Disposal is posted to the same poster as loading and context jobs, so it runs
                // after jobs posted earlier.
                disposeInstance();
            }
        });
    }

    private static void ensureJSIReady(final Context context) {
        // With no UC handler registered, nothing is verified or extracted, and the load job later
        // receives an empty bundle.
        final ICKUCServiceHandler ucHandler = CKHandlerManager.getInstance().getUCHandler();
        if (ucHandler == null) {
            return;
        }
        // Must run before verification so a stale loading flag removes the libraries first. It
        // returns true only when it removed them, which lets the later step skip a second removal.
        boolean isJSIRemoved = removeJSIIfNeeded(context);

        int verifyValue = ucHandler.verifyJSILibrary(getWebViewUcSoPath());
        CKLogUtil.i(TAG, "H5UcService verifyJSI so verifyResult = " + verifyValue);
        // Example: verifyValue 1 returns at once. 0 returns only if both library files already
        // exist. 2 falls through to removal and unzip.
        if (verifyValue == sQuickVerifySuccess) {
            return;
        } else if (verifyValue == sQuickVerifyNoVerifyFile) {
            //如果是读不到值，文件要存在。
            final String ucSoPath = getWebViewUcSoPath();
            final String jsiSoPath = getJSISoPath(ucSoPath);
            if (isFileExists(ucSoPath) && isFileExists(jsiSoPath)) {
                CKLogUtil.d(TAG, "H5UcService ensureJSIReady isFileExists.");
                return;
            }
        }
        //解压jsi和ucso
        CKLogUtil.i(TAG, "H5UcService ensureJSIReady will unzip JSI.");
        //如果没有删除，就删除。
        if (!isJSIRemoved && !ucHandler.removeJSILibrary()) {
            CKLogUtil.e(TAG, "H5UcService Remove webViewUc or JSI so failed.");
        }
        if (!ucHandler.unzipJSILibrary()) {
            CKLogUtil.e(TAG, "H5UcService Unzip webViewUc or JSI so failed.");
        }
        //检查。查询so是否存在。
        final CountDownLatch checkLatch = new CountDownLatch(1);
        //13S超时
        final long timeoutMills = 13000;
        final int timeDelayMills = 500;
        final Timer timer = new Timer();
        // Fires immediately and then every 500 ms. Each firing posts a check job, so at most about
        // 26 checks are posted before the 13 000 ms timeout.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CKThreadManager.getOwnedJSIPoster().post(new Runnable() { // check job
                    @Override
                    public void run() {
                        final String ucSoPath = getWebViewUcSoPath();
                        String jsiSoPath = getJSISoPath(ucSoPath);
                        if (isFileExists(ucSoPath) && isFileExists(jsiSoPath)) {
                            CKLogUtil.i(TAG, "H5UcService Unzip webViewUc or JSI so Success: " + (jsiSoPath == null ? "null" : jsiSoPath));
                            checkLatch.countDown();
                        } else {
                            CKLogUtil.d(TAG, "H5UcService Check webViewUc or JSI: " + (jsiSoPath == null ? "null" : jsiSoPath));
                        }
                    }
                });
            }
        }, 0, timeDelayMills);
        try {
            //在超时时间内等待
            checkLatch.await(timeoutMills, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            CKLogUtil.e(TAG, "H5UcService Check webViewUc or JSI failed:" + e);
        } finally {
            // Cancelling stops further firings, but check jobs already posted to the poster still
            // run afterward.
            timer.cancel();
        }
        CKLogUtil.d(TAG, "H5UcService ensureJSI end");

    }

    /**
     * createNewFile returns false if the file already exists, and the File is returned anyway so
     * the caller still deletes it. Null is returned only when an exception is thrown.
     */
    private static File createJSILoadingFlagIfNeeded(Context context) {
        File file = new File(context.getFilesDir(), LOADING_FLAG_FILE);
        try{
            CKLogUtil.i(TAG, "createLoadingFlagIfNeeded paht " + file.getAbsolutePath());
            file.createNewFile();
            return file;
        }catch (Throwable e) {
            CKLogUtil.e(TAG, "createLoadingFlagIfNeeded failed " + e);
        }
        return null;
    }

    /**
     * Synchronized so that concurrent preload and initialize callers perform the stale-flag check
     * only once.
     */
    private static synchronized boolean removeJSIIfNeeded(Context context) {
        if (sLoadingFlagChecked) {
            return false;
        }
        // Set before the file test, so a flag created later by this process's own loadSo is never
        // treated as stale.
        sLoadingFlagChecked = true;
        File file = new File(context.getFilesDir(), LOADING_FLAG_FILE);
        if (!file.exists()) {
            return false;
        }
        final ICKUCServiceHandler ucHandler = CKHandlerManager.getInstance().getUCHandler();
        if (ucHandler == null) {
            return false;
        }
        try{
            ucHandler.removeJSILibrary();
            // The flag is deleted only if removeJSILibrary returns without throwing. Its boolean
            // result is not checked.
            file.delete();
            return true;
        }catch (Throwable e) {
            CKLogUtil.e(TAG, "removeJSIIfNeeded failed " + e);
        }
        return false;
    }

    private static void removeJSILoadingFlagIfExists(File loadingFlagFile) {
        if (loadingFlagFile != null && loadingFlagFile.exists()) {
            try{
                loadingFlagFile.delete();
            }catch (Throwable e) {
                CKLogUtil.e(TAG, "removeJSILoadingFlagIfExists failed " + e);
            }
        }
    }

    /**
     * Example: a handler path "/d/lib" becomes "/d/lib/libwebviewuc.so", while a path already
     * containing that name is kept as is. Null or empty results are returned unchanged.
     */
    private static String getWebViewUcSoPath() {
        String soPath = null;
        final ICKUCServiceHandler ucHandler = CKHandlerManager.getInstance().getUCHandler();
        if (ucHandler != null) {
            soPath = ucHandler.getWebViewUCLibraryPath();
            CKLogUtil.d(TAG, "JSI so dir: " + soPath);
            if (!TextUtils.isEmpty(soPath)) {
                if (!soPath.contains(LIB_WEBVIEW_UC_SO)) {
                    soPath += "/" + LIB_WEBVIEW_UC_SO;
                }
            }
            CKLogUtil.d(TAG, "WebViewUC so path: " + soPath);

        }
        return soPath;
    }

    private static String getJSISoPath(String ucSoPath) {
        if (null == ucSoPath) {
            return null;
        }
        // Example: "/d/lib/libwebviewuc.so" becomes "/d/lib/libjsi.so". If the UC name is absent,
        // "/libjsi.so" is appended instead.
        String jsiSoPath = ucSoPath.replace(LIB_WEBVIEW_UC_SO, LIB_JSI_SO);
        if (!TextUtils.isEmpty(jsiSoPath)) {
            if (!jsiSoPath.contains(LIB_JSI_SO)) {
                jsiSoPath += "/" + LIB_JSI_SO;
            }
        }
        return jsiSoPath;
    }

    private static boolean isFileExists(String path) {
        if (null != path) {
            File ucSoFile = new File(path);
            return ucSoFile.exists();
        }
        return false;
    }

    /**
     * Returns null when the handler exists but a file is missing. Returns an empty bundle when
     * there is no handler. Otherwise it holds both library paths under the keys JSEngine.loadSo
     * reads.
     */
    private static Bundle getJSIBundle(Context context) {
        Bundle jsiBundle = new Bundle();
        final ICKUCServiceHandler ucHandler = CKHandlerManager.getInstance().getUCHandler();
        if (ucHandler != null) {
            final String ucSoPath = getWebViewUcSoPath();
            String jsiSoPath = getJSISoPath(ucSoPath);
            CKLogUtil.i(TAG, "JSI so path: " + (jsiSoPath == null ? "null" : jsiSoPath));
            if (!isFileExists(ucSoPath) || !isFileExists(jsiSoPath)) {
                CKLogUtil.e(TAG, "Missing webViewUc or JSI so: " + (jsiSoPath == null ? "null" : jsiSoPath));
                jsiBundle = null;
            } else {
                jsiBundle.putString("jsiSoPath", jsiSoPath);
                jsiBundle.putString("jsEngineSoPath", ucSoPath);
            }
        }
        return jsiBundle;
    }

    private static void createInstance(Context context) {
        CKLogUtil.d(TAG, "createInstance begin.");
        Bundle engineInfo = new Bundle();
        engineInfo.putString("name", sInstanceName);
        engineInfo.putString("version", "1.0");
        // A null engine afterwards is only logged, and later context jobs fetch the instance by
        // name regardless.
        JSEngine.createInstance(context, engineInfo);
        JSEngine engine = JSEngine.getInstance(sInstanceName);
        if (null == engine) {
            CKLogUtil.e(TAG, "createInstance with null engine.");
        } else {
            CKLogUtil.i(TAG, "createInstance with engineID = " + engine.getEmbedderName());
        }
        CKLogUtil.d(TAG, "createInstance end.");
    }

    private static void disposeInstance() {
        JSEngine engine = JSEngine.getInstance(sInstanceName);
        if (null != engine) {
            engine.dispose();
        }
    }

    /**
     * Shares the poster queue with the load and context jobs, so the runnable runs on the thread
     * that owns the JS engine.
     */
    public static void postMessage(Runnable runnable, long delayInMs) {
        CKThreadManager.getOwnedJSIPoster().postDelayed(runnable, delayInMs);
    }
}
