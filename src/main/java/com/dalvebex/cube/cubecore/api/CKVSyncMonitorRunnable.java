/*
 * Runnable form of the monitor loop. Each run calls the weakly held listener, ignoring
 * UnsatisfiedLinkError, and re-posts the monitor's runnable after 62 ms. It keeps running until
 * the listener is collected.
 */
package com.dalvebex.cube.cubecore.api;

class CKVSyncMonitorRunnable implements Runnable {
    final CKVSyncMonitor monitor;

    public CKVSyncMonitorRunnable(CKVSyncMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        if (monitor.mListener != null) {
            CKVSyncMonitor.Listener listener = monitor.mListener.get();
            if (listener != null) {
                try {
                    listener.OnVSync();
                } catch (java.lang.UnsatisfiedLinkError ignored) {
                }
                monitor.handler.postDelayed(monitor.runnable, 62L);
            }
        }
    }
}
