/*
 * Holds one tagged run of a label's text. The constructor turns a null text or tag into an empty
 * string, so readers can call length or equals on them without a null check. indentifer and
 * attributes are kept exactly as given and may be null.
 */
package com.dalvebex.cube.cubecore.layout;

import java.util.Map;

/**
 * A tagged part of a label's text: the text, its tag (span, b, a, ...), what it came from
 * ("html" for markup and found links), its attributes (href, style, linktype, ...) and where it
 * starts in the label's text, counted in chars and in wide chars.
 */
public class CKLabelComponent {
    public String text;
    public String tagLabel;
    public String indentifer;
    public Map attributes;
    public int charPosition;
    public int wcharPositon;

    public CKLabelComponent(String text, String tagLabel, String indentifer, Map attributes, int charPosition, int wcharPositon) {
        this.text = text == null ? "" : text;
        this.tagLabel = tagLabel == null ? "" : tagLabel;
        this.indentifer = indentifer;
        this.attributes = attributes;
        this.charPosition = charPosition;
        this.wcharPositon = wcharPositon;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // The position shown is the wide-char one, not charPosition.
        return "CKLabelComponent{" + tagLabel + "@" + wcharPositon + ":" + text + "}";
    }
}
