/*
 * Holds one scenario's display and state fields for a customization list, and exposes part of that
 * state to drag code through DraggableItem. isDropped reads and writes selected, isMoving reads
 * and writes moving, and setDragging stores into isStartMove, so drag handling and list code share
 * the same fields. getThemeIcon picks the dark or light icon URI from the current night mode.
 */
package com.zallezo.scenario.customization.carditem.bean

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.View

import com.zallezo.scenario.customization.carditem.ext.DraggableItem

class CustomizeScenarioMetaData(
    @JvmField
    var moving: Boolean = false
) : DraggableItem {

    var scenarioCode: String? = null
    var isAuto: Boolean = false
    var sort: Long = 0
    var isShortCut: Boolean = false
    @JvmField
    var title: String? = null
    var executeType: Int = 0
    var isStartMove: Boolean = false
    var isVoiceTrigger: Boolean = false
    var darkIcon: Uri? = null
    var lightIcon: Uri? = null
    var enabled: Boolean = false
    var selected: Boolean = false
    /**
     * The default of -1 means no position has been assigned yet. parentId reads its value from
     * here.
     */
    var order: Int = -1
    // View id of the list the item was picked up from (set on long press, compared on drop).
    var sortOrder: Int = View.NO_ID

    // Reads come from order; writes only update the backing field.
    override var parentId: Int = order
        get() = order
        set(value) {
            field = value
        }
    override var isDropped: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override var isMoving: Boolean
        get() = moving
        set(value) {
            moving = value
        }

    override fun setDragging(dragging: Boolean) {
        isStartMove = dragging
    }

    fun getTitle(): String? {
        // Both null and "" become "", so callers and toString always get a non-null title.
        return if (title.isNullOrEmpty()) "" else title
    }

    fun getThemeIcon(context: Context): Uri? {
        // uiMode is masked to its night bits. UI_MODE_NIGHT_YES returns darkIcon, while NO or
        // UNDEFINED returns lightIcon, and either icon may be null.
        return if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            darkIcon
        } else {
            lightIcon
        }
    }

    /**
     * enabled, selected, order and sortOrder are left out of this string.
     */
    override fun toString(): String {
        return "[scenarioCode:$scenarioCode  isAuto:$isAuto sort:$sort isShortCut:$isShortCut title:${getTitle()}" +
            " executeType:$executeType, isStartMove:$isStartMove, " +
            "moving:$moving, isVoiceTrigger:$isVoiceTrigger, darkIcon:$darkIcon, lightIcon:$lightIcon]"
    }
}
