/*
 * Supplies sample data for the layout editor: each preview list holds two entries only when
 * isInEditMode is true and is empty at runtime. countLines measures how many lines a text wraps to
 * at a given pixel width.
 */
package com.zallezo.component.extention

import android.text.StaticLayout
import android.text.TextPaint
import android.view.View

import com.zallezo.component.R
import com.zallezo.component.button.ZallezoButton

import java.util.ArrayList

fun View.getBooleanPreviewList(): ArrayList<Boolean> {
    return if (isInEditMode) {
        arrayListOf(true, true)
    } else {
        arrayListOf()
    }
}

fun View.getIconPreviewList(): ArrayList<Int> {
    return if (this.isInEditMode) {
        arrayListOf(R.drawable.ic_search, R.drawable.ic_search)
    } else {
        arrayListOf()
    }
}

/**
 * 文字预览列表，用于在编辑模式下展示不同文字。
 *
 * @return 如果在编辑模式下，返回包含两个文字项的列表；否则返回空列表。
 *         列表中的文字项以“文本一”和“文本二”命名，用于区分不同的文字项。
 */
fun View.getTextPreviewList(): ArrayList<String> {
    return if (this.isInEditMode) {
        arrayListOf("文本一", "文本二")
    } else {
        arrayListOf()
    }
}

fun countLines(
    zallezoButton: ZallezoButton,
    textPaint: TextPaint,
    text: String,
    width: Int
): Int {
    // Lays out the whole string with the given paint; an empty string still yields one line.
    val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width).build()
    return staticLayout?.lineCount ?: 1
}
