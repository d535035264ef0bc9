/*
 * ActivityView subclass that carries a Region. tapExcludeRegion returns that same instance, so
 * changes made through either property show in both.
 */
package com.zallezo.taskviewcompat

import android.app.ActivityView
import android.content.Context
import android.graphics.Region
import android.util.AttributeSet

class ActivityViewCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ActivityView(context, attrs) {

    val excludeRegion = Region()

    val tapExcludeRegion: Region
        get() = excludeRegion
}
