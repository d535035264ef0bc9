/*
 * Embeds another activity's window in this layout by wrapping an ActivityViewCompat, and presents
 * it through the TaskViewCompat API. ActivityView state callbacks are forwarded to callbackCompat,
 * with the root task info copied into one reused ActivityStackInfoCompat. Launch requests go
 * straight to the wrapped view. An obscured touch region is subtracted from the window area, and
 * the result becomes the view's exclude region. Release happens on lifecycle destroy, where an
 * IllegalStateException is logged instead of thrown.
 */
package com.zallezo.taskviewcompat

import android.app.ActivityTaskManager
import android.app.ActivityOptions
import android.app.ActivityView
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Region
import android.os.UserHandle
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

class TaskViewCompatP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TaskViewCompat(context, attrs) {
    /**
     * Added as a child in init and given the state callback there; getSurfaceView reads its first
     * child.
     */
    private val activityView: ActivityViewCompat = ActivityViewCompat(context, attrs)

    private val obscuredRegion = Region()

    /**
     * Builds a rectangle from the root view's window position, removes the obscured area, copies
     * the result into the exclude region and then calls onLocationChanged. For example, a root at
     * (0,0) sized 1080x1920 with obscured (0,1800,1080,1920) leaves (0,0,1080,1800).
     */
    private fun updateTapExcludeRegion() {
        rootView.getLocationInWindow(mTmpLocation)
        touchableRegion.set(
            /*left = */mTmpLocation[0],
            /*top = */mTmpLocation[1],
            /*right = */rootView.width,
            /*bottom = */rootView.height
        )
        touchableRegion.op(
            /*region = */obscuredRegion,
            /*op = */Region.Op.DIFFERENCE
        )
        activityView.excludeRegion.set(touchableRegion)
        activityView.onLocationChanged()
    }

    /**
     * Scratch region rebuilt on every update, so no allocation happens per call.
     */
    private val touchableRegion = Region()

    private val mTmpLocation = IntArray(2)

    private val callback = object : ActivityView.StateCallback() {
        // The same instance is filled and passed on every onTaskMovedToFront, so a receiver that
        // keeps the reference sees it overwritten by the next event.
        private val stackInfoCompat by lazy {
            ActivityStackInfoCompat()
        }

        override fun onActivityViewReady(activityView: ActivityView) {
            callbackCompat?.onActivityViewReady(this@TaskViewCompatP)
        }

        override fun onActivityViewDestroyed(activityView: ActivityView) {
            callbackCompat?.onActivityViewDestroyed(this@TaskViewCompatP)
        }

        override fun onTaskMovedToFront(stackInfo: ActivityTaskManager.RootTaskInfo) {
            with(stackInfoCompat) {
                this.stackId = stackInfo.taskId
                this.bounds = stackInfo.bounds
                this.taskIds = stackInfo.childTaskIds
                this.taskNames = stackInfo.childTaskNames
                this.taskBounds = stackInfo.childTaskBounds
                this.taskUserIds = stackInfo.childTaskUserIds
                this.topActivity = stackInfo.topActivity
                this.displayId = stackInfo.displayId
                this.userId = stackInfo.userId
                this.visible = stackInfo.visible
                this.position = stackInfo.position
            }
            callbackCompat?.onTaskMovedToFront(stackInfoCompat)

        }

    }

    init {
        addView(activityView)
        activityView.setCallback(callback)
    }

    override fun startActivity(intent: Intent, user: UserHandle?) {
        // A null user selects the overload that takes no user.
        if (user == null) {
            activityView.startActivity(intent)
        } else {
            activityView.startActivity(intent, user)
        }
    }

    override fun startActivity(
        pendingIntent: PendingIntent,
        fillInIntent: Intent?,
        options: ActivityOptions?,
        launchBounds: Rect?
    ) {
        activityView.startActivity(pendingIntent)
    }

    override fun getSurfaceView(): SurfaceView {
        // Throws ClassCastException if the wrapped view's first child is not a SurfaceView.
        return activityView.getChildAt(0) as SurfaceView
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        safeRelease()
    }

    override fun release() {
        super.release()
        activityView.release()
    }

    /**
     * Used from onDestroy so that an IllegalStateException thrown during release does not abort
     * lifecycle dispatch.
     */
    private fun safeRelease() {
        try {
            this.release()
        } catch (ex: IllegalStateException) {
            Log.e(
                TAG, "safeRelease: ", ex
            )
        }
    }

    override fun setObscuredTouchRegion(obscuredRegion: Region?) {
        // Clearing first means a null argument leaves no obscured area at all.
        this.obscuredRegion.setEmpty()
        if (obscuredRegion != null) {
            this.obscuredRegion.set(obscuredRegion)
        }
        updateTapExcludeRegion()
    }

    companion object {
        private const val TAG = "TaskViewCompatP"
    }
}
