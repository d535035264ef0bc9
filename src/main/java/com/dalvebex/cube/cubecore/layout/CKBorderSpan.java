/*
 * Draws a one-line run of text inside a bordered, padded box in place of the characters it covers.
 * A caller fills the package-private fields and calls compute, which measures contentStr and keeps
 * its platform Layout. Android then calls getSize, which stores spanWidth, and draw, which paints
 * the border, the first layout and an optional decoration line. draw needs compute to have run
 * first, and the decoration length comes from the latest getSize.
 */
package com.dalvebex.cube.cubecore.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvebex.cube.cubecore.draw.CKDrawCenter;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.common.CKJNIObject;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKSDKUtils;

public class CKBorderSpan extends ReplacementSpan {
    int textHeight = 0;
    int textWidth = 0;
    /**
     * Set by getSize and reused by draw as the length of the decoration line.
     */
    int spanWidth = 0;

    int borderStyle;
    int borderColor;
    float borderWidth;
    //四角
    float borderRadius;
    float paddingLeft;
    float paddingTop;
    float paddingRight;
    float paddingBottom;
    float marginLeft;
    float marginTop;
    float marginRight;
    float marginBottom;
    String contentStr;
    String fontFamily;
    int textColor;
    int fontWeight;
    float textSize;
    int lineColor;
    /**
     * Gap from the first line's top to its baseline, used to lift the box up from the baseline y.
     */
    float offsetY = 0;
    int textDecrotation = CKStyle.CKTextDecoration.MFTEXT_DECORATION_None.value();
    Layout[] drawLayout;
    String sceneId;

    /**
     * Measures with no width or height limit and unwraps the Layout array from the returned JNI
     * object.
     */
    public void compute(boolean enableTextLayoutCachePool) {
        CKTextLayout layout;
        layout = CKLayoutUtil.getLabelLayout(Integer.MAX_VALUE, Integer.MAX_VALUE, false, false, contentStr, textColor, textSize, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, fontWeight, 0, 0, 0, 0, 0, false, false, fontFamily, null, sceneId, enableTextLayoutCachePool);
        CKJNIObject obj = (CKJNIObject) layout.layout;
        drawLayout = (Layout[])CKSDKUtils.getPlatformObject(obj.cache,obj.index);
        textHeight = (int) layout.size[1];
        textWidth = (int) layout.size[0];
        offsetY = Math.abs(drawLayout[0].getLineTop(0) - drawLayout[0].getLineBaseline(0));


    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();

        // Text top: the baseline y raised by offsetY, then shifted down by marginTop and up by
        // marginBottom.
        float l = x + marginLeft, t = y - offsetY - marginBottom + marginTop;
        float borderT = borderWidth, borderB = borderWidth, borderL = borderWidth, borderR = borderWidth;
        float borderTopLeftRadius = borderRadius, borderTopRightRadius = borderRadius, borderBottomLeftRadius = borderRadius, borderBottomRightRadius = borderRadius;


        int stylet = borderStyle;
        int styleb = borderStyle;
        int stylel = borderStyle;
        int styler = borderStyle;
        int colort = borderColor;
        int colorb = borderColor;
        int colorl = borderColor;
        int colorr = borderColor;
        int borderOffset = (int)borderWidth;
        // The box starts above the text top by the int-truncated border width plus the top
        // padding.
        float left = l, top1 = t - borderOffset-paddingTop;
        // Example: textWidth 40, paddings 4 and 4, and borderWidth 1 give 40 + 4 + 2 + 4 = 50.
        float width = textWidth + paddingLeft + borderWidth * 2 + paddingRight;
        float height = paddingTop + textHeight + borderWidth * 2 + paddingBottom;
        float alpha = 1.0f;

        CKDrawCenter.drawBorder(canvas, left, top1, width, height,
                                    alpha,
                                    borderTopLeftRadius, borderTopLeftRadius, borderTopRightRadius, borderTopRightRadius,
                                    borderBottomLeftRadius, borderBottomLeftRadius, borderBottomRightRadius, borderBottomRightRadius,
                                    stylet, styleb, stylel, styler,
                                    borderT, colort,
                                    borderB, colorb,
                                    borderL, colorl,
                                    borderR, colorr, paint, new Path());

        // Moves the origin inside the margin, border and padding to draw the layout, then undoes
        // the move.
        canvas.translate(x + marginLeft + paddingLeft + borderWidth, y - offsetY - marginBottom + marginTop);
        drawLayout[0].draw(canvas);
        canvas.translate(-(x + marginLeft + paddingLeft + borderWidth), -(y - offsetY - marginBottom + marginTop));

        if (textDecrotation != -1) {
            // reset wipes the caller's paint settings, and canvas.restore does not bring them
            // back.
            paint.reset();
            paint.setColor(textColor);
            paint.setStrokeWidth(MFSystemInfo.getScreenDp());
            if (CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value() == textDecrotation) {
                canvas.drawLine(x, y - textHeight / 2, x + spanWidth, y - textHeight / 2, paint);
            } else if (CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value() == textDecrotation) {
                canvas.drawLine(x, y, x + spanWidth, y, paint);
            }
        }
        canvas.restore();


    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Each float is truncated first, so margins of 2.6 and 2.6 add 4, not 5; fm is left
        // unchanged.
        spanWidth = textWidth + (int) (borderWidth) * 2 + (int) (marginLeft) + (int) (marginRight) + (int) paddingLeft + (int) paddingRight;
        return spanWidth;
    }

    /**
     * Stores the ordinal; null or empty gives none, and any other unknown word leaves borderStyle
     * unchanged.
     */
    public void parseBorderStyle(String style) {
        if (style == null || TextUtils.isEmpty(style)) {
            borderStyle = CKStyle.CKBorderStyle.MFBorder_NONE.ordinal();
        } else if (style.equals("dashed")) {
            borderStyle = CKStyle.CKBorderStyle.MFBorder_DASHED.ordinal();
        } else if (style.equals("dotted")) {
            borderStyle = CKStyle.CKBorderStyle.MFBorder_DOTTED.ordinal();
        } else if (style.equals("solid")) {
            borderStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
        }
    }
}
