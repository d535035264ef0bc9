/*
 * Drives the NZP status card, turning each incoming pilot status id into title, icon, halo and
 * size changes, plus the animation that moves the card between hidden, folded (a centered pill)
 * and expanded (slid in with a 3D turn) layouts. updateCardLocal and threeDdToMap are the entry
 * points. They read and write the shared nzpStatus, cardStatus and currentStatusId fields, pick a
 * case, and call animateShow, animateStart, animateToFold or animateTranslationX, which rely on
 * updateCardWidth, centerCard, updateHalo and updateIcon. Running ValueAnimators are kept in
 * animators so a new sequence can cancel the old one, and show or hide changes are posted on two
 * LiveEventBus keys.
 */
package com.zallezo.carlauncher.nzp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carlauncher.bean.NZPBean
import com.zallezo.carlauncher.cards.Rotate3DAnimation
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager
import com.zallezo.carlauncher.utils.AppUtils
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.me.autopilot.launcher.bean.PilotStatus
import jallatec.launcher3.R
import jallatec.launcher3.databinding.ActivityMainBinding
import jallatec.launcher3.databinding.NzpCardItemBinding
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * NZP动画助手类
 * 管理NZP卡片的展开、折叠、动画效果等功能
 */
class NzpAnimationHelper(
    @JvmField val mainBinding: ActivityMainBinding,
    @JvmField val cardBinding: NzpCardItemBinding
) {
    /**
     * Keys and state codes shared by every instance. listTopMargin also lives here, so the value
     * written by the most recently constructed helper is the one all instances see.
     */
    companion object {
        private const val TAG = "NzpAnimationHelper"
        /**
         * Channel that gets true when the card is shown (animateShow, threeDdToMap) and false when
         * updateCardLocal hides it with id -1 or reports the end of a session.
         */
        const val CARD_DISPLAY_STATUS_KEY = "key_nzp_display_status"
        /**
         * Posted more often than the status key: true on show and fold, false on expand
         * (animateTranslationX), on pauseCard, and on a hide with id -1.
         */
        const val CARD_DISPLAY_NOTIFY_KEY = "key_nzp_display_notify"

        // NZP 状态
        private const val NZP_STATUS_NEW = -1
        /**
         * These values form an ordered scale that the code compares with < and >=. -1 and 0 both
         * mean not shown, 1 means shown, and 2 is set by animateStart once the icon grows in.
         */
        private const val NZP_STATUS_NONE = 0
        private const val NZP_STATUS_SHOW = 1
        private const val NZP_STATUS_START = 2

        // 卡片状态
        private const val CARD_STATUS_NONE = -1
        /**
         * cardStatus values: -1 means hidden or paused, 0 folded and centered, 1 expanded by
         * animateTranslationX. centerCard acts only when folded, and updateCardWidth acts in every
         * state except expanded.
         */
        private const val CARD_STATUS_FOLD = 0
        private const val CARD_STATUS_TRANSLATE = 1

        // 光环类型
        private const val HALO_ICON_NONE = 0
        /**
         * Compared with NZPBean.haloType. Only the red type gets the blinking alpha animator in
         * setHaloVisibility, and values outside 0–2 make updateHalo change nothing.
         */
        private const val HALO_ICON_BLUE = 1
        private const val HALO_ICON_RED = 2

        // 动画时长常量
        private const val HALO_BLINK_DELAY = 300L
        /**
         * Durations in milliseconds. HALO_BLINK_DELAY is the length of one fade leg of the red
         * halo blink.
         */
        private const val ANIMATION_DURATION_SHORT = 150L
        private const val ANIMATION_DURATION_MEDIUM = 200L
        private const val ANIMATION_DURATION_LONG = 300L
        private const val ANIMATION_DURATION_EXTRA_LONG = 500L

        // 卡片树类型常量
        private const val CARD_TREE_NONE = -1
        /**
         * Case codes chosen in updateCardLocal. CARD_TREE_NONE has no branch there, so that case
         * only records the new currentStatusId.
         */
        private const val CARD_TREE_SHOW = 0
        private const val CARD_TREE_START = 1
        private const val CARD_TREE_DISABLE = 2
        private const val CARD_TREE_ACTIVE = 3
        private const val CARD_TREE_TRANSITION = 4
        private const val CARD_TREE_OTHER = 5

        // 折叠状态圆角半径
        private const val CARD_CORNER_RADIUS_FOLD = 90f
        // 3D旋转动画常量
        private const val ROTATION_DELAY = 0.077f
        /**
         * Duration given to the whole AnimationSet in animateTranslationX. With ROTATION_DELAY as
         * the LayoutAnimationController delay fraction, each child of nzpCardView starts about
         * 0.077 × 1300 ≈ 100 ms after the previous one.
         */
        private const val ANIMATION_DURATION_3D = 1300L

        /**
         * Top margin given to springBackLayout when threeDdToMap expands a card that had not
         * started yet; read from resources in init.
         */
        var listTopMargin = 0 // 列表顶部 margin
    }

    // NZP管理数据
    @JvmField var nzpStatus = -1
    /**
     * Layout state on the CARD_STATUS scale. Each animate method sets it before calling helpers,
     * so updateContentBg, updateCardWidth and centerCard see the target state, not the old one.
     */
    @JvmField
    var cardStatus = -1
    /**
     * Last status id accepted. It is used to drop repeats, to look up the bean for halo and
     * background, and to choose the folded title margin (ids above 1 get titleFoldMargin).
     */
    @JvmField
    var currentStatusId = 0

    // 动画相关
    var cardAnimator: ViewPropertyAnimator? = null
    /**
     * Set that runs the rotation and slide of the expand animation. pauseCard cancels it before
     * sliding the card out, and cardAnimator above holds that slide so fold and expand can cancel
     * it.
     */
    var animationSet: AnimationSet? = null
    /**
     * ValueAnimators from animateStart, animateToFold and the hide path of updateCardLocal.
     * cancelAnimators stops and clears them; the blink and the DISABLE animator are not kept here.
     */
    @JvmField
    val animators = ArrayList<ValueAnimator>()
    /**
     * Single reusable blink animator for the red halo, created on first need in setHaloVisibility.
     */
    var blinkAnimator: ValueAnimator? = null
    /**
     * Chain of the TRANSITION or ACTIVE case. Starting either case disposes the previous chain
     * first, so at most one of these chains is subscribed.
     */
    var disposable: Disposable? = null

    // 尺寸配置
    var haloWidth = 0
    /**
     * Pixel sizes read from dimension resources in init; the initial values written here are all
     * replaced there.
     */
    var cardExpandWidth = 0
    var cardRootWidth = 0
    var cardHeight = 0
    var cardFoldHeight = 0
    var cardLeftMargin = 0
    var cardTopMargin = 0
    var iconSize = 0
    var iconExpandMargin = 0
    var iconFoldMargin = 0
    var titleFoldMargin = 0
    var titleTextSize = 28

    // 文本额外宽度(padding + icon + margin)
    var textExtraWidth = 216

    // 标志位，指示动画是否正在进行
    var animating = false
    // 标志位，指示是否有待处理的更新
    var hasPendingUpdate = false
    // 待处理更新对应的 bean
    var pendingBean: NZPBean? = null

    /**
     * Status waiting to be applied by threeDdToMap, which leaves it null on every return path. The
     * hide path of updateCardLocal also clears it.
     */
    var pilotStatus: PilotStatus? = null

    // NZP卡片配置Map
    @JvmField
    val beanMap: ArrayMap<Int, NZPBean> = ArrayMap(45)

    // NZP 卡片显示的开始时间，用于埋点上报
    var startTime: Long = 0

    /**
     * Sizes are read first because textExtraWidth and the layout code depend on them. Resources
     * come from the card root's context, so the binding must already be inflated. textExtraWidth
     * adds both title paddings, the icon and its folded margin; for example, padding 20, icon 48
     * and margin 16 give 104 px on top of the measured title width.
     */
    init {
        val resources = cardBinding.rootContainer.context.resources

        // 初始化配置
        cardExpandWidth = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_expand_width)
        cardRootWidth = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_root_width)
        haloWidth = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_halo_width)
        cardHeight = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_height)
        cardFoldHeight = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_height_fold)
        cardLeftMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_left_margin)
        cardTopMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_top_margin_cs)
        iconSize = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_icon_size)
        iconExpandMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_icon_expand_margin)
        iconFoldMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_cs_icon_fold_margin)
        val padding = resources.getDimensionPixelSize(R.dimen.nzp_card_title_padding_cs)
        titleFoldMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_title_fold_cs_margin)
        // Writes the companion field, which every instance shares.
        listTopMargin = resources.getDimensionPixelSize(R.dimen.nzp_card_list_top_margin_cs)
        titleTextSize = resources.getDimensionPixelSize(R.dimen.nzp_card_title_cs_size)
        // 文本额外宽度(padding + icon + margin)
        textExtraWidth = padding * 2 + iconSize + iconFoldMargin

        // 设置文本样式
        val appNameView = cardBinding.appName
        appNameView.textSize = titleTextSize.toFloat()

        appNameView.setTextColor(appNameView.context.getColor(R.color.nzp_text_cs1e))

        val bgIcon = cardBinding.bgIcon
        // The halo height is written into the existing params object without reassigning it, so it
        // takes effect at the next layout pass.
        val bgIconParams = bgIcon.layoutParams as RelativeLayout.LayoutParams
        bgIconParams.height = resources.getDimensionPixelSize(R.dimen.nzp_card_halo_height)

        val appContent = cardBinding.appContent
        val contentParams = appContent.layoutParams as RelativeLayout.LayoutParams
        contentParams.height = resources.getDimensionPixelSize(R.dimen.nzp_card_shape_cs_size)
        appContent.layoutParams = contentParams

        // Fills the status-id table with 48 entries keyed from -1 to 53; keys 38–40 and 46–49 are
        // absent. Any status id without an entry is dropped by updateCardLocal and threeDdToMap.
        // The string array must hold at least 24 items, since indexes up to 23 are read.
        beanMap.run {
            val arrays = resources.getStringArray(R.array.nzp_string_array)
            NzpUtils.addBean(-1, "", 0, arrays[0], -1, this, false)
            NzpUtils.addBean(0, "", 0, arrays[0], -1, this, false)
            NzpUtils.addBean(1, "", 0, arrays[1], -1, this, false)
            NzpUtils.addBean(2, "nzp_icon", 1, arrays[2], -1, this, false)
            NzpUtils.addBean(3, "nzp_plus_icon", 1, arrays[2], -1, this, false)
            NzpUtils.addBean(4, "nzp_icon", 0, arrays[3], -1, this, false)
            NzpUtils.addBean(5, "nzp_plus_icon", 0, arrays[19], -1, this, false)
            NzpUtils.addBean(6, "nzp_lcc_icon", 0, arrays[4], -1, this, false)
            NzpUtils.addBean(7, "nzp_icon", 0, arrays[5], -1, this, false)
            NzpUtils.addBean(8, "nzp_plus_icon", 0, arrays[5], -1, this, false)
            NzpUtils.addBean(9, "nzp_turn_left", 1, arrays[6], R.raw.anim_turn_left, this, false)
            NzpUtils.addBean(10, "nzp_turn_right", 1, arrays[6], R.raw.anim_turn_right, this, false)
            NzpUtils.addBean(11, "nzp_icon", 2, arrays[7], -1, this, false)
            NzpUtils.addBean(12, "nzp_plus_icon", 2, arrays[7], -1, this, false)
            NzpUtils.addBean(13, "nzp_icon", 0, arrays[8], -1, this, false)
            NzpUtils.addBean(14, "nzp_plus_icon", 0, arrays[8], -1, this, false)
            NzpUtils.addBean(15, "nzp_icon", 2, arrays[9], -1, this, true)
            NzpUtils.addBean(16, "nzp_plus_icon", 2, arrays[9], -1, this, true)
            NzpUtils.addBean(17, "nzp_icon", 2, arrays[10], -1, this, true)
            NzpUtils.addBean(18, "nzp_plus_icon", 2, arrays[10], -1, this, true)
            NzpUtils.addBean(19, "nzp_icon", 0, arrays[11], -1, this, false)
            NzpUtils.addBean(20, "nzp_plus_icon", 0, arrays[11], -1, this, false)
            NzpUtils.addBean(21, "nzp_icon", 2, arrays[12], -1, this, true)
            NzpUtils.addBean(22, "nzp_plus_icon", 2, arrays[12], -1, this, true)
            NzpUtils.addBean(23, "nzp_icon", 2, arrays[13], -1, this, false)
            NzpUtils.addBean(24, "nzp_plus_icon", 2, arrays[13], -1, this, false)
            NzpUtils.addBean(25, "nzp_grip_steering_wheel_2", 0, arrays[14], -1, this, true)
            NzpUtils.addBean(26, "nzp_grip_steering_wheel_3", 2, arrays[15], -1, this, true)
            NzpUtils.addBean(27, "nzp_grip_steering_wheel_1", 0, arrays[16], -1, this, true)
            NzpUtils.addBean(28, "nzp_grip_steering_wheel_2", 0, arrays[16], -1, this, true)
            NzpUtils.addBean(29, "nzp_grip_steering_wheel_3", 2, arrays[16], -1, this, true)
            NzpUtils.addBean(30, "nzp_watch_ahead_1", 0, arrays[17], -1, this, true)
            NzpUtils.addBean(31, "nzp_watch_ahead_2", 0, arrays[17], -1, this, true)
            NzpUtils.addBean(32, "nzp_watch_ahead_3", 2, arrays[17], -1, this, true)
            NzpUtils.addBean(33, "nzp_operate_steering_lever_right", 0, arrays[18], -1, this, false)
            NzpUtils.addBean(34, "nzp_operate_steering_lever_left", 0, arrays[18], -1, this, false)
            NzpUtils.addBean(35, "nzp_standby_icon", 2, arrays[0], -1, this, true)
            NzpUtils.addBean(36, "nzp_self_standby_icon", 2, arrays[0], -1, this, true)
            NzpUtils.addBean(37, "nzp_acc_icon", 2, arrays[0], -1, this, true)
            NzpUtils.addBean(41, "nzp_lcc_icon", 0, arrays[8], -1, this, false)
            NzpUtils.addBean(42, "nzp_lcc_icon", 2, arrays[7], -1, this, false)
            NzpUtils.addBean(43, "nzp_lcc_icon", 2, arrays[9], -1, this, true)
            NzpUtils.addBean(44, "nzp_lcc_icon", 2, arrays[10], -1, this, true)
            NzpUtils.addBean(45, "nzp_plus_icon", 2, arrays[13], -1, this, false)
            NzpUtils.addBean(50, "nzp_icon", 0, arrays[20], -1, this, false)
            NzpUtils.addBean(51, "nzp_acc_icon", 0, arrays[21], -1, this, false)
            NzpUtils.addBean(52, "nzp_standby_icon", 0, arrays[22], -1, this, false)
            NzpUtils.addBean(53, "nzp_standby_icon", 0, arrays[23], -1, this, false)
        }
    }

    /**
     * 动画展示
     */
    fun animateShow(bean: NZPBean) {
        // Puts the card into the folded, shown state and pops it in. It sets the states first so
        // updateContentBg and centerCard see FOLD, and stops any ValueAnimator still running. It
        // then resets the icon to zero size and the title margin to 0, and scales the card from
        // 0.8 to 1 while fading alpha to 1. Callers set the title text before calling, since the
        // width is measured from it.
        Log.i(TAG, "animatShow")
        nzpStatus = NZP_STATUS_SHOW
        cardStatus = CARD_STATUS_FOLD
        LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(true)
        LiveEventBus.get<Boolean>(CARD_DISPLAY_STATUS_KEY).post(true)
        // ValueAnimator.cancel runs each end listener, so an unfinished start or fold sequence
        // snaps to its final values before the layout below overwrites them.
        cancelAnimators()

        // cardStatus was just set to FOLD, so for a non-null bean this always hides expandBg.
        updateContentBg(isCardExpanded(), bean)

        val cardBinding = this.cardBinding
        val rootContainer = cardBinding.rootContainer
        rootContainer.visibility = View.VISIBLE

        val iconFrame = cardBinding.appIcon

        // Measures the current title text and sizes appContent and the halo view to it.
        val cardWidth = updateCardWidth(null)

        // 1. 设置根容器位置
        centerCard(bean, cardWidth)

        // 2. 根容器设置为FOLD状态
        val rootParams = rootContainer.layoutParams as RelativeLayout.LayoutParams
        rootParams.height = cardFoldHeight
        // Centers the content width alone. Root width 600 and content 300 give (600 - 300) / 2 =
        // 150. This overwrites the margin centerCard set above.
        val leftMargin = (cardRootWidth - cardWidth) / 2
        rootParams.leftMargin = leftMargin
        rootContainer.layoutParams = rootParams

        // 3. 图标父容器设置为初始大小
        val iconParent = cardBinding.iconParent
        val iconParentParams = iconParent.layoutParams as RelativeLayout.LayoutParams
        iconParentParams.height = iconSize
        iconParentParams.width = iconSize
        iconParentParams.leftMargin = iconFoldMargin
        iconParent.layoutParams = iconParentParams

        // 4. 应用图标尺寸置零
        val appIconParams = iconFrame.layoutParams as FrameLayout.LayoutParams
        // The icon starts at zero size; animateStart grows it to iconSize.
        appIconParams.width = 0
        appIconParams.height = 0
        iconFrame.layoutParams = appIconParams

        // 5. 重置应用名称视图边距
        val appNameParams = cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
        appNameParams.leftMargin = 0
        cardBinding.appName.layoutParams = appNameParams

        // 6. 重置卡片容器位置和宽度
        val contentParams =
            mainBinding.nzpCardView.layoutParams as ConstraintLayout.LayoutParams
        // Restores the folded container geometry that animateTranslationX changes: the top margin
        // (set to cardHeight there) and the width (widened during the slide).
        contentParams.topMargin = cardTopMargin
        contentParams.width = cardRootWidth
        mainBinding.nzpCardView.layoutParams = contentParams

        // 启动缩放动画
        rootContainer.animate()
            .scaleX(0.8f).scaleY(0.8f).setDuration(0)
            .setListener(object : AnimatorListenerAdapter() {
                // A zero-length first step sets scale 0.8 at once. Its end listener then starts
                // the real 300 ms grow with strong deceleration, plus a linear fade to alpha 1
                // that undoes the fade-out of the folded hide path.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The listener is cleared first because the view's ViewPropertyAnimator keeps
                    // it for later animate() calls, which would otherwise run this block again.
                    cardBinding.rootContainer.animate().setListener(null)
                        .setDuration(ANIMATION_DURATION_LONG.toLong())
                        .scaleX(1f).scaleY(1f)
                        .setInterpolator(DecelerateInterpolator(3f))
                        .start()

                    cardBinding.rootContainer.animate()
                        .alpha(1f)
                        .setDuration(ANIMATION_DURATION_LONG.toLong())
                        .setInterpolator(LinearInterpolator())
                        .start()
                }
            }).start()
    }

    /**
     * 动画开始
     */
    fun animateStart(bean: NZPBean) {
        // Marks the icon sequence as started and, over 600 ms, grows the icon from zero to
        // iconSize while moving the title margin to its folded target. The animator is registered
        // in animators so animateShow or a hide can cancel it. Because cancel still runs
        // onAnimationEnd, the final sizes are applied even then.
        nzpStatus = NZP_STATUS_START
        Log.i(TAG, "animatStart")
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animators.add(animator)
        val appIcon = cardBinding.appIcon
        // An exact zero spec gives measuredWidth 0, so startW is 0 and diffW equals iconSize
        // whatever size the icon had.
        appIcon.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY))
        val startW = appIcon.measuredWidth
        val diffW = iconSize - startW
        val appIconLp = appIcon.layoutParams as FrameLayout.LayoutParams

        val appName = cardBinding.appName
        val startMarginT: Int
        val diffMarginT: Int
        // Resizes the content to the current title. centerCard then recenters only when cardStatus
        // is FOLD.
        val updateWidth: Int = updateCardWidth(null)
        centerCard(bean, updateWidth)

        val lp = appName.layoutParams as RelativeLayout.LayoutParams
        startMarginT = lp.leftMargin
        // The title goes to titleFoldMargin when the current id is above 1 and the card is not
        // expanded, otherwise to 0. For example, moving from 0 to a target of 12 gives a margin of
        // 6 at a = 0.5.
        diffMarginT =
            if (currentStatusId > 1 && cardStatus != CARD_STATUS_TRANSLATE) titleFoldMargin - startMarginT else 0 - startMarginT
        // Icon size and title margin are linear in the animated fraction a. The params objects are
        // reassigned every frame so a new layout is requested.
        animator.setDuration(600L).addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var a = 0f
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                a = valueAnimator.animatedValue as Float
                appIconLp.width = (startW + diffW * a).toInt()
                appIconLp.height = (startW + diffW * a).toInt()
                cardBinding.appIcon.layoutParams = appIconLp
                lp.leftMargin = (startMarginT + diffMarginT * a).toInt()
                cardBinding.appName.layoutParams = lp
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            // The icon is made visible only when growth begins; the hide path leaves it GONE.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                cardBinding.appIcon.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Posts a runnable to the root container's queue, so it runs after this callback
                // returns. The final values below are set explicitly so a cancelled run still ends
                // at full size.
                cardBinding.rootContainer.post(AnimateStartEndRunnable(this@NzpAnimationHelper))
                appIconLp.width = (startW + diffW).toFloat().toInt()
                appIconLp.height = (startW + diffW).toFloat().toInt()
                cardBinding.appIcon.layoutParams = appIconLp

                lp.leftMargin = (startMarginT + diffMarginT).toFloat().toInt()
                cardBinding.appName.layoutParams = lp
            }
        })
        animator.start()
    }

    /**
     * 折叠卡片动画
     */
    fun animateToFold() {
        // Shrinks an expanded or paused card back to the centered pill over 300 ms. The content
        // width goes to the measured title plus extras, the corner radius to 90, the icon margin
        // to iconFoldMargin, the title margin to 0 or titleFoldMargin, and the root margin to the
        // centered value. It does nothing before the card is shown or when it is already folded.
        // animating is true while it runs, so CARD_TREE_OTHER updates are deferred and replayed at
        // the end.
        Log.i(TAG, "animatToFold nzpStatus: $nzpStatus" + "cardStatus: $cardStatus")
        // Notify is posted even when the method then returns early, as long as nzpStatus is 0 or
        // above.
        if (nzpStatus >= 0) {
            LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(true)
        }
        if (nzpStatus < NZP_STATUS_SHOW) {
            return
        }
        if (cardStatus == CARD_STATUS_FOLD) {
            return
        }
        cardStatus = CARD_STATUS_FOLD
        // Stops a pauseCard slide-out. Its cancel listener hides rootContainer, which is why the
        // VISIBLE assignment comes after this call.
        cardAnimator?.cancel()

        val cardBinding = this.cardBinding
        cardBinding.rootContainer.visibility = View.VISIBLE

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animators.add(animator)

        val appContent = cardBinding.appContent
        val startW = appContent.width
        val appName = cardBinding.appName
        val title = appName.text.toString()

        // The target width is computed here rather than through updateCardWidth, so the content
        // can animate from its current width instead of jumping.
        val finalW = AppUtils.measureTextBounds(titleTextSize, title)
            .width() + textExtraWidth
        val diffW = finalW - startW
        val bean = beanMap[currentStatusId]
        // cardStatus is FOLD by now, so expandBg is hidden.
        updateContentBg(isCardExpanded(), bean)
        val contentBg = appContent.background as GradientDrawable
        // The corner radius animates from whatever the expanded drawable had to
        // CARD_CORNER_RADIUS_FOLD.
        val startR = contentBg.cornerRadius
        val diffR = CARD_CORNER_RADIUS_FOLD - startR

        // A missing bean counts as having no halo.
        val hasHalo = bean != null && bean.haloType != HALO_ICON_NONE
        val finalHaloW = haloWidth

        // The halo is hidden during the shrink and sized to its final width up front. It is shown
        // again at the end, which also restarts the red blink.
        if (hasHalo) {
            setHaloVisibility(View.INVISIBLE)
            val bgIcon = cardBinding.bgIcon
            val bgIconParams = bgIcon.layoutParams as RelativeLayout.LayoutParams
            bgIconParams.width = finalW + finalHaloW
            bgIcon.layoutParams = bgIconParams
        }

        val iconParent = cardBinding.iconParent
        val iconLeftLayoutParams = iconParent.layoutParams as RelativeLayout.LayoutParams
        val startMarginA = iconLeftLayoutParams.leftMargin
        val diffMarginA = iconFoldMargin - startMarginA

        val startMarginT: Int
        val diffMarginT: Int

        val appNameParams = appName.layoutParams as RelativeLayout.LayoutParams
        startMarginT = appNameParams.leftMargin
        // Ids 1 and below take a title margin of 0; higher ids take titleFoldMargin, the same rule
        // animateStart uses.
        if (currentStatusId <= 1) {
            diffMarginT = 0 - startMarginT
        } else {
            diffMarginT = titleFoldMargin - startMarginT
        }

        val appContentParams = appContent.layoutParams as RelativeLayout.LayoutParams

        val rootContainer = cardBinding.rootContainer
        val rootParams = rootContainer.layoutParams as RelativeLayout.LayoutParams
        // Height snaps to the folded height at once; only widths, margins and the radius animate.
        rootParams.height = cardFoldHeight
        rootContainer.layoutParams = rootParams
        val startMarginRoot = rootParams.leftMargin
        val totalW = if (hasHalo) finalW + finalHaloW else finalW
        // For example, root 600, title width plus extras 300 and a halo of 40 give (600 - 340) / 2
        // = 130.
        val finalMarginRoot = (cardRootWidth - totalW) / 2
        val diffMarginRoot = finalMarginRoot - startMarginRoot

        val contentParams =
            mainBinding.nzpCardView.layoutParams as ConstraintLayout.LayoutParams
        // animateTranslationX moved the container down to cardHeight; the folded card goes back to
        // cardTopMargin.
        contentParams.topMargin = cardTopMargin
        mainBinding.nzpCardView.layoutParams = contentParams
        val finalHasHalo = hasHalo
        val finalContentBg = contentBg
        val finalAppNameParams = appNameParams
        val finalRootParams = rootParams
        animator.setDuration(ANIMATION_DURATION_LONG.toLong()).addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var a = 0f
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                a = valueAnimator.animatedValue as Float
                // 背景圆角
                finalContentBg.cornerRadius = startR + diffR * a
                // 宽度
                appContentParams.width = (startW + diffW * a).toInt()
                cardBinding.appContent.layoutParams = appContentParams
                // 图标左侧外边距
                iconLeftLayoutParams.leftMargin = (startMarginA + diffMarginA * a).toInt()
                cardBinding.iconParent.layoutParams = iconLeftLayoutParams
                // 标题左侧外边距
                finalAppNameParams.leftMargin = (startMarginT + diffMarginT * a).toInt()
                cardBinding.appName.layoutParams = finalAppNameParams
                val rm: Int = (startMarginRoot + diffMarginRoot * a).toInt()
                finalRootParams.leftMargin = rm
                cardBinding.rootContainer.layoutParams = finalRootParams
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (finalHasHalo) {
                    setHaloVisibility(View.VISIBLE)
                }

                // onAnimationEnd also runs on cancel, so animating is reset even when
                // cancelAnimators interrupts the fold.
                animating = false
                appContentParams.width = startW + diffW
                cardBinding.appContent.layoutParams = appContentParams

                iconLeftLayoutParams.leftMargin = startMarginA + diffMarginA
                cardBinding.iconParent.layoutParams = iconLeftLayoutParams

                finalAppNameParams.leftMargin = startMarginT + diffMarginT
                cardBinding.appName.layoutParams = finalAppNameParams

                val mroot = (startMarginRoot + diffMarginRoot)
                finalRootParams.leftMargin = mroot
                cardBinding.rootContainer.layoutParams = finalRootParams

                // 处理动画期间收到的更新
                if (hasPendingUpdate) {
                    hasPendingUpdate = false
                    val pBean = pendingBean
                    if (pBean != null) {
                        // Sizing from the pending bean's description, then centering and the
                        // background, repeats the layout work CARD_TREE_OTHER skipped.
                        val width = updateCardWidth(pBean.description)

                        // 执行一次居中，确保位置正确
                        centerCard(pBean, width)

                        // 更新背景
                        updateContentBg(isCardExpanded(), pBean)
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Read by CARD_TREE_OTHER to decide whether to defer its layout changes.
                animating = true
            }
        })
        animator.start()
    }

    /**
     * translation 展开动画
     */
    fun animateTranslationX() {
        // Expands the card. It sets the expanded layout values at once, then plays a 1300 ms
        // AnimationSet of Rotate3DAnimation and a horizontal slide as a layout animation on
        // nzpCardView. It needs nzpStatus above 0, and it marks cardStatus TRANSLATE before the
        // helpers run so updateCardWidth and centerCard leave the expanded sizes alone.
        Log.i(TAG, "animatTranslationX nzpStatus: $nzpStatus, cardStatus: $cardStatus")
        if (nzpStatus <= NZP_STATUS_NONE) {
            return
        }
        cardStatus = CARD_STATUS_TRANSLATE
        // Cancels a pending pauseCard slide. Its cancel listener sets rootContainer GONE, so
        // VISIBLE is set right after.
        cardAnimator?.cancel()
        LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(false)
        cardBinding.rootContainer.visibility = View.VISIBLE
        // 直接隐藏光环
        setHaloVisibility(View.GONE)
        val hasBean = isCardExpanded()
        val bean = beanMap[currentStatusId]
        updateContentBg(hasBean, bean)

        val iconLeftLayoutParams = cardBinding.iconParent.layoutParams as RelativeLayout.LayoutParams
        iconLeftLayoutParams.leftMargin = iconExpandMargin
        cardBinding.iconParent.layoutParams = iconLeftLayoutParams

        val appNameParams = cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
        appNameParams.leftMargin = 0
        cardBinding.appName.layoutParams = appNameParams

        val appContentParams = cardBinding.appContent.layoutParams as RelativeLayout.LayoutParams
        appContentParams.width = cardExpandWidth
        cardBinding.appContent.layoutParams = appContentParams

        val rootContainerParams =
            cardBinding.rootContainer.layoutParams as RelativeLayout.LayoutParams
        rootContainerParams.height = cardHeight
        // Dock mode 1 uses a zero left margin; other modes use cardLeftMargin.
        rootContainerParams.leftMargin =
            if (ShakeScreenAngleManager.getInstance().dockMode == 1) 0 else cardLeftMargin
        cardBinding.rootContainer.layoutParams = rootContainerParams
        val cardContainerParams =
            mainBinding.nzpCardView.layoutParams as ConstraintLayout.LayoutParams
        cardContainerParams.topMargin = cardHeight
        // The container is 25 px wider only while the slide runs; the translate listener restores
        // cardRootWidth when it ends.
        cardContainerParams.width = cardRootWidth + 25
        mainBinding.nzpCardView.layoutParams = cardContainerParams

        val rotate3DAnimation: Animation = Rotate3DAnimation()
        // AnimationSet(false) below keeps this interpolator for the rotation rather than sharing
        // one across both children.
        rotate3DAnimation.setInterpolator(DecelerateInterpolator(3f));
        val translateAnimation: Animation
        // Outside dock mode 1 the card slides in from the left, starting 1.31 of its own width
        // away. In dock mode 1 it starts one width to the right.
        if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1.31f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        } else {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        }
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                cardContainerParams.width = cardRootWidth
                mainBinding.nzpCardView.layoutParams = cardContainerParams
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        translateAnimation.setInterpolator(OvershootInterpolator(1f))
        // false keeps each child's own interpolator. The set's duration is pushed down to both
        // children.
        animationSet = AnimationSet(false)
        animationSet!!.addAnimation(rotate3DAnimation)
        animationSet!!.addAnimation(translateAnimation)
        animationSet!!.duration = ANIMATION_DURATION_3D
        val mainView = mainBinding.nzpCardView
        // 通知ViewGroup开始播放动画
        val controller =
            LayoutAnimationController(animationSet, ROTATION_DELAY)
        mainView.layoutAnimation = controller
        mainView.startLayoutAnimation() // 开始动画
    }

    /**
     * Stops every still-running animator in animators and empties the list; finished ones are just
     * dropped. ValueAnimator.cancel fires onAnimationEnd, so their end-state code runs
     * synchronously during this loop.
     */
    fun cancelAnimators() {
        animators.forEach {
            if (it != null && it.isRunning) {
                it.cancel()
            }
        }
        animators.clear()
    }

    /**
     * Applies the blink value to the halo's alpha; used only by the single blink animator.
     */
    private val alphaListener = ValueAnimator.AnimatorUpdateListener { animation ->
        cardBinding.bgIcon.alpha = animation.animatedValue as Float
    }

    /**
     * True only in the TRANSLATE state; paused or hidden (NONE) counts as not expanded.
     */
    fun isCardExpanded(): Boolean {
        return cardStatus == CARD_STATUS_TRANSLATE
    }

    /**
     * 设置光环可见性
     *
     * @param visibility View的可见性状态
     */
    fun setHaloVisibility(visibility: Int) {
        // Sets the halo visibility and keeps the blink in step with it. VISIBLE starts the blink
        // only when the current bean's halo is red; any other visibility or halo type cancels it.
        // The blink animator is created once and fades 1 to 0 and back in 300 ms legs without end.
        val cardBinding = this.cardBinding
        cardBinding.bgIcon.visibility = visibility

        if (visibility == View.VISIBLE) {
            // 红色光环需要闪烁效果
            val bean = beanMap[currentStatusId]
            // Blue halos and missing beans cancel any blink left over from a previous red halo.
            if (bean == null || bean.haloType != HALO_ICON_RED) {
                blinkAnimator?.cancel()
                return
            }
            if (blinkAnimator == null) {
                blinkAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    duration = HALO_BLINK_DELAY
                    addUpdateListener(alphaListener)
                }
            }
            blinkAnimator!!.start()
        } else {
            // 如果要隐藏，确保取消任何闪烁动画
            blinkAnimator?.cancel()
        }
    }

    // ====== NZP卡片状态管理方法 ======

    /**
     * 暂停NZP卡片
     * @param automatically 是否以动画方式隐藏卡片
     */
    fun pauseCard(automatically: Boolean) {
        // Takes the card off screen without changing nzpStatus, so a later fold or expand can
        // bring it back. With automatically true it slides nzpCardView out over 500 ms; when the
        // slide ends or is cancelled, it hides the root container and resets translationX to the
        // docked rest position. Otherwise it only hides the root container.
        Log.i(TAG, "pauseNZPCard")
        LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(false)
        cardStatus = CARD_STATUS_NONE

        val cardBinding = this.cardBinding
        if (automatically) {
            // Stops a running expand animation before the slide-out starts.
            animationSet?.cancel()
            val mainViewBinding = mainBinding
            val animator = mainViewBinding.nzpCardView.animate()
            // Kept so animateToFold and animateTranslationX can cancel this slide.
            cardAnimator = animator
            // Target x is the root layout's width in dock mode 1, so the card leaves to the right.
            // Otherwise it is minus the card container width, fully past the left edge.
            val x = if (ShakeScreenAngleManager.getInstance()
                    .dockMode == 1
            ) mainViewBinding.rootLayout.width else 0 - cardBinding.rootContainer.resources.getDimensionPixelSize(
                R.dimen.card_container_width
            )
            animator.setDuration(ANIMATION_DURATION_EXTRA_LONG.toLong())
                .x(x.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        cardBinding.rootContainer.visibility = View.GONE
                        // End and cancel do the same reset. In dock mode 1 the rest translation is
                        // the root layout width minus the card width, which right-aligns the card;
                        // otherwise it is 0.
                        if (ShakeScreenAngleManager.getInstance()
                                .dockMode == 1
                        ) {
                            mainViewBinding.nzpCardView.translationX = (mainViewBinding.rootLayout
                                .width - mainViewBinding.nzpCardView.width).toFloat()
                        } else {
                            mainViewBinding.nzpCardView.translationX = 0f
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        cardBinding.rootContainer.visibility = View.GONE
                        if (ShakeScreenAngleManager.getInstance()
                                .dockMode == 1
                        ) {
                            mainViewBinding.nzpCardView.translationX = (mainViewBinding.rootLayout
                                .width - mainViewBinding.nzpCardView.width).toFloat()
                        } else {
                            mainViewBinding.nzpCardView.translationX = 0f
                        }
                    }
                })
                .setInterpolator(DecelerateInterpolator(3f))
                .start()
        } else {
            cardBinding.rootContainer.visibility = View.GONE
        }
    }

    /**
     * Sets the root's left margin so the content plus halo sit in the middle of cardRootWidth; it
     * does nothing unless the card is folded. A width of 0 or less, which updateCardWidth returns
     * when expanded, is replaced by measuring the bean's description. For example, width 300, a
     * halo of 40 and root 600 give 130; without a halo the same card gets 150.
     */
    fun centerCard(bean: NZPBean, nzpCardWidth: Int) {
        if (cardStatus != CARD_STATUS_FOLD) {
            return
        }
        val width = if (nzpCardWidth > 0) {
            nzpCardWidth
        } else {
            AppUtils.measureTextBounds(titleTextSize, bean.description).width() + textExtraWidth
        }

        val halo = if (bean.haloType == HALO_ICON_NONE) 0 else haloWidth
        val leftMargin = (cardRootWidth - (width + halo)) / 2
        val rootContainerParams =
            cardBinding.rootContainer.layoutParams as RelativeLayout.LayoutParams
        rootContainerParams.leftMargin = leftMargin
        cardBinding.rootContainer.layoutParams = rootContainerParams
    }

    /**
     * Shows expandBg only when hasBean is true and the bean asks for it; callers pass
     * isCardExpanded as hasBean. A null bean leaves the view as it is.
     */
    fun updateContentBg(hasBean: Boolean, bean: NZPBean?) {
        if (bean == null) {
            Log.d(TAG, "resetContentBg bean == null")
            return
        }
        val cardBinding = this.cardBinding
        if (hasBean && bean.showExpandBg) {
            cardBinding.expandBg.visibility = View.VISIBLE
        } else {
            cardBinding.expandBg.visibility = View.GONE
        }
    }

    /**
     * Measures s, or the current title when s is null, and adds textExtraWidth. It writes the
     * result to appContent, and the result plus haloWidth to the halo view whether or not a halo
     * is shown. It returns that width, or returns 0 and changes nothing while expanded. For
     * example, a 180 px title with 104 px extras gives 284, and a halo view of 324 when haloWidth
     * is 40.
     */
    fun updateCardWidth(s: String?): Int {
        if (cardStatus == CARD_STATUS_TRANSLATE) {
            return 0
        }

        val cardBinding = this.cardBinding
        val title = s ?: cardBinding.appName.text.toString()
        val finalW = AppUtils.measureTextBounds(titleTextSize, title)
            .width() + textExtraWidth

        val appContentParams = cardBinding.appContent.layoutParams as RelativeLayout.LayoutParams
        appContentParams.width = finalW
        cardBinding.appContent.layoutParams = appContentParams
        val bgIconParams = cardBinding.bgIcon.layoutParams as RelativeLayout.LayoutParams
        bgIconParams.width = haloWidth + finalW
        cardBinding.bgIcon.layoutParams = bgIconParams
        return finalW
    }

    /**
     * 更新光环效果
     */
    fun updateHalo(bean: NZPBean) {
        // Picks the halo drawable from haloType and shows it only when the card is not expanded.
        // Visibility goes through setHaloVisibility, so the red blink starts or stops with it.
        val cardBinding = this.cardBinding
        val context = cardBinding.bgIcon.context

        when (bean.haloType) {
            HALO_ICON_NONE -> {
                setHaloVisibility(View.GONE)
            }

            HALO_ICON_BLUE -> {
                cardBinding.bgIcon.background =
                    AppCompatResources.getDrawable(context, R.drawable.halo_blue)
                if (cardStatus != CARD_STATUS_TRANSLATE) {
                    setHaloVisibility(View.VISIBLE)
                }
            }

            HALO_ICON_RED -> {
                cardBinding.bgIcon.background =
                    AppCompatResources.getDrawable(context, R.drawable.halo_red)
                if (cardStatus != CARD_STATUS_TRANSLATE) {
                    setHaloVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * 更新图标显示
     */
    fun updateIcon(bean: NZPBean) {
        // Plays the bean's raw animation in a loop when animRes is not -1. Otherwise it stops any
        // animation and shows the drawable named by iconName. An empty name leaves the previous
        // image in place. An unknown name resolves to id 0, whose lookup throws
        // Resources.NotFoundException, which is caught and logged.
        try {
            val res = bean.animRes
            val lottieView = cardBinding.appIcon
            Log.d(TAG, "setImageDrawable")
            if (res != -1) {
                // 使用Lottie动画显示
                lottieView.setAnimation(res)
                // -1 repeats the animation without end.
                lottieView.repeatCount = -1
                lottieView.playAnimation()
                return
            }

            lottieView.cancelAnimation()
            val iconName = bean.iconName
            if ("" == iconName) {
                Log.d(TAG, "setImageDrawable: iconId is null")
                return
            }
            val context = lottieView.context
            val resourceId = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            Log.d(TAG, "setImageDrawable resourceId: $resourceId")
            lottieView.setImageDrawable(AppCompatResources.getDrawable(context, resourceId))
        } catch (ex: Resources.NotFoundException) {
            Log.d(TAG, "setImageDrawable resource not found:" + ex.message)
        }
    }

    /**
     * Applies pilotStatus while switching between the expanded layout (mrs true) and the folded
     * layout. With no pending status it only expands or folds. Ids 0 and -1 go to the hide path of
     * updateCardLocal, and an id with no bean is dropped. Every path leaves pilotStatus null.
     */
    fun threeDdToMap(mrs: Boolean) {
        Log.i(TAG, "threeDdToMap: ")
        if (pilotStatus == null) {
            if (mrs) {
                animateTranslationX()
            } else {
                animateToFold()
            }
            return
        }

        val cardBinding = this.cardBinding
        val statusId = pilotStatus!!.statusId
        Log.i(TAG, "threeDdToMap statusId: $statusId")
        // Hide ids skip the layout switch entirely.
        if (statusId == 0 || statusId == -1) {
            updateCardLocal(pilotStatus!!)
            pilotStatus = null
            return
        }

        val bean = beanMap[statusId]
        if (bean == null) {
            Log.i(TAG, "threeDdToMap: bean == null")
            pilotStatus = null
            return
        }

        val appName: TextView = cardBinding.appName
        val description = bean.description
        // Text is set before any sizing below, because updateCardWidth and animateShow measure the
        // current title.
        appName.text = description
        val rootContainer = cardBinding.rootContainer

        if (mrs) {
            // The expanded state and the id are recorded first, so a later updateCardLocal with
            // this id is treated as a repeat.
            cardStatus = CARD_STATUS_TRANSLATE
            currentStatusId = statusId
            // A card that has not started (nzpStatus -1, 0 or 1) gets its full expanded look set
            // directly, without the show and start animations. Id 1 becomes SHOW; higher ids
            // become START.
            if (nzpStatus <= NZP_STATUS_SHOW) {
                nzpStatus = if (statusId < 2) NZP_STATUS_SHOW else NZP_STATUS_START
                val appIcon = cardBinding.appIcon
                val appIconLayoutParams = appIcon.layoutParams as FrameLayout.LayoutParams
                appIconLayoutParams.width = iconSize
                appIconLayoutParams.height = iconSize
                appIcon.layoutParams = appIconLayoutParams
                appIcon.visibility = View.VISIBLE

                updateIcon(bean)

                // 应用图标父容器
                val iconParent = cardBinding.iconParent
                val iconParentLayoutParams =
                    iconParent.layoutParams as RelativeLayout.LayoutParams
                iconParentLayoutParams.leftMargin = iconExpandMargin
                iconParentLayoutParams.width = iconSize
                iconParentLayoutParams.height = iconSize
                iconParent.layoutParams = iconParentLayoutParams
                val mro = mainBinding
                val layoutParams = mro.springBackLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The list below the card moves to listTopMargin with no vertical offset left over
                // from a hide.
                layoutParams.topMargin = listTopMargin
                mro.springBackLayout.layoutParams = layoutParams
                mro.springBackLayout.translationY = 0f
                // 文本左边距
                val textLayoutParams = cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
                textLayoutParams.leftMargin = 0
                cardBinding.appName.layoutParams = textLayoutParams
                val contentBg = cardBinding.appContent.background as GradientDrawable
                contentBg.cornerRadius =
                    cardBinding.rootContainer.resources.getDimensionPixelSize(R.dimen.card_radius)
                        .toFloat()
            }
            // Undoes a fade-out left by the folded hide path before sliding in.
            rootContainer.alpha = 1f
            animateTranslationX()
        } else {
            // Folded branch: the path depends on how far the card had progressed.
            cardStatus = CARD_STATUS_FOLD
            rootContainer.alpha = 1f

            when {
                // Already started: the card is shown and updateCardLocal applies the id.
                // currentStatusId still holds the previous id here, so the new one is not dropped
                // as a repeat.
                nzpStatus >= NZP_STATUS_START -> {
                    LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(true)
                    LiveEventBus.get<Boolean>(CARD_DISPLAY_STATUS_KEY).post(true)
                    rootContainer.visibility = View.VISIBLE
                    updateCardLocal(pilotStatus!!)
                }

                // Shown but not started: resize and center for the new text, then apply the id,
                // which for ids above 1 runs the START case. Id 1 replays the pop-in; other ids
                // just settle at the folded height.
                nzpStatus == NZP_STATUS_SHOW -> {
                    // 刷新文本宽度
                    val width = updateCardWidth(description)
                    // 居中
                    centerCard(bean, width)
                    updateCardLocal(pilotStatus!!)
                    if (statusId == 1) {
                        animateShow(bean)
                    } else {
                        val params =
                            rootContainer.layoutParams as RelativeLayout.LayoutParams
                        params.height = cardFoldHeight
                        rootContainer.layoutParams = params
                        LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(true)
                        LiveEventBus.get<Boolean>(CARD_DISPLAY_STATUS_KEY).post(true)
                    }
                    rootContainer.visibility = View.VISIBLE
                }

                else -> {
                    // Not shown yet (nzpStatus -1 or 0): record the id, apply the halo and run the
                    // animations directly. animateShow comes first because it cancels running
                    // animators, which would stop the one animateStart adds.
                    currentStatusId = statusId
                    // 光环处理
                    updateHalo(bean)

                    when (statusId) {
                        1 -> {
                            animateShow(bean)
                        }

                        in 2..Int.MAX_VALUE -> {
                            animateShow(bean)
                            animateStart(bean)
                        }
                    }
                }
            }
        }
        pilotStatus = null
    }

    /**
     * Main entry for a new pilot status. It drops a repeated id, handles ids that arrive while the
     * card is not shown, and hides the card for ids -1 and 0. Otherwise it maps the id and state
     * to a CARD_TREE case that updates text, halo, icon, size and animation. currentStatusId is
     * written before the bean lookup, so an id with no bean is still remembered.
     */
    fun updateCardLocal(status: PilotStatus) {
        val statusId = status.statusId
        if (currentStatusId == statusId) {
            Log.i(TAG, "updateNzpCardLocal: statusId is repeat")
            return
        }
        // While the card is not shown, only id 1 goes on. Id -1 arriving when nzpStatus is 0
        // closes the session and reports it; every other id is ignored without touching
        // currentStatusId.
        if (nzpStatus < NZP_STATUS_SHOW) {
            Log.i(TAG, "updateNZPCardLocal: nzp is quit")
            if (statusId == -1) {
                // Example: a shown card gets 0, and the hide path sets nzpStatus to 0. Then -1
                // arrives: nzpStatus becomes -1, both keys get false, and the span from startTime
                // to now is tracked. A second -1 finds nzpStatus -1, so nothing is reported again.
                if (nzpStatus == 0) {
                    nzpStatus = -1
                    LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(false)
                    LiveEventBus.get<Boolean>(CARD_DISPLAY_STATUS_KEY).post(false)
                    val entryTime = startTime
                    val formattedEntryTime = SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.getDefault()).format(Date(entryTime))
                    val currentTime = System.currentTimeMillis()
                    val formattedCurrentTime = SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.getDefault()).format(Date(currentTime))
                    val eventContent = mapOf("start_time" to formattedEntryTime, "end_time" to formattedCurrentTime)
                    SensorAPICompat.track("launcher_desk_minicard_NZP", eventContent)
                }
                return
            }
            if (statusId != 1) {
                return
            }
        }

        currentStatusId = statusId
        Log.i(TAG, "updateNZPCardLocal statusId: $statusId")
        val cardBinding = this.cardBinding
        // Hide path, reached only from a shown card. nzpStatus takes the id, the previous
        // cardStatus picks the animation, and the card state becomes NONE.
        if (statusId == -1 || statusId == 0) {
            Log.i(TAG, "hideNZPCard nzpStatus: $nzpStatus cardStatus: $cardStatus")
            nzpStatus = statusId
            val status = cardStatus
            cardStatus = CARD_STATUS_NONE
            // reset pilot status when hide card
            pilotStatus = null
            if (statusId == -1) {
                LiveEventBus.get<Boolean>(CARD_DISPLAY_NOTIFY_KEY).post(false)
                LiveEventBus.get<Boolean>(CARD_DISPLAY_STATUS_KEY).post(false)
            }
            // 当前 y 轴偏移量
            val mirr = mainBinding
            val startY: Float = mirr.springBackLayout.translationY
            // springBackLayout moves down by cardFoldHeight plus its current offset; for example,
            // starting from offset 0 it ends at cardFoldHeight.
            val distance: Float = cardFoldHeight + startY
            val layoutParams = mirr.springBackLayout.layoutParams as ViewGroup.MarginLayoutParams
            val startMarginA: Int = layoutParams.topMargin
            val finalMarginA = startMarginA

            // Stops earlier sequences before the new animator is registered.
            cancelAnimators()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animators.add(animator)
            when {
                // Expanded or paused card: the list below slides down over 500 ms. Afterwards the
                // card's icon, title margin, corner radius, translation and halo are reset for the
                // next show.
                status == CARD_STATUS_TRANSLATE || status == CARD_STATUS_NONE -> {
                    animator.setDuration(ANIMATION_DURATION_EXTRA_LONG.toLong()).addUpdateListener(object :
                        ValueAnimator.AnimatorUpdateListener {
                        var a = 0f
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            a = valueAnimator.animatedValue as Float
                            // 竖直方向 translation y
                            mirr.springBackLayout.translationY = startY + a * distance
                            // 外边距
                            layoutParams.topMargin = (startMarginA + a * finalMarginA).toInt()
                            mirr.springBackLayout.layoutParams = layoutParams
                        }
                    })
                    animator.interpolator = DecelerateInterpolator(3f);
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            Log.i(TAG, "hideNZPCard: onAnimationEnd")
                            // Hides only if no new show has changed nzpStatus in the meantime.
                            if (nzpStatus == NZP_STATUS_NONE || nzpStatus == NZP_STATUS_NEW) {
                                cardBinding.rootContainer.visibility = View.GONE
                            }
                            val contentBg = cardBinding.appContent.background as GradientDrawable
                            contentBg.cornerRadius = CARD_CORNER_RADIUS_FOLD
                            val appIconParams =
                                cardBinding.appIcon.layoutParams as FrameLayout.LayoutParams
                            appIconParams.width = 0
                            appIconParams.height = 0
                            cardBinding.appIcon.layoutParams = appIconParams
                            cardBinding.appIcon.visibility = View.GONE
                            // 同时重置文本水平 margin
                            val appNameParams =
                                cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
                            appNameParams.leftMargin = 0
                            cardBinding.appName.layoutParams = appNameParams
                            cardBinding.rootContainer.translationY = 0f
                            setHaloVisibility(View.INVISIBLE)
                        }
                    });
                    animator.start()
                }

                // Folded card: the list margin drops to 0 at once, while the card fades to alpha 0
                // and shrinks to 0.8 over 300 ms.
                status == CARD_STATUS_FOLD -> {
                    layoutParams.topMargin = 0
                    mirr.springBackLayout.layoutParams = layoutParams
                    cardBinding.rootContainer.animate().setDuration(ANIMATION_DURATION_LONG.toLong())
                        .alpha(0f)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    cardBinding.rootContainer.animate().setDuration(ANIMATION_DURATION_LONG.toLong())
                        .setInterpolator(DecelerateInterpolator(3f))
                        .scaleX(0.8f).scaleY(0.8f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                Log.i(TAG, "hide2 onAnimationEnd: ")
                                // Clears the listener so the 1 ms scale restore below does not run
                                // this block again.
                                cardBinding.rootContainer.animate().setListener(null)
                                val rootContainerParams =
                                    cardBinding.rootContainer.layoutParams as RelativeLayout.LayoutParams
                                // Height goes back to cardHeight here; animateShow sets the folded
                                // height again when the card returns.
                                rootContainerParams.height = cardHeight
                                cardBinding.rootContainer.layoutParams = rootContainerParams
                                if (nzpStatus == NZP_STATUS_NONE || nzpStatus == NZP_STATUS_NEW) {
                                    cardBinding.rootContainer.visibility = View.GONE
                                }

                                // A 1 ms animation restores scale 1. Alpha stays 0 until
                                // animateShow fades it in or threeDdToMap sets it to 1.
                                cardBinding.rootContainer.animate().setDuration(1)
                                    .scaleY(1f).scaleX(1f).start()
                                val contentBg = cardBinding.appContent.background as GradientDrawable
                                contentBg.cornerRadius = CARD_CORNER_RADIUS_FOLD
                                val appIconParams =
                                    cardBinding.appIcon.layoutParams as FrameLayout.LayoutParams
                                appIconParams.width = 0
                                appIconParams.height = 0
                                cardBinding.appIcon.layoutParams = appIconParams
                                cardBinding.appIcon.visibility = View.GONE
                                // 同时重置文本水平 margin
                                val appNameParams =
                                    cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
                                appNameParams.leftMargin = 0
                                cardBinding.appName.layoutParams = appNameParams
                                cardBinding.rootContainer.translationY = 0f
                                setHaloVisibility(View.INVISIBLE)
                            }

                            // On cancel only the listener is cleared; the resets in onAnimationEnd
                            // are skipped.
                            override fun onAnimationCancel(animation: Animator) {
                                super.onAnimationCancel(animation)
                                Log.i(TAG, "hide3 onAnimationCancel: ")
                                cardBinding.rootContainer.animate().setListener(null)
                            }
                        }).start()
                }
            }
            return
        }
        // Ids with no bean stop here, after currentStatusId has been updated.
        val bean = beanMap[statusId] ?: run {
            Log.d(TAG, "updateNZPCardLocal: bean == null")
            return
        }
        val animationType = status.animationType
        Log.i(TAG, "checkAnimationType animationType: $animationType")
        // Examples: nzpStatus 0 with id 1 gives SHOW; nzpStatus 1 with id 5 gives START; nzpStatus
        // 1 with id 1 gives NONE; nzpStatus 2 with id 9 and animationType 2 gives TRANSITION. The
        // last branch is reached only with nzpStatus 2 and an id above 1.
        val type = when {
            statusId == 1 && nzpStatus <= NZP_STATUS_NONE -> {
                CARD_TREE_SHOW
            }

            nzpStatus >= NZP_STATUS_SHOW && statusId == 1 -> {
                CARD_TREE_NONE
            }

            nzpStatus == NZP_STATUS_SHOW && statusId > 1 -> {
                CARD_TREE_START
            }

            else -> {
                when (animationType) {
                    1 -> CARD_TREE_ACTIVE
                    2 -> CARD_TREE_TRANSITION
                    3 -> CARD_TREE_DISABLE
                    else -> CARD_TREE_OTHER
                }
            }
        }
        val description = bean.description
        Log.i(TAG, "updateNZPCardLocal type: $type description: $description")

        when (type) {
            CARD_TREE_SHOW -> {
                // 初始化开始时间
                startTime = System.currentTimeMillis()
                cardBinding.appName.text = description
                updateHalo(bean)
                updateIcon(bean)
                animateShow(bean)
            }

            CARD_TREE_START -> {
                cardBinding.appName.text = description
                updateHalo(bean)
                updateIcon(bean)
                animateStart(bean)
            }

            CARD_TREE_TRANSITION -> {
                Log.i(TAG, "animatTransition")
                // Disposing stops the remaining steps of the earlier chain but not view animations
                // it has already started.
                if (disposable != null && !disposable!!.isDisposed) {
                    disposable!!.dispose()
                }
                val smallAmplification = 0.7f
                // Runs on the main thread because it touches views. Success goes to
                // NzpActiveSubscriber(this, 2), and errors are ignored.
                disposable = Single.create(object : SingleOnSubscribe<Any> {
                    override fun subscribe(emitter: SingleEmitter<Any>) {
                        // Shrinks the icon to 0.7 in 150 ms; only then are width, text, halo,
                        // position and icon swapped, so the change happens while the icon is
                        // small.
                        cardBinding.appIcon.animate().scaleX(smallAmplification).scaleY(smallAmplification)
                            .setDuration(ANIMATION_DURATION_SHORT.toLong())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // 判断宽度
                                    val width = updateCardWidth(description)
                                    // 刷新文本
                                    cardBinding.appName.text = description
                                    // 光环处理
                                    updateHalo(bean)
                                    // 居中
                                    centerCard(bean, width)
                                    updateIcon(bean)
                                    // Clears the listener so the next animate() on the icon does
                                    // not run this swap again.
                                    cardBinding.appIcon.animate().setListener(null)
                                    emitter.onSuccess(1)
                                }
                            }).start()
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NzpActiveSubscriber(this, 2), Consumer<Throwable> { })
            }

            CARD_TREE_ACTIVE -> {
                cardBinding.appName.text = description
                updateHalo(bean)
                Log.i(TAG, "animatActive")
                val subscriberAmplification = 1.3f
                val secondHalfAmplification = 1.3f
                val secondHalfRecoverDuration = ANIMATION_DURATION_SHORT
                // Captured before updateIcon, so the last step puts back the image the icon had
                // when this case began.
                val drawable = cardBinding.appIcon.drawable
                if (disposable != null && !disposable!!.isDisposed) {
                    disposable!!.dispose()
                }
                // Applied by delay() to the signals of the first two steps, on the computation
                // scheduler.
                val totalDelay = 300L
                // 判断宽度
                val width = updateCardWidth(description)
                centerCard(bean, width)
                val first = Single.create(object : SingleOnSubscribe<Any> {
                    override fun subscribe(emitter: SingleEmitter<Any>) {
                        cardBinding.appIcon.animate().scaleX(subscriberAmplification).scaleY(subscriberAmplification)
                            .setDuration(ANIMATION_DURATION_SHORT.toLong())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    Log.i(TAG, "animatActive: 1")
                                    updateIcon(bean)
                                    cardBinding.appIcon.animate().setListener(null)
                                    emitter.onSuccess(1)
                                }
                            }).start()
                    }
                })
                val second = Single.create<Any>(NzpActiveSubscriber(this, 0)).subscribeOn(AndroidSchedulers.mainThread())
                // Order: grow to 1.3 and swap the icon, then NzpActiveSubscriber(this, 0); after
                // the 300 ms delay, grow to 1.3 again and restore the captured image, then
                // NzpActiveSubscriber(this, 1). delay() moves signals to a computation thread, so
                // the later steps need subscribeOn(mainThread) to touch views.
                disposable = Single.concat(first, second)
                    .delay(totalDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .concatWith(Single.create(object : SingleOnSubscribe<Any> {
                        override fun subscribe(emitter: SingleEmitter<Any>) {
                            Log.i(TAG, "animatActive: 3")
                            cardBinding.appIcon.animate().scaleX(secondHalfAmplification).scaleY(secondHalfAmplification)
                                .setDuration(secondHalfRecoverDuration.toLong())
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        cardBinding.appIcon.setImageDrawable(drawable)
                                        emitter.onSuccess(3)
                                    }
                                }).start()
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()))
                    .concatWith(Single.create<Any>(NzpActiveSubscriber(this, 1)).subscribeOn(AndroidSchedulers.mainThread()))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Any> { },
                        Consumer<Throwable> { }
                    )
            }

            CARD_TREE_DISABLE -> {
                cardBinding.appName.text = description
                updateHalo(bean)
                updateIcon(bean)
                Log.i(TAG, "animatDisable")
                // Falls back to SHOW, so the next id above 1 takes the START case again.
                nzpStatus = NZP_STATUS_SHOW
                val appIconLayoutParams =
                    cardBinding.appIcon.layoutParams as FrameLayout.LayoutParams
                // The icon grows from its current width to iconSize over 200 ms. A negative title
                // margin moves to 0; otherwise the margin stays where it is.
                val startWidth = appIconLayoutParams.width
                val durationForRecover = ANIMATION_DURATION_MEDIUM

                val layoutParams =
                    cardBinding.appName.layoutParams as RelativeLayout.LayoutParams
                val startMarginA = layoutParams.leftMargin
                // Runs after updateHalo, so this case always ends with the halo hidden.
                setHaloVisibility(View.GONE)
                // This animator is not added to animators, so cancelAnimators does not stop it.
                val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationForRecover.toLong())
                animator.addUpdateListener(object :
                    ValueAnimator.AnimatorUpdateListener {
                    val diffW: Int = iconSize - startWidth
                    val diffMarginA: Int = if (startMarginA < 0) 0 - startMarginA else 0
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        val a = valueAnimator.animatedValue as Float
                        appIconLayoutParams.width = (startWidth + diffW * a).toInt()
                        appIconLayoutParams.height = (startWidth + diffW * a).toInt()
                        cardBinding.appIcon.layoutParams = appIconLayoutParams
                        layoutParams.leftMargin = (startMarginA + diffMarginA * a).toInt()
                        cardBinding.appName.layoutParams = layoutParams
                    }
                })
                animator.start()
            }
            CARD_TREE_OTHER -> {
                cardBinding.appName.text = description
                updateHalo(bean)
                updateIcon(bean)
                // While animateToFold runs, its frame and end updates would overwrite these layout
                // changes, so the bean is queued and applied when the fold ends. Text, halo and
                // icon change at once either way.
                if (!animating) {
                    val width = updateCardWidth(description)
                    centerCard(bean, width)
                    updateContentBg(isCardExpanded(), bean)
                } else {
                    // 保存当前状态以在折叠动画结束后处理
                    hasPendingUpdate = true
                    pendingBean = bean
                }
            }
        }
    }
}
