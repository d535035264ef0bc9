/*
 * Works out which activities on the device may run on which displays, using PackageManager intent
 * queries and per-activity XML resources named in activity meta-data.
 * getAllMultiDisplayActivityInfo makes two passes over one caller-supplied list: with step 0 it
 * adds activities that answer the support action and carry the meta key, then it calls itself with
 * step 1 to scan launcher activities. That second pass drops earlier entries that have no "csd"
 * config and adds launcher activities that have no meta key. fillActivityInfoFromXml turns an
 * activity's XML resource into its config list, and getActivityLabel supplies the app name.
 */
package com.zallezo.sdk.multidisplay.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Process
import com.zallezo.sdk.multidisplay.setting.bean.ActivityConfig
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object PackageUtil {
    private val TAG = "PackageUtilLocal"

    /**
     * Returns an empty list when the LauncherApps service is unavailable. A null package makes
     * getActivityList return launcher activities from every package for the calling process's
     * user. Each entry gets exactly one config, with screen name "csd", and no XML is read.
     */
    fun getAllMultiDisplayActivityInfoUserLocked(): List<MultiDisplayActivityInfo> {
        MDLogUtil.logInfo(TAG, "getAllMultiDisplayActivityInfoUserLocked")
        val launcherApps = CommonUtils.getApplication().applicationContext
            .getSystemService(LauncherApps::class.java) ?: return ArrayList()

        val activityInfoList =
            launcherApps.getActivityList(null, Process.myUserHandle())
        MDLogUtil.logInfo(
            TAG,
            "getAllMultiDisplayActivityInfoUserLocked:launcherApps:${activityInfoList.size}"
        )
        return activityInfoList.asSequence().map {
            MultiDisplayActivityInfo(
                packageName = it.applicationInfo.packageName,
                appName = it.label.toString(),
                activityName = it.name,
                cfgList = arrayListOf(ActivityConfig(screenName = "csd"))
            )
        }
            .toList()
    }

    /**
     * Callers start with step 0, and the list is filled in place and also returned. A null
     * packageName keeps activities from every package. Any nonzero step runs only the launcher
     * pass, but activities without the meta key are added only when step is exactly 1.
     */
    fun getAllMultiDisplayActivityInfo(
        supportAction: String,
        metaName: String,
        packageName: String?,
        supportActivityInfoList: MutableList<MultiDisplayActivityInfo>,
        step: Int,
    ): MutableList<MultiDisplayActivityInfo> {
        MDLogUtil.logInfo(
            TAG,
            "getAllMultiDisplayActivityInfo packageName $packageName list ${supportActivityInfoList.size} step $step",
        )


        val packageManager =
            CommonUtils.getApplication().applicationContext.packageManager
        val getIntent: Intent

        // Step 0 finds activities that declare the support action; later steps find ordinary
        // launcher entry points.
        if (step == 0) {
            //get all multi display app
            getIntent = Intent(supportAction)
        } else {
            //check coexist if the app can be change display
            getIntent = Intent(Intent.ACTION_MAIN)
            getIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // MATCH_ALL asks the platform not to filter the results it returns.
        val intentActivities: List<ResolveInfo> = packageManager.queryIntentActivities(
            getIntent, PackageManager.MATCH_ALL
        )

        for (resolveInfo in intentActivities) {
            val activityInfo: ActivityInfo? = resolveInfo.activityInfo
            if (activityInfo == null) {
                MDLogUtil.logError(TAG, "activityInfo == null")
                continue
            }

            // When a package is given, activities from other packages are skipped.
            if (packageName != null && packageName != activityInfo.packageName) {
                MDLogUtil.logError(
                    TAG,
                    "packageName $packageName activityInfo.packageName ${activityInfo.packageName}"
                )
                continue
            }

            // The activity is fetched again with GET_META_DATA because the ResolveInfo from the
            // query above was requested without that flag, so its metaData is not loaded.
            val targetActivityInfo: ActivityInfo = try {
                packageManager.getActivityInfo(
                    ComponentName(
                        activityInfo.packageName, activityInfo.name
                    ), PackageManager.GET_META_DATA
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                MDLogUtil.logError(TAG, "NameNotFoundException $e")
                continue
            }

            MDLogUtil.logDebug(
                TAG,
                "find  activityInfo ${targetActivityInfo.name}"
            )
            // The meta value under metaName is read as an integer XML resource id that belongs to
            // the activity's own package.
            if (targetActivityInfo.metaData != null && targetActivityInfo.metaData.containsKey(
                    metaName
                )
            ) {


                val resourceId = targetActivityInfo.metaData.getInt(metaName)
                // A context for the target package is needed so that resourceId resolves against
                // that app's resources and not this one's.
                val supportServiceContext: Context? = try {
                    CommonUtils.getApplication().applicationContext.createPackageContext(
                        targetActivityInfo.packageName, 0
                    )

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    MDLogUtil.logError(TAG, "createPackageContext $e")
                    continue
                }
                if (supportServiceContext == null) {
                    MDLogUtil.logError(TAG, "supportServiceContext == null")
                    continue
                }

                // Only package, label and activity name are set here; any configs come from the
                // XML. If parsing fails, the entry keeps whatever was filled before the error and
                // is still used below.
                var supportActivityInfo = MultiDisplayActivityInfo(
                    targetActivityInfo.packageName, getActivityLabel(targetActivityInfo),
                    targetActivityInfo.name
                )
                try {

                    supportActivityInfo = fillActivityInfoFromXml(
                        supportServiceContext,
                        resourceId,
                        supportActivityInfo
                    )
                } catch (e: Exception) {
                    MDLogUtil.logError(
                        TAG,
                        "getSupportActivityInfoByXmlPullParser resourceId $resourceId Exception $e"
                    )
                }
                var supportCsd = false
                // In step 0 every activity that has the meta key is added, whatever its configs
                // say.
                if (step == 0) {
                    MDLogUtil.logInfo(
                        TAG,
                        "add supportActivityInfo $supportActivityInfo"
                    )
                    supportActivityInfoList.add(supportActivityInfo)
                } else {
                    // In step 1 the activity has the meta key and is also a launcher activity. It
                    // is kept if any config names "csd". For example, configs with screen names
                    // "ivi" and "csd" keep it, while only "ivi" removes it. Activities from step 0
                    // that are not launcher activities are never visited here, so they stay.
                    for (cfg in supportActivityInfo.cfgList) {
                        if (cfg.screenName == "csd") {
                            supportCsd = true
                            MDLogUtil.logInfo(
                                TAG,
                                "${supportActivityInfo.activityName} is valid"
                            )
                            break

                        }
                    }
                    if (!supportCsd) {
                        // Entries are matched by activity name alone, and only the first match is
                        // removed. The loop breaks right after remove, so the list is never
                        // iterated again after it changes.
                        for (item in supportActivityInfoList) {
                            if (item.activityName == supportActivityInfo.activityName) {
                                MDLogUtil.logInfo(
                                    TAG,
                                    "remove ${item.activityName}"
                                )
                                supportActivityInfoList.remove(item)
                                break
                            }
                        }
                    }
                }
            } else {
                MDLogUtil.logInfo(TAG, "metaName can not find")
                // A launcher activity without the meta key is added with a single default
                // ActivityConfig.
                if (step == 1) {
                    val supportActivityInfo = MultiDisplayActivityInfo(
                        targetActivityInfo.packageName, getActivityLabel(targetActivityInfo),
                        targetActivityInfo.name, arrayListOf(ActivityConfig())
                    )
                    supportActivityInfoList.add(supportActivityInfo)
                }
            }
        }

        // The recursion is only one level deep: step 0 hands the same list to step 1, which
        // returns it.
        return if (step == 0) {
            getAllMultiDisplayActivityInfo(
                supportAction,
                metaName,
                packageName,
                supportActivityInfoList,
                1
            )
        } else {
            supportActivityInfoList
        }
    }

    /**
     * Tags are matched by name wherever they appear in the document. is_coexist sets an
     * activity-level integer, and each config tag appends a new ActivityConfig. The dhuType,
     * displayid, is_enable and is_visible tags change the last config in the list. For example, a
     * config holding displayid "csd" and is_enable "true" appends one config with screenName "csd"
     * and isEnable true. A value tag that arrives while cfgList is empty makes last() throw, which
     * ends parsing.
     */
    private fun fillActivityInfoFromXml(
        context: Context, resourceId: Int, activityInfo: MultiDisplayActivityInfo
    ): MultiDisplayActivityInfo {
        val xmlPullParser: XmlPullParser = context.resources.getXml(resourceId)
        // If the first event cannot be read, the entry is returned unchanged.
        var event = try {
            xmlPullParser.eventType
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            MDLogUtil.logError(TAG, "XmlPullParserException $e")
            return activityInfo
        }
        // Any exception inside the loop stops parsing, and the fields filled so far are returned.
        while (event != XmlPullParser.END_DOCUMENT) {
            try {
                when (event) {
                    XmlPullParser.START_TAG -> when (xmlPullParser.name) {
                        "is_coexist" -> {
                            // nextText consumes the element's text and leaves the parser on its
                            // END_TAG, so the next() call below moves past the element.
                            val isCoExist = xmlPullParser.nextText()
                            MDLogUtil.logDebug(
                                TAG,
                                " isCoExist $isCoExist"
                            )
                            try {
                                // Text that is not an integer leaves the previous isCoExist value
                                // in place.
                                activityInfo.isCoExist = isCoExist.toInt()
                            } catch (e: NumberFormatException) {
                                MDLogUtil.logError(
                                    TAG,
                                    " NumberFormatException version $isCoExist"
                                )
                            }
                        }

                        "dhuType" -> {
                            val dhuType = xmlPullParser.nextText()
                            MDLogUtil.logDebug(
                                TAG,
                                " dhuType $dhuType"
                            )
                            try {
                                // Text that is not an integer leaves the last config's dhuType
                                // unchanged.
                                activityInfo.cfgList.last().dhuType = dhuType.toInt()
                            } catch (e: NumberFormatException) {
                                MDLogUtil.logError(
                                    TAG,
                                    " NumberFormatException version $dhuType"
                                )
                            }
                        }

                        "config" -> {
                            val cfg = ActivityConfig()
                            activityInfo.cfgList.add(cfg)
                        }

                        "displayid" -> {
                            val screenName = xmlPullParser.nextText()
                            MDLogUtil.logDebug(
                                TAG,
                                " screenName $screenName"
                            )
                            activityInfo.cfgList.last().screenName = screenName
                        }

                        "is_enable" -> {
                            val isEnable = xmlPullParser.nextText()
                            MDLogUtil.logDebug(
                                TAG,
                                " isEnable $isEnable"
                            )
                            // toBoolean yields true only for "true" in any letter case, so "1" or
                            // "yes" becomes false.
                            activityInfo.cfgList.last().isEnable = isEnable.toBoolean()
                        }
                        "is_visible" -> {
                            val isVisible = xmlPullParser.nextText()
                            MDLogUtil.logDebug(
                                TAG,
                                " isVisible $isVisible"
                            )
                            activityInfo.cfgList.last().isVisible = isVisible.toBoolean()
                        }

                        else -> {}
                    }

                    else -> {}
                }
                // The parser advances once per loop, after the current event has been handled.
                event = xmlPullParser.next()
            } catch (e: Exception) {
                MDLogUtil.logError(TAG, "Xml Parser Exception $e")
                break
            }
        }


        return activityInfo
    }

    /**
     * An exception while loading the label yields an empty string, so building the entry does not
     * fail.
     */
    private fun getActivityLabel(activityInfo: ActivityInfo): String {
        return try {
            val packageManager =
                CommonUtils.getApplication().applicationContext.packageManager
            activityInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            MDLogUtil.logError(
                TAG,
                "getLabel ${activityInfo.name},Exception:${e.message}"
            )
            e.printStackTrace()
            ""
        }

    }
}
