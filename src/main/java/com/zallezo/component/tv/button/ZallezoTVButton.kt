/*
 * Material button for TV that draws a focus border on top of its own content, scales while
 * focused, shakes the focused view when focus cannot move further, and can swap its content for a
 * centered spinning loading drawable. The init block reads styled attributes for the corner
 * radius, padding, scale and shake, then installs an internal focus listener. That listener
 * forwards to any user listener and then starts or stops the border animation and the scale.
 * onSizeChanged sizes the border to the view, onDraw paints the loading drawable or the normal
 * content and then the border, and detaching cancels the running animations.
 */
package com.zallezo.component.tv.button

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.zallezo.component.button.CheckedSoundListener
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.component.tv.R
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.ZallezoTVOnFocusChangeListener
import com.zallezo.component.tv.extention.tertiaryColor
import com.zallezo.component.tv.getFocusBorderPadding
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.component.tv.loading.ZallezoTVCircleLoading
import com.zallezo.component.tv.playFocusShiftAnimation
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.pxToDp
import com.zallezo.zui_common.tv.tool.ZuiAppTool
import com.zallezo.zui_common.tv.tool.logInfo

class ZallezoTVButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(
    context,
    attrs,
    com.zallezo.theme.tv.R.attr.zallezoTVButtonStyle
), IZallezoTVComponentAnimate {

    /**
     * Side length in pixels of the square loading drawable; onDraw also uses it to center the
     * drawable.
     */
    private val loadingSize = dimenPixelSize(context, R.dimen.zallezo_button_loading_drawable_size)
    private val loadingDrawable by lazy {
        ZallezoTVCircleLoading(context)
            .apply { setBounds(0, 0, loadingSize, loadingSize) }
    }

    /**
     * Created lazily, but the init block touches it, so in practice it exists from construction
     * on; it uses this button as its hostView.
     */
    val mFocusBorderDrawable by lazy {
        ZallezoTVFocusedBorderDrawable(this)
    }

    private val circlePointSize =
        dimenPixelSize(context, R.dimen.zallezo_tv_button_circle_point_size)
    /**
     * A corner size of half the side turns the square into a circle: a side of 8px gives a 4px
     * radius, filled with the tertiary color.
     */
    private val mCirclePointDrawable by lazy {
        MaterialShapeDrawable().apply {
            setBounds(0, 0, circlePointSize, circlePointSize)
            setCornerSize(circlePointSize / 2f)
            setFillColor(
                ColorStateList.valueOf(
                    this@ZallezoTVButton.tertiaryColor()
                )
            )
        }
    }

    /**
     * Scale applied on focus gain; 1.0 skips the grow animation, but focus loss always animates
     * back to 1.
     */
    var scaleValue = 1.0f

    /**
     * 焦点无法继续移动时是否播放抖动动画
     */
    var playShake = true

    /**
     * Last shake animation; it is passed back into playFocusShiftAnimation and cancelled on
     * detach.
     */
    var shakeAnimatorSet: AnimatorSet? = null

    init {
        val padding =
            dimenPixelSize(context, R.dimen.zallezo_tv_button_circle_point_padding)
        val borderPadding = getFocusBorderPadding()
        val application = ZuiAppTool.currentApplication()
        val highLightBorderWidth = if (application != null) {
            dimenPixelSize(
                application,
                com.zallezo.theme.tv.R.dimen.zallezo_tv_focus_high_light_border_width
            )
        } else {
            pxToDp(4)
        }

        // 先禁用掉view的默认聚焦高亮
        defaultFocusHighlightEnabled = false

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZallezoTVButton
        )
        try {
            ta.getResourceId(R.styleable.ZallezoTVButton_backgroundTint, -1)
            // 默认圆角
            val defaultInnerRadius = dimenPixelSize(context, com.zallezo.theme.tv.R.dimen.zallezo_tv_inner_radius)
            val innerRadius =
                ta.getDimensionPixelSize(R.styleable.ZallezoTVButton_cornerRadius, defaultInnerRadius)
            val app = ZuiAppTool.currentApplication()
            // Falls back to pxToDp(4) when no current application is available.
            val innerOuterSpace = if (app != null) {
                dimenPixelSize(app, com.zallezo.theme.tv.R.dimen.zallezo_tv_inner_outer_distance)
            } else {
                pxToDp(4)
            }
            // The outer radius defaults to the inner radius plus the inner-outer distance, e.g.
            // 8px + 4px = 12px, and becomes the border's corner radius.
            val outerRadius = ta.getDimensionPixelSize(
                R.styleable.ZallezoTVButton_outerCornerRadius,
                innerRadius + innerOuterSpace
            )
            mFocusBorderDrawable.cornerRadius = outerRadius.toFloat()
            mFocusBorderDrawable.hostView.invalidate()

            val isNoPadding = ta.getBoolean(R.styleable.ZallezoTVButton_isNoPadding, false)
            // isNoPadding clears all four relative paddings and overrides the style's padding.
            if (isNoPadding) ViewCompat.setPaddingRelative(this, 0, 0, 0, 0)

            // 自定义的缩放逻辑
            scaleValue = ta.getFloat(R.styleable.ZallezoTVButton_scaleValue, scaleValue)
            playShake = ta.getBoolean(R.styleable.ZallezoTVButton_isPlayShake, playShake)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            ta.recycle()
        }

        // Goes through the override below; because this object is a
        // ZallezoTVOnFocusChangeListener, it reaches super and becomes the view's real listener.
        setOnFocusChangeListener(object : ZallezoTVOnFocusChangeListener() {
            override fun onFocusStateChanged(v: View, hasFocus: Boolean) {
                logInfo("onZallezoTVFocusChange: ${v.id} $hasFocus")
                // The user listener runs before the border and scale react.
                userFocusListener?.onFocusChange(v, hasFocus)

                if (hasFocus) {
                    mFocusBorderDrawable.startFocusAnimation()
                } else {
                    mFocusBorderDrawable.stopFocusAnimation()
                }

                val scale: Float = scaleValue
                if (hasFocus) {
                    if (scale != 1.0f) {
                        animate().scaleX(scale).scaleY(scale).setDuration(300).start()
                    }
                } else {
                    animate().scaleX(1f).scaleY(1f).setDuration(300).start()
                }
            }
        })

        setOnHoverListener(HoverActionListener(0))
    }

    /**
     * Runs when focus cannot move in the given direction; a null focused view clears the stored
     * set, and the super result is still returned, so default handling is unchanged.
     */
    override fun dispatchUnhandledMove(focused: View?, direction: Int): Boolean {
        logInfo("dispatchUnhandledMove: $focused")
        if (playShake) {
            shakeAnimatorSet = if (focused != null) {
                focused.playFocusShiftAnimation(focused, direction, shakeAnimatorSet)
            } else {
                null
            }
        }
        return super.dispatchUnhandledMove(focused, direction)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The render animator is cancelled only while loading; the border and shake animations are
        // always cancelled.
        if (loading) {
            loadingDrawable.mRenderAnimator.cancel()
        }
        mFocusBorderDrawable.cancelAnimations()
        shakeAnimatorSet?.cancel()
    }

    internal var loading = false
    /**
     * Sets the flag and redraws, then starts or cancels the loading drawable's animator; turning
     * loading on also posts ViewActionRunnable with kind 2 after 60ms.
     */
    fun setLoading(loading: Boolean) {
        logInfo("")
        this.loading = loading
        invalidate()
        if (this.loading) {
            loadingDrawable.startAnimation()
        } else {
            loadingDrawable.mRenderAnimator.cancel()
        }
        if (this.loading) {
            // 延迟60毫秒处理
            postDelayed(ViewActionRunnable(this, 2), 60)
        }
    }

    fun getLoading() = loading

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        logInfo("onSizeChanged: ${this.id} =====  ${w} - ${h}")

        // The border covers the whole view and is resized each time the view size changes.
        mFocusBorderDrawable.setBounds(0, 0, w, h)
    }

    /**
     * Invoked on every draw while loading is on.
     */
    private var loadingListener: (() -> Unit)? = null

    fun setLoadingListener(listener: () -> Unit) {
        logInfo("")
        this.loadingListener = listener
    }

    fun setLoadingLocation(locationX: Float) {
        logInfo("")
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Centers the loading drawable: for a 200x60 view and loadingSize 40, the translation is
        // (80, 10); super.onDraw is skipped, so text and icon are hidden.
        if (loading) {
            canvas.save()
            canvas.translate((measuredWidth - loadingSize) / 2f, (measuredHeight - loadingSize) / 2f)
            loadingDrawable.draw(canvas)
            canvas.restore()
            loadingListener?.invoke()
        } else {
            super.onDraw(canvas)
        }
        // Drawn last in both branches, so the border sits on top of the content or the spinner.
        mFocusBorderDrawable.draw(canvas)
    }

    /**
     * Caller's listener, which may be null; it is only called from the internal focus listener.
     */
    private var userFocusListener: OnFocusChangeListener? = null

    /**
     * Only a ZallezoTVOnFocusChangeListener is installed on the view. Any other listener, null
     * included, is just stored and called from inside the internal one, so a caller cannot remove
     * the border and scale handling.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        if (l is ZallezoTVOnFocusChangeListener) {
            super.setOnFocusChangeListener(l)
        } else {
            userFocusListener = l
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered after inflation as a checked-change listener, with kind 2.
        val soundListener = CheckedSoundListener(this, 2)
        addOnCheckedChangeListener(soundListener)
    }

    companion object

}
