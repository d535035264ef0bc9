/*
 * Loads images for a native caller and hands each result back through a native callback address.
 * Data-URI base64 strings are decoded locally, while URLs pass through a per-page URI redirect
 * handler and image handler looked up from CKFuncProxyManager. Each URL load gets a
 * LoadImageListener, registered in taskCallbacks under task id plus scene id, so a later cancel
 * can find it and take back a callback address that has not fired. Results either go straight to
 * the native methods or are posted to the main thread, and a Bitmap is wrapped by
 * CKJNIObjectAllocate before it crosses. Raw resource downloads use the shared request handler and
 * return bytes in a direct ByteBuffer; the other helpers measure, merge and crop bitmaps addressed
 * by JNI handle.
 */
package com.dalvebex.cube.platform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.common.CKJNIObjectAllocate;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKBitmapUtil {

    private static final String TAG = "CKBitmapUtil";
    /**
     * Bound to the main looper; the OnMain helpers post through it when they are called from
     * another thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int STATUS_FAIL = -1;
    private static final int STATUS_SUCCESS_ASYNC = 0;
    private static final int STATUS_SUCCESS_SYNC = 1;

    /**
     * Pending URL loads keyed by task id concatenated with scene id, e.g. task "42" on page "p1"
     * is stored as "42p1". Entries are added by setTaskId and removed by listener results and
     * cancel, which can run on different threads, hence the concurrent map.
     */
    private static Map<String, LoadImageListener> taskCallbacks = new ConcurrentHashMap<>();
    /**
     * Data-URI prefixes that base64Deal strips before decoding; only these four are recognised.
     */
    private static String pngBase64 = "data:image/png;base64,";
    private static String jpgBae64 = "data:image/jpg;base64,";
    private static String jpegBae64 = "data:image/jpeg;base64,";
    private static String iconBase64 = "data:image/x-icon;base64,";

    //bitmap 缓存配置总数
    private static final String CONFIG_KEY_BITMAP_CACHE_MAX_MEM = "cube_image_cache_all";
    //单张图片最大内存
    private static final String CONFIG_KEY_BITMAP_CACHE_MAX_ITEM_SIZE = "cube_image_cache_per";

    //绘制前是否解码，提前分配内存
    private static boolean sPrepareToDraw = true;

    /**
     * Ties one image handler load to one native callback address; the vaild flag makes sure the
     * address is handed out at most once, by a load, a failure or cancel.
     */
    public static class LoadImageListener implements ICKImageHandler.LoadImageListener {

        long callback;//Native回调地址
        boolean postUiThread;//回调是否在主线程
        String sceneId;//pageInstance or instanceId
        String url;
        String taskId;
        /**
         * Cleared by the first of onBitmapLoaded, onBitmapFailed or cancel; later calls no longer
         * reach the native callback.
         */
        boolean vaild = true;
        /**
         * When true, results go through callbackWithInfo with width and height, otherwise through
         * callback with only the status.
         */
        boolean needBitmapInfo;

        public LoadImageListener(long callback, boolean postUiThread, boolean needBitmapInfo, String sceneId) {
            this(callback, postUiThread, sceneId);
            this.needBitmapInfo = needBitmapInfo;
        }

        public LoadImageListener(long callback, boolean postUiThread, String sceneId) {
            this.callback = callback;
            this.postUiThread = postUiThread;
            this.sceneId = sceneId;
        }

        public synchronized void setUrl(String url) {
            this.url = url;
        }

        @Override
        public synchronized void onBitmapLoaded(Bitmap bitmap) {
            if (vaild) {
                vaild = false;
                if (taskId != null) {
                    taskCallbacks.remove(taskId + sceneId);
                }

                if (needBitmapInfo) {
                    if (postUiThread) {
                        callBackWithInfoOnMain(callback, bitmap, STATUS_SUCCESS_ASYNC, (bitmap != null ? bitmap.getWidth() : 0), (bitmap != null ? bitmap.getHeight() : 0));
                    } else {
                        callbackWithInfoBmp(callback, bitmap, STATUS_SUCCESS_ASYNC, (bitmap != null ? bitmap.getWidth() : 0), (bitmap != null ? bitmap.getHeight() : 0));
                    }
                } else {
                    if (postUiThread) {
                        callBackOnMain(callback, bitmap, STATUS_SUCCESS_ASYNC);
                    } else {
                        callbackBmp(callback, bitmap, STATUS_SUCCESS_ASYNC);
                    }
                }

                // prepareToDraw runs only after the callback has been dispatched or posted.
                if (bitmap != null && sPrepareToDraw) {
                    bitmap.prepareToDraw();
                }
            }
        }

        @Override
        public synchronized void onBitmapFailed(Exception e) {
            if (vaild) {
                vaild = false;

                if (taskId != null) {
                    taskCallbacks.remove(taskId + sceneId);
                }

                if (needBitmapInfo) {
                    if (postUiThread) {
                        callBackWithInfoOnMain(callback, null, STATUS_FAIL, 0, 0);
                    } else {
                        callbackWithInfoBmp(callback, null, STATUS_FAIL, 0, 0);
                    }
                } else {
                    if (postUiThread) {
                        callBackOnMain(callback, null, STATUS_FAIL);
                    } else {
                        callbackBmp(callback, null, STATUS_FAIL);
                    }
                }
            }
            // Logged on every call, including calls that arrive after the listener is already
            // spent.
            CKLogUtil.e(TAG, "download image fail:" + url, e);
        }

        /**
         * Returns the callback address if nothing has been delivered yet and marks the listener
         * spent, else 0; the caller then owns that address and any later load or failure is
         * dropped.
         */
        public synchronized long cancel() {
            long bitmap = 0;
            if (vaild) {
                bitmap = callback;
                vaild = false;
            }
            return bitmap;
        }

        /**
         * Registers only while still valid: if the handler delivered synchronously inside
         * loadImage, the listener is already spent and no stale entry is left in taskCallbacks.
         */
        public synchronized void setTaskId(String taskId) {
            if (vaild) {
                this.taskId = taskId;
                taskCallbacks.put(taskId + sceneId, this);
            }
        }
    }

    /**
     * Decodes on the calling thread and reports to the given listener. Bytes the decoder cannot
     * read make decodeByteArray return null, which still goes to onBitmapLoaded; only exceptions,
     * such as malformed base64 from Base64.decode, go to onBitmapFailed.
     */
    public static void fetchBase64ImageWithCallback(String base64, final ICKImageHandler.LoadImageListener imageLoadListener) {
        CKLogUtil.d(TAG, "java load base64 image");
        try {
            base64 = base64Deal(base64);
            byte[] binary = Base64.decode(base64, Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(binary, 0, binary.length);

            imageLoadListener.onBitmapLoaded(bitmap);
        } catch (Exception e) {
            CKLogUtil.e(TAG, e.getMessage(), new Throwable());
            imageLoadListener.onBitmapFailed(e);
        }

    }

    /**
     * Strips the first matching data-URI prefix; null or empty input and strings with any other
     * prefix come back unchanged and go to the decoder as they are.
     */
    private static String base64Deal(String base64) {
        if (!TextUtils.isEmpty(base64)) {
            if (base64.startsWith(pngBase64)) {
                base64 = base64.replace(pngBase64, "");
            } else if (base64.startsWith(jpgBae64)) {
                base64 = base64.replace(jpgBae64, "");
            } else if (base64.startsWith(jpegBae64)) {
                base64 = base64.replace(jpegBae64, "");
            } else if (base64.startsWith(iconBase64)) {
                base64 = base64.replace(iconBase64, "");
            }
        }
        return base64;
    }

    /**
     * Synchronous counterpart that reports straight to a native address, always through
     * callbackWithInfo. If decoding yields null, getWidth throws and the Throwable catch sends
     * STATUS_FAIL with 0 by 0; that catch also covers errors such as OutOfMemoryError.
     */
    private static void loadBase64Image(String base64, long callbackAddr, boolean postUiThread) {
        CKLogUtil.d(TAG, "loadBase64Image");
        Bitmap bitmap = null;
        try {
            base64 = base64Deal(base64);
            byte[] binary = Base64.decode(base64, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(binary, 0, binary.length);

            // Unlike the listener path, prepareToDraw here runs before the callback.
            if (bitmap != null && sPrepareToDraw) {
                bitmap.prepareToDraw();
            }

            if (postUiThread) {
                callBackWithInfoOnMain(callbackAddr, bitmap, STATUS_SUCCESS_ASYNC, bitmap.getWidth(), bitmap.getHeight());
            } else {
                callbackWithInfoBmp(callbackAddr, bitmap, STATUS_SUCCESS_ASYNC, bitmap.getWidth(), bitmap.getHeight());
            }
        } catch (Throwable e) {
            CKLogUtil.e(TAG, e.getMessage(), e);
            if (postUiThread) {
                callBackWithInfoOnMain(callbackAddr, bitmap, STATUS_FAIL, 0, 0);
            } else {
                callbackWithInfoBmp(callbackAddr, bitmap, STATUS_FAIL, 0, 0);
            }
        }
    }

    /*
     取消加载，返回尚未回调的callback地址
     */
    private static long cancel(String taskId, String sceneId) {
        // Returns 0 when no image handler is found for the scene, without touching taskCallbacks.
        // Otherwise the handler's cancel runs first and the registry entry is removed in finally,
        // so even when the handler throws, an undelivered callback address comes back to the
        // caller.
        long bitmap = 0;
        ICKImageHandler requestHandler = getImageHandler(sceneId);
        if (requestHandler != null) {
            try {
                requestHandler.cancel(taskId);
            } catch (Exception e) {
                CKLogUtil.e(TAG, e);
            } finally {
                LoadImageListener listener = taskCallbacks.remove(taskId + sceneId);
                if (listener != null) {
                    bitmap = listener.cancel();
                }
            }
        }
        return bitmap;
    }

    /*
    获取Bitmap的Width（px）
     */
    public static int getJNIBitmapWidth(Object jniBitmap, int bitmapType) {
        // Resolves the JNI handle to its platform object by type; anything that is not a Bitmap,
        // including null, yields 0.
        Object bitmap = CKSDKUtils.getPlatformObject(jniBitmap, bitmapType);
        if (bitmap instanceof Bitmap) {
            return ((Bitmap) bitmap).getWidth();
        } else {
            return 0;
        }
    }

    /*
    获取Bitmap的Height (px)
     */
    public static int getJNIBitmapHeight(Object jniBitmap, int bitmapType) {
        // Same lookup as getJNIBitmapWidth; 0 for anything that is not a Bitmap.
        Object bitmap = CKSDKUtils.getPlatformObject(jniBitmap, bitmapType);
        if (bitmap instanceof Bitmap) {
            return ((Bitmap) bitmap).getHeight();
        } else {
            return 0;
        }
    }

    /*
    创建Bitmap (单位：px）
     */
    public static Bitmap createBitmap(int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel, so 100 by 50 costs 20000 bytes; createBitmap rejects
        // a width or height of 0 or less.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /*
     合并两个Bitmap成一个, 单位：px （dest必须是Android的bitmap）
     */
    public static Object mergeBitmap(Object jniBitmap, int bitmapType, Object jniDestBitmap, int destBitmapType, float x, float y) {
        // Draws in place: the dest bitmap's pixels change and the same dest handle is returned,
        // with no new JNI allocation. A null source returns dest untouched.
        if (jniDestBitmap == null)
            return null;
        if (jniBitmap == null)
            return jniDestBitmap;

        Object bitmap = CKSDKUtils.getPlatformObject(jniBitmap, bitmapType);
        Object destBitmap = CKSDKUtils.getPlatformObject(jniDestBitmap, destBitmapType);
        // If either handle does not resolve to a Bitmap nothing is drawn, yet dest is still
        // returned.
        if (bitmap instanceof Bitmap && destBitmap instanceof Bitmap) {
            Bitmap bm = (Bitmap) bitmap;
            Bitmap destBmp = (Bitmap) destBitmap;
            Canvas canvas = new Canvas(destBmp);
            canvas.drawBitmap(bm, x, y, null);
        }
        return jniDestBitmap;
    }

    /*
     截取Bitmap的一部分, 单位：px (输入参数和输出返回值都是JNI Bitmap)
     */
    public static Object cutBitmap(Object jniBitmap, int bitmapType, float left, float top, float right, float bottom) {
        if (jniBitmap == null) {
            return null;
        }
        // Size comes from truncating the float differences, e.g. left 10.5 and right 50.2 give
        // width 39, while the source Rect truncates each edge to 10 and 50, a 40-pixel span scaled
        // into 39. A size of 0 or less makes createBitmap throw.
        int width = (int) (right - left);
        int height = (int) (bottom - top);

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        RectF dest = new RectF(0, 0, width, height);

        // A handle that is not a Bitmap still yields a newly allocated bitmap of the requested
        // size with nothing drawn into it.
        Object bitmap = CKSDKUtils.getPlatformObject(jniBitmap, bitmapType);
        if (bitmap instanceof Bitmap) {
            canvas.drawBitmap((Bitmap) bitmap, src, dest, null);
        }
        return CKJNIObjectAllocate.alloc(resultBitmap);
    }

    /**
     * Rewrites the URL through the page's redirect handler when one is registered, then starts the
     * load. Returns "" and never calls back when no image handler is found; a null task id from
     * the handler also becomes "". Page and app instance ids go into params, into the caller's map
     * when one is given.
     */
    private static String fetch(String appInstanceId, String pageInstance, String url, int width, int height, Map<String, Object> params, long callbackAddr, boolean postUiThread) {
        if (getUriRedirectHandler(pageInstance) != null) {
            Uri uri = Uri.parse(url);
            String pageUrl = PageUtil.getPageUrl(pageInstance);
            uri = getUriRedirectHandler(pageInstance).redirect(pageUrl, "image", uri);
            url = uri.toString();
        }

        String taskId = "";
        ICKImageHandler requestHandler = getImageHandler(pageInstance);
        if (requestHandler != null) {

            if (params == null) {
                params = new HashMap<>();
            }

            params.put("PARAM_KEY_PAGE_INSTANCE", pageInstance);
            params.put("PARAM_KEY_APP_INSTANCE", appInstanceId);

            // needBitmapInfo is true, so results come back through callbackWithInfo with width and
            // height.
            LoadImageListener imageLoadListener = new LoadImageListener(callbackAddr, postUiThread, true, pageInstance);
            try {
                imageLoadListener.setUrl(url);
                taskId = requestHandler.loadImage(url,
                        width,
                        height,
                        params,
                        imageLoadListener);
                if (taskId == null) {
                    taskId = "";
                }
                // Registered only after loadImage returns; setTaskId covers a load that already
                // finished inside that call.
                imageLoadListener.setTaskId(taskId);

            } catch (Exception e) {
                imageLoadListener.onBitmapFailed(e);
                CKLogUtil.e(TAG, e);
            }
        }
        return taskId;
    }

    /**
     * Same path as fetch: redirect, parameter injection, a listener with bitmap info, and
     * registration under the returned task id. setUrl is not called here.
     */
    private static String fetchWithInfo(String appInstanceId, String pageInstance, String url, int width, int height, Map<String, Object> params, long callbackAddr, boolean postUiThread) {
        if (getUriRedirectHandler(pageInstance) != null) {
            Uri uri = Uri.parse(url);
            String pageUrl = PageUtil.getPageUrl(pageInstance);
            uri = getUriRedirectHandler(pageInstance).redirect(pageUrl, "image", uri);
            url = uri.toString();
        }

        String taskId = "";
        ICKImageHandler requestHandler = getImageHandler(pageInstance);
        if (requestHandler != null) {

            if (params == null) {
                params = new HashMap<>();
            }

            params.put("PARAM_KEY_PAGE_INSTANCE", pageInstance);
            params.put("PARAM_KEY_APP_INSTANCE", appInstanceId);

            LoadImageListener imageLoadListener = new LoadImageListener(callbackAddr, postUiThread, true, pageInstance);
            try {
                taskId = requestHandler.loadImage(url,
                        width,
                        height,
                        params,
                        imageLoadListener);
                if (taskId == null) {
                    taskId = "";
                }
                imageLoadListener.setTaskId(taskId);

            } catch (Exception e) {
                imageLoadListener.onBitmapFailed(e);
                CKLogUtil.e(TAG, e);
            }
        }
        return taskId;
    }


    /**
     * Caller-facing variant: handler and redirect lookups use a null page instance and an empty
     * page URL, the size is 0 by 0 and params are null. The caller's listener is not put in
     * taskCallbacks, so the private cancel cannot reach this load.
     */
    public static String fetch(String url, final ICKImageHandler.LoadImageListener imageLoadListener) {
        if (getUriRedirectHandler(null) != null) {
            Uri uri = Uri.parse(url);
            uri = getUriRedirectHandler(null).redirect("", "image", uri);
            url = uri.toString();
        }

        String taskId = "";
        ICKImageHandler requestHandler = getImageHandler(null);
        if (requestHandler != null) {
            try {
                taskId = requestHandler.loadImage(url,
                        0,
                        0,
                        null,
                        imageLoadListener);
            } catch (Exception e) {
                imageLoadListener.onBitmapFailed(e);
                CKLogUtil.e(TAG, e);
            }
        }
        return taskId;
    }

    /**
     * Handlers are looked up per page instance by interface name; callers pass null when no page
     * applies.
     */
    private static ICKImageHandler getImageHandler(String pageInstance) {
        return (ICKImageHandler) CKFuncProxyManager.getInstance().getHandler(pageInstance, "ICKImageHandler");
    }

    private static ICKUriRedirectHandler getUriRedirectHandler(String pageInstance) {
        return (ICKUriRedirectHandler) CKFuncProxyManager.getInstance().getHandler(pageInstance, "ICKUriRedirectHandler");
    }

    /**
     * GET request built only inside this class by loadImageResource, which sets the fields
     * directly; parameters is replaced by the caller's map.
     */
    public static class ImageRequest implements ICKRequestHandler.ICKHttpRequest {
        String url;
        String method;
        byte[] body;
        Map<String, Object> parameters = new HashMap<>();
        int timeout = 5000;

        private ImageRequest() {
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public Map<String, Object> getParameters() {
            return parameters;
        }

        @Override
        public int getTimeouts() {
            return timeout;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * Shared request handler from CKHandlerManager, not looked up per page.
     */
    private static ICKRequestHandler getRequestHandler() {
        return CKHandlerManager.getInstance().getRequestHandler();
    }

    /**
     * Downloads raw bytes instead of a decoded bitmap and hands them to callbackResource, on the
     * main thread when postUiThread is set. No URL redirect is applied on this path. Returns the
     * id made by loadImageResource.
     */
    private static String fetchImageResourceWithGif(String appInstanceId, String pageInstance, String url, int width, int height, Map<String, Object> params, long callbackAddr, boolean postUiThread) {

        String taskId = "";

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("PARAM_KEY_PAGE_INSTANCE", pageInstance);
        params.put("PARAM_KEY_APP_INSTANCE", appInstanceId);
        taskId = loadImageResource(url,
                params,
                getRequestHandler(),
                new LoadImageResourceListener(callbackAddr, postUiThread) {
                    @Override
                    public void onImageLoaded(ByteBuffer data, boolean success) {
                        if (postUiThread) {
                            callBackResourceOnMain(callback, data, success);
                        } else {
                            callbackResource(callback, data, success);
                        }
                    }
                });

        return taskId;
    }

    /**
     * 返回Bitmap的info
     *
     * @param bitmapData
     * @return Map<String, Object> key:属性名, value:属性值  包含属性:
     * <p/>
     * width: Integer, image宽度， 像素
     * height: Integer, bitmap高度  像素
     */
    public static Map<String, Object> getBitmapInfo(Object bitmapData) {
        // Returns an empty map for anything that is not a Bitmap, including null.
        Map<String, Object> info = new HashMap<>();
        if (bitmapData instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) bitmapData;
            info.put("width", bitmap.getWidth());
            info.put("height", bitmap.getHeight());
        }
        return info;
    }

    public interface LoadImageResourceListenerInterface {
        void onImageLoaded(ByteBuffer data, boolean success);
    }

    /**
     * Holds the native callback address and thread choice for subclasses; its own onImageLoaded
     * discards the result.
     */
    public static class LoadImageResourceListener implements LoadImageResourceListenerInterface {
        long callback;
        boolean postUiThread;

        public LoadImageResourceListener(long callback, boolean postUiThread) {
            this.callback = callback;
            this.postUiThread = postUiThread;
        }

        @Override
        public void onImageLoaded(ByteBuffer data, boolean success) {
        }
    }

    private static String loadImageResource(String url, Map<String, Object> params, ICKRequestHandler requestHandler, final LoadImageResourceListener imageLoadListener) {
        ImageRequest imageRequest = new ImageRequest();
        imageRequest.url = url;
        imageRequest.parameters = params;
        imageRequest.method = "GET";
        String taskId = "";
        // The id is the request object's hashCode as a string; it is returned to the caller but
        // never passed to the request handler.
        taskId = String.valueOf(imageRequest.hashCode());

        requestHandler.sendRequest(imageRequest, new ICKRequestHandler.ICKOnHttpListener() {
            @Override
            public void onHeadersReceived(int size, Map<String, List<String>> headers) {

            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {

            }

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                int statusCode = response.getStatusCode();
                // Success needs a 2xx status and non-null data; anything else reports a null
                // buffer and false.
                if (statusCode >= 200 && statusCode <= 299 && response.getData() != null) {
                    CKLogUtil.i(TAG, "download callback:" + statusCode);
                    // The class lock serialises deliveries from concurrent downloads; bytes are
                    // copied into a direct buffer so native code can address the memory.
                    synchronized (CKBitmapUtil.class) {
                        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(response.getData().length);
                        byteBuffer.put(response.getData());
                        imageLoadListener.onImageLoaded(byteBuffer, true);
                    }
                } else {
                    synchronized (CKBitmapUtil.class) {
                        imageLoadListener.onImageLoaded(null, false);
                    }
                }
            }
        });

        return taskId;
    }

    /**
     * Runs the callback inline when already on the main looper, otherwise posts it, so the native
     * call always happens on the main thread.
     */
    private static void callBackOnMain(final long callbackAddr, final Object bitmap, final int status) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackBmp(callbackAddr, bitmap, status);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbackBmp(callbackAddr, bitmap, status);
                }
            });
        }
    }

    /**
     * Same main-thread rule as callBackOnMain, for downloaded resource bytes.
     */
    private static void callBackResourceOnMain(final long callback, final ByteBuffer imageLoadListener, final boolean success) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackResource(callback, imageLoadListener, success);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbackResource(callback, imageLoadListener, success);
                }
            });
        }
    }

    /**
     * Same main-thread rule as callBackOnMain; width and height are captured for the posted call.
     */
    private static void callBackWithInfoOnMain(final long callbackAddr, final Object bitmap, final int status, int width, int height) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackWithInfoBmp(callbackAddr, bitmap, status, width, height);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbackWithInfoBmp(callbackAddr, bitmap, status, width, height);
                }
            });
        }
    }

    /**
     * Wraps a Bitmap in a JNI handle through CKJNIObjectAllocate before the native call; null or
     * any other object is passed as it is.
     */
    private static void callbackBmp(long callbackAddress, Object jniBitmap, int status) {
        if (jniBitmap instanceof Bitmap) {
            jniBitmap = CKJNIObjectAllocate.alloc(jniBitmap);
        }
        callback(callbackAddress, jniBitmap, status);
    }

    /**
     * Integer sizes from the callers widen to float here.
     */
    private static void callbackWithInfoBmp(long callbackAddress, Object jniBitmap, int status, float width, float height) {
        if (jniBitmap instanceof Bitmap) {
            jniBitmap = CKJNIObjectAllocate.alloc(jniBitmap);
        }
        callbackWithInfo(callbackAddress, jniBitmap, status, width, height);
    }


    /**
     * Native method; callbackAddress is the value the load entry points received.
     */
    private static native void callback(long callbackAddress, Object jniBitmap, int status);

    private static native void callbackWithInfo(long callbackAddress, Object jniBitmap, int status, float width, float height);

    //以ByteBuffer传回下载的图片资源数据
    private static native void callbackResource(long callbackAddress, ByteBuffer resourceByteBuffer, boolean success);

    /**
     * Only callbacks that run after the change are affected, both listener results and
     * loadBase64Image.
     */
    public static void setPrepareToDraw(boolean prepareToDraw) {
        sPrepareToDraw = prepareToDraw;
        CKLogUtil.i(TAG, "prepareToDraw:" + prepareToDraw);
    }
}
