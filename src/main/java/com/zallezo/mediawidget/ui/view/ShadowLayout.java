/*
 * FrameLayout that draws a soft shadow behind its children by painting a transparent rounded
 * rectangle with a Paint shadow layer. XML attributes set blur limit, offsets, radius, colour and
 * which sides get room. The constructor pads the layout so the shadow fits, onLayout sizes the
 * base rectangle, and onDraw insets it and draws the shadow. The drawn colour is
 * animatedShadowColor, which starts at 0, so no shadow shows until fadeInShadow animates it toward
 * shadowColor; fadeOutShadow animates it back to 0.
 */
package com.zallezo.mediawidget.ui.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.zallezo.mediawidget.R;

public class ShadowLayout extends FrameLayout {
    public float cornerRadius;
    /**
     * Used as the shadow blur radius, as the inset of shadowBounds, and as part of the padding.
     */
    public float shadowLimit;
    public float shadowAlpha;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    /**
     * Colour actually passed to the shadow layer; changed only by the fade animators.
     */
    public int animatedShadowColor;
    public boolean showLeftShadow;
    public boolean showRightShadow;
    public boolean showTopShadow;
    public boolean showBottomShadow;
    /**
     * Created in onLayout whenever the layout changes; onDraw copies it rather than editing it.
     */
    public RectF shadowBounds;
    public final Paint shadowPaint;
    public ValueAnimator colorAnimator;

    public ShadowLayout(Context context, AttributeSet set) {
        super(context, set);
        shadowPaint = new Paint();
        TypedArray ta = context.obtainStyledAttributes(set, R.styleable.ShadowLayout, 0, 0);

        if (ta != null) {
            try {
                shadowAlpha = ta.getFloat(R.styleable.ShadowLayout_shadow_alpha, 1.0f);
                showLeftShadow = ta.getBoolean(R.styleable.ShadowLayout_shadow_left_show, true);
                showRightShadow = ta.getBoolean(R.styleable.ShadowLayout_shadow_right_show, true);
                showBottomShadow = ta.getBoolean(R.styleable.ShadowLayout_shadow_bottom_show, true);
                showTopShadow = ta.getBoolean(R.styleable.ShadowLayout_shadow_top_show, true);
                cornerRadius = ta.getDimension(R.styleable.ShadowLayout_shadow_corner_radius, 0);
                shadowLimit = ta.getDimension(R.styleable.ShadowLayout_shadow_limit, 0);
                shadowDx = ta.getDimension(R.styleable.ShadowLayout_shadow_dx, 0);
                shadowDy = ta.getDimension(R.styleable.ShadowLayout_shadow_dy, 0);
                shadowColor = ta.getColor(R.styleable.ShadowLayout_shadow_color, 0x1A000000);
            } finally {
                ta.recycle();
            }
        }

        // Each side's padding is the blur limit plus the absolute offset on that axis, whatever
        // the offset's sign. Example: limit 10 and dx -4 give left and right padding 14.
        int leftPadding = (int) (shadowLimit + Math.abs(shadowDx));
        int topPadding = (int) (shadowLimit + Math.abs(shadowDy));
        int rightPadding = (int) (shadowLimit + Math.abs(shadowDx));
        int bottomPadding = (int) (shadowLimit + Math.abs(shadowDy));

        // A hidden side gets no padding, so the children reach that edge.
        leftPadding = showLeftShadow ? leftPadding : 0;
        topPadding = showTopShadow ? topPadding : 0;
        rightPadding = showRightShadow ? rightPadding : 0;
        bottomPadding = showBottomShadow ? bottomPadding : 0;

        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        setWillNotDraw(false);
    }

    /**
     * Zero minimum sizes, so a background drawable's size does not force the layout larger.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Cancels a running fade, then animates from 0 to shadowColor over 500 ms. ArgbEvaluator
     * blends each channel, so the alpha rises along with the colour, and every frame stores the
     * value and redraws.
     */
    public final void fadeInShadow() {
        if (colorAnimator != null && colorAnimator.isRunning()) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
        colorAnimator = ValueAnimator.ofInt(0, shadowColor);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedShadowColor = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        colorAnimator.setInterpolator(new DecelerateInterpolator(3));
        colorAnimator.setDuration(500);
        colorAnimator.start();
    }

    /**
     * Mirrors fadeInShadow, running from shadowColor to 0 over 400 ms.
     */
    public final void fadeOutShadow() {
        if (colorAnimator != null && colorAnimator.isRunning()) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
        colorAnimator = ValueAnimator.ofInt(shadowColor, 0);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedShadowColor = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        colorAnimator.setInterpolator(new DecelerateInterpolator(3));
        colorAnimator.setDuration(400);
        colorAnimator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Copied so the insets below do not build up in the field over repeated draws.
        RectF shadowBounds = new RectF(this.shadowBounds);
        // Either sign insets top and bottom by |dy|, and likewise left and right by |dx| below.
        // Example: bounds 10..190 with dy 5 become 15..185, and the shadow layer then shifts by
        // dy.
        if (shadowDy > 0) {
            shadowBounds.top += shadowDy;
            shadowBounds.bottom -= shadowDy;
        } else if (shadowDy < 0) {
            shadowBounds.top += Math.abs(shadowDy);
            shadowBounds.bottom -= Math.abs(shadowDy);
        }
        if (shadowDx > 0) {
            shadowBounds.left += shadowDx;
            shadowBounds.right -= shadowDx;
        } else if (shadowDx < 0) {
            shadowBounds.left += Math.abs(shadowDx);
            shadowBounds.right -= Math.abs(shadowDx);
        }

        Paint shadowPaint = this.shadowPaint;
        shadowPaint.setAntiAlias(true);
        shadowPaint.setAlpha(255 * (int) shadowAlpha);
        // A transparent fill leaves only the shadow layer visible behind the children.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setStyle(Paint.Style.FILL);

        // The shadow layer is skipped in the layout editor preview.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowLimit, shadowDx, shadowDy, animatedShadowColor);
        }

        canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, shadowPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The base rectangle is the view's own area inset by shadowLimit on every side. Example:
        // width 200 and limit 10 give left 10 and right 190.
        if (changed) {
            int width = right - left;
            int height = bottom - top;
            shadowBounds = new RectF(shadowLimit,
                    shadowLimit,
                    width - shadowLimit,
                    height - shadowLimit);
        }
    }
}
