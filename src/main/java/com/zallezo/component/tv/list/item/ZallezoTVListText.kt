/*
 * A list item view built on ZallezoTVList that adds two nullable slots, a right-side TextView and
 * a right-side ImageView, both empty until assigned.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.zallezo.component.tv.list.ZallezoTVList

/**
 * 普通列表 Item 文字支持右边有一个 TextView 或者 IconButton
 */
open class ZallezoTVListText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVList(context, attrs) {
    var mRightTextView: TextView? = null
    var mRightIconButton: ImageView? = null
}
