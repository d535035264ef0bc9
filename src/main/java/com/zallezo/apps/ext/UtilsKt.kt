package com.zallezo.apps.ext

import android.content.Context
import androidx.annotation.DimenRes
import com.google.android.material.tabs.TabLayout

/**
 * The dimension in pixels, unrounded.
 */
fun getDimension(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

/**
 * Calls back with the position of each newly selected tab.
 */
fun TabLayout.onTabSelected(callback: (Int) -> Unit) {
    addOnTabSelectedListener(TabSelectedListener(callback))
}
