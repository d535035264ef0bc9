/*
 * A list row that holds an optional rightButton, which starts as null. Its width and height
 * getters both return DEFAULT_VALUE, which is 0.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.zallezo.component.tv.list.ZallezoTVList

open class ZallezoTVListRightButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVList(context, attrs) {

    val mRightButtonWidth: Int
        get() = DEFAULT_VALUE

    val mRightButtonHeight: Int
        get() = DEFAULT_VALUE

    var rightButton: MaterialButton? = null

}
