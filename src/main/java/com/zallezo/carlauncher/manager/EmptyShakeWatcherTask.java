/*
 * Holds a task type whose run() body is empty; it keeps no fields and touches no shared state.
 */
package com.zallezo.carlauncher.manager;

/**
 * Runnable whose run() is empty, so posting it has no effect.
 */
class EmptyShakeWatcherTask implements Runnable {
    public EmptyShakeWatcherTask() {
        throw null;
    }

    @Override
    public final void run() {
    }
}
