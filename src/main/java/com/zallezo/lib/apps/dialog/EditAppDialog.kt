/*
 * Runs the dialog that edits the apps card. It inflates one binding, fills a horizontal card row
 * and three eight-column pools, and gives each list a drag callback whose hooks are small handler
 * objects that receive this dialog. cardList, appsList, miniList and zallezoLabList are shared
 * state that adapters, drag callbacks and handlers all change in place, so changes go through the
 * adapter insert and remove helpers to keep rows and lists in step. onCreate must run before any
 * drag or list work, since it builds the callbacks and starts the load. dismiss removes the app
 * and shortcut observers that onCreate registered.
 */
package com.zallezo.lib.apps.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.ext.AppsChangedCallback
import com.zallezo.appcore.ext.addAppsChangedCallback
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.sp.pref
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.adapter.AppsPoolAdapter
import com.zallezo.lib.apps.databinding.EditAppDialogBinding
import com.zallezo.lib.apps.databinding.EditCardItemBinding
import com.zallezo.lib.apps.ext.BaseBindingAdapter
import com.zallezo.lib.apps.ext.RecyclerDragCallback
import com.zallezo.lib.apps.ext.applyEightColumnGrid
import com.zallezo.lib.apps.ext.attachDragCallback
import com.zallezo.lib.apps.ext.insertItem
import com.zallezo.lib.apps.ext.removeItem
import com.zallezo.lib.apps.ext.setDebouncedClickListener
import com.zallezo.lib.apps.view.animator.AppsPoolItemAnimator
import com.zallezo.lib.apps.view.helper.NestedScrollHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The apps card's edit dialog: the card row on top (at most four, pinned ones first, then recent
 * ones), the pools of applications, mini apps and lab apps below. An app moves between card and
 * pool by its button or by dragging; finish saves the card and the pools' order, cancel drops the
 * edit.
 */
@SuppressLint("NotifyDataSetChanged")
class EditAppDialog(context: Context) : Dialog(context, R.style.custom_dialog_theme), CoroutineScope {

    companion object {
        private const val TAG = "EditAppDialog"
        /**
         * One cap serves the pinned count in addToCard, the card drag callback and the recent
         * fill.
         */
        private const val CARD_MAX_SIZE = 4

        /** Reports one app leaving (remove) or joining the card at its 1-based position. */
        fun reportEditApp(remove: Boolean, position: Int, app: AppMetaData) {
            SensorAPICompat.track(
                "launcher_desk_edit_app",
                mapOf(
                    "operate" to if (remove) "remove" else "add",
                    "position" to position,
                    "app_name" to app.title,
                ),
            )
        }

        /**
         * The thumb setter exists from API 29 on.
         */
        fun applyScrollbarThumb(scrollView: NestedScrollView) {
            scrollView.verticalScrollbarThumbDrawable =
                ContextCompat.getDrawable(scrollView.context, R.drawable.app_scrollbar_thumb)
        }
    }

    /**
     * MainScope runs launched work on the main thread, where the lists and adapters may be
     * touched.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Lazy, so inflation happens on first use, which is setContentView in onCreate.
     */
    val binding: EditAppDialogBinding by lazy { EditAppDialogBinding.inflate(layoutInflater) }

    /**
     * A getter, so every read loads the drawable afresh.
     */
    val backgroundDrawable: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.bg_gaussian_blur)

    /** Set once the lists are loaded; the mini and lab observers only apply changes after that. */
    var dismissing = false

    /**
     * Pinned apps (recentlyUsed false) come first and recent fillers (recentlyUsed true) after
     * them; addToCard and supplementRecentApps keep that split.
     */
    val cardList = ArrayList<AppMetaData>()
    val appsList = ArrayList<AppMetaData>()
    val miniList = ArrayList<AppMetaData>()
    val zallezoLabList = ArrayList<AppMetaData>()
    val excludedApps = ArrayList<AppMetaData>()
    /**
     * supplementRecentApps draws the card fillers from here, in this list's order.
     */
    val recentApps = ArrayList<AppMetaData>()

    /**
     * Each pool's saved order has its own key in the launcher's preference file, and the property
     * below reads and writes through it.
     */
    private val appSortPrefDelegate = pref(AppModelProvider.launcherOptions.prefName, "apps_sort")
    private val miniSortPrefDelegate = pref(AppModelProvider.launcherOptions.prefName, "mini_sort")
    private val zallezoLabSortPrefDelegate = pref(AppModelProvider.launcherOptions.prefName, "zallezo_lab_sort")
    var appSortPref by appSortPrefDelegate
    var miniSortPref by miniSortPrefDelegate
    var zallezoLabSortPref by zallezoLabSortPrefDelegate

    /**
     * The providers run on the first .value; shortcutModel is first read in onCreate, when its
     * observers are added.
     */
    val secondaryModel = lazy(RecommendModelProvider)
    val tertiaryModel = lazy(RecentModelProvider)
    val shortcutModel = lazy(ShortcutModelProvider)
    val cardItemWidth = lazy(CardItemWidthProvider(context))

    /**
     * Each adapter is configured at construction by a setup object given this dialog, so its item
     * actions reach the lists and methods below.
     */
    val cardAdapter = BaseBindingAdapter<EditCardItemBinding, AppMetaData>().apply {
        viewBindingFactory = CardBindingFactory
        CardAdapterSetup(this@EditAppDialog)(this)
    }
    val appAdapter = AppsPoolAdapter().apply(AppsPoolSetup(this))
    val miniAdapter = AppsPoolAdapter().apply(MiniPoolSetup(this))
    val zallezoLabAdapter = AppsPoolAdapter().apply(ZallezoLabPoolSetup(this))

    /**
     * Lazy, so it wraps scrollApps only when first used.
     */
    val scrollHelper: NestedScrollHelper by lazy { NestedScrollHelper(binding.scrollApps) }

    /** 0: card, 1: applications, 2: mini apps, 3: lab apps. */
    val dragCallbacks = ArrayList<RecyclerDragCallback<AppMetaData>>()

    /**
     * The observer built with 0 is registered for MINI_APP and the one built with 1 for
     * ZALLEZO_LAB.
     */
    private val miniObserver = AppListObserver(this, 0)
    private val zallezoLabObserver = AppListObserver(this, 1)
    /**
     * Kept so that dismiss can unregister the same callback.
     */
    private var appsChangedCallback: AppsChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A full-screen window laid out in screen coordinates lets the blurred background cover
        // everything; the attributes are assigned back so the changes take effect.
        window?.attributes?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            window?.attributes = params
        }
        // A tap outside cannot close the dialog and lose the edit.
        setCanceledOnTouchOutside(false)
        binding.root.background = backgroundDrawable
        applyScrollbarThumb(binding.scrollApps)

        // The card is a single horizontal row; each pool grid gets an item animator whose list
        // provider reads that pool's list.
        binding.rvCard.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvCard.adapter = cardAdapter
        binding.rvApps.applyEightColumnGrid()
        binding.rvApps.adapter = appAdapter
        binding.rvApps.itemAnimator = AppsPoolItemAnimator().apply { listProvider = InitAppsListProvider(this@EditAppDialog) }
        binding.rvMini.applyEightColumnGrid()
        binding.rvMini.adapter = miniAdapter
        binding.rvMini.itemAnimator = AppsPoolItemAnimator().apply { listProvider = MiniListProvider(this@EditAppDialog) }
        binding.rvZallezoLab.applyEightColumnGrid()
        binding.rvZallezoLab.adapter = zallezoLabAdapter
        binding.rvZallezoLab.itemAnimator = AppsPoolItemAnimator().apply { listProvider = ZallezoLabListProvider(this@EditAppDialog) }

        // Each label's action runs a range helper over the card adapter; setupWith then ties the
        // label group to rvCard.
        binding.groupLabel.addLabel(context.getString(R.string.apps_edit_group_custom_label)) {
            RecentLabelRange(this@EditAppDialog, binding.groupLabel)(cardAdapter)
        }
        binding.groupLabel.addLabel(context.getString(R.string.apps_edit_group_recent_label)) {
            CardLabelRange(this@EditAppDialog, binding.groupLabel)(cardAdapter)
        }
        binding.groupLabel.setupWith(binding.rvCard)

        // The lists are vals that are only changed in place, so the callbacks built here keep
        // seeing the data loaded later.
        setupDrag()

        binding.btnFinish.setDebouncedClickListener(SaveAndDismiss(this))
        binding.btnCancel.setDebouncedClickListener(DismissAction(this))

        // Registration comes before the load starts, so changes that arrive meanwhile reach the
        // observers.
        appsChangedCallback = LauncherAppsManager.addAppsChangedCallback(ChangeListenerRegistrar(this))
        shortcutModel.value.observeAppsForever(AppType.MINI_APP, miniObserver)
        shortcutModel.value.observeAppsForever(AppType.ZALLEZO_LAB, zallezoLabObserver)
        // The load runs in a coroutine started here, so onCreate returns before the lists are
        // filled.
        launch { loadDataInBackground() }
    }

    /**
     * Gives each list a drag callback over the shared shadow view and adds them to dragCallbacks
     * in the order card, applications, mini, lab, which the index note on that field relies on.
     * Only the card callback gets the size cap, the extra flag and the hooks for recommended and
     * recent matches. Each pool gets a filter, an index map and handlers for insert, removal and
     * exit.
     */
    private fun setupDrag() {
        val shadow = binding.shadow
        val cardCallback = binding.rvCard.attachDragCallback(shadow, cardList, CARD_MAX_SIZE, true)
        val appsCallback = binding.rvApps.attachDragCallback(shadow, appsList)
        val miniCallback = binding.rvMini.attachDragCallback(shadow, miniList)
        val zallezoLabCallback = binding.rvZallezoLab.attachDragCallback(shadow, zallezoLabList)
        dragCallbacks.addAll(listOf(cardCallback, appsCallback, miniCallback, zallezoLabCallback))

        cardCallback.dragFilter = DragEnabledAtPosition(this)
        cardCallback.dragMap = FirstDraggableIndex(this)
        cardCallback.recommendContains = HasVisibleMatch(this)
        cardCallback.recentContains = HasRecentMatch(this)
        cardCallback.onDragInsert = DragDropHandler(this, appsCallback, miniCallback, zallezoLabCallback)
        cardCallback.onSwap = DragMoveHandler(appsCallback, this, miniCallback, zallezoLabCallback)
        cardCallback.onDrop = CardDragEndHandler(this)
        val dragEnd = DragEndHandler(this)
        // onDragExit may receive a null item, and the handler is then skipped.
        cardCallback.onDragExit = { position, item -> item?.let { dragEnd(position, it) } }
        val cardDrop = CardDropHandler(this)
        cardCallback.onRemoved = { cardDrop(it) }

        appsCallback.dragFilter = NonApplicationFilter()
        appsCallback.dragMap = ApplicationInsertIndex(this)
        appsCallback.onDragInsert = ApplicationDragExitHandler(cardCallback, this)
        appsCallback.onRemoved = ApplicationRemovedHandler(this)
        val appsSection = ApplicationSectionHandler(this)
        appsCallback.onDragExit = { position, item -> item?.let { appsSection(position, it) } }

        miniCallback.dragFilter = NonMiniAppFilter()
        miniCallback.dragMap = MiniAppInsertIndex(this)
        miniCallback.onDragInsert = MiniAppDragExitHandler(cardCallback, this)
        miniCallback.onRemoved = MiniAppRemovedHandler(this)
        val miniSection = MiniAppSectionHandler(this)
        miniCallback.onDragExit = { position, item -> item?.let { miniSection(position, it) } }

        zallezoLabCallback.dragFilter = NonZallezoLabFilter()
        zallezoLabCallback.dragMap = ZallezoLabInsertIndex(this)
        zallezoLabCallback.onDragInsert = ZallezoLabDragExitHandler(cardCallback, this)
        zallezoLabCallback.onRemoved = SetDraggableAction(this)
        val labSection = ZallezoLabSectionHandler(this)
        zallezoLabCallback.onDragExit = { position, item -> item?.let { labSection(position, it) } }

        // The root and the top and bottom edges share one listener class, told apart by 0, 1 and
        // 2.
        binding.root.setOnDragListener(DragEventListener(this, 0))
        binding.edgeTop.setOnDragListener(DragEventListener(this, 1))
        binding.edgeBottom.setOnDragListener(DragEventListener(this, 2))
    }

    /**
     * A pool's apps by their saved positions (apps without one keep their order at the end),
     * leaving out the apps pinned on the card: those stand in the card row only.
     */
    fun sortData(list: List<AppMetaData>, order: Map<String, Int>): List<AppMetaData> =
        list.filter { app -> cardList.none { !it.recentlyUsed && it.component == app.component } }
            .sortedWith(FunctionComparator(AppOrder(order)))

    /** Shows each pool's title, and hides the mini-app or lab pool while it holds nothing. */
    fun updateSectionTitle(type: AppType) {
        // The when picks the title view, the backing list and the string; any other type returns
        // before touching a view.
        val (title, list, titleRes) = when (type) {
            AppType.APPLICATION -> Triple(binding.tvAppsTitle, appsList, R.string.apps_all_title)
            AppType.MINI_APP -> Triple(binding.tvMiniTitle, miniList, R.string.apps_mini_title)
            AppType.ZALLEZO_LAB -> Triple(binding.tvZallezoLab, zallezoLabList, R.string.apps_zallezo_lab_title)
            else -> return
        }
        title.text = context.getString(titleRes)
        // The applications pool always stays shown; the mini and lab pools hide title and grid
        // together while empty.
        if (type != AppType.APPLICATION) {
            val visibility = if (list.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            title.visibility = visibility
            when (type) {
                AppType.MINI_APP -> binding.rvMini.visibility = visibility
                else -> binding.rvZallezoLab.visibility = visibility
            }
        }
    }

    /** Moves the pool's app at position onto the card, before the recent apps. */
    fun addToCard(adapter: AppsPoolAdapter, list: MutableList<AppMetaData>, position: Int) {
        if (position !in list.indices) return
        // Pinned apps come first, so their count is also the index for the new app: with two
        // pinned and two recent, pinned is 2 and the app goes in at index 2, ahead of the recent
        // ones.
        val pinned = cardList.count { !it.recentlyUsed }
        // With four pinned, only the toast shows and nothing moves.
        if (pinned >= CARD_MAX_SIZE) {
            AddToCardToast(this)()
            return
        }
        val item = adapter.removeItem(position, list)
        item.recentlyUsed = false
        // A recent copy of the same app gives way to the pinned one.
        val recentIndex = cardList.indexOfFirst { it.recentlyUsed && it.component == item.component }
        // A recent copy sits after the pinned apps, so removing it never shifts index pinned used
        // by the insert below.
        if (recentIndex >= 0) cardAdapter.removeItem(recentIndex, cardList)
        cardAdapter.insertItem(pinned, item, cardList)
        // Updates the pool the app left, which may now be empty and hide.
        updateSectionTitle(item.appType)
        // Brings the card back to at most four: two pinned plus two recent, after adding a third
        // pinned, makes 3+2, and the refill keeps one recent.
        supplementRecentApps()
    }

    fun removeFromCard(position: Int) {
        // Only the check runs now; removeFromCardAfterDelay gets the position as it stands at this
        // moment.
        if (position !in cardList.indices) return
        launch { removeFromCardAfterDelay(position) }
    }

    /** Fills the card up to four with recent apps that are neither pinned nor shown already. */
    fun supplementRecentApps() {
        // All recent entries go first, so the fill starts from the pinned apps alone, and
        // duplicates are matched by component.
        cardList.removeAll { it.recentlyUsed }
        val candidates = recentApps.filter { recent -> cardList.none { it.component == recent.component } }
        // With four or more pinned the count would be zero or negative, and take throws on a
        // negative count, so coerceAtLeast turns that case into taking nothing.
        cardList.addAll(candidates.take((CARD_MAX_SIZE - cardList.size).coerceAtLeast(0)))
        // A whole-list refresh, since rows were both removed and appended.
        cardAdapter.notifyDataSetChanged()
    }

    /**
     * Puts item into list at position, replacing it where it stands already (a move inside the
     * same pool) or inserting it (a drag in from another list).
     */
    fun updateOrInsertItem(
        adapter: AppsPoolAdapter,
        item: AppMetaData,
        list: MutableList<AppMetaData>,
        sameType: Boolean,
        position: Int,
    ) {
        // Anything placed in a pool loses its recent flag.
        item.recentlyUsed = false
        val index = list.indexOf(item)
        // With sameType and the item already in the list, only its row is redrawn and position is
        // ignored.
        if (sameType && index >= 0) {
            adapter.notifyItemChanged(index)
            return
        }
        // A negative position or one past the end appends: in a list of 5, position 5 inserts at
        // the end and 9 appends there too.
        val target = if (position in 0..list.size) position else list.size
        adapter.insertItem(target, item, list)
    }

    override fun dismiss() {
        // The observers added with observeAppsForever would outlive the dialog unless they are
        // removed here; a null model skips the removal.
        appsChangedCallback?.let { LauncherAppsManager.unregisterCallback(it) }
        shortcutModel.value.getModelByType(AppType.MINI_APP)?.appsLiveData?.removeObserver(miniObserver)
        shortcutModel.value.getModelByType(AppType.ZALLEZO_LAB)?.appsLiveData?.removeObserver(zallezoLabObserver)
        super.dismiss()
    }
}
