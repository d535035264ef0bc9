/*
 * Serves as a process-wide ViewModel owner and coroutine scope that ties the launcher's app list
 * to package, policy, download and Bluetooth-audio events. init must run first. It initializes
 * MMKV, applies the options, creates the shared view models, builds a component block list from
 * the vehicle type and car-config queries, and registers the display, package-clear and app-change
 * listeners. App-list changes go through launchWithLock on Dispatchers.Default and are serialized
 * by appsMutex before they reach AppsRepo. While draggingState is true the mutex stays held, so
 * those updates wait until the drag ends.
 */
package com.zallezo.appcore.viewmodel

import android.app.AppGlobals
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.jallatec.xui.adaptapi.device.Device
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.LauncherAppsOption
import com.zallezo.appcore.bean.Actions
import com.zallezo.appcore.bean.PolicyInfo
import com.zallezo.appcore.ext.addAppsChangedCallback
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.mode.AreaConfig
import com.zallezo.appcore.mode.AudioConfig
import com.zallezo.appcore.mode.CCProperties
import com.zallezo.appcore.mode.LightShowConfig
import com.zallezo.appcore.mode.MultiDisplayMode
import com.zallezo.appcore.mode.PolicyModel
import com.zallezo.appcore.mode.RaceModeConfig
import com.zallezo.appcore.mode.SRApp
import com.zallezo.appcore.mode.SatelliteConfig
import com.zallezo.appcore.mode.ApiReadyDispatcher
import com.zallezo.appcore.mode.SeatConfig
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI
import com.zallezo.sdk.policy.impl.PolicyAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A singleton, so the ViewModelStore and every model in it live as long as the process, not tied
 * to any Activity lifecycle.
 */
object AppModelProvider : ViewModelStoreOwner, CoroutineScope {

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so a plain launch here runs on the
     * main thread and one failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    private val store = ViewModelStore()

    /**
     * Lazy, so the initial application is looked up on the first ViewModel request rather than
     * when the object is first touched; AndroidViewModelFactory can pass that application to
     * AndroidViewModel subclasses.
     */
    private val factory by lazy {
        ViewModelProvider.AndroidViewModelFactory(AppGlobals.getInitialApplication())
    }

    /**
     * One provider over the shared store: every get for the same class returns the single instance
     * kept in store.
     */
    private val provider by lazy { ViewModelProvider(store, factory) }

    /**
     * Observed in init: true makes a coroutine take appsMutex, and false releases it.
     */
    val draggingState: MutableLiveData<Boolean> = MutableLiveData()

    override val viewModelStore: ViewModelStore
        get() = store

    val appsRepo by globalModel<AppsRepo>()

    private val recentModel by globalModel<RecentModel>()

    private val shortcutModel by globalModel<ShortcutModel>()

    private val downloadModel by globalModel<DownloadModel>()

    private val newBadgeModel by globalModel<NewBadgeModel>()

    private val dualAudioModel by globalModel<DualAudioModel>()

    /**
     * Filled in by the options lambda passed to init; its screen value sets the display type, the
     * display listener and the area-config check.
     */
    val launcherOptions = LauncherAppsOption()

    /**
     * Serializes every block started by launchWithLock, and is also held for the length of a drag.
     */
    val appsMutex = Mutex()

    @JvmStatic
    fun getViewModelProvider(): ViewModelProvider {
        return provider
    }

    val instance: AppModelProvider
        get() = this

    /**
     * Both get and getCachedViewModel delegate to the same provider, so they return the same
     * instance for a given class.
     */
    operator fun <VM : ViewModel> get(modelClass: Class<VM>): VM = provider.get(modelClass)

    fun <VM : ViewModel> getCachedViewModel(modelClass: Class<VM>): VM = provider.get(modelClass)

    inline fun <reified VM : ViewModel> getCachedViewModel(): VM = getCachedViewModel(VM::class.java)

    /**
     * Each call registers another receiver, observer and apps callback, and appends to the
     * component filters again.
     */
    fun init(application: Application, options: LauncherAppsOption.() -> Unit = {}) {
        MMKV.initialize(application)
        launcherOptions.apply(options)
        // Creating the six models here puts them in the store before any callback below reads them
        // through the delegated properties.
        getViewModelProvider().get(AppsRepo::class.java)
        getViewModelProvider().get(ShortcutModel::class.java)
        getViewModelProvider().get(RecentModel::class.java)
        getViewModelProvider().get(DownloadModel::class.java)
        getViewModelProvider().get(NewBadgeModel::class.java)
        getViewModelProvider().get(DualAudioModel::class.java)

        // The sticky observer also hands PolicyModel the last value already posted on
        // "app_list_badge" at the moment it subscribes.
        if (PolicyModel.isLauncherProcess) {
            LiveEventBus.get<String>("app_list_badge").observeStickyForever(PolicyModel)
        }

        PolicyAPI.get().init(application, ApiReadyDispatcher(1))
        LauncherAppsManager.init(application, launcherOptions)
        // screen is stored in MultiDisplayMode before the filter block, which reads it again for
        // the area rule.
        val screen = launcherOptions.screen
        MultiDisplayMode.currentDisplayType = screen
        MultiDisplayMode.log("init: screen=$screen")

        // Collects the block list locally and adds it to componentFilters in one call at the end.
        run {
            val appConfig = MultiDisplayMode.appFilter
            val black = ArrayList<String>()
            val osType = Device.create(appConfig.getApplication()).vehicleType
            Log.d("AppFilter", "vehicleType=$osType")
            // The base list is picked by the upper-cased vehicle type. Any other type starts
            // empty, but the car-config checks below still add entries.
            black += when (osType.uppercase()) {
                "DC1E8155" -> listOf(
                    "com.android.settings", "com.yfvet.engineeringmode",
                    "com.jallaza.pma.settings", "com.jallaza.pma.settings.seat",
                    "com.jallaza.pma.climate",
                    "com.zallezo.speech.adapter",
                    "com.jallatec.xiaokagui", "jallatec.xsf.widget", "jallatec.xsf.inputservice",
                    "com.jallatec.xiaoka.carcontrol", "com.jallatec.xcgoncall",
                    "com.jallatec.ai.val","jallatec.launcher3","com.zallezo.carlauncher3d","ru.yandex.yandexnavi",
                    "com.raldeno.connect.core"
                )
                "BX1E_CN" -> listOf(
                    "com.android.settings",
                    "com.zallezo.carlauncher3d",
                    "jallatec.launcher3",
                    "ru.yandex.yandexnavi",
                    "com.jallaza.pma.settings",
                    "com.jallaza.pma.climate",
                    "jallatec.membercenter" ,
                    "com.raldeno.connect.core"
                )

                else -> emptyList<String>()
            }
            //魔方
            CCProperties.queryCarConfig(SeatConfig.code).also {
                CCProperties.log("SEAT_CONFIG:$it")
                // Only value 2 blocks this app; every other value, including -1, leaves it
                // visible.
                when (it) {
                    2 -> black += "com.jallaza.pma.settings.cube"
                }
            }
            //卫星服务
            CCProperties.queryCarConfig(SatelliteConfig.code).also {
                CCProperties.log("SATELLITE_CONFIG:$it")
                // The app is blocked unless the config value is in supportedModes, so an unknown
                // value also blocks it.
                if (it !in SatelliteConfig.supportedModes) {
                    black += "com.zallezo.satcom"
                }
            }
            //赛道模式
            CCProperties.queryCarConfig(RaceModeConfig.code).also {
                CCProperties.log("RACE_MODE_CONFIG:$it")
                // Values -1 and 1 block the app; for example, a value of 2 leaves it visible.
                when (it) {
                    -1, 1 -> black += "com.jallaza.pma.dc1e.trackmode"
                }
            }
            //氛围灯秀
            CCProperties.queryCarConfig(LightShowConfig.code).also {
                CCProperties.log("LIGHT_SHOW_CONFIG:$it")
                when (it) {
                    -1, 1 -> black += "com.zallezo.swe.lightshow"
                }
            }
            //AreaConfig
            CCProperties.queryCarConfig(AreaConfig.instance.code).also {
                CCProperties.log("AreaConfig:$it")
                // Both conditions are needed: area value 18 together with screen "csd". Value 18
                // on another screen adds nothing.
                when (it) {
                    18 -> when (screen) {
                        "csd" -> {
                            black += "com.zallezo.dlnavideo"
                            black += "com.ft.sms"
                        }
                    }
                }
            }
            // All three configs must equal 1; the && chain stops querying at the first one that
            // differs.
            if (CCProperties.queryCarConfig(672) == 1
                && CCProperties.queryCarConfig(497) == 1
                && CCProperties.queryCarConfig(701) == 1
            ) {
                black += "com.landenia.protect"
                black += "com.landenia.protect.rear"
            }

            // soundscene is blocked for -1 or 1 to 4, and soundequalizer for those values plus
            // 130. So a value of 130 hides only the equalizer, and 5 hides neither.
            AudioConfig.instance.also {
                val specs = arrayOf(1, 2, 3, 4)
                val q = CCProperties.queryCarConfig(it.code)
                if (q == -1 || q in specs)
                    black += "com.zallezo.soundscene"
                val specs2 = arrayOf(1, 2, 3, 4, 130)
                val q2 = CCProperties.queryCarConfig(it.code)
                if (q2 == -1 || q2 in specs2)
                    black += "com.zallezo.soundequalizer"

                SRApp.also { sr ->
                    val list = arrayOf(1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16)
                    // The list skips 8, so a value of 8 keeps the app, as does -1.
                    if (CCProperties.queryCarConfig(sr.code) in list) {
                        black += "com.zallezo.sr"
                    }
                }
            }

            // addAll appends, so filters already in componentFilters remain.
            appConfig.componentFilters.addAll(black)
            Log.d("AppFilter", "black list: $black")
        }

        // The change listener for this screen is registered before MultidisplayAPI is initialized.
        MultidisplayAPI.get().settingAPI
            .registerMultiDisplayActivityInfoChangeListenerV2(screen, MultiDisplayMode.registerChangeListener(screen))
        MultidisplayAPI.get().init(application, ApiReadyDispatcher(0))

        val receiver = PackageClearReceiver()
        Log.d("PackageClearReceiver", "register")
        // ACTION_PACKAGE_DATA_CLEARED broadcasts carry a package: data URI, and a filter without a
        // data scheme matches only intents that have no data, so addDataScheme is required for the
        // receiver to fire.
        application.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_DATA_CLEARED)
            addDataScheme("package")
        })

        //兜底数据
        recentModel.fallbackRecent = emptyArray()

        // observeForever has no lifecycle, so this stays active for the whole process. A null or
        // empty list leaves the repo unchanged.
        dualAudioModel.btConfigs.observeForever{list->
            if(list != null && list.isNotEmpty()){
                launchWithLock {
                    appsRepo.setDualAudio(list)
                }
            }
        }

        // Action codes follow the log tags: 0 add, 1 remove, 2 change, 3 replace. Any other code
        // is ignored.
        LauncherAppsManager.addAppsChangedCallback {
            changeListener = changeListener@{data, action->
                when (action) {
                    0 -> {
                        log("ACTION_ADD: ${data?.title},${data?.component?.flattenToString()}")
                        if (data == null) {
                            return@changeListener
                        }

                        shortcutModel.apply {
                            // Only the applab package registers its provider URI and queries it;
                            // the remove branch clears the data and unregisters.
                            if (data.packageName == "com.zallezo.applab") {
                                val uri = "content://com.zallezo.applab.provider.vmosapp"
                                labModel.register(getApplication<Application>(), uri)
                                labModel.queryApps(uri)
                            }
                        }

                        // Packages whose name contains this string get no badge. Others get a
                        // badge only if never opened: they are added to badgedPackages and to the
                        // persisted set, keyed as ComponentName(pkg, pkg) and stored as JSON.
                        if (!data.packageName.contains("com.tencent.gamereva.car")) {
                            val badgeModel = newBadgeModel
                            val pkg = data.packageName
                            badgeModel.log("add: $pkg")
                            if (badgeModel.hasOpened(pkg)) {
                                badgeModel.log("$pkg has opened")
                            } else {
                                badgeModel.badgedPackages.add(pkg)
                                val set = badgeModel.loadBadges()
                                set.add(ComponentName(pkg, pkg))
                                badgeModel.badgePref = set.toList().toJson4()
                                badgeModel.log("badgePref: ${badgeModel.badgePref}")
                            }
                        }
                        // The download record is dropped right away on the callback thread, before
                        // the locked repo update below.
                        downloadModel.removeTaskRecord(data.packageName)
                        launchWithLock {
                            // Clearing taskInfo and recomputing pinned matches what loadApps does
                            // for every launchable app, so an added entry looks the same as one
                            // from a full reload.
                            data.taskInfo = null
                            data.pinned = dualAudioModel.hasBtConfig(data)
                            appsRepo.onPackageAdd(data)
                            PolicyModel.checkBadge()
                        }

                    }

                    1 -> {
                        log("ACTION_REMOVE: ${data?.title},${data?.component?.flattenToString()}")
                        if (data == null) {
                            return@changeListener
                        }

                        shortcutModel.apply {
                            if (data.packageName == "com.zallezo.applab") {
                                labModel.setData(emptyList())
                                labModel.unregister()
                            }
                        }

                        // Badge, recent and policy entries are removed right away, whatever the
                        // download state.
                        newBadgeModel.removeBadge(data.packageName)
                        recentModel.removeRecent(data.packageName)
                        PolicyModel.removePolicy(data.packageName)

                        // If downloadModel still holds metadata for the package, the entry stays
                        // in the repo. Otherwise it is removed by index under the lock, and
                        // indexOf returning -1 leaves the list as it is.
                        val found = downloadModel.metaDataSet.any { metaData -> metaData.packageName == data.packageName }
                        if (!found) {
                            log("remove item: ${data.title},${data.component!!.flattenToString()}")
                            launchWithLock {
                                val repo = appsRepo
                                repo.log("remove: $data")
                                val index = repo.data.indexOf(data)
                                if (index >= 0) {
                                    repo.removeAt(index)
                                }
                            }
                        }
                    }

                    // A full reload; invokeOnCompletion runs checkBadge once the job ends, whether
                    // it finished, failed or was cancelled.
                    2 -> {
                        log("ACTION_CHANGE")
                        launchWithLock {
                            loadApps()
                        }.invokeOnCompletion {
                            PolicyModel.checkBadge()
                        }
                    }

                    3 -> {
                        log("ACTION_REPLACE: ${data?.title},${data?.component?.flattenToString()}")
                        // A null item is only logged; nothing is replaced.
                        if (data != null) {
                            downloadModel.removeTaskRecord(data.packageName)
                            launchWithLock {
                                data.pinned = dualAudioModel.hasBtConfig(data)
                                appsRepo.replace(data)
                                PolicyModel.checkBadge()
                            }
                        }
                    }
                }
            }
        }

        // Runs in the main-thread scope, and each policy change is routed to onPolicyChanged.
        launch {
            PolicyModel.onPolicyChange(::onPolicyChanged)
        }

        draggingState.observeForever {
            log("inDragging: $it")
            // The launched coroutine suspends until it owns the mutex. A drag that starts during
            // an update therefore takes the lock only after that update finishes.
            if (it) {
                this@AppModelProvider.launch {
                    appsMutex.lock()
                }
            } else {
                if (appsMutex.isLocked) appsMutex.unlock()
            }
        }
    }


    fun log(message: String) =
        Log.d("AppModelProvider", message)

    /**
     * ADD updates only the app whose package matches info.pkgName; a null info or an unknown
     * package changes nothing. ALL reloads the whole list, and other actions are ignored.
     */
    private fun onPolicyChanged(actions: Actions, info: PolicyInfo?) {
        log("onPolicyChanged: $actions, pkg=${info?.pkgName}, code=${info?.code}")
        when (actions) {
            Actions.ADD -> info?.let {
                launchWithLock {
                    val model = appsRepo

                    val targetApp = model.data.find { it.packageName == info.pkgName }
                    if (targetApp != null) {
                        PolicyModel.applyPolicy(targetApp)
                        appsRepo.setPolicyChange(targetApp)
                    }
                }
            }
            Actions.ALL -> launchWithLock {
                loadApps()
            }
            else -> {
            }
        }
    }

    /**
     * Triggers the same locked full reload as a policy ALL action.
     */
    fun refreshWhenDownloadAPIReady() {
        launchWithLock {
            loadApps()
        }
    }

    /**
     * Each block runs on Dispatchers.Default after acquiring appsMutex, so blocks run one at a
     * time in the order they obtain the lock. The returned Job lets callers chain work, as the
     * change action does.
     */
    fun launchWithLock(
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(Dispatchers.Default) {
        appsMutex.withLock { block() }
    }

    /**
     * Rebuilds the list from launchable apps merged with download tasks. An empty launchable list
     * returns early and keeps the repo's current data. A task for a package not in the list is
     * appended; a task for a listed package replaces it only when taskInfo.state is at least 12.
     * For example, apps [a, b] with tasks [b state 13, c] give [a, b task, c], size 3.
     */
    private fun loadApps() {
        synchronized(this) {
            log("loadApps start")
            val apps = LauncherAppsManager.getLaunchableApps().toMutableList()
            if (apps.isEmpty()) {
                log("loadApps end. Local app is not ready")
                return
            }
            apps.forEach { app ->
                app.taskInfo = null
                app.pinned = dualAudioModel.hasBtConfig(app)
            }

            downloadModel.loadTasks(ArrayList(apps)).forEach { app ->
                val index = apps.indexOfFirst { it.packageName == app.packageName }
                if (index < 0) {
                    apps.add(app)
                } else if(app.taskInfo!!.state >= 12){
                    apps[index] = app
                }
            }

            log("loadApps end. size=${apps.size}")
            // setData receives the whole merged list in one call.
            appsRepo.setData(apps)
        }
    }
}
