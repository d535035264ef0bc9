/*
 * Calls a listener once per display frame through the calling thread's Choreographer. It logs a
 * warning when the gap since the previous callback spans more than one frame interval. The frame
 * callback re-posts itself only after OnVSync returns normally. The loop therefore runs from start
 * until stop removes it, the listener is collected, or OnVSync throws UnsatisfiedLinkError.
 */
package com.dalvebex.cube.cubecore.api;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;

public class CKVSyncMonitor {
    public interface Listener {
        void OnVSync();
    }

    private final Choreographer mChoreographer;

    private final Choreographer.FrameCallback mVSyncFrameCallback;
    WeakReference<Listener> mListener;

    /**
     * Shared by every monitor: the number of stalls logged so far. noJank counts frames since the
     * last stall.
     */
    private volatile static int sTotalWarningCount = 0;
    private static long noJank = 0;

    final Handler handler;

    private static final long NANOSECONDS_PER_MILLISECOND = 1000000;

    /**
     * Delay in milliseconds used by the Handler-based path.
     */
    private static final long VSYNC_FRAME = 62;

    private long mLastFrameTimeNanos = 0;
    /**
     * One frame at 60 Hz: 1,000,000,000 / 60 truncates to 16,666,666 ns.
     */
    private long mFrameIntervalNanos = (long)(1000000000 / 60.0);

    public static boolean highEndDevice(){
        return false;
    }

    public CKVSyncMonitor(final Listener listener) {
        // Seeds the previous frame time, so the first callback's gap is measured from
        // construction.
        mLastFrameTimeNanos = System.nanoTime();
        handler = new Handler(Looper.getMainLooper());

        mListener = new WeakReference<>(listener);
        // Choreographer.getInstance returns the instance for the calling thread, which must have a
        // Looper.
        mChoreographer = Choreographer.getInstance();
        mVSyncFrameCallback = new Choreographer.FrameCallback() {
            @SuppressLint("NewApi")
            @Override
            public void doFrame(long frameTimeNanos) {
                calcFps(frameTimeNanos);

                if (mListener != null) {
                    Listener listener = mListener.get();
                    if (listener != null) {
                        try {
                            listener.OnVSync();
                            mChoreographer.postFrameCallback(mVSyncFrameCallback);
                        } catch (java.lang.UnsatisfiedLinkError ignored) {
                        }
                    }
                }
            }
        };
        runnable = null;
    }

    final Runnable runnable;

    /**
     * Integer division counts whole frame intervals in the gap. A 50 ms gap gives 50,000,000 /
     * 16,666,666 = 3, which is logged and resets noJank. A 20 ms gap gives 1, which is not logged.
     */
    private void calcFps(long currentFrameTimeNanos) {
        noJank++;
        long diff = currentFrameTimeNanos - mLastFrameTimeNanos;
        if (diff >= mFrameIntervalNanos) {
            // frame 丢失的个数
            long skippedFrames = diff / mFrameIntervalNanos;
            if (skippedFrames > 1) {
                noJank = 0;
                sTotalWarningCount++;
                CKLogUtil.p("跳帧 当次vsync 脉冲时长 : " + (diff / NANOSECONDS_PER_MILLISECOND) + "ms, skippedFrames " + skippedFrames +
                        " 总计报警次数 " + sTotalWarningCount);
            }
        }

        // Always updated, so each gap is measured between consecutive callbacks.
        mLastFrameTimeNanos = currentFrameTimeNanos;

    }

    @SuppressLint("NewApi")
    public void start() {
        if (mChoreographer != null) {
            mChoreographer.postFrameCallback(mVSyncFrameCallback);
        } else if (runnable != null) {
            handler.postDelayed(runnable, VSYNC_FRAME);
        }
    }

    @SuppressLint("NewApi")
    public void stop() {
        if (mChoreographer != null) {
            mChoreographer.removeFrameCallback(mVSyncFrameCallback);
        } else if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
