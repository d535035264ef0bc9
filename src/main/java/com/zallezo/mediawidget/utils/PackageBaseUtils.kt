/*
 * Checks whether a package is installed, using an Application's PackageManager.
 */
package com.zallezo.mediawidget.utils

import android.app.Application
import android.util.Log

object PackageBaseUtils {

    /**
     * 检查应用程序是否已安装
     */
    @JvmStatic
    fun isPackageInstalled(application: Application, pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) return false
        // getPackageInfo throws for a missing package; any exception, not only that one, yields
        // false, as does a null or empty name.
        return try {
            application.packageManager.getPackageInfo(pkgName, 0)
            LogHelper.printLog(Log.VERBOSE, "$pkgName isInstalled.", "PackageUtils")
            true
        } catch (e: Exception) {
            false
        }
    }
}
