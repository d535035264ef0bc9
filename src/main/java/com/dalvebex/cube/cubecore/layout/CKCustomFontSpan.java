/*
 * Text span that, for both measuring and drawing, switches the paint to the requested typeface and
 * style and fakes bold or italic when the resulting typeface lacks them. Both paths share apply(),
 * so measured widths match the drawn glyphs.
 */
package com.dalvebex.cube.cubecore.layout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A font of a text part: its style (Typeface.NORMAL/BOLD/...), its weight (-1 when not given),
 * the typeface of its family (null for the default) and the family's name.
 */
public class CKCustomFontSpan extends MetricAffectingSpan {
    public final int style;
    public final int fontWeight;
    public final Typeface typeface;
    public final String fontFamily;

    public CKCustomFontSpan(int style, int fontWeight, Typeface typeface, String fontFamily) {
        this.style = style;
        this.fontWeight = fontWeight;
        this.typeface = typeface;
        this.fontFamily = fontFamily;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        apply(tp);
    }

    /**
     * Example: style BOLD_ITALIC on a family that has only bold gives tf.getStyle() of BOLD, so
     * missing = 3 & ~1 = ITALIC, and only the -0.25 skew is added. fontWeight and fontFamily are
     * not read here, and flags already set on the paint are never cleared.
     */
    private void apply(Paint paint) {
        Typeface base = typeface != null ? typeface : paint.getTypeface();
        Typeface tf = Typeface.create(base, style);
        int missing = style & ~tf.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
