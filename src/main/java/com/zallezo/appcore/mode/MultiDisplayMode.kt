/*
 * Turns the multidisplay SDK's activity records into launcher app entries, and holds the shared
 * list of them along with a stream of change events. loadApps passes each record to convertItem,
 * which builds the component, icon, alphabetic sort key and the hidden and locked flags. loadApps
 * then drops records that cannot be resolved and records that appFilter matches.
 * MultiDisplayModeChangeListener writes into apps while holding this object's lock, then calls
 * notifyChange, which emits on changeFlow from the main scope. Callers receive those events by
 * suspending in onPackageChange.
 */
package com.zallezo.appcore.mode

import android.app.AppGlobals
import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.UserHandle
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.jallatec.xui.adaptapi.device.Device
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object MultiDisplayMode {
    private val scope = MainScope()
    private val indexCompat = AlphabeticIndexCompat(getAppContext())
    /**
     * Resolved on first use, so the view model provider must be able to supply AppFilter before
     * the first loadApps call.
     */
    val appFilter by lazy {
        AppModelProvider.instance.getCachedViewModel<AppFilter>()
    }

    /**
     * 获取主屏 Id
     */
    val csdDisplayId: Int by lazy { getDisplayId("csd") }

    /**
     * 获取副屏Id
     */
    val backrestDisplayId: Int by lazy { getDisplayId("backrest") }

    //所有应用列表
    val apps = LinkedHashSet<AppMetaData>()

    /**
     * No replay and no extra buffer: an event emitted while nobody collects is lost, and emit
     * waits until every current collector takes it.
     */
    private val changeFlow = MutableSharedFlow<Pair<Int, AppMetaData?>>()

    /**
     * 显示类型
     */
    @get:PublicDisplayType
    var currentDisplayType = "csd"

    private fun getDisplayId(@PublicDisplayType displayType: String): Int {
        val device = Device.create(AppGlobals.getInitialApplication())
        val settingApi = MultidisplayAPI.get().settingAPI
        return settingApi.getDisplayIdLocal(device.vehicleType, device.dhuType, displayType)
    }

    /**
     * 读取所有app
     */
    fun loadApps(infoList: MutableList<MultiDisplayActivityInfo>): LinkedHashSet<AppMetaData> {
        log("loadApps  start")
        val result = LinkedHashSet<AppMetaData>()
        infoList.forEach {
            val itemLog = "loadApps: ${it.appName}, ${it.packageName}/" +
                    it.activityName +
                    ",isCoExist=${it.isCoExist}"
            log(itemLog)
            val appBean = convertItem(it)
            // A record is skipped when it cannot be converted or when appFilter matches its
            // component.
            val isFilter = appBean == null || appFilter.matches(appBean.component)
            if (isFilter) {
                log("loadApps except: ${it.appName}, ${it.packageName}")
            } else if (appBean != null) {
                result += appBean
            }
        }
        log("loadApps: result.size=${result.size}")
        return result
    }

    /**
     * Returns null, which drops the record, for an empty package name, an activity the package
     * manager cannot resolve, or an app with no icon.
     */
    private fun convertItem(item: MultiDisplayActivityInfo): AppMetaData? {
        val packageName = item.packageName
        if (packageName.isNullOrEmpty()) {
            log("convertItem: ${item.appName} package name is null")
            return null
        }
        val component = ComponentName(packageName, item.activityName)
        val activityInfo = try {
            getAppContext().packageManager
                .getActivityInfo(component, PackageManager.GET_META_DATA)
        } catch (e: Throwable) {
            log(e.stackTraceToString())
            null
        } ?: return null
        val packageManager = getAppContext().packageManager
        val icon: Drawable? =
        // 优先取高密度图标，取不到时回退到默认图标
            try {
                packageManager.getResourcesForApplication(activityInfo.applicationInfo)
                    .getDrawableForDensity(
                        activityInfo.iconResource,
                        DisplayMetrics.DENSITY_XXHIGH,
                        null
                    )
            } catch (e: Throwable) {
                log(e.stackTraceToString())
                null
            } ?: try {
                activityInfo.loadIcon(packageManager)
            } catch (e: Throwable) {
                null
            }
        val iconBitmap = if (icon == null) null else {
            // The drawable is badged for the user of uid 0 and turned into a bitmap for
            // Icon.createWithBitmap.
            packageManager.getUserBadgedIcon(icon, UserHandle.getUserHandleForUid(0)).toBitmap()
        }
        if (iconBitmap == null) {
            log("convertItem: ${item.appName} icon is null")
            return null
        }
        val title = item.appName ?: ""
        val appBean = AppMetaData(component, title, Icon.createWithBitmap(iconBitmap)).also {
            // 按标题计算所属的字母分组
            val text = it.title.trim()
            val index = indexCompat.index
            var label: String = index.getBucket(index.getBucketIndex(text)).label
            // A blank bucket label falls back on the first code point: a digit gives "#", a letter
            // gives fallbackLabel, and anything else gives the escaped symbol. For example, a
            // blank label for "3D Maps" becomes "#". An empty title keeps the blank label.
            if (label.trim().isEmpty() && text.isNotEmpty()) {
                val codePoint = text.codePointAt(0)
                label = when {
                    Character.isDigit(codePoint) -> "#"
                    Character.isLetter(codePoint) -> indexCompat.fallbackLabel
                    else -> "\u2219"
                }
            }
            it.sortKey = label
        }
        var hidden = 0
        try {
            // FLAG_SYSTEM apps are hidden; a missing applicationInfo counts as not hidden.
            hidden =
                if ((activityInfo.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) ?: 0) == 0) 0 else 1
        } catch (e: Throwable) {
            log(e.stackTraceToString())
        }
        appBean.hidden = hidden == 1
        appBean.locked = item.isCoExist == 2
        return appBean
    }

    /**
     * The listener that keeps [apps] in step with the multidisplay SDK's app list for one screen.
     */
    fun registerChangeListener(@PublicDisplayType screen: String) = MultiDisplayModeChangeListener(screen)

    private fun getAppContext(): Application {
        return AppGlobals.getInitialApplication()
    }

    fun log(msg: String) {
        Log.d("MultiDisplayMode", msg)
    }

    /**
     * The emit runs in a coroutine on scope, so the caller, such as the listener holding its lock,
     * does not wait for collectors.
     */
    fun notifyChange(action: Int, appMetaData: AppMetaData?) {
        log("notifyChange: action=$action,${appMetaData?.packageName}")
        scope.launch {
            changeFlow.emit(Pair(action, appMetaData))
        }
    }

    /**
     * 监听应用列表变化
     */
    suspend fun onPackageChange(callback: (action: Int, appMetaData: AppMetaData?) -> Unit) {
        // Never returns normally: collect on a shared flow runs until the calling coroutine is
        // cancelled, and only events emitted after it starts arrive.
        changeFlow.collect {
            callback.invoke(it.first, it.second)
        }
    }
}
