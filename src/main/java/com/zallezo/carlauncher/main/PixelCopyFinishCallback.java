package com.zallezo.carlauncher.main;

import android.util.Log;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function0;

public final class PixelCopyFinishCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function0 action;
    /**
     * Used only to log how long the copy took.
     */
    public final long startTimeMillis;
    public final BlackSurfaceViewKiller killer;

    public PixelCopyFinishCallback(long startTimeMillis, BlackSurfaceViewKiller blackSurfaceViewKiller, Function0 action) {
        this.startTimeMillis = startTimeMillis;
        this.killer = blackSurfaceViewKiller;
        this.action = action;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // Any result other than 0 (PixelCopy.SUCCESS) is logged, and the action does not run.
        if (copyResult != PixelCopy.SUCCESS) {
            Log.e("BlackSurfaceViewKiller", "PixelCopy.request failed");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Log.w("BlackSurfaceViewKiller", "PixelCopy.request successful,cost " + (currentTimeMillis - this.startTimeMillis) + "ms");
        // The copy counts as fully black when every sampled pixel is 0
        int[] sampleX = {0, 50, 99, 0, 50, 99, 50, 32};
        // The two arrays form (x, y) pairs, so the bitmap must be at least 100×100. A pixel counts
        // only if it is exactly 0, meaning every channel including alpha is zero.
        int[] sampleY = {0, 0, 0, 99, 99, 99, 50, 88};
        boolean isFullyBlack = true;
        // The first nonzero sample stops the scan. The action runs only if all eight samples are
        // zero.
        for (int index = 0; index < sampleX.length; index++) {
            if (this.killer.bitmap.getPixel(sampleX[index], sampleY[index]) != 0) {
                isFullyBlack = false;
                break;
            }
        }
        if (isFullyBlack) {
            Log.w("BlackSurfaceViewKiller", "isFullyBlack return true,run action!");
            this.action.invoke();
        }
    }
}
