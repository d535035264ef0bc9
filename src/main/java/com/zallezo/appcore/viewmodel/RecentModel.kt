/*
 * Keeps a most-recent-first list of launched app components, stored in a preference as a JSON
 * array of "package/class" strings, and publishes the first four that resolve to known apps
 * through recentLiveData. Every read and change of the in-memory list runs in jobs on
 * recentDispatcher, so one job touches it at a time. Changes to the app repository or the merged
 * shortcut list, and each add or remove, queue a recompute that matches stored components against
 * shortcut apps plus repository items. If nothing matches, fallbackRecent entries are matched
 * instead. addRecentApp and removeRecent write the list back, and addRecentApp also broadcasts the
 * launch, but only when launcherOptions.readOnly is false.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.MultiDisplayMode
import com.zallezo.appcore.sp.pref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentModel(app: Application) : AndroidViewModel(app) {
    // Entries in "package/class" form, used when no stored recent app matches
    var fallbackRecent: Array<String> = emptyArray()

    /**
     * Read and written through the pref delegate under key "recently"; saveRecentList is the only
     * place that assigns it.
     */
    var recentlyData: String by pref(AppModelProvider.launcherOptions.prefName, "recently")

    /**
     * Loaded on first access, and every access happens inside a recentDispatcher job, so the load
     * also runs on that dispatcher.
     */
    private val recentComponents: MutableList<ComponentName> by lazy {
        logMessage("getAllPrefs: ${recentlyData}")

        loadRecentList()
    }

    val appsRepo by lazy {
        AppModelProvider.getCachedViewModel(AppsRepo::class.java)
    }

    val shortcutModel by lazy {
        AppModelProvider.getCachedViewModel(ShortcutModel::class.java)
    }

    /**
     * Starts empty and is filled only by postValue from background jobs, so observers get updates
     * on the main thread.
     */
    val recentLiveData = MutableLiveData<List<AppMetaData>>(emptyList())

    // recentComponents is a plain list: its jobs run one at a time, in the order they are launched.
    private val recentDispatcher = Dispatchers.Default.limitedParallelism(1)

    init {
        // observeForever also delivers the current value on registration if there is one, so a
        // first recompute can be queued right away.
        appsRepo.appList.observeForever {
            viewModelScope.launch(recentDispatcher) {
                recentLiveData.postValue(getRecent(4))
            }
        }
        shortcutModel.mergedApps.observeForever {
            viewModelScope.launch(recentDispatcher) {
                recentLiveData.postValue(getRecent(4))
            }
        }
    }

    private fun loadRecentList(): MutableList<ComponentName> {
        val gson = Gson()
        val json = recentlyData
        require(String::class.java != Any::class.java) { "Generic Type should not be Any!" }
        // An empty or unreadable preference yields an empty list
        val jsonStringList: ArrayList<String> = if (json.isEmpty()) {
            ArrayList()
        } else {
            try {
                gson.fromJson<ArrayList<String>>(json, GsonType(ArrayList::class.java, arrayOf(String::class.java)))!!
            } catch (e: Exception) {
                ArrayList()
            }
        }
        return jsonStringList.map { jsonString ->
            val (pkgName, className) = jsonString.split("/", limit = 2)
            return@map ComponentName(pkgName, className)
        }.toMutableList()
    }

    private fun saveRecentList(componentList: List<ComponentName>) {
        val json = Gson()
        // 전달된 ComponentName 리스트를 문자열 형태로 변환
        val jsonStringList = componentList.map { component ->
            "${component.packageName}/${component.className}"
        }
        recentlyData = json.toJson(jsonStringList)
        logMessage("saveAllPrefs: ${recentlyData}")
    }

    fun addRecentComponent(componentName: ComponentName) {
        // Moves the component to the front without duplicating it. A new component added to a full
        // list of 20 makes 21, and the oldest entry is dropped. This change is held only in
        // memory.
        viewModelScope.launch(recentDispatcher) {
            recentComponents.remove(componentName)
            recentComponents.add(0, componentName)
            if (recentComponents.size > 20) {
                recentComponents.removeLast()
            }
            recentLiveData.postValue(getRecent(4))
        }
    }

    fun addRecentApp(appMeta: AppMetaData) {
        logMessage("addRecent: ${appMeta.title}, ${appMeta.packageName}")
        viewModelScope.launch(recentDispatcher) {
            recentComponents.remove(appMeta.component)
            val componentName = appMeta.component
            recentComponents.add(0, componentName)
            if (recentComponents.size > 20) {
                recentComponents.removeLast()
            }
            logMessage("addRecent: ${recentComponents.take(4)}")
            // In read-only mode the list is reordered in memory and republished, but it is neither
            // saved nor broadcast.
            if (!AppModelProvider.instance.launcherOptions.readOnly) {
                saveRecentList(recentComponents)
                val intent = Intent("jallatec.launcher3.action.APP_LAUNCH")
                intent.putExtra("SCREEN_NAME", MultiDisplayMode.currentDisplayType)
                intent.putExtra("PKG_NAME", componentName.packageName)
                intent.putExtra("CLS_NAME", componentName.className)
                getApplication<Application>().sendBroadcast(intent)
            }
            recentLiveData.postValue(getRecent(4))
        }
    }

    fun logMessage(message: String) {
        Log.d("RecentModel", message)
    }

    fun removeRecent(packageName: String) {
        logMessage("removeRecent: ${packageName}")
        viewModelScope.launch(recentDispatcher) {
            // Only the first entry with this package is removed; other components of the same
            // package stay in the list.
            val index = recentComponents.indexOfFirst { it.packageName == packageName }
            logMessage("removeRecent: index=${index}")
            if (index < 0) return@launch
            val componentName = recentComponents[index]
            recentComponents.remove(componentName)
            if (!AppModelProvider.instance.launcherOptions.readOnly) {
                saveRecentList(recentComponents)
            }
            recentLiveData.postValue(getRecent(4))
        }
    }

    fun getRecentItems(): List<AppMetaData> {
        // Returns the last value that was delivered, so a recompute still pending after postValue
        // is not reflected yet.
        return recentLiveData.value ?: emptyList()
    }

    private fun getRecent(count: Int): List<AppMetaData> {
        return getFullRecentList().take(count)
    }

    private fun getFullRecentList(): List<AppMetaData> {
        val appModelItems = appsRepo.getItems()
        val allApps = shortcutModel.getAllApps() + appModelItems
        val matchedRecentUnsorted = matchRecent(recentComponents, appsRepo.getItems())
        logMessage("getRecent: allApps.size=${allApps.size}, result.size=${matchedRecentUnsorted.size}")
        // The fallback applies only when no stored component resolves to an app, for example on
        // first run with an empty preference.
        val matchedRecent = if (matchedRecentUnsorted.isEmpty() && fallbackRecent.isNotEmpty()) {
            matchFallbackRecent(fallbackRecent, allApps)
        } else {
            matchedRecentUnsorted
        }
        return matchedRecent
    }

    private fun matchRecent(
        recentComponents: MutableList<ComponentName>,
        appModelItems: List<AppMetaData>
    ): List<AppMetaData> {
        // Shortcut apps come first in this list, so find prefers a shortcut whose component
        // matches over a repository item. The result keeps the order of recentComponents and skips
        // components with no match.
        val allApps = shortcutModel.getAllApps() + appModelItems
        val sortedList = ArrayList<AppMetaData>()
        recentComponents.forEach { recentComponent ->
            val appInfoItem =
                allApps.find { appItem ->
                    if (appItem.component == recentComponent) {
                        logMessage("matchRecent: ${recentComponent.flattenToString()}")
                        true
                    } else {
                        false
                    }
                }
            appInfoItem?.let { sortedList.add(it) }
        }
        return sortedList
    }

    private fun matchFallbackRecent(
        fallbackRecent: Array<String>,
        allApps: List<AppMetaData>
    ): List<AppMetaData> {
        val sortedList = ArrayList<AppMetaData>()
        fallbackRecent.forEach { str ->
            val (pkgName, className) = str.split("/", limit = 2)
            val itemInfo =
                allApps.find { it -> it.packageName == pkgName && it.className == className }
            itemInfo?.let { sortedList.add(it) }
        }
        return sortedList.toMutableList()
    }
}
