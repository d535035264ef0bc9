/*
 * Embeds a window-manager task's surface inside this view by reparenting the task's leash under
 * the view's own SurfaceControl and keeping the task's bounds and hidden state in step with the
 * view. Task state (mTaskInfo, mTaskToken, mTaskLeash) arrives through onTaskAppeared and is
 * cleared together by resetTaskInfo. Surface lifecycle callbacks flip mSurfaceCreated and post
 * follow-up work to a main-thread executor. Window-container changes go through the static sync
 * queue. Listener callbacks run on the executor given to setListener. A SharedTaskManager registry
 * keyed by package or class name lets the view swap its surface over to a secondary task's leash.
 */
package com.zallezo.taskview;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.car.StringConcat;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Binder;
import android.util.CloseGuard;
import android.util.Log;
import android.view.Choreographer;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.window.WindowContainerToken;
import android.window.WindowContainerTransaction;

import androidx.annotation.NonNull;
import androidx.core.view.ViewFrameworkCalls;

import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.TaskView;
import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.SyncTransactionQueue;
import com.android.wm.shell.common.TransactionPool;
import com.zallezo.component.slider.SliderActionRunnable;
import com.zallezo.dock.widgets.DragShadowShowTask;

import java.io.PrintWriter;
import java.util.concurrent.Executor;

public class SharedTaskView extends SurfaceView
        implements SurfaceHolder.Callback, ShellTaskOrganizer.TaskListener,
        ViewTreeObserver.OnComputeInternalInsetsListener {
    public static final String TAG = "SharedTaskView";
    /**
     * Static, yet every constructor replaces it, so all instances queue through the queue built by
     * the most recently constructed view.
     */
    public static SyncTransactionQueue mSyncQueue;
    /**
     * Opened in the constructor and closed in performRelease; finalize warns if it is still open.
     */
    private final CloseGuard mGuard = new CloseGuard();
    /**
     * Wraps the context's main-thread handler; leash and surface work is posted here instead of
     * running on the caller's thread.
     */
    private final HandlerExecutor mShellExecutor;
    /**
     * One transaction reused by every leash operation; each operation chains its changes onto it
     * and applies it straight away.
     */
    private final SurfaceControl.Transaction mTransaction = new SurfaceControl.Transaction();
    /**
     * Scratch rects and the location array are reused by onComputeInternalInsets and
     * onLocationChanged, so their contents are only valid within one call.
     */
    private final Rect mTmpRect = new Rect();
    private final Rect mTmpRootRect = new Rect();
    private final int[] mTmpLocation = new int[2];
    private TaskView.Listener mListener;
    /**
     * Filled from the SharedTaskManager entry in switchToSecondaryTask; a missing entry leaves the
     * previous value in place.
     */
    private WindowContainerToken secondaryTaskWindowContainerToken;

    /**
     * Extra area added back to the touchable region; null means nothing is added.
     */
    private Region mObscuredTouchRegion;


    private SurfaceControl secondaryTaskLeash;

    /**
     * mTaskInfo, mTaskLeash and mTaskToken are set together in onTaskAppeared and cleared together
     * in resetTaskInfo; a null mTaskToken is the "no task" guard used throughout.
     */
    private ActivityManager.RunningTaskInfo mTaskInfo;

    private SurfaceControl mTaskLeash;
    private Executor mListenerExecutor;
    /**
     * Set on the first surfaceCreated after a listener exists, and cleared in performRelease, so
     * the release notification is posted at most once per initialization.
     */
    private boolean mIsInitialized;
    /**
     * True between surfaceCreated and surfaceDestroyed; updateTaskVisibility turns it into the
     * task's hidden flag.
     */
    private boolean mSurfaceCreated;

    private WindowContainerToken mTaskToken;
    private String secondaryTaskName;
    /**
     * Set by attachMainTaskClass and used as the key when release removes the listener from
     * SharedTaskManager.
     */
    private String attachedPackageName;


    /**
     * Builds a fresh TransactionPool and sync queue on the main-thread executor. It also registers
     * for surface callbacks so that surface creation and destruction drive the task leash. It then
     * opens the close guard that finalize checks.
     */
    public SharedTaskView(Context context) {
        super(context, null, 0, 0);
        TransactionPool transactionPool = new TransactionPool();
        mShellExecutor = new HandlerExecutor(context.getMainThreadHandler());
        mSyncQueue = new SyncTransactionQueue(transactionPool, mShellExecutor);
        setUseAlpha();
        getHolder().addCallback(this);
        ViewFrameworkCalls.openReleaseGuard(mGuard);
    }

    /**
     * This static method and the similar ones below each call exactly one private method on the
     * given view, which lets code outside the class run these steps.
     */
    public static void hideAndReset(SharedTaskView view) {
        view.clearTaskLeash();
    }

    public static void setTaskAlphaNow(SharedTaskView view, float f) {
        view.applyTaskAlpha(f);
    }

    public static void clearTaskInfoNow(SharedTaskView view) {
        view.resetTaskInfoNow();
    }

    public static void notifyVisibilityChanged(SharedTaskView view) {
        view.dispatchTaskVisibilityChanged();
    }

    public static void setBackgroundColorNow(SharedTaskView view, SurfaceControl.Transaction transaction) {
        view.clearBackgroundColor(transaction);
    }

    public static void runVisibilityCallback(SharedTaskView view, SurfaceControl.Transaction transaction) {
        view.postVisibilityCallback(transaction);
    }

    public static void switchToMainTaskNow(SharedTaskView view) {
        view.switchToMainTaskLeash();
    }

    public static void reparentLeashNow(SharedTaskView view) {
        view.reparentLeash();
    }

    public static void switchToSecondaryNow(SharedTaskView view) {
        view.switchToSecondaryLeash();
    }

    public static void setSurfacePositionNow(SharedTaskView view, float x, float y) {
        view.applySurfacePosition(x, y);
    }

    public static void notifyInitialized(SharedTaskView view) {
        view.dispatchInitialized();
    }

    public static void notifyBackPressedOnRoot(SharedTaskView view, int i) {
        view.dispatchBackPressedOnRoot(i);
    }

    /**
     * Assumes mListener is set; onBackPressedOnTaskRoot only posts this work when a listener
     * exists.
     */
    private void dispatchBackPressedOnRoot(int taskId) {
        mListener.onBackPressedOnTaskRoot(taskId);
    }

    private void dispatchTaskCreated(int taskId, ComponentName baseActivity) {
        mListener.onTaskCreated(taskId, baseActivity);
    }

    /**
     * Moves the task leash under this view's surface and shows it, in one applied transaction;
     * with no leash it only logs.
     */
    private void reparentLeash() {
        if (mTaskLeash != null) {
            mTransaction.reparent(mTaskLeash, getSurfaceControl()).show(mTaskLeash).apply();
        } else {
            Log.w(TAG, "mTaskLeash is null when doing reparent, attachedPackageName=" + attachedPackageName);
        }
    }

    /**
     * Passes colour value 0 to setResizeBackgroundColor on the caller's transaction.
     */
    private void clearBackgroundColor(SurfaceControl.Transaction transaction) {
        setResizeBackgroundColor(transaction, 0);
    }

    /**
     * Detaches the leash through the helper and applies the change, then forgets the task.
     * Afterwards every mTaskToken guard skips its work until a new task appears.
     */
    private void clearTaskLeash() {
        com.android.systemui.shared.recents.model.TaskLeashSurfaceSteps.detachLeash(mTransaction, mTaskLeash).apply();
        resetTaskInfo();
    }

    private void dispatchRemovalStarted(int taskId) {
        mListener.onTaskRemovalStarted(taskId);
    }

    private void resetTaskInfoNow() {
        resetTaskInfo();
    }

    private void dispatchReleased() {
        mListener.onReleased();
    }

    /**
     * When a Choreographer is available, the transaction is tagged with the current vsync id so
     * the alpha change lines up with the frame timeline. The tag is set even when there is no
     * leash, and it then stays on mTransaction until its next apply.
     */
    private void applyTaskAlpha(float alpha) {
        Choreographer choreographer = Choreographer.getInstance();
        if (choreographer != null) {
            mTransaction.setFrameTimelineVsync(choreographer.getVsyncId());
        }
        if (mTaskLeash != null) {
            mTransaction.setAlpha(mTaskLeash, alpha).apply();
        } else {
            Log.w(TAG, "setAlpha mTaskLeash is null:" + attachedPackageName);
        }
    }

    /**
     * The position is relative to the leash's parent, which is this view's surface after a
     * reparent.
     */
    private void applySurfacePosition(float x, float y) {
        if (mTaskLeash != null) {
            mTransaction.setPosition(mTaskLeash, x, y).apply();
        } else {
            Log.w(TAG, "setTaskSurfacePosition:mTaskLeash is null,nothing to do.");
        }
    }

    private void dispatchInitialized() {
        mListener.onInitialized();
    }

    /**
     * Skipped when no task is attached. Otherwise the leash is reparented and updateTaskVisibility
     * runs; since mSurfaceCreated is already true, the task is marked not hidden.
     */
    private void reparentLeashOnSurfaceCreated() {
        if (mTaskToken == null) {
            return;
        }
        if (mTaskLeash != null) {
            mTransaction.reparent(mTaskLeash, getSurfaceControl()).show(mTaskLeash).apply();
            updateTaskVisibility();
        } else {
            Log.w(TAG, "mTaskLeash is null when doing reparent on surfaceCreated, attachedPackageName=" + attachedPackageName);
        }
    }


    /**
     * surfaceDestroyed clears mSurfaceCreated before posting this work, so the
     * updateTaskVisibility call here marks the task hidden.
     */
    private void clearLeashOnSurfaceDestroyed() {
        if (mTaskToken == null) {
            return;
        }
        com.android.systemui.shared.recents.model.TaskLeashSurfaceSteps.detachLeash(mTransaction, mTaskLeash).apply();
        updateTaskVisibility();
    }

    /**
     * A missing mTaskLeash is only logged.
     */
    private void switchToMainTaskLeash() {
        if (mTaskLeash != null) {
            mTransaction.reparent(mTaskLeash, getSurfaceControl()).show(mTaskLeash).apply();
        } else {
            Log.w(TAG, "switchToMainTask:mTaskLeash is null, attachedPackageName=" + attachedPackageName);
        }
    }

    /**
     * Has no null check, so it relies on a non-null secondaryTaskLeash; switchToSecondaryTask
     * checks for one before posting its work.
     */
    private void switchToSecondaryLeash() {
        mTransaction.reparent(secondaryTaskLeash, getSurfaceControl()).show(secondaryTaskLeash).apply();
    }

    /**
     * Reports source 0 with the surface state, whereas onTaskInfoChanged reports source 1 with the
     * task's own isVisible, so listeners can tell the two apart.
     */
    private void dispatchTaskVisibilityChanged() {
        Log.w(TAG, "updateTaskVisibility,pkg:" + attachedPackageName + ",mSurfaceCreated:" + mSurfaceCreated);
        mListener.onTaskVisibilityChanged(0, mSurfaceCreated);
    }

    /**
     * Runs on mListenerExecutor, so setListener must have been called first.
     */
    private void postVisibilityCallback(SurfaceControl.Transaction transaction) {
        mListenerExecutor.execute(
                new SharedTaskViewDispatcher(this, 5));
    }

    public static void notifyRemovalStarted(SharedTaskView view, int i) {
        view.dispatchRemovalStarted(i);
    }

    public static void runDispatchTaskCreated(SharedTaskView view, int i, ComponentName componentName) {
        view.dispatchTaskCreated(i, componentName);
    }

    public static void notifyReleased(SharedTaskView view) {
        view.dispatchReleased();
    }

    public static void reparentOnSurfaceCreated(SharedTaskView view) {
        view.reparentLeashOnSurfaceCreated();
    }

    /**
     * The holder callback is removed first so that no further surface callbacks arrive during
     * teardown. The listener post is guarded by mIsInitialized and then clears it, so a release
     * followed by finalize posts it only once.
     */
    private void performRelease() {
        getHolder().removeCallback(this);
        mShellExecutor.execute(
                new SharedTaskViewDispatcher(this, 0));
        mGuard.close();
        if (mListener != null && mIsInitialized) {
            mListenerExecutor.execute(
                    new SharedTaskViewDispatcher(this, 1));
            mIsInitialized = false;
        }
    }

    /**
     * A new Binder cookie is made for each launch. The bounds, the cookie and windowing mode 6 are
     * written into the caller's options object, which is therefore changed.
     */
    private void prepareActivityOptions(ActivityOptions options, Rect launchBounds) {
        Binder launchCookie = new Binder();
        options.setLaunchBounds(launchBounds);
        options.setLaunchCookie(launchCookie);
        options.setLaunchWindowingMode(6);
    }

    public static void surfaceDestroyedNow(SharedTaskView view) {
        view.clearLeashOnSurfaceDestroyed();
    }

    /**
     * Touches no surfaces; callers that still hold the leash on screen detach it first, as
     * clearTaskLeash does.
     */
    private void resetTaskInfo() {
        mTaskInfo = null;
        mTaskToken = null;
        mTaskLeash = null;
    }

    /**
     * Queues setHidden(token, !mSurfaceCreated); for example, with the surface created, the task
     * is marked not hidden. Callers make sure mTaskToken is set. When a listener exists, mTaskInfo
     * must be non-null, and the runnable runs in sync after the queued transaction.
     */
    private void updateTaskVisibility() {
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setHidden(mTaskToken, !mSurfaceCreated);
        mSyncQueue.queue(wct);
        if (mListener == null) {
            return;
        }
        com.google.android.material.textfield.NullChecksAndWindowFlags.requireNonNullBeforeUse(mTaskInfo);
        mSyncQueue.runInSync(new SharedTaskViewTransactionRunnable(this, 0));
    }

    /**
     * Rejects builders for any task id except the attached one; it needs mTaskInfo to be set, or
     * it fails on the field access.
     */
    @Override
    public void attachChildSurfaceToTask(int taskId, SurfaceControl.Builder b) {
        if (mTaskInfo.taskId != taskId) {
            throw new IllegalArgumentException(StringConcat.concatInt("There is no surface for taskId=", taskId));
        }
        com.android.systemui.shared.recents.model.TaskLeashSurfaceSteps.setParentToLeash(b, mTaskLeash);
    }

    /**
     * Registers this view as the task listener for the package. It also seeds the registry entry
     * with a null leash and token until real data arrives.
     */
    public void attachMainTaskClass(String packageName) {
        Log.w(TAG, "attachMainTaskClass:" + packageName);
        this.attachedPackageName = packageName;
        SharedTaskManager.getInstance().addTaskListener(packageName, this);
        //含义是有子窗口存在，但具体数据还没准备好
        SharedTaskManager.getInstance().addOrUpdateTaskLeash(packageName, new SharedTaskManager.SharedTaskInfo(null, null));
    }

    /**
     * Only records the name that switchToSecondaryTask later looks up; no listener is registered
     * for it.
     */
    public void attachSecondaryTaskClass(String className) {
        Log.w(TAG, "attachSecondaryTaskClass:" + className);
        this.secondaryTaskName = className;
        //含义是有子窗口存在，但具体数据还没准备好
        SharedTaskManager.getInstance().addOrUpdateTaskLeash(secondaryTaskName, new SharedTaskManager.SharedTaskInfo(null, null));
    }

    /**
     * Prints the prefix followed by toString.
     */
    @Override
    public void dump(@NonNull PrintWriter pw, String prefix) {
        String innerPrefix = prefix + "  ";
        pw.println(prefix + this);
    }

    /**
     * Release through finalize does not remove the SharedTaskManager listener, because that
     * removal only happens in release().
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (mGuard != null) {
                mGuard.warnIfOpen();
                performRelease();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Paired with the removal in onDetachedFromWindow, so the insets listener is registered only
     * while the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnComputeInternalInsetsListener(this);
    }

    /**
     * Ignores events for tasks other than the attached one, matched by token.
     */
    @Override
    public void onBackPressedOnTaskRoot(ActivityManager.RunningTaskInfo taskInfo) {
        if (mTaskToken == null || !mTaskToken.equals(taskInfo.token)) {
            return;
        }
        if (mListener != null) {
            int taskId = taskInfo.taskId;
            mListenerExecutor.execute(
                    new SharedTaskViewIndexRunnable(this, taskId, 1));
        }
    }

    /**
     * When nothing is touchable yet, the whole root view becomes touchable. For example, a root at
     * (0,0) of size 1080x1920 gives (0,0,1080,1920). Note that width and height are used as the
     * right and bottom edges.
     */
    @Override
    public void onComputeInternalInsets(ViewTreeObserver.InternalInsetsInfo inoutInfo) {
        if (inoutInfo.touchableRegion.isEmpty()) {
            inoutInfo.setTouchableInsets(ViewTreeObserver.InternalInsetsInfo.TOUCHABLE_INSETS_REGION);
            View root = getRootView();
            root.getLocationInWindow(mTmpLocation);
            mTmpRootRect.set(mTmpLocation[0], mTmpLocation[1], root.getWidth(),
                    root.getHeight());
            inoutInfo.touchableRegion.set(mTmpRootRect);
        }

        // For example, a view at (100,200) that is 400x300 gives the rect (100,200,500,500).
        getLocationInWindow(mTmpLocation);
        mTmpRect.set(mTmpLocation[0], mTmpLocation[1], mTmpLocation[0] + getWidth(),
                mTmpLocation[1] + getHeight());
        // Remove this region from the root tap region so we don't intercept taps meant for
        // ourself.
        inoutInfo.touchableRegion.op(mTmpRect, Region.Op.DIFFERENCE);

        if (mObscuredTouchRegion != null) {
            // Add this back to the root tap region since we should intercept these taps.
            inoutInfo.touchableRegion.op(mObscuredTouchRegion, Region.Op.UNION);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnComputeInternalInsetsListener(this);
    }

    /**
     * Pushes this view's on-screen rect to the task as its bounds. For example, a 400x300 view at
     * (-50,100) inside a root of (0,0,1080,1920) is not contained, so it becomes (0,0,400,300):
     * the size is kept and the view is moved to the origin.
     */
    public void onLocationChanged() {
        if (mTaskToken == null) {
            return;
        }
        getBoundsOnScreen(mTmpRect);

        // Compute the root bounds that applies to this task to ensure that we are allowed to draw
        // into the rect
        getRootView().getBoundsOnScreen(mTmpRootRect);
        if (!mTmpRootRect.contains(mTmpRect)) {
            // The task is clipped, so prevent any part of the task from drawing outside the clip
            mTmpRect.offsetTo(0, 0);
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        wct.setBounds(mTaskToken, mTmpRect);
        mSyncQueue.queue(wct);
    }

    /**
     * If the surface already exists, follow-up work is posted to the shell executor. Otherwise
     * updateTaskVisibility hides the task, because mSurfaceCreated is false. Bounds are synced
     * right after either path.
     */
    @Override
    public void onTaskAppeared(ActivityManager.RunningTaskInfo taskInfo, SurfaceControl leash) {
        Log.e(TAG, attachedPackageName + "," + secondaryTaskName + ",onTaskAppeared: " + taskInfo + " mSurfaceCreated :" + mSurfaceCreated + " leash：" + leash);

        mTaskInfo = taskInfo;
        mTaskToken = mTaskInfo.token;
        mTaskLeash = leash;
        if (mSurfaceCreated) {
            mShellExecutor.execute(
                    new SharedTaskViewDispatcher(this, 8));
        } else {
            updateTaskVisibility();
        }

        onLocationChanged();
        if (taskInfo.taskDescription != null) {
            taskInfo.taskDescription.getBackgroundColor();
            mSyncQueue.runInSync(new SharedTaskViewTransactionRunnable(this, 1));
        }
        if (mListener != null) {
            int taskId = taskInfo.taskId;
            ComponentName baseActivity = taskInfo.baseActivity;
            mListenerExecutor.execute(
                    new androidx.profileinstaller.TaskCreatedRunnable(this, baseActivity, taskId, 3));
        }
    }

    /**
     * Has no token check, so it forwards visibility for any task this listener is told about,
     * tagged with source 1.
     */
    @Override
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo taskInfo) {
        if (mListener != null) {
            mListener.onTaskVisibilityChanged(1, taskInfo.isVisible);
        }
    }

    /**
     * Only the attached task's token passes. With a listener set, a mismatch between the stored
     * task id and the incoming one returns before the shell-executor post as well.
     */
    @Override
    public void onTaskVanished(ActivityManager.RunningTaskInfo taskInfo) {
        Log.e(TAG, "onTaskVanished: " + taskInfo);
        if (mTaskToken == null || !mTaskToken.equals(taskInfo.token)) {
            return;
        }
        if (mListener != null) {
            int taskId = taskInfo.taskId;
            if (mTaskInfo != null && mTaskInfo.taskId != taskId) {
                Log.w(TAG, "onTaskVanished mTaskInfo.taskId!=taskId return now.");
                return;
            }
            mListenerExecutor.execute(
                    new SharedTaskViewIndexRunnable(this, taskId, 0));
        }
        mShellExecutor.execute(
                new SharedTaskViewDispatcher(this, 7));
    }

    /**
     * Runs the shared teardown, then drops the registry listener.
     */
    public void release() {
        performRelease();
        // Only a view that attached a main task class has a listener registered under it.
        if (attachedPackageName != null) {
            SharedTaskManager.getInstance().removeTaskListener(attachedPackageName);
        }
    }

    /**
     * May be called only once; the executor and listener are stored together. It must come before
     * surfaceCreated for the initialization post to happen.
     */
    public void setListener(Executor executor, TaskView.Listener listener) {
        if (mListener != null) {
            throw new IllegalStateException(
                    "Trying to set a listener when one has already been set");
        }
        mListener = listener;
        mListenerExecutor = executor;
    }

    /**
     * Only the reference is stored; it is read at the next insets computation.
     */
    public void setObscuredTouchRegion(Region region) {
        mObscuredTouchRegion = region;
    }

    /**
     * The value is carried in a runnable so that the leash change happens on the shell executor.
     */
    public void setTaskAlpha(float alpha) {
        mShellExecutor.execute(new SliderActionRunnable(alpha, 1, this));
    }

    /**
     * The coordinates are carried in a runnable and applied on the shell executor.
     */
    public void setTaskSurfacePosition(float x, float y) {
        mShellExecutor.execute(new DragShadowShowTask(x, y, 1, this));
    }

    /**
     * Changes the caller's options before sending with request code 0. Any failure, including a
     * cancelled intent, is rethrown unchecked.
     */
    public void startActivity(PendingIntent pendingIntent, Intent fillInIntent, ActivityOptions options, Rect launchBounds) {
        prepareActivityOptions(options, launchBounds);
        try {
            pendingIntent.send(mContext, 0, fillInIntent, null, null, null, options.toBundle());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Launches through LauncherApps with the same option preparation; failures are rethrown
     * unchecked.
     */
    public void startShortcutActivity(ShortcutInfo shortcut, ActivityOptions options,
                                      Rect launchBounds) {
        prepareActivityOptions(options, launchBounds);
        LauncherApps launcherApps = mContext.getSystemService(LauncherApps.class);
        try {
            launcherApps.startShortcut(shortcut, null, options.toBundle());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A size or format change resyncs the task bounds, but only while a task is attached.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mTaskToken == null) {
            return;
        }
        onLocationChanged();
    }

    /**
     * The flag is set before anything is posted, so queued work sees the new surface. The listener
     * post happens only once, until a release clears mIsInitialized.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
        if (mListener != null && !mIsInitialized) {
            mIsInitialized = true;
            mListenerExecutor.execute(
                    new SharedTaskViewDispatcher(this, 3));
        }
        mShellExecutor.execute(new SharedTaskViewDispatcher(this, 4));
    }


    /**
     * The flag is cleared before the shell work is posted, so clearLeashOnSurfaceDestroyed sees
     * the surface as gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceCreated = false;
        mShellExecutor.execute(new SharedTaskViewDispatcher(this, 2));
    }

    /**
     * The shell work is posted even without a task; only the bounds update needs mTaskToken. The
     * bounds are set to the fixed rect (0,0,2560,1600).
     */
    public void switchToMainTask() {
        mShellExecutor.execute(new SharedTaskViewDispatcher(this, 6));
        if (mTaskToken == null) {
            return;
        }
        WindowContainerTransaction wct = new WindowContainerTransaction();
        Rect newBounds = new Rect(0, 0, 2560, 1600);
        wct.setBounds(mTaskToken, newBounds);
        mSyncQueue.queue(wct);
    }

    /**
     * Refreshes the secondary leash and token from the registry on each call. Entries seeded by
     * the attach methods hold nulls, so nothing is posted or queued until real values are stored.
     */
    public void switchToSecondaryTask() {
        SharedTaskManager.SharedTaskInfo sharedTaskInfo = SharedTaskManager.getInstance().getTaskLeash(secondaryTaskName);
        if (sharedTaskInfo != null) {
            secondaryTaskLeash = sharedTaskInfo.getLeash();
            secondaryTaskWindowContainerToken = sharedTaskInfo.getToken();
        }
        Log.w(TAG, "switchToSecondaryTask,mTaskLeash=" + mTaskLeash + ",secondaryTaskLeash=" + secondaryTaskLeash);
        if (secondaryTaskLeash != null) {
            mShellExecutor.execute(new SharedTaskViewDispatcher(this, 9));
        }

        WindowContainerTransaction wct = new WindowContainerTransaction();
        Rect newBounds = new Rect(0, 0, 2560, 1600);
        if (secondaryTaskWindowContainerToken != null) {
            wct.setBounds(secondaryTaskWindowContainerToken, newBounds);
            mSyncQueue.queue(wct);
        }
    }

    /**
     * Shows the task info, whether the leash is valid, and the surface state, or "null" for
     * missing parts.
     */
    @Override
    public String toString() {
        return "SharedTaskView:" + (mTaskInfo == null ? "null" : mTaskInfo)
                + " TaskLeash isValid = " + (mTaskLeash != null ? mTaskLeash.isValid() : "null")
                + " mSurfaceCreated = " + mSurfaceCreated;
    }

    /**
     * Runs on the shell executor and silently does nothing without a leash. The bounds object is
     * used when the lambda runs, so callers should not change it afterwards.
     */
    public void updateClipAndCorner(Rect newBounds, float cornerRadius) {
        mShellExecutor.execute(() -> {
            if (mTaskLeash != null) {
                mTransaction.setWindowCrop(mTaskLeash, newBounds).setCornerRadius(mTaskLeash, cornerRadius).apply();
            }
        });
    }

    /**
     * Each callback defaults to doing nothing, so implementers override only the ones they need.
     */
    public interface Listener {
        default void onBackPressedOnTaskRoot(int taskId) {
        }

        default void onInitialized() {
        }

        default void onReleased() {
        }

        default void onTaskCreated(int taskId, ComponentName name) {
        }

        default void onTaskRemovalStarted(int taskId) {
        }

        /**
         * This class passes source 0 from dispatchTaskVisibilityChanged and source 1 from
         * onTaskInfoChanged.
         */
        default void onTaskVisibilityChanged(int source, boolean visible) {
        }
    }

}
