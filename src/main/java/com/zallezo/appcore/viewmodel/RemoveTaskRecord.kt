/*
 * Predicate matching AppMetaData by package name, used with metaDataSet.removeAll.
 */
package com.zallezo.appcore.viewmodel

import com.zallezo.appcore.mode.AppMetaData

internal class RemoveTaskRecord(private val packageName: String) : (AppMetaData) -> Boolean {
    override fun invoke(app: AppMetaData): Boolean = app.packageName == packageName
}
