/*
 * Hosts a shell TaskView (SharedTaskView) and exposes it through the TaskViewCompat API. The
 * TaskView listener records the current task id. While the view is attached, a task stack listener
 * forwards move-to-front events, but only for that task. Launches wrap the target in
 * ActivityOptions with multi-window mode, overlay settings and launch bounds taken from this
 * view's position in the window. Clip, alpha, touch region and task switching calls update the
 * base class where it applies and then pass the value to the shared task view.
 */
package com.zallezo.taskviewcompat

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.TaskStackListener
import android.app.WindowConfiguration
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.UserHandle
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.android.wm.shell.TaskView
import com.zallezo.taskview.SharedTaskView

@RequiresApi(Build.VERSION_CODES.S)
class TaskViewCompatS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TaskViewCompat(context, attrs) {

    private val mTaskView = SharedTaskView(context)

    /**
     * -1 means no task: it is set in onTaskCreated and reset when removal starts, and
     * onTaskMovedToFront compares against it.
     */
    var taskId = -1
        private set


    /**
     * Runs on the main executor given in init, so taskId is written on the main thread.
     */
    private val mTaskViewListener = object : TaskView.Listener {
        override fun onInitialized() {
            taskViewListenerCompat?.onInitialized()
        }

        override fun onReleased() {
            taskViewListenerCompat?.onReleased()
        }

        override fun onTaskCreated(taskId: Int, name: ComponentName?) {
            this@TaskViewCompatS.taskId = taskId
            taskViewListenerCompat?.onTaskCreated(taskId, name)
            // Places the new task's surface at the view origin.
            mTaskView.setTaskSurfacePosition(0f, 0f)
        }

        override fun onTaskRemovalStarted(taskId: Int) {
            this@TaskViewCompatS.taskId = -1
            taskViewListenerCompat?.onTaskRemovalStarted(taskId)
        }

        override fun onTaskVisibilityChanged(taskId: Int, visible: Boolean) {
            taskViewListenerCompat?.onTaskVisibilityChanged(taskId, visible)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so events arrive only while the view
        // is in a window.
        TaskStackChangeListeners.getInstance().registerTaskStackListener(mTaskStackListener)
    }

    private val mTaskStackListener: TaskStackListener = object : android.app.TaskStackListener() {
        // A single reused instance, overwritten on each matching event.
        private val stackInfoCompat by lazy {
            ActivityStackInfoCompat()
        }

        override fun onActivityRestartAttempt(
            task: ActivityManager.RunningTaskInfo,
            homeTaskVisible: Boolean,
            clearedTask: Boolean,
            wasVisible: Boolean
        ) {
            taskStackListenerCompat?.onActivityRestartAttempt(
                task.taskId,
                homeTaskVisible,
                clearedTask,
                wasVisible
            )
        }

        override fun onTaskMovedToFront(taskInfo: ActivityManager.RunningTaskInfo?) {
            Log.d(
                "TaskViewCompat",
                "onTaskMovedToFront: ${taskInfo?.taskId}   taskId = $taskId"
            )
            // Filters to this view's task. With no task, taskId is -1, and a null taskInfo
            // compares as null, which is never -1, so nothing is forwarded.
            if (taskInfo?.taskId == taskId) {
                with(stackInfoCompat) {
                    this.stackId = taskInfo.taskId
                    this.bounds = taskInfo.configuration.windowConfiguration.bounds
                    this.topActivity = taskInfo.topActivity
                    this.displayId = taskInfo.displayId
                    this.userId = taskInfo.userId
                    this.visible = taskInfo.isVisible
                }
                callbackCompat?.onTaskMovedToFront(stackInfoCompat)
            }
        }

        override fun onTaskFocusChanged(taskId: Int, focused: Boolean) {
            taskStackListenerCompat?.onTaskFocusChanged(taskId, focused)
        }

    }

    init {
        // Adjust the window flags of the hosting activity
        context.findActivity<android.app.Activity>()?.window?.apply {
            addPrivateFlags(0x20000000)
            // FLAG_NOT_TOUCH_MODAL lets pointer events outside the host window reach the windows
            // behind it.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        // The listener is set before the view is added, so the initialization callback has a
        // receiver.
        mTaskView.setListener(ContextCompat.getMainExecutor(context), mTaskViewListener)
        addView(mTaskView)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TaskStackChangeListeners.getInstance().unregisterTaskStackListener(mTaskStackListener)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.w("TaskViewCompatS", "onWindowFocusChanged:${hasWindowFocus}")

    }

    /**
     * Holds the caller's Region reference, not a copy.
     */
    private var obscuredRegion: Region? = null

    override fun setObscuredTouchRegion(obscuredRegion: Region?) {
        this.obscuredRegion = obscuredRegion
        onTouchableRegionChanged()
    }

    private val rect = Rect()

    private val location = intArrayOf(0, 0)

    private val realObscuredRegion = Region()

    /**
     * Rebuilds the region from empty and unions in the stored one, so a null stored region sends
     * an empty region. The same Region instance is passed every time.
     */
    private fun onTouchableRegionChanged() {
        realObscuredRegion.setEmpty()
        obscuredRegion?.let {
            realObscuredRegion.op(
                it,
                Region.Op.UNION
            )
        }
        mTaskView.setObscuredTouchRegion(realObscuredRegion)
    }

    override fun startActivity(intent: Intent, user: UserHandle?) {
        // Adds the flag to the caller's intent object itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later intent that is filter-equal to
        // this one reuses the same PendingIntent, and its extras are replaced.
        val taskPendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        getLocationInWindow(location)
        // Indexed set assigns left, top, right and bottom. A location of (100,200) and a size of
        // 800x600 give (100,200,900,800).
        rect[location[0], location[1], location[0] + width] = location[1] + height
        // Zero resource ids are passed for both the enter and exit animations.
        val options: ActivityOptions = ActivityOptions.makeCustomAnimation(
            context, 0, 0
        )
        options.setLaunchWindowingMode(WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW)
        options.setLaunchBounds(rect)
        options.setTaskOverlay(true, true)
        mTaskView.startActivity(taskPendingIntent, null, options, rect)
    }

    override fun startActivity(
        pendingIntent: PendingIntent,
        fillInIntent: Intent?,
        options: ActivityOptions?,
        launchBounds: Rect?
    ) {
        // Bounds are computed only when none are given. They then point at the shared rect field,
        // which the next launch rewrites.
        var launchBounds: Rect? = launchBounds
        if (launchBounds == null) {
            launchBounds = rect
            getLocationInWindow(location)
            rect[location[0], location[1], location[0] + width] = location[1] + height
        }
        var options: ActivityOptions? = options
        // Options passed in by the caller are changed in place by the setters below.
        if (options == null) {
            options = ActivityOptions.makeCustomAnimation(
                context, 0, 0
            )
        }
        options.setLaunchWindowingMode(WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW)
        options.setLaunchBounds(launchBounds)
        options.setTaskOverlay(true, true)
        mTaskView.startActivity(pendingIntent, fillInIntent, options, launchBounds)
    }

    override fun getSurfaceView(): SurfaceView {
        return mTaskView
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        // After a translation, the task surface is put back at the view's origin.
        mTaskView.setTaskSurfacePosition(0f, 0f)
    }

    override fun updateClipAndCorner(clipRt: Rect, cornerRadius: Float) {
        super.updateClipAndCorner(clipRt, cornerRadius)
        mTaskView.updateClipAndCorner(clipRt, cornerRadius)
    }

    override fun setTaskAlpha(alpha: Float) {
        super.setTaskAlpha(alpha)
        mTaskView.setTaskAlpha(alpha)
    }

    override fun release() {
        mTaskView.release()
    }

    /**
     * The switch and attach methods update base-class state through super first, then forward to
     * the shared task view.
     */
    override fun switchToMainTask() {
        super.switchToMainTask()
        mTaskView.switchToMainTask()
    }

    override fun switchToSecondaryTask() {
        super.switchToSecondaryTask()
        mTaskView.switchToSecondaryTask()
    }

    override fun attachMainTaskClass(clsName: String) {
        super.attachMainTaskClass(clsName)
        mTaskView.attachMainTaskClass(attachedPackageName)
    }

    override fun attachSecondaryTaskClass(clsName: String) {
        super.attachSecondaryTaskClass(clsName)
        mTaskView.attachSecondaryTaskClass(clsName)
    }
}
