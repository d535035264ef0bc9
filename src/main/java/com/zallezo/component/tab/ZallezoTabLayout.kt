package com.zallezo.component.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The kit's tab bar; the day/night pass sets its indicator and text colours.
 */
class ZallezoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
