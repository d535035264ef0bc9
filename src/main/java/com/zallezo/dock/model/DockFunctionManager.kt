/*
 * Keeps the dock's function items and their states, and moves each item between user taps, delayed
 * re-checks and state-change signals from the vehicle side. init picks a provider by vehicle type,
 * builds the ordered dockItems list from the saved ids, and registers the setting observer and the
 * screen-on receiver. executeFunction switches an item's state at once and schedules
 * applyDelayCheck to read back the real state. updateState handles later changes by key, cancels
 * that pending check and may run the item's subsequent action. Every change ends in
 * notifyDataSetChanged, which tells local listeners and remote callbacks.
 */
package com.zallezo.dock.model

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteCallbackList
import android.util.Log

import com.google.gson.Gson
import com.zallezo.dock.ext.pref
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.dock.DockEditDialog
import com.zallezo.dock.ext.GsonType
import com.zallezo.dock.ext.computeState
import com.zallezo.dock.ext.getCheckedName
import com.zallezo.dock.ext.isFunctionEnabled
import com.zallezo.dock.ext.isFunctionVisible
import com.zallezo.dock.ext.refreshState
import com.zallezo.dock.ext.safeCall
import com.zallezo.dock.model.provider.BX1EDockFunctionProvider
import com.zallezo.dock.model.provider.CC1EDockFunctionProvider
import com.zallezo.dock.model.provider.CC1EEUDockFunctionProvider
import com.zallezo.dock.model.provider.CM2EDockFunctionProvider
import com.zallezo.dock.model.provider.CS1EDockFunctionProvider
import com.zallezo.dock.model.provider.CX1EDockFunctionProvider
import com.zallezo.dock.model.provider.CX1EEUDockFunctionProvider
import com.zallezo.dock.model.provider.DC1EA2DockFunctionProvider
import com.zallezo.dock.model.provider.DC1EA3DockFunctionProvider
import com.zallezo.dock.model.provider.DC1EDockFunctionProvider
import com.zallezo.dock.model.provider.DockFunctionProviderFactory
import com.zallezo.dock.model.provider.EF1E4SDockFunctionProvider
import com.zallezo.dock.model.provider.EF1E6SA1DockFunctionProvider
import com.zallezo.dock.model.provider.EF1EMRDockFunctionProvider
import com.zallezo.dock.model.provider.EX1EDockFunctionProvider
import com.zallezo.dock.model.provider.NoneVehicleDockFunctionProvider
import com.zallezo.dock.model.prompt.base.BasePrompt
import com.zallezo.dock.model.provider.base.BaseDockFunctionProvider
import com.zallezo.dock.service.IDockFunctionCallback
import com.zallezo.dock.signal.DockReceiver
import com.zallezo.dock.signal.SettingValueChangedObserver
import com.zallezo.dock.signal.SignalManager
import com.zallezo.dock.util.VehicleUtil

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object DockFunctionManager : CoroutineScope by MainScope() {
    private const val TAG = "Dock_DockFunctionManager"
    /**
     * JSON array of item ids, written by save and read back by loadSavedOrder, which keeps only
     * the first five.
     */
    private var dockPrefs: String by pref()
    /**
     * Written by save alongside dockPrefs; nothing in this object reads it back.
     */
    var dockSortPrefs: String by pref() //排序
    lateinit var provider: BaseDockFunctionProvider
    lateinit var all: List<DockItem>
    var dockItems: MutableList<DockItem>? = null

    /**
     * Key-string lookup used by updateState. This object only hands it to the provider in init and
     * clears it in release; it never adds entries itself.
     */
    private val itemsByKey = HashMap<String, DockItem>()
    var initialized = false
    /**
     * At most one delayed re-check per item id, so a new tap or a real state update can cancel the
     * one already posted.
     */
    private val pendingChecks = HashMap<Int, Runnable>()
    /**
     * Marks items whose subsequent action is waiting for a real state change. updateState consumes
     * the mark; applyDelayCheck drops it.
     */
    private val pendingSubsequents = HashMap<Int, Result>()

    class Result

    var editDialogShowing = false
    var editDialog: DockEditDialog? = null
    /**
     * A dedicated looper thread, started on first use. Delayed checks therefore run off the main
     * thread, which is why their UI notifications go through launch.
     */
    private val delayHandler by lazy {
        HandlerThread("delay_check_thread").apply {
            start()
        }.let {
            Handler(it.looper)
        }
    }

    fun onEditButtonClick() {
        Log.d(TAG, "click dock edit button")
        val context = DockInitializer.getContext() ?: return
        // Blocks a second dialog while one is open, and skips it under monkey testing. This object
        // never sets editDialogShowing back to false.
        if (!editDialogShowing && !ActivityManager.isUserAMonkey()) {
            editDialogShowing = true
            DockEditDialog(context).apply {
                setOnDismissListener(DockDismissListener())
            }.also {
                it.show()
                editDialog = it
            }
        }
    }

    private val observer by lazy { SettingValueChangedObserver() }

    private val dockReceiver: DockReceiver by lazy { DockReceiver() }

    @SuppressLint("RestrictedApi")
    fun executeFunction(item: DockItem) {
        val context = DockInitializer.getContext() ?: return
        // Closes the edit dialog first if the item asks for that, but only when the item is
        // available.
        if (item.available && item.dismissEditOnRun && editDialogShowing) {
            editDialog?.dismiss()
        }
        val actionBuilder = BasePrompt.ActionBuilder()
        // The toggle is not run here. It is wrapped in this lambda and passed with the item to the
        // prompt's execute at the end.
        actionBuilder.onAction = label@{
            if (!item.available) {
                Log.d("Dock_DockItem", "$item is not available")
                return@label
            }
            // Items with guardExecution ignore taps while mid-transition (OPENING or CLOSING), so
            // a second tap cannot reverse a move in progress.
            if (item.guardExecution &&
                (item.state == DockState.CLOSING || item.state == DockState.OPENING)
            ) {
                Log.d("Dock_DockItem", "$item is in execution")
                return@label
            }
            if (item.subsequent != null) {
                pendingSubsequents[item.id] = Result()
            }
            // Cancels any earlier check for this item so only the newest toggle's check fires.
            pendingChecks[item.id]?.run {
                delayHandler.removeCallbacks(this)
                pendingChecks.remove(item.id)
            }
            val function = item.function
            // With no function, the target falls back to CLOSED.
            val nextState = function?.getNextState(item.state) ?: DockState.CLOSED
            Log.d("Dock_DockItem", "$item from ${item.state} toggle to $nextState")
            // TRUNK's state is not set ahead of time. It changes only when the delayed check or
            // updateState reads the real state.
            if (item != DockItem.TRUNK) {
                item.state = nextState
                notifyDataSetChanged()
            }
            function?.setState(nextState)

            // re-check the real state once the function had time to react
            Runnable { applyDelayCheck(item) }.let {
                pendingChecks[item.id] = it
                delayHandler.postDelayed(it, item.delayMillis)
            }
            val checkedName = DockInitializer.getContext()?.let { getCheckedName(it, item) } ?: ""
            //1:打开 2:关闭
            val switchStatus = when (item) {
                // These items always report 1 whatever the next state is. Every other item reports
                // 1 only for OPENING, OPEN_PAUSE or OPENED, and 2 otherwise.
                DockItem.ADJUST_REAR_MIRROR,
                DockItem.HUD,
                DockItem.ONE_CLICK_BREATH,
                DockItem.ONE_CLICK_CLOSE_DOOR,
                DockItem.OPEN_WINDOW -> 1
                else -> when (nextState) {
                    DockState.OPENING,
                    DockState.OPEN_PAUSE,
                    DockState.OPENED -> 1
                    else -> 2
                }
            }
            val operationTime =
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(Date())
            SensorAPICompat.track(
                "launcher_desk_sidebar_function", mapOf(
                    "function_name" to checkedName,
                    "switch_status" to switchStatus,
                    "operation_time" to operationTime
                )
            )
        }
        item.prompt.execute(context, item, actionBuilder.onAction)
    }

    /**
     * Runs on the delay thread. It replaces the optimistic state and availability with the
     * computed ones and notifies only if either differs.
     */
    fun applyDelayCheck(item: DockItem) {
        val available = isFunctionEnabled(item)
        val checkState = computeState(item)
        val changed = !(item.available == available && item.state == checkState)
        Log.d(
            TAG,
            "$item delay check available: $available state: $checkState, changed: $changed"
        )
        if (changed) {
            item.available = available
            item.state = checkState
            launch {
                notifyDataSetChanged()
            }
        }
        pendingChecks[item.id]?.run {
            delayHandler.removeCallbacks(this)
            pendingChecks.remove(item.id)
        }
        // Once the delayed check has run, a pending subsequent action is dropped. It can only fire
        // if updateState sees a change before this point.
        pendingSubsequents.remove(item.id)
    }

    val refreshListeners = mutableSetOf<() -> Unit>()

    fun init() {
        launch {
            // Set when the coroutine starts, before the provider and the list are assigned below.
            initialized = true
            DockFunctionProviderFactory()
            Log.d("Dock_DockFunctionProviderFactory", "create provider")
            // Unknown type strings fall to NoneVehicleDockFunctionProvider. DX1H and EX1H share
            // the EX1E provider.
            provider = when (VehicleUtil.getVehicleType()) {
                "DC1E8155" -> DC1EDockFunctionProvider()
                "BX1E_CN" -> BX1EDockFunctionProvider()
                "DC1E-A2", "DC1E-A2-BASE" -> DC1EA2DockFunctionProvider()
                "CS1E", "CS1E-A1" -> CS1EDockFunctionProvider()
                "CX1E" -> CX1EDockFunctionProvider()
                "CX1E-EU" -> CX1EEUDockFunctionProvider()
                "CM2E" -> CM2EDockFunctionProvider()
                "EF1E-4S" -> EF1E4SDockFunctionProvider()
                "EF1E-A1" -> EF1E6SA1DockFunctionProvider()
                "EF1E-M-R" -> EF1EMRDockFunctionProvider()
                "EX1E" -> EX1EDockFunctionProvider()
                "CC1E" -> CC1EDockFunctionProvider()
                "CC1E-EU" -> CC1EEUDockFunctionProvider()
                "DC1E-A3-FR", "DC1E-A3-FR-BASE" -> DC1EA3DockFunctionProvider()
                "DX1H" -> EX1EDockFunctionProvider()  // DX1H 使用 EX1E 配置
                "EX1H" -> EX1EDockFunctionProvider()  // EX1H 使用 EX1E 配置
                else -> NoneVehicleDockFunctionProvider()
            }
            all = provider.getDockItems()
            // Stays null when no order is saved, and getEnabledItems then uses the provider's own
            // list. Saved ids with no matching item are dropped. For example, order [9,4] over
            // items with ids 4, 7 and 9 gives [9,4].
            dockItems = withContext(Dispatchers.IO) {
                loadSavedOrder()?.let { order ->
                    val idSet = order.toSet()
                    val orderMap = order.mapIndexed { index, id -> id to index }.toMap()
                    all.filterTo(ArrayList()) { idSet.contains(it.id) }.let { items ->
                        sortList(items, orderMap).toMutableList()
                    }
                }
            }
            provider.stop()
            provider.registerSettingObserver(observer)
            val receiver = dockReceiver
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction("com.jallatec.intent.action.CONTROL_BOARD_CLOSE")
            }
            DockInitializer.getContext()?.registerReceiver(receiver, filter)
            // The same map that updateState reads is passed to the provider here.
            provider.setDockItems(itemsByKey)
            SignalManager.addConnectionListener(DockFunctionConsumer(0))
        }
    }

    fun refreshWhenScreenOn() {
        launch {
            Log.d("Dock_CoroutineScope", "refresh state when screen on")
            // States are refreshed on the IO dispatcher and listeners are notified back on the
            // main scope once all of them are done.
            withContext(Dispatchers.IO) {
                getEnabledItems().forEach {
                    refreshState(it)
                }
            }
            notifyDataSetChanged()
        }
    }

    fun getItemsById(): Map<Int, DockItem> {
        // Returns an empty map until init has started. After that the LinkedHashMap keeps the
        // provider's item order.
        if (!initialized)
            return Collections.emptyMap()
        return all.associateByTo(LinkedHashMap(), DockItem::id)
    }

    fun getEnabledItems(): List<DockItem> {
        // Only visible items from the user's list count. If there is no saved list, the provider's
        // list is returned unfiltered.
        return dockItems?.filter { it.visible } ?: provider.getItemList()
    }

    val callbacks = RemoteCallbackList<IDockFunctionCallback>()

    /**
     * Sorts by each id's position in orderMap. Ids missing from the map get -1 and so come first.
     * For example, orderMap {7:0, 3:1} sorts items [3,7] into [7,3].
     */
    fun sortList(items: List<DockItem>, orderMap: Map<Int, Int>): List<DockItem> {
        return items.sortedWith(Comparator { o1, o2 ->
            val index1 = orderMap[o1.id] ?: -1
            val index2 = orderMap[o2.id] ?: -1
            index1.minus(index2)
        })
    }

    fun loadSavedOrder(): List<Int>? {
        if (dockPrefs.isEmpty()) {
            return null
        }
        val gson = Gson()
        val savedOrder = dockPrefs.let {
            if (it.isEmpty())
                ArrayList()
            else
                gson.fromJson<ArrayList<Int>>(it, GsonType(arrayOf<Type>(Integer::class.java)))
        }
        // Caps the order at five ids. For example, a saved [4,1,8,2,6,3] gives [4,1,8,2,6].
        return savedOrder.take(5)
    }

    /**
     * Turns a signal id and area into the key strings used by itemsByKey. Some ids map to two
     * keys. For example, id 537985280 with area 2 updates "537985280-2-adjust" and
     * "537985280-2-toggle". Other ids not listed use "id-area".
     */
    fun refreshState(id: Int, area: Int) {
        when (id) {
            537527040, 537527552 -> {
                updateState(id.toString())
            }
            537985280 -> {
                updateState("$id-$area-adjust")
                updateState("$id-$area-toggle")
            }
            553844992, 553845504 -> {
                updateState("$id-$area-breath")
                updateState("$id-$area-open")
            }
            else -> {
                updateState("$id-$area")
            }
        }
    }

    /**
     * 车机端监听状态发生变化，这里做出对应行为
     */
    @SuppressLint("RestrictedApi")
    fun updateState(key: String) {
        Log.d(TAG, "updateState: key = $key")
        val item = itemsByKey[key] ?: return
        val checkState = computeState(item)
        val available = isFunctionEnabled(item)
        val visible = isFunctionVisible(item)
        // For atmosphere-light functions, the function's canChangeState alone decides whether this
        // counts as a change. Otherwise any difference in state, availability or visibility does.
        val needCheckFunctionChanged = item.function?.isAtmosphereLightFunction() ?: false
        val functionChanged = item.function?.canChangeState(checkState, available, visible) ?: true
        val changed = if (needCheckFunctionChanged) {
            functionChanged
        } else {
            item.state != checkState || item.available != available || item.visible != visible
        }
        Log.d(
            TAG,
            "$item update checkState: $checkState, needCheckFunctionChanged: $needCheckFunctionChanged, functionChanged: $functionChanged, changed: $changed"
        )
        if (changed) {
            item.state = checkState
            item.available = available
            item.visible = visible
            launch {
                notifyDataSetChanged()
            }
            pendingChecks[item.id]?.run {
                delayHandler.removeCallbacks(this)
                pendingChecks.remove(item.id)
            }
            // Runs the subsequent action at most once per tap, and only if the mark set in
            // executeFunction has not yet been removed by the delayed check.
            if (pendingSubsequents.remove(item.id) != null) {
                val context = DockInitializer.getContext()
                if (context != null) {
                    item.subsequent?.execute(context, item)
                }
            }
        }
    }

    fun notifyDataSetChanged() {
        // Local listeners are called first, on the caller's thread.
        refreshListeners.forEach { it() }
        // RemoteCallbackList does not allow a second beginBroadcast before finishBroadcast, so
        // broadcasts are serialized on the list.
        synchronized(callbacks) {
            try {
                val length = callbacks.beginBroadcast()
                try {
                    for (i in length - 1 downTo 0) {
                        callbacks.getBroadcastItem(i).onDataSetChanged()
                    }
                } finally {
                    // Always closes the broadcast, even if a callback throws. The exception is
                    // then logged and not rethrown.
                    callbacks.finishBroadcast()
                }
            } catch (e: Exception) {
                Log.d(TAG, "trigger failed: \n ${e.stackTraceToString()}")
            }
        }
    }

    fun release() {
        DockInitializer.getContext()?.contentResolver?.unregisterContentObserver(observer)
        safeCall {
            DockInitializer.getContext()?.unregisterReceiver(dockReceiver)
        }
        // Clears the tracking maps and listeners. Runnables already posted to delayHandler are not
        // removed here.
        itemsByKey.clear()
        pendingChecks.clear()
        refreshListeners.clear()
        SignalManager.connectionListeners.clear()
    }

    @SuppressLint("RestrictedApi")
    fun save(dockData: List<DockItem>, sortData: ArrayList<DockItem>) {
        launch {
            withContext(Dispatchers.IO) {
                // Stores every id in dockData, but loadSavedOrder reads back only the first five.
                dockPrefs = Gson().toJson(dockData.map(DockItem::id))
                dockSortPrefs = Gson().toJson(sortData.map(DockItem::id))
                // This one-argument call goes to the imported DockItem refreshState, not to the
                // id-and-area overload above.
                dockData.forEach { refreshState(it) }
            }
            // The existing list is refilled in place, so anyone holding that reference sees the
            // new items. A new list is made only when none exists yet.
            dockItems?.apply {
                clear()
                addAll(dockData)
            } ?: let {
                dockItems = dockData.toMutableList()
            }
            notifyDataSetChanged()
        }
    }
}
