/*
 * ICKImageHandler implementation that loads bitmaps with Glide at the requested size, scaled with
 * fitCenter. It delivers each result through an ImageLoadTarget built from the listener and the
 * URL.
 */
package com.alipay.arome.ext_client_sdk;

import android.content.Context;
import android.util.Log;

import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.Map;

public class AromeImageHandler implements ICKImageHandler {
    public final Context context;

    public AromeImageHandler(Context context) {
        this.context = context;
    }

    /**
     * The body is empty, so this handler never stops a request it has started.
     */
    @Override
    public final void cancel(String imgTagID) {
    }

    @Override
    public final String loadImage(String url, int requestWidth, int requestHeight, Map<String, Object> extData, ICKImageHandler.LoadImageListener loadListener) {
        Context context = this.context;
        // fitCenter is declared on BaseRequestOptions, so its result is cast back to
        // RequestBuilder in order to call into.
        BaseRequestOptions requestBuilder =
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(requestWidth, requestHeight);
        ((RequestBuilder) requestBuilder.fitCenter())
                .into(new ImageLoadTarget(loadListener, url));
        Log.i("AromeExt_Client", "load image url: " + url);
        // The URL itself is returned as the image tag id.
        return url;
    }
}
