/*
 * A Material text view that differs from its parent only in the accessibility class name it
 * reports.
 */
package com.zallezo.component.selection

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView

import kotlin.jvm.JvmOverloads

/**
 * View to display switch text.
 */
class ZallezoSwitchText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {
    /**
     * Accessibility services see the simple name ZallezoSwitchText.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return ZallezoSwitchText::class.java.simpleName
    }
}
