/*
 * This dialog base makes dismiss, onCreate, onDetachedFromWindow and show final, so subclasses
 * such as ZallezoDialog cannot override them. Each one only delegates to AppCompatDialog, and the
 * constructor is protected.
 */
package com.zallezo.component.dialog.hmi

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog

open class ZallezoInternalDialog protected constructor(context: Context):AppCompatDialog(context) {
    final override fun dismiss() {
        super.dismiss()
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    final override fun show() {
        super.show()
    }

}
