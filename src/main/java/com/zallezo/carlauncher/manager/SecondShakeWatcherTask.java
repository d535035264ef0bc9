/*
 * A stateless task type: whatever it does happens inside run(), and creating it captures nothing.
 */
package com.zallezo.carlauncher.manager;

/**
 * Runnable that keeps no fields; all of its work is in run().
 */
class SecondShakeWatcherTask implements Runnable {
    public SecondShakeWatcherTask() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
