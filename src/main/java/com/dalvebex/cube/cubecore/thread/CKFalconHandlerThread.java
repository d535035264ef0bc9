/*
 * A named HandlerThread that carries a slot index set by its owner, and overrides getThreadId to
 * return that index.
 */
package com.dalvebex.cube.cubecore.thread;

import android.os.HandlerThread;

public class CKFalconHandlerThread extends HandlerThread {
    private int threadId;

    public CKFalconHandlerThread(String name) {
        super(name);
    }

    public CKFalconHandlerThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int id) {
        threadId = id;
    }
}
