/*
 * Builds the three pages of a ViewPager (a stream-screen page, a child-lock page and a baby-mode
 * page) by inflating their layouts once in the constructor and keeping them in a list for the
 * adapter's whole life. Every button on these pages shares the one click listener passed in. Saved
 * on/off states are read from WidgetServerHelper on a background dispatcher and then applied to
 * the page views on the main thread. Pages are never destroyed: instantiateItem reattaches the
 * stored view, and dayNightSwitch later restyles those same retained instances.
 */
package com.landenia.protect.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.landenia.protect.widget.bridge.WidgetServerHelper
import com.zallezo.component.button.ZallezoButton
import com.zallezo.component.button.ZallezoToggleButton
import com.zallezo.component.extention.applyTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is used both to inflate the pages and for the VehicleTypeUtils checks. Because all
 * buttons share clickListener, that listener has to tell buttons apart by their view id.
 */
class WidgetPagerAdapter(context: Context?, clickListener: View.OnClickListener?) : PagerAdapter() {
    /**
     * Filled only in init, so the page order and getCount stay fixed after construction.
     */
    private val viewList: MutableList<View> = ArrayList()

    /**
     * The page roots are also kept as fields so dayNightSwitch can reach the same views the pager
     * shows, without searching the list.
     */
    private var itemChildLock: View? = null
    private var itemBabyMode: View? = null
    private var itemStreamScreen: View? = null

    init {
        itemChildLock = View.inflate(context, R.layout.view_pager_item_child_lock, null)

        // Each child-lock button is looked up as nullable, so a layout that lacks one of these ids
        // just skips that button instead of throwing.
        itemChildLock?.let { childLockView ->
            childLockView.findViewById<ZallezoButton?>(R.id.layout_unlock_all_view_pager).let { view ->
                if (view != null) {
                    // The same line-spacing call runs again in dayNightSwitch, so a theme switch
                    // restores the spacing.
                    ViewUtils.setLineSpacing(view)
                    view.setOnClickListener(clickListener)
                }
            }
            childLockView.findViewById<ZallezoButton?>(R.id.layout_lock_all_view_pager).let { view ->
                if (view != null) {
                    ViewUtils.setLineSpacing(view)
                    view.setOnClickListener(clickListener)
                }
            }
            childLockView.findViewById<ZallezoButton?>(R.id.layout_exclusive_lock_view_pager).let { view ->
                if (view != null) {
                    ViewUtils.setLineSpacing(view)
                    view.setOnClickListener(clickListener)
                }
            }

            viewList.add(childLockView)
        }

        itemBabyMode = View.inflate(context, R.layout.view_pager_item_baby_mode, null)
        // The two baby-mode buttons use !!, so if the inflated layout lacks either id, a
        // NullPointerException is thrown while the adapter is being constructed.
        itemBabyMode?.let { babyModeView ->
            babyModeView.findViewById<View>(R.id.layout_baby_into_car_view_pager)!!.setOnClickListener(clickListener)
            babyModeView.findViewById<View>(R.id.layout_baby_sleep_well_view_pager)!!.setOnClickListener(clickListener)

            // Both calls start coroutines and return at once, so the turn-on indicators take their
            // real visibility only after the page has been built.
            initTurnOnLogoBabyIntoCar(babyModeView)
            initTurnOnLogoBabySleepWell(babyModeView)

            viewList.add(babyModeView)
        }

        itemStreamScreen = View.inflate(context, R.layout.view_pager_item_stream_screen, null)
        itemStreamScreen?.let { streamScreenView ->
            streamScreenView.findViewById<View>(R.id.layout_see_back_row_view_pager)!!.setOnClickListener(clickListener)

            streamScreenView.findViewById<View?>(R.id.layout_image_control_view_pager).let { view ->
                if (view != null) {
                    view.setOnClickListener(clickListener)
                    // INVISIBLE hides the image-control button but keeps its space in the layout,
                    // so the other controls on the page stay where they are.
                    if (VehicleTypeUtils.getInstance().isCx1e(context)) {
                        view.visibility = View.INVISIBLE
                    }
                }
            }

            initBackRowStreamingWindowState(streamScreenView)

            if (!VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
                viewList.add(streamScreenView)
            }
        }

        if (!VehicleTypeUtils.getInstance().isEf1eMrFront(context)) {
            // 推流页插入首位，儿童锁页追加到末尾
            itemStreamScreen?.let { viewList.add(0, it) }

            itemChildLock?.let { viewList.add(it) }
        }
    }

    /**
     * A context that is a LifecycleOwner gives a scope that is cancelled when that owner is
     * destroyed. Any other context falls back to the process-wide scope, so the launched reads
     * then run to completion regardless of the screen.
     */
    private fun getCoroutineScopeActual(mContext: Context): CoroutineScope {
        val coroutineScope = if (mContext is LifecycleOwner) {
            LogHelper.d("WidgetPagerAdapter---is LifecycleOwner")
            mContext.lifecycleScope
        } else {
            LogHelper.d("WidgetPagerAdapter---is CoroutineScope")
            ProcessLifecycleOwner.get().lifecycleScope
        }
        return coroutineScope
    }

    /**
     * 获取后排推流窗持久状态
     * */
    private fun initBackRowStreamingWindowState(itemStreamScreen: View) {
        val mContext = itemStreamScreen.context
        // The helper call runs on Dispatchers.Default to keep it off the main thread; only the
        // view update switches back to Main.
        getCoroutineScopeActual(mContext).launch(Dispatchers.Default) {
            // Only a result equal to true counts as open; any other result leaves the toggle
            // unchecked.
            var isBackRowStreamingWindowOpen = WidgetServerHelper.isBackRowStreamingWindowOpen(mContext) == true
            withContext(Dispatchers.Main) {
                LogHelper.d("WidgetPagerAdapter---initBackRowStreamingWindowState isBackRowStreamingWindowOpen = $isBackRowStreamingWindowOpen")
                // The toggle is looked up again inside the coroutine, and the safe call makes a
                // missing id a no-op rather than a crash.
                itemStreamScreen.findViewById<ZallezoToggleButton?>(R.id.layout_see_back_row_view_pager)?.isChecked = isBackRowStreamingWindowOpen
            }
        }
    }

    /**
     * 获取一键落车logo持久状态
     * */
    private fun initTurnOnLogoBabyIntoCar(babyModeItem: View) {
        val mContext = babyModeItem.context
        getCoroutineScopeActual(mContext).launch(Dispatchers.Default) {
            val currentBabyIntoCarState = WidgetServerHelper.getCurrentBabyIntoCarState(mContext)
            // Only state value 2 shows the indicator. For example, 0 or 1 gives false, which sets
            // the indicator to GONE so it takes no layout space.
            val isBabyIntoCarOpen = currentBabyIntoCarState == 2
            withContext(Dispatchers.Main) {
                LogHelper.d("WidgetPagerAdapter---initTurnOnLogoBabyIntoCar isBabyIntoCarOpen = $isBabyIntoCarOpen")
                if (isBabyIntoCarOpen) {
                    babyModeItem.findViewById<View?>(R.id.layout_baby_into_car_turn_on_view_pager)?.visibility = View.VISIBLE
                } else {
                    babyModeItem.findViewById<View?>(R.id.layout_baby_into_car_turn_on_view_pager)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 获取宝宝睡得好持久状态
     * */
    private fun initTurnOnLogoBabySleepWell(babyModeItem: View) {
        val mContext = babyModeItem.context
        getCoroutineScopeActual(mContext).launch(Dispatchers.Default) {
            val currentBabySleepWellState = WidgetServerHelper.getCurrentBabySleepWellState(mContext)
            // Same rule as the into-car state: only 2 makes the sleep-well indicator VISIBLE, and
            // every other value hides it with GONE.
            val isBabySleepWellOpen = currentBabySleepWellState == 2
            withContext(Dispatchers.Main) {
                LogHelper.d("WidgetPagerAdapter---initTurnOnLogoBabySleepWell isBabySleepWellOpen = $isBabySleepWellOpen")
                if (isBabySleepWellOpen) {
                    babyModeItem.findViewById<View?>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.visibility = View.VISIBLE
                } else {
                    babyModeItem.findViewById<View?>(R.id.layout_baby_sleep_well_turn_on_view_pager)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Re-reads each button label from resources through the view's own context, then calls
     * applyTheme on it, so the labels and styling follow the current day or night resources. Pages
     * whose root field is null are skipped.
     */
    fun dayNightSwitch() {
        val childLockView = itemChildLock
        if (childLockView != null) {
            childLockView.findViewById<ZallezoButton?>(R.id.layout_unlock_all_view_pager).let { view ->
                if (view != null) {
                    ViewUtils.setLineSpacing(view)
                    view.text = view.context.getString(R.string.unlock_all)
                    view.applyTheme()
                }
            }
            childLockView.findViewById<ZallezoButton?>(R.id.layout_lock_all_view_pager).let { view ->
                if (view != null) {
                    ViewUtils.setLineSpacing(view)
                    view.text = view.context.getString(R.string.lock_all)
                    view.applyTheme()
                }
            }
            childLockView.findViewById<ZallezoButton?>(R.id.layout_exclusive_lock_view_pager).let { view ->
                if (view != null) {
                    ViewUtils.setLineSpacing(view)
                    view.text = view.context.getString(R.string.exclusive_child_lock)
                    view.applyTheme()
                }
            }
        }

        val babyModeView = itemBabyMode
        if (babyModeView != null) {
            babyModeView.findViewById<ZallezoButton?>(R.id.layout_baby_into_car_view_pager).let { view ->
                if (view != null) {
                    view.text = view.context.getString(R.string.baby_into_car_widget)
                    view.applyTheme()
                }
            }
            babyModeView.findViewById<ZallezoButton?>(R.id.layout_baby_sleep_well_view_pager).let { view ->
                if (view != null) {
                    view.text = view.context.getString(R.string.baby_sleep_well_widget)
                    view.applyTheme()
                }
            }
        }

        val streamScreenView = itemStreamScreen
        if (streamScreenView != null) {
            // The back-row control is a toggle button here, so only its text and theme change and
            // its checked state is left as it is.
            streamScreenView.findViewById<ZallezoToggleButton?>(R.id.layout_see_back_row_view_pager).let { view ->
                if (view != null) {
                    view.text = view.context.getString(R.string.see_back_row)
                    view.applyTheme()
                }
            }
            streamScreenView.findViewById<ZallezoButton?>(R.id.layout_image_control_view_pager).let { view ->
                if (view != null) {
                    view.text = view.context.getString(R.string.image_control)
                    view.applyTheme()
                }
            }
        }
    }

    /**
     * The count is fixed because viewList is never changed after init.
     */
    override fun getCount(): Int {
        return viewList.size
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough to
     * match a view to its key.
     */
    override fun isViewFromObject(view: View, basObject: Any): Boolean {
        return view === basObject
    }

    /**
     * Pages are left attached; instantiateItem handles the case where a view still has a parent.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 页面常驻，不做移除
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // A View can have only one parent, and addView throws IllegalStateException if the view is
        // already attached. Because destroyItem never removes pages, a retained view may still sit
        // in an old container.
        val parent = view.parent

        if (parent != null) {
            LogHelper.d("WidgetPagerAdapter---parent不为空，执行解除操作")
            (parent as ViewGroup).removeView(view)
        }

        // The stored instance is reused rather than re-inflated, so its listeners, loaded states
        // and theme survive being shown again.
        container.addView(view)

        return view
    }
}
