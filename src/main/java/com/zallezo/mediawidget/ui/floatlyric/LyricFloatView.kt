/*
 * Shows the current lyric line in a draggable floating window that is added through WindowManager.
 * updateLyric decides, for each media update, whether to clear the view, show raw text, show a
 * loading label, or parse LRC text. Parsing runs on a single background thread, and
 * pendingLyricTag lets only the most recently submitted text reach the main-thread post.
 * updateProgress then picks the line for the playback position by binary search over lrcEntries.
 * Dragging shifts the window's layout params, which fixParamsXy keeps on screen, and a click shows
 * the close icon, which broadcasts the close request.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.TwoArgKindRunnable
import androidx.window.layout.WindowMetricsCalculator
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ILyricView
import com.zallezo.mediawidget.data.LrcEntry
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.LrcUtils
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.setDebouncedClick
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Must be attached through WindowManager, because onMeasure casts its layoutParams to
 * WindowManager.LayoutParams, and dragging and clamping work on that cached object.
 */
class LyricFloatView @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0), ILyricView {

    private val logTag: String = "LyricFloatView"

    /**
     * Delay before the LyricViewTask runs; the task is posted at construction and again after
     * every click.
     */
    private val hideDelayMillis = 5 * 1000L
    private val startThresholdMillis = 1 * 1000L// 只有播放进度1秒之后才开始滚动
    /**
     * Last position passed to updateProgress, stored even when the lyric update itself is skipped.
     */
    internal var currentPosition = 0L
    /**
     * Text most recently submitted for parsing. It is written on the main thread and read or
     * cleared on the executor thread, so an atomic reference is used. null means no parse result
     * is awaited.
     */
    private val pendingLyricTag = AtomicReference<String?>()
    /**
     * A single thread, so parse jobs run one at a time in the order they were submitted.
     */
    private val lyricExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // 歌词文件实体
    internal val lrcEntries = ArrayList<LrcEntry>(60)

    // 当前歌曲
    private var currentMedia: Media? = null
    /**
     * Raw lyric text of the current media. It is compared with incoming text to avoid re-parsing,
     * and needChangeMedia compares lengths to ignore updates that are not longer.
     */
    internal var lastLyric: String = ""
    /**
     * This handler only carries the loading timeout, so clearing it cancels that timeout without
     * touching tasks posted through the view itself.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 是否禁止加载歌词
    private var lyricDisabled: Boolean = false

    private val rootView: ViewGroup
    internal val closeIcon: ImageView
    internal val currentLyricView: TextView
    private val windowManager: WindowManager

    init {
        LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.layout_float_lyric_view,
            /* root = */ this,
            /* attachToRoot = */ true
        )
        rootView = findViewById<ViewGroup>(R.id.media_float_lyric_root)!!
        closeIcon = findViewById<ImageView>(R.id.media_float_lyric_close_icon)!!
        currentLyricView = findViewById<TextView>(R.id.media_float_lyric_current)!!

        closeIcon.setDebouncedClick {
            FloatLyricBroadcastHelper.closeLyricWindow()
        }

        // 监听点击事件
        setDebouncedClick {
            closeIcon.visibility = View.VISIBLE
            // 如果在消失之前，又点击了，就先清空handler，再次执行
            getHandler()?.removeCallbacksAndMessages(null)
            postDelayed(LyricViewTask(this, DEFAULT_INDEX), hideDelayMillis)
        }
        // Also scheduled once at construction, so the delayed task runs even if the user never
        // clicks.
        postDelayed(LyricViewTask(this, DEFAULT_INDEX), hideDelayMillis)

        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        background = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_float_lyric_window
        )
    }

    private fun setLyricTag(tag: String?) {
        pendingLyricTag.set(tag)
    }

    private fun getLyricTag(): String? {
        return pendingLyricTag.get()
    }

    /**
     * 获取当前播放进度需要显示的歌词
     *
     * @param position 当前播放进度
     * @return 当前应该显示的歌词
     */
    internal fun findCurrentLyric(position: Long): String {
        if (lrcEntries.isEmpty()) {
            LogHelper.printLog(
                2,
                "findCurrentLyric fail > mLrcEntryList is null or empty.",
                logTag
            )
            return resources.getString(R.string.media_no_lrc_label)
        }
        // Finds the last entry whose time is <= position; this requires entries sorted by time,
        // which parseAndApplyLyric does. Example: times 0, 5000, 9000 and position 6000 give
        // middle=1, and since 6000>=5000 and 6000<9000, entry 1 is returned.
        var left = 0
        // right starts at size, yet middle stays below size, because left only advances when
        // middle+1 < size.
        var right = lrcEntries.size
        while (left <= right) {
            val middle = (left + right) / 2
            val middleTime = lrcEntries[middle].time
            if (position < middleTime) {
                right = middle - 1
            } else {
                if (middle + 1 >= lrcEntries.size || position < lrcEntries[middle + 1].time) {
                    return lrcEntries[middle].text
                }
                left = middle + 1
            }
        }
        // Reached only when position lies before the first entry's time; the first line is shown
        // instead of nothing.
        return lrcEntries[0].text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val tag = "${logTag}_onConfigurationChanged"
        NightModePrinter.printNightMode(newConfig, tag)
        // Resources are reloaded so the background, icon and text colour resolve against the new
        // configuration, such as the night-mode state logged above.
        background = AppCompatResources.getDrawable(
            context,
            R.drawable.bg_float_lyric_window
        )
        closeIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_close_float_lyric_window
            )
        )
        currentLyricView.setTextColor(context.resources.getColor(R.color.text_color_1,context.theme))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Caches the window params on each measure; fixParamsXy does nothing and drags move
        // nothing until this has run once.
        windowParams = layoutParams as WindowManager.LayoutParams
    }

    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var windowParams: WindowManager.LayoutParams? = null

    private fun fixParamsXy() {
        val params = windowParams ?: return
        // Maximum window metrics give the full display bounds, not the area left after the system
        // bars.
        val screenWidth = context?.let { WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(it).bounds.width() } ?: 0
        // x is clamped symmetrically around zero. For example, a 1080 px screen and a 600 px view
        // give a range of -240 to 240.
        val offsetX1 = -(screenWidth - measuredWidth) / 2
        val offsetX2 = (screenWidth - measuredWidth) / 2

        val screenHeight = context?.let { WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(it).bounds.height() } ?: 0
        val statusBarHeight = run {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        // Upper bound for y is the full height minus the view, status bar and navigation bar
        // heights. The navigation bar height is subtracted whenever the config_showNavigationBar
        // resource exists (its id is non-zero), not according to its boolean value.
        val offsetY2 = screenHeight - measuredHeight - statusBarHeight - run {
            val hasNavigationBar = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (hasNavigationBar != 0) {
                val navigationBarIdentifier = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                context.resources.getDimensionPixelSize(navigationBarIdentifier)
            } else {
                0
            }
        }

        // Each bound is checked on its own, and params is changed in place; it is the same object
        // that onTouchEvent passes to updateViewLayout.
        if (params.x < offsetX1) {
            LogHelper.printLog(2, "fixParamsXy ${params.x}:${params.y}.offsetX1:$offsetX1,offsetX2:$offsetX2,offsetY1:0,offSetY2:$offsetY2", logTag)
            params.x = offsetX1
        }
        if (params.x > offsetX2) {
            LogHelper.printLog(2, "fixParamsXy ${params.x}:${params.y}.offsetX1:$offsetX1,offsetX2:$offsetX2,offsetY1:0,offSetY2:$offsetY2", logTag)
            params.x = offsetX2
        }
        if (params.y < 0) {
            LogHelper.printLog(2, "fixParamsXy ${params.x}:${params.y}.offsetX1:$offsetX1,offsetX2:$offsetX2,offsetY1:0,offSetY2:$offsetY2", logTag)
            params.y = 0
        }
        if (params.y > offsetY2) {
            LogHelper.printLog(2, "fixParamsXy ${params.x}:${params.y}.offsetX1:$offsetX1,offsetX2:$offsetX2,offsetY1:0,offSetY2:$offsetY2", logTag)
            params.y = offsetY2
        }
    }
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        val action = motionEvent?.action
        val tag = logTag
        if (action == MotionEvent.ACTION_DOWN) {
            LogHelper.printLog(
                3,
                "ACTION_DOWN:${windowParams?.x};${windowParams?.y}",
                tag
            )
            // Raw coordinates are screen-based, so they stay stable while the window itself moves
            // under the finger.
            lastTouchX = motionEvent!!.rawX
            lastTouchY = motionEvent.rawY
        } else if (action == MotionEvent.ACTION_MOVE) {
            val x = motionEvent!!.rawX
            val y = motionEvent.rawY
            val dx = x - lastTouchX
            val dy = y - lastTouchY
            windowParams?.let { layoutParams ->
                layoutParams.x += dx.toInt()
                // y is subtracted, so dragging the finger down lowers params.y and dragging up
                // raises it.
                layoutParams.y -= dy.toInt()
                fixParamsXy()
            }
            windowManager.updateViewLayout(this, windowParams)
            // Reset on every move, so the next delta and the ACTION_UP check are measured from the
            // last event, not from ACTION_DOWN.
            lastTouchX = x
            lastTouchY = y
        } else if (action == MotionEvent.ACTION_UP) {
            val x = motionEvent!!.rawX
            val y = motionEvent.rawY
            LogHelper.printLog(
                3,
                "ACTION_UP:${windowParams?.x};${windowParams?.y}",
                tag
            )
            // If the last step moved more than 10 px, the event is consumed without calling super,
            // so no click fires. Example: dx=12 returns true at once, while a still tap falls
            // through to super, which delivers the click.
            return abs(x - lastTouchX) > 10.0f ||
                    abs(y - lastTouchY) > 10.0f ||
                    super.onTouchEvent(motionEvent)
        } else {
            super.onTouchEvent(motionEvent)
        }
        return super.onTouchEvent(motionEvent)
    }

    internal fun showEmptyLyric() {
        // Clearing lastLyric and the media's lyric makes the next identical text compare as
        // different, so it is parsed again.
        lastLyric = ""
        currentMedia?.lyric = ""
        LogHelper.printLog(2, "setEmptyLyric", logTag)
        currentLyricView.text = resources.getString(R.string.media_no_lrc_label)
        lrcEntries.clear()
    }

    /**
     * 更新当前歌词
     */
    override fun updateProgress(currentPosition: Long, duration: Long) {
        this.currentPosition = currentPosition
        if (lyricDisabled) {
            // 禁止加载歌词，则禁止进度更新歌词
            return
        }
        if (currentPosition < startThresholdMillis) {
            return
        }
        if (isShowingLoading()) {
            // 正在加载歌词时不按进度更新歌词
            return
        }
        // 更新当前歌词
        val currentLyric: String = findCurrentLyric(currentPosition)
        // Assigns only when the line changed, avoiding redundant setText calls on every progress
        // tick.
        if (!TextUtils.equals(currentLyric, currentLyricView.text.toString())) {
            currentLyricView.text = currentLyric
        }
    }

    private fun isShowingLoading(): Boolean {
        LogHelper.printLog(2, "mFirstLineLyric.text:${currentLyricView.text.toString()}", logTag)
        // The loading label doubles as state: while it is shown, updateProgress leaves the text
        // alone and updateLyric's final branch does not clear it.
        return currentLyricView.text == resources.getString(R.string.lyric_loading)
    }

    /**
     * 判断歌曲是否变化，返回null表示本次无需更新歌词
     */
    private fun needChangeMedia(updateMedia: Media?): Boolean? {
        // Returns one of three results: false when there is no current media yet or nothing forces
        // a change, true when the uuid differs, and null when a lyric is already held and the new
        // one is missing or not longer.
        val media = currentMedia ?: return false
        val songChanged = !TextUtils.equals(
            /* a = */ media.uuid,
            /* b = */ updateMedia?.uuid
        )
        if (songChanged) {
            LogHelper.printLog(3, "LyricFloatView songChanged", logTag)
            return true
        }
        val hasLyric = !TextUtils.isEmpty(lastLyric)
        // Example: with a 120-char lastLyric, an update of 80 or 120 chars gives null and is
        // ignored, while 150 chars gives false and is re-parsed.
        if (hasLyric) {
            val newLyric = updateMedia?.lyric
            if (newLyric == null) {
                LogHelper.printLog(2, "LyricFloatView updateLyric return....", logTag)
                return null
            } else if (newLyric.length <= lastLyric.length) {
                LogHelper.printLog(2, "LyricFloatView updateLyric return....", logTag)
                return null
            } else {
                LogHelper.printLog(2, "LyricFloatView updateLyric new len.", logTag)
            }
        }
        return false
    }

    override fun updateLyric(updateMedia: Media?) {
        val updateLyric = updateMedia?.lyric
        // Status 3 or -1 clears the display first; the branches below may still put new text on
        // it.
        if (updateMedia?.playStatus == 3
            || updateMedia?.playStatus == -1
        ) {
            showEmptyLyric()
        }
        LogHelper.printLog(2, "old id = ${currentMedia?.uuid}", logTag)
        LogHelper.printLog(2, "new id = ${updateMedia?.uuid}", logTag)
        LrcUtils.logSubLyric(logTag, "c1:$lastLyric")
        LrcUtils.logSubLyric(logTag, "l1:$updateLyric")
        // 是否禁止加载歌词
        lyricDisabled = updateMedia?.mediaType == 2
        if (lyricDisabled) {
            // The literal string "null" is treated like an empty lyric here.
            if (updateLyric.isNullOrEmpty() || updateLyric == "null") {
                showEmptyLyric()
            } else {
                // 禁止加载歌词的情况下，直接显示歌词
                currentLyricView.text = updateLyric
            }
        } else {
            if (updateMedia?.mediaType == 1) {
                // 本地音乐歌词更新
                if (!TextUtils.equals(lastLyric, updateLyric)) {
                    lastLyric = updateMedia?.lyric ?: ""
                    LrcUtils.logSubLyric(logTag, "c3:$lastLyric")
                    if (TextUtils.isEmpty(updateLyric)) {
                        lrcEntries.clear()
                        showEmptyLyric()
                        LogHelper.printLog(2, "setEmptyLyric1", logTag)
                    } else {
                        // The tag is set before submitting, so parseAndApplyLyric can tell whether
                        // newer text replaced this one while it was parsing.
                        setLyricTag(lastLyric)
                        val lyric = lastLyric
                        lyricExecutor.submit(Runnable { parseAndApplyLyric(lyric, this) })
                        LogHelper.printLog(2, "loadLrc1", logTag)
                    }
                } else {
                    if (TextUtils.isEmpty(updateLyric)) {   // 假如当前歌词歌词，那么更新空歌词
                        lrcEntries.clear()
                        showEmptyLyric()
                    }
                }
                // 本地音乐，无论歌词是否相同，都把歌词赋值给当前歌词
                currentMedia = updateMedia
                lastLyric = updateMedia?.lyric ?: ""
            } else {
                LrcUtils.logSubLyric(logTag, "c2:$lastLyric")
                LrcUtils.logSubLyric(logTag, "l3:$updateLyric")
                // 在线音乐或者其他模式，新的歌词为空，防止覆盖有效歌词----如果歌曲变化，那么需要清空歌曲信息，下面赋值为空
                val nextMediaChected = needChangeMedia(updateMedia) ?: return
                currentMedia = updateMedia
                lastLyric = updateMedia?.lyric ?: ""
                LogHelper.printLog(2, "songChanged = $nextMediaChected", logTag)
                LrcUtils.logSubLyric(logTag, "c5:$lastLyric")

                if (!TextUtils.isEmpty(lastLyric)) {
                    // Real text has arrived, so any pending loading timeout posted below is
                    // cancelled.
                    handler.removeCallbacksAndMessages(null)
                    setLyricTag(lastLyric)
                    val lyric = lastLyric
                    lyricExecutor.submit(Runnable { parseAndApplyLyric(lyric, this) })
                }else if (nextMediaChected) {
                    lrcEntries.clear()
                    if (updateMedia?.playStatus == 3) {
                        showEmptyLyric()
                    } else {
                        LogHelper.printLog(2, "setLoadingLyric", logTag)
                        currentLyricView.text = resources.getString(R.string.lyric_loading)
                        handler.postDelayed(LyricViewTask(this, 1), 5000L)
                    }
                } else {
                    // Same song with empty text: the view is cleared unless the loading label is
                    // showing.
                    if (!isShowingLoading()) {
                        showEmptyLyric()
                    }
                }
            }
        }
        // Runs on every path except the early return when needChangeMedia gives null.
        currentMedia = updateMedia
        lastLyric = updateMedia?.lyric ?: ""
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun parseAndApplyLyric(lyric: String, view: LyricFloatView) {
            val lrcEntries = LrcUtils.parseLrcText(lyric)
            if (view.getLyricTag() == lyric) {
                // Sorting by time is what findCurrentLyric's binary search relies on; a null parse
                // result skips sorting but is still posted.
                lrcEntries?.sort()
                view.post(
                    TwoArgKindRunnable(
                        27,
                        lrcEntries,
                        view
                    )
                )
                view.setLyricTag(null)
            }
        }
    }
}
