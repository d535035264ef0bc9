/*
 * Fades the borders of each child view to transparent by erasing alpha from strips along the
 * chosen edges. Strip widths come from layout attributes and are indexed left, top, right, bottom
 * in edgeSizes and edgePaints. onSizeChanged builds each paint's gradient shader and caches the
 * size. drawChild then draws the child into an offscreen layer and erases the enabled strips with
 * DST_OUT paints, while the show flags switch edges on or off and trigger a redraw.
 */
package com.zallezo.mediawidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zallezo.mediawidget.base.R;

/**
 * Edge Transparent View
 */
public class EdgeTransparentView extends FrameLayout {
    /**
     * The paints use DST_OUT, so where they draw they remove the layer's existing alpha in
     * proportion to their own alpha instead of adding color.
     */
    public final Paint[] edgePaints = new Paint[4];
    public final float[] edgeSizes = new float[4];
    public int viewWidth;
    public int viewHeight;
    public boolean showTop = true;
    public boolean showBottom = true;
    public boolean showLeft = true;
    public boolean showRight = true;
    /**
     * The gradient runs from opaque at the very edge, through alpha 0xDD at the middle, to
     * transparent at the strip's inner end. Content is therefore erased fully at the edge and not
     * at all past the strip.
     */
    public final int[] gradientColors = {
        Color.WHITE,
        0XDDFFFFFF,
        Color.TRANSPARENT
    };
    public final float[] gradientPositions = {0f, 0.5f, 1f};

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        for (int i = 0; i < edgePaints.length; i++) {
            edgePaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            edgePaints[i].setStyle(Paint.Style.FILL);
            edgePaints[i].setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView);
        // A missing attribute gives 0, which disables that edge in drawChild.
        edgeSizes[0] = typedArray.getDimension(R.styleable.EdgeTransparentView_left_edge_width, 0);
        edgeSizes[1] = typedArray.getDimension(R.styleable.EdgeTransparentView_top_edge_width, 0);
        edgeSizes[2] = typedArray.getDimension(R.styleable.EdgeTransparentView_right_edge_width, 0);
        edgeSizes[3] = typedArray.getDimension(R.styleable.EdgeTransparentView_bottom_edge_width, 0);
        typedArray.recycle();
    }

    /**
     * Calls the setter only on an actual change, which avoids a needless invalidate.
     */
    public final void syncShowBottom(Boolean visible) {
        if (showBottom != visible) {
            setShowBottom(visible);
        }
    }

    public final void syncShowTop(Boolean visible) {
        if (showTop != visible) {
            setShowTop(visible);
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The offscreen layer confines DST_OUT erasing to this child's pixels; without it the
        // strips would also punch through whatever was drawn beneath the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                                         Canvas.ALL_SAVE_FLAG);

        boolean result = super.drawChild(canvas, child, drawingTime);

        if (edgeSizes[1] != 0 && showTop) {
            canvas.drawRect(0, 0, viewWidth, edgeSizes[1], edgePaints[1]);
        }

        if (edgeSizes[3] != 0 && showBottom) {
            int rotateSaveCount = canvas.save();
            // Rotating 180 degrees about the centre maps the top-strip rectangle onto the bottom
            // edge and flips its gradient, so the opaque end lies at the bottom.
            canvas.rotate(180, viewWidth / 2f, viewHeight / 2f);
            canvas.drawRect(0, 0, viewWidth, edgeSizes[3], edgePaints[3]);
            canvas.restoreToCount(rotateSaveCount);
        }

        // Side strips are drawn as a top strip in a rotated frame, and length widens the rectangle
        // so that after rotation it covers the full height. E.g. for 200x400, length is 100 and
        // the rectangle spans x from -100 to 300; a 270 degree turn about (100,200) lands it on x
        // 0 to edgeSize, y 0 to 400.
        float length = (viewHeight - viewWidth) / 2f;

        if (edgeSizes[0] != 0 && showLeft) {
            int rotateSaveCount = canvas.save();
            canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
            canvas.translate(0, length);
            canvas.drawRect(0 - length, 0, viewWidth + length, edgeSizes[0], edgePaints[0]);
            canvas.restoreToCount(rotateSaveCount);
        }

        if (edgeSizes[2] != 0 && showRight) {
            int rotateSaveCount = canvas.save();
            // A 90 degree turn puts the same rectangle at the right edge, with the gradient's
            // opaque end at x equal to the width.
            canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
            canvas.translate(0, length);
            canvas.drawRect(0 - length, 0, viewWidth + length, edgeSizes[2], edgePaints[2]);
            canvas.restoreToCount(rotateSaveCount);
        }

        // Compositing the layer back here applies the erased edges.
        canvas.restoreToCount(saveCount);

        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        for (int i = 0; i < edgePaints.length; i++) {
            // The gradient runs from local y 0 to the edge width, matching the strip each
            // rectangle covers in its own frame; CLAMP keeps it transparent beyond that.
            Shader shader = new LinearGradient(0, 0, 0, edgeSizes[i], gradientColors,
                                               gradientPositions, Shader.TileMode.CLAMP);
            edgePaints[i].setShader(shader);
        }
        // drawChild reads these cached sizes, so strips are placed according to the last size
        // change.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * set Whether bottom shows transparent
     *
     * @param used show
     */
    public void setShowBottom(boolean used) {
        this.showBottom = used;
        invalidate();
    }

    /**
     * set Whether left shows transparent
     *
     * @param used show
     */
    public void setShowLeft(boolean used) {
        this.showLeft = used;
        invalidate();
    }

    /**
     * set Whether right shows transparent
     *
     * @param used show
     */
    public void setShowRight(boolean used) {
        this.showRight = used;
        invalidate();
    }

    /**
     * set Whether top shows transparent
     *
     * @param used show
     */
    public void setShowTop(boolean used) {
        this.showTop = used;
        invalidate();
    }

    public interface RvCheckOverlayCallback {
        void onOverlaySizeChange(int w, int h);
    }

}
