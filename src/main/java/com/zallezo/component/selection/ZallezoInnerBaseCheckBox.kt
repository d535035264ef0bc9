/*
 * Abstract base whose whole look is drawn as the view background, with the button drawable
 * cleared. The constructor reads the animation and button resource IDs from the style chosen by
 * getChildStyleRes. It then defers buildStateDrawable, which scales the button drawable into an
 * AnimatedStateListDrawable and loads two Lottie compositions into openDrawable and closeDrawable.
 * setChecked drops unchanged values and notifies mSwitchListener before the stored
 * OnCheckedChangeListener. For checkbox style, pressing springs scaleX up and releasing springs it
 * back.
 */
package com.zallezo.component.selection

import android.content.Context
import android.graphics.drawable.AnimatedStateListDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.use
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zallezo.component.R
import com.zallezo.component.extention.SpringScaleUpdateListener
import com.zallezo.component.extention.isDarkMode
import com.zallezo.component.interfaces.IZallezoDayNight
import com.zallezo.lottie.hmi35.ZallezoAnimatable
import com.zallezo.lottie.hmi35.ZallezoLottieDrawable
import com.zallezo.zui_common.ktx.logViewDebug

/**
 * 基于[AppCompatCheckBox]的内部基类
 */
abstract class ZallezoInnerBaseCheckBox : AppCompatCheckBox, ZallezoAnimatable, IZallezoDayNight {
    /**
     * Holds whatever setOnCheckedChangeListener receives; it is never passed to CompoundButton, so
     * only setChecked here calls it.
     */
    internal var mInnerSupperSwitchListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Set when a pressed state is seen, so the release spring runs once per press rather than on
     * every other state change.
     */
    private var pressed = false
    override var disablePlayAnimate = false

    /**
     * 状态依赖图
     */
    internal var stateDrawable: AnimatedStateListDrawable? = null

    /**
     * 点击动画
     */
    var mTouchAnimation: SpringAnimation? = null

    /**
     * 点击控制
     */
    private var clickController: (() -> Unit)? = null

    /**
     * 监听点击状态
     */
    internal var mSwitchListener: ((checked: Boolean) -> Unit)? = null

    /**
     * 记录Tag，log时用
     */
    internal var logTag = ""

    /**
     * 无按下状态时是否要播放动画
     */
    override var animateWithOutPress = true

    /**
     * 通过手指操控属性切换播放？
     */
    override var fromPress = true

    /**
     * 是否准备好可以播放动画了？
     */
    override var readyPlayAnimation = true

    open var lazyCompositionTask: (() -> Unit)? = {}

    open var readyDisablePlayAnimation = true

    open var lazeDisableCompositionTask: (() -> Unit)? = {}

    /**
     * Their compositions arrive through the two Lottie listeners below, and buildStateDrawable
     * sets their bounds.
     */
    val openDrawable = ZallezoLottieDrawable(this)
    val closeDrawable = ZallezoLottieDrawable(this)

    @JvmField
    val openLottieListener = LottieListener<LottieComposition> { composition ->
        openDrawable.setComposition(composition)
    }

    @JvmField
    val closeLottieListener = LottieListener<LottieComposition> { composition ->
        closeDrawable.setComposition(composition)
    }

    abstract fun isCheckBoxStyle(): Boolean

    abstract fun getChildStyleRes(): Int

    /**
     * Stays Res_UNDEFINED (-1) when the style omits the attribute; it is read once in the
     * constructor and passed to fromRawRes on each build.
     */
    @JvmField
    var turnOnAnimationRes: Int = Res_UNDEFINED

    @JvmField
    var turnOffAnimationRes: Int = Res_UNDEFINED

    @JvmField
    var disableTurnOnAnimationRes: Int = Res_UNDEFINED

    @JvmField
    var disableTurnOffAnimationRes: Int = Res_UNDEFINED

    /**
     * Used twice: as the constructor's first background and as the source of the scaled drawable
     * in buildStateDrawable.
     */
    @JvmField
    var buttonRes: Int = Res_UNDEFINED

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        buttonTintList = null
        // defStyleAttr is 0 and defStyleRes comes from the subclass, so XML attributes override
        // that style. getChildStyleRes runs before subclass fields are set, so overrides may only
        // use context or constants.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZallezoTVBaseInnerCheckBox,
            0,
            getChildStyleRes()
        ).use { obtainStyledAttributes ->
            turnOnAnimationRes = obtainStyledAttributes.getResourceId(
                R.styleable.ZallezoTVBaseInnerCheckBox_zallezo_turn_on_animation_res, Res_UNDEFINED
            )
            turnOffAnimationRes = obtainStyledAttributes.getResourceId(
                R.styleable.ZallezoTVBaseInnerCheckBox_zallezo_turn_off_animation_res, Res_UNDEFINED
            )
            disableTurnOnAnimationRes =
                obtainStyledAttributes.getResourceId(
                    R.styleable.ZallezoTVBaseInnerCheckBox_zallezo_disable_turn_on_animation_res,
                    Res_UNDEFINED
                )
            disableTurnOffAnimationRes =
                obtainStyledAttributes.getResourceId(
                    R.styleable.ZallezoTVBaseInnerCheckBox_zallezo_disable_turn_off_animation_res,
                    Res_UNDEFINED
                )
            buttonRes =
                obtainStyledAttributes.getResourceId(
                    R.styleable.ZallezoTVBaseInnerCheckBox_android_button,
                    Res_UNDEFINED
                )

            val backgroundDrawable = context.getDrawable(buttonRes)
            // mutate() gives this view its own drawable state, so changes here do not reach other
            // users of the same resource.
            background = backgroundDrawable?.mutate()

            // With no button drawable, only the background is drawn.
            buttonDrawable = null

            // Deferring lets the subclass init finish first, so getButtonWidth and getButtonHeight
            // return the subclass dimensions instead of 0.
            postDelayed({ buildStateDrawable() }, 100L)
        }
    }


    /**
     * A new drawable is built on each call, and applyTheme calls it again so resources are
     * reloaded for the current configuration. When buttonRes yields no drawable, the background is
     * cleared and nothing else is built.
     */
    fun buildStateDrawable() {
        stateDrawable = AnimatedStateListDrawable()
        val normalDrawable = context.getDrawable(buttonRes)?.mutate()
        if (normalDrawable == null) {
            background = null
            return
        }
        val buttonWidth = this.getButtonWidth().toFloat()
        val buttonHeight = this.getButtonHeight().toFloat()
        isDarkMode()
        // One factor for both axes keeps the aspect ratio: a 96 px button with a 48×24 drawable
        // gives scale 2 and bounds of 96×48.
        val scaleX =
            buttonWidth / normalDrawable.intrinsicWidth
        val scaleY = scaleX
        normalDrawable.bounds.set(
            0,
            0,
            (normalDrawable.intrinsicWidth * scaleX).toInt(),
            (normalDrawable.intrinsicHeight * scaleY).toInt()
        )
        // A state list takes the first match, so enabled+checked must come before enabled, and the
        // empty set goes last to catch every other case, such as disabled.
        stateDrawable?.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked), normalDrawable, Res_OPEN)
        stateDrawable?.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable, Res_CLOSE)
        stateDrawable?.addState(intArrayOf(), normalDrawable, 3)

        // These use the raw button size, not the aspect-scaled bounds above.
        openDrawable.setBounds(0, 0, buttonWidth.toInt(), buttonHeight.toInt())
        closeDrawable.setBounds(0, 0, buttonWidth.toInt(), buttonHeight.toInt())
        // Loading finishes later, and the listeners then set the compositions; each rebuild starts
        // another load.
        LottieCompositionFactory.fromRawRes(context, turnOnAnimationRes).addListener(openLottieListener)
        LottieCompositionFactory.fromRawRes(context, turnOffAnimationRes).addListener(closeLottieListener)
        background = stateDrawable
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only checkbox-style subclasses animate here.
        if (isCheckBoxStyle()) {
            var pressState = false
            for (state in drawableState) {
                if (state == android.R.attr.state_pressed) {
                    pressState = true
                    pressed = true
                    // Cancelling first stops an older spring from fighting the new one, and
                    // starting from the current scaleX lets a half-finished release turn smoothly
                    // toward 1.3.
                    mTouchAnimation?.cancel()
                    mTouchAnimation = SpringAnimation(this, DynamicAnimation.SCALE_X, 1.3F)
                        .setStartValue(scaleX)
                        .apply {
                            spring.setDampingRatio(
                                SpringForce.DAMPING_RATIO_NO_BOUNCY
                            ).setStiffness(400F)
                        }
                        .addUpdateListener(SpringScaleUpdateListener(this))
                    mTouchAnimation?.start()

                }
            }
            if (!pressState) {
                // If the view is disabled while pressed, pressed stays true and scaleX stays where
                // it was until a later unpressed state arrives while enabled.
                if (isEnabled && pressed){
                    pressed = false
                    mTouchAnimation?.cancel()
                    mTouchAnimation = SpringAnimation(this, DynamicAnimation.SCALE_X, 1F)
                        .setStartValue(scaleX)
                        .apply {
                            spring.setDampingRatio(
                                SpringForce.DAMPING_RATIO_NO_BOUNCY
                            ).setStiffness(400F)
                        }
                        .addUpdateListener(SpringScaleUpdateListener(this))
                    mTouchAnimation?.start()
                }

            }

        }


    }

    abstract fun getButtonHeight(): Int

    abstract fun getButtonWidth(): Int

    /**
     * Unlike construction, this rebuilds right away, without the 100 ms delay.
     */
    final fun applyTheme() {
        logViewDebug("themeApply  $logTag uiMode = ${context.resources.configuration.uiMode}")
        buildStateDrawable()
    }

    final override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Puts the checked value on the event so accessibility services can report it.
        event.isChecked = isChecked
    }

    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = info.isChecked
    }

    final override fun onPreDraw(): Boolean {
        return super.onPreDraw()
    }

    /**
     * The value held before restore wins: the framework restore goes through setChecked with the
     * saved value, then this puts the earlier one back, so if they differ the listeners run twice.
     */
    final override fun onRestoreInstanceState(state: Parcelable?) {
        logViewDebug("InnerBaseCheckBox  $logTag onRestoreInstanceState: ${isChecked}")
        val savedChecked = isChecked
        super.onRestoreInstanceState(state)
        setChecked(savedChecked)
    }

    /**
     * 如果[isChecked]发生变化，会通知监听器，但如果没有变化，则不回调监听。
     */
    override fun setChecked(checked: Boolean) {
        logViewDebug("InnerBaseCheckBox $logTag setChecked -> oldChecked: ${isChecked} -> newChecked: ${checked}")
        // For example, setChecked(true) on a checked view only logs and returns, so no listener
        // fires.
        if (checked == isChecked) {
            logViewDebug("InnerBaseCheckBox $logTag 当前状态和设置状态一致，不重复设置! 状态: $checked")
            return
        }
        // The state changes before any listener runs, so listeners that read isChecked already see
        // the new value.
        setCheckedNoCallback(checked)
        // handle with switch state change first
        mSwitchListener?.invoke(checked)
        // now handle with normal checked state change
        mInnerSupperSwitchListener?.onCheckedChanged(this, checked)
    }

    /**
     * Changes the state without calling mSwitchListener or mInnerSupperSwitchListener, because
     * only setChecked here invokes them.
     */
    fun setCheckedNoCallback(checked: Boolean) {
        logViewDebug("InnerBaseCheckBox  $logTag setCheckedNoCallback -> id: $id -> oldChecked: ${isChecked} -> newChecked: ${checked}")
        super.setChecked(checked)
    }

    /**
     * Once set, a click runs the controller instead of flipping the state; the controller must
     * call setChecked itself if the state should change.
     */
    fun setClickController(controller: () -> Unit) {
        clickController = controller
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        mInnerSupperSwitchListener = listener
    }

    final override fun toggle() {
        // invoke() returns Unit, which is never null, so super.toggle runs only when no controller
        // is set.
        clickController?.invoke() ?: super.toggle()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
