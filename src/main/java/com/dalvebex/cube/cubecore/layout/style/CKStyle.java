/*
 * Groups the enums that native numbers are mapped onto. Every enum except CKTextDecoration is read
 * by ordinal, so reordering or inserting constants changes what each native number means.
 */
package com.dalvebex.cube.cubecore.layout.style;

/**
 * Text and border style values as the native layout hands them over: each by its ordinal, the
 * text decoration by value().
 */
public class CKStyle {
    public enum CKBorderStyle {
        MFBorder_NONE,
        MFBorder_SOLID,
        MFBorder_DASHED,
        MFBorder_DOTTED
    }

    /**
     * Nine weights in steps of 100, so ordinal 3 is 400 and ordinal 6 is 700.
     */
    public enum CKFontWeight {
        MFFONT_WEIGHT_100,
        MFFONT_WEIGHT_200,
        MFFONT_WEIGHT_300,
        MFFONT_WEIGHT_400,
        MFFONT_WEIGHT_500,
        MFFONT_WEIGHT_600,
        MFFONT_WEIGHT_700,
        MFFONT_WEIGHT_800,
        MFFONT_WEIGHT_900
    }

    public enum CKLineBreakMode {
        MFLINE_BREAK_MODE_WORD_WRAP,
        MFLINE_BREAK_MODE_CHAR_WRAP,
        MFLINE_BREAK_MODE_WORD_WRAP_OVERFLOW
    }

    public enum CKLineTruncateMode {
        MFLINE_TRUNCATE_MODE_TAIL,
        MFLINE_TRUNCATE_MODE_HEAD,
        MFLINE_TRUNCATE_MODE_MIDDLE,
        MFLINE_TRUNCATE_MODE_CLIPPING
    }

    public enum CKTextAlignment {
        MFTEXT_ALIGNMENT_Left,
        MFTEXT_ALIGNMENT_Center,
        MFTEXT_ALIGNMENT_Right
    }

    /**
     * Its values match the ordinals, but value() keeps each number tied to its constant even if
     * constants are moved.
     */
    public enum CKTextDecoration {
        MFTEXT_DECORATION_None(0),
        MFTEXT_DECORATION_Underline(1),
        MFTEXT_DECORATION_Linethrough(2),
        MFTEXT_DECORATION_Overline(3);

        private final int value;

        CKTextDecoration(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
