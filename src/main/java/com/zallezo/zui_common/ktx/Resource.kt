/*
 * Turns a resource ID into a name for log messages, falling back to the plain number.
 */
package com.zallezo.zui_common.ktx

import android.content.res.Resources
import android.view.View

/**
 * 获取指定资源ID对应的资源名称。
 *
 * @param id 资源ID
 * @return 对应资源ID的资源名称
 */
fun View.getResourceEntryName(
    id: Int
): String {
    return try {
        val resources = context.resources
        val resourceName = resources.getResourceName(id)
        // Drops slashes, so pkg:id/title becomes pkg:idtitle.
        resourceName.replace("/", "")
    } catch (e: Resources.NotFoundException) {
        id.toString()
    }
}
