package com.zallezo.dock

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zallezo.carlauncher.main.MainClickListener
import com.zallezo.dock.databinding.LayoutDockBarBinding
import com.zallezo.dock.databinding.LayoutDockBarItemBinding
import com.zallezo.dock.ext.BaseDataAdapter
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.ext.setDebouncedClickListener
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.util.VehicleUtil
import com.zallezo.dock.widgets.DockEditButton
import com.zallezo.signal.ShakeScreenManager

/**
 * Hosts the dock: it inflates its layout into itself, lists the enabled dock items in a
 * RecyclerView, and picks icons for the card and switch buttons from its own flags. While
 * attached, it is registered with ShakeScreenManager and DockFunctionManager. The lint suppression
 * covers the full-list notifyDataSetChanged calls made here.
 */
@SuppressLint("NotifyDataSetChanged")
class DockBarView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0), LifecycleEventObserver {

    /**
     * Inflated with attachToParent true, so the layout root becomes this view's child during
     * construction, before the init block runs.
     */
    val binding =
        LayoutDockBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Wraps the already-inflated card button, so getCardBtn returns the same view instance every
     * time.
     */
    private val cardBtnLazy = lazy { binding.cardButton }
    private var editDialogCallBack: EditDialogShowOrHiddenCallBack? = null

    /**
     * Item rows are inflated with attachToParent false, because the RecyclerView attaches row
     * views itself.
     */
    private val adapter = BaseDataAdapter<LayoutDockBarItemBinding, DockItem>().apply {
        bindingFactory = { parent ->
            LayoutDockBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Each bind reads items[position] and reduces item.state to a stateFlag. That flag picks
        // the icon and indicators. For example, stateFlag 5 makes the icon invisible (it still
        // takes up space) and shows loading, so the row size stays the same. stateFlag 1 or 2
        // shows the toggle-state image next to the icon drawn for that flag.
        itemBinder = { binding, position ->
            val item = items[position]
            val stateFlag = item.resolveStateFlag(item.state)

            if (item.available) {
                // Available items are drawn at full opacity and unavailable ones at 0.2. The click
                // listener below is set in both cases.
                binding.icon.alpha = 1f
                binding.state.alpha = 1f
            } else {
                binding.icon.alpha = 0.2f
                binding.state.alpha = 0.2f
            }

            binding.root.setDebouncedClickListener {
                // The listener is set again on every bind, so a recycled row runs the function of
                // the item it currently shows.
                DockFunctionManager.executeFunction(item)
            }

            // 状态5：隐藏图标，显示loading
            binding.icon.isInvisible = stateFlag == 5
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    item.getIconResId(context, stateFlag),
                ),
            )

            binding.loading.isVisible = stateFlag == 5
            binding.state.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_toggle_state))
            // 状态1、2：显示开关状态
            binding.state.isVisible = stateFlag == 1 || stateFlag == 2
        }
    }

    /**
     * This block runs before the property initializers declared further down. updateCardBtnIcon
     * therefore reads isCardFolded at its JVM default of false, which is the same value its
     * initializer assigns afterwards.
     */
    init {
        binding.editButton.setDebouncedClickListener {
            DockFunctionManager.onEditButtonClick()
        }
        updateCardBtnIcon()
    }

    private fun log(msg: String) {
        Log.d("DockBarView", msg)
    }

    /**
     * The shared MainClickListener receives the clicked button view itself.
     */
    fun bindCardCtrlClick(listener: MainClickListener) {
        binding.cardButton.setDebouncedClickListener {
            listener.onClick(binding.cardButton)
        }
    }

    fun bindSwitchClick(listener: MainClickListener) {
        binding.switchButton.setDebouncedClickListener {
            listener.onClick(binding.switchButton)
        }
    }

    /**
     * The alternate car drawable is chosen only when the vehicle type equals that exact string.
     * Every other value falls back to icon_car.
     */
    private fun getCarIcon(): Int {
        return if (VehicleUtil.getVehicleType() == "DC1E-A2") {
            R.drawable.icon_car_dc_fr
        } else {
            R.drawable.icon_car
        }
    }

    /**
     * Written only by setCardShowState and setLauncherState, and read whenever the icons are
     * refreshed.
     */
    private var isCardFolded: Boolean = false
    private var isSwitchTo3d: Boolean = false
    /**
     * Ignores the Int it receives and posts the refresh, so the icon update runs on the UI thread.
     * The same instance is kept so that the removal in onDetachedFromWindow matches the one added.
     */
    private val shakeCallback: (Int) -> Unit = {
        this.post { updateCardBtnIcon() }
    }
    /**
     * Kept as one stored lambda so a single reference sits in refreshListeners. Each refresh
     * replaces the adapter data with the enabled items.
     */
    private val updateStateAction = { adapter.setData(DockFunctionManager.getEnabledItems()) }

    /**
     * The mapping flips with driverSide. Folded with driverSide 1 gives icon_card_hide; folded
     * with any other driverSide gives icon_card_show.
     */
    fun updateCardBtnIcon() {
        log("setCardBtnIcon: isCardFold=$isCardFolded")
        val iconRes = if (ShakeScreenManager.driverSide == 1) {
            if (isCardFolded) R.drawable.icon_card_hide else R.drawable.icon_card_show
        } else {
            if (isCardFolded) R.drawable.icon_card_show else R.drawable.icon_card_hide
        }
        binding.cardButton.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    /**
     * In 3D state the map icon is shown; otherwise getCarIcon picks the car drawable.
     */
    fun updateLauncherIcon() {
        log("setLauncherIcon: isSwitchTo3d=$isSwitchTo3d")
        val iconResId = if (isSwitchTo3d) {
            R.drawable.icon_map     //地图
        } else getCarIcon()         //车
        binding.switchIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
    }

    fun getCardBtn(): DockEditButton {
        return cardBtnLazy.value
    }

    /**
     * The flag is stored first so the doOnEnd callback reads the new value. AnimatorSet.duration
     * applies to each child, so the icon scales 1 to 1.15 to 0 in 300 ms, then 0 to 1.15 to 1 in
     * another 300 ms, about 600 ms in total.
     */
    fun setLauncherState(isSwitchTo3d: Boolean, withAnimation: Boolean) {
        log("setLauncherState: isSwitchTo3d=$isSwitchTo3d, withAnimation=$withAnimation")
        this.isSwitchTo3d = isSwitchTo3d
        if (withAnimation) {
            val animator0 = ValueAnimator.ofFloat(1f, 1.15f, 0f)
            val animator1 = ValueAnimator.ofFloat(0f, 1.15f, 1f)
            animator0.addUpdateListener {
                val scale = it.animatedValue as Float
                binding.switchIcon.scaleX = scale
                binding.switchIcon.scaleY = scale
            }
            // The drawable swap happens at scale 0, where the change cannot be seen.
            animator0.doOnEnd { updateLauncherIcon() }
            animator1.addUpdateListener {
                val scale = it.animatedValue as Float
                binding.switchIcon.scaleX = scale
                binding.switchIcon.scaleY = scale
            }

            val animatorSet = AnimatorSet()
            animatorSet.duration = 300L
            animatorSet.playSequentially(animator0, animator1)
            animatorSet.start()
        } else {
            updateLauncherIcon()
        }
    }

    /**
     * Both listeners are added, then DockFunctionManager.init runs, and only then is the adapter
     * attached to the RecyclerView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ShakeScreenManager.valueListeners.add(shakeCallback)
        DockFunctionManager.refreshListeners.add(updateStateAction)
        DockFunctionManager.init()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Drawables and colors already set on views are not resolved again when the configuration
     * changes. Every icon is therefore fetched again here, and notifyDataSetChanged makes
     * itemBinder reload each row's icons.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        adapter.notifyDataSetChanged()
        binding.editButton.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.icon_dock_edit,
            ),
        )
        updateLauncherIcon()
        updateCardBtnIcon()

        // If the edit dialog exists, its backgrounds, text colors and both adapters are reloaded
        // the same way.
        DockFunctionManager.editDialog?.let { dialog ->
            // 重新加载dialog UI
            dialog.log("reloadUI")
            dialog.binding.root.background = dialog.getDialogBackground()
            dialog.binding.dragTip.setTextColor(ContextCompat.getColor(dialog.context, R.color.dock_edit_tip))
            dialog.binding.done.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.edit_confirm_btn_background)
            dialog.binding.done.setTextColor(ContextCompat.getColor(dialog.context, R.color.dock_edit_confirm_txt))
            dialog.binding.cancel.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.edit_cancel_btn_background)
            dialog.binding.cancel.setTextColor(ContextCompat.getColor(dialog.context, R.color.dock_edit_cancel_txt))
            dialog.binding.edit.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.edit_confirm_btn_background)
            dialog.binding.edit.setTextColor(
                ContextCompat.getColor(dialog.context, R.color.dock_edit_confirm_txt),
            )
            dialog.binding.close.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.edit_cancel_btn_background)
            dialog.binding.close.setTextColor(
                ContextCompat.getColor(dialog.context, R.color.dock_edit_cancel_txt),
            )
            dialog.dockAdapter.notifyDataSetChanged()
            dialog.listAdapter.notifyDataSetChanged()

            // 重新加载拖拽阴影 UI
            val dragShadow = dialog.binding.shadow
            Log.d("DragShadowView", "reloadUI")
            val shadowBinding = dragShadow.binding
            // View.setBackgroundResource returns early when given the resource id it already
            // holds. Clearing to 0 first forces the pressed-shape drawable to be resolved again.
            shadowBinding.root.setBackgroundResource(0)
            shadowBinding.root.setBackgroundResource(R.drawable.shape_edit_bg_press)
            val title = shadowBinding.title
            title.setTextColor(ContextCompat.getColor(title.context, R.color.dock_edit_txt))
            shadowBinding.icon.setImageResource(dragShadow.iconRes)
        }
    }

    /**
     * Releases DockFunctionManager and removes shakeCallback using the same reference that was
     * added on attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DockFunctionManager.release()
        ShakeScreenManager.valueListeners.remove(shakeCallback)
    }

    /**
     * Only ON_STOP triggers any work; every other event is only logged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        log("onStateChanged: $event")
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                checkCurrentTopStack()
            }

            else -> {}
        }
    }

    /**
     * Reads the top activity of the first entry returned by getRunningTasks(1) and logs it.
     */
    private fun checkCurrentTopStack() {
        val top = context.getSystemService(ActivityManager::class.java)!!
            .getRunningTasks(1)[0]
            .topActivity
        log("onStateChanged: 当前栈顶：$top")
        if (top?.packageName == context.packageName) {
        }
    }

    /**
     * Consumes every touch that reaches the dock background, so it is not passed to views
     * underneath. Children with click listeners still receive their touches first.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * The parameter is stored directly as the folded flag, so true means folded, and then the card
     * icon is refreshed.
     */
    fun setCardShowState(state: Boolean) {
        log("setCardShowState: state=$state")
        this.isCardFolded = state
        updateCardBtnIcon()
    }

    fun setOnEditDialogShowOrHiddenCallBack(showOrHiddenCallBack: EditDialogShowOrHiddenCallBack) {
        editDialogCallBack = showOrHiddenCallBack
    }

    interface EditDialogShowOrHiddenCallBack
}
