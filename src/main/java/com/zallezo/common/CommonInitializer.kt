/*
 * Runs at app startup as an androidx.startup initializer. It keeps the context in a static field
 * and sets up MMKV storage. It then does three migrations, each guarded by a flag so it runs only
 * once: four SharedPreferences files go into the default MMKV store, the two dock strings are
 * copied under MMKV keys, and a fixed list of keys is copied into the multi-process "launcher"
 * store. The migrations must run in that order, because the last one reads keys that the first two
 * write. getApplication returns the stored context, or finds the Application through reflection if
 * create has not run yet.
 */
package com.zallezo.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Process
import android.os.UserManager
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.startup.Initializer

import com.tencent.mmkv.MMKV

class CommonInitializer : Initializer<Unit> {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        /**
         * Two hidden platform methods are tried in turn through reflection. Each failure is logged
         * and the next method is tried, and the result is null if both fail. A result that is
         * found is kept in appContext, so later calls skip reflection.
         */
        fun getApplication(): Context? {
            if (appContext == null) {
                if (appContext == null) {
                    //反射获取
                    try {
                        val activityThreadClass = Class.forName("android.app.AppGlobals")
                        val getInitialApplication = activityThreadClass.getMethod("getInitialApplication")
                        val app = getInitialApplication.invoke(null)
                        // Only an Application instance is kept; any other result leaves appContext
                        // null, so the next lookup still runs.
                        appContext = if (app != null && app is Application) app else null
                        Log.d("CommonInitializer", "getApplicationByReflection: AppGlobals getInitialApplication = $appContext")
                    } catch (e: Throwable) {
                        Log.w("CommonInitializer", "getApplicationByReflection: AppGlobals getInitialApplication ", e)
                    }
                }
                if (appContext == null) {
                    try {
                        val activityThreadClass = Class.forName("android.app.ActivityThread")
                        val getInitialApplication = activityThreadClass.getMethod("currentApplication")
                        val currentApplication = getInitialApplication.invoke(null)
                        appContext = if (currentApplication != null && currentApplication is Application) currentApplication else null
                        Log.d("CommonInitializer", "getApplicationByReflection: ActivityThread currentApplication = $appContext")
                    } catch (e: Throwable) {
                        Log.w("CommonInitializer", "getApplicationByReflection: ActivityThread currentApplication", e)
                    }
                }
            }
            return appContext
        }
    }

    override fun create(context: Context) {
        // The !! throws if the UserManager service is not available, and then initialization stops
        // before MMKV is set up.
        val userManager = ContextCompat.getSystemService(
            context,
            UserManager::class.java
        )!!
        // The unlock state is only logged and does not change what follows.
        val userUnlocked = userManager.isUserUnlocked(Process.myUserHandle())
        Log.w("CommonInitializer", "create: $context   isUserUnlocked = $userUnlocked ")
        // This is set before any MMKV work, so getApplication already returns this context even if
        // a later step throws.
        appContext = context
        //初始化本地存储mmkv
        MMKV.initialize(context)

        // 迁移 sp
        val defaultMMKV = MMKV.defaultMMKV()
        // decodeBool returns false for a missing key. The flag is written only after all four
        // imports, so a crash partway through repeats the whole import on the next start.
        if (!defaultMMKV.decodeBool("isMigrate")) {
            // When the same key is in several of these files, the file imported last decides its
            // value.
            defaultMMKV.importFromSharedPreferences(context.getSharedPreferences("launcher_apps", Context.MODE_PRIVATE))
            defaultMMKV.importFromSharedPreferences(context.getSharedPreferences("record_home_app", Context.MODE_PRIVATE))
            defaultMMKV.importFromSharedPreferences(context.getSharedPreferences("com.zallezo.apps.AppListView", Context.MODE_PRIVATE))
            defaultMMKV.importFromSharedPreferences(context.getSharedPreferences("com.zallezo.appservice.mode.NewAppBadge", Context.MODE_PRIVATE))
            defaultMMKV.encode("isMigrate", true)
        }

        // 迁移dock
        val defaultMMKV1 = MMKV.defaultMMKV()
        if (!defaultMMKV1.decodeBool("isMigrateDock")) {
            val dockPrefsFile = context.getSharedPreferences("com.zallezo.dock.model.DockFunctionManager", Context.MODE_PRIVATE)
            // A missing key becomes an empty string, so both dock keys are always written, even
            // when they are empty.
            val dockPrefs = dockPrefsFile.getString("dockPrefs", "") ?: ""
            val sortPrefs = dockPrefsFile.getString("sortPrefs", "") ?: ""
            defaultMMKV1.encode("dockPrefs", dockPrefs)
            // The stored sortPrefs value is saved under the new key dockSortPrefs.
            defaultMMKV1.encode("dockSortPrefs", sortPrefs)
            defaultMMKV1.encode("isMigrateDock", true)
        }

        // 迁移到多进程 mmkv
        val mmkvMultiProcess = MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE)
        // Copies the listed keys from the default store into the multi-process "launcher" store
        // once. A non-empty string is copied as a String, a non-empty string set as a set, and
        // anything else is read as a number.
        if (!mmkvMultiProcess.decodeBool("isMigrateMultiProcess")) {
            // These keys come from the two migrations above and from other parts of the app; a key
            // that is missing is still copied.
            val keys: List<String> = listOf(
                "dockPrefs",
                "home_app",
                "sortPrefs",
                "isMigrateDock",
                "recommend",
                "recently",
                "apps_sort",
                "dockSortPrefs",
                "isMigrate",
                "badgePref"
            )
            for (key in keys) {
                val mmkv = MMKV.defaultMMKV()
                val stringValue = mmkv.decodeString(key) ?: ""
                var value: Any = stringValue
                if (stringValue.isEmpty()) {
                    val setValue: Set<String> = mmkv.decodeStringSet(key) ?: emptySet()
                    value = if (setValue.isNotEmpty()) {
                        setValue
                    } else {
                        // A key with no string or set value is read as a number, so a missing key
                        // is written as Int 0. When the Int and Long reads differ, the Long is
                        // kept.
                        val intValue = mmkv.decodeInt(key)
                        val longValue = mmkv.decodeLong(key)
                        if (intValue.toLong() != longValue) longValue else intValue
                    }
                }
                Log.d("MMKVHelper", "migrateToMultiProcess: key = $key, value = $value")
                if (value is String) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Int) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Boolean) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Long) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Float) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Double) {
                    mmkvMultiProcess.encode(key, value)
                } else if (value is Set<*>) {
                    // filterIsInstance turns the Set<*> back into a set of strings so the
                    // string-set encode overload can take it.
                    mmkvMultiProcess.encode(key, value.filterIsInstance<String>().toSet())
                }
            }
            // The flag is written only after every key has been copied, so an interrupted run
            // copies all keys again next time.
            mmkvMultiProcess.encode("isMigrateMultiProcess", true)
        }
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
