/*
 * Banner adapter whose pages are each a FrameLayout holding two layers. The bottom layer is a
 * full-size image of the banner's androidPic, and the top layer is an AlbumMaskView.
 * onCreateHolder builds the layers once per holder. onBindView reloads both layers for each
 * banner.
 */
package com.zallezo.mediawidget.ui.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.ui.AlbumMaskView
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.ResourceUtils

class RecommendBannerAdapter(mDatas: MutableList<CommonBanner>) :
    BannerAdapter<CommonBanner, RecommendBannerAdapter.BannerViewHolder>(mDatas) {
    /**
     * Drawable loaded into the mask view over every banner image.
     */
    private val cornerDrawableId = com.zallezo.mediawidget.base.R.drawable.shape_album_cover

    /**
     * Holds the two layers so binding does not need to look up views.
     */
    class BannerViewHolder(
        parent: FrameLayout,
        val imageView: AppCompatImageView,
        val maskView: AlbumMaskView
    ) : RecyclerView.ViewHolder(parent)

    override fun onBindView(
        holder: BannerViewHolder,
        data: CommonBanner,
        position: Int,
        size: Int
    ) {
        val view = holder.imageView
        val backgroundDefault: Drawable =
            ResourceUtils.getThemeDrawable(view.context, R.drawable.ic_placeholder_banner)
        /**
         * Loads the picture with a radius of 8, showing the theme's banner placeholder until it
         * arrives.
         */
        ImageLoader.loadWithRadius(8, backgroundDefault, view, data.banner.androidPic)
        /**
         * Passes an empty path along with cornerDrawableId. The mask's float radius is truncated
         * to an Int, so 8.7 becomes 8.
         */
        ImageLoader.loadCentCrop(holder.maskView, "", cornerDrawableId, holder.maskView.radius.toInt())
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        // FIT_XY stretches the image to fill the frame without keeping its aspect ratio.
        val imageView = AppCompatImageView(parent.context, null)
        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        frameLayout.addView(imageView)
        val maskView = AlbumMaskView(parent.context, null)
        maskView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // FrameLayout draws children in the order they were added, so the mask sits on top of the
        // image.
        frameLayout.addView(maskView)
        return BannerViewHolder(frameLayout, imageView, maskView)
    }
}
