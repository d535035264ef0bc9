/*
 * Shows a rounded card with a title, an edit button and a horizontal row of at most four app
 * icons, which setApps builds from custom apps first and recent apps after. The CarPlay and
 * Android Auto apps reported by CPAndAAManager are moved onto or off the head of that list to
 * match its connection state. This happens when setApps runs and whenever the manager's callback
 * fires after the view is attached. displayApps is the shared list that these helpers change in
 * place and the adapter reads, so each change must be followed by notifyDataSetChanged. Attaching
 * creates the coroutine scope and reapplies theme colors, and detaching cancels the scope and
 * releases the manager.
 */
package com.zallezo.lib.apps.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.RunAppModel
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.dock.ext.ExpandHitAreaRunnable
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.databinding.AppsCardItemBinding
import com.zallezo.lib.apps.dialog.EditAppDialog
import com.zallezo.lib.apps.ext.BaseBindingAdapter
import com.zallezo.lib.apps.ext.isDarkMode
import com.zallezo.lib.apps.ext.setDebouncedClickListener
import com.zallezo.lib.apps.ext.setRoundCorners
import com.zallezo.lib.apps.manager.CPAndAAManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * 功能卡片控件
 */
class AppsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "AppsCardView"

        /**
         * 功能卡片最多显示的App数量
         */
        private const val CARD_MAX_SIZE = 4

        // CarPlay和AndroidAuto的连接状态
        private const val CONNECT_NONE = 0
        /**
         * These values are compared against the manager's connectSession and the argument of its
         * initialize callback, so they must match the codes the manager uses.
         */
        private const val CONNECT_CARPLAY = 1
        private const val CONNECT_ANDROIDAUTO = 2
        private const val CONNECT_BOTH = 3
    }

    /**
     * 功能卡片标题
     */
    private lateinit var tvTitle: TextView

    /**
     * 功能卡片标题旁的编辑按钮
     */
    private lateinit var ivEdit: AppCompatImageView

    /**
     * The adapter reads displayApps directly on every count and bind, so in-place edits to the
     * list appear only after a notify call.
     */
    private val mAdapter by lazy {
        BaseBindingAdapter<AppsCardItemBinding, AppMetaData>().apply {
            viewBindingFactory = { parent ->
                AppsCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            // Caps the visible count at CARD_MAX_SIZE. With 6 apps the row shows positions 0 to 3,
            // and the rest stay in displayApps as spare candidates for the head-adjustment logic
            // below.
            itemCountSupplier = {
                if (displayApps.size <= CARD_MAX_SIZE) {
                    displayApps.size
                } else {
                    CARD_MAX_SIZE
                }
            }
            // Starred apps are dimmed to 40% alpha. A divider appears where the recentlyUsed flag
            // differs from the previous item, so [custom A, custom B, recent C] shows it only
            // before C. Position 0 never gets one because getOrNull(-1) returns null.
            bindAction = { binding, position ->
                val item = displayApps[position]
                val alpha = if (item.starred) 0.4f else 1.0f
                binding.root.alpha = alpha
                binding.root.setDebouncedClickListener {
                    onItemClick(item)
                }
                val iconBitmap = item.iconBitmap
                binding.ivIcon.setIcon(iconBitmap)
                binding.ivIcon.setNightMode(binding.ivIcon.context.isDarkMode())
                binding.tvName.text = item.title
                binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        binding.tvName.context, R.color.apps_card_item_color
                    )
                )
                // 最近使用的应用开始展示时，需要显示一条竖线用于隔离与用户自定义的应用
                val previousItem = displayApps.getOrNull(position - 1)
                val isDisplayDivider = previousItem != null &&
                    item.recentlyUsed != previousItem.recentlyUsed
                binding.ivDivider.visibility = if (isDisplayDivider) View.VISIBLE else View.GONE
                binding.ivDivider.setImageResource(R.drawable.apps_card_divider)
            }
        }
    }

    /**
     * CarPlay和AndroidAuto连接管理
     */
    private val mCPAndAAManager by lazy {
        CPAndAAManager(context)
    }

    /**
     * 启动应用Model
     */
    private val startAppModel: RunAppModel by lazy {
        // Taken from the provider's cache rather than created here, and used only by onItemClick.
        AppModelProvider.getCachedViewModel(RunAppModel::class.java)
    }

    /**
     * 用户自定义的卡片应用
     */
    private var customApps: Set<AppMetaData> = Collections.emptySet()

    /**
     * 最近使用的应用
     */
    private var recentApps: Set<AppMetaData> = Collections.emptySet()

    /**
     * 展示到卡片上的应用，可能是用户自定义的，也可能是最近使用的，卡片最多显示前4个
     */
    private var displayApps: MutableList<AppMetaData> = Collections.emptyList()

    /**
     * 当前的夜间模式配置，用于判断是否因夜间模式切换而需要更新UI
     */
    private var uiMode = -1

    /**
     * 当前系统语言，用于切换系统语言需要更新标题UI
     */
    private var locale: String = ""

    /**
     * CoroutineScope对象和View的生命周期绑定
     */
    private lateinit var scope: CoroutineScope
    /**
     * Kept so that reloadUi can recolor the dialog while it exists.
     */
    var editDialog: EditAppDialog? = null
    /**
     * Blocks a second dialog while true. This class only ever sets it to true, in the edit click
     * handler.
     */
    var editDialogShowing = false

    init {
        // Inflates the layout into this FrameLayout so the findViewById calls below find its
        // children. The !! makes a missing id fail at construction.
        LayoutInflater.from(context).inflate(R.layout.apps_card_view, this, true)
        val cornerRadius = context.resources.getDimension(R.dimen.apps_card_radius)
        setRoundCorners(cornerRadius)
        tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        ivEdit = findViewById<AppCompatImageView>(R.id.ivEdit)!!

        val rvIcons = findViewById<RecyclerView>(R.id.rvApps)!!
        rvIcons.layoutManager = LinearLayoutManager(rvIcons.context, RecyclerView.HORIZONTAL, false)
        rvIcons.adapter = mAdapter
        ivEdit.setEditHotArea()
        ivEdit.setDebouncedClickListener {
            // Clicks are ignored while a dialog is marked as showing, or when the device is being
            // driven by the monkey test tool.
            if (editDialogShowing) return@setDebouncedClickListener
            if (ActivityManager.isUserAMonkey()) return@setDebouncedClickListener
            editDialogShowing = true
            // 显示可编辑应用列表弹框Dialog
            val dialog = EditAppDialog(ivEdit.context)
            dialog.show()
            // Dismiss handling is passed to AppsCardDismissListener, which receives this view.
            dialog.setOnDismissListener(AppsCardDismissListener(this@AppsCardView))
            editDialog = dialog
        }
    }

    /**
     * The expansion amount is the click-width dimension minus the icon-size dimension, each
     * truncated to whole pixels first, so 48.7 and 32.4 give 48 - 32 = 16. The work is posted so
     * it runs later on the UI thread instead of inside init.
     */
    private fun View.setEditHotArea() {
        // 把编辑按钮的点击热区扩大一下
        val widthDiff = context.resources.getDimension(R.dimen.apps_card_edit_click_width).toInt() -
            context.resources.getDimension(R.dimen.apps_card_edit_size).toInt()
        post(ExpandHitAreaRunnable(this, widthDiff, 0, 0, widthDiff, 1))
    }

    /**
     * 将卡片首位的CarPlay应用移除，并按最近使用顺序补回
     * @return 是否需要更新Adapter
     */
    fun supplementByCustomApp(): Boolean {
        // The CarPlay app is the head candidate to remove; returns false when the manager has
        // none.
        val carPlayApp = mCPAndAAManager.carPlayApp
        return if (carPlayApp != null) supplementApp(carPlayApp) else false
    }

    /**
     * 将卡片首位的AndroidAuto应用移除，并按最近使用顺序补回
     * @return 是否需要更新Adapter
     */
    fun supplementByRecentApp(): Boolean {
        // The Android Auto app is the head candidate to remove; returns false when the manager has
        // none.
        val aaApp = mCPAndAAManager.androidAutoApp
        return if (aaApp != null) supplementApp(aaApp) else false
    }

    /**
     * 移除AndroidAuto应用后，将CarPlay应用插入卡片首位
     * @return 是否需要更新Adapter
     */
    fun insertSecondaryApp(): Boolean {
        // First drops an Android Auto head and ignores that result, then puts the CarPlay app at
        // the head. Only the second step decides the return value.
        supplementByRecentApp()
        val carPlayApp = mCPAndAAManager.carPlayApp
        return if (carPlayApp != null) insertAppAtHead(carPlayApp) else false
    }

    /**
     * 移除CarPlay应用后，将AndroidAuto应用插入卡片首位
     * @return 是否需要更新Adapter
     */
    fun insertPrimaryApp(): Boolean {
        // First drops a CarPlay head and ignores that result, then puts the Android Auto app at
        // the head. Only the second step decides the return value.
        supplementByCustomApp()
        val aaApp = mCPAndAAManager.androidAutoApp
        return if (aaApp != null) insertAppAtHead(aaApp) else false
    }

    /**
     * 移除卡片首位的应用，如果它在最近使用列表中，按照最近使用的顺序插回卡片
     * @return 需要更新Adapter
     */
    private fun supplementApp(supplementApp: AppMetaData): Boolean {
        // Acts only when the head is exactly this app, the app is not one of the user's custom
        // apps, and the head is not flagged as recently used. Any other case leaves the list
        // unchanged and returns false.
        if (displayApps.size != 0 && !customApps.contains(supplementApp) &&
            displayApps[0] == supplementApp && !displayApps[0].recentlyUsed
        ) {
            displayApps.removeAt(0)
            // Removing the head is enough when the app is not in recentApps. It is re-added only
            // when it also belongs to the recent list and the custom apps leave room on the card.
            if (!recentApps.contains(supplementApp)) {
                Log.d(TAG, "${supplementApp.title} is not in recent, no need to supplement")
            } else if (customApps.size < CARD_MAX_SIZE) {
                // The copy taken from recentApps, matched by component, is what gets reinserted,
                // so the card shows the recent entry rather than the removed head.
                val recentItem = recentApps.find {
                    it.component == supplementApp.component
                }!!
                // appIndex is the app's position in the iteration order of recentApps. The loop
                // below keeps that order among the visible recent items.
                val appIndex = recentApps.indexOf(supplementApp)
                val maxIndex = if (displayApps.size <= CARD_MAX_SIZE) {
                    displayApps.size
                } else {
                    CARD_MAX_SIZE
                }
                // Walks the visible slots from the last one backwards and inserts after the first
                // item that is custom or earlier in recent order. For display [A custom, r1, r3]
                // with recent order [r1, r2, r3] and app r2 (index 1): r3 has index 2, so the loop
                // continues; r1 has index 0, so r2 goes at position 2, giving [A, r1, r2, r3].
                for (index in maxIndex - 1 downTo 0) {
                    // 从后往前遍历最近使用的应用
                    val item = displayApps[index]
                    // Reaching a custom app ends the search and inserts right after it; recent
                    // apps never go before custom ones.
                    if (!item.recentlyUsed) {
                        // 已经遍历到自定义的应用
                        displayApps.add(index + 1, recentItem)
                        return true
                    }
                    if (recentApps.indexOf(item) <= appIndex) {
                        // 此时找到了插入的位置
                        displayApps.add(index + 1, recentItem)
                        return true
                    }
                }
                // Every visible item comes later in recent order than this app, so it goes first.
                displayApps.add(0, recentItem)
            } else {
                // 自定义应用占满了卡片，不再需要补充最近使用的应用
                Log.d(TAG, "custom has full size, no need to supplement")
            }
            // Also reached when the loop finds no slot or the list is empty, in which case the app
            // was put at the front. The head was still removed, so the caller must refresh.
            return true
        }
        Log.d(TAG, "${supplementApp.title} has not fixed")
        return false
    }

    /**
     * 将应用插入卡片首位，如果它也显示在最近使用的应用中，就把那一个移除
     * @return 需要更新Adapter
     */
    private fun insertAppAtHead(function: AppMetaData): Boolean {
        // Custom apps keep their fixed place, and an app already at the head needs nothing, so
        // both cases return false with the list unchanged.
        if (customApps.contains(function)) {
            Log.d(TAG, "${function.title} has been in custom")
            return false
        }
        if (function == displayApps.firstOrNull()) {
            Log.d(TAG, "${function.title} has been fixed to first")
            return false
        }
        // After the insert at the head, a recent copy of the same app may also be visible. The
        // scan below looks for it among the first CARD_MAX_SIZE slots, counting the new head.
        displayApps.add(0, function)
        if (recentApps.contains(function)) {
            // 从卡片显示的最后一个应用往前查找，遇到自定义的应用就停止
            var removeIndex = if (displayApps.size <= CARD_MAX_SIZE) {
                displayApps.size
            } else {
                CARD_MAX_SIZE
            } - 1
            // removeIndex ends at the index of the matching item, or at -1 when a custom item is
            // met first. For [F, A custom, r1, F], the scan checks index 3, finds F and removes
            // it, leaving [F, A, r1].
            while (removeIndex > -1) {
                val item = displayApps[removeIndex]
                if (!item.recentlyUsed) {
                    removeIndex = -1
                    break
                }
                if (item == function) {
                    break
                }
                removeIndex--
            }
            if (removeIndex != -1) {
                displayApps.removeAt(removeIndex)
                return true
            }
            // Returns true in either case because the head insertion alone already changed the
            // list.
            Log.d(TAG, "${function.title} is not displayed in the card")
            return true
        }
        Log.d(TAG, "${function.title} is not in recent, no need to remove")
        return true
    }

    /**
     * uiMode and locale were captured on attach, so only real changes trigger work: a night-mode
     * switch reloads the colors, and a locale switch re-resolves the title string.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.uiMode != uiMode) {
            uiMode = newConfig.uiMode
            reloadUi()
        }

        if (newConfig.locales[0]?.toString() != locale) {
            // 切换语言需要重新加载
            locale = newConfig.locales[0]?.toString() ?: ""
            tvTitle.setText(R.string.apps_card_title)
        }
    }

    /**
     * scope is created in onAttachedToWindow, so this relies on attach having happened first. The
     * manager is released here and initialized again on the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
        mCPAndAAManager.release()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reloadUi() {
        Log.d(TAG, "reload ui configuration = ${context.resources.configuration}")
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.apps_card_background_color))
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.apps_card_title_color))
        ivEdit.setImageResource(R.drawable.ic_apps_card_edit)
        mAdapter.notifyDataSetChanged()

        editDialog?.apply {
            // 编辑弹窗已经创建，更新编辑界面UI
            binding.root.background = backgroundDrawable
            binding.tvTips.setTextColor(ContextCompat.getColor(context, R.color.apps_edit_tips_color))
            binding.tvCardTitle.setTextColor(ContextCompat.getColor(context, R.color.apps_card_title_color))
            binding.llCard.setBackgroundColor(ContextCompat.getColor(context, R.color.apps_edit_container_background_color))
            binding.tvAppsTitle.setTextColor(ContextCompat.getColor(context, R.color.apps_card_title_color))
            binding.scrollApps.setBackgroundColor(ContextCompat.getColor(context, R.color.apps_edit_container_background_color))
            binding.btnFinish.background = ContextCompat.getDrawable(context, R.drawable.edit_btn_finish_background_selector)
            binding.btnFinish.setTextColor(ContextCompat.getColor(context, R.color.apps_edit_button_finish_text_color))
            binding.btnCancel.background = ContextCompat.getDrawable(context, R.drawable.edit_btn_cancel_background_selector)
            binding.btnCancel.setTextColor(ContextCompat.getColor(context, R.color.apps_edit_button_cancel_text_color))
            binding.groupLabel.setLabelTextColor(ContextCompat.getColor(context, R.color.apps_group_label_txt_color))
            // Reapplies the dialog's scrollbar thumb and refreshes all four of its adapters so
            // their items rebind with the new colors.
            EditAppDialog.applyScrollbarThumb(binding.scrollApps)
            cardAdapter.notifyDataSetChanged()
            appAdapter.notifyDataSetChanged()
            miniAdapter.notifyDataSetChanged()
            zallezoLabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Records a tracking event with the app title, then asks the shared RunAppModel to start the
     * app. The lambda supplies the prompt text and button labels for the confirmation that
     * startApp configures.
     */
    private fun onItemClick(item: AppMetaData) {
        SensorAPICompat.track("launcher_desk_mini_app", mapOf("app_name" to item.title))
        startAppModel.startApp(context, item, false) {
            content = this.context.getString(R.string.apps_card_tip_backrest_is_running)
            negativeButton(R.string.apps_card_cancel_start_app)
            positiveButton(R.string.apps_card_confirm_start_app)
        }
    }

    /**
     * 设置卡片应用，自定义的应用在前，最近使用的应用在后
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setApps(custom: Set<AppMetaData>, recent: Set<AppMetaData>) {
        // Keeps both sets for the later helpers, then builds displayApps as custom apps followed
        // by the recent apps that are not already custom. For example, custom {A, B} and recent
        // {B, C, D} give [A, B, C, D].
        Log.d(TAG, "setApps: custom size = ${custom.size}, recent size = ${recent.size}")
        customApps = custom
        recentApps = recent
        val customItems = customApps.toMutableSet()
        val recentItems = recentApps.toMutableSet()
        val items = mutableListOf<AppMetaData>()

        customApps.forEach {
            // 已经存在于自定义应用中的，从最近使用中删除
            recentItems.remove(it)
        }
        items.addAll(customItems)
        items.addAll(recentItems)
        // The new list replaces the old one outright, so any earlier head adjustments are redone
        // below from the current connection state.
        displayApps = items
        // Return values are ignored here because the adapter is refreshed unconditionally
        // afterwards.
        when (mCPAndAAManager.connectSession) {
            CONNECT_NONE -> {
                supplementByCustomApp()
                supplementByRecentApp()
            }

            CONNECT_CARPLAY -> insertSecondaryApp()
            CONNECT_ANDROIDAUTO -> insertPrimaryApp()
            CONNECT_BOTH -> Log.d(TAG, "CarPlay and AndroidAuto can not connect together")
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 将 coroutineScope 与 view 的生命周期绑定
        scope = MainScope()
        // These snapshots let onConfigurationChanged compare against the state in effect at attach
        // time.
        uiMode = context.resources.configuration.uiMode
        locale = context.resources.configuration.locales[0]?.toString() ?: ""
        reloadUi()
        scope.launch {
            // 根据CarPlay和AndroidAuto的连接状态更新卡片
            mCPAndAAManager.initialize { connectType ->
                when (connectType) {
                    // If the first call reports a change, the || skips the second call. The
                    // adapter is notified only when a helper reports a change.
                    CONNECT_NONE -> {
                        if (supplementByCustomApp() || supplementByRecentApp()) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    CONNECT_CARPLAY -> {
                        if (insertSecondaryApp()) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    CONNECT_ANDROIDAUTO -> {
                        if (insertPrimaryApp()) {
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    CONNECT_BOTH -> {
                        Log.d(TAG, "CarPlay and AndroidAuto can not connect together")
                    }
                }
            }
        }
    }
}
