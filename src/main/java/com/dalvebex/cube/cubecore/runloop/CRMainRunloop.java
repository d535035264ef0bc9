/*
 * Queues items and drains them in bounded batches on the Android main thread, passing each drained
 * item to the callback. Each accepted sendMsg posts one drain pass, and each pass takes at most
 * batch items.
 */
package com.dalvebex.cube.cubecore.runloop;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

public class CRMainRunloop {

    /**
     * Holds no duplicates, because sendMsg skips any item equal to one already queued.
     */
    private LinkedBlockingQueue queue = new LinkedBlockingQueue<Object>() {
    };
    private Handler mHandler;
    public int batch = 5;

    public interface Callback {
        void onDone(Object object);
    }

    private Callback callback = null;

    public CRMainRunloop(Callback callback) {
        this.callback = callback;
    }

    /**
     * mHandler must exist first, which sendMsg guarantees. The count is fixed when the runnable
     * runs, so batch 5 with 12 items queued drains 5 and leaves 7 for later passes.
     */
    public void commitloop() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int i =0;
                int max = Math.min(batch, queue.size());
                while (i< max) {
                    Object object = queue.poll();
                    if (callback != null) {
                        callback.onDone(object);
                    }
                    i++;
                }
            }
        });
    }

    /**
     * An item equal to one still queued is dropped without posting a pass. Once that item has been
     * drained, it can be queued again.
     */
    public void sendMsg(Object object) {
        if (!queue.contains(object)) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            queue.add(object);
            commitloop();
        }
    }

}
