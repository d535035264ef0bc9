/*
 * Mutable holder for one activity stack's data. The array fields stay null and bounds stays an
 * empty Rect until a caller fills them.
 */
package com.zallezo.taskviewcompat

import android.content.ComponentName
import android.graphics.Rect

class ActivityStackInfoCompat {

    var stackId = 0

    var bounds = Rect()

    var taskIds: IntArray? = null

    var taskNames: Array<String>? = null

    var taskBounds: Array<Rect>? = null

    var taskUserIds: IntArray? = null

    var displayId = 0

    var userId = 0

    var visible = false

    var position = 0

    var topActivity: ComponentName? = null
}
