/*
 * A list row that adds a rightImageView slot. The field is lateinit, so reading it before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.zallezo.component.tv.list.ZallezoTVList

open class ZallezoTVListLeftRightIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVList(context, attrs) {

    lateinit var rightImageView: ShapeableImageView

}
