/*
 * Runs one template lookup for a widget while holding the cache's lock. It scans the cache
 * directory once per cache object, then reads the widget's template file if fileNames has a name
 * for it, and stores a valid template in the shared static map. Every path past the scan ends in
 * one onTemplateLoaded call, with null when no file name is known.
 */
package com.alipay.arome.ext_client_sdk;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the cached template for one widget, first scanning the cache directory if this instance
 * has not done so yet.
 */
class TemplateLoadTask implements Runnable {
    public final AromeTemplateCache cache;
    public final long widgetId;
    public final AromeTemplateCache.Callback callback;

    public TemplateLoadTask(AromeTemplateCache cache, long widgetId, AromeTemplateCache.Callback callback) {
        this.cache = cache;
        this.widgetId = widgetId;
        this.callback = callback;
    }

    public final void run() {
        AromeTemplateCache cache = this.cache;
        long widgetId = this.widgetId;
        AromeTemplateCache.Callback callback = this.callback;
        ConcurrentHashMap templates = AromeTemplateCache.templates;
        // Holding the instance lock makes the scan run once and keeps saveTemplate from writing
        // while a file is read. The callback also runs under this lock.
        synchronized (cache) {
            if (!cache.cacheInitialized) {
                Log.i("AromeExt_Client", "[AromeTemplateCache] initCache start:".concat(String.valueOf(System.currentTimeMillis())));
                cache.initCache();
                // Set only after initCache returns, so a scan that throws is retried on the next
                // run.
                cache.cacheInitialized = true;
                Log.i("AromeExt_Client", "[AromeTemplateCache] initCache end:".concat(String.valueOf(System.currentTimeMillis())));
            }
            // This lookup comes after the scan check, and a widget id absent from fileNames gives
            // null.
            String fileName = AromeTemplateCache.fileNames.get(widgetId);
            // TextUtils.isEmpty treats null and "" alike, so both report null without touching the
            // disk.
            if (TextUtils.isEmpty(fileName)) {
                callback.onTemplateLoaded(null);
            } else {
                BufferedReader br = null;
                try {
                    // For widgetId 42 and fileName "v3" this reads
                    // <cacheDir>/arome_template_cache/42/v3.
                    File templateFile = new File(cache.getCacheDirPath(), "arome_template_cache" + File.separator + widgetId + File.separator + fileName);
                    if (templateFile.exists()) {
                        br = new BufferedReader(new FileReader(templateFile.getPath()));
                        // The file holds the url on its first line and the md5 on its second. A
                        // missing line reads as null, and isValid decides whether the template is
                        // kept.
                        String url = br.readLine();
                        String md5 = br.readLine();
                        // The file name serves as the template version.
                        WidgetTemplate template = new WidgetTemplate(widgetId, fileName, url, md5);
                        if (WidgetTemplate.isValid(template)) {
                            // templates is static, so a template stored here is seen by every
                            // cache instance and by later lookups.
                            AromeTemplateCache.templates.put(widgetId, template);
                        } else {
                            Log.e("AromeExt_Client", "[AromeTemplateCache] read error:invalid templateFile" + template.toString());
                        }
                    } else {
                        Log.e("AromeExt_Client", "[AromeTemplateCache] read error:templateFile is not exists:" + templateFile.getPath());
                    }
                } catch (Throwable e) {
                    Log.e("AromeExt_Client", "[AromeTemplateCache] read error:", e);
                } finally {
                    // This also runs when the file was missing, with br still null.
                    AromeTemplateCache.closeQuietly(br);
                }
                // If this read failed, this returns any template stored earlier for the widget, or
                // null.
                callback.onTemplateLoaded(AromeTemplateCache.templates.get(widgetId));
            }
        }
    }
}
