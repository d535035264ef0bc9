/*
 * Keeps a LiveData list of recommended apps. It builds the list by matching an ordered list of
 * components against every app currently known: mini apps, lab apps and launchable system apps.
 * The order comes from a JSON list saved in preferences or, until one is saved, from a
 * string-array resource chosen by vehicle type. Changes to the repository app list, and non-empty
 * lab or mini-app lists, each re-run loadRecommendations, which rebuilds the list on the IO
 * dispatcher and posts it. saveApps and removePackage write the saved order, and from then on
 * loads use it in place of the defaults.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.content.ComponentName
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.R
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.mode.CarConfig
import com.zallezo.appcore.sp.pref
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendModel(app: Application) : AndroidViewModel(app) {
    /**
     * Posted from background coroutines. It holds apps in saved or default order, leaving out
     * components that match no known app.
     */
    val recommendations = MutableLiveData<List<AppMetaData>>()
    
    /**
     * The init block reads this, so the lazy lookup resolves during construction.
     */
    private val appsRepo by lazy {
        AppModelProvider.instance[AppsRepo::class.java]
    }
    private val shortcutModel by lazy {
        AppModelProvider.instance[ShortcutModel::class.java]
    }
    /** key = recommend, value = JSON of List<String> ("package/class") */
    private val recommendPref = pref(AppModelProvider.launcherOptions.prefName, "recommend")
    /**
     * Empty means no custom order has been saved yet, and only saveApps writes it.
     */
    var recommendData by recommendPref
        private set

    init {
        // 监听app列表变动再刷新
        appsRepo.appList.observeForever { loadRecommendations() }

        // Null or empty lists are ignored, so a type with no apps does not trigger a reload.
        shortcutModel.observeAppsForever(AppType.ZALLEZO_LAB) { list ->
            if (!list.isNullOrEmpty()) {
                loadRecommendations()
            }
        }
        shortcutModel.observeAppsForever(AppType.MINI_APP) { list ->
            if (!list.isNullOrEmpty()) {
                loadRecommendations()
            }
        }
    }

    fun getRecommendations(): List<AppMetaData> {
        // Returns an empty list before the first load has posted a value.
        return recommendations.value ?: listOf()
    }

    fun removePackage(packageName: String) {
        val data = getRecommendations()
        Log.d(TAG, "remove: $packageName, recommendData: $recommendData, data size = ${data.size}")
        // Removal only happens once a custom order exists and a list is loaded. While defaults are
        // still in use, nothing is removed or saved.
        if (recommendData.isNotEmpty() && data.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val newData = data.toMutableList()
                // Every entry of that package goes, whatever its class; for example, two
                // activities of one package both drop out.
                newData.removeAll { it.component.packageName == packageName }
                saveApps(newData)
            }
        }
    }

    fun saveApps(data: List<AppMetaData>) {
        // Each app is stored as package/class, the same form getDefaultApps splits back into a
        // ComponentName.
        val saveData = data.map { "${it.component.packageName}/${it.component.className}" }
        val json = Gson().toJson(saveData)
        Log.d(TAG, "save: $json")
        recommendData = json
        // Uses postValue because removePackage calls this from the IO dispatcher.
        recommendations.postValue(data)

    }

    fun loadRecommendations() {
        viewModelScope.launch(Dispatchers.IO) {
            val systemApps = LauncherAppsManager.getLaunchableApps()

            // Mini apps come first, then lab apps, then system apps. getDefaultApps takes the
            // first match, so if one component appears twice, the mini-app or lab entry wins.
            val labApps = shortcutModel.getAppsByType(AppType.ZALLEZO_LAB)
                .plus(systemApps)
            val allApps = shortcutModel.getAppsByType(AppType.MINI_APP)
                .plus(labApps)
            recommendations.postValue(
                getDefaultApps(allApps)
            )
        }
    }

    private fun getDefaultApps(
        allApps: List<AppMetaData>,
    ): MutableList<AppMetaData> {
        val apps = mutableListOf<AppMetaData>()

        Log.d(TAG, "getFromPrefs: $recommendData")

        // This check chooses between defaults and the saved order on every load, so a single
        // saveApps call switches all later loads to the saved list.
        if (recommendData.isEmpty()) {
            // 第一次为空，获取默认数据
            val application = getApplication<Application>()
            
            // Upper-casing makes the comparison below ignore case. Several vehicle types share one
            // array, and any unlisted type falls back to the nonsupport array.
            val vehicleType = CarConfig.getUpperVehicleType(application).uppercase()
            val defaultApps = when (vehicleType) {
                "DC1E-A2" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e_a2)
                }

                "BX1E_CN" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e)
                }

                "DC1E8155" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e)
                }

                "DC1E-A2-BASE" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e_a2)
                }

                "DC1E-A2-C" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e_a2)
                }

                "DC1E-A3-FR" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e_a3)
                }

                "DC1E-A3-FR-BASE" -> {
                    application.resources.getStringArray(R.array.default_apps_dc1e_a3)
                }

                "CC1E" -> {
                    application.resources.getStringArray(R.array.default_apps_cc1e)
                }

                "CC1E-EU" -> {
                    application.resources.getStringArray(R.array.default_apps_cc1e_eu)
                }

                "DX1H" -> {
                    application.resources.getStringArray(R.array.default_apps_dx1h)
                }

                "EX1H" -> {
                    application.resources.getStringArray(R.array.default_apps_ex1h)
                }

                "CS1E" -> {
                    application.resources.getStringArray(R.array.default_apps_cs1e)
                }

                "CS1E-A1" -> {
                    application.resources.getStringArray(R.array.default_apps_cs1e)
                }

                "CM2E" -> {
                    application.resources.getStringArray(R.array.default_apps_cm2e)
                }

                "CX1E" -> {
                    application.resources.getStringArray(R.array.default_apps_cx1e)
                }

                "EF1E-A1" -> {
                    application.resources.getStringArray(R.array.default_apps_ef1e)
                }
                "EX1E" -> {
                    application.resources.getStringArray(R.array.default_apps_ex1e)
                }
                "EF1E-4S" -> {
                    application.resources.getStringArray(R.array.default_apps_ef1e)
                }

                "EF1E-M-R" -> {
                    application.resources.getStringArray(R.array.default_apps_ef1e_m_r)
                }

                else -> {
                    application.resources.getStringArray(R.array.default_apps_nonsupport)
                }
            }
            val defComponents = defaultApps.mapNotNull {
                val (packageName, className) = it.split("/")
                ComponentName(packageName, className)
            }.toMutableList()

            // The result follows the resource array's order, and entries with no matching app are
            // skipped.
            defComponents.forEach { component ->
                val app = allApps.firstOrNull { it.component == component }
                if (app != null) {
                    apps.add(app)
                }
            }
        } else {
            // 如果已经保存了自定义的排序数据，则直接使用
            val fromJson: List<String> = runCatching {
                val gson = Gson()
                val json = recommendData
                require(String::class.java != Any::class.java) { "Generic Type should not be Any!" }
                if (json.isEmpty()) {
                    ArrayList<String>()
                } else {
                    try {
                        // A malformed string throws into the catch and yields an empty list. A
                        // null result fails at the !! and is caught the same way.
                        gson.fromJson<ArrayList<String>>(
                            json,
                            GsonType(ArrayList::class.java, arrayOf<Type>(String::class.java))
                        )!!
                    } catch (e: Exception) {
                        ArrayList<String>()
                    }
                }
            }.getOrDefault(emptyList())

            // With limit = 2 the string is split only at the first slash, so a class name that
            // itself contains a slash stays whole.
            val components = fromJson.mapNotNull { it.split("/", limit = 2) }
                .map { (packageName, className) ->
                    ComponentName(packageName, className)
                }

            // Example: saved ["a/b","c/d"] with only c/d among allApps gives a one-item list
            // holding c/d, kept in saved order.
            components.forEach { component ->
                val app = allApps.firstOrNull { it.component == component }
                if (app != null) {
                    apps.add(app)
                }
            }
        }
        // An empty result is returned as is. Nothing here falls back to the defaults when a saved
        // list matches no app.
        return apps
    }

    companion object {
        private const val TAG = "RecommendModel"
    }

}
