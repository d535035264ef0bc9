/*
 * Keeps a content-provider-backed list of app entries and tells the UI how that list changes.
 * register creates the coroutine scope, and every other method launches its work in that scope.
 * queryApps reads rows on the IO dispatcher, turns each row into an AppMetaData, and hands the
 * result to setData on the main thread. setData orders the entries by the component rules, saves
 * the order, publishes the list and emits ALL. moveItem and setDraggingState change the published
 * list or its drag flags. unregister cancels the scope.
 */
package com.zallezo.appcore.viewmodel

import android.content.ComponentName
import android.content.Context
import android.database.Cursor

import androidx.lifecycle.MutableLiveData

import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.ItemAction
import com.zallezo.appcore.ext.BaseContentObserver
import com.zallezo.appcore.mode.AppMetaData

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Subclasses supply the row mapping, the component rules, persistence, removal and launching.
 */
abstract class BaseObserverModel : BaseContentObserver() {
    /**
     * Stays null until the first register call. While it is null, every scope?.launch in this
     * class does nothing.
     */
    var scope: CoroutineScope? = null
    val appsLiveData = MutableLiveData<List<AppMetaData>>()
    /**
     * Carries change events that the UI collects: MOVE with both positions, or ALL with an
     * optional position.
     */
    val actionFlow = MutableSharedFlow<ItemAction>()
    var registered = false

    /**
     * Calls after the first successful one change nothing. Any earlier scope is cancelled and
     * replaced with a fresh MainScope, even when super.register fails.
     */
    final override fun register(context: Context, uri: String): Boolean {
        if (!registered) {
            registered = super.register(context, uri)
            scope?.cancel()
            scope = MainScope()
        }
        return registered
    }

    abstract fun toAppMetaData(cursor: Cursor): AppMetaData?

    fun getApps(): List<AppMetaData> = appsLiveData.value ?: emptyList()

    abstract fun getComponentRules(): List<ComponentName>
    /**
     * Returns false for equal, null, negative or out-of-range positions. True means a move was
     * scheduled; a reordered copy of the list is published later on the main thread.
     */
    fun moveItem(from: Int?, to: Int?): Boolean {
        // Positions are checked on the list as it is now, and checked again inside the coroutine,
        // because the list may change before it runs.
        if (from == to) return false
        if ((from == null) || (to == null)) return false
        if (from < 0 || to < 0) return false
        val apps = getApps()
        if (apps.isEmpty()) return false
        if (from > (apps.size - 1) || to > (apps.size - 1)) return false
        scope?.launch {
            val moved = getApps().toMutableList()
            if (from > (moved.size - 1) || to > (moved.size - 1)) return@launch
            // Moves one element by swapping it with its neighbour step by step, so the elements
            // between shift by one. For example, in [A,B,C,D] moving 1 to 3 gives [A,C,D,B].
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(moved, i, i + 1)
                }
            } else {
                for (i in from downTo (to + 1)) {
                    Collections.swap(moved, i, i - 1)
                }
            }
            // A new list is published so that observers get a new reference.
            appsLiveData.value = moved
            actionFlow.emit(ItemAction(Actions.MOVE, from, to))
        }
        return true
    }

    fun queryApps(selection: String) {
        log("queryApps start")
        scope?.launch(Dispatchers.IO) {
            val apps = mutableListOf<AppMetaData>()
            // A null cursor leaves the list empty, so setData still runs, with an empty list.
            val cursor = query(selection, null)
            cursor?.let {
                while (it.moveToNext()) {
                    toAppMetaData(it)?.also { value -> apps.add(value) }
                }
                it.close()
            }
            log("queryApps done: size=${apps.size}")
            withContext(Dispatchers.Main) {
                setData(apps)
            }
        }
    }

    abstract fun removeItem(app: AppMetaData): Boolean

    abstract fun persistOrder(data: List<AppMetaData>)
    fun setData(list: List<AppMetaData>) {
        log("setData: size=${list.size}")
        val newData = list.toSet()
        val oldData = getApps().toSet()
        log("oldData: ${oldData.size}, newData: ${newData.size}")
        val addList = newData.minus(oldData)
        log("addList: ${addList.map { it.title }}")
        val delList = oldData.minus(newData)
        log("delList: ${delList.map { it.title }}")
        // Only added or removed entries count, compared as sets, so a list that differs only in
        // order is ignored here.
        if (addList.size + delList.size == 0) {
            log("新旧数据相同，不刷新数据")
            return
        }
        val rule = getComponentRules()
        log("rule: ${rule.map { it.packageName }}")
        // Ruled entries come first, ordered as in the rule list. The sort is stable, so unruled
        // entries keep their incoming order.
        val apps = list.sortedWith(compareByDescending {
            getScore(it, rule, list.size)
        })
        persistOrder(apps)
        // postValue updates the value later, so getApps may return the old list until then.
        appsLiveData.postValue(apps)
        scope?.launch {
            actionFlow.emit(ItemAction(Actions.ALL))
        }
    }

    /**
     * For size 5 and rule [X,Y], X scores 5, Y scores 4 and any unruled app scores -1.
     */
    private fun getScore(app: AppMetaData, rule: List<ComponentName>, size: Int): Int {
        val index = rule.indexOf(app.component)
        return if (index != -1) size - index else index
    }

    /**
     * Returns -1 when the app is not in the current list. The order is saved only when a drag
     * ends.
     */
    fun setDraggingState(app: AppMetaData, moving: Boolean): Int {
        log("setDraggingState: ${app.title}, moving=$moving")
        app.moving = moving
        val position = getApps().indexOf(app)
        scope?.launch {
            actionFlow.emit(ItemAction(Actions.ALL, position))
        }
        if (!moving) persistOrder(getApps())
        return position
    }

    abstract fun start(item: AppMetaData): Boolean

    /**
     * After this call, register can run again and builds a new scope.
     */
    fun unregister() {
        resolver?.unregisterContentObserver(this)
        scope?.cancel()
        registered = false
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
