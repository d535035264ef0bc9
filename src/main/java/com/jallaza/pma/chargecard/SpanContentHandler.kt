/*
 * Takes SAX parse events and writes their text into converter.text, turning span attributes into
 * Android styling. Only br and span tags act; other tags are skipped, but their text is still
 * written. A span start drops markers and pushes a bitmask of the markers it opened. The matching
 * end pops that mask and swaps each listed marker for its real span. Runs of spaces and newlines
 * collapse into single spaces.
 */
package com.jallaza.pma.chargecard

import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.SAXException

internal class SpanContentHandler(private val converter: HtmlToSpannedConverter) : ContentHandler {

    // Marker types opened by each span still open, innermost last: 1 color, 2 size, 4 bold,
    // 8 line height, 16 alignment.
    private val openedSpans = ArrayList<Int>()

    override fun setDocumentLocator(locator: Locator) {
    }

    @Throws(SAXException::class)
    override fun startDocument() {
    }

    @Throws(SAXException::class)
    override fun endDocument() {
    }

    @Throws(SAXException::class)
    override fun startPrefixMapping(prefix: String, uri: String) {
    }

    @Throws(SAXException::class)
    override fun endPrefixMapping(prefix: String) {
    }

    @Throws(SAXException::class)
    override fun startElement(uri: String, localName: String, name: String, atts: Attributes) {
        if ("br".equals(localName, ignoreCase = true)) {
            // line breaks are emitted when the closing tag is handled
        }
        else if ("span".equals(localName, ignoreCase = true)) {
            val text = converter.text
            var opened = 0
            // Only the attribute's presence is checked, so any value, even false, centres the
            // span.
            val center = atts.getValue("", "center")
            if (center != null) {
                HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.Alignment(Layout.Alignment.ALIGN_CENTER))
                opened = opened or 16
            }

            val color = atts.getValue("", "color")
            var fontSize = atts.getValue("", "font-size")
            val bold = atts.getValue("", "style")
            val lineHeight = atts.getValue("", "line-height")
            if (color != null) {
                val foreColor = Color.parseColor(color)
                // parseColor throws on strings it cannot read. A result of -1 is opaque white, so
                // #FFFFFF opens no colour marker.
                if (foreColor != -1) {
                    HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.Foreground(foreColor))
                    opened = opened or 1
                }
            }
            if (fontSize != null) {
                // Keeps only the text before the first px, so 14px gives 14 and a bare 14 stays
                // 14. A part that is not a number makes toInt throw.
                fontSize = fontSize.split("px".toRegex()).toTypedArray()[0]

                // also returns the non-null metrics, so the raw-pixel fallback runs only when the
                // context, resources or metrics are null. With scaledDensity 2 and a size of 14,
                // 28 + 0.5 truncates to 28; adding 0.5 rounds to the nearest integer.
                SpanText.context?.resources?.displayMetrics?.also {
                    val size = (it.scaledDensity * fontSize.toInt() + 0.5f).toInt()
                    HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.FontSize(size))
                } ?: HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.FontSize(fontSize.toInt()))
                opened = opened or 2
            }
            // Any style value, not only bold, makes the span bold.
            if (bold != null) {
                HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.Bold())
                opened = opened or 4
            }
            if (lineHeight != null) {
                // A line-height of 40px becomes HeightSpan(40), which stays a marker until the
                // span ends.
                HtmlToSpannedConverter.insertEmptySpan(text, HtmlToSpannedConverter.HeightSpan(lineHeight.split("px".toRegex()).toTypedArray()[0].toInt()))
                opened = opened or 8
            }
            // The mask is pushed even when it is zero, so every span end has one to pop. A span
            // with color and style pushes 1 or 4 = 5.
            openedSpans.add(opened)
        }
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, name: String) {
        val text = converter.text
        if ("br".equals(localName, ignoreCase = true)) {
            text.append('\n')
        }
        else if ("span".equals(localName, ignoreCase = true)) {
            // Only the marker types this span opened are closed, each taking the last one, so
            // nested spans close innermost first.
            val opened = openedSpans.removeAt(openedSpans.size - 1)
            // Each lookup runs only if this span's mask has that bit, so an inner span without a
            // colour leaves an outer span's colour marker open.
            val color = if ((opened and 1) != 0) HtmlToSpannedConverter.findLastSpan(text, HtmlToSpannedConverter.Foreground::class.java) else null
            if (color != null) {
                HtmlToSpannedConverter.replaceSpan(text, color, ForegroundColorSpan((color as HtmlToSpannedConverter.Foreground).color))
            }
            val fontSize = if ((opened and 2) != 0) HtmlToSpannedConverter.findLastSpan(text, HtmlToSpannedConverter.FontSize::class.java) else null
            if (fontSize != null) {
                // Does the same swap as replaceSpan, written inline: the size span runs from the
                // marker's start to the current end.
                val where = text.getSpanStart(fontSize)
                text.removeSpan(fontSize)
                val len = text.length
                text.setSpan(AbsoluteSizeSpan((fontSize as HtmlToSpannedConverter.FontSize).size), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val bold = if ((opened and 4) != 0) HtmlToSpannedConverter.findLastSpan(text, HtmlToSpannedConverter.Bold::class.java) else null
            if (bold != null) {
                HtmlToSpannedConverter.replaceSpan(text, bold, StyleSpan(Typeface.BOLD))
            }
            val height = if ((opened and 8) != 0) HtmlToSpannedConverter.findLastSpan(text, HtmlToSpannedConverter.HeightSpan::class.java) else null
            if (height != null) {
                // The marker is already a HeightSpan; it is swapped for a fresh one with the same
                // h that spans the text.
                HtmlToSpannedConverter.replaceSpan(text, height, HtmlToSpannedConverter.HeightSpan((height as HtmlToSpannedConverter.HeightSpan).h))
            }
            val align = if ((opened and 16) != 0) HtmlToSpannedConverter.findLastSpan(text, HtmlToSpannedConverter.Alignment::class.java) else null
            if (align != null) {
                // The newline is appended first so the aligned text ends its own paragraph, which
                // AlignmentSpan works on. As a result, a centred span always breaks the line after
                // it.
                text.append('\n')
                HtmlToSpannedConverter.replaceSpan(text, align, AlignmentSpan.Standard((align as HtmlToSpannedConverter.Alignment).alignment))
            }
        }
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Only space and newline count as whitespace, and tabs pass through. Before the first
        // buffered character, the predecessor is the last character already in converter.text, or
        // a newline when that is empty, so leading whitespace at the start is dropped. For
        // example, text ending in "a" plus the chunk " \n b" gives "a b".
        val sb = StringBuilder()
        /*
         * Ignore whitespace that immediately follows other whitespace;
         * newlines count as spaces.
         */
        for (i in 0 until length) {
            val c = ch[i + start]
            if (c == ' ' || c == '\n') {
                val pred = if (sb.isEmpty()) {
                    if (converter.text.isEmpty())
                        '\n'
                    else
                        converter.text[converter.text.length - 1]
                }
                else {
                    sb[sb.length - 1]
                }
                if (pred != ' ' && pred != '\n') {
                    sb.append(' ')
                }
            }
            else {
                sb.append(c)
            }
        }
        converter.text.append(sb)
    }

    @Throws(SAXException::class)
    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {
    }

    @Throws(SAXException::class)
    override fun processingInstruction(target: String, data: String) {
    }

    @Throws(SAXException::class)
    override fun skippedEntity(name: String) {
    }
}
