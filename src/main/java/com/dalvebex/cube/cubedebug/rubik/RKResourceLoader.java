/*
 * Fetches resources as byte arrays, either from a local file named by a rubik URL or over HTTP
 * with OkHttp, and uploads files. download runs getFileBuffer on a background thread and passes
 * bytes or an error to native code through callbackDownload; uploadFile reports through
 * callbackUploadFile. getUrlResponse keeps one shared OkHttpClient in sOkHttpClient, rebuilt on
 * every request, and devices under platform 19 are handed to RKResourceLoaderPlatform19 instead.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.net.Uri;

import androidx.annotation.WorkerThread;

import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.rubik.platform19.PlatformUtil;
import com.dalvebex.cube.cubedebug.rubik.platform19.RKResourceLoaderPlatform19;
import com.dalvebex.cube.platform.util.FileUtil;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class RKResourceLoader {

    public static void download(String url, final long callback) {
        // Each call makes its own single-thread executor; callback is an opaque native handle
        // passed back unchanged.
        Executors.newSingleThreadExecutor().execute(new Runnable(){
            @Override
            public void run() {
                RKResourceLoader.getFileBuffer(url, false, new GetFileBufferCallback() {
                    @Override
                    public void fail(int errCode, String errMsg) {
                        RKResourceLoader.callbackDownload(callback, null, errCode, errMsg);
                    }
                    @Override
                    public void result(byte[] buffer) {
                        // An empty buffer is treated as failure with code -1, so native code only
                        // sees success with at least one byte.
                        if (buffer != null && buffer.length > 0) {
                            RKResourceLoader.callbackDownload(callback, buffer, 0, null);
                        } else {
                            this.fail(-1, "read file failed: unknow");
                        }
                    }
                });
            }
        });
    }

    private static native void callbackDownload(long callback, byte[] result, int errCode, String errMsg);

    /**
     * Replaced by a new client on every getUrlResponse call, carrying over the previous
     * configuration.
     */
    private static OkHttpClient sOkHttpClient = null;

    public static interface GetFileBufferCallback {
        void fail(int errCode, String errMsg);
        void result(byte[] buffer);
    }

    @WorkerThread
    public static byte[] getFileBuffer(String url, boolean preferCache, GetFileBufferCallback callback) {
        Uri uri = Uri.parse(url);
        if ("rubik".equals(uri.getScheme()) && "/file".equals(uri.getPath())) {
            // 开发调试本地文件
            String path = uri.getQueryParameter("path");
            byte[] buffer = FileUtil.readFileBuffer(path);
            // The callback gets either fail or result, never both, and the buffer is also
            // returned.
            if (callback != null && buffer == null) {
                callback.fail(-1, "read file failed");
            } else if (callback != null) {
                callback.result(buffer);
            }
            return buffer;
        }
        // 走网络
        return getFileBufferFromNet(url, preferCache, callback);
    }

    @WorkerThread
    private static byte[] getFileBufferFromNet(String url, boolean preferCache, GetFileBufferCallback callback) {
        // 低于 platform19 时使用兼容实现
        if (PlatformUtil.isUnderPlatform19()) {
            return RKResourceLoaderPlatform19.getFileBufferFromNet(url, preferCache, callback);
        }

        byte[] buffer = null;
        Response response = null;
        try {
            response = getUrlResponse(url, preferCache);
            int code = response.code();
            ResponseBody respBody = response.body();

            // Only 200 counts as success; respBody.bytes() reads the whole body before it is
            // closed.
            if (code == 200) {
                buffer = respBody.bytes();
                if (callback != null) {
                    callback.result(buffer);
                }

                respBody.close();
            } else {
                // With preferCache the request is onlyIfCached, and OkHttp answers a cache miss
                // with 504, so this retries once over the network; the callback hears only the
                // second outcome.
                if (preferCache) { // prefer cache 获取到结果为非200，使用非cache再试一次
                    return getFileBufferFromNet(url, false,callback);
                } else {
                    if (callback != null) {
                        callback.fail(code, response.message());
                    }
                }
            }
        } catch (IOException e) {
            // Network failures report code -1 with the exception message and return null.
            if (callback != null) {
                callback.fail(-1, e.getMessage());
            }
            e.printStackTrace();
            return null;
        }
        return buffer;
    }

    @WorkerThread
    private static Response getUrlResponse(String url, boolean preferCache) throws IOException{
        OkHttpClient.Builder builder = null;
        if (sOkHttpClient == null) {
            // 首次创建 client
            builder = new OkHttpClient.Builder();
        } else {
            // 复用已有 client 的配置，先清除缓存设置
            builder = new OkHttpClient.Builder(sOkHttpClient);
            // The copied builder would keep the previous cache, so it is cleared and only set
            // again when preferCache is true.
            builder.cache(null);
        }
        Request.Builder requestBuilder = new Request.Builder();

        if (preferCache) {
            String cachePath = CubeDebug.getApplicationContext().getExternalCacheDir() + "/cubecache";
            File cacheFile = new File(cachePath);
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            // Cache of 10L * 1024 * 1024 = 10485760 bytes in the cubecache folder under the
            // external cache folder.
            Cache httpCache = new Cache(cacheFile, 10L * 1024 * 1024);
            builder.cache(httpCache);

            // CacheControl能够以链式创建一份Cache控制规则；然后你可以使用它来创建一份Request
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // onlyIfCached forbids network use, so a miss returns an error response instead of
            // downloading.
            cacheBuilder.onlyIfCached();
            CacheControl mCacheControl = cacheBuilder.build();
            requestBuilder.cacheControl(mCacheControl);
            requestBuilder.method("GET", null);
        }

        sOkHttpClient = new OkHttpClient(builder);
        OkHttpClient client = sOkHttpClient;
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        // Blocks the calling thread until the response arrives, matching the WorkerThread
        // annotations.
        return new RealCall(client, request, false).execute();
    }

    // 文件上传
    public static void uploadFile(String filepath, String env, final long callback) {
        OkHttpClient client = new OkHttpClient();
        final File file = new File(filepath);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("");
        requestBuilder.addHeader("Content-Type", "application/octet-stream");
        requestBuilder.addHeader("x-base-id", "YOUR_BASE_ID");
        requestBuilder.addHeader("x-base-masterkey", "YOUR_MASTER_KEY");
        requestBuilder.addHeader("x-file-appName", "kite");
        requestBuilder.method("POST", RequestBody.create(file, null));
        Request request = requestBuilder.build();

        // Sent asynchronously; the handlers run on an OkHttp thread, not the caller's.
        new RealCall(client, request, false).enqueue(new Callback() {
            @Override public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Transport failures report code 101.
                RKResourceLoader.callbackUploadFile(callback, 101, e.getMessage(), null);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                int code = response.code();
                // Any 2xx counts as success, reported as code 0 with the body text as result;
                // other codes are passed through with the HTTP message.
                boolean success = code >= 200 && code <= 299;
                if (success) {
                    RKResourceLoader.callbackUploadFile(callback, 0, null, response.body().string());
                } else {
                    RKResourceLoader.callbackUploadFile(callback, code, response.message(), null);
                }
            }
        });
    }

    private static native void callbackUploadFile(long callback, int errCode, String errMsg, String result);

}
