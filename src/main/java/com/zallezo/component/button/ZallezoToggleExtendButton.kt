package com.zallezo.component.button

import android.content.Context
import android.util.AttributeSet

/**
 * Passes its context and attributes to the parent.
 */
class ZallezoToggleExtendButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoToggleButton(context, attrs){

}
