package com.zallezo.carlauncher.manager;

/**
 * Runnable that keeps no fields; all of its work is in run().
 */
class ShakeScreenAngleManager$6$3 implements Runnable {
    public ShakeScreenAngleManager$6$3() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}
