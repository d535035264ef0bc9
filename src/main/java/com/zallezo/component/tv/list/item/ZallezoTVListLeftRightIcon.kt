package com.zallezo.component.tv.list.item

import com.google.android.material.imageview.ShapeableImageView
import com.zallezo.component.tv.list.ZallezoTVList

open class ZallezoTVListLeftRightIcon : ZallezoTVList() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var rightImageView: ShapeableImageView

}
