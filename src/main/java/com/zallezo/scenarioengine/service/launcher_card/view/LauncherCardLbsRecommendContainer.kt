/*
 * Recommendation card that shows a brand logo, distance and location text, and up to three
 * category tiles filled from the bound configuration's recommendConfig. bind stores the
 * configuration, fills the texts and then calls updateTheme. That order matters, because tile
 * images and the logo are read from the stored configuration. Category labels are hidden on every
 * bind and theme pass and reappear only when their tile background reports ready. Each tile's icon
 * and label get click listeners carrying the tile index 0, 1 or 2, and startActivitySafely
 * launches the jump URL of the tab at a given index.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.color.getQuaternaryTextColor
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardConfigContext
import com.zallezo.scenarioengine.service.launcher_card.LauncherWidgetContainer
import com.zallezo.scenarioengine.service.launcher_card.R
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkMode
import com.zallezo.scenarioengine.service.launcher_card.utils.loadBackground
import com.zallezo.scenarioengine.service.launcher_card.utils.loadImage
import com.zallezo.scenarioengine.toolkit.log.SELog

class LauncherCardLbsRecommendContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), ILauncherCardView {

    private var brandLogo: ImageView? = null
    private var distanceText: TextView? = null
    private var locationText: TextView? = null
    private var category1Icon: ImageView? = null
    private var category1Text: TextView? = null
    private var category2Icon: ImageView? = null
    private var category2Text: TextView? = null
    private var category3Icon: ImageView? = null
    private var category3Text: TextView? = null
    /**
     * Set by bind. Until then, updateTheme loads no tiles and startActivitySafely finds no tab to
     * open.
     */
    var configContext: LauncherCardConfigContext? = null

    override fun bind(configContext: LauncherCardConfigContext) {
        this.configContext = configContext
        // A missing recommendConfig or field shows an empty string rather than leaving stale text.
        distanceText?.text = configContext.recommendConfig?.recommendScope ?: ""
        locationText?.text = configContext.recommendConfig?.centrePoiName ?: ""
        val filterTabs = this.configContext?.recommendConfig?.filterTabs
        // With no filterTabs, the category labels keep whatever text they had before. A shorter
        // list blanks the missing slots: two tabs leave the third label empty.
        if (filterTabs != null) {
            category1Text?.text = filterTabs.getOrNull(0)?.text ?: ""
            category2Text?.text = filterTabs.getOrNull(1)?.text ?: ""
            category3Text?.text = filterTabs.getOrNull(2)?.text ?: ""
        }
        // Hidden here regardless of text. updateTheme reveals each label only from its image
        // load's onReady callback.
        category1Text?.visibility = View.GONE
        category2Text?.visibility = View.GONE
        category3Text?.visibility = View.GONE
        // Passes the context's own mode, so the logo choice follows the system setting at bind
        // time.
        updateTheme(context.isDarkMode())
    }

    override fun registerHotWords() {
        SELog.error(TAG, " registerHotWords(), Not yet implemented")
    }

    override fun updateTheme(isDarkMode: Boolean) {
        val secondaryTextColor = this.getSecondaryTextColor()
        val quarternaryTextColor = this.getQuaternaryTextColor()

        distanceText?.setTextColor(quarternaryTextColor)
        locationText?.setTextColor(quarternaryTextColor)
        category1Text?.setTextColor(secondaryTextColor)
        category2Text?.setTextColor(secondaryTextColor)
        category3Text?.setTextColor(secondaryTextColor)
        // Hidden again on every theme change, so a label shows only once the current background
        // load reports ready.
        category1Text?.visibility = View.GONE
        category2Text?.visibility = View.GONE
        category3Text?.visibility = View.GONE

        val context: Context = context
        // These drawables follow context.isDarkMode(), whereas the logo below follows the
        // isDarkMode argument. The two agree when the call comes from bind.
        val bgPlayListHorizontalItemId =
            if (context.isDarkMode()) {
                R.drawable.shape_bg_rect_round_15dp_dark
            } else {
                R.drawable.shape_bg_rect_round_15dp
            }
        val placeholderImageResId = if (context.isDarkMode()) {
            R.drawable.icon_error_dark
        } else {
            R.drawable.icon_error
        }
        val filterTabs = configContext?.recommendConfig?.filterTabs
        // No filterTabs means no image loads, so all three labels stay hidden.
        if (filterTabs != null) {
            category1Icon?.let {
                it.loadBackground(
                    background = filterTabs.getOrNull(0)?.backGroundImage,
                    placeholder = bgPlayListHorizontalItemId,
                    error = placeholderImageResId,
                    onReady = { category1Text?.visibility = View.VISIBLE },
                    onFailed = { category1Text?.visibility = View.GONE }
                )
            }
            category2Icon?.let {
                it.loadBackground(
                    background = filterTabs.getOrNull(1)?.backGroundImage,
                    placeholder = bgPlayListHorizontalItemId,
                    error = placeholderImageResId,
                    onReady = { category2Text?.visibility = View.VISIBLE },
                    onFailed = { category2Text?.visibility = View.GONE }
                )
            }
            category3Icon?.let {
                it.loadBackground(
                    background = filterTabs.getOrNull(2)?.backGroundImage,
                    placeholder = bgPlayListHorizontalItemId,
                    error = placeholderImageResId,
                    onReady = { category3Text?.visibility = View.VISIBLE },
                    onFailed = { category3Text?.visibility = View.GONE }
                )
            }
        }
        val logo = configContext?.recommendConfig?.logo
        val url = if (isDarkMode) {
            logo?.nightLogo
        } else {
            logo?.dayLogo
        }
        // A null config, logo or variant falls through to an empty string passed to loadImage.
        brandLogo?.let { it.loadImage(url ?: "") }
    }

    override fun onHotWordTriggered(word: String) {
        SELog.error(TAG, " onHotWordTriggered(), Not yet implemented")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SELog.warn(TAG, " onAttachedToWindow() .... ")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SELog.warn(TAG, " onDetachedFromWindow() .... ")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        SELog.warn(TAG, " onFinishInflate() .... ")
        brandLogo =
            findViewById(R.id.iv_recommend_logo)
        distanceText =
            findViewById(R.id.tv_recommend_distance)
        locationText =
            findViewById(R.id.tv_recommend_location)
        category1Icon =
            findViewById(R.id.iv_recommend_category_1)
        category1Text =
            findViewById(R.id.tv_recommend_category_1)
        category2Icon =
            findViewById(R.id.iv_recommend_category_2)
        category2Text =
            findViewById(R.id.tv_recommend_category_2)
        category3Icon =
            findViewById(R.id.iv_recommend_category_3)
        category3Text =
            findViewById(R.id.tv_recommend_category_3)

        // The icon and label of a tile get separate listeners with the same index, so tapping
        // either acts the same.
        arrayOf(category1Icon, category1Text).forEach { view ->
            view?.setOnClickListener(LauncherCardLbsClickListener(this, 0))
        }
        arrayOf(category2Icon, category2Text).forEach { view ->
            view?.setOnClickListener(LauncherCardLbsClickListener(this, 1))
        }
        arrayOf(category3Icon, category3Text).forEach { view ->
            view?.setOnClickListener(LauncherCardLbsClickListener(this, 2))
        }
    }

    /**
     * Recursively climbs view.parent, starting with the parent rather than the view itself, and
     * returns the nearest LauncherWidgetContainer. It returns null when the chain ends at a parent
     * that is not a View, or at a view with no parent.
     */
    fun findWidgetContainer(view: View): LauncherWidgetContainer? {
        val parent = view.parent
        if (parent is LauncherWidgetContainer) {
            return parent
        }
        if (parent is View) {
            return findWidgetContainer(parent)
        }
        return null
    }

    fun startActivitySafely(index: Int) {
        // A missing config, tab list, tab or URL falls back to an empty string, and the launch is
        // still attempted.
        val intentUri = configContext
            ?.recommendConfig
            ?.filterTabs
            ?.getOrNull(index)
            ?.jumpUrl
            ?: ""
        try {
            val intent = Intent()
            intent.data = Uri.parse(intentUri)
            // Needed because this view's context need not be an Activity, and starting an activity
            // from a non-Activity context without this flag throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            SELog.warn(
                TAG,
                " startActivitySafely(), index=$index, intentUri=$intentUri"
            )
            this.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught and logged. Any other exception from
            // startActivity propagates to the caller.
            SELog.errorWithException(
                TAG,
                " startActivitySafely(), index=$index, intentUri=$intentUri",
                e
            )
        }
    }

    /**
     * A named companion holding the tag that every log call in this class uses.
     */
    companion object LbsCompanion {
        private const val TAG = "LauncherCardLbsRecommendContainer"
    }
}
