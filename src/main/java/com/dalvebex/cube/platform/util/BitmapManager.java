/*
 * Keeps one process-wide pool of ARGB_8888 bitmaps keyed by their requested size, backed by a
 * CKCache whose capacity is counted in bytes. Callers get a bitmap from acquireBitmap_CP, which
 * takes a cached one with the same key or creates a new one, and hand it back with pushCache. The
 * cache charges each entry its bitmap's allocation byte count.
 */
package com.dalvebex.cube.platform.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapManager {
    public static String TAG = "BitmapManager";
    private static BitmapManager sInstance;
    final int maxMemory = (int) (Runtime.getRuntime().maxMemory());
    private  CKCache caches;
    private static int maxCount = 0;
    public interface OnCacheDestroyed {
    }

    private BitmapManager() {
        // Capacity is the smaller of 24 MiB and a sixteenth of the heap limit; a 256 MiB heap
        // gives 16 MiB, while a 512 MiB heap is capped at 24 MiB.
        int cacheSize = Math.min(24 * 1024 * 1024, maxMemory / 16);
        caches = new CKCache(cacheSize, new CacheIntaface());
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    public static class InstanceHolder {
        private final static BitmapManager INSTANCE = new BitmapManager();

        private InstanceHolder() {
        }
    }

    public static BitmapManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class BitmapObject {

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Bitmap bitmap;
        public String key;
    }


    public class CacheIntaface implements CKCache.CKCacheInterface {
        @Override
        public int cost(Object object) {
            BitmapObject bitmapObject = (BitmapObject)object;
            // An entry costs its bitmap's allocated bytes; a freshly created 100x50 ARGB_8888
            // bitmap costs 100*50*4 = 20000.
            return bitmapObject.getBitmap().getAllocationByteCount();
        }
    }

    private boolean canUseBitmap(final int width, final int height, Bitmap bitmap) {
        return (bitmap.getWidth() == width) && (bitmap.getHeight() == height);
    }

    private BitmapObject popCache(final String key) {
        return (BitmapObject) caches.pop(key);
    }


    public void cleanCache() {
        caches.cleanCache();
    }

    public void destroy() {
        sInstance = null;
    }

    public void pushCache(BitmapObject bitmapObject) {
        // The key set at creation decides which later requests can reuse this bitmap.
        caches.push(bitmapObject.key, bitmapObject);
    }

    public BitmapObject acquireBitmap_CP(int width,int height) {
        try {
            // Non-positive sizes are clamped to 1 for allocation, but the key keeps the raw
            // values; width 0 and height 10 give a 1x10 bitmap under key 0_10.
            int finalWidth  = width <=0 ? 1: width;
            int finalHeight  = height <=0 ? 1: height;
            String key = width + "_" + height;
             BitmapObject bitmapObject = popCache(key);
            // A reused bitmap still holds its previous pixels, so it is erased before it is
            // returned.
            if (bitmapObject != null) {
                // set transparent background
                bitmapObject.getBitmap().eraseColor(Color.TRANSPARENT);
                return bitmapObject;
            } else {
                bitmapObject = new BitmapObject();
                bitmapObject.bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
                bitmapObject.key = key;
            }
            return bitmapObject;
        } catch (Error error) {
            CKLogUtil.e("acquireBitmap_CP fail",error);
            return null;
        }
    }
}
