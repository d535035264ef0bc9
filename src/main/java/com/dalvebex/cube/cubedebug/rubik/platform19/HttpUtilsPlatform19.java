/*
 * Fetches a URL's bytes synchronously through OkHttp, building a new client with a 10 MiB disk
 * cache in a "cubecache" folder on external storage on each call. With useCache the request may
 * only be answered from that cache; an empty body counts as a miss and the method calls itself
 * once without the cache. It returns null when building, executing or reading the response throws.
 */
package com.dalvebex.cube.cubedebug.rubik.platform19;

import android.os.Environment;
import android.util.Log;

import java.io.File;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtilsPlatform19 {
  public static byte[] doGetByte(String url, boolean useCache) {
    byte[] result = null;
    Response response = null;
    try {
      java.io.File cacheFile = new java.io.File(
          Environment.getExternalStorageDirectory().getPath() + "/cubecache");
      // 10L * 1024 * 1024 is 10,485,760 bytes.
      Cache cache = new Cache(cacheFile, 10L * 1024 * 1024);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.cache(cache);
      OkHttpClient client = builder.build();
      Request.Builder rb = new Request.Builder();
      if (useCache)
        rb.cacheControl(CacheControl.FORCE_CACHE);
      rb.url(url);
      Request request = rb.build();
      response = client.newCall(request).execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (response != null) {
      ResponseBody res = response.body();
      try {
        if (!useCache)
          result = res.bytes();
        else {
          result = res.bytes();
          if (result.length == 0) {
            Log.i("HttpUtils", " cache don't hit " + url);
            // The recursive call passes false, so it goes to the network and cannot recurse again.
            result = HttpUtilsPlatform19.doGetByte(url, false);
          } else {
            Log.i("HttpUtils", " cache hit " + url);
          }
        }
        res.close();
      } catch (Exception e) {
        result = null;
        e.printStackTrace();
      }
    }
    return result;
  }
}
