/*
 * Stand-in for the platform's android.app.ActivityView (hidden API of Android P/Q, removed after API 30, so
 * android-all 15 lacks it). The host embeds another activity's task in a surface; this stand-in keeps the
 * surface view, launches the activity on the host, and reports ready/destroyed to the state callback.
 */
package android.app;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class ActivityView extends ViewGroup {
    private final SurfaceView mSurfaceView;
    private StateCallback mCallback;
    private boolean mReleased;

    public ActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mCallback != null) {
                    mCallback.onActivityViewReady(ActivityView.this);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        addView(mSurfaceView);
    }

    public void setCallback(StateCallback callback) {
        mCallback = callback;
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void startActivity(Intent intent, UserHandle user) {
        getContext().startActivityAsUser(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), user);
    }

    /**
     * Sends the PendingIntent with no options, whereas the platform ActivityView passes options
     * that put the activity on the view's own virtual display.
     */
    public void startActivity(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new RuntimeException(e);
        }
    }

    public void onLocationChanged() {
        requestLayout();
    }

    public void release() {
        if (mReleased) {
            throw new IllegalStateException("Trying to release container that is released already");
        }
        mReleased = true;
        if (mCallback != null) {
            mCallback.onActivityViewDestroyed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mSurfaceView.layout(0, 0, r - l, b - t);
    }

    public abstract static class StateCallback {
        public abstract void onActivityViewReady(ActivityView view);

        public abstract void onActivityViewDestroyed(ActivityView view);

        public void onTaskMovedToFront(ActivityTaskManager.RootTaskInfo stackInfo) {
        }
    }
}
