/*
 * Static entry points that forward widget loading, notification, teardown, initialization and
 * content-push registration to AromeExtSdkImpl. loadWidget and notifyWidget both hold the
 * AromeExtSdkImpl.class lock, so they never interleave while reading its per-widget maps. An
 * existing card is refreshed in place. Otherwise the options and status callback are recorded, and
 * a template, either cached or loaded on the cache executor, is handed to
 * WidgetTemplateLoadCallback.
 */
package com.alipay.arome.ext_client_sdk;

import android.app.Application;

import androidx.annotation.MainThread;

import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.data.InitBundle;
import com.dalvebex.cube.antcrystal.api.CubeCard;
import com.alipay.arome.ext_client_api.callback.InitCallback;
import com.alipay.arome.ext_client_api.callback.MessageRecevier;
import com.alipay.arome.ext_client_api.callback.WidgetStatusCallback;
import com.raldeno.ampe.lib.widget.BizCallBackRegistrar;

import java.util.concurrent.ConcurrentHashMap;

public class AromeExtApi {
    /**
     * Failures go to the callback through InsideAppUtils.reportLoadFailure and are not thrown. The
     * id is checked before initialization, so widgetId 0 gets 1002 even on an uninitialized SDK,
     * while widgetId 5 on an uninitialized SDK gets 1001.
     */
    public static void loadWidget(Application application, WidgetStatusCallback widgetStatusCallback, LoadWidgetOptions loadWidgetOptions) {
        synchronized (AromeExtSdkImpl.class) {
            // Runs before any check, so even a failure report receives the filled options.
            loadWidgetOptions.fillRequestInfo();
            if (loadWidgetOptions.widgetId <= 0L) {
                InsideAppUtils.reportLoadFailure(loadWidgetOptions, 1002, "widgetId is empty or error", widgetStatusCallback);
            } else if (AromeExtSdkImpl.isNotInitialized()) {
                InsideAppUtils.reportLoadFailure(loadWidgetOptions, 1001, "caller invalid , please init first", widgetStatusCallback);
            } else {
                long widgetId = loadWidgetOptions.widgetId;
                AromeExtSdkImpl.logWidgetTrace(widgetId, "loadWidget with " + loadWidgetOptions.toJsonString());
                CubeCard card = AromeExtSdkImpl.cubeCards.get(widgetId);
                String renderState = AromeExtSdkImpl.renderStatuses.get(widgetId);
                if (card != null) {
                    // an instance already exists, only refresh it
                    AromeExtSdkImpl.logWidgetTrace(widgetId, "refreshWidget:has instance only refresh");
                    AromeExtSdkImpl.refreshWidget(card, loadWidgetOptions, widgetStatusCallback);
                } else if ("rendering".equals(renderState)) {
                    // When there is no card but a render is in progress, this load is rejected
                    // with 1001 instead of starting another render.
                    AromeExtSdkImpl.logWidgetTrace(widgetId, "loadWidget return\uff0cinstance is rendering");
                    InsideAppUtils.reportLoadFailure(loadWidgetOptions, 1001, "load widget is rendering", widgetStatusCallback);
                } else {
                    if (card != null && "render_failed".equals(renderState)) {
                        AromeExtSdkImpl.destroyWidget(widgetId);
                    }
                    ConcurrentHashMap optionsMap = AromeExtSdkImpl.loadWidgetOptions;
                    synchronized (optionsMap) {
                        optionsMap.put(widgetId, loadWidgetOptions);
                    }
                    AromeExtSdkImpl.widgetStatusCallbacks.put(widgetId, widgetStatusCallback);
                    AromeTemplateCache templateCache = AromeTemplateCache.Holder.instance;
                    WidgetTemplateLoadCallback templateCallback = new WidgetTemplateLoadCallback(application, widgetStatusCallback, loadWidgetOptions);
                    WidgetTemplate template = AromeTemplateCache.templates.get(widgetId);
                    // A valid cached template is handed over synchronously while the class lock is
                    // still held. Otherwise TemplateLoadTask is queued on the cache executor, and
                    // this method returns without waiting.
                    if (WidgetTemplate.isValid(template)) {
                        templateCallback.onTemplateLoaded(template);
                    } else {
                        // no usable cached template, load it in the background
                        AromeTemplateCache.executor.execute(new TemplateLoadTask(templateCache, widgetId, templateCallback));
                    }
                }
            }
        }
    }

    /**
     * params must be non-null, because both branches call params.toJSONString. With a live card,
     * the call is reported and sent to the card's widgetInfo JS function. Without one, only a
     * widgetThemeConfig key has an effect, and params are passed to updateWidgetThemeConfig.
     */
    public static void notifyWidget(long widgetId, JSONObject params) {
        synchronized (AromeExtSdkImpl.class) {
            CubeCard card = AromeExtSdkImpl.cubeCards.get(widgetId);
            if (card != null) {
                JSONObject info = new JSONObject();
                info.fluentPut("widgetId", widgetId);
                InsideAppUtils.submitReport("notifyWidget", info.toJSONString());
                AromeExtSdkImpl.logWidgetTrace(widgetId, "notifyWidget: eventName: widgetInfoeventParams" + params.toJSONString());
                card.callJsFunction("widgetInfo", params);
            } else {
                AromeExtSdkImpl.logWidgetTrace(widgetId,
                        "notifyWidget no instance,widgetId: " + widgetId + "eventName: widgetInfoeventParams" + params.toJSONString());
                if (params.containsKey("widgetThemeConfig")) {
                    AromeExtSdkImpl.updateWidgetThemeConfig(widgetId, params);
                }
            }
        }
    }

    /**
     * Takes no class lock here and delegates directly; the annotation asks callers to use the main
     * thread.
     */
    @MainThread
    public static void destroyWidget(long widgetId) {
        AromeExtSdkImpl.destroyWidget(widgetId);
    }

    public static void init(Application application, InitBundle initBundle, InitCallback callback, MessageRecevier syncCallback) {
        AromeExtSdkImpl.init(application, initBundle, callback, syncCallback);
    }

    /**
     * Registers the registrar under the fixed business type WIDGET-CONTENT-PUSH.
     */
    public static void pushWidgetContent(BizCallBackRegistrar callbackRegistrar) {
        AromeExtSdkImpl.registerBizCallback("WIDGET-CONTENT-PUSH", callbackRegistrar);
    }


}
