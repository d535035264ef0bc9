/*
 * A task type that carries no state; constructing it takes nothing, and its work lives entirely in
 * run().
 */
package com.zallezo.carlauncher.manager;

/**
 * Runnable that keeps no fields; all of its work is in run().
 */
class ThirdShakeWatcherTask implements Runnable {
    public ThirdShakeWatcherTask() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
