/*
 * Floating remove or uninstall button placed just above an anchor rectangle. show stores the
 * anchor and callback, sets the label, shows the view and registers a one-shot layout listener.
 * After the next layout pass, onGlobalLayout centres the view over the anchor and unregisters
 * itself. The anchor feeds x and y directly, so it must be in the parent's coordinates.
 */
package com.zallezo.apps.widgets

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.apps.R
import com.zallezo.apps.ext.getDimension
import com.zallezo.apps.ext.setThrottledClickListener

class UninstallPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0), ViewTreeObserver.OnGlobalLayoutListener {

    val offsetY = getDimension(context, R.dimen.uninstall_pop_offset_y)
    val bounds = Rect()

    val anchorRect = Rect()
    var clickCallback: (() -> Unit)? = null

    private fun setContent(item: AppMetaData) {
        setText(
            when {
                // isUpdating is checked first, so an updating app of any type reads remove.
                item.isUpdating -> R.string.remove
                item.appType == AppType.MINI_APP || item.appType == AppType.TENCENT_GAME -> R.string.remove
                else -> R.string.uninstall
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Clearing to 0 first is needed because setting the same resource id again is skipped,
        // which would keep the old configuration's drawable.
        setBackgroundResource(0)
        setBackgroundResource(R.drawable.bg_uninstall_pop)
        setTextColor(ContextCompat.getColor(context, R.color.color_uninstall_text))
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_btn_icon, 0, 0, 0)
    }

    override fun onGlobalLayout() {
        val aRect = anchorRect
        val offsetXInside = measuredWidth - aRect.width()
        // Example: a 200 px pop over a 120 px anchor at left 400 gives offsetXInside 80 and left
        // 360. With height 60, anchor top 500 and offsetY 10, top is 430.
        val left = aRect.left - offsetXInside / 2f
        val top = aRect.top - measuredHeight - offsetY
        x = left.toFloat()
        y = top.toFloat()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun show(anchor: Rect, item: AppMetaData, clickCallback: () -> Unit) {
        Log.d("UninstallPopView", "show: ${item.title}")
        this.clickCallback = clickCallback
        anchorRect.set(anchor)
        setContent(item)
        visibility = VISIBLE
        // Placement waits for layout because the measured size reflects the new label only then.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    init {
        val padding = getDimension(context, R.dimen.uninstall_pop_padding_horizontal).toInt()
        val paddingVertical = getDimension(context, R.dimen.uninstall_pop_padding_vertical).toInt()
        val iconPadding = getDimension(context, R.dimen.uninstall_pop_drawable_padding).toInt()
        val w = ViewGroup.LayoutParams.WRAP_CONTENT
        val h = ViewGroup.LayoutParams.WRAP_CONTENT
        val lp = ViewGroup.LayoutParams(w, h)
        setPadding(padding, paddingVertical, padding, paddingVertical)
        layoutParams = lp
        compoundDrawablePadding = iconPadding
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(context, R.dimen.uninstall_pop_txt_size))
        setTextColor(ContextCompat.getColor(context, R.color.color_uninstall_text))
        setBackgroundResource(R.drawable.bg_uninstall_pop)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_btn_icon, 0, 0, 0)
        // Reads the field at click time; before any show it is null and clicks do nothing.
        setThrottledClickListener {
            clickCallback?.invoke()
        }
        visibility = INVISIBLE
    }
}
