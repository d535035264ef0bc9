/*
 * The constructor limits decoding to QR codes read as UTF-8 text. run prepares a looper, builds
 * the DecodeHandler and only then releases the latch. So any thread calling getHandler blocks
 * until the handler exists, then receives it. The thread lives until its looper quits.
 */
package com.dalvebex.cube.cubedebug.camera.deceode;

import android.os.Handler;
import android.os.Looper;

import com.dalvebex.cube.cubedebug.activities.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The looper thread the capture screen's frames are decoded on; its DecodeHandler reads QR codes.
 */
public class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * A count of one: once released, every later getHandler returns at once.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        super("cb_decode");
        this.activity = activity;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Waits until the thread's looper runs.
     */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // On interrupt the flag is restored, and the handler returned may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
