/*
 * ReplacementSpan leaves the drawing to the span: getSize reports the plain text width and fills
 * in the font metrics, and draw paints the glyphs followed by a filled bar.
 */
package com.dalvebex.cube.cubecore.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** Draws its text with a line over it. */
public class OverlineSpan extends ReplacementSpan {

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        float width = paint.measureText(text, start, end);
        // ascent is negative, so lineY lies above the baseline, at the top of the glyphs.
        float lineY = y + paint.ascent();
        // At least one pixel thick; for example, 36 px text gives a 2 px bar.
        float stroke = Math.max(1f, paint.getTextSize() / 18f);
        Paint.Style style = paint.getStyle();
        // The bar is filled even when the paint strokes, and the caller's style is put back
        // afterwards.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, lineY, x + width, lineY + stroke, paint);
        paint.setStyle(style);
    }
}
