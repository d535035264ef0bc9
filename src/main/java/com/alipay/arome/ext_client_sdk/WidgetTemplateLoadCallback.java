/*
 * Called once per cache lookup with the cached template or null. It builds the request JSON from
 * options and records "rendering" in AromeExtSdkImpl's shared renderStatuses map. It then hands
 * off to renderCubeCard on the main thread, to downloadTemplateByRpc, or to both.
 */
package com.alipay.arome.ext_client_sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.callback.WidgetStatusCallback;

/**
 * Callback for the template cache lookup in loadWidget. With a valid cached template it renders
 * from the cache now, and a background RPC only refreshes the cache for the next load. Without
 * one, rendering waits for the RPC reply.
 */
final class WidgetTemplateLoadCallback implements AromeTemplateCache.Callback {
    public final Context context;
    public final WidgetStatusCallback callback;
    public final LoadWidgetOptions options;

    @Override
    public final void onTemplateLoaded(final WidgetTemplate template) {
        JSONObject requestDataJson = new JSONObject();
        // Every request carries the same fixed client fields. Only widgetId and reqNo change
        // between loads.
        requestDataJson.fluentPut("widgetId", options.widgetId);
        requestDataJson.fluentPut("clientName", "SyncApp");
        requestDataJson.fluentPut("clientVersion", "0.0.1");
        // The reqNo added next is null when the query has no such key.
        requestDataJson.fluentPut("runType", "CUBE");
        // reqNo is an empty string when there is no query.
        requestDataJson.fluentPut("reqNo", options.query == null ? "" : options.query.getString("reqNo"));
        Log.i(AromeExtSdkImpl.TAG, "loadWidget requestDataJson: " + requestDataJson.toJSONString());
        // Set before either path, so the status reads "rendering" until the render succeeds or
        // fails.
        AromeExtSdkImpl.renderStatuses.put(options.widgetId, "rendering");

        if (WidgetTemplate.isValid(template)) {
            AromeExtSdkImpl.logWidgetTrace(options.widgetId, "loadWidget with cache");
            // Only the render is posted. The refresh RPC below starts right away on the calling
            // thread.
            AromeExtSdkImpl.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    AromeExtSdkImpl.renderCubeCard(context, callback, options, template);
                }
            });
            // 下载最新的模板
            AromeExtSdkImpl.downloadTemplateByRpc(context, requestDataJson, options, (WidgetStatusCallback)null, false);
        } else {
            // The caller's callback and a true last flag go only with this call. The refresh call
            // above passes null and false.
            AromeExtSdkImpl.downloadTemplateByRpc(context, requestDataJson, options, callback, true);
        }
    }

    public WidgetTemplateLoadCallback(Application application, WidgetStatusCallback callback,
            LoadWidgetOptions options) {
        // The Application serves as the context, so it outlives any single screen.
        this.context = application;
        this.callback = callback;
        this.options = options;
    }
}
