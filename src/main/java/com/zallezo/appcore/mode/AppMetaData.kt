/*
 * Holds one launcher entry: component, title, icon and mutable state flags. Identity rests on the
 * component alone, so equals and hashCode ignore the title and all flags. Drag callbacks map onto
 * moving and selected. The state in taskInfo drives isUpdating and canUpdate.
 */
package com.zallezo.appcore.mode

import android.app.AppGlobals
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import androidx.core.graphics.drawable.toBitmap
import com.zallezo.appcore.R
import com.raldeno.market.update.AppTaskInfo

class AppMetaData @JvmOverloads constructor(
    val component: ComponentName,
    val title: String,
    val icon: Icon,
    var recentlyUsed: Boolean = false,
    val appletId: Long = 0,
    val appType: AppType = AppType.APPLICATION
) : DraggableItem {
    var taskInfo: AppTaskInfo? = null
    var pinned: Boolean = false
    var hidden: Boolean = false
    var locked: Boolean = false
    var favorite: Boolean = false
    var starred: Boolean = false

    /**
     * 简体搜索关键词
     */
    var searchKey: String = ""

    var sortKey = ""

    var moving: Boolean = false
    var selected: Boolean = false

    override fun setDragging(dragging: Boolean) {
        moving = dragging
    }

    override fun setDroppable(droppable: Boolean) {
        // The drop-target state is stored in selected.
        selected = droppable
    }

    val packageName: String
        get() = component.packageName
    val className: String
        get() = component.className

    val isUpdating: Boolean
        get() = taskInfo?.let {
            // True for states 3 through 9, and false when there is no taskInfo.
            it.state in 3..<10
        } ?: false

    /**
     * Returns false for hidden apps, the two excluded app types, states 10 through 13 and forced
     * updates. In every other case, including when there is no taskInfo, it returns true.
     */
    fun canUpdate(): Boolean {
        if (hidden) return false
        if (appType == AppType.PHONE_APP || appType == AppType.ZALLEZO_LAB) return false
        taskInfo?.let {
            if (it.state in 10..<14) return false
            if (it.isForcedUpdate) return false
        }

        return true
    }

    /**
     * Loads the icon against the initial application on every access. When loading yields null, it
     * falls back to the bundled default icon.
     */
    val iconBitmap: Bitmap
        get() {
            val context = AppGlobals.getInitialApplication()
            return icon.loadDrawable(context)?.toBitmap() ?: BitmapFactory.decodeResource(
                context.resources, R.drawable.default_app_icon
            )
        }

    override fun equals(other: Any?): Boolean = when (other) {
        !is AppMetaData -> false
        else -> component == other.component
    }

    override fun hashCode(): Int = component.hashCode()

    override fun toString(): String {
        return "AppMetaData(component=$component, title='$title', icon=$icon," + " isRecentlyUsed=$recentlyUsed, appletId=$appletId, appType=$appType," + " moving=$moving)"
    }
}
