/*
 * Loads images for canvases asynchronously and keeps the decoded results in memory until the
 * owning canvas is destroyed. batchLoadImage runs on a native thread through CKThreadManager,
 * registers the canvas in canvasToImageIdStore, then fetches each URL, decoding data:image URLs as
 * base64; each success gets a fresh id that is linked to the canvas and stored in imageInfoStore
 * with a use count of 1. The batch callback fires once every URL has reported success or failure.
 * canvasDestroyed drops the canvas link and decrements each linked image, removing entries that
 * reach zero. Both maps are guarded by locking imageInfoStore.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;

import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKBitmapUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class CKCanvasImageManager {
    /**
     * image 加载接口回调
     */
    public interface ImageLoadCallback {
        /**
         * Called once per URL, with either a loaded result or a failure result.
         */
        void onLoadComplete(CKCanvasImageLoadResult result);
    }

    public interface ImageBatchLoadCallback {
        /**
         * Results arrive in completion order, not in the order of the requested URLs.
         */
        void onLoadComplete(List<CKCanvasImageLoadResult> imageList);
    }


    /**
     * Shared by every canvas and request; it starts at 0, so the first id handed out is 1.
     */
    private static AtomicInteger idCount = new AtomicInteger(0);

    /**
     * 生成目前可用的static id
     * 该id不会重复，对于不同请求而言
     */
    private static int generateId() {
        // incrementAndGet is atomic, so concurrent loads never receive the same id while the
        // counter does not wrap.
        return idCount.incrementAndGet();
    }

    private static CKCanvasImageManager instance = null;

    public static synchronized CKCanvasImageManager getInstance() {
        if(instance == null) {
            instance = new CKCanvasImageManager();
        }
        return instance;
    }

    /**
     * Pairs a load result with a use count; the result is cleared when the count falls to zero.
     */
    public static class CKImageCacheRef {
        public CKCanvasImageLoadResult result = null;
        private int ref = 0;

        private CKImageCacheRef() {

        }

        public void addUseRef() {
            ++ref;
        }

        public void reduceUseRef() {
            if(--ref == 0) {
                result = null;
            }
        }

        public int refCount() {
            return ref;
        }
    }

    /**
     * Image id to cached result; this map also serves as the lock for canvasToImageIdStore.
     */
    private Map<Integer, CKImageCacheRef> imageInfoStore = new HashMap<>();

    /**
     * Canvas unique id to ids of images loaded for it; a present key means the canvas can still
     * receive images.
     */
    private Map<Long, List<Integer>> canvasToImageIdStore = new HashMap<>();

    private CKCanvasImageManager() {

    }

    private void putCanvasImageInfo(long canvasId, Integer imageId) {
        synchronized (imageInfoStore) {
            // A canvas that is no longer listed has been destroyed, so nothing is linked to it.
            if(canvasToImageIdStore.containsKey(canvasId)) {
                canvasToImageIdStore.get(canvasId).add(imageId);
            }
        }
    }
    /**
     * Each entry starts with a count of 1 and replaces any entry with the same id; the nested lock
     * is reentrant when called from inside the lock at the success path.
     */
    private void storeImageInfo(int id, CKCanvasImageLoadResult result) {
        synchronized (imageInfoStore) {
            CKImageCacheRef ref = new CKImageCacheRef();
            ref.result = result;
            ref.addUseRef();
            imageInfoStore.put(id, ref);
        }
    }

    /**
     * 用于异步加载图片至内存中
     * 同时该图像资源不会被回收，直至画布销毁
     * @param urls
     * @param canvasUniqueId
     * @param callback
     */
    public void batchLoadImage(final List<String> urls, final long canvasUniqueId,
                               final ImageBatchLoadCallback callback) {

        // Collects every result, successful or not, for the final batch callback.
        final List<CKCanvasImageLoadResult> imageLoadResults = new ArrayList<>();
        // Pending URLs; duplicates stay in the copy, so a list like [a, a, b] needs three
        // completions before the callback runs.
        final List<String> toLoadImages = new ArrayList<>(urls);

        final ImageLoadCallback mycall = new ImageLoadCallback() {
            @Override
            public void onLoadComplete(CKCanvasImageLoadResult result) {
                imageLoadResults.add(result);
                if(result.success) {
                    CKLogUtil.d("CanvasImage","image load success:imageid:" + result.id + " url:" + result.url);
                    synchronized (imageInfoStore) {
                        List<Integer> imageIdList = canvasToImageIdStore.get(canvasUniqueId);
                        // Only images still linked to a live canvas are cached; if the canvas was
                        // destroyed before the fetch finished, putCanvasImageInfo skipped the
                        // link, and the bitmap reaches the callback without being stored.
                        if(imageIdList != null && imageIdList.contains(result.id)) {
                            storeImageInfo(result.id, result);
                        }
                    }
                } else {
                    CKLogUtil.d("CanvasImage","image load fail:imageid:" + result.id + " url:" + result.url);
                }
                // remove(Object) drops one occurrence of the URL per completion.
                toLoadImages.remove(result.url);
                // With an empty urls list nothing completes, so the batch callback is not called.
                if(toLoadImages.isEmpty()) {
                    CKLogUtil.d("CanvasImage","callback to call:imageid");
                    callback.onLoadComplete(imageLoadResults);
                }
            }
        };

        CKThreadManager.runOnNativeThread(6, new Runnable() {
            @Override
            public void run() {
                // The canvas is registered before any fetch starts, so completions can link their
                // ids to it.
                synchronized (imageInfoStore) {
                    if(!canvasToImageIdStore.containsKey(canvasUniqueId)) {
                        canvasToImageIdStore.put(canvasUniqueId, new ArrayList<Integer>());
                    }
                }
                for(int i = 0;i < urls.size();++i) {
                    final String url = urls.get(i);

                    // if url is base64 image, decode base64 image
                    if(url.startsWith("data:image")){
                        CKBitmapUtil.fetchBase64ImageWithCallback(url,new ICKImageHandler.LoadImageListener() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                CKCanvasImageLoadResult result = new CKCanvasImageLoadResult(
                                        url,bitmap,generateId()
                                );
                                // The id is linked before mycall runs, so the membership check
                                // there lets the result be stored.
                                putCanvasImageInfo(canvasUniqueId,result.id);

                                mycall.onLoadComplete(result);

                            }

                            @Override
                            public void onBitmapFailed(Exception e) {
                                CKLogUtil.i("===>canvas","image load fail:" + url);
                                // A failure result is built from the URL alone, without a
                                // generated id, and is never stored.
                                CKCanvasImageLoadResult result = new CKCanvasImageLoadResult(
                                        url
                                );
                                mycall.onLoadComplete(result);
                            }
                        });
                    }else {
                        CKBitmapUtil.fetch(url, new ICKImageHandler.LoadImageListener() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                CKCanvasImageLoadResult result = new CKCanvasImageLoadResult(
                                        url,bitmap,generateId()
                                );
                                putCanvasImageInfo(canvasUniqueId,result.id);
                                mycall.onLoadComplete(result);
                            }

                            @Override
                            public void onBitmapFailed(Exception e) {
                                CKLogUtil.i("===>canvas","image load fail:" + url);
                                CKCanvasImageLoadResult result = new CKCanvasImageLoadResult(
                                        url
                                );
                                mycall.onLoadComplete(result);
                            }
                        });
                    }
                }
            }
        });

    }

    public void canvasDestroyed(final long elementId) {
        CKThreadManager.runOnNativeThread(6, new Runnable() {
            @Override
            public void run() {
                /**
                 * 当画布销毁的时候，需要将对应图像的引用-1，一旦为0，则直接清除掉图像引用
                 */
                if(canvasToImageIdStore.containsKey(elementId)) {
                    List<Integer> imageList;
                    synchronized (imageInfoStore) {
                        // Removing the key first keeps later completions for this canvas from
                        // linking or storing images.
                        imageList = canvasToImageIdStore.remove(elementId);
                    }
                    if(imageList != null) {
                        for(int i = 0;i < imageList.size();++i) {
                            synchronized (imageInfoStore) {
                                // Ids may be missing from the store, for example when the canvas
                                // was gone at completion time.
                                if (imageInfoStore.containsKey(imageList.get(i))) {
                                    CKImageCacheRef ref = imageInfoStore.get(imageList.get(i));
                                    ref.reduceUseRef();
                                    // An entry that reaches zero is removed, after which
                                    // queryImage logs an error and returns null for it.
                                    if (ref.refCount() == 0) {
                                        imageInfoStore.remove(imageList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Returns the cached result for an id, or null with an error log when the id is not stored.
     */
    public CKCanvasImageLoadResult queryImage(int imageId) {
        synchronized (imageInfoStore) {
            if (imageInfoStore.containsKey(imageId)) {
                return imageInfoStore.get(imageId).result;
            } else {
                CKLogUtil.e("===>canvas", "image queryImage fail:" + imageId);
                return null;
            }
        }
    }

    /**
     * Scans every stored image for this URL and returns the first one linked to the given canvas;
     * returns null when no linked image matches.
     */
    public CKCanvasImageLoadResult queryImageByUrl(long canvasUniqueId,String url) {
        synchronized (imageInfoStore) {
            for(Map.Entry<Integer,CKImageCacheRef> entry : imageInfoStore.entrySet()) {
                if(entry.getValue().result.url.equals(url)) {
                    // An unregistered canvas ends the search at the first URL match.
                    if(!canvasToImageIdStore.containsKey(canvasUniqueId)) {
                        return null;
                    }
                    if(canvasToImageIdStore.get(canvasUniqueId).contains(entry.getValue().result.id)) {
                        return entry.getValue().result;
                    }
                }
            }
            return null;
        }
    }
}
