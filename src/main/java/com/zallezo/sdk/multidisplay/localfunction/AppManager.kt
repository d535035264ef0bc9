/*
 * Keeps the per-screen list of multi-display activity info and pushes it to callbacks registered
 * per screen name, either as a plain JSON array (V1) or wrapped in
 * MultiDisplayActivityInfoChangeBean (V2). Until the platform API reports ready, data comes from
 * local sources. init() restores a cached JSON string from SPUtils, or if there is none, loads
 * from PackageUtil on a background executor. processActivityData() then adjusts the configs, and
 * notifyAllScreens() pushes to every callback on singleExecutor. If the user is still locked, a
 * broadcast receiver and a 5-second polling runnable retry after unlock. Once onAPIReady(true)
 * sets isReady, the local load and notify paths return early and ActivityCallbackStub takes over
 * updates. activityInfoList is written under readWriteLock's write lock and read under its read
 * lock. Register, unregister and notifyAllScreens take lock.
 */
package com.zallezo.sdk.multidisplay.localfunction

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.multidisplay.displayidform.DeviceInfoManager
import com.zallezo.sdk.multidisplay.setting.bean.ActivityConfig
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeBean
import com.zallezo.sdk.multidisplay.setting.bean.ScreenActivityInfo
import com.zallezo.sdk.multidisplay.utils.MDLogUtil
import com.zallezo.sdk.multidisplay.utils.PackageUtil
import com.zallezo.sdk.multidisplay.utils.SPUtils
import com.zallezo.sdk.multidisplay.utils.Utils
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

object AppManager {

    /**
     * Raw result of the last loadActivityData; processActivityData works on a copy and publishes
     * it as activityInfoList.
     */
    @Volatile
    private var loadedActivityInfoList: MutableList<MultiDisplayActivityInfo> = mutableListOf()
    // <多屏,<回调>>
    val screenCallbacks = ConcurrentHashMap<String, MutableList<IZallezoPlatformCallback>>()
    // V2 <多屏,<回调>>
    val screenCallbacksV2 = ConcurrentHashMap<String, MutableList<IZallezoPlatformCallback>>()
    val tag = "AppManagerLocal"
    /**
     * Set when initCachedData finds a non-empty cache and never cleared in this object; once true,
     * it stops all later local loads.
     */
    @Volatile
    private var hasCache = false
    /**
     * Guards register and unregister against notifyAllScreens walking the callback lists.
     */
    private val lock = ReentrantLock()
    /**
     * The write lock is taken wherever activityInfoList is replaced, here and in
     * ActivityCallbackStub. The read lock is taken by the two lookup methods.
     */
    val readWriteLock = ReentrantReadWriteLock()
    /**
     * Set only by onAPIReady; while true, the local load and notify paths return early.
     */
    @Volatile
    private var isReady = false
    /**
     * Queried for isUserUnlocked by init, loadActivityData and UnlockCheckRunnable.
     */
    val userManager = CommonUtils.getApplication().applicationContext.getSystemService(Context.USER_SERVICE) as UserManager
    /**
     * Runs loadActivityData; requestLoadActivityData describes how tasks get scheduled on it.
     */
    private val executor = ThreadPoolExecutor(
        0,
        4,
        10L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )
    /**
     * One thread carries every push to callbacks: the initial pushes from the register methods,
     * notifyAllScreens, and the V2 forwards from ActivityCallbackStub. They therefore reach
     * callbacks in queue order.
     */
    val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Drives the 5000 ms unlock polling with mRunnable; UserUnlockedReceiver removes any pending
     * post.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var hasInit = false
    /**
     * Passed together with configName to PackageUtil.getAllMultiDisplayActivityInfo for the full
     * load.
     */
    private val activityPackageName = "com.zallezo.multidisplay.activity"
    private val configName = "zallezo_app_display_config"
    /**
     * Maps a package name to the isCoExist value used by processActivityData's backrest pass. It
     * is filled only for one vehicleType; otherwise it stays empty and that pass does nothing.
     */
    private val coExistMap = HashMap<String, Int>()
    /**
     * Maps a screen name to the packages whose config for that screen processActivityData removes.
     */
    private val screenPackageLists = HashMap<String, List<String>>()


    // 多屏activity数据
    @Volatile
    var activityInfoList: MutableList<MultiDisplayActivityInfo> = mutableListOf()
    // 空白activity数据缓存，应用启动时初始化
    var appListCacheData: String = ""
        internal set

    // 用户未解锁时轮询检查解锁状态
    internal val mRunnable = UnlockCheckRunnable()

    init {
        // Only this vehicleType gets entries, and every value is 2.
        if (DeviceInfoManager.getInstance().vehicleType == "CX1E") {
            coExistMap["com.arcvideo.car.video"] = 2
            coExistMap["com.bilibili.bilithings"] = 2
            coExistMap["cn.cmvideo.car.play"] = 2
            coExistMap["com.Apinsky.Lite2048.zallezo"] = 2
            coExistMap["com.netease.party"] = 2
            coExistMap["com.netease.aceracer"] = 2
            coExistMap["com.yongshi.tenojo.zallezo"] = 2
            coExistMap["com.netease.wowsb"] = 2
            coExistMap["com.netease.vlfcn"] = 2
            coExistMap["com.netease.g104.cn"] = 2
            coExistMap["com.netease.tom"] = 2
        }
        // 需要从activity的配置中过滤的应用，大部分系统应用
        screenPackageLists["csd"] = mutableListOf(
            "com.zallezo.zidengineeringmode",
            "com.zallezo.engineermode",
            "com.android.settings",
            "com.zallezo.carlauncher3d",
            "jallatec.launcher3",
            "ru.yandex.yandexnavi",
            "com.jallaza.pma.settings",
            "com.jallaza.pma.climate",
            "jallatec.membercenter",
            "com.raldeno.connect.core",
            "com.ts.mediacenter",
            "com.android.car.settings",
        )
        screenPackageLists["backrest"] = mutableListOf(
            "com.zallezo.multidisplay.service",
            "com.zallezo.multidisplay.basic",
            "com.zallezo.media.multidisplay",
            "com.zallezo.multi.systemui",
            "com.zallezo.carcontrol.multidisplay",
            "com.android.car.settings",
        )
    }

    /**
     * Builds each screen's list once via getActivityInfoListByScreen and sends it to every
     * callback of that screen. V1 callbacks get a JSON array with method "". V2 callbacks then get
     * a serialized MultiDisplayActivityInfoChangeBean(null, apps, 0) with method null. isReady is
     * checked on entry and again before each callback, so a ready signal mid-loop stops the rest;
     * the finally still releases lock. A throwing callback is logged and the loop moves on to the
     * next one.
     */
    @JvmStatic
    fun notifyAllScreens() {
        if (isReady) {
            return
        }
        // 通知屏幕当前的数据列表
        try {
            // Held for the whole walk so register and unregister cannot change a list while it is
            // being indexed; callback.onCall runs with this lock held.
            lock.lock()
            for (screenName in screenCallbacks.keys) {
                val callbackList = screenCallbacks[screenName]
                if (callbackList != null) {
                    val activityInfoListByScreen = getActivityInfoListByScreen(screenName)
                    // Serialized once per screen and shared by all of that screen's callbacks.
                    val json = Gson().toJson(activityInfoListByScreen, object : TypeToken<List<MultiDisplayActivityInfo?>?>() {

                    }.type)
                    MDLogUtil.logInfo(tag, "notifyAllScreen:screenName:${screenName} callbackList:${callbackList.size} $json")
                    for (index in callbackList.indices) {
                        val callback = callbackList[index]
                        try {
                            if (isReady) {
                                return
                            }
                            MDLogUtil.logDebug(tag, "notifyAllScreen:screenName:${screenName} index:${index}")
                            val callbackMessage = ZallezoPlatformCallbackMessage("", MsgSerializationUtil.str2ByteArray(json), null);
                            callback.onCall(callbackMessage)
                            MDLogUtil.logDebug(tag, "notifyAllScreen:screenName:${screenName} index:${index} finish")
                        } catch (e: Exception) {
                            MDLogUtil.logError(tag, "notify:${e.message}")
                            e.printStackTrace()
                        }
                    }
                }
            }
            for (screenName in screenCallbacksV2.keys) {
                val callbackList = screenCallbacksV2[screenName]
                if (callbackList != null) {
                    val apps = getActivityInfoListByScreen(screenName)
                    val multiDisplayActivityInfoChangeBean = MultiDisplayActivityInfoChangeBean(null, apps, 0)
                    val json = Gson().toJson(multiDisplayActivityInfoChangeBean)
                    MDLogUtil.logInfo(tag, "notifyAllScreen:screenName:${screenName} callbackV2List:${callbackList.size} $json")
                    for (index in callbackList.indices) {
                        val callback = callbackList[index]
                        try {
                            if (isReady) {
                                return
                            }
                            MDLogUtil.logDebug(tag, "notifyAllScreen:screenName:${screenName} index:${index}")
                            val callbackMessage = ZallezoPlatformCallbackMessage(null, MsgSerializationUtil.str2ByteArray(json), null)
                            callback.onCall(callbackMessage)
                            MDLogUtil.logDebug(tag, "notifyAllScreen:screenName:${screenName} index:${index} finish")
                        } catch (e: Exception) {
                            MDLogUtil.logError(tag, "notify:${e.message}")
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch ( e: Exception) {
            MDLogUtil.logError(tag, "notifyAllScreenActivityInfoList:Exception:${e.message}")
            e.printStackTrace()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Used when init() runs before the user is unlocked. Two paths wait for unlock:
     * UserUnlockedReceiver on ACTION_USER_UNLOCKED, and mRunnable, which re-polls every 5000 ms.
     * Meanwhile requestLoadActivityData(true) makes loadActivityData see initForce with a locked
     * user and take PackageUtil's user-locked query.
     */
    private fun initWhenUnlock() {
        val applicationContext = CommonUtils.getApplication().getApplicationContext()
        val userUnlocked = UserUnlockedReceiver()
        applicationContext.registerReceiver(userUnlocked, IntentFilter(Intent.ACTION_USER_UNLOCKED))
        mainHandler.postDelayed(mRunnable, 5000)
        // 未解锁先尝试加载一次
        requestLoadActivityData(true)

    }

    /**
     * Restores activityInfoList from the JSON persisted in SPUtils. An empty cache leaves hasCache
     * false, so a later requestLoadActivityData still loads. A non-empty cache sets hasCache, so
     * every later local load returns early and the cached list stands until ActivityCallbackStub
     * replaces it. The notify call only queues notifyAllScreens on singleExecutor, so that task
     * runs after this write lock is released and can take the read lock.
     */
    internal fun initCachedData() {
        appListCacheData = SPUtils.getInstance().appListCache
        MDLogUtil.logDebug(tag, "init mAppListCacheDataJsonStr:$appListCacheData")
        if (!TextUtils.isEmpty(appListCacheData)) {
            readWriteLock.writeLock().lock()
            try {
                hasCache = true
                activityInfoList = Gson().fromJson(appListCacheData, object : TypeToken<MutableList<MultiDisplayActivityInfo?>?>() {
                }.type)
                notifyAllScreenActivityInfoList()
            } finally {
                readWriteLock.writeLock().unlock()
            }
        }
    }

    /**
     * Builds activityInfoList from loadedActivityInfoList in two passes; the copy shares its
     * elements, so config edits also show in loadedActivityInfoList. Pass one: for each coExistMap
     * package that has a csd config but no backrest config in any entry, the last csd entry gains
     * ActivityConfig("backrest") and takes the map's isCoExist. For example, [csd] becomes [csd,
     * backrest] with isCoExist 2. Pass two: every entry whose package is listed under a screen in
     * screenPackageLists loses its first config for that screen. For example, a listed backrest
     * package with [csd, backrest] becomes [csd].
     */
    private fun processActivityData() {
        val activityInfoList = loadedActivityInfoList.toMutableList()
        // 共享应用只有csd配置时补充backrest配置
        for (packageName in coExistMap.keys) {
            var csdInfo: MultiDisplayActivityInfo? = null
            var needAddBackrest = true
            val packageActivityList = mutableListOf<MultiDisplayActivityInfo>()
            for (info in activityInfoList) {
                if (info.packageName == packageName) {
                    packageActivityList.add(info)
                }
            }
            for (infoOfApp in packageActivityList) {
                for (config in infoOfApp.cfgList) {
                    if (config.screenName == "csd") {
                        csdInfo = infoOfApp
                    }
                    if (config.screenName == "backrest") {
                        needAddBackrest = false
                    }
                }
            }
            if (needAddBackrest && csdInfo != null) {
                // backrest增加配置
                val backConfig = ActivityConfig("backrest")
                csdInfo.cfgList.add(backConfig)
                val deviceType = coExistMap[packageName]
                csdInfo.isCoExist = deviceType ?: csdInfo.isCoExist
            }
        }

        // 需要跳过显示的屏幕的应用
        for (infoOfApp in activityInfoList) {
            for (screenName in screenPackageLists.keys) {
                val screenLists = screenPackageLists[screenName]
                if (screenLists?.contains(infoOfApp.packageName) == true) {
                    val toBeRemoved = infoOfApp.cfgList.find { it.screenName == screenName }
                    if (toBeRemoved != null) {
                        MDLogUtil.logDebug(tag, "${infoOfApp.activityName} remove black config $toBeRemoved")
                        infoOfApp.cfgList.remove(toBeRemoved)
                    }
                }
            }
        }

        // Replaces the shared reference while the caller holds the write lock, so readers see
        // either the whole old list or the whole new one.
        AppManager.activityInfoList = activityInfoList
    }

    /**
     * isReady is checked here and again inside notifyAllScreens, since the flag may change before
     * the queued task runs.
     */
    private fun notifyAllScreenActivityInfoList() {
        MDLogUtil.logDebug(tag, "notifyAllScreenActivityInfoList isReady:$isReady ")
        if (isReady) {
            return
        }
        singleExecutor.execute { notifyAllScreens() }
    }

    /**
     * Runs on executor. The PackageUtil query runs before the write lock is taken, and its result
     * is stored in loadedActivityInfoList in every case. Processing and notifying are skipped if
     * isReady or hasCache became true in the meantime. The user-locked query is used only when
     * initForce is true and the user is still locked. Any exception, including one from
     * PackageUtil, is logged and leaves the activityInfoList reference unchanged.
     */
    private fun loadActivityData(initForce: Boolean) {
        try {
            loadedActivityInfoList = if (initForce && !userManager.isUserUnlocked) {
                // 未解锁加载可用数据
                PackageUtil.getAllMultiDisplayActivityInfoUserLocked().toMutableList()
            } else {
                PackageUtil.getAllMultiDisplayActivityInfo(
                    activityPackageName,
                    configName,
                    null,
                    mutableListOf<MultiDisplayActivityInfo>(),
                    0
                )
            }
            MDLogUtil.logDebug(tag, "loadActivityData size:${loadedActivityInfoList.size}")
            for (info in loadedActivityInfoList) {
                MDLogUtil.logDebug(tag, "loadActivityData $info")
            }
            readWriteLock.writeLock().lock()
            try {
                if (isReady ||hasCache) {
                    MDLogUtil.logDebug(tag, "loadActivityData finish but isReady:${isReady} hasCache:$hasCache")
                    return
                }
                // 处理数据
                processActivityData()
                // 通知本地activity app
                notifyAllScreenActivityInfoList()
            } finally {
                readWriteLock.writeLock().unlock()
            }
        } catch (e: Exception) {
            MDLogUtil.logError(tag, "loadActivityData Exception:$e")
            e.printStackTrace()
        }

    }

    /**
     * Removes one occurrence of callback, matched by equals, from the screen's list. An emptied
     * list stays in the map, so notifyAllScreens still visits that screen with nothing to call.
     */
    fun unregisterActivityInfoChangeListener(screenName: String, callback: IZallezoPlatformCallback) {
        MDLogUtil.logDebug(tag, "unregisterMultiDisplayActivityInfoChangeListener:${callback}")
        lock.lock()
        try {
            if (screenCallbacks.containsKey(screenName)) {
                val callbackList = screenCallbacks[screenName]
                callbackList?.remove(callback)
            }
        } finally {
            lock.unlock()
        }

    }

    /**
     * Calls init() first, so the first registration triggers the cache restore or a load. The
     * callback is appended even if already present, so a duplicate receives each push twice. It
     * then gets its screen's current list at once, as a JSON array with method "", queued on
     * singleExecutor behind any notification already waiting there. Unlike the V2 variant, an
     * empty screenName is accepted.
     */
    fun registerMultiDisplayActivityInfoChangeListener(screenName: String, callback: IZallezoPlatformCallback) {
        MDLogUtil.logDebug(tag, "registerMultiDisplayActivityInfoChangeListener:${screenName} $callback")
        init()
        lock.lock()
        try {
            if (!screenCallbacks.containsKey(screenName)) {
                screenCallbacks.put(screenName, mutableListOf())
            }
            screenCallbacks[screenName]?.add(callback)
        } finally {
            lock.unlock()
        }
        val list = getActivityInfoListByScreen(screenName)
        val jsonArrayStr = Gson().toJson(list, object : TypeToken<List<MultiDisplayActivityInfo?>?>() {}.type)
        MDLogUtil.logInfo(tag, "notify:$jsonArrayStr")
        singleExecutor.execute {
            callback.onCall(ZallezoPlatformCallbackMessage("", MsgSerializationUtil.str2ByteArray(jsonArrayStr), null))
        }
    }

    /**
     * Same as the V1 unregister, but on screenCallbacksV2.
     */
    fun unregisterActivityInfoChangeListenerV2(screenName: String, callback: IZallezoPlatformCallback) {
        MDLogUtil.logDebug(tag, "unregisterMultiDisplayActivityInfoChangeListenerV2:${callback}")
        lock.lock()
        try {
            if (screenCallbacksV2.containsKey(screenName)) {
                val callbackList = screenCallbacksV2[screenName]
                callbackList?.remove(callback)
            }
        } finally {
            lock.unlock()
        }

    }

    /**
     * Scans activityInfoList under the read lock and returns data from the first entry with this
     * package that has an enabled config for screenName. For example, entries [csd disabled] then
     * [csd enabled] for the package yield the second entry. This method filters on isEnable,
     * whereas getActivityInfoListByScreen filters on isVisible. With no match, a default
     * ScreenActivityInfo is returned rather than null.
     */
    fun getScreenActivityInfo(screenName: String, packageName: String): ScreenActivityInfo {
        MDLogUtil.logDebug(tag, "getMultiDisplayActivityInfoByPackageNameScreenName:${screenName} $packageName")
        try {
            readWriteLock.readLock().lock()
            for (info in activityInfoList) {
                if (info.packageName == packageName) {
                    val config = info.cfgList.find { it.screenName == screenName && it.isEnable }
                    if (config != null) {
                        val screenInfo = ScreenActivityInfo()
                        screenInfo.setPackageName(info.packageName)
                        screenInfo.setAppName(info.appName)
                        screenInfo.setScreenName(screenName)
                        screenInfo.setActivityName(info.activityName)
                        screenInfo.setIsCoExist(info.isCoExist)
                        return screenInfo
                    }
                }
            }
        } finally {
            readWriteLock.readLock().unlock()
        }
        return ScreenActivityInfo()
    }


    /**
     * Returns before init() when screenName is empty. Otherwise it works like
     * registerMultiDisplayActivityInfoChangeListener, but the immediate push is
     * MultiDisplayActivityInfoChangeBean(null, list, 0) as JSON with a null method, the same shape
     * notifyAllScreens sends to V2 callbacks.
     */
    fun registerActivityInfoChangeListenerV2(screenName: String, callback: IZallezoPlatformCallback) {
        MDLogUtil.logDebug(tag, "registerMultiDisplayActivityInfoChangeListenerV2:${screenName} $callback")
        if (TextUtils.isEmpty(screenName)) {
            return
        }
        init()
        lock.lock()
        try {
            if (!screenCallbacksV2.containsKey(screenName)) {
                screenCallbacksV2.put(screenName, mutableListOf())
            }
            screenCallbacksV2[screenName]?.add(callback)
        } finally {
            lock.unlock()
        }
        val list = getActivityInfoListByScreen(screenName)
        val multiDisplayActivityInfoChangeBean = MultiDisplayActivityInfoChangeBean(null, list, 0)
        val txt = Gson().toJson(multiDisplayActivityInfoChangeBean)
        MDLogUtil.logInfo(tag, "notify:$txt")
        singleExecutor.execute {
            callback.onCall(ZallezoPlatformCallbackMessage(null, MsgSerializationUtil.str2ByteArray(txt), null))
        }
    }

    /**
     * Returns a fresh list, so callers can serialize it after the read lock is released, though
     * its elements are shared with activityInfoList. An entry is added once per visible config
     * matching screenName, so an entry with two visible configs for the same screen appears twice.
     */
    fun getActivityInfoListByScreen(screenName: String): MutableList<MultiDisplayActivityInfo> {
        MDLogUtil.logDebug(tag, "getMultiDisplayActivityInfoByScreenName:${screenName}")
        val activityInfoList1 = mutableListOf<MultiDisplayActivityInfo>()
        try {
            readWriteLock.readLock().lock()
            for (infoOfApp in activityInfoList) {
                for (config in infoOfApp.cfgList) {
                    if (screenName == config.screenName) {
                        if (config.isVisible) {
                            activityInfoList1.add(infoOfApp)
                        }
                    }
                }
            }
        } finally {
            readWriteLock.readLock().unlock()
        }

        return activityInfoList1
    }


    /**
     * Sets isReady, which makes requestLoadActivityData, loadActivityData and both notify methods
     * return early. On true, it registers a new ActivityCallbackStub through asyncCall, and each
     * true call registers another one; the returned message is only logged. On false nothing else
     * happens here, but the next requestLoadActivityData can load locally again unless hasCache is
     * set.
     */
    fun onAPIReady(isReady: Boolean) {
        AppManager.isReady = isReady
        if (isReady) {
            // api 就绪，向服务端注册回调
            val zallezoPlatformRetMessage = ZallezoPlatformApiClient.getInstance().asyncCall(ZallezoPlatformMessage("multidisplay", "settings", "METHOD_NAME_APP_MANAGER_CLIENT_REGISTER", null, null), ActivityCallbackStub())
            Utils.logInvokeResult(tag, zallezoPlatformRetMessage, "METHOD_NAME_APP_MANAGER_CLIENT_REGISTER")
        }
    }

    /**
     * Does nothing once hasCache or isReady is set. executor has zero core threads, a maximum of
     * four, an unbounded queue and a 10 s idle timeout. ThreadPoolExecutor adds threads past the
     * core count only when the queue is full, so queued loads run one at a time on a single
     * worker, which exits after idling.
     */
    fun requestLoadActivityData(force: Boolean) {
        MDLogUtil.logDebug(tag, "loadActivityData force:${force} hasCache:${hasCache} isReady:${isReady}")
        if (hasCache || isReady) {
            return
        }
        executor.execute { loadActivityData(force) }
    }

    /**
     * hasInit lets only the first call act; both register methods call this. For an unlocked user
     * it restores the cache and then requests a full load, which returns at once if the cache was
     * non-empty. For a locked user it defers to initWhenUnlock.
     */
    fun init() {
        MDLogUtil.logDebug(tag, "init isUserUnlocked:${userManager.isUserUnlocked} hasInit:${hasInit}")
        if (hasInit) {
            return
        }
        hasInit = true
        if (userManager.isUserUnlocked) {
            initCachedData()
            requestLoadActivityData(false)
        } else {
            initWhenUnlock()
        }
    }


}
