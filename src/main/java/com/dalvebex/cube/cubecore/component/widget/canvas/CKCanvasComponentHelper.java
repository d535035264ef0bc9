/*
 * Static bridge through which native canvas code reaches Android. It routes calls by native handle
 * to canvas elements in CKCanvasElementManager and reports results back through CKCanvasJNI. Vsync
 * requests hop to CKCanvasVSyncThread and then to a Choreographer frame callback, which only
 * happens after VsyncWaiter.init has installed the delegate. Image requests are answered from
 * CKCanvasImageManager's cache when possible, otherwise after an asynchronous load. Off-screen
 * canvases are created and registered here under their native handle, so later calls with that
 * handle find them.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.view.Choreographer;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.util.TypeUtils;
import com.dalvebex.cube.cubecore.jni.CKCanvasJNI;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper类，承载平台能力
 *
 * 包括
 * - paintCanvasToDataUrl 用canvas截图
 * - requestCanvasImage   图片加载
 * - vsync 同步管理
 * - createOffscreenCanvas 创建离屏CANVAS
 * - flushCanvasFrame  同步CANVAS绘制
 * - setCanvasHeight,setCanvasWidth设置高宽
 * - measureText 文本测量
 *
 *
 */

public class CKCanvasComponentHelper {
    private static final String TAG = "CKCanvasComponentHelper";

    /**
     * Set by VsyncWaiter.init; while it is null, vsync requests are dropped without any native
     * call.
     */
    static private VsyncWaiterDelegate vsyncWaiterDelegate;

    public interface VsyncWaiterDelegate {
        void asyncWaitForVsync(long aHandle);
    }

    /**
     * Singleton that keeps the WindowManager needed to read the display refresh rate for each
     * frame.
     */
    public static class VsyncWaiter {
        @NonNull
        private final WindowManager windowManager;

        private VsyncWaiter(@NonNull WindowManager manager){
            this.windowManager = manager;
        }
        private static VsyncWaiter instance;

        /**
         * Only the first call's manager is stored; managers passed on later calls are ignored.
         */
        @NonNull
        public static VsyncWaiter getInstance(@NonNull WindowManager manager) {
            if (instance == null) {
                instance = new VsyncWaiter(manager);
            }

            return  instance;
        }

        /**
         * Installs the delegate that turns each vsync request into one Choreographer frame
         * callback. Choreographer.getInstance belongs to the calling thread's Looper, so the
         * callback runs on that thread.
         */
        public void init() {
            CKCanvasComponentHelper.vsyncWaiterDelegate = new VsyncWaiterDelegate() {
                @Override
                public void asyncWaitForVsync(long aHandle) {
                    try {
                        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                            @Override
                            public void doFrame(long frameTimeNanos) {
                                // 刷新周期 ns
                                long timeDelta = (long)(1e9 / windowManager.getDefaultDisplay().getRefreshRate());
                                        // Passes the frame start and the predicted next frame
                                        // time; at 60 Hz the delta is 1e9/60, truncated to
                                        // 16,666,666 ns.
                                        CKCanvasJNI.nVsyncCall(frameTimeNanos,frameTimeNanos + timeDelta,aHandle);
                            }
                        });
                    } catch (Throwable ex) {
                        // Any failure, such as the thread having no Looper, is only printed, so
                        // the native side gets no vsync call for that request.
                        ex.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Always defers to the vsync thread; the delegate is read when the task runs, not when it is
     * posted.
     */
    public static void asyncWaitForVsync(final long aHandle) {
        CKCanvasVSyncThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (vsyncWaiterDelegate != null) {
                    vsyncWaiterDelegate.asyncWaitForVsync(aHandle);
                }
            }
        });
    }

    /**
     * Canvas导出为图片(image string)
     */
    public static String canvasViewToDataUrl(long aHandle, String aMimeType, float aQuality) {
        CKCanvasElementManager.ICanvasElement canvasElement = CKCanvasElementManager.getInstance().queryCanvas(aHandle);
        return canvasElement.handleCanvasViewToDataUrl(aMimeType, aQuality);
    }

    // 创建 Off-screen Canvas
    public static void createOffscreenCanvas(String pageInstanceId, String canvasId,long canvasHandle, int width, int height) {
        // Registering under canvasHandle is what lets queryCanvas find this canvas for later
        // flush, size and export calls.
        CKOffscreenCanvas canvasElement = new CKOffscreenCanvas(pageInstanceId,canvasId, canvasHandle, width, height);
        CKCanvasElementManager.getInstance().putCanvas(canvasHandle, canvasElement);
    }

    // 销毁Off-screen Canvas
    public static void  destroyOffscreenCanvas(long canvasHandle) {
        CKCanvasElementManager.getInstance().removeCanvas(canvasHandle);
    }

    /**
     * Applies one frame of serialized commands to the canvas. Unknown handles are ignored, and
     * parse errors are caught and printed so they never reach the caller.
     */
    public static void flushCanvasFrame(long canvasHandle, byte[] data) {
        CKCanvasElementManager.ICanvasElement canvasElement =CKCanvasElementManager.getInstance().queryCanvas(canvasHandle);
        if (canvasElement != null) {
            try {
                canvasElement.getCapnpCommandParser().parseCapnpCommands(data);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    // canvas文本测量
    public static Map measureText(String fontStyle, String text) {
        // Measures with the view's text rules, then converts the JSON result into a plain Map for
        // the native side.
        JSONObject result = CKCanvasComponentView.measureText(text, fontStyle);
        ObjectReader<JSONArray> arrayReader = JSONFactory.getDefaultObjectReaderProvider().getObjectReader(JSONArray.class);
        return TypeUtils.cast(result, Map.class, JSONFactory.getDefaultObjectReaderProvider());
    }

    // 截屏,画布转图片string，回传给canvas截屏调用方！
    public static void paintCanvasToDataUrl(final long canvasHandle, float x, float y, float w, float h, float dw, float dh, String mimeType, float quality, final long callbackHandle) {
        // Runs synchronously and answers through the native callback, tagged with the canvas's
        // page and the caller's callback handle.
        final CKCanvasElementManager.ICanvasElement canvasElement = CKCanvasElementManager.getInstance().queryCanvas(canvasHandle);

        Map<String, Object> results = canvasElement.handlePaintCanvasToDataUrl(x, y, w, h, dw, dh, mimeType, quality);
        CKCanvasJNI.nPaintCanvasToDataUrlCallback(canvasElement.pageInstanceId(),canvasHandle, results, callbackHandle);
    }


    // Image加载入口
    public static void requestCanvasImage(final long imageNativeHandle, final long canvasNativeHandle, String url) {
        CKCanvasElementManager.ICanvasElement element = CKCanvasElementManager.getInstance().queryCanvas(canvasNativeHandle);
        if (element == null) {
            // Each failure path sends its own code: 1 for an unknown canvas, 2 for a cached failed
            // load, 3 when the batch returns nothing, 4 when the load fails.
            CKLogUtil.e(TAG, "request canvas image: canvas null!");
            CKCanvasJNI.nCanvasImageLoadFail(imageNativeHandle, canvasNativeHandle, 1L);
            return;
        }

        // A cached result for this canvas and URL is answered at once without loading again.
        CKCanvasImageLoadResult loadResult = CKCanvasImageManager.getInstance().queryImageByUrl(canvasNativeHandle,url);
        if (loadResult != null) {
            if (loadResult.success) {
                CKCanvasJNI.nCanvasImageLoadSuccess(imageNativeHandle, canvasNativeHandle, loadResult.id, loadResult.width, loadResult.height);
            } else {
                // 返回失败
                CKCanvasJNI.nCanvasImageLoadFail(imageNativeHandle, canvasNativeHandle, 2L);
            }
            return;
        }

        // 加载
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        CKCanvasImageManager.getInstance().batchLoadImage(urls, canvasNativeHandle,
                new CKCanvasImageManager.ImageBatchLoadCallback() {
                    @Override
                    public void onLoadComplete(List<CKCanvasImageLoadResult> results) {
                        if (results.size() < 1) {
                            CKCanvasJNI.nCanvasImageLoadFail(imageNativeHandle, canvasNativeHandle, 3L);
                            return;
                        }
                        CKCanvasImageLoadResult result = results.get(0);
                        if (result.success) {
                            CKCanvasJNI.nCanvasImageLoadSuccess(imageNativeHandle, canvasNativeHandle,result.id, result.width, result.height);
                        } else {
                            CKCanvasJNI.nCanvasImageLoadFail(imageNativeHandle, canvasNativeHandle, 4L);
                        }
                    }
        });
    }

    /**
     * 保存canvas图片到临时路径.
     */
    public static void saveCanvasToTempFile(final long canvasHandle, float x, float y, float w, float h, float dw, float dh, String mimeType, float quality, final long callbackHandle) {
        CKCanvasElementManager.ICanvasElement canvasElement = CKCanvasElementManager.getInstance().queryCanvas(canvasHandle);

        // An unknown handle returns without any callback.
        if (canvasElement == null) {
            return;
        }

        // Read before the asynchronous save so the completion callback does not need the element
        // again.
        final String pageInstanceId = canvasElement.pageInstanceId();
        CKCanvasCommandExec.saveCanvasToTempFile(
                canvasElement,
                x, y, w, h, dw, dh, mimeType, quality,
                callbackHandle,
                new CKCanvasCommandExec.SaveCanvasToTempFileCallback() {
                    @Override
                    public void onSaveComplete(boolean success, int reason, String path, String errMsg, String extraMsg) {
                        CKCanvasJNI.nSaveCanvasToTempFileCallback(canvasHandle,pageInstanceId, callbackHandle, success, reason, path, errMsg, extraMsg);
                    }
                });
    }


    // 画布大小设置，高
    public static void setCanvasHeight(long canvasHandle, int height) {
        // Applies the new height to the element registered under the handle; setCanvasWidth does
        // the same for the width.
        CKCanvasElementManager.ICanvasElement canvasElement = CKCanvasElementManager.getInstance().queryCanvas(canvasHandle);
        canvasElement.setCanvasHeight(height);
    }

    // 画布大小设置，宽
    public static void setCanvasWidth(long canvasHandle, int width) {
        CKCanvasElementManager.ICanvasElement canvasElement = CKCanvasElementManager.getInstance().queryCanvas(canvasHandle);
        canvasElement.setCanvasWidth(width);
    }



}
