/*
 * A Runnable that holds a manager and a worker thread, and when run calls quit on the thread,
 * stopping its looper without draining pending messages.
 */
package com.dalvebex.cube.cubecore.thread;

class CKFalconThreadQuitTask implements Runnable{


    final CKFalconThreadManager owner;
    final CKFalconHandlerThread thread;

    public CKFalconThreadQuitTask(CKFalconThreadManager manager, CKFalconHandlerThread workThread) {
        this.owner = manager;
        this.thread = workThread;
    }
    @Override
    public void run() {
        thread.quit();
    }
}
