/*
 * Keeps a disk cache of widget template records under the app cache folder in
 * arome_template_cache/<widgetId>/<fileName>, and maps each widget id to its newest file name in
 * the static fileNames map. initCache rebuilds that map at startup by scanning the folders.
 * saveTemplate writes a record (package URL, then MD5) and updates the map. One shared instance
 * comes from Holder, and its constructor also builds the static executor pool.
 */
package com.alipay.arome.ext_client_sdk;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AromeTemplateCache {

    public static final ConcurrentHashMap<Long, WidgetTemplate> templates = new ConcurrentHashMap<>();
    /**
     * Widget id to the name of that widget's current template file; filled by initCache from disk
     * and by saveTemplate on each write.
     */
    public static final ConcurrentHashMap<Long, String> fileNames = new ConcurrentHashMap<>();

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public volatile boolean cacheInitialized;
    /**
     * Filled lazily by getCacheDirPath; if a non-empty path is assigned first, that path is used
     * instead of the app cache folder.
     */
    public String cacheDirPath;
    /**
     * Static but assigned in the constructor, so each new instance replaces the pool that every
     * caller sees.
     */
    public static volatile ThreadPoolExecutor executor;

    public AromeTemplateCache() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size is at least 2 and max size is 2n+1; with 4 processors that gives core 3, max
        // 9. With the default abort policy, a task submitted while the 32-slot queue is full and
        // all 9 threads are busy throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(
                Math.max(2, availableProcessors - 1),
                availableProcessors * 2 + 1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(32),
                new ThreadFactory() {
                    // Starts at 1, so threads are named "AromeMusHttp #1", "#2" and so on.
                    private final AtomicInteger threadIndex = new AtomicInteger(1);

                    @Override
                    public final Thread newThread(Runnable r) {
                        return new Thread(r, "AromeMusHttp #" + threadIndex.getAndIncrement());
                    }
                });
        // Lets even core threads exit after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * The instance is built only when Holder is first used, and class initialisation guarantees
     * this happens once, across threads.
     */
    public static final class Holder {
        public static final AromeTemplateCache instance = new AromeTemplateCache();
    }

    /**
     * Null is ignored and an IOException from close is logged rather than thrown, so it can run in
     * finally blocks without hiding the original error.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            Log.e("AromeExt_Client", "close stream exception", e);
        }
    }

    public final String getCacheDirPath() {
        if (TextUtils.isEmpty(cacheDirPath)) {
            cacheDirPath = AromeEnvironments.getInstance().application.getCacheDir().getAbsolutePath();
        }
        return cacheDirPath;
    }

    /**
     * 首次启动 初始化缓存
     */
    public final void initCache() {
        // If the folder is missing it is only created and no entries are loaded, because there is
        // nothing to scan.
        File cacheDir = new File(getCacheDirPath(), "arome_template_cache");
        if (!cacheDir.exists()) {
            Log.i("AromeExt_Client", "[AromeTemplateCache] initCache mkdirs:" + cacheDir.mkdirs());
        } else {
            File[] widgetDirs = cacheDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            if (null != widgetDirs && widgetDirs.length > 0) {
                for (File widgetDir : widgetDirs) {
                    // Every subfolder name must parse as a long; any other name throws
                    // NumberFormatException, which ends the scan for the remaining folders.
                    long widgetId = Long.parseLong(widgetDir.getName());
                    File[] templateFiles = widgetDir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            return pathname.isFile();
                        }
                    });
                    if (null != templateFiles && templateFiles.length > 0) {
                        // The list is backed by the array, so the sort reorders the array in
                        // place.
                        List<File> files = Arrays.asList(templateFiles);
                        // Sorts newest first by last-modified time; for files modified at 200 and
                        // 100, the one at 200 comes first, and get(0) picks it.
                        Collections.sort(files, new Comparator<File>() {
                            @Override
                            public int compare(File o1, File o2) {
                                return Long.compare(o2.lastModified(), o1.lastModified());
                            }
                        });
                        String fileName = files.get(0).getName();
                        fileNames.put(widgetId, fileName);
                        Log.i("AromeExt_Client", "[AromeTemplateCache] initCache widgetId:" + widgetId + " url:" + fileName);
                    } else {
                        Log.i("AromeExt_Client", "[AromeTemplateCache] initCache widgetId:(" + widgetId + ") no files");
                    }
                }
            }
        }
    }

    /**
     * Synchronized, so two saves never write into the same folder at once.
     */
    public final synchronized void saveTemplate(WidgetTemplate template, String fileName) {
        BufferedWriter bw = null;
        try {
            File widgetDir = new File(getCacheDirPath(), "arome_template_cache"
                    + File.separator + template.widgetId);
            if (!widgetDir.exists()) {
                widgetDir.mkdirs();
            }
            File templateFile = new File(widgetDir, fileName);
            // Any old file with this name is deleted before it is rewritten.
            if (templateFile.exists()) {
                templateFile.delete();
            }
            // The record is two lines: the package URL, a line break, then the MD5.
            bw = new BufferedWriter(new FileWriter(templateFile.getPath()));
            bw.write(template.packageUrl);
            bw.newLine();
            bw.write(template.md5);
            // 更新缓存
            fileNames.put(template.widgetId, fileName);
            Log.i("AromeExt_Client", "[AromeTemplateCache] save to local widgetId:" + template.widgetId + " version:" + template.version);
        } catch (final Throwable e) {
            Log.e("AromeExt_Client", "[AromeTemplateCache] save to local error:", e);
        } finally {
            closeQuietly(bw);
        }
    }

    public interface Callback {
        void onTemplateLoaded(@Nullable WidgetTemplate template);
    }
}
