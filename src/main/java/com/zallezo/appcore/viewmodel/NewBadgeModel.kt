/*
 * Tracks which packages still show a "new" badge, holding their names in memory after loading them
 * from a JSON preference of ComponentNames. A badge is cleared when task creation reports the
 * package or when removeBadge is called directly. Clearing rewrites the preference and emits the
 * name on openedFlow to collectors added through onAppOpened. hasOpened checks recent tasks for a
 * package.
 */
package com.zallezo.appcore.viewmodel

import android.app.ActivityTaskManager
import android.app.Application
import android.content.ComponentName
import android.os.Process
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.sp.pref
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewBadgeModel(app: Application) : AndroidViewModel(app) {
    var badgePref: String by pref()
    val badgedPackages = HashSet<String>()

    /**
     * Created with no replay, so a name emitted while nobody collects is not delivered later.
     */
    val openedFlow = MutableSharedFlow<String>()

    /**
     * Each call adds another collector in viewModelScope, so after two calls every emitted name
     * reaches both collectors.
     */
    fun onAppOpened(collector: FlowCollector<String>) {
        viewModelScope.launch {
            openedFlow.collect(collector)
        }
    }

    /**
     * The preference is parsed again on each call; empty or unparsable JSON gives an empty set,
     * and equal components collapse into one.
     */
    fun loadBadges(): HashSet<ComponentName> {
        log("getAll: $badgePref")
        val gson = Gson()
        val json = badgePref
        // Gson needs a concrete element type to build ComponentName items
        require(ComponentName::class.java != Any::class.java) { "Generic Type should not be Any!" }
        val badges: ArrayList<ComponentName> = if (json.isEmpty()) {
            ArrayList()
        } else {
            try {
                gson.fromJson<ArrayList<ComponentName>>(
                    json, GsonType(ArrayList::class.java, arrayOf<Type>(ComponentName::class.java))
                )!!
            } catch (e: Exception) {
                ArrayList()
            }
        }
        return badges.toHashSet()
    }

    init {
        viewModelScope.launch {
            TaskStackManager.onTaskCreate(::onTaskCreated)
        }
        TaskStackManager.register()
        // Only package names are kept in memory; the class part of each stored component is
        // dropped.
        badgedPackages.addAll(loadBadges().map { it.packageName })
    }

    private fun onTaskCreated(packages: Collection<String>) {
        log("onTaskCreated: $packages")
        packages.forEach { pkgName ->
            removeBadge(pkgName)
        }
    }

    fun removeBadge(pkgName: String) {
        log("remove: $pkgName")
        // remove returns false for a package that is not badged, so nothing is written or emitted
        // for it.
        if (badgedPackages.remove(pkgName)) {
            // 同时更新缓存的badgePref
            loadBadges()
                .apply {
                    // Every stored component of this package is removed, not only the first one.
                    removeIf { it.packageName == pkgName }
                }.let { cns ->
                    badgePref = cns.toList().toJson4()
                }
            log("badgePref: $badgePref")
            // emit suspends, so it runs in a launched coroutine.
            viewModelScope.launch { openedFlow.emit(pkgName) }
        }
    }

    fun hasOpened(pkg: String): Boolean = runCatching {
        // Any failure of the recent-task query is logged and gives false; contains stops at the
        // first match, so later tasks are not logged.
        ActivityTaskManager.getInstance()
            .getRecentTasks(Int.MAX_VALUE, 2, Process.myUserHandle().identifier)
            .asSequence()
            .map { t ->
                log("recentTask: ${t.topActivity}")
                // Tasks without a top activity map to null and never match.
                t.topActivity?.packageName
            }.contains(pkg)
    }.onFailure {
        log(it.stackTraceToString())
    }.getOrDefault(false)

    fun log(s: String) {
        Log.d("NewBadgeModel", s)
    }
}
