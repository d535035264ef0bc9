/*
 * Hosts one media card as child 0 and swaps it when the media source changes. updateMedia picks a
 * card class from the media type and package in createMediaView, after releasing the old card tree
 * through releaseChildren. Other calls (progress, USB state, expand, collapse, window release, hot
 * area) go to child 0 when it implements the matching interface. Controllers and expand or mask
 * views are kept in fields, so each newly created card gets them before it is added. An EmptyMusic
 * card exists from construction, so child 0 is normally present before the first update.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IExpandController
import com.zallezo.mediawidget.base.IExpandView
import com.zallezo.mediawidget.base.IHotAreaViewContainer
import com.zallezo.mediawidget.base.IMaskController
import com.zallezo.mediawidget.base.IMaskView
import com.zallezo.mediawidget.base.IMediaTypeHolderController
import com.zallezo.mediawidget.base.IMediaTypeHolderView
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.base.IPlayerController
import com.zallezo.mediawidget.base.IPlayerView
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.base.IUsbView
import com.zallezo.mediawidget.base.IWindowHolderView
import com.zallezo.mediawidget.data.COMMON_MUSIC
import com.zallezo.mediawidget.data.COMMON_VIDEO
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper

open class MediaViewContainer constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0), IMediaView<Media>, IPlayerView, IUsbView, IWindowHolderView,
        IProgressView, IExpandController, IMaskController, IMediaTypeHolderController,
        IHotAreaViewContainer {
    @JvmField
    var mediaTypeHolderView: IMediaTypeHolderView? = null
    /**
     * Last media passed to updateMedia; its type and package decide whether the next update
     * replaces the card.
     */
    @JvmField
    var media: Media? = null

    /**
     * These controllers and views are remembered so that createMediaView can hand them to every
     * new card; each stays null until its setter runs.
     */
    @JvmField
    var playerController: IPlayerController? = null
    @JvmField
    var collectController: ICollectController<*>? = null
    @JvmField
    var expandView: IExpandView? = null
    @JvmField
    var maskView: IMaskView? = null

    /**
     * Starting with a placeholder card means child 0 exists, so setters that return early on an
     * empty container still store their values.
     */
    init {
        addView(EmptyMusic(context))
    }

    /**
     * Rebuilds the card when there is none, when no media has been seen yet (which replaces the
     * init placeholder), or when the media type or app package differs. Otherwise it keeps the
     * card and only forwards the data. Example: type 6 from one package followed by type 6 from
     * the same package reuses the card, while a change to type 10 replaces it.
     */
    final override fun updateMedia(media: Media) {
        val childCount = childCount
        LogHelper.printLog(Log.VERBOSE, "updateMedia:$media;childCount:$childCount", TAG)
        if (childCount == 0) {
            createMediaView(media)
        } else {
            LogHelper.printLog(Log.VERBOSE, "replaceView>updateMedia", TAG)
            if (this.media == null) {
                releaseChildren(this)
                removeAllViews()
                createMediaView(media)
            } else {
                // TextUtils.equals treats two null package names as equal, so media without a
                // package compare by type alone.
                val needReplace =
                        !(media.mediaType == this.media!!.mediaType && TextUtils.equals(this.media!!.appPackageName, media.appPackageName))
                LogHelper.printLog(Log.VERBOSE, "replaceView>$needReplace", TAG)
                if (needReplace) {
                    // Detach the old hot area's click listener before the card is replaced
                    getHotAreaView().setOnClickListener(null)
                    // The old card tree is released before removal, so each ReleaseView in it has
                    // release() called while it is still attached.
                    releaseChildren(this)
                    removeAllViews()
                    createMediaView(media)
                }
            }
        }
        // The media is stored after any replacement, so the next call compares against it; the
        // data then goes to whichever card is now at index 0.
        this.media = media
        (getChildAt(0) as? IMediaView<Media>)?.updateMedia(media)
    }

    final override fun expand() {
        (getChildAt(0) as? IExpandController)?.expand()
    }

    final override fun updateProgress(current: Long, duration: Long) {
        val childCount: Int = getChildCount()
        // Logs only on even positions, which halves the verbose lines for frequent progress calls.
        if (current % 2 == 0L) {
            LogHelper.printLog(
                Log.VERBOSE,
                "updateProgress:$current/$duration;childCount:$childCount",
                TAG
            )
        }
        if (childCount == 0) {
            return
        }
        // A playStatus of 3, logged as STATE_NONE, drops the progress so the card is not updated.
        if (media?.playStatus == 3) {
            LogHelper.printLog(Log.INFO, "updateProgress in STATE_NONE", TAG)
            return
        }
        (getChildAt(0) as? IProgressView)?.updateProgress(current, duration)
    }

    final override fun collapse() {
        LogHelper.printLog(Log.VERBOSE, "expandArrow>>>${getChildAt(0)}", TAG)
        (getChildAt(0) as? IExpandController)?.collapse()
    }

    /**
     * Falls back to the container itself when there is no child or the child has no hot area, so
     * callers always get a non-null view.
     */
    final override fun getHotAreaView(): View {
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is IHotAreaViewContainer) {
                return child.getHotAreaView()
            }
        }
        return this
    }

    final override fun updateUsbState(state: Int) {
        (getChildAt(0) as? IUsbView)?.updateUsbState(state)
    }

    final override fun releaseWindow() {
        (getChildAt(0) as? IWindowHolderView)?.releaseWindow()
    }


    /**
     * Returns false when there is no card or the card is not an IMediaView; otherwise the card
     * decides.
     */
    final override fun isAvailable(context: Context?): Boolean {
        if (childCount == 0) {
            return false
        }
        if (getChildAt(0) is IMediaView<*>) {
            return (getChildAt(0) as IMediaView<*>).isAvailable(context)
        } else {
            return false
        }
        return true
    }

    /**
     * Types 10 and 6 branch again on appPackageName. For example, type 10 with an unlisted package
     * yields CommonVideoView, and type 6 with an unlisted package yields CommonMusicView. Any type
     * not listed gets EmptyMusic.
     */
    fun createMediaView(media: Media) {
        val mContext: Context = getContext()
        // Pick the card view by media type and, for some types, by the source app's package
        val mediaView: BaseMediaCardView = when (media.mediaType) {
            2 -> BluetoothMusicView(mContext)
            1 -> UsbMusicView(mContext)
            10 -> {
                when (media.appPackageName) {
                    "com.zallezo.dlnavideo", "com.zallezo.dlnavideo.rear" -> DlnVideoView(mContext)
                    "com.thunder.carplay" -> KtvVideoView(mContext)
                    "com.arcvideo.car.video" -> IQiYiVideoView(mContext)
                    "com.bilibili.bilithings" -> BiliVideoPlayView(mContext!!)
                    "cn.cmvideo.car.play" -> MiguVideoView(mContext)

                    else -> CommonVideoView(mContext)
                }
            }

            13 -> DlnVideoView(mContext)
            // Types 3 and 4 get OverseaRadioView only for package com.ts.radio; every other
            // package, including the two named here, gets RadioView.
            3, 4        -> if (media.appPackageName == "com.zallezo.local" || media.appPackageName == "com.jallatec.multimedia") {
                RadioView(mContext)
            } else if (media.appPackageName == "com.ts.radio") {
                OverseaRadioView(mContext)
            } else {
                RadioView(mContext)
            }
            11 -> OverseaRadioView(mContext)
            6            ->
                when (media.appPackageName) {
                    "com.zallezo.media.qq.rear",
                    "com.zallezo.media.netease.rear" -> OnlineMusicView(mContext!!)
                    "com.raldeno.hicar" -> HicarView(mContext)
                    "com.tencent.wecarflow",
                    "com.zallezo.media.onlineradio",
                    "com.zallezo.media",
                    "com.zallezo.media.podcast",
                    "com.zallezo.media.onlineradio.rear",
                    "com.netease.cloudmusic.iot",
                    "com.zallezo.media.rear",
                    "com.fce.onlinemedia",
                    "com.zallezo.media.qq",
                    "com.zallezo.media.netease"        -> OnlineMusicView(mContext)

                    "com.thunder.carplay"          -> KtvVideoView(mContext)
                    "com.arcvideo.car.video"        -> IQiYiVideoView(mContext)
                    "com.bilibili.bilithings"         -> BiliVideoPlayView(mContext!!)
                    "cn.cmvideo.car.play"         -> MiguVideoView(mContext)
                    "com.zallezo.applab"
                        -> AppLabMusicView(mContext!!)
                    else -> CommonMusicView(mContext)
                }

            38, 39 -> OnlineMusicView(mContext)
            COMMON_MUSIC              -> CommonAudioView(mContext)
            COMMON_VIDEO              -> CommonVideoView2(mContext)
            12                       -> GalleryVideoView(mContext)
            else -> {
                EmptyMusic(mContext)
            }
        }
        // Stored controllers and views are attached before addView, so the new card is wired by
        // the time it is attached and receives updateMedia.
        playerController?.let { mediaView.setPlayerController(it) }
        collectController?.let { mediaView.setCollectController(it) }
        expandView?.let { mediaView.setExpandView(it) }
        maskView?.let { mediaView.setMaskView(it) }
        val isSmart = mediaView is SmartScreenView
        addView(mediaView)
        LogHelper.printLog(Log.VERBOSE, "addView>$mediaView", TAG)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.VERBOSE, "onAttachedToWindow>", TAG)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.printLog(Log.VERBOSE, "onDetachedFromWindow>", TAG)
    }

    /**
     * Does nothing while the container has no child; otherwise it stores the controller for later
     * cards and passes it to the current one.
     */
    override fun setPlayerController(controller: IPlayerController) {
        if (childCount == 0) return
        playerController = controller
        (getChildAt(0) as? IPlayerView)?.setPlayerController(controller)
    }

    /**
     * Unlike the other setters, this one stores the controller even when the container has no
     * child.
     */
    override fun setCollectController(controller: ICollectController<*>) {
        collectController = controller
        (getChildAt(0) as? IPlayerView)?.setCollectController(controller)
    }

    /**
     * Follows the same rule as setPlayerController: nothing is stored while the container is
     * empty.
     */
    override fun setExpandView(view: IExpandView) {
        if (childCount == 0) return
        expandView = view
        (getChildAt(0) as? IExpandController)?.setExpandView(view)
    }

    override fun setMaskView(view: IMaskView) {
        if (childCount == 0) return
        maskView = view
        (getChildAt(0) as? IMaskController)?.setMaskView(view)
    }

    fun setMediaTypeHolderView(view: IMediaTypeHolderView) {
        mediaTypeHolderView = view
    }

    companion object {
        /**
         * Walks the view tree depth-first and calls release() on each ReleaseView after its
         * descendants, so inner views are released before the groups that contain them. Views that
         * are not ReleaseView are only logged.
         */
        @JvmStatic
        fun releaseChildren(viewGroup: View) {
            LogHelper.printLog(Log.VERBOSE, "releaseChildren>$viewGroup", TAG)
            if (viewGroup is ViewGroup) {
                val childCount = viewGroup.childCount
                for (i in 0 until childCount) {
                    val child = viewGroup.getChildAt(i)
                    if (child != null) {
                        releaseChildren(child)
                    }
                }
                if (viewGroup is ReleaseView) {
                    LogHelper.printLog(Log.VERBOSE, "releaseChildren> ReleaseView>$viewGroup", TAG)
                    viewGroup.release()
                } else {
                    LogHelper.printLog(Log.VERBOSE, "releaseChildren>", TAG)
                }
            } else {
                if (viewGroup is ReleaseView) {
                    LogHelper.printLog(Log.VERBOSE, "releaseChildren> ReleaseView>$viewGroup", TAG)
                    viewGroup.release()
                } else {
                    LogHelper.printLog(Log.VERBOSE, "releaseChildren>5$viewGroup", TAG)
                }
            }
        }

        private const val TAG = "MediaViewContainer"
    }
}
