/*
 * Shows one recommended music entry as a cover image, a blurred bottom strip of the same artwork
 * and a title, and handles its clicks. The constructor inflates the layout into this view and
 * binds the child views. setPlayListData then loads an item's artwork and title and installs a
 * click handler that goes through onItemClicked. A click that passes checkStartup for the view's
 * media asks the play controller to remove the recommendation at this view's index and records a
 * click tracking event.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.google.gson.Gson
import com.zallezo.media.armrestwidget.ext.checkStartup
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IRecommendPlayController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.utils.BlurTransformationCompat
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather
import jp.wasabeef.glide.transformations.CropTransformation

class MusicListItemView : FrameLayout {
    private lateinit var tag: String

    /**
     * The property initializers below run before this body, so the index and media set here are
     * not overwritten by their defaults.
     */
    constructor(index: Int, media: Media?, context: Context): super(context,null){
        LayoutInflater.from(context).inflate(R.layout.view_music_list_item,this,true)
        this.tag = "MusicListItemView"
        this.index = index
        this.media = media
        coverImage = findViewById<ImageView>(R.id.media_recommend_music_play_cover)!!
        titleView = findViewById<TextView>(R.id.media_recommend_music_play_title)!!
        bottomCoverImage = findViewById<ImageView>(R.id.media_recommend_music_play_cover_bottom)!!
    }

    private lateinit var coverImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var bottomCoverImage: ImageView
    internal var playController: IRecommendPlayController? = null
    private var index = 0
    private var media : Media? = null
    /**
     * Resolves the title colour from the theme again so that it follows a configuration change
     * such as night mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${tag}_onConfigurationChanged")
        titleView.setTextColor(ResourceUtils.getThemeColor(context,R.color.text_color_4))
    }
    fun applyCoverForeground(){
        coverImage.foreground = ResourceUtils.getThemeDrawable(context,R.drawable.media_cover_img_fg)
    }
    fun setPlayController(controller: IRecommendPlayController){
        this.playController = controller
    }
    companion object{
        fun onItemClicked(view : MusicListItemView, item: IMediaPartGather){
            LogHelper.printLog(
                Log.VERBOSE,
                "click item:${view.index}, ${Gson().toJson(item)}",
                view.tag
            )
            // When checkStartup fails, its message is shown as a long toast and nothing else
            // happens. With a null playController the removal is skipped, but the click is still
            // tracked.
            if (checkStartup(view.media) { msg ->
                    Toast.makeText(view.context, msg, Toast.LENGTH_LONG)
                        .show()
                }) {
                view.playController?.removeRecommend(view.index,item)
                TrackHelper.traceClick(
                    pageName = "MusicCard",
                    id = "00014",
                    name = "${"热播榜单"}-${item.title}",
                    type = "媒体内容"
                )
            }
        }
    }

    fun setPlayListData(item: IMediaPartGather) {
        val defaultCover = R.drawable.ic_default_media_cover
        ImageLoader.loadCentCrop(coverImage, item.artwork.toString(), defaultCover)
        // Crops the artwork to a bottom strip one pixel shorter than the item background height,
        // then applies BlurTransformationCompat(60).
        Glide.with(bottomCoverImage)
            .asDrawable()
            .load(item.artwork)
            .transform(
                MultiTransformation(
                    CropTransformation(
                        0,
                        resources.getDimensionPixelSize(R.dimen.media_recommend_music_item_bg_height) - 1,
                        CropTransformation.CropType.BOTTOM
                    ),
                    BlurTransformationCompat(60)
                )
            )
            .into(bottomCoverImage)
        titleView.text = item.title
        with(this) {
            // Each call replaces the click listener, so a click always acts on the most recently
            // bound item.
            setOnClickListener {
                onItemClicked(
                    this,
                    item
                )
            }
        }

    }

}
