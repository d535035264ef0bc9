/*
 * Gathers package queries and app launching: version codes, a meta-data check on a fixed package,
 * system and launcher checks, installed checks, and startApp, which maps a package and display to
 * an activity class and starts it on that display. Each query reads from the context's
 * PackageManager or ApplicationInfo, and the object keeps no shared state.
 */
package com.zallezo.mediawidget.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

object PackageUtils {

    private const val TAG = "PackageUtils"
    const val MIN_VERSION_CODE = 10000000
    const val MAX_VERSION_CODE = 10000000
    const val VERSION_CODE_LIMIT = 10000000
    /**
     * 获取当前应用版本号
     */
    @JvmStatic
    fun getVersionCode(context: Context, pkgName: String): Long {
        val packageManager = context.packageManager
        // Stays -1 when the package is not found, so callers can tell a missing package from a
        // real code.
        var versionCode: Long = -1
        try {
            val packInfo = packageManager.getPackageInfo(pkgName, 0)
            versionCode = packInfo.longVersionCode
            Log.d(TAG, pkgName + versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 判断是否 DC5.0项目
     */
    @JvmStatic
    fun isAppCodeDc50(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            //获取指定包名的 app application 下的Metadata : AndroidManifest<meta-data/>
            val metaData =
                packageManager.getPackageInfo("com.netease.cloudmusic.iot", PackageManager.GET_META_DATA).applicationInfo?.metaData
            // A missing package, meta-data block or app_code key gives false; only the exact
            // string DC5.0 gives true.
            val app_code = metaData?.getString("app_code")
            LogHelper.printLog(Log.VERBOSE, "app_code:$app_code", "PackageUtils")
            "DC5.0" == app_code
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True when this app is installed as a system app.
     */
    @JvmStatic
    fun isSystemApp(context: Context): Boolean {
        // Tests the FLAG_SYSTEM bit of this app's own ApplicationInfo flags.
        return (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
    }

    /**
     * 是否是launcher包
     */
    @JvmStatic
    fun isLauncherPackage(context: Context): Boolean {
        return try {
            // Matches any package name that contains the lowercase substring launcher,
            // case-sensitively.
            context.packageName.contains("launcher")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查应用程序是否已安装
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) return false
        // Same check as PackageBaseUtils.isPackageInstalled, but from any Context; any exception
        // yields false.
        return try {
            context.packageManager.getPackageInfo(pkgName, 0)
            LogHelper.printLog(Log.VERBOSE, "$pkgName isInstalled.", "PackageUtils")
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun startApp(context: Context, pkgName: String, displayId: Int) {
        Log.i(TAG, "startApp componentName: context:$context, pkgName:$pkgName, displayId:$displayId, csdDisplayId:${0}")
        val csdDisplayId = 0
        // Display 0 picks each package's main activity class, and any other display picks its rear
        // variant; for example, com.zallezo.media on display 1 gives RearZallezoActivity. Unlisted
        // packages get null and fall back to the launch intent.
        val atyClazz: String? = when (pkgName) {
            "com.zallezo.media.onlineradio" -> if (displayId == csdDisplayId) "com.zallezo.media.onlineradio.app.ZallezoActivity" else "com.zallezo.media.onlineradio.app.ZallezoRearActivity"

            "com.zallezo.media" -> if (displayId == csdDisplayId) "com.zallezo.media.app.ZallezoActivity" else "com.zallezo.media.app.RearZallezoActivity"
            // 网易版本
            "com.netease.cloudmusic.iot", "com.zallezo.media.netease" -> if (displayId == csdDisplayId) "com.zallezo.media.netease.app.ZallezoActivity" else "com.zallezo.media.netease.app.ZallezoRearActivity"
            // QQ版本
            "com.zallezo.media.qq" -> if (displayId == csdDisplayId) "com.zallezo.media.qq.app.ZallezoActivity" else "com.zallezo.media.qq.app.ZallezoRearActivity"
            else -> null
        }
        val options = ActivityOptions.makeBasic()
        // The launch display is set once here and is used by both the explicit-component path and
        // the launch-intent path.
        options.setLaunchDisplayId(displayId)
        Log.i(TAG, "startApp componentName: pkgName:$pkgName, atyClazz:$atyClazz")
        if (atyClazz != null) {
            try {
                val intent = Intent()
                intent.setPackage(pkgName)
                intent.component = ComponentName(pkgName, atyClazz!!)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // since there is no calling task to join.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent, options.toBundle())
            } catch (e: Exception) {
                // A missing activity or a refused launch is logged and swallowed, so startApp
                // never reports failure to its caller.
                e.printStackTrace()
                Log.w(TAG, "startApp componentName: pkgName:$pkgName $atyClazz failed.")
            }
        } else {
            // Uses the package's default launcher activity when no class is mapped.
            val launchAppIntent = context.packageManager.getLaunchIntentForPackage(pkgName)
            try {
                if (launchAppIntent != null) {
                    if (context !is Activity) {
                        launchAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(launchAppIntent, options.toBundle())
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w(TAG, "startApp componentName: pkgName:$pkgName failed.")
            }
        }
    }

}
