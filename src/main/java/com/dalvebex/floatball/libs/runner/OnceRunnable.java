/*
 * Forwards every run call to runOnce, which subclasses must implement.
 */
package com.dalvebex.floatball.libs.runner;

public abstract class OnceRunnable implements Runnable {

    @Override
    public final void run() {
        runOnce();
    }

    public abstract void runOnce();
}
