/*
 * Passes each display frame to a set of Callable<Boolean> registrants on a dedicated "cube-vsync"
 * HandlerThread. addVsync and removeVsync only post messages, so the set changes on that thread.
 * Choreographer.getInstance() is per looper, so doFrame runs on that thread too. A frame callback
 * is posted when the first callable joins and removed when the last one leaves; after each frame
 * it is posted again while any remain.
 */
package com.dalvebex.cube.cubecore.jni;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public class CKSceneVsyncReceiver  implements Choreographer.FrameCallback {

    private Set<Callable<Boolean>> callbacks = new HashSet<>();
    private Handler handler;
    private HandlerThread handlerThread;

    private static final int MSG_ADD = 1;
    private static final int MSG_RMV = 2;

    /**
     * Created on the first getInstance call, which also starts the cube-vsync thread.
     */
    private static CKSceneVsyncReceiver instance = null;

    public static CKSceneVsyncReceiver getInstance() {
        if(instance == null) {
            synchronized (CKSceneVsyncReceiver.class) {
                if(instance == null) {
                    instance =  new CKSceneVsyncReceiver();
                }
            }
        }

        return instance;
    }

    private CKSceneVsyncReceiver() {
        handlerThread = new HandlerThread("cube-vsync");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()){

            @Override
            public void handleMessage(Message msg) {
                if(msg.what == MSG_ADD) {
                    // Posting only when the set was empty avoids a second pending frame callback.
                    // Adding a callable that is already present changes nothing.
                    if(callbacks.isEmpty()) {
                        Choreographer.getInstance().postFrameCallback(CKSceneVsyncReceiver.this);
                    }
                    callbacks.add((Callable)msg.obj);
                } else if(msg.what == MSG_RMV) {
                    callbacks.remove(msg.obj);
                    // Removing a callable that is not in the set does no harm; the frame callback
                    // is removed only when the set ends up empty.
                    if(callbacks.isEmpty()) {
                        Choreographer.getInstance().removeFrameCallback(CKSceneVsyncReceiver.this);
                    }
                }
            }
        };

    }


    public void addVsync(Callable<Boolean> action) {
        Message msg = handler.obtainMessage(MSG_ADD);
        msg.obj = action;
        handler.sendMessage(msg);
    }

    public void removeVsync(Callable<Boolean> action) {
        Message msg = handler.obtainMessage(MSG_RMV);
        msg.obj = action;
        handler.sendMessage(msg);
    }


    @Override
    public void doFrame(long frameTimeNanos) {

        Iterator<Callable<Boolean>> it = callbacks.iterator();
        boolean hasOne = false;
        while(it.hasNext()) {
            Callable<Boolean> c = it.next();
            try {
                Boolean r = c.call();
                // A null or false result unregisters the callable. An exception keeps it
                // registered for the next frame.
                if(r == null || !r) {
                    it.remove();
                } else {
                    hasOne = true;
                }
            } catch (Exception e) {
                CKLogUtil.e("CKSceneVsyncReciever", e);
                hasOne = true;
            }
        }

        // Keeps requesting frames only while at least one callable returned true or threw.
        if(hasOne && !callbacks.isEmpty()) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
