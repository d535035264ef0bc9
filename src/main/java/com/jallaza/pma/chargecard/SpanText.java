/*
 * Turns an HTML string into a SpannableStringBuilder using the TagSoup parser with a shared
 * HTMLSchema. fromHtml sets up a fresh Parser, gives it to HtmlToSpannedConverter, lets
 * SpanContentHandler receive the parse events, then takes the converter's text. It finally
 * shortens paragraph spans that end on a blank line and drops any that become empty.
 */
package com.jallaza.pma.chargecard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ParagraphStyle;

import java.io.IOException;
import java.io.StringReader;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public class SpanText {

    public static Context context;

    public static class HtmlParser {

        /**
         * A static final field, so one schema is built at class load and reused by every call.
         */
        public static final HTMLSchema schema = new HTMLSchema();
    }

    /**
     * Parses HTML into a Spannable.
     *
     * @param html the HTML text to parse
     * @return A Spannable with the HTML formatting.
     **/
    static public SpannableStringBuilder fromHtml(String html) {
        Parser parser = new Parser();
        try {
            // Both checked SAX exceptions are rethrown unchecked, so fromHtml declares no checked
            // exceptions.
            parser.setProperty(Parser.schemaProperty, HtmlParser.schema);
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e2) {
            throw new RuntimeException(e2);
        }
        HtmlToSpannedConverter converter = new HtmlToSpannedConverter(html, parser);
        XMLReader reader = converter.getParser();
        reader.setContentHandler(new SpanContentHandler(converter));
        try {
            reader.parse(new InputSource(new StringReader(html)));
        } catch (IOException e) {
            // We are reading from a string. There should not be IO problems.
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        SpannableStringBuilder text = converter.getText();
        ParagraphStyle[] obj = text.getSpans(0, text.length(), ParagraphStyle.class);
        for (int i = 0; i < obj.length; i++) {
            int start = text.getSpanStart(obj[i]);
            int end = text.getSpanEnd(obj[i]);
            // If the last line of the range is blank, back off by one.
            if (end - 2 >= 0) {
                // For a span ending after "ab\n\n", end moves back by one so the span stops after
                // the first newline; only one character is trimmed even if more blank lines
                // follow.
                if (text.charAt(end - 1) == '\n' &&
                        text.charAt(end - 2) == '\n') {
                    end--;
                }
            }
            // For example, a span covering only the second of two newlines shrinks to zero length
            // and is removed; other spans are set again with the new end and the SPAN_PARAGRAPH
            // flag.
            if (end == start) {
                text.removeSpan(obj[i]);
            } else {
                text.setSpan(obj[i], start, end, Spannable.SPAN_PARAGRAPH);
            }
        }
        return text;
    }
}
