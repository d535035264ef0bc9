/*
 * Combines three app sources into one observable list for the UI. Each BaseObserverModel is
 * registered against a content URI and queried once during construction. Its appsLiveData feeds
 * the mediator mergedApps, which rebuilds the whole combined list whenever any one source changes.
 * Callers can also read or observe a single source by AppType, and all three sources are
 * unregistered when the view model is cleared.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

class ShortcutModel(app: Application) : AndroidViewModel(app) {

    val miniAppModel: BaseObserverModel = MiniAppMode()
    val labModel: BaseObserverModel = ZallezoLabModel()
    val phoneAppModel: BaseObserverModel = PhoneAppModel()

    /**
     * Always holds the concatenation of every source, not only the one that just emitted.
     */
    val mergedApps = MediatorLiveData<List<AppMetaData>>()

    init {
        // Each callback ignores the value it receives and rebuilds from getApps() of all three
        // models, so the merged list never mixes stale and fresh sources.
        mergedApps.addSource(miniAppModel.appsLiveData) {
            // postValue works from any thread, and several posts before the main thread runs
            // collapse into the last one.
            mergedApps.postValue(getAllApps())
        }
        mergedApps.addSource(labModel.appsLiveData) {
            mergedApps.postValue(getAllApps())
        }
        mergedApps.addSource(phoneAppModel.appsLiveData) {
            mergedApps.postValue(getAllApps())
        }
        // Each source is registered and then queried with the same content URI.
        miniAppModel.register(app, "content://com.raldeno.market.AppletPropertiesProvider/query/all")
        miniAppModel.queryApps("content://com.raldeno.market.AppletPropertiesProvider/query/all")

        labModel.register(app, "content://com.zallezo.applab.provider.vmosapp")
        labModel.queryApps("content://com.zallezo.applab.provider.vmosapp")

        phoneAppModel.register(app, "content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")
        phoneAppModel.queryApps("content://com.raldeno.connect.core.HiCarAppListPropertiesProvider/query/all")

        TencentGameModel.instance.init(app)
    }

    fun getAllApps(): ArrayList<AppMetaData> {
        val apps = arrayListOf<AppMetaData>()
        // The result is ordered mini apps, then lab apps, then phone apps; for example 2, 0 and 3
        // entries give a list of 5 with no lab entries.
        miniAppModel.getApps().let { apps.addAll(it) }
        labModel.getApps().let { apps.addAll(it) }
        phoneAppModel.getApps().let { apps.addAll(it) }
        return apps
    }

    fun getAppsByType(type: AppType): List<AppMetaData> {
        // Unsupported types give an empty list instead of null.
        return getModelByType(type)?.getApps() ?: emptyList()
    }

    fun getModelByType(type: AppType): BaseObserverModel? {
        // mini app, lab app and phone app types sit at ordinals 1, 3 and 4
        return when (type.ordinal) {
            1 -> miniAppModel
            3 -> labModel
            4 -> phoneAppModel
            else -> {
                Log.d("ShortcutModel", "Illegal App Type!")
                null
            }
        }
    }

    fun observeApps(
        owner: LifecycleOwner,
        type: AppType,
        observer: Observer<List<AppMetaData>>,
    ) {
        // For an unsupported type nothing is observed, so the observer never fires and only a
        // debug log is written.
        getModelByType(type)?.appsLiveData?.observe(owner, observer)
    }

    fun observeAppsForever(
        type: AppType,
        observer: Observer<List<AppMetaData>>,
    ) {
        // observeForever has no lifecycle owner, so the caller must remove the observer itself.
        getModelByType(type)?.appsLiveData?.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        miniAppModel.unregister()
        phoneAppModel.unregister()
        labModel.unregister()
    }
}
