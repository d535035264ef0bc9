/*
 * Holds the builder that SpanContentHandler fills, plus the helpers it uses to style it. When a
 * styled range opens, a zero-length marker object is dropped at the current end. When the range
 * closes, the marker is swapped for a real Android span covering everything appended since. The
 * nested classes are those markers, plus a line-height span.
 */
package com.jallaza.pma.chargecard

import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LineHeightSpan
import org.ccil.cowan.tagsoup.Parser

internal class HtmlToSpannedConverter(html: String, val parser: Parser) {

    val text = SpannableStringBuilder()

    companion object {

        // Returns the last entry of the array that getSpans gives for the type, or null when the
        // builder holds none.
        fun <T> findLastSpan(builder: SpannableStringBuilder, type: Class<T>): Any? =
                builder.getSpans(0, builder.length, type).takeIf {
                    it.size != 0
                }?.let {
                    it[it.size - 1]
                }

        // The marker was set as SPAN_MARK_MARK, so its start stayed at the opening offset while
        // text was appended. The new spans cover that offset up to the current end. If nothing was
        // appended, the marker is removed and no span is set.
        fun replaceSpan(builder: SpannableStringBuilder, old: Any, vararg spans: Any) {
            val where = builder.getSpanStart(old)
            builder.removeSpan(old)
            val len = builder.length
            if (where != len) {
                for (what in spans) {
                    builder.setSpan(what, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        fun insertEmptySpan(builder: SpannableStringBuilder, span: Any) {
            val len = builder.length
            builder.setSpan(span, len, len, Spannable.SPAN_MARK_MARK)
        }
    }

    class Alignment internal constructor(val alignment: Layout.Alignment)
    class Bold
    class Foreground(val color: Int)

    class FontSize(val size: Int)
    /**
     * Sets the line's bottom to h and grows descent by the same amount. With h 40, bottom 10 and
     * descent 8, descent becomes 38. Ascent and top are left as they were.
     */
    class HeightSpan(val h: Int) : LineHeightSpan {
        override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
            val originDescent = fm.descent
            val originBottom = fm.bottom
            val addition = h - originBottom
            fm.descent = originDescent + addition
            fm.bottom = h
        }
    }
}
