/*
 * Runs a full-screen overlay dialog where the user picks which scenarios go on a card. It works on
 * two shared lists: cardData, shown in a horizontal row, and poolData, shown in an 8-span grid.
 * Each list is changed only through its adapter's insertItem/removeItem, so the item animators and
 * drag callbacks see the same instances. onCreate sets up the window, adapters, LiveData observers
 * and drag listeners, then asks the manager for fresh data. show() fades the views in from the
 * zero alphas set in onCreate. dismiss() fades them out and closes the window once that fade set
 * has ended. moveToCard, removeFromCard and insertIntoPool move items between the lists, then call
 * refreshAdapters to add or drop the pool's header rows and the empty view.
 */
package com.zallezo.scenario.customization.carditem.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.scenario.customization.carditem.CustomizeScenarioManager
import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.animator.AnimatorSetBuilder
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.databinding.EditCustomizeScenarioDialogBinding
import com.zallezo.scenario.customization.carditem.ext.BaseBindingAdapter
import com.zallezo.scenario.customization.carditem.ext.DebouncedClickListener
import com.zallezo.scenario.customization.carditem.ext.PoolDragCallback
import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback
import com.zallezo.scenario.customization.carditem.ext.createAlphaAnimator
import com.zallezo.scenario.customization.carditem.ext.insertItem
import com.zallezo.scenario.customization.carditem.ext.removeItem
import com.zallezo.scenario.customization.carditem.ext.setRoundCorners
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.view.EditDialogEmptyDataView
import com.zallezo.scenario.customization.carditem.view.animator.CardItemAnimator
import com.zallezo.scenario.customization.carditem.view.animator.PoolItemAnimator
import com.zallezo.wm.WindowType
import com.zallezo.wm.ZallezoWindowManagerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

@SuppressLint("NotifyDataSetChanged")
class EditCustomizeScenarioDialog constructor(context: Context) : Dialog(context, R.style.custom_dialog_theme), CoroutineScope {

    companion object {
        private const val TAG = "EditCustomizeScenarioDialog"
        private const val TIME_SLIDING_ANIM = 300L
        private const val TIME_ENTER_DELAYED_ANIM = 100L
        private const val TIME_EXIT_DELAYED_ANIM = 400L
        private const val TIME_EXIT_FADE_ANIM = 350L
        private const val DIALOG_CORNER_RADIUS = 16f
    }

    var dismissing = false
    var shown = false

    var selectedItem: CustomizeScenarioMetaData? = null

    /**
     * Owned by the dialog and backed by the main dispatcher, so coroutines launched on the dialog
     * run on the UI thread.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    val selectionObserver = DialogDataObserver(this, 0)
    val metaDataObserver = DialogDataObserver(this, 1)

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate;
     * show(), dismiss() and applyTheme() all need it.
     */
    val binding: EditCustomizeScenarioDialogBinding by lazy {
        EditCustomizeScenarioDialogBinding.inflate(layoutInflater)
    }

    /**
     * cardData holds at most four entries through moveToCard; poolData also holds the auto and
     * manual header entries from scenarioManager that refreshAdapters keeps in place.
     */
    val cardData: ArrayList<CustomizeScenarioMetaData> = ArrayList()
    val poolData: ArrayList<CustomizeScenarioMetaData> = ArrayList()

    val scenarioManager: CustomizeScenarioManager by lazy { CustomizeScenarioManager.instance }

    val cardAdapter: BaseBindingAdapter<CustomizeScenarioMetaData> by lazy {
        BaseBindingAdapter<CustomizeScenarioMetaData>().apply(CardAdapterConfig(this))
    }
    val scenariosAdapter: BaseBindingAdapter<CustomizeScenarioMetaData> by lazy {
        BaseBindingAdapter<CustomizeScenarioMetaData>().apply(ScenariosAdapterSetup(this, poolData))
    }

    // The item animators report each row whose move or removal animation has finished.
    val cardAnimationCallbackOne: (RecyclerView.ViewHolder) -> Unit = {
        SELog.logDebug(TAG, "rvCard -> move finished: position = ${it.bindingAdapterPosition}")
    }
    val cardAnimationCallbackTwo: (RecyclerView.ViewHolder) -> Unit = {
        SELog.logDebug(TAG, "rvCard -> remove finished: cardData size = ${cardData.size}")
    }
    val poolAnimationCallbackOne: (RecyclerView.ViewHolder) -> Unit = {
        SELog.logDebug(TAG, "rvScenarios -> move finished: position = ${it.bindingAdapterPosition}")
    }
    val poolAnimationCallbackTwo: (RecyclerView.ViewHolder) -> Unit = {
        SELog.logDebug(TAG, "rvScenarios -> remove finished: poolData size = ${poolData.size}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val displayMetrics = context.resources.displayMetrics
        // Overwrites displayMetrics with the real display size, which includes system decorations,
        // so the later setLayout covers the whole screen.
        window?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

        SELog.logDebug(TAG, "setWindow: screen width: ${displayMetrics.widthPixels}, height: ${displayMetrics.heightPixels}")

        window?.attributes?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.type =
                ZallezoWindowManagerHelper.getWindowLayerByType(WindowType.TYPE_DROP_DOWN_SCREEN)
            // FLAG_NOT_FOCUSABLE keeps input focus away from this window, and the layout flags let
            // it extend past the system bars.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            params.title = "EditCustomizeScenarioWindow"
            window?.attributes = params
        }

        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // With window animations turned off, no system transition overlaps the alpha fades run by
        // show() and dismiss().
        window?.setWindowAnimations(0)

        // Blur behind the window is requested only when the platform reports cross-window blur as
        // enabled; otherwise applyTheme uses a drawable background.
        if (isBlurSupported()) {
            window?.let { androidx.window.embedding.WindowBlurHelper.addBlurBehind(it) }
        }

        setCanceledOnTouchOutside(false)

        // 设置圆角
        binding.llCard.setRoundCorners(DIALOG_CORNER_RADIUS)
        binding.llScenarios.setRoundCorners(DIALOG_CORNER_RADIUS)

        binding.btnFinish.setRoundCorners(6f)
        binding.btnCancel.setRoundCorners(6f)

        // Every animated view starts fully transparent, so the show() animators fade each one in
        // from 0 to 1.
        binding.root.alpha = 0f
        binding.tvTips.alpha = 0f
        binding.llCard.alpha = 0f
        binding.llScenarios.alpha = 0f
        binding.llButton.alpha = 0f

        binding.rvCard.apply {
            adapter = cardAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = CardItemAnimator().apply {
                itemsProvider = cardAdapter.itemsProvider
                moveDuration = TIME_SLIDING_ANIM
                addDelay = TIME_ENTER_DELAYED_ANIM
                removeDelay = TIME_EXIT_DELAYED_ANIM
                onMoveFinished = cardAnimationCallbackOne
                onRemoveFinished = cardAnimationCallbackTwo
            }
        }

        binding.rvScenarios.apply {
            // Drops any cached view holders before this RecyclerView gets its adapter and layout
            // manager.
            recycledViewPool.clear()
            val poolLayoutManager = GridLayoutManager(context, 8)
            poolLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each position spans a number of the 8 grid columns given by a fresh
                // ItemViewTypeMapper for that position, so rows of different types can share or
                // fill a grid row.
                override fun getSpanSize(position: Int): Int = ItemViewTypeMapper(this@EditCustomizeScenarioDialog)(position)
            }
            layoutManager = poolLayoutManager
            adapter = scenariosAdapter
            itemAnimator = PoolItemAnimator().apply {
                itemsProvider = scenariosAdapter.itemsProvider
                moveDuration = TIME_SLIDING_ANIM
                addDelay = TIME_ENTER_DELAYED_ANIM
                removeDelay = TIME_EXIT_DELAYED_ANIM
                onMoveFinished = poolAnimationCallbackOne
                onRemoveFinished = poolAnimationCallbackTwo
            }
        }

        // Both buttons use the same debounced listener with a 1000 ms window, so repeated taps
        // within that time do not run the close or dismiss action twice.
        binding.btnFinish.setOnClickListener(DebouncedClickListener(0, CloseAction(this), 1000L))
        binding.btnCancel.setOnClickListener(DebouncedClickListener(0, DismissAction(this), 1000L))

        // observeForever is not tied to a lifecycle. These observers stay registered until the
        // window is detached, and are registered again when it is attached.
        scenarioManager.editScenariosData.observeForever(selectionObserver)
        // onAttachedToWindow registers these same observers again; LiveData ignores an observer
        // already added with observeForever, so this does not deliver each value twice.
        scenarioManager.cardItemsData.observeForever(metaDataObserver)

        // Runs after both observers are registered, so the data it publishes reaches this dialog.
        scenarioManager.updateAllData(true, true)

        // The drag callbacks get the same list instances the adapters change, so drops act on the
        // live data.
        val poolDragCallback = PoolDragCallback(binding.rvScenarios, poolData)
        PoolDragCallbackSetup(this)(poolDragCallback)
        binding.rvScenarios.setOnDragListener(poolDragCallback)

        val cardDragCallback = RecyclerDragCallback(binding.rvCard, cardData)
        SetDragCallbackLambda(this)(cardDragCallback)
        binding.rvCard.setOnDragListener(cardDragCallback)

        // Posted so the theme is applied on a later turn of the main loop, after onCreate has
        // returned.
        binding.root.post {
            applyTheme()
        }
    }

    override fun show() {
        super.show()
        // The root fade and the four child fades are grouped in one set and started together; each
        // child uses its own delay and duration values.
        AnimatorSetBuilder(binding.root.createAlphaAnimator(0, 800, 1f, DecelerateInterpolator(2f))).apply {
            playWith(binding.tvTips.createAlphaAnimator(350, 500, 1f, DecelerateInterpolator(2f)))
            playWith(binding.llCard.createAlphaAnimator(350, 500, 1f, DecelerateInterpolator(2f)))
            playWith(binding.llScenarios.createAlphaAnimator(350, 500, 1f, DecelerateInterpolator(2f)))
            playWith(binding.llButton.createAlphaAnimator(350, 500, 1f, DecelerateInterpolator(2f)))
            start()
        }
    }

    override fun dismiss() {
        SELog.logDebug(TAG, "dismiss:start")
        // Any drag still in progress is cancelled first, so no drop lands in a list while the
        // dialog is closing.
        binding.rvScenarios.cancelDragAndDrop()
        binding.rvCard.cancelDragAndDrop()
        // The root fade is started on its own and is not in the set below, so super.dismiss()
        // waits only for the four child fades.
        binding.root.createAlphaAnimator(TIME_EXIT_FADE_ANIM, 800, 0f, DecelerateInterpolator(2f)).start()
        AnimatorSetBuilder.create().apply {
            playWith(binding.tvTips.createAlphaAnimator(0, 500, 0f, DecelerateInterpolator(2f)))
            playWith(binding.llCard.createAlphaAnimator(0, 500, 0f, DecelerateInterpolator(2f)))
            playWith(binding.llScenarios.createAlphaAnimator(0, 500, 0f, DecelerateInterpolator(2f)))
            playWith(binding.llButton.createAlphaAnimator(0, 500, 0f, DecelerateInterpolator(2f)))
            doOnEnd {
                // The window is removed only in the set's end callback; any exception it throws is
                // printed, not propagated.
                runCatching {
                    super.dismiss()
                    SELog.logDebug(TAG, "dismiss:end")
                }.onFailure {
                    it.printStackTrace()
                }
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers here stops a detached dialog from receiving manager updates;
        // onAttachedToWindow adds them back.
        scenarioManager.editScenariosData.removeObserver(selectionObserver)
        scenarioManager.cardItemsData.removeObserver(metaDataObserver)
        SELog.logInfoWithPrefix(TAG, "onDetachedFromWindow")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scenarioManager.editScenariosData.observeForever(selectionObserver)
        scenarioManager.cardItemsData.observeForever(metaDataObserver)
        SELog.logInfoWithPrefix(TAG, "onAttachedToWindow")
    }

    fun moveToCard(position: Int) {
        SELog.logDebug(TAG, "removePoolAndAddToCard: position = $position")
        // Pool positions outside this range are ignored without a message.
        if (position >= 0 && position <= poolData.size) {
            // When the card already holds four items, a toast is shown and neither list changes.
            if (cardData.size >= 4) {
                SELog.logInfo(context.getString(R.string.customize_scenario_add_tips))
                Toast.makeText(context, context.getString(R.string.customize_scenario_add_tips), Toast.LENGTH_SHORT).apply { show() }
                return
            }
            // The item is taken out of the pool first, then appended at the card's end. For
            // example, with three card items it goes in at index 3.
            val item = scenariosAdapter.removeItem(position, poolData)
            SELog.logInfo("addToCard removeItem $item")

            val index = cardData.size
            SELog.logDebug(TAG, "addToCard: insert position = $index")
            cardAdapter.insertItem(index, item, cardData)
            if (cardData.size > 4) {
                SELog.logInfo("addToCard size overflow removeItem ${cardData.last()}")
            }
            SELog.logDebug(TAG, "addToCard: cardData size = ${cardData.size}")
            refreshAdapters()
        }
    }

    fun updateEmptyView() {
        // The empty view is shown only when poolData holds no entries at all, header rows
        // included.
        binding.emptyDataView.visibility = if (poolData.isEmpty()) View.VISIBLE else View.GONE
        if (binding.emptyDataView.visibility == View.VISIBLE) {
            // A fresh EditDialogEmptyDataView replaces any earlier child, so at most one is
            // attached at a time; its create click closes this dialog.
            if (binding.emptyDataView.childCount > 0) binding.emptyDataView.removeAllViews()
            val emptyView = EditDialogEmptyDataView(context).apply {
                setonCreateClickListener {
                    this@EditCustomizeScenarioDialog.dismiss()
                }
            }
            binding.emptyDataView.addView(emptyView)
        } else {
            binding.emptyDataView.removeAllViews()
        }
    }

    fun refreshAdapters() {
        val data = poolData
        // Both flags look only at disabled entries: one for auto items, one for manual items.
        val isNoAutoCanAdd = data.count { it.isAuto && !it.enabled } > 0
        val isNoManualCanAdd = data.count { !it.isAuto && !it.enabled } > 0
        if (isNoAutoCanAdd) {
            // The auto header goes in at the index of the first disabled auto item, so it sits
            // right above that group. For example, in [m1, a1], it goes in at index 1, giving [m1,
            // autoHeader, a1].
            val autoHolderTypeIndex = data.indexOfFirst { it.isAuto && !it.enabled }
            if (data.contains(scenarioManager.autoHeaderData).not()) {
                scenariosAdapter.insertItem(autoHolderTypeIndex, scenarioManager.autoHeaderData, data)
            }
        } else {
            if (data.contains(scenarioManager.autoHeaderData)) {
                val removeIndex = data.indexOf(scenarioManager.autoHeaderData)
                scenariosAdapter.removeItem(removeIndex, data)
            }
        }

        if (isNoManualCanAdd) {
            if (data.contains(scenarioManager.manualHeaderData).not()) {
                // The manual header always goes in at index 0; this runs after the auto header
                // step, so an auto header added above moves down by one.
                scenariosAdapter.insertItem(0, scenarioManager.manualHeaderData, data)
            }
        } else {
            if (data.contains(scenarioManager.manualHeaderData)) {
                val removeIndex = data.indexOf(scenarioManager.manualHeaderData)
                scenariosAdapter.removeItem(removeIndex, data)
            }
        }
        updateEmptyView()
    }

    fun insertIntoPool(item: CustomizeScenarioMetaData) {
        SELog.logInfoWithPrefix(TAG, "insertItemToPool $item")
        val data = poolData
        // Finds the last disabled entry of the same kind whose sort is greater than item.sort, and
        // inserts right after it. For example, in [manualHeader, m(5), m(3)], a manual item with
        // sort 1 matches m(3) at index 2 and goes in at index 3.
        val smallItem = data.filter { it.enabled.not() && it.isAuto == item.isAuto }.lastOrNull { it.sort > item.sort }
        var insertIndex = smallItem?.let { data.indexOf(it) } ?: -1
        SELog.logInfoWithPrefix(TAG, "smaller item index $insertIndex")
        // When no such entry exists, as for a manual item with sort 9 in that example, the item
        // goes in right after its kind's header, at index 1.
        if (insertIndex == -1) {
            insertIndex = if (item.isAuto) data.indexOf(scenarioManager.autoHeaderData)
            else data.indexOf(scenarioManager.manualHeaderData)
        }
        SELog.logInfoWithPrefix(TAG, "after title index $insertIndex")
        // With neither a match nor a header, auto items go at the end of the pool and manual items
        // at the start.
        if (insertIndex == -1) {
            insertIndex = if (item.isAuto) data.size else 0
        } else {
            insertIndex += 1
        }
        SELog.logInfoWithPrefix(TAG, "insertItemToPool $item insertIndex $insertIndex")
        scenariosAdapter.insertItem(insertIndex, item, poolData)
        refreshAdapters()
    }

    fun removeFromCard(position: Int, ignore: Boolean): CustomizeScenarioMetaData? {
        SELog.logDebug(TAG, "removeFromCard: position = $position cardData size ${cardData.size}")
        // Returns null for an empty card or an out-of-range position, and leaves both lists
        // unchanged.
        if (cardData.size == 0 || position < 0 || position >= cardData.size) return null
        val item = cardAdapter.removeItem(position, cardData)
        // When ignore is true, the item is only taken off the card and returned; it is not put
        // back into the pool here.
        if (ignore.not()) {
            insertIntoPool(item)
            refreshAdapters()
        }
        return item
    }

    /**
     * Needs API 31 or higher, where WindowManager.isCrossWindowBlurEnabled exists, and also needs
     * that setting to be on.
     */
    private fun isBlurSupported(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && window?.windowManager?.isCrossWindowBlurEnabled == true

    fun applyTheme() {
        // With blur available, the window's real blur shows through a plain color; otherwise a
        // drawable background is used.
        binding.root.background = if (isBlurSupported()) {
            ColorDrawable(ContextCompat.getColor(context, R.color.customize_scenario_background_color))
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_gaussian_blur)
        }
        binding.tvTips.setTextColor(context.getColor(R.color.customize_scenario_edit_tips_color))
        binding.tvCardTitle.setTextColor(context.getColor(R.color.customize_scenario_card_title_color))
        binding.llCard.setBackgroundColor(context.getColor(R.color.customize_scenario_edit_container_background_color))
        binding.llScenarios.setBackgroundColor(context.getColor(R.color.customize_scenario_edit_container_background_color))
        binding.btnFinish.background =
            AppCompatResources.getDrawable(context, R.color.customize_scenario_edit_button_finish_color)
        binding.btnFinish.setTextColor(context.getColor(R.color.customize_scenario_edit_button_finish_text_color))
        binding.btnCancel.background =
            AppCompatResources.getDrawable(context, R.color.customize_scenario_edit_button_cancel_color)
        binding.btnCancel.setTextColor(context.getColor(R.color.customize_scenario_edit_button_cancel_text_color))
        // Both adapters fully rebind so every row picks up the current colors, and the empty view
        // is rebuilt for the current pool.
        cardAdapter.notifyDataSetChanged()
        scenariosAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

}
