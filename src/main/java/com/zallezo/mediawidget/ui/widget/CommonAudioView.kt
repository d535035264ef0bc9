/*
 * A media card that shows one audio item: cover art, title and subtitle, a progress bar, and
 * buttons for previous, next, play/pause, loop mode and collect. `updateMedia` is the entry point.
 * It enables the transport buttons from the media's support flags and loads the cover. Then it
 * either resets the card to defaults when `playStatus` is 3 (logged as STATE_NONE) or fills in the
 * text, collect state and loop mode. `updateProgress` feeds the progress bar and holds it at zero
 * in that same status. Click handlers attach only to views that `initViews` has already looked up,
 * and the collect click creates the loading helper that `setCollectState` and `release` rely on.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import coil.util.CoilUtils
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.media.armrestwidget.ext.checkStartup
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper
import com.zallezo.mediawidget.utils.notifyAppOpened
import com.zallezo.mediawidget.utils.setOnViewClick

class CommonAudioView : BaseMediaCardView, IProgressView {

    /**
     * Collect icon. It stays null until `initViews` runs, and on the target vehicle it is always
     * hidden.
     */
    private var collectView: ImageView? = null

    /**
     * Set through `setCollectController`. While it is null, a collect click sends no tracking
     * event and starts no animation.
     */
    private var collectController: ICollectController<Media>? = null

    /**
     * Created lazily on the first collect click. Until then `setCollectState` treats null as no
     * animation running and always sets the drawable directly.
     */
    private var collectLoadingAnimHelper: ViewLoadingAnimHelper? = null

    internal var progressBar: ProgressBar? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reposted after every configuration change so the view can run its refresh action once the
     * layout settles.
     */
    private val updateRunnable = ViewActionRunnable(this, 10)

    constructor (context: Context) : super(context)

    /**
     * There are three outcomes. If collect is supported and visible, the icon is enabled and shows
     * the collected or uncollected drawable. If it is visible but unsupported, the icon is
     * disabled and shows the plain uncollect drawable. Otherwise it is hidden. `isCollectVisible`
     * is nullable, so null counts as not visible.
     */
    private fun setCollectState(media: Media) {
        val isCollectVisible = media.isSupportCollect && media.isCollectVisible == true
        if (isCollectVisible) {
            collectView?.isEnabled = true
            collectView?.visibility = VISIBLE
            val resourceId =
                if (media.isCollected) R.drawable.selector_ic_collect else R.drawable.selector_ic_uncollect
            if (collectLoadingAnimHelper == null || collectLoadingAnimHelper?.isLoading() != media.isCollected) {
                collectLoadingAnimHelper?.stopLoading()
            }
            // Stores the collected flag on the view itself so view-state logic can read it without
            // the `Media` object.
            collectView?.setTag(com.zallezo.mediawidget.base.R.id.viewStateTag, media.isCollected)
            // Keep the running animation's drawable until it finishes
            if (collectLoadingAnimHelper == null || collectLoadingAnimHelper?.isAnimating() != true) {
                collectView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, resourceId))
            }
        } else if (!media.isSupportCollect && media.isCollectVisible == true) {
            collectView?.isEnabled = false
            collectView?.visibility = VISIBLE
            collectLoadingAnimHelper?.stopLoading()
            collectView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.ic_uncollect)
            )
        } else {
            collectView?.visibility = GONE
        }
    }

    /**
     * Used only when `playStatus` is 3. It differs from `setText` only in the fallback title
     * string.
     */
    private fun setDefaultText(media: Media) {
        if (TextUtils.isEmpty(media.name)) {
            titleView?.text = context.getString(R.string.media_title_init)
        } else {
            titleView?.text = media.name
        }
        if (TextUtils.isEmpty(media.subTitle)) {
            subtitleView?.text = resources.getString(R.string.media_empty_artist)
        } else {
            subtitleView?.text = media.subTitle
        }
    }

    private fun setImageCover(media: Media) {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
        // A missing or zero placeholder falls back to the default cover
        val defaultResId = when (media.placeHolderRes) {
            null -> R.drawable.ic_default_media_cover
            0 -> R.drawable.ic_default_media_cover
            else -> media.placeHolderRes!!
        }
        // With status 3, a fixed string is passed in place of `media.cover`, so the media's own
        // artwork is not requested here.
        val cover = when (media.playStatus) {
            3 -> "STATE_NONE"
            else -> media.cover
        }

        // Cancels any Coil request still pending on this view first, so an earlier, slower load
        // cannot overwrite the new cover.
        albumArtView?.let {
            CoilUtils.dispose(it)
        }

        albumArtView?.let {
            ImageLoader.loadCentCrop(
                it,
                cover,
                defaultResId,
                cornerRadius
            )
        }
    }

    private fun setText(media: Media) {
        if (TextUtils.isEmpty(media.name)) {
            titleView?.text = resources.getString(R.string.media_empty_title_unknown)
        } else {
            titleView?.text = media.name
        }

        if (TextUtils.isEmpty(media.subTitle)) {
            subtitleView?.text = resources.getString(R.string.media_empty_artist)
        } else {
            subtitleView?.text = media.subTitle
        }
    }

    /**
     * The transport buttons are gated in every status; only the text, collect and loop section
     * depends on whether `playStatus` is 3.
     */
    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        nextButton?.isEnabled = media.isSupportPlayNext
        nextButton?.isClickable = media.isSupportPlayNext

        previousButton?.isEnabled = media.isSupportPlayPre
        previousButton?.isClickable = media.isSupportPlayPre

        playPauseButton?.isEnabled = media.isSupportPlayPause
        playPauseButton?.isClickable = media.isSupportPlayPause

        setImageCover(media)
        // In the status 3 branch, the collect and loop icons are forced to their neutral drawables
        // and progress drops to zero, whatever flags the media carries.
        if (media.playStatus == 3) {
            currentMedia?.let { setDefaultText(it) }
            collectLoadingAnimHelper?.stopLoading()
            collectView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.ic_uncollect)
            )
            loopModeView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(context, R.drawable.ic_media_loop)
            )
            progressBar?.progress = 0
        } else {
            setText(media)
            setCollectState(media)
            setMediaLoopMode(media)
        }

        // This runs after both branches because `setCollectState` may have just made the collect
        // icon visible again.
        if (VehicleTypeUtils.getInstance().isTargetVehicle(context)) {
            collectView?.visibility = GONE
            loopModeView?.visibility = GONE
        }
    }

    /**
     * Duration sets the bar's max, and the bar is reassigned only when the value changes. For
     * example, duration 240000 and progress 60000 fill the bar to a quarter.
     */
    override fun updateProgress(progress: Long, duration: Long) {
        if (currentMedia?.playStatus == 3) {
            LogHelper.printLog(
                4,
                "updateProgress in STATE_NONE",
                "CommonAudioView"
            )
            progressBar?.progress = 0
            return
        }

        // When `progressBar` is null, the comparison is null != duration, which is true, but the
        // safe-call assignments do nothing.
        if (progressBar?.max?.toLong() != duration) {
            progressBar?.max = duration.toInt()
        }
        progressBar?.progress = progress.toInt()
    }

    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_online_music_view
    }

    /**
     * Views are looked up here, and `setClickEvents` binds handlers only to the ones found.
     */
    override fun initViews() {
        super.initViews()
        collectView = findViewById(R.id.media_collect)
        if (VehicleTypeUtils.getInstance().isTargetVehicle(context)) {
            collectView?.visibility = GONE
            loopModeView?.visibility = GONE
        }
        previousButton = findViewById(R.id.play_pre)
        playPauseButton = findViewById(R.id.pause_play)
        nextButton = findViewById(R.id.play_next)
        albumArtView = findViewById(R.id.media_album_img)
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        progressBar = findViewById(R.id.media_progress)
    }

    override fun setClickEvents() {
        super.setClickEvents()
        // In status 3, a tap only reports the app-open request and leaves the collect state
        // unchanged.
        collectView?.setOnViewClick { v ->
            var result = false
            if (currentMedia?.playStatus == 3) {
                notifyAppOpened(isAvailable(v.context))
                return@setOnViewClick
            }
            currentMedia?.let { media ->
                collectView?.let { view ->
                    if (collectLoadingAnimHelper == null) {
                        collectLoadingAnimHelper = ViewLoadingAnimHelper(view.context, view, 0)
                    }
                }
                // The action follows the current collected flag: a collected item is uncollected
                // and vice versa. The result is false when there is no controller or the
                // controller returns false.
                result = if (media.isCollected) {
                    if (collectController != null) {
                        TrackHelper.collectData(media, false)
                        collectController?.unCollect(media) == true
                    } else {
                        false
                    }
                } else {
                    if (collectController != null) {
                        TrackHelper.collectData(media, true)
                        collectController?.collect(media) == true
                    } else {
                        false
                    }
                }
                // The loading animation starts only after the controller accepts the request.
                // `setCollectState` then keeps its drawable until it stops animating.
                if (result) {
                    collectLoadingAnimHelper?.startLoading(5)
                }
            }
        }

        playPauseButton?.setOnViewClick {
            onPlayStateClick(false)
        }

        nextButton?.setOnViewClick {
            playNextTrack()
        }

        previousButton?.setOnViewClick {
            playPreviousTrack()
        }

        // In status 3, the tap only reports the app-open request. Otherwise
        // `playerController.resume()` is called only when `checkStartup` returns true for the
        // current media, and its callback may report the app-open request.
        loopModeView?.setOnViewClick {
            if (currentMedia?.playStatus == 3) {
                LogHelper.printLog(
                    5,
                    "swich mode By Pre STATE_NONE",
                    "CommonAudioView"
                )
                notifyAppOpened(isAvailable(context))
            } else if (checkStartup(currentMedia) { notifyAppOpened(isAvailable(context)) }) {
                playerController?.resume()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Removing the callback before posting means several quick configuration changes collapse
        // into a single run 100 ms after the last one.
        mainHandler.run {
            removeCallbacks(updateRunnable)
            postDelayed(updateRunnable, 100)
        }
    }

    override fun release() {
        super.release()
        // Releases the collect loading helper if a collect click ever created it; otherwise this
        // is a no-op.
        collectLoadingAnimHelper?.release()
    }

    /**
     * Keeps the controller for collect clicks; passing null turns collecting off.
     */
    override fun setCollectController(controller: ICollectController<*>?) {
        collectController = controller as ICollectController<Media>?
    }

    companion object
}
