package com.zallezo.carlauncher.manager;

/**
 * Runnable whose run() is empty, so posting it has no effect.
 */
class ShakeScreenAngleManager$6$4 implements Runnable {
    public ShakeScreenAngleManager$6$4() {
        throw null;
    }

    @Override
    public final void run() {
    }
}
