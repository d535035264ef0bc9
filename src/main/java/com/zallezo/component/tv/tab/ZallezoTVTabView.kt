/*
 * Keeps no state of its own: text reads and writes whichever TextView with id text1 the frame
 * currently holds, so with no such child the getter gives null and the setter drops the value.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One tab of the TV tab layouts: it holds the view its layout's createTabView made, and shows the
 * tab's title in that view's text (android:id/text1).
 */
open class ZallezoTVTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var text: CharSequence?
        get() = findViewById<TextView>(android.R.id.text1)?.text
        set(value) {
            findViewById<TextView>(android.R.id.text1)?.text = value
        }
}
