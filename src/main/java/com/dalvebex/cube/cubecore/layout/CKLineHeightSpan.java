/*
 * Forces each line it covers to a fixed height by rewriting the font metrics, keeping top equal to
 * ascent and bottom equal to descent.
 */
package com.dalvebex.cube.cubecore.layout;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class CKLineHeightSpan implements LineHeightSpan {
    private final int mHeight;

    public CKLineHeightSpan(int height) {
        mHeight = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;

        int originHeightCenter = originHeight / 2 + fm.ascent;
        int disPlayHeight = mHeight;
        int disPlayHeightHalf = disPlayHeight / 2;
        int mod = disPlayHeight % 2;

        // A taller height is centred on top and bottom rather than on ascent and descent.
        if (disPlayHeight - originHeight > 0) {
            // 若用户设置high大于原本的line height,则设置ascent,descent等属性
            int center = (fm.bottom - fm.top) / 2 + fm.top;
            fm.top = fm.ascent = center - disPlayHeightHalf;
            fm.bottom = fm.descent = center + disPlayHeightHalf + mod;
        } else {
            // 若用户设置high小于或者等于原本的line height,则设置用户的line height居中
            fm.top = fm.ascent = originHeightCenter - disPlayHeightHalf;
            fm.bottom = fm.descent = originHeightCenter + disPlayHeightHalf + mod;
        }
    }
}
