package com.zallezo.lib.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Keeps an app card item's place in the row while its icon is lifted out by a drag.
 */
class PlaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
