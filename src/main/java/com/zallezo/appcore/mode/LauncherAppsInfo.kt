/*
 * Holds the launcher's app entries as an insertion-ordered set whose overridden mutators all
 * synchronize on one shared lock. Writers add or remove entries, or replace every entry of one
 * AppType at a time. Readers call getLauncherApps for an ArrayList copy they can iterate without
 * holding the lock.
 */
package com.zallezo.appcore.mode

import android.util.Log
import com.zallezo.appcore.viewmodel.TencentGameModel
import java.util.function.Predicate

class LauncherAppsInfo : LinkedHashSet<AppMetaData>() {
    /**
     * Public monitor; every overridden add, remove and clear method synchronizes on it.
     */
    @JvmField
    val lock = Any()

    override fun add(element: AppMetaData): Boolean = synchronized(lock) {
        super.add(element)
    }

    override fun addAll(elements: Collection<AppMetaData>): Boolean = synchronized(lock) {
        super.addAll(elements)
    }

    fun getLauncherApps(): ArrayList<AppMetaData> {
        Log.d(TAG, "getLauncherApps start")
        synchronized(lock) {
            Log.d(TAG, "getLauncherApps launchables = ${super.size}")
            // The copy is made inside the lock, so later changes to the set never show up in the
            // returned list.
            return ArrayList(this)
        }
    }

    override fun clear() = synchronized(lock) {
        super.clear()
    }

    override fun contains(element: AppMetaData): Boolean {
        return super.contains(element)
    }

    override fun remove(element: AppMetaData): Boolean {
        return synchronized(lock) {
            super.remove(element)
        }
    }

    override fun removeAll(elements: Collection<AppMetaData>): Boolean = synchronized(lock) {
        super.removeAll(elements)
    }

    override fun removeIf(filter: Predicate<in AppMetaData>): Boolean = synchronized(lock) {
        super.removeIf(filter)
    }

    /**
     * Replaces all entries of the given type with data. The removal and the add each take the lock
     * separately, so a reader can see that type briefly absent.
     */
    fun updateShortcuts(type: AppType, data: List<AppMetaData>) {
        removeIf { it.appType == type }
        addAll(data)
    }

    /**
     * Same replacement as updateShortcuts, with TENCENT_GAME entries taken from
     * TencentGameModel.games.
     */
    fun updateTencentGame() {
        removeIf { it.appType == AppType.TENCENT_GAME }
        val data = TencentGameModel.games
        TencentGameModel.log("getData: ${data.size}")
        addAll(data)
    }

    companion object {
        private const val TAG = "LauncherAppsInfo"
    }
}
