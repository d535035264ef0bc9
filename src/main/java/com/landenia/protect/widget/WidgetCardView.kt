/*
 * A self-inflating card view for the child-protection widget. It shows a collapsed pager of
 * buttons and an expanded fixed layout, and the arrow image switches between the two. Every button
 * click goes through one listener to the static dispatchClick, which launches WidgetServerHelper
 * calls on a coroutine scope chosen once from the view's context. Baby-into-car, baby-sleep-well
 * and back-row-window states are fetched when the view is built and again on reconnect, then kept
 * in flags. Each flag drives the matching indicators in both layouts. Back-row state updates are
 * throttled to at most one every 500 ms through a single posted Runnable.
 */
package com.landenia.protect.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.landenia.protect.widget.bridge.WidgetServerHelper
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.dialog.ZallezoDialogCreate
import com.zallezo.component.extention.applyTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every constructor ends in initView, so inflation, listener wiring and the first state queries
 * happen once, whichever constructor the layout inflater or code picks.
 */
class WidgetCardView : FrameLayout {
    /**
     * Holds the pager layout shown while the card is collapsed. toggleCardExpanded hides it
     * whenever layoutContent2 is shown, and the reverse.
     */
    private lateinit var layoutContentOfViewPager: View

    /**
     * Holds the expanded layout that does not use the pager. toggleCardExpanded keeps its
     * visibility opposite to layoutContentOfViewPager.
     */
    private lateinit var layoutContent2: View

    /**
     * Receives expand and collapse changes from toggleCardExpanded. The button argument is always
     * null there, so a listener must rely only on the Boolean.
     */
    private var onExpandedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Mirrors the arrow's isSelected after each toggle. It is still false when initView reads it,
     * so the card always starts with the down arrow.
     */
    var isCardExpanded = false

    /**
     * True only when WidgetServerHelper reported a state of 2. dispatchClick reads it to choose
     * between the close call and the open call.
     */
    internal var isBabyIntoCarOpen = false

    /**
     * Same rule as isBabyIntoCarOpen: true only for a reported state of 2, and dispatchClick uses
     * it to pick close or open.
     */
    internal var isBabySleepWellOpen = false

    @Volatile
    internal var isBackRowStreamingWindowOpen = false

    var see_back_row_view_pager: ZallezoToggleButton? = null

    var see_back_row: ZallezoToggleButton? = null

    /**
     * Baseline for the 500 ms throttle in initBackRowStreamingWindowState. A call that arrives
     * less than 500 ms after this time is deferred instead of applied.
     */
    var lastUpdateTime: Long = 0L

    /**
     * 多次调用 确保只 执行 最后的 调用的那次，如果有多次调用，需要在前面删除 旧的任务
     */
    val initBackRowStreamingWindowStateTask = Runnable {
        // The flag is read when the task runs, not when it is posted, so a deferred run applies
        // the newest state. Keeping one Runnable instance lets handler.removeCallbacks find and
        // drop the earlier pending post.
        initBackRowStreamingWindowStateActual(isBackRowStreamingWindowOpen)
        LogHelper.d("CardView---initBackRowStreamingWindowState--- Task")
    }

    private lateinit var radioGroup: RadioGroup

    /**
     * The scope is chosen by getCoroutineScopeActual on first access and then reused for the life
     * of the view.
     */
    private val coroutineScope: CoroutineScope by lazy { getCoroutineScopeActual(context) }

    /**
     * The card's buttons and the pager adapter's buttons share this one listener, so both layouts
     * reach the same dispatchClick branches.
     */
    private  val clickListener = OnClickListener {v->
        dispatchClick(this, v)
    }

    /**
     * The context argument is not consulted, so every caller gets the same lazily created scope,
     * whatever context it passes.
     */
    internal fun getCoroutineScope(context: Context): CoroutineScope {
        return coroutineScope
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Runs WidgetServerHelper.openBackRowImageControl on Dispatchers.IO so the click handler
     * returns at once.
     */
    private fun clickImageControl() {
        LogHelper.d("WidgetCardView --- clickImageControl")
        getCoroutineScope(context).launch(Dispatchers.IO) {
            WidgetServerHelper.openBackRowImageControl(context)
        }
    }

    /**
     * Used by the image-control button on Cx1e, by the see_more button, and by the arrow on
     * Ef1eMrFront. The call runs on Dispatchers.IO.
     */
    private fun clickSeeMore() {
        LogHelper.d("WidgetCardView --- clickSeeMore")
        getCoroutineScope(context).launch(Dispatchers.IO) {
            WidgetServerHelper.seeMore(context)
        }
    }

    /**
     * Hides both baby-into-car "turn on" indicators, one per layout. The view argument is not
     * read.
     */
    internal fun closeBabyIntoCar(view: View) {
        findViewById<View>(R.id.layout_baby_into_car_turn_on)?.let {
            it.visibility = View.GONE
        }
        findViewById<View>(R.id.layout_baby_into_car_turn_on_view_pager)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Hides both baby-sleep-well "turn on" indicators, one per layout. The view argument is not
     * read.
     */
    internal fun closeBabySleepWell(view: View) {
        findViewById<View>(R.id.layout_baby_sleep_well_turn_on)?.let {
            it.visibility = View.GONE
        }
        findViewById<View>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * A LifecycleOwner context, such as an activity, supplies its own lifecycleScope, which is
     * cancelled when that owner is destroyed. Any other context falls back to the process-wide
     * scope. Both scopes run on the main dispatcher unless a launch names another, which is why
     * plain launches below may touch views.
     */
    internal fun getCoroutineScopeActual(context: Context): CoroutineScope {
        return if (context is LifecycleOwner) {
            LogHelper.d("WidgetCardView---is LifecycleOwner")
            context.lifecycleScope
        } else {
            LogHelper.d("WidgetCardView---is CoroutineScope")
            ProcessLifecycleOwner.get().lifecycleScope
        }
    }

    /**
     * Given true, the animation rotates from 0 to -179 degrees; given false, from -179 back to 0.
     * Both turn about the view's centre over 150 ms at constant speed. fillAfter keeps the final
     * angle after the animation ends, so the arrow stays turned.
     */
    private fun getRotateAnimation(clockwise: Boolean): RotateAnimation {
        val rotate = RotateAnimation(
            if (clockwise) 0f else -179f,
            if (clockwise) -179f else 0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 150
        rotate.interpolator = LinearInterpolator()
        rotate.fillAfter = true
        return rotate
    }

    /**
     * On Cx1e the image-control button is relabelled and re-iconed as "see more" and themed again,
     * and the separate see_more button is hidden. dispatchClick routes that button to clickSeeMore
     * for the same vehicle type.
     */
    private fun adapteCx1e() {
        findViewById<ZallezoButton>(R.id.layout_image_control)?.let {
            it.setText(R.string.see_more)
            it.setIconResource(R.drawable.see_more)
            it.iconColorFlag = false
            it.applyTheme()
        }

        findViewById<View>(R.id.see_more)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * On Ef1eMrFront the arrow is rotated -90 degrees and the back-row layout is hidden. The arrow
     * then opens "see more" instead of expanding the card, as toggleCardExpanded shows.
     */
    private fun adapteEf1eMrFront() {
        findViewById<ImageView>(R.id.check_box)?.apply {
            rotation = -90f
        }

        findViewById<View>(R.id.layout_back_row)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Runs on the main-bound scope, so the indicator update is on the UI thread. A reported state
     * of 2 counts as open; any other value counts as closed. The callback is registered only after
     * the first state is applied.
     */
    private fun initBabyIntoCar() {
        getCoroutineScope(context).launch {
            isBabyIntoCarOpen = WidgetServerHelper.getCurrentBabyIntoCarState(context) == 2
            initTurnOnLogoBabyIntoCar()
            WidgetServerHelper.registerBabyIntoCarCallback(
                context, InitBabyIntoCarStateCallback(this@WidgetCardView)
            )
        }
    }

    /**
     * Same sequence as initBabyIntoCar: query the state, treat 2 as open, refresh both indicators,
     * then register the state callback.
     */
    private fun initBabySleepWell() {
        getCoroutineScope(context).launch {
            isBabySleepWellOpen = WidgetServerHelper.getCurrentBabySleepWellState(context) == 2
            initTurnOnLogoBabySleepWell()
            WidgetServerHelper.registerBabySleepWellCallback(
                context, InitBabySleepWellStateCallback(this@WidgetCardView)
            )
        }
    }

    /**
     * The == true comparison turns a null or false reply into false. The state is applied through
     * the throttled path before the callback is registered.
     */
    private fun initBackRowStreamingWindow() {
        getCoroutineScope(context).launch {
            isBackRowStreamingWindowOpen =
                WidgetServerHelper.isBackRowStreamingWindowOpen(context) == true
            initBackRowStreamingWindowState(isBackRowStreamingWindowOpen)
            WidgetServerHelper.registerBackRowStreamingWindowCallback(
                context, InitBackRowStreamingWindowStateCallback(this@WidgetCardView)
            )
        }
    }

     /***如果多次调用，确保只执行最后一次
     * @param isOpened
     */
    internal fun initBackRowStreamingWindowState(isOpened: Boolean) {
        // Example: lastUpdateTime 1000 and a call at 1300 give a duration of 300. Any pending task
        // is removed and the task is reposted 500 ms later, so a burst of calls leaves only one
        // run. At 1600 or later it applies at once. In both branches the field is applied, not the
        // isOpened argument.
        val duration = System.currentTimeMillis() - lastUpdateTime
        if (duration < 500) {
            handler.removeCallbacks(initBackRowStreamingWindowStateTask)
            handler.postDelayed(initBackRowStreamingWindowStateTask, 500)
            LogHelper.d("CardView---initBackRowStreamingWindowState---duration = $duration 更新太频繁，稍候再试")
        }else {
            initBackRowStreamingWindowStateActual(isBackRowStreamingWindowOpen)
            LogHelper.d("CardView---initBackRowStreamingWindowState---duration = $duration 执行状态更新")
        }
    }

    private fun initBackRowStreamingWindowStateActual(isOpened: Boolean) {
        // Launching on the process scope moves the work to the main thread even when the caller is
        // a posted task or a worker. That scope is not cancelled with an activity.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            this@WidgetCardView.applyBackRowStreamingWindowState(isOpened)
        }
    }

    /**
     * The `!!` makes construction throw if the card layout lacks any of these ids. Only the
     * expanded-layout buttons are wired here; the pager buttons get the same listener through
     * WidgetPagerAdapter.
     */
    private fun initClicker(rootView: View) {
        rootView.findViewById<View>(R.id.layout_unlock_all)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_lock_all)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_exclusive_lock)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_baby_into_car)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_baby_sleep_well)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_see_back_row)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.layout_image_control)!!.setOnClickListener(clickListener)
        rootView.findViewById<View>(R.id.see_more)!!.setOnClickListener(clickListener)
    }

    /**
     * Runs the three state queries, each in its own coroutine. initView calls it, and so does the
     * reconnect callback, so a reconnect re-reads every state and registers the callbacks again.
     */
    private fun initStateCallback() {
        initBabyIntoCar()
        initBabySleepWell()
        initBackRowStreamingWindow()
    }

    /**
     * Sets both the expanded-layout and pager-layout indicators from the one flag, so whichever
     * layout is visible agrees with it. toggleCardExpanded calls it after each switch.
     */
    internal fun initTurnOnLogoBabyIntoCar() {
        if (isBabyIntoCarOpen) {
            findViewById<View>(R.id.layout_baby_into_car_turn_on)?.let {
                it.visibility = View.VISIBLE
            }

            findViewById<View>(R.id.layout_baby_into_car_turn_on_view_pager)?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            findViewById<View>(R.id.layout_baby_into_car_turn_on)?.let {
                it.visibility = View.GONE
            }

            findViewById<View>(R.id.layout_baby_into_car_turn_on_view_pager)?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as initTurnOnLogoBabyIntoCar: VISIBLE for both indicators when the flag is true,
     * GONE for both otherwise.
     */
    internal fun initTurnOnLogoBabySleepWell() {
        LogHelper.d("123 initTurnOnLogoBabySleepWell---> $isBabySleepWellOpen" + "   " + Thread.currentThread().name)
        if (isBabySleepWellOpen) {
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on)?.let {
                it.visibility = View.GONE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.let {
                it.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Attaching to this makes the card's own findViewById calls below see the inflated
        // children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_card, this, true)

        // Both layout roots are required (`!!`) because toggleCardExpanded switches between them
        // without null checks.
        layoutContentOfViewPager = rootView.findViewById<View>(R.id.layout_content_of_view_pager)!!

        layoutContent2 = rootView.findViewById<View>(R.id.layout_content_not_view_pager)!!

        val viewPager =
            rootView.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!
        // initViewPager must run before anything calls selectLogo, because it assigns the lateinit
        // radioGroup that selectLogo reads.
        initViewPager(viewPager)

        val arrorCheck = rootView.findViewById<ImageView>(R.id.check_box)
        // Posting defers the touch-area change until after layout. Before that, the arrow's width
        // and top are still 0 and the rectangle would not grow.
        arrorCheck?.post { expandCheckBoxTouchArea(arrorCheck) }

        if (isCardExpanded) {
            arrorCheck?.setImageResource(R.drawable.arror_up)
        } else {
            arrorCheck?.setImageResource(R.drawable.arror_down)
        }

        arrorCheck?.setOnClickListener { toggleCardExpanded(this, it) }

        // Both vehicle checks can apply; each one only hides, relabels or rotates views that are
        // already inflated.
        if (VehicleTypeUtils.getInstance().isCx1e(context)) {
            adapteCx1e()
        }

        if (VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
            adapteEf1eMrFront()
        }

        setLineSpacingLayout(rootView)

        initClicker(rootView)

        // The first state queries start only after every view they update has been found and
        // wired.
        initStateCallback()

        // After a reconnect the states are fetched and the callbacks registered again through the
        // same path as the first load.
        WidgetServerHelper.registerReConnectedCallback { initStateCallback() }
    }

    private fun initViewPager(flipView: androidx.viewpager.widget.ViewPager) {
        //创建适配器
        flipView.adapter = WidgetPagerAdapter(context, clickListener)

        //设置页面之间的边距
        flipView.pageMargin = 26

        // The pager's dots live in this group; selectLogo checks one of its buttons for each page.
        radioGroup = findViewById<RadioGroup>(R.id.radio_group)!!

        // Default vehicles start on item 1 because item 0 is an edge copy. Ef1eMrFront starts on
        // item 0 and hides the third dot, since its pager does not wrap.
        flipView.setCurrentItem(1, false)

        if (VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
            flipView.setCurrentItem(0, false)
            findViewById<View>(R.id.view_pager_select_logo_2)?.let {
                it.visibility = View.GONE
            }
        }

        // Syncs the dot with the starting page, because no page-change event fires for the initial
        // setCurrentItem.
        selectLogo(flipView.currentItem)

        //添加页面切换监听器
        flipView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Wrap-around for default vehicles: landing on the first item jumps without animation
            // to count-2, and landing on the last jumps to item 1. With a count of 5, item 0 maps
            // to item 3 and item 4 maps to item 1, matching the repeated dots in
            // selectLogoDefault. Ef1eMrFront returns before any jump.
            override fun onPageSelected(position: Int) {
                LogHelper.d("viewPager onPageSelected $position")
                selectLogo(position)
                if (VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
                    return
                }
                if (position == 0) {
                    flipView.setCurrentItem((flipView.adapter as WidgetPagerAdapter).count - 2, false)
                }
                if (position == (flipView.adapter as WidgetPagerAdapter).count - 1) {
                    flipView.setCurrentItem(1, false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * A click on the expanded-layout button picks the non-pager loading and root views; any other
     * view id picks the pager variants. The clicked button is hidden while the spinner runs. The
     * `!!` throws if the chosen loading view is missing. openedBabyIntoCar undoes each of these
     * changes.
     */
    internal fun loadingBabyIntoCar(view: View) {
        LogHelper.d("---loadingBabyIntoCar---" + Thread.currentThread().name)
        val loadingAnimation =
            AnimationUtils.loadAnimation(context, R.anim.loading_animation)
        val loadingView = if (view.id == R.id.layout_baby_into_car) {
            findViewById<View>(R.id.layout_baby_into_car_loading)!!
        } else {
            findViewById<View>(R.id.layout_baby_into_car_loading_view_pager)!!
        }
        val rootView = if (view.id == R.id.layout_baby_into_car) {
            findViewById<View>(R.id.layout_baby_into_car_root)
        } else {
            findViewById<View>(R.id.layout_baby_into_car_root_view_pager)
        }

        loadingView.visibility = View.VISIBLE
        rootView?.background = context?.getDrawable(R.drawable.widget_button_bg)
        loadingView.startAnimation(loadingAnimation)

        view.visibility = View.GONE
    }

    /**
     * Same switch as loadingBabyIntoCar for sleep-well views. turnOnView is looked up with `!!`,
     * so a missing indicator throws even though it is not changed afterwards.
     */
    internal fun loadingBabySleepWell(view: View) {
        LogHelper.d("---loadingBabySleepWell---" + Thread.currentThread().name + "  it == null ---> " + (view == null))
        val loadingAnimation =
            AnimationUtils.loadAnimation(context, R.anim.loading_animation)

        val loadingView = if (view.id == R.id.layout_baby_sleep_well) {
            findViewById<View>(R.id.layout_baby_sleep_well_loading)!!
        } else {
            findViewById<View>(R.id.layout_baby_sleep_well_loading_view_pager)!!
        }

        val turnOnView = if (view.id == R.id.layout_baby_sleep_well) {
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on)!!
        } else {
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on_view_pager)!!
        }

        val rootView = if (view.id == R.id.layout_baby_sleep_well) {
            findViewById<View>(R.id.layout_baby_sleep_well_root)
        } else {
            findViewById<View>(R.id.layout_baby_sleep_well_root_view_pager)
        }

        loadingView.visibility = View.VISIBLE
        rootView?.background = context?.getDrawable(R.drawable.widget_button_bg)

        LogHelper.d("---loadingBabySleepWell---" + "loadingView.visibility = ${loadingView.visibility}" + "  loadingView == null ---> " + ((loadingView == null)))
        loadingView.startAnimation(loadingAnimation)
        view.visibility = View.GONE
    }

    /**
     * The positive button closes the dialog before launching confirmOpenBabyIntoCar on
     * Dispatchers.IO. The negative button only closes it. applyData is called last, after all
     * texts and buttons are set.
     */
    private fun openBabyIntoCarConfirm(view: View) {
        ZallezoDialogCreate(view.context).apply {
            setTitle(resources.getString(R.string.baby_into_car_widget))
            setMessage(resources.getString(R.string.baby_into_car_widget_active_dsc))
            setPositiveButton(
                R.string.active_widget, null
            ) {
                it.dismiss()
                getCoroutineScope(view.context).launch(Dispatchers.IO) {
                    confirmOpenBabyIntoCar(view)
                }
            }
            setNegativeButton(
                R.string.cancel_widget, null
            ) {
                it.dismiss()
            }
            applyData()
        }
    }

    /**
     * Same flow as openBabyIntoCarConfirm, except the dialog is built with the card's context and
     * the positive action runs confirmOpenBabySleepWell.
     */
    private fun openBabySleepWellConfirm(view: View) {
        ZallezoDialogCreate(context).apply {
            setTitle(resources.getString(R.string.baby_sleep_well_widget))
            setMessage(resources.getString(R.string.baby_sleep_well_widget_active_dsc))
            setPositiveButton(
                R.string.active_widget, null
            ) {
                it.dismiss()
                getCoroutineScope(view.context).launch(Dispatchers.IO) {
                    confirmOpenBabySleepWell(view)
                }
            }
            setNegativeButton(
                R.string.cancel_widget, null
            ) {
                it.dismiss()
            }
            applyData()
        }
    }

    /**
     * Launched on the main-bound scope, so it can be called from any thread. It resets both
     * layouts: it stops and hides the spinners, shows the "turn on" indicators, removes the
     * loading backgrounds and shows both buttons again.
     */
    internal fun openedBabyIntoCar(view: View) {
        getCoroutineScope(view.context).launch {
            findViewById<View>(R.id.layout_baby_into_car_loading)?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
            findViewById<View>(R.id.layout_baby_into_car_turn_on)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.layout_baby_into_car_loading_view_pager)?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
            findViewById<View>(R.id.layout_baby_into_car_turn_on_view_pager)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.layout_baby_into_car_root)?.background = null
            findViewById<View>(R.id.layout_baby_into_car_root_view_pager)?.background = null
            findViewById<View>(R.id.layout_baby_into_car)?.visibility = View.VISIBLE
            findViewById<View>(R.id.layout_baby_into_car_view_pager)?.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors openedBabyIntoCar for the sleep-well views, in both layouts, on the main-bound
     * scope.
     */
    internal fun openedBabySleepWell(view: View) {
        getCoroutineScope(view.context).launch {
            findViewById<View>(R.id.layout_baby_sleep_well_loading)?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_loading_view_pager)?.let {
                it.clearAnimation()
                it.visibility = View.GONE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.let {
                it.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.layout_baby_sleep_well_root)?.background = null
            findViewById<View>(R.id.layout_baby_sleep_well_root_view_pager)?.background = null
            findViewById<View>(R.id.layout_baby_sleep_well)?.visibility = View.VISIBLE
            findViewById<View>(R.id.layout_baby_sleep_well_view_pager)?.visibility = View.VISIBLE
        }
    }

    private fun selectLogo(position: Int) {
        if (VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
            selectLogoEf1eMrFront(position)
        } else {
            selectLogoDefault(position)
        }
    }

    /**
     * Five positions cover the wrapped pager. Positions 0 and 3 share the third dot, and 1 and 4
     * share the first, because edge items repeat the opposite end. Any other position leaves the
     * current check unchanged.
     */
    private fun selectLogoDefault(position: Int) {
        when (position) {
            0 -> {
                radioGroup.check(R.id.view_pager_select_logo_2)
            }

            1 -> {
                radioGroup.check(R.id.view_pager_select_logo_0)
            }

            2 -> {
                radioGroup.check(R.id.view_pager_select_logo_1)
            }

            3 -> {
                radioGroup.check(R.id.view_pager_select_logo_2)
            }

            4 -> {
                radioGroup.check(R.id.view_pager_select_logo_0)
            }
        }
    }

    /**
     * Only two dots are used here. Even positions check the first dot, odd positions check the
     * second, and positions above 3 change nothing.
     */
    private fun selectLogoEf1eMrFront(position: Int) {
        when (position) {
            0 -> radioGroup.check(R.id.view_pager_select_logo_0)
            1 -> radioGroup.check(R.id.view_pager_select_logo_1)
            2 -> radioGroup.check(R.id.view_pager_select_logo_0)
            3 -> radioGroup.check(R.id.view_pager_select_logo_1)
        }
    }

    /**
     * Only the three expanded-layout lock buttons get the line spacing. dayNightSwitch applies the
     * same spacing to them again and leaves the pager versions alone.
     */
    private fun setLineSpacingLayout(rootView: View?) {
        rootView?.run {
            findViewById<ZallezoButton>(R.id.layout_unlock_all)?.run {
                ViewUtils.setLineSpacing(this)
            }
            findViewById<ZallezoButton>(R.id.layout_lock_all)?.run {
                ViewUtils.setLineSpacing(this)
            }
            findViewById<ZallezoButton>(R.id.layout_exclusive_lock)?.run {
                ViewUtils.setLineSpacing(this)
            }
        }
    }

    /**
     * Reloads backgrounds, colours, texts, icons and button themes so resources resolve again
     * after a theme change. It then asks the pager adapter to do the same for its pages. The
     * image-control label follows the same Cx1e rule as adapteCx1e.
     */
    fun dayNightSwitch() {
        LogHelper.d("WidgetCardView----dayNightSwitch 123")
        findViewById<View>(R.id.widget_card_root)?.let {
            it.background = context.getDrawable(R.drawable.widget_card_bg)
        }
        findViewById<TextView>(R.id.title_child_protect)?.let {
            it.setText(R.string.title_child_protect)
            it.setTextColor(it.context.getColor(R.color.title_txt))
        }
        findViewById<RadioButton>(R.id.view_pager_select_logo_0)?.let {
            it.buttonDrawable = context.getDrawable(R.drawable.selector_view_pager)
        }
        findViewById<RadioButton>(R.id.view_pager_select_logo_1)?.let {
            it.buttonDrawable = context.getDrawable(R.drawable.selector_view_pager)
        }
        findViewById<RadioButton>(R.id.view_pager_select_logo_2)?.let {
            it.buttonDrawable = context.getDrawable(R.drawable.selector_view_pager)
        }
        findViewById<ZallezoButton>(R.id.layout_unlock_all)?.let {
            ViewUtils.setLineSpacing(it)
            it.text = it.context.getString(R.string.unlock_all)
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_unlock_all_view_pager)?.let {
            it.text = it.context.getString(R.string.unlock_all)
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_lock_all)?.let {
            ViewUtils.setLineSpacing(it)
            it.text = it.context.getString(R.string.lock_all)
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_lock_all_view_pager)?.let {
            it.text = it.context.getString(R.string.lock_all)
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_exclusive_lock)?.let {
            ViewUtils.setLineSpacing(it)
            it.text = it.context.getString(R.string.exclusive_child_lock)
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_exclusive_lock_view_pager)?.let {
            it.text = it.context.getString(R.string.exclusive_child_lock)
            it.applyTheme()
        }
        findViewById<TextView>(R.id.title_baby_mode)?.let {
            it.setText(R.string.title_baby_mode)
            it.setTextColor(it.context.getColor(R.color.title_txt_sub))
        }
        findViewById<ZallezoButton>(R.id.layout_baby_into_car)?.let {
            it.text = context.getString(R.string.baby_into_car_widget)
            it.setIconResource(R.drawable.baby_into_car)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_baby_into_car_view_pager)?.let {
            it.text = context.getString(R.string.baby_into_car_widget)
            it.setIconResource(R.drawable.baby_into_car)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ImageView>(R.id.layout_baby_into_car_turn_on)?.let {
            it.setImageResource(R.drawable.turn_on)
        }
        findViewById<ImageView>(R.id.layout_baby_into_car_loading)?.let {
            it.setImageResource(R.drawable.icon_loading)
        }
        findViewById<ImageView>(R.id.layout_baby_into_car_turn_on_view_pager)?.let {
            it.setImageResource(R.drawable.turn_on)
        }
        findViewById<ImageView>(R.id.layout_baby_into_car_loading_view_pager)?.let {
            it.setImageResource(R.drawable.icon_loading)
        }
        findViewById<ZallezoButton>(R.id.layout_baby_sleep_well)?.let {
            it.text = context.getString(R.string.baby_sleep_well_widget)
            it.setIconResource(R.drawable.baby_sleep_well)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_baby_sleep_well_view_pager)?.let {
            it.text = context.getString(R.string.baby_sleep_well_widget)
            it.setIconResource(R.drawable.baby_sleep_well)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ImageView>(R.id.layout_baby_sleep_well_turn_on)?.let {
            it.setImageResource(R.drawable.turn_on)
        }
        findViewById<ImageView>(R.id.layout_baby_sleep_well_loading)?.let {
            it.setImageResource(R.drawable.icon_loading)
        }
        findViewById<ImageView>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.let {
            it.setImageResource(R.drawable.turn_on)
        }
        findViewById<ImageView>(R.id.layout_baby_sleep_well_loading_view_pager)?.let {
            it.setImageResource(R.drawable.icon_loading)
        }
        findViewById<ZallezoToggleButton>(R.id.layout_see_back_row)?.let {
            it.text = context.getString(R.string.see_back_row)
            it.setIconResource(R.drawable.see_back_row)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoToggleButton>(R.id.layout_see_back_row_view_pager)?.let {
            it.text = context.getString(R.string.see_back_row)
            it.setIconResource(R.drawable.see_back_row)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_image_control)?.let {
            if (VehicleTypeUtils.getInstance().isCx1e(context)) {
                it.text = context.getString(R.string.see_more)
                it.setIconResource(R.drawable.see_more)
            } else {
                it.text = context.getString(R.string.image_control)
                it.setIconResource(R.drawable.image_control)
            }
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.layout_image_control_view_pager)?.let {
            it.text = context.getString(R.string.image_control)
            it.setIconResource(R.drawable.image_control)
            it.iconColorFlag = false
            it.applyTheme()
        }
        findViewById<ZallezoButton>(R.id.see_more)?.let {
            it.text = it.context.getString(R.string.see_more)
            it.applyTheme()
        }
        findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)?.let {
            (it.adapter as WidgetPagerAdapter).dayNightSwitch()
        }
    }

    /**
     * Reads the arrow's isSelected, which toggleCardExpanded flips. It returns false if the arrow
     * is missing.
     */
    fun isExpanded(): Boolean {
        val arrorCheck = findViewById<ImageView>(R.id.check_box)
        return arrorCheck?.isSelected == true
    }

    /**
     * Goes through the arrow's click listener, so on Ef1eMrFront this opens "see more" instead of
     * toggling the card.
     */
    fun nextStatus() {
        LogHelper.d("WidgetCardView --- nextStatus")
        findViewById<ImageView>(R.id.check_box)?.performClick()
    }

    fun setExpandedChangeListener(expandedChangeListener: CompoundButton.OnCheckedChangeListener) {
        onExpandedChangeListener = expandedChangeListener
    }
    companion object {

        /**
         * Static wrappers give outside callers access to the private initStateCallback and the
         * task.
         */
        @JvmStatic
        fun runInitStateCallback(widgetCardView: WidgetCardView) = widgetCardView.initStateCallback()

        /**
         * Runs the task at once on the calling thread and skips the 500 ms throttle. It does not
         * remove a pending post, so that post still runs later.
         */
        @JvmStatic
        fun runBackRowStreamingWindowStateTask(widgetCardView: WidgetCardView) =
            widgetCardView.initBackRowStreamingWindowStateTask.run()

        @JvmStatic
        fun dispatchClick(widgetCardView: WidgetCardView, view: View) {
            LogHelper.d("WidgetCardView --- clickListener")

            // The expanded-layout id and the pager id share each branch, so either layout triggers
            // the same action. Unlock runs on Dispatchers.IO; lock and exclusive lock run on the
            // scope's main dispatcher.
            when (view.id) {
                R.id.layout_unlock_all, R.id.layout_unlock_all_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_unlock_all")
                    widgetCardView.getCoroutineScope(view.context).launch(Dispatchers.IO) {
                        WidgetServerHelper.unlockAll(view.context)
                    }
                }
                R.id.layout_lock_all, R.id.layout_lock_all_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_lock_all")
                    widgetCardView.getCoroutineScope(view.context).launch {
                        WidgetServerHelper.lockAll(view.context)
                    }
                }
                R.id.layout_exclusive_lock, R.id.layout_exclusive_lock_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_exclusive_lock")
                    widgetCardView.getCoroutineScope(view.context).launch {
                        WidgetServerHelper.exclusiveChildLock(view.context)
                    }
                }
                R.id.layout_baby_into_car, R.id.layout_baby_into_car_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_baby_into_car---")
                    // The button acts on the last known state: open means the close call, anything
                    // else means the open call. The flag itself is changed only by the state query
                    // and the registered callback.
                    if (widgetCardView.isBabyIntoCarOpen) {
                        widgetCardView.getCoroutineScope(view.context).launch(Dispatchers.IO) {
                            WidgetServerHelper.closeBabyIntoCar(view.context)
                        }
                    } else {
                        widgetCardView.getCoroutineScope(view.context).launch(Dispatchers.IO) {
                            WidgetServerHelper.openBabyIntoCar(view.context)
                        }
                    }
                }
                R.id.layout_baby_sleep_well, R.id.layout_baby_sleep_well_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_baby_sleep_well ${widgetCardView.isBabySleepWellOpen}")
                    if (widgetCardView.isBabySleepWellOpen) {
                        widgetCardView.getCoroutineScope(view.context).launch(Dispatchers.IO) {
                            WidgetServerHelper.closeBabySleepWell(view.context)
                        }
                    } else {
                        widgetCardView.getCoroutineScope(view.context).launch(Dispatchers.IO) {
                            WidgetServerHelper.openBabySleepWell(view.context)
                        }
                    }
                }
                R.id.layout_see_back_row, R.id.layout_see_back_row_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_see_back_row")
                    // A click rejected by ViewUtils.isInvalidClick returns here and starts
                    // nothing.
                    if (ViewUtils.isInvalidClick(view)) {
                        LogHelper.d("WidgetCardView --- clickListener layout_see_back_row 点击频繁，不予执行")
                        return
                    }
                    (view as? ZallezoToggleButton)?.isChecked = widgetCardView.isBackRowStreamingWindowOpen
                    widgetCardView.getCoroutineScope(view.context).launch {
                        toggleBackRowStreamingWindowFromClick(widgetCardView, view)
                    }
                }
                R.id.layout_image_control, R.id.layout_image_control_view_pager -> {
                    LogHelper.d("WidgetCardView --- clickListener layout_image_control")
                    // For Cx1e this button was relabelled by adapteCx1e, so its click opens "see
                    // more" to match.
                    if (VehicleTypeUtils.getInstance().isCx1e(widgetCardView.context)) {
                        // 如果是 cx1e， 后排图像控制 改成跳转“查看更多”
                        widgetCardView.clickSeeMore()
                    } else {
                        widgetCardView.clickImageControl()
                    }
                }
                R.id.see_more -> {
                    LogHelper.d("WidgetCardView --- clickListener see_more")
                    widgetCardView.clickSeeMore()
                }
            }
        }

        @JvmStatic
        fun toggleCardExpanded(widgetCardView: WidgetCardView, view: View) {
            // On Ef1eMrFront the arrow only opens "see more" and returns, so the card never leaves
            // its collapsed layout there.
            if (VehicleTypeUtils.getInstance().isEf1eMrFront(widgetCardView.context)) {
                widgetCardView.clickSeeMore()
                return
            }
            // The arrow's selected state is the source of expansion. Flipping it first means
            // isExpanded, isCardExpanded and the listener all see the new value.
            view.isSelected = !view.isSelected
            val cardExpanded = view.isSelected
            widgetCardView.isCardExpanded = cardExpanded
            LogHelper.d("OnCheckedChangeListener isChecked = $cardExpanded")
            if (cardExpanded) {
                widgetCardView.layoutContentOfViewPager.visibility = View.GONE
                widgetCardView.layoutContent2.visibility = View.VISIBLE
            } else {
                widgetCardView.layoutContentOfViewPager.visibility = View.VISIBLE
                widgetCardView.layoutContent2.visibility = View.GONE
            }
            if (cardExpanded) {
                // Passing true turns the arrow from 0 to -179 degrees when expanding, and false
                // turns it back when collapsing.
                view.startAnimation(widgetCardView.getRotateAnimation(true))
            } else {
                view.startAnimation(widgetCardView.getRotateAnimation(false))
            }
            // Indicators are refreshed after the switch so the newly shown layout matches the
            // current flags. The back-row update goes through the 500 ms throttle.
            widgetCardView.initTurnOnLogoBabyIntoCar()
            widgetCardView.initTurnOnLogoBabySleepWell()
            widgetCardView.initBackRowStreamingWindowState(widgetCardView.isBackRowStreamingWindowOpen)
            widgetCardView.onExpandedChangeListener?.onCheckedChanged(null, cardExpanded)
        }

        /**
         * Example: a 40-pixel-wide arrow with top 10 and hit rect (100,10,140,50) grows to
         * (20,0,180,60). That is two widths extra on the left, one on the right, and the top
         * offset above and below. The parent holds one TouchDelegate, so this replaces any earlier
         * one set on it.
         */
        private fun expandCheckBoxTouchArea(checkBox: ImageView) {
            val rect = Rect()
            checkBox.getHitRect(rect)
            rect.left -= checkBox.width * 2
            rect.top -= checkBox.top
            rect.right += checkBox.width
            rect.bottom += checkBox.top
            val touchDelegate = TouchDelegate(rect, checkBox)
            val parentView = checkBox.parent
            if (parentView is ViewGroup) {
                LogHelper.d("arror 扩展点击区域")
                parentView.touchDelegate = touchDelegate
            }
        }
    }
}
