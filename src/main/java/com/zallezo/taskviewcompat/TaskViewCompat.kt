/*
 * Wraps an embedded task surface in a FrameLayout and can cover it with a mask view that shows a
 * snapshot of that surface while the host is paused. Attaching to a window registers the view as
 * an observer of the nearest lifecycle owner. onCreate creates the coroutine scope that onPause
 * uses to capture the surface layers off the main thread, and the result becomes the mask
 * background on the main thread. onResume schedules the mask to hide 800 ms later. Most task
 * operations are empty open methods for subclasses, and getSurfaceView throws unless overridden.
 */
package com.zallezo.taskviewcompat

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.UserHandle
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.window.ScreenCapture
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TaskViewCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    interface TranslationXChangedListener {
        fun onTranslationXChanged(translationX: Float)
    }


    /**
     * Called from setTranslationX after the superclass has applied the new value.
     */
    var translationXChangedListener: TranslationXChangedListener? = null

    /**
     * Set on attach and cleared on detach; hideRunable checks its current state before hiding
     * anything.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Adding an observer to an owner already past CREATED replays onCreate to it, so attaching to
     * a live owner creates this scope.
     */
    private lateinit var scope: CoroutineScope

    /**
     * Time the last capture was launched; onPause skips a new capture within 1000 ms of it.
     */
    private var lastTs: Long = 0


    /**
     * hideRunable hides only if more than 600 ms have passed since this time. For example, a
     * resume at t=0 posts a hide that runs at 800, and 800 > 600 passes.
     */
    private var lastResumeTs: Long = 0

    private var maskView: View? = null

    /**
     * Null when the capture returned nothing or the SDK is below UPSIDE_DOWN_CAKE.
     */
    var snapShotBitmap: Bitmap? = null

    private var lastValidSnapShotBitmap: Bitmap? = null


    lateinit var attachedPackageName: String

    lateinit var attachedSecondaryPackageName: String


    /**
     * Removing the pending hide before posting means repeated resumes leave only one pending hide,
     * timed from the latest resume.
     */
    private fun hideMaskView() {
        maskView?.let {
            handler.removeCallbacks(hideRunable)
            handler.postDelayed(hideRunable, 800)
        }
    }

    private val hideRunable = Runnable {
        // The mask stays visible if the owner left RESUMED during the delay.
        if (owner?.lifecycle?.currentState == Lifecycle.State.RESUMED && System.currentTimeMillis() - lastResumeTs > 600) {
            maskView?.visibility = INVISIBLE
            Log.e(TAG, "hideMaskView:$this@CarActivityView")
        }else{
            Log.w(TAG, "hideMaskView no effect by wrong state：${owner?.lifecycle?.currentState},maskVisibility:${maskView?.visibility}")
        }
    }

    internal fun setBackGround() {
        maskView?.let { maskView ->
            snapShotBitmap?.let { snapShotBitmap ->
                val color = snapShotBitmap.getPixel(width / 2, height / 2)
                Log.w(TAG, "color:$color")
                // A fully transparent centre pixel (value 0) makes the previous good capture the
                // background; otherwise the new capture is shown and kept as the next fallback.
                if (color == Color.TRANSPARENT && lastValidSnapShotBitmap != null) {
                    maskView.background = BitmapDrawable(resources, lastValidSnapShotBitmap)
                    maskView.visibility = VISIBLE
                } else {
                    maskView.background = BitmapDrawable(resources, snapShotBitmap)
                    maskView.visibility = VISIBLE
                    lastValidSnapShotBitmap = snapShotBitmap
                }
            }

        }
    }

    open fun switchToMainTask() {}
    open fun switchToSecondaryTask() {}

    /**
     * attachedPackageName is lateinit, so reading it before this call throws.
     */
    open fun attachMainTaskClass(clsName: String) {
        attachedPackageName = clsName
    }

    open fun attachSecondaryTaskClass(pkgName: String) {
        attachedSecondaryPackageName = pkgName
    }

    @JvmOverloads
    open fun startActivity(
        intent: Intent,
        user: UserHandle? = null
    ) {

    }

    @JvmOverloads
    open fun startActivity(
        pendingIntent: PendingIntent,
        fillInIntent: Intent? = null,
        options: ActivityOptions? = null,
        launchBounds: Rect? = null
    ) {

    }

    open fun releaseTaskViewManager() {}

    open fun release() {}

    var taskStackListenerCompat: TaskStackListenerCompat? = null

    var taskViewListenerCompat: TaskViewListenerCompat? = null

    @SuppressLint("ResourceType")
    fun enableMaskView() {
        val id = View.generateViewId()
        if (findViewById<View>(id) == null) {
            maskView = View(context).apply {
                this.id = id
            }
            // The mask is added after the existing children, so it draws above them and covers the
            // whole layout.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(maskView, params)
        }

    }

    open fun setObscuredTouchRegion(obscuredRegion: Region?) {

    }

    /**
     * Overridden so the listener hears every translation change made through this setter.
     */
    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        translationXChangedListener?.onTranslationXChanged(translationX)
    }

    open fun setTaskAlpha(alpha: Float) {}

    open fun updateClipAndCorner(clipRt: Rect, cornerRadius: Float) {}

    var callbackCompat: TaskViewStateCallbackCompat? = null

    fun setStateCallback(callback: TaskViewStateCallbackCompat?) {
        callbackCompat = callback
    }

    fun setTaskStackListener(listener: TaskStackListenerCompat?) {
        taskStackListenerCompat = listener
    }

    fun setTaskViewListener(listener: TaskViewListenerCompat?) {
        taskViewListenerCompat = listener
    }

    /**
     * Subclasses must override this; in onPause the thrown exception is caught and only logged.
     */
    open fun getSurfaceView(): SurfaceView {
        throw Exception("need  implement in subclass")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        owner = findViewTreeLifecycleOwner()
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Pending hides and running captures are stopped so that no snapshot is applied after detach;
     * the scope is cancelled only if onCreate created it.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunable)
        owner?.lifecycle?.removeObserver(this)
        owner = null
        if (::scope.isInitialized) scope.cancel()
        super.onDetachedFromWindow()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        scope = MainScope()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (maskView != null) {
            Log.e(TAG, "onPause:" + maskView?.visibility)
            // Throttles captures: a pause within 1000 ms of the last launched capture takes no new
            // snapshot.
            if (System.currentTimeMillis() - lastTs > 1000) {
                //截图
                scope.launch(Dispatchers.Default) {
                    try {
                        getSurfaceView().apply {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                // Captures at scale 1F, so the bitmap keeps the layer's full
                                // resolution.
                                val buffer = ScreenCapture.captureLayers(
                                    surfaceControl,
                                    Rect(),
                                    1F
                                )
                                snapShotBitmap = buffer?.asBitmap()
                            }
                        }
                        // The mask's background and visibility are changed only on the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            if (snapShotBitmap != null) {
                                Log.w(TAG, "PixelCopy.request successful")
                                setBackGround()
                            } else {
                                Log.e(TAG, "PixelCopy.request failed")
                            }
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "failed:", e)
                    }
                }
                // Stamped when the capture is launched, not when it finishes.
                lastTs = System.currentTimeMillis()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Without a mask view, resume does nothing, including updating lastResumeTs.
        if (maskView != null) {
            Log.e(TAG, "onResume:" + maskView?.visibility)
            lastResumeTs = System.currentTimeMillis()
            hideMaskView()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (maskView != null) {
            Log.e(TAG, "onStop:" + maskView?.visibility)
        }
    }

    companion object {
        /**
         * Runs the hide check immediately, under the same owner-state and 600 ms conditions as the
         * delayed hide.
         */
        @JvmStatic
        fun runHideRunable(view: TaskViewCompat) = view.hideRunable.run()
    }
}
