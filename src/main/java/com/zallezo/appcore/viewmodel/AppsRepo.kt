/*
 * Holds an ordered list of AppMetaData in appList and reports each edit as an ItemAction on
 * actionFlow, naming the affected index. List edits never change the published list: they copy
 * getItems(), change the copy, publish it and then emit the action, so collectors read the new
 * list at that index. Outside the launcher process, setData orders a full list by the component
 * order saved in sortPrefs, and add, remove and the end of a drag write that order back. Download
 * info, dragging and pinning instead change fields of the listed items in place.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.content.ComponentName
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.ext.getProcessName
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.mode.AppInfoComparator
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.sp.pref
import com.raldeno.market.update.AppTaskInfo
import com.zallezo.sdk.car.impl.module.config.BtLogicConfig
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsRepo(app: Application) : AndroidViewModel(app) {
    /**
     * Saved order as a JSON array of component names, read and written through the pref delegate
     * with these keys.
     */
    private var sortPrefs: String by pref("com.zallezo.apps.applist.AppListView", "sortPrefs")

    val appList = MutableLiveData<List<AppMetaData>>(emptyList())
    /**
     * Created with no replay or buffer, so emit may suspend while collectors take each action, and
     * a collector sees only actions emitted after it subscribes.
     */
    val actionFlow = MutableSharedFlow<ItemAction>()
    /**
     * In the launcher process setData does no sorting and save writes nothing.
     */
    val isLauncherProcess by lazy { processName == "jallatec.launcher3" }

    fun add(item: AppMetaData) {
        log("add: $item")
        viewModelScope.launch(Dispatchers.Main) {
            val list = ArrayList(getItems())
            list.add(item)
            appList.value = list
            // The appended item is last, so its index is size - 1; the order is saved only after
            // emit returns.
            actionFlow.emit(ItemAction(Actions.ADD, list.size - 1))
            save(list)
        }
    }

    /**
     * Returns the index of the first item with this package, or -1 when none matches or the list
     * is empty.
     */
    fun indexOfPackage(packageName: String): Int {
        var result = -1
        val list = getItems()
        for ((index, item) in list.withIndex()) {
            if (item.packageName == packageName) {
                result = index
                break
            }
        }
        return result
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the current list.
     */
    fun getItem(index: Int) = getItems()[index]

    fun getItems(): List<AppMetaData> {
        return appList.value ?: emptyList()
    }

    private val processName by lazy {
        getApplication<Application>().getProcessName()
    }

    fun log(msg: String) {
        Log.d("AppsRepo", msg)
    }

    /**
     * Returns false with no effect for equal, null, negative or out-of-range indices or an empty
     * list, and true once the move is started on a background coroutine.
     */
    fun move(oldIndex: Int?, newIndex: Int?): Boolean {
        //不要拖动到自身
        if (oldIndex == newIndex)
            return false

        if (oldIndex == null || newIndex == null || oldIndex < 0 || newIndex < 0)
            return false

        // The swaps below act on a copy, so the list already published by appList is not changed.
        val list = ArrayList(getItems())
        if (list.isEmpty()) {
            return false
        }
        if (oldIndex > list.size - 1 || newIndex > list.size - 1) {
            return false
        }
        viewModelScope.launch(Dispatchers.Default) {
            // Adjacent swaps carry the item step by step: [a,b,c,d] moved from 1 to 3 swaps (1,2)
            // then (2,3), giving [a,c,d,b].
            if (oldIndex < newIndex) {
                for (i in oldIndex until newIndex) {
                    Collections.swap(list, i, i + 1) //交换位置
                }
            } else {
                var i = oldIndex
                while (i > newIndex) {
                    Collections.swap(list, i, i - 1) //交换位置
                    i--
                }
            }
            // postValue because this coroutine runs off the main thread, so appList takes the new
            // list later.
            appList.postValue(list)
            actionFlow.emit(ItemAction(Actions.MOVE, oldIndex, newIndex))
        }
        return true
    }

    fun remove(index: Int) {
        log("remove: index=$index")
        // getItem runs before the coroutine, so an out-of-range index throws in the caller.
        val item = getItem(index)
        viewModelScope.launch(Dispatchers.Main) {
            // Read on the main thread like add, so an add still pending there is kept.
            val list = ArrayList(getItems())
            // The item is found again by equals, as its index may have changed; if it is gone
            // nothing is removed or emitted.
            val at = list.indexOf(item)
            if (at < 0) return@launch
            list.removeAt(at)
            appList.value = list
            actionFlow.emit(ItemAction(Actions.REMOVE, at))
            save(list)
        }
    }

    fun save(list: List<AppMetaData>) {
        if (isLauncherProcess) return
        log("save: " + list.map {
            it.packageName
        })
        // Only component names are kept, in list order, and setData reads them back as sort rules.
        sortPrefs = (list.map { it.component }).toJson4()
    }

    fun setData(list: List<AppMetaData>) {
        var appList = list
        log("setData: size=${appList.size}")
        if (!isLauncherProcess) {//如果不是launcher进程
            if (sortPrefs.isEmpty())
                // An empty saved order falls back to the multi-process MMKV store named launcher
                // under the same key.
                sortPrefs = MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE)
                    .decodeString("sortPrefs", "") ?: ""
            if (sortPrefs.isEmpty()) {
                // With no saved order anywhere, AppInfoComparator decides the order.
                appList = appList.sortedWith(AppInfoComparator())
            } else {
                val rules = try {
                    Gson().fromJson<Any>(
                        sortPrefs,
                        GsonType(ArrayList::class.java, arrayOf(ComponentName::class.java))
                    ) as? ArrayList<ComponentName> ?: arrayListOf()
                } catch (e: Exception) {
                    // Unparsable JSON gives no rules, so every item is unlisted and, as sortedWith
                    // is stable, keeps its relative order.
                    arrayListOf()
                }
                log("rule: " + rules.map { it.packageName })
                // Finds an item's position in rules: by package when that package appears once;
                // when several rules share it, only an exact component match counts, e.g. rules
                // [p/A, p/B, q/C] give p/B 1 and p/D -1.
                fun indexForSort(data: AppMetaData): Int {
                    var dupCount = 0
                    var result = -1
                    var compResult = -1
                    //如果多个同包名的compName在rules中，则按compName在rules中的索引排序
                    for ((index, r) in rules.withIndex()) {
                        if (data.packageName == r.packageName) {
                            result = index
                            dupCount++
                        }
                        if (data.component == r) {
                            compResult = index
                        }
                    }
                    if (dupCount > 1) return compResult
                    else return result
                }
                appList = appList.sortedWith(Comparator { first, second ->
                    val indexF = indexForSort(first)
                    // Found scores rules.size - index: with size 5, index 0 scores 5, index 2
                    // scores 3, unlisted -1.
                    val indexF2 = if (indexF != -1) rules.size - indexF else indexF
                    val indexS = indexForSort(second)
                    val indexS2 = if (indexS != -1) rules.size - indexS else indexS
                    // Higher score sorts first; ranked items precede unlisted ones.
                    indexS2 - indexF2
                })
            }
        }
        // postValue lets setData run on any thread; the ALL action asks collectors to redraw the
        // whole list.
        this.appList.postValue(appList)
        viewModelScope.launch { actionFlow.emit(ItemAction(Actions.ALL, 0)) }
    }

    val data: List<AppMetaData>
        get() = getItems()

    fun removeAt(index: Int) = remove(index)

    /**
     * An installed app takes the place of the entry kept for its package (a download in progress),
     * or is appended when the list has none.
     */
    suspend fun onPackageAdd(item: AppMetaData) = withContext(Dispatchers.Main) {
        log("onPackageAdd: $item")
        val index = indexOfPackage(item.packageName)
        if (index < 0) {
            // add starts its own main-thread coroutine, so the append happens after this call
            // returns.
            add(item)
            return@withContext
        }
        val list = ArrayList(getItems())
        // The installed app keeps the old entry's index, so a CHANGE at that index is enough.
        list[index] = item
        appList.value = list
        emitPackageAdded(index)
    }

    /**
     * A replaced package keeps its place in the list; a package the list does not hold is ignored.
     */
    suspend fun replace(item: AppMetaData) {
        log("replace: $item")
        val index = indexOfPackage(item.packageName)
        if (index < 0) return
        val list = ArrayList(getItems())
        list[index] = item
        // This runs in the caller's context rather than on the main thread, so the list is posted.
        appList.postValue(list)
        emitReplaced(index)
    }

    suspend fun setPolicyChange(item: AppMetaData) {
        // Found by equals; an item not in the list emits nothing.
        val index = getItems().indexOf(item)
        log("setPolicyChange: ${item.packageName}, index=$index")
        if (index >= 0) emitPolicyChanged(index)
    }

    suspend fun setDualAudio(configs: List<BtLogicConfig>) {
        log("setDualAudio: size=${configs.size}")
        emitDualAudioChanged(configs)
    }

    fun setDownloadInfo(index: Int, info: AppTaskInfo?) {
        log("setDownloadInfo: " + info)
        if (index < 0 || index >= getItems().size) return
        // Sets the task info on the listed item in place without copying the list, then emits
        // CHANGE with the download state, or null state when info is null.
        getItem(index).taskInfo = info
        viewModelScope.launch {
            actionFlow.emit(ItemAction(Actions.CHANGE, index, 0, info?.state))
        }
    }

    fun setDraggingState(item: AppMetaData, isDrag: Boolean): Int {
        log("setDraggingState: ${item.title}, moving=$isDrag")
        // Returns the item's index, -1 when absent; the order is saved only when the drag ends.
        item.moving = isDrag
        val index = getItems().indexOf(item)
        viewModelScope.launch {
            actionFlow.emit(ItemAction(Actions.ALL, index))
        }
        if (!isDrag) {
            save(getItems())
        }
        return index
    }
}
