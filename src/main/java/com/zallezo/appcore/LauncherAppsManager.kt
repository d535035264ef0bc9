/*
 * Keeps one process-wide set of launcher apps and tells registered callbacks about every change on
 * the main thread. init registers the broadcast receivers, starts the shortcut-type observers and
 * begins collecting the game-app flow. After that, the onPackage methods, the game flow and
 * reapplyPolicies change the shared LauncherAppsInfo first. Only then do they launch a dispatch on
 * scope. Each dispatch wraps the event in a consumer built with a numeric code. Package events use
 * codes 0 to 2, and game events use 3 and 4.
 */
package com.zallezo.appcore

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.annotation.RequiresApi
import com.zallezo.appcore.ext.AppsChangedCallback
import com.zallezo.appcore.mode.AppFilter
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.LauncherAppsInfo
import com.zallezo.appcore.mode.MultiDisplayMode
import com.zallezo.appcore.mode.PolicyModel
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.NewBadgeModel
import com.zallezo.appcore.viewmodel.RecentModel
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.appcore.viewmodel.TencentGameModel
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LauncherAppsManager {

    interface OnAppsChangedCallback {
        fun onAppChanged(kind: Int, data: AppMetaData?)

        fun onAppsReset()
    }

    private const val TAG = "LauncherAppsManager"

    /**
     * Holds the game-flow collection that init starts and every callback dispatch. MainScope runs
     * these coroutines on the main dispatcher.
     */
    internal val scope = MainScope()

    /**
     * Becomes true only after init has registered everything and launched the flow collection;
     * getLaunchableApps logs it.
     */
    var isInit = false

    private val recentUsedAppReceiver = RecentUsedAppReceiver()

    internal val launcherAppsInfo = LauncherAppsInfo()

    /**
     * These view models are fetched from AppModelProvider on first use, not when this object is
     * created.
     */
    private val shortcutModelLazy = lazy {
        AppModelProvider.getCachedViewModel(ShortcutModel::class.java)
    }

    private val recentModelLazy = lazy {
        AppModelProvider.getCachedViewModel(RecentModel::class.java)
    }

    internal val appFilterLazy = lazy {
        AppModelProvider.getCachedViewModel(AppFilter::class.java)
    }

    private val newBadgeModelLazy = lazy {
        AppModelProvider.getCachedViewModel(NewBadgeModel::class.java)
    }

    /**
     * A HashSet, so a callback added twice is held once, and unregisterCallback removes by
     * equality.
     */
    internal val callbacks = HashSet<OnAppsChangedCallback>()

    /**
     * 手动应用策略
     *
     * 手动应用一次所有已存在的应用的策略
     */
    fun reapplyPolicies() {
        // Policies are applied while holding the collection's own lock, so the loop does not see
        // concurrent changes made under that lock; the notification is posted after the lock is
        // released.
        synchronized(launcherAppsInfo.lock) {
            for (app in launcherAppsInfo) {
                PolicyModel.applyPolicy(app)
            }
        }
        notifyPolicyUpdate()
    }

    fun getLaunchableApps(): ArrayList<AppMetaData> {
        Log.d(TAG, "getLaunchableApps: isInit = $isInit")
        // Returns a fresh copy, so callers can sort or edit it without changing the shared set.
        return ArrayList(launcherAppsInfo.getLauncherApps())
    }

    fun init(context: Context, option: LauncherAppsOption) {
        if (option.receiveRecent) {
            // Registering on the application context ties both receivers to the process rather
            // than to the caller's context.
            context.applicationContext.registerReceiver(recentUsedAppReceiver, IntentFilter().apply {
                addAction(RecentUsedAppReceiver.ACTION_APP_LAUNCH)
            })
        }
        // Package broadcasts carry a package: URI, so the filter needs the "package" scheme.
        context.applicationContext.registerReceiver(AppInstallUninstallReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })
        if (option.appTypes.isNotEmpty()) {
            Log.d(TAG, "registerHyBirdAppWatcher")
            // Each app type gets its own AppTypeObserver, observed forever, so no lifecycle ever
            // removes it.
            option.appTypes.forEach {
                shortcutModelLazy.value.observeAppsForever(it, AppTypeObserver(it))
            }
        }

        scope.launch {
            TencentGameModel.appsFlow.collect { event ->
                // first: 0 = removed, 1 = added, 2 = reload all
                val (type, data) = event
                // Example: the event (1, app) adds app and notifies with code 3; the event (0,
                // app) removes it and notifies with code 4. A null item for type 0 or 1 is
                // skipped, and other types are ignored.
                when (type) {
                    0 -> {
                        data?.also {
                            launcherAppsInfo.remove(data)
                            triggerCallbacks(AppMetaDataConsumer(4, data))
                        }
                    }

                    1 -> {
                        data?.also {
                            launcherAppsInfo.add(data)
                            triggerCallbacks(AppMetaDataConsumer(3, data))
                        }
                    }

                    2 -> {
                        // Type 2 carries no item and reloads the game entries in place.
                        launcherAppsInfo.updateTencentGame()
                        triggerCallbacks(CallbackConsumer(3))
                    }
                }
            }
        }
        isInit = true
    }

    fun notifyPolicyUpdate() {
        scope.launch { triggerCallbacks(CallbackConsumer(0)) }
    }

    fun unregisterCallback(callback: AppsChangedCallback) {
        callbacks.remove(callback)
    }

    suspend fun triggerCallbacks(consumer: Consumer<OnAppsChangedCallback>) {
        // Switches to Main whatever the caller's dispatcher, so a callback can touch UI directly.
        withContext(Dispatchers.Main) {
            callbacks.forEach { consumer.accept(it) }
        }
    }

    /**
     * 安装应用时调用此方法
     */
    @Synchronized
    fun onPackageAdd(item: AppMetaData) {
        // @Synchronized locks on this object, so the four package methods run one at a time; the
        // callbacks run later on scope, after the change is already visible.
        launcherAppsInfo.add(item)
        scope.launch { triggerCallbacks(AppMetaDataConsumer(0, item)) }
    }

    /**
     * 加载所有应用时调用此方法
     */
    @Synchronized
    fun onPackageChange(data: LinkedHashSet<AppMetaData>) {
        // Clearing before addAll makes the set exactly match the given data, in that set's order.
        launcherAppsInfo.clear()
        launcherAppsInfo.addAll(data)
        scope.launch { triggerCallbacks(CallbackConsumer(1)) }
    }

    /**
     * 卸载应用可用调用此方法
     */
    @Synchronized
    fun onPackageRemove(data: AppMetaData) {
        launcherAppsInfo.remove(data)
        scope.launch { triggerCallbacks(AppMetaDataConsumer(1, data)) }
    }

    /**
     * 替换应用包时使用此方法
     */
    @Synchronized
    fun onPackageReplace(item: AppMetaData) {
        // Every entry with the same package name is dropped, for example one per activity, before
        // the single new item is added.
        launcherAppsInfo.removeIf {
            it.packageName == item.packageName
        }
        launcherAppsInfo.add(item)
        scope.launch { triggerCallbacks(AppMetaDataConsumer(2, item)) }
    }

    class RecentUsedAppReceiver : BroadcastReceiver() {
        companion object {
            const val ACTION_APP_LAUNCH = "jallatec.launcher3.action.APP_LAUNCH"
        }

        @RequiresApi(30)
        override fun onReceive(context: Context, intent: Intent) {
            // A missing SCREEN_NAME becomes the text "null", which only matches if
            // currentDisplayType is that same string.
            val screenName = intent.extras?.getString("SCREEN_NAME") ?: "null"
            val pkgName = intent.extras?.getString("PKG_NAME") ?: ""
            val clsName = intent.extras?.getString("CLS_NAME") ?: ""

            Log.d(TAG, "RecentUsedAppReceived: screenName = $screenName; pkgName = $pkgName; clsName = $clsName")

            // Launches reported for another display are ignored, so each display keeps its own
            // recent list.
            if (screenName != MultiDisplayMode.currentDisplayType) {
                Log.d(TAG, "not same display")
                return
            }
            val recentModel = AppModelProvider.getCachedViewModel(RecentModel::class.java)
            recentModel.addRecentComponent(ComponentName(pkgName, clsName))
        }
    }

    class AppInstallUninstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Package broadcasts carry a package:<name> URI; the scheme-specific part is the
            // package name, or empty if there is no data.
            val pkgName = intent?.data?.schemeSpecificPart ?: ""
            Log.d(TAG, "AppInstallUninstallReceived: action = ${intent?.action}; pkgName = $pkgName")
            if (action == Intent.ACTION_PACKAGE_ADDED) {
                shortcutModelLazy.value.let {
                    // The lab model's provider exists only while this package is installed, so it
                    // is registered and queried on install, then cleared and unregistered on
                    // removal.
                    if (pkgName == "com.zallezo.applab") {
                        it.labModel.register(
                            it.getApplication(), "content://com.zallezo.applab.provider.vmosapp"
                        )
                        it.labModel.queryApps("content://com.zallezo.applab.provider.vmosapp")
                    }
                }
            } else if (action == Intent.ACTION_PACKAGE_REMOVED) {
                shortcutModelLazy.value.let {
                    if (pkgName == "com.zallezo.applab") {
                        it.labModel.setData(emptyList())
                        it.labModel.unregister()
                    }
                }
                // EXTRA_REPLACING is true when the removal is part of an update, so the badge,
                // recent entry and policy are kept; they are cleared only on a real uninstall.
                if (intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) != true) {
                    newBadgeModelLazy.value.removeBadge(pkgName)
                    recentModelLazy.value.removeRecent(pkgName)
                    PolicyModel.removePolicy(pkgName)
                }
            }
        }
    }
}
