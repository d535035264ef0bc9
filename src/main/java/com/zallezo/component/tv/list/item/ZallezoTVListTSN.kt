/*
 * A list row whose left and right keys change a value while the row itself is focused, and always
 * consume the key. When valueType is 0, a key writes -1 or 1 to numberValue and notifies the value
 * listener. With any other valueType, textArrayIndex is decremented or incremented without a
 * listener call.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.zallezo.component.tv.list.ZallezoTVList
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVListTSN @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVList(context, attrs) {

    companion object {}

    private var valueChangerListener: ((index: Int, text: CharSequence?) -> Unit)? = null

    private var valueType = 0

    private var textArrayIndex = 0

    private var textValue: CharSequence? = null

    var numberValue: Int
        get() = DEFAULT_VALUE
        set(param: Int) {
        }

    private fun setTextValue(text: CharSequence) {
        logInfo("设置: $text")
        textValue = text
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
            event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            // In this branch valueType is 0, so the listener receives DEFAULT_VALUE (0) as the
            // index, together with the current textValue, which may be null.
            if (valueType == 0) {
                numberValue = -1
                valueChangerListener?.invoke(if (valueType == 0) DEFAULT_VALUE else textArrayIndex, textValue)
            } else {
                // No bound is applied here, so an index of 0 becomes -1. The index can later be
                // reset with setTextArrayIndexOnlySet or setTextArrayStartIndex.
                textArrayIndex--
            }
            true
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT &&
            event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            if (valueType == 0) {
                numberValue = 1
                valueChangerListener?.invoke(if (valueType == 0) DEFAULT_VALUE else textArrayIndex, textValue)
            } else {
                textArrayIndex++
                logInfo("右边界: ${textArrayIndex}")
            }
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Assigns the index directly, with no range check and no listener call. setTextArrayStartIndex
     * does the same.
     */
    fun setTextArrayIndexOnlySet(needSetIndex: Int) {
        logInfo("设置选中项: $needSetIndex")
        textArrayIndex = needSetIndex
    }

    fun setTextArrayStartIndex(needSetIndex: Int) {
        logInfo("设置选中项: $needSetIndex")
        textArrayIndex = needSetIndex
    }

    fun setValueChangerListener(listener: (index: Int, text: CharSequence?) -> Unit) {
        this.valueChangerListener = listener
    }

    /**
     * Sets valueType, which dispatchKeyEvent reads on every key. Only 0 selects the numeric path;
     * every other value selects the text-index path.
     */
    fun setValueType(type: Int) {
        valueType = type
    }

}
