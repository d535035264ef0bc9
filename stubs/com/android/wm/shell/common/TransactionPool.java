/*
 * Stand-in for the WM shell's TransactionPool (AOSP WMShell shared library): reuses surface transactions.
 */
package com.android.wm.shell.common;

import android.view.SurfaceControl;

import java.util.ArrayDeque;

public class TransactionPool {
    private final ArrayDeque<SurfaceControl.Transaction> mPool = new ArrayDeque<>();

    public synchronized SurfaceControl.Transaction acquire() {
        SurfaceControl.Transaction t = mPool.poll();
        return t != null ? t : new SurfaceControl.Transaction();
    }

    public synchronized void release(SurfaceControl.Transaction t) {
        // Keeps every released transaction, while the WM shell's pool is bounded.
        mPool.add(t);
    }
}
