/*
 * Keeps MultiDisplayMode.apps in step with the SDK callbacks for one screen. Each callback runs
 * under the lock on MultiDisplayMode, converts the incoming records through loadApps, updates
 * apps, tells LauncherAppsManager, then emits an event through notifyChange. The SDK's action
 * codes are not the PkgUpdateAction values: a full reload is reported as ACTION_CHANGE, a removal
 * as ACTION_REMOVE, a new package as ACTION_ADD and an updated one as ACTION_REPLACE.
 */
package com.zallezo.appcore.mode

import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeListenerV2

/**
 * name is passed to the SDK base class; MultiDisplayMode.registerChangeListener supplies the
 * screen's display type.
 */
class MultiDisplayModeChangeListener(name: String) : MultiDisplayActivityInfoChangeListenerV2(name) {
    override fun onMultiDisplayActivityInfoChange(
        action: Int,
        appsList: MutableList<MultiDisplayActivityInfo>?,
        pkgName: String?
    ) {
        synchronized(MultiDisplayMode) {
            when (action) {
                0
                -> {
                    MultiDisplayMode.log(
                        "onMultiDisplayActivityInfoChange: ACTION_ALL, packageName=$pkgName, size=${appsList?.size}"
                    )
                    // A full list replaces apps wholesale; an empty or null list is ignored, which
                    // leaves the previous list in place rather than clearing it.
                    if (appsList != null && appsList.size > 0) {
                        //全量变更
                        MultiDisplayMode.apps.clear()
                        MultiDisplayMode.apps.addAll(MultiDisplayMode.loadApps(appsList))
                        LauncherAppsManager.onPackageChange(MultiDisplayMode.apps)
                        MultiDisplayMode.notifyChange(PkgUpdateAction.ACTION_CHANGE, null)
                    }
                }

                1
                -> {
                    MultiDisplayMode.log(
                        "onMultiDisplayActivityInfoChange: ACTION_REMOVE, packageName=$pkgName, size=${appsList?.size}"
                    )
                    // A removal is acted on only when no records come with it. The first app whose
                    // package matches pkgName is removed, and when none matches, the early return
                    // leaves the method and releases the lock.
                    if (appsList.isNullOrEmpty()) {
                        val item = MultiDisplayMode.apps.find { it.packageName == pkgName } ?: return
                        MultiDisplayMode.apps.remove(item)
                        LauncherAppsManager.onPackageRemove(item)
                        MultiDisplayMode.notifyChange(PkgUpdateAction.ACTION_REMOVE, item)
                    }
                }

                2
                -> {
                    MultiDisplayMode.log(
                        "onMultiDisplayActivityInfoChange: ACTION_ADD, packageName=$pkgName, size=${appsList?.size}"
                    )
                    if (!appsList.isNullOrEmpty()) {
                        //新增
                        val loadApps = MultiDisplayMode.loadApps(appsList)
                        // Matching is by package name, not component: for example, two records
                        // where one package is already in apps give one ACTION_REPLACE and one
                        // ACTION_ADD.
                        loadApps.forEach {
                            val existItem =
                                MultiDisplayMode.apps.find { item -> item.packageName == it.packageName }
                            MultiDisplayMode.log("existItem: ${existItem?.title}, ${existItem?.component?.flattenToString()}")
                            if (existItem == null) {
                                MultiDisplayMode.apps.add(it)
                                LauncherAppsManager.onPackageAdd(it)
                                MultiDisplayMode.notifyChange(PkgUpdateAction.ACTION_ADD, it)
                            } else {
                                //已有项的替换更新
                                MultiDisplayMode.apps.remove(existItem)
                                MultiDisplayMode.apps.add(it)
                                LauncherAppsManager.onPackageReplace(it)
                                MultiDisplayMode.notifyChange(PkgUpdateAction.ACTION_REPLACE, it)
                            }
                        }
                    }
                }

                3
                -> {
                    // Works like the add case but never inserts: records whose package is not yet
                    // in apps are dropped.
                    if (!appsList.isNullOrEmpty()) {
                        val changedApps = MultiDisplayMode.loadApps(appsList)
                        changedApps.forEach {
                            val existItem =
                                MultiDisplayMode.apps.find { item -> item.packageName == it.packageName }
                            if (existItem != null) {
                                //已有项的替换更新
                                MultiDisplayMode.apps.remove(existItem)
                                MultiDisplayMode.apps.add(it)
                                LauncherAppsManager.onPackageReplace(it)
                                MultiDisplayMode.notifyChange(PkgUpdateAction.ACTION_REPLACE, it)
                            }
                        }
                    }
                }
            }
        }
    }
}
