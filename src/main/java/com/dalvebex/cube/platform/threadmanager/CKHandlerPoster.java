/*
 * Handler that runs CKTask jobs from ASYNC messages and CKSyncPost jobs from SYNC messages on its
 * looper, which CKThreadManager sets to the main looper; the message's what code selects the cast
 * in handleMessage.
 */
package com.dalvebex.cube.platform.threadmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CKHandlerPoster extends Handler
{
    private final int ASYNC = 1;
    private final int SYNC = 2;

    public CKHandlerPoster(Looper looper)
    {
        super(looper);
    }

    /**
     * The delay is in milliseconds, relative to now.
     */
    public void async(CKTask runnable, long delay) {
        Message m = new Message();
        m.what = ASYNC;
        m.obj = runnable;
        sendMessageDelayed(m, delay);
    }

    /**
     * Puts the task ahead of every pending message, so it runs next.
     */
    public void asyncFront(CKTask runnable) {
        Message m = new Message();
        m.what = ASYNC;
        m.obj = runnable;
        sendMessageAtFrontOfQueue(m);
    }

    /**
     * A null token removes every pending callback and message of this handler.
     */
    public void dispose() {
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        int messageType = msg.what;
        switch (messageType) {
            case SYNC:
                CKSyncPost runnable = (CKSyncPost) msg.obj;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            case ASYNC:
                CKTask asyncRunnable = (CKTask) msg.obj;
                if (asyncRunnable != null) {
                    asyncRunnable.run();
                }
                break;
            // Unknown codes fall through to the base Handler.
            default:
                super.handleMessage(msg);
                break;
        }
    }

    /**
     * Queued in normal order; the calling thread then blocks in CKSyncPost.waitRun until
     * handleMessage has run it.
     */
    public void sync(CKSyncPost runnable) {
        Message m = new Message();
        m.what = SYNC;
        m.obj = runnable;
        sendMessage(m);
    }
}
