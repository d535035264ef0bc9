/*
 * Runs a singleton HandlerThread, created lazily, and hands it tasks through post. getInstance
 * creates and starts it on the first call. start begins the thread, builds a Handler on its
 * looper, and then posts the VsyncWaiter setup so that it runs on that thread.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.WindowManager;

import com.dalvebex.cube.platform.context.ContextHolder;

public class CKCanvasVSyncThread {

    volatile private static CKCanvasVSyncThread instance;
    volatile private static android.os.Handler main_handler;
    private android.os.Handler handler;
    private HandlerThread canvasVSyncThread = null;

    private CKCanvasVSyncThread() {
        canvasVSyncThread = new HandlerThread("__Screen_VSync_Thread__");
    }

    public static synchronized CKCanvasVSyncThread getInstance() {
        if (instance == null) {
            instance = new CKCanvasVSyncThread();
            instance.start();
        }
        return instance;
    }

    /**
     * Posts the task asynchronously to the vsync thread.
     */
    public void post(Runnable runnable) {
        // Valid only after start has set handler; getInstance ensures this for the singleton.
        handler.post(runnable);
    }

    public void start() {
        canvasVSyncThread.start();
        // HandlerThread.getLooper blocks until the thread has prepared its looper, so the handler
        // is bound to a running looper.
        handler = new android.os.Handler(canvasVSyncThread.getLooper());
        //将vsyncWaiter绑到vsync子线程
        post(new Runnable() {
            @Override
            public void run() {
                CKCanvasComponentHelper.VsyncWaiter vsyncWaiter = CKCanvasComponentHelper.VsyncWaiter.getInstance((WindowManager) ContextHolder.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
                vsyncWaiter.init();
            }
        });
    }
}
