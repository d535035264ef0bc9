/*
 * Frame layout built only from code, since it lacks the AttributeSet constructor that XML
 * inflation needs.
 */
package com.zallezo.dock.widgets

import android.content.Context
import android.widget.FrameLayout

class DriftConditionCheckView(context: Context) : FrameLayout(context) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
