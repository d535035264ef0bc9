/*
 * Connects download tasks reported by ZKMarketManager to the app list held in AppsRepo. On
 * creation, outside the process named in init, it registers a MarketUpdateCallback with the
 * manager and registers once more after 10 seconds if isReady is still false. loadTasks fetches
 * every task with a time limit, keeps those in accepted states that resolve to a launch component
 * for the current display, and caches them in metaDataSet until needsReload is set again. The
 * listener callbacks update that cache and, through launchWithLock, change AppsRepo while holding
 * AppModelProvider.appsMutex. handleClick turns a task's state into pause, resume, update check,
 * nothing, or the forward callback.
 */
package com.zallezo.appcore.viewmodel

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zallezo.appcore.ext.getProcessName
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.MultiDisplayMode
import com.raldeno.market.update.AppTaskInfo
import com.raldeno.market.update.ZKMarketManager
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class DownloadModel(app: Application) : AndroidViewModel(app), ZKMarketManager.AppTaskInfoChangeListener {

    /**
     * Looked up only on first use, so the shared AppsRepo is fetched only when a removal or a
     * callback needs it.
     */
    private val appsRepo: AppsRepo by lazy { AppModelProvider.getCachedViewModel(AppsRepo::class.java) }

    /**
     * Gates loadTasks, the update-check click branches and the 10-second retry in init; this class
     * only reads it.
     */
    @Volatile
    var isReady = false

    /**
     * A single thread runs each allTasks call one at a time, so loadTasks can put a time limit on
     * each wait.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Iterating a synchronized set needs its monitor, so the code wraps toList and none in
     * synchronized(metaDataSet).
     */
    val metaDataSet: MutableSet<AppMetaData> = Collections.synchronizedSet(mutableSetOf())

    /**
     * Starts true so the first loadTasks call after isReady asks the manager for tasks; loadTasks
     * sets it false after one pass.
     */
    @Volatile
    var needsReload = true

    init {
        // In that process the manager is never set up here, so isReady stays false unless set
        // elsewhere, and loadTasks returns an empty list.
        if (app.getProcessName() != "jallatec.launcher3"){
            viewModelScope.launch {
                log("initService")
                ZKMarketManager.getInstance().init(getApplication<Application>(), MarketUpdateCallback(this@DownloadModel))
                // There is only one retry, and it runs only if isReady is still false after the
                // delay.
                delay(10_000)
                if (!isReady) {
                    log("initService")
                    ZKMarketManager.getInstance().init(getApplication<Application>(), MarketUpdateCallback(this@DownloadModel))
                }
            }
        }
    }

    // Runs the block while holding the lock shared by the app models
    private fun launchWithLock(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Holding appsMutex keeps an index lookup and the AppsRepo change that follows from
        // interleaving with other lock holders; viewModelScope cancels the block when the model is
        // cleared.
        viewModelScope.launch(context) { AppModelProvider.appsMutex.withLock { block() } }
    }

    /**
     * It can block for up to 2000 ms waiting on the executor.
     */
    @WorkerThread
    fun loadTasks(list: ArrayList<AppMetaData>): List<AppMetaData> {
        if (!isReady) return emptyList()
        if (needsReload) {
            metaDataSet.clear()
            val tasks = executor.submit(Callable { ZKMarketManager.getInstance().allTasks })
            // A timeout, interruption or manager error is logged, and getOrDefault then treats it
            // as an empty task list.
            val result = runCatching { tasks.get(2000, TimeUnit.MILLISECONDS) }
            result.exceptionOrNull()?.let { log(it.stackTraceToString()) }
            val infos = result.getOrDefault(emptyList())
            log("getAllTasks: ${infos.map { "${it.appName}=${it.state}" }}")
            // Only tasks in one of these eight states are shown; a task in any other state is
            // dropped even if it resolves.
            val validStates = intArrayOf(3, 4, 5, 6, 7, 11, 12, 13)
            val validTasks = infos.filter { it.state in validStates }
            log("validateTasks: ${validTasks.map { "${it.appName}=${it.state}" }}")
            for (info in validTasks) {
                val component = resolveLaunchComponent(info) ?: continue
                // A package already in list is not added. Example: list holds a, valid tasks are a
                // and b, so only b is cached.
                if (list.none { it.packageName == info.packageName }) {
                    val icon = Icon.createWithContentUri(info.appIcon)
                    metaDataSet.add(AppMetaData(component, info.appName, icon).also { it.taskInfo = info })
                }
            }
            // Cleared even after a failed fetch, so an empty result stays cached until needsReload
            // becomes true again.
            needsReload = false
        }
        // The copy is taken under the set's lock so callbacks adding or removing at the same time
        // cannot break the iteration.
        return synchronized(metaDataSet) { metaDataSet.toList() }
    }

    fun resolveLaunchComponent(info: AppTaskInfo): ComponentName? {
        // "expand" is JSON holding "launcherActivities" (pairs of "screenType" and "launcherActivity")
        // and a "touchType"
        log("json: ${info.expand}")
        // A parse error, a missing key or a non-string value is caught, logged, and gives null.
        return try {
            val json = Gson().fromJson(info.expand, JsonObject::class.java)
            val array = json["launcherActivities"].asJsonArray
            log("array: $array")
            // The first entry whose screenType equals the current display type wins; later matches
            // are ignored.
            val launcherActivity = array.firstOrNull {
                it.asJsonObject["screenType"].asString == MultiDisplayMode.currentDisplayType
            }?.asJsonObject?.get("launcherActivity")?.asString
            log("launcherActivity:$launcherActivity")
            when {
                launcherActivity != null -> ComponentName(info.packageName, launcherActivity)
                // Fallback with a case-insensitive compare: touchType "X" with display type "x"
                // gives ComponentName(packageName, info.id).
                json["touchType"].asString.lowercase() == MultiDisplayMode.currentDisplayType -> ComponentName(info.packageName, info.id)
                else -> null
            }
        } catch (e: Throwable) {
            log(e.stackTraceToString())
            null
        }
    }

    fun isInstalled(info: AppTaskInfo): Boolean {
        // Any throwable from getPackageInfo counts as not installed.
        val pkgInfo = try {
            getApplication<Application>().packageManager.getPackageInfo(info.packageName, 0)
        } catch (e: Throwable) {
            log("getPackageInfo: package '${info.packageName}' not found")
            null
        }
        return pkgInfo != null
    }

    fun log(message: String) {
        Log.d("DownloadModel", message)
    }

    fun handleClick(context: Context, info: AppTaskInfo, forward: () -> Unit) {
        log("onClick: package=${info.packageName}, state=${info.state}" +
                ",isForceUpdate=${info.isForcedUpdate}")
        when (info.state) {

            // For a forced update these states do nothing: no pause and no forward.
            3,
            4,
            5,
            6 -> if (!info.isForcedUpdate) {
                log("pause: isReady=$isReady")
                viewModelScope.launch(Dispatchers.IO) {
                    ZKMarketManager.getInstance().pauseDownload(info.id)
                }
            }

            7 -> {
                log("resume: isReady=$isReady")
                viewModelScope.launch(Dispatchers.IO) {
                    ZKMarketManager.getInstance().resumeDownload(info.id)
                }
            }

            9 -> {
                log("reDownload: isReady=$isReady")
                // When isReady is false the click is only logged.
                if (isReady) {
                    viewModelScope.launch(Dispatchers.IO) {
                        ZKMarketManager.getInstance().checkAppUpdate(
                                context,
                                info.packageName,
                                MarketUpdateCallback(this@DownloadModel)
                        )
                    }
                }
            }

            15 -> {
                log("reDownload: isReady=$isReady")
                if (isReady) {
                    viewModelScope.launch(Dispatchers.IO) {
                        ZKMarketManager.getInstance().checkAppUpdate(
                                context,
                                info.packageName,
                                MarketUpdateCallback(this@DownloadModel)
                        )
                    }
                }
            }

            // Consumed: no manager call and no forward.
            14 -> return

            else -> forward()
        }
    }

    /**
     * Drops the download entry kept for packageName, once the package itself is installed or gone.
     */
    fun removeTaskRecord(packageName: String) {
        log("removeTaskRecord: $packageName")
        synchronized(metaDataSet) { metaDataSet.removeAll(RemoveTaskRecord(packageName)) }
    }

    /**
     * Clears the cache entry. If AppsRepo has the package, it drops the row when its activity no
     * longer resolves, and otherwise only clears the download info.
     */
    fun removeRecord(info: AppTaskInfo) {
        metaDataSet.removeIf { it.packageName == info.packageName }
        val index = appsRepo.indexOfPackage(info.packageName)
        if (index < 0) return
        val item = appsRepo.getItem(index)
        val activityInfo = try {
            getApplication<Application>().packageManager.getActivityInfo(item.component, PackageManager.GET_META_DATA)
        } catch (e: Throwable) {
            null
        }
        if (activityInfo == null)
            appsRepo.remove(index)
        else appsRepo.setDownloadInfo(index, null)
    }

    /**
     * Null is ignored. The manager removal runs on IO while the local removal runs at once on the
     * caller's thread without waiting for it.
     */
    fun remove(info: AppTaskInfo?) {
        if (info != null) {
            log("remove: isReady=$isReady")
            viewModelScope.launch(Dispatchers.IO) {
                ZKMarketManager.getInstance().removeDownload(info.id)
            }
            removeRecord(info)
        }
    }

    override fun onAppTaskAdd(info: AppTaskInfo?) {
        log("onAppTaskAdd: appName=${info?.appName}, state=${info?.state}")
        if (info == null) return
        val component = resolveLaunchComponent(info)
        if (component == null) {
            log("onAppTaskAdd: task '${info.packageName}' would not show on ${MultiDisplayMode.currentDisplayType} display")
            return
        }
        val icon = Icon.createWithContentUri(info.appIcon)
        val metadata = AppMetaData(component, info.appName, icon).also { it.taskInfo = info }
        // Cached before the lock is taken, so a loadTasks snapshot can contain the task before
        // AppsRepo does.
        metaDataSet.add(metadata)
        launchWithLock {
            val index = appsRepo.indexOfPackage(info.packageName)
            // No row: add one. Row of an installed package: only log. Row of a package that is not
            // installed: attach the task info.
            when {
                index < 0 -> {
                    log("Task Add: appName=${info.appName}, state=${info.state}")
                    appsRepo.add(metadata)
                }

                isInstalled(info) -> log("Task Upgrade: appName=${info.appName}, state=${info.state}")

                else -> {
                    log("Task Resume: appName=${info.appName}, state=${info.state}")
                    appsRepo.setDownloadInfo(index, info)
                }
            }
        }
    }

    override fun onAppTaskInfoChanged(info: AppTaskInfo?) {
        log("onAppTaskInfoChanged: appName=${info?.appName}, state=${info?.state}")
        if (info == null) return
        // Only packages already in metaDataSet are handled; changes for other packages are
        // ignored.
        if (synchronized(metaDataSet) { metaDataSet.none { it.packageName == info.packageName } }) return
        when (info.state) {
            7 -> {
                launchWithLock {
                    // Matches on the attached taskInfo's package, so rows without task info are
                    // never updated here.
                    val index = appsRepo.getItems().indexOfFirst { it.taskInfo?.packageName == info.packageName }
                    if (index >= 0) appsRepo.setDownloadInfo(index, info)
                }
            }

            12 -> {
                // Only for installed packages, and matched by package whether or not task info is
                // attached.
                if (isInstalled(info)) launchWithLock {
                    val index = appsRepo.indexOfPackage(info.packageName)
                    if (index >= 0) appsRepo.setDownloadInfo(index, info)
                }
            }

            9,
            15 -> {
                // Same removal as onAppTaskRemove, but here it runs under appsMutex.
                launchWithLock { removeRecord(info) }
            }

            else -> {
                launchWithLock {
                    val index = appsRepo.getItems().indexOfFirst { it.taskInfo?.packageName == info.packageName }
                    if (index >= 0) appsRepo.setDownloadInfo(index, info)
                }
            }
        }
    }

    override fun onAppTaskRemove(info: AppTaskInfo?) {
        log("onAppTaskRemove: appName=${info?.appName}, state=${info?.state}")
        if (info == null) return
        // Runs on the callback's thread without taking appsMutex.
        removeRecord(info)
    }
}
