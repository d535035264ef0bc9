/*
 * Draws a bitmap only outside a rounded rectangle, leaving a visible ring. The constructor shifts
 * the bounds up and left by the border width. draw() clips to those bounds minus a rounded
 * rectangle laid over the caller's clip area.
 */
package com.dalvebex.cube.cubecore.component;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;

import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKShadowBitmapDrawable extends BitmapDrawable {

    private int dX;
    private int dY;
    private Rect frame;
    Path contentPath = new Path();
    private float[] radii;

    /**
     * The bounds keep the bitmap's size; border 10 with a 120x80 bitmap gives (-10, -10, 110, 70),
     * and the int cast truncates fractional border widths.
     */
    public CKShadowBitmapDrawable(Resources res, Bitmap bitmap, float bitmapBorderWidth, float[] radii) {
        super(res, bitmap);
        this.radii = radii;
        // shift the bounds up and left by the border width
        int dX = (int) -bitmapBorderWidth;
        int dY = (int) -bitmapBorderWidth;
        setBounds(dX, dY, (int) (-bitmapBorderWidth + bitmap.getWidth()), (int) (-bitmapBorderWidth + bitmap.getHeight()));
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        try {
            // The clip is read before clipping to the bounds, so the rounded hole covers the whole
            // area the caller allowed, not just the bitmap.
            Rect rect = canvas.getClipBounds();
            canvas.clipRect(getBounds());
            RectF rectF = new RectF(rect);
            contentPath.reset();
            contentPath.addRoundRect(rectF, radii, Path.Direction.CCW);
            canvas.clipPath(contentPath, Region.Op.DIFFERENCE);
            super.draw(canvas);
        } catch (Throwable e) {
            // Any failure, such as a radii array with fewer than eight values, is logged and the
            // frame is skipped; finally restores the canvas either way.
            CKLogUtil.e("shadowDrawable draw error ",e);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }
}
