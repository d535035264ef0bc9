/*
 * A plain View holding a tab's text, icon and iconDisplayRuler as mutable properties. It overrides
 * no drawing or measuring.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class ZallezoTVTabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var text: CharSequence? = null

    var icon: Drawable? = null

    var iconDisplayRuler: Int = 0
}
