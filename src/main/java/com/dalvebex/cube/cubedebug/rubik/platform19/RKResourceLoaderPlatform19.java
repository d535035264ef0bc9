/*
 * Loads resource bytes over OkHttp on a worker thread, trying the disk cache first when needset is
 * true and otherwise the network. Any non-200 answer from the cache-only attempt triggers one
 * retry from the network. Results and failures are both returned and passed to the optional
 * listener. The static client is rebuilt from the previous one on every call, so later calls share
 * its settings, and the disk cache is cleared unless needset is true.
 */
package com.dalvebex.cube.cubedebug.rubik.platform19;

import androidx.annotation.WorkerThread;

import com.dalvebex.cube.cubedebug.rubik.RKResourceLoader;
import com.dalvebex.cube.platform.context.ContextHolder;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RKResourceLoaderPlatform19 {
  private static OkHttpClient sOkHttpClient;

  @WorkerThread
  public static byte[] getFileBufferFromNet(String path, boolean needset,
      RKResourceLoader.GetFileBufferCallback listener) {
    Response response = null;
    try {
      response = getUrlResponse(path, needset);
      // execute either returns a response or throws, so response is non-null here.
      int responseCode = response.code();
      ResponseBody responseBody = response.body();
      if (responseCode == 200) {
        byte[] result = responseBody.bytes();
        if (listener != null) {
          listener.result(result);
        }
        responseBody.close();
        return result;
      } else {
        if (needset) {
          // A cache miss (504) or any other failure retries once from the network with needset
          // false, which never recurses again.
          return getFileBufferFromNet(path, false, listener);
        }
        if (listener != null) {
          listener.fail(responseCode, response.message());
        }
        return null;
      }
    } catch (IOException e) {
      if (listener != null) {
        // -1 marks an I/O failure rather than an HTTP status.
        listener.fail(-1, e.getMessage());
      }
      e.printStackTrace();
    }
    return null;
  }

  @WorkerThread
  private static Response getUrlResponse(String path, boolean needset) throws IOException {
    OkHttpClient.Builder builder = null;
    if (sOkHttpClient == null) {
      builder = new OkHttpClient.Builder();
    } else {
      // Builder(client) copies the previous settings; cache(null) keeps network-only calls from
      // reading or writing the disk cache.
      builder = new OkHttpClient.Builder(sOkHttpClient);
      builder.cache(null);
    }
    Request.Builder rb = new Request.Builder();
    if (needset) {
      File cacheFile =
          new File(ContextHolder.getApplicationContext().getExternalCacheDir() + "/cubecache");
      if (!cacheFile.exists())
        cacheFile.mkdir();
      builder.cache(new Cache(cacheFile, 10L * 1024 * 1024));
      CacheControl.Builder cb = new CacheControl.Builder();
      // onlyIfCached makes OkHttp return 504 on a miss instead of going to the network, so
      // getFileBufferFromNet sees a non-200 code and retries.
      cb.onlyIfCached();
      rb.cacheControl(cb.build());
      rb.method("GET", null);
    }
    // Kept in the static field so the next call starts from this client's settings.
    sOkHttpClient = builder.build();
    rb.url(path);
    Request request = rb.build();
    return sOkHttpClient.newCall(request).execute();
  }
}
