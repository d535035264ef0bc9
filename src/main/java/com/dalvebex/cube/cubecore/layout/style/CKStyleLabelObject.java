/*
 * Extends the shared style object with label text settings: shadow, font, color, size, line
 * breaking, alignment, decoration, line height and line count. Its constructor passes the first
 * twelve arguments to the parent and assigns the rest to its own fields. toString lists both its
 * own and the inherited fields. The nested enums list line-break modes, alignments, nine font
 * weights, text decorations and font styles.
 */
package com.dalvebex.cube.cubecore.layout.style;

public class CKStyleLabelObject extends CKStyleObject {

    /**
     * font
     */
    public int textShadowRadius;
    public int textShadowColor;
    public int textShadowOffsetX;
    public int textShadowOffsetY;
    public String  fontFamily;
    public int textColor;
    public int fontStyle;
    public int fontWeight;

    public float fontSize;
    public int lineBreakMode;
    public int textAlignment;
    public int textDecoration;
    public int lineHeight;
    public int numberOfLines;


    /**
     * Leaves this class's own fields at Java defaults: 0, 0.0 or null.
     */
    public CKStyleLabelObject() {}

    /**
     * Arguments are positional: twelve base style values, then shadow, font and text values.
     * numberOfLines comes before lineBreakMode here, unlike the field order, so callers must
     * follow the parameter list.
     */
    public CKStyleLabelObject(float alpha, int backgroundColor, float cornerRadius, boolean clipsToBounds, float borderWidth, int borderColor, float borderTop, int borderTopColor, float borderBottom, int borderBottomColor, String backgroundImage, int contentMode,int textShadowRadius,int textShadowColor,int textShadowOffsetX,int textShadowOffsetY,String fontFamily,int textColor,int fontStyle,int fontWeight,float fontSize,int numberOfLines,int lineBreakMode,int textAlignment,int textDecoration,int lineHeight) {
        super(alpha,backgroundColor,cornerRadius,clipsToBounds,borderWidth,borderColor,borderTop,borderTopColor,borderBottom,borderBottomColor,backgroundImage,contentMode);
        this.textShadowRadius = textShadowRadius;
    this.textShadowColor = textShadowColor;
    this.textShadowOffsetX = textShadowOffsetX;
    this.textShadowOffsetY = textShadowOffsetY;
    this.fontFamily = fontFamily;
    this.textColor = textColor;
    this.fontStyle = fontStyle;
    this.fontWeight = fontWeight;
    this.fontSize = fontSize;
    this.numberOfLines = numberOfLines;
    this.lineBreakMode = lineBreakMode;
    this.textAlignment = textAlignment;
    this.textDecoration = textDecoration;
    this.lineHeight = lineHeight;
    }

    @Override
    public String toString() {
        // Prints numberOfLines before lineBreakMode, as the constructor orders them, then the
        // inherited base style fields.
        return "CKStyleLabelObject{" +
                "textShadowRadius=" + textShadowRadius +
                ", textShadowColor=" + textShadowColor +
                ", textShadowOffsetX=" + textShadowOffsetX +
                ", textShadowOffsetY=" + textShadowOffsetY +
                ", fontFamily='" + fontFamily + '\'' +
                ", textColor=" + textColor +
                ", fontStyle=" + fontStyle +
                ", fontWeight=" + fontWeight +
                ", fontSize=" + fontSize +
                ", numberOfLines=" + numberOfLines +
                ", lineBreakMode=" + lineBreakMode +
                ", textAlignment=" + textAlignment +
                ", textDecoration=" + textDecoration +
                ", lineHeight=" + lineHeight +
                ", alpha=" + alpha +
                ", backgroundColor=" + backgroundColor +
                ", cornerRadius=" + cornerRadius +
                ", clipsToBounds=" + clipsToBounds +
                ", borderWidth=" + borderWidth +
                ", borderColor=" + borderColor +
                ", borderTop=" + borderTop +
                ", borderTopColor=" + borderTopColor +
                ", borderBottom=" + borderBottom +
                ", borderBottomColor=" + borderBottomColor +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", contentMode=" + contentMode +
                '}';
    }

    /**
     * Only ordinals identify these constants, 0 to 5 in listed order, so inserting or moving one
     * renumbers those after it.
     */
    public enum MFLineBreakMode {
        MFLINE_BREAK_MODE_WORD_WRAPPING,
        MFLINE_BREAK_MODE_CHAR_WRAPPING,
        MFLINE_BREAK_MODE_CLIPPING,
        MFLINE_BREAK_MODE_TRUNCATING_HEAD,
        MFLINE_BREAK_MODE_TRUNCATING_TAIL,
        MFLINE_BREAK_MODE_TRUNCATING_MIDDLE
    }

    public enum MFTextAlignment {
        MFTEXT_ALIGNMENT_Left,
        MFTEXT_ALIGNMENT_Right,
        MFTEXT_ALIGNMENT_Center,
        MFTEXT_ALIGNMENT_JUSTIFY,
        MFTEXT_ALIGNMENT_AUTO
    }

    /**
     * The nine weights 100 to 900 map to ordinals 0 to 8, so weight w has ordinal w/100 - 1; for
     * example, 700 is 6.
     */
    public enum MFFontWeight {
        MFFONT_WEIGHT_100,
        MFFONT_WEIGHT_200,
        MFFONT_WEIGHT_300,
        MFFONT_WEIGHT_400,
        MFFONT_WEIGHT_500,
        MFFONT_WEIGHT_600,
        MFFONT_WEIGHT_700,
        MFFONT_WEIGHT_800,
        MFFONT_WEIGHT_900,
    }

    /**
     * Unlike the other enums here, each decoration carries an explicit value, 1, 2 or 4, read
     * through value(); these are distinct powers of two rather than ordinals.
     */
    public enum MFTextDecoration {
        MFTEXT_DECORATION_None(1),
        MFTEXT_DECORATION_Underline(2),
        MFTEXT_DECORATION_Linethrough(4);

        MFTextDecoration(int value) {
            this.value = value;
        }
        int value;

        public int value() {
            return this.value;
        }
    }

    /**
     * Ordinals 0 and 1, in listed order.
     */
    public enum MFFontStyle {
        CKFONT_NORMAL,
        MFFONT_ITALIC
    }

}
