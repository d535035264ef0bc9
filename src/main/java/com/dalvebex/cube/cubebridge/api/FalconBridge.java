/*
 * Loads the script framework from the app's assets and passes it to the native engine, once for
 * each context mode (shared or not shared). initFalconBridge picks the mode from config for the
 * biz code. It reads the main script plus the base64, wasm and protobuf helper scripts, and
 * optionally a wasm binary, through getFile, then calls initFalconJsfm. Two volatile flags, one
 * per mode, record finished loads. A single static lock serializes all loads, so each mode
 * completes its load at most once even under concurrent calls.
 */
package com.dalvebex.cube.cubebridge.api;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class FalconBridge {
    /**
     * One lock guards both modes, so a shared-context load and a non-shared load never run at the
     * same time.
     */
    private static final Lock FALCON_ENGINE_JSFM_LOCK = new ReentrantLock();
    /**
     * Set only after a non-shared load returns from the native call. It is volatile because it is
     * also read without the lock, as a fast path.
     */
    private static volatile boolean isFalconJsReady = false;
    private static volatile boolean isFalconWithSharedContextJsReady = false;

    public FalconBridge() {
    }

    public static native boolean initFalconJsfm(String bizCode, byte[] mainJsfm, byte[] base64Jsfm, byte[] wasmJsfm, byte[] protoJsfm, byte[] wasmBuffer, boolean shareJsContext);

    /**
     * Reads a whole asset into memory in 1024-byte chunks and never returns null. If the asset
     * cannot be opened the result is an empty array; if a read fails midway, the bytes read so far
     * are returned. Both failures are only logged.
     */
    private static byte[] getFile(String fmPath) {
        byte[] buffer = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        label88: {
            try {
                InputStream inStream = ContextHolder.getApplicationContext().getAssets().open(fmPath);
                byte[] buf = new byte[1024];

                int len;
                try {
                    while ((len = inStream.read(buf)) > 0) {
                        bos.write(buf, 0, len);
                    }
                    // Normal exit at end of stream: the finally closes the stream, then the
                    // labeled break falls through to toByteArray below.
                    break label88;
                } catch (IOException readError) {
                    readError.printStackTrace();
                    CKLogUtil.e("FalconBridge getFile e1", readError);
                } finally {
                    try {
                        inStream.close();
                    } catch (IOException closeError) {
                        CKLogUtil.e("FalconBridge getFile e2", closeError);
                    }
                }
            } catch (IOException openError) {
                CKLogUtil.e("FalconBridge getFile e3", openError);
            }
        }

        buffer = bos.toByteArray();
        return buffer;
    }

    public static void initFalconBridge(final String bizCode) {
        // This unlocked fast path returns only when both modes are ready. For example, after a
        // shared load a shared call still passes here because the non-shared flag is false, then
        // exits at the locked re-check.
        if (!isFalconJsReady || !isFalconWithSharedContextJsReady) {
            boolean isShareJsContext = CKConfigUtil.enableShareJsContext(bizCode);
            String mainName = "jsframework/falcon_main.fm";
            // fmName and jsName are used only by the non-shared branch; the shared branch reads
            // falcon_main directly.
            String fmName = isShareJsContext ? "jsframework/falcon_main.fm" : "jsframework/falcon_main_origin.fm";
            String jsName = isShareJsContext ? "jsframework/falcon_main.js" : "jsframework/falcon_main_origin.js";
            if (isShareJsContext) {
                // Re-checking under the lock stops a thread that passed the fast path from loading
                // the shared scripts a second time.
                FALCON_ENGINE_JSFM_LOCK.lock();
                if (isFalconWithSharedContextJsReady) {
                    FALCON_ENGINE_JSFM_LOCK.unlock();
                    return;
                }

                try {
                CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadJSFM);
                CKLogUtil.i("initFalconBridge start....");
                byte[] falconJsb;
                byte[] bridgeJsb;
                byte[] wasmJsb;
                byte[] protoJsb;
                // An engine type of 1 takes the .fm variants of the four scripts; any other value
                // takes the .js variants.
                if (CKConfigUtil.getFalconJsEngineType() == 1) {
                    falconJsb = getFile(mainName);
                    bridgeJsb = getFile("jsframework/base64.fm");
                    wasmJsb = getFile("jsframework/wasm.fm");
                    protoJsb = getFile("jsframework/protobuf.min.fm");
                } else {
                    falconJsb = getFile("jsframework/falcon_main.js");
                    bridgeJsb = getFile("jsframework/base64.js");
                    wasmJsb = getFile("jsframework/wasm.js");
                    protoJsb = getFile("jsframework/protobuf.min.js");
                }

                byte[] wasmBuffer = null;
                // The wasm binary is optional and stays null unless the falcon_use_wasm config is
                // true.
                if (CKConfigUtil.getBooleanConfig("falcon_use_wasm", false)) {
                    wasmBuffer = getFile("jsframework/falcon.wasm");
                }

                if (falconJsb == null) {
                    CKLogUtil.ce("FalconEngine", 11001, "card jsfm is null", "");
                }

                initFalconJsfm("", falconJsb, bridgeJsb, wasmJsb, protoJsb, wasmBuffer, isShareJsContext);
                CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadJSFM, "", "");
                CKLogUtil.i("initFalconBridge end....:" + falconJsb.length);
                // Set only after the native call returns. If anything above throws, finally
                // releases the lock and the flag stays false, so a later call retries the load.
                isFalconWithSharedContextJsReady = true;
                } finally {
                FALCON_ENGINE_JSFM_LOCK.unlock();
                }
            } else {
                // Same locked re-check as in the shared branch, here for the non-shared flag.
                FALCON_ENGINE_JSFM_LOCK.lock();
                if (isFalconJsReady) {
                    FALCON_ENGINE_JSFM_LOCK.unlock();
                    return;
                }

                try {
                CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadJSFM);
                CKLogUtil.i("initFalconBridge start....");
                byte[] falconJsbFile;
                byte[] bridgeJsbFile;
                byte[] wasmJsbFile;
                byte[] protoJsbFile;
                if (CKConfigUtil.getFalconJsEngineType() == 1) {
                    falconJsbFile = getFile(fmName);
                    bridgeJsbFile = getFile("jsframework/base64.fm");
                    wasmJsbFile = getFile("jsframework/wasm.fm");
                    protoJsbFile = getFile("jsframework/protobuf.min.fm");
                } else {
                    falconJsbFile = getFile(jsName);
                    bridgeJsbFile = getFile("jsframework/base64.js");
                    wasmJsbFile = getFile("jsframework/wasm.js");
                    protoJsbFile = getFile("jsframework/protobuf.min.js");
                }

                byte[] wasmBuffer = null;
                if (CKConfigUtil.getBooleanConfig("falcon_use_wasm", false)) {
                    wasmBuffer = getFile("jsframework/falcon.wasm");
                }

                if (falconJsbFile == null) {
                    CKLogUtil.ce("FalconEngine", 11001, "card jsfm is null", "");
                }

                initFalconJsfm("", falconJsbFile, bridgeJsbFile, wasmJsbFile, protoJsbFile, wasmBuffer, isShareJsContext);
                CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerLoadJSFM, "", "");
                CKLogUtil.i("initFalconBridge end....:" + falconJsbFile.length);
                isFalconJsReady = true;
                } finally {
                FALCON_ENGINE_JSFM_LOCK.unlock();
                }
            }
        }
    }
}
