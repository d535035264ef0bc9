/*
 * Frame layout for a card that paints a rounded mask over its children and keeps a shadow drawable
 * in its parent's overlay. The mask takes its color from resources and its alpha from this.alpha.
 * animateMask runs an int animator between 0 and 153 that feeds updateListener. Because the shadow
 * lives in the parent overlay, it is added or removed on attach, detach, visibility change and
 * configuration change. Its bounds are recomputed on layout, draw, Y translation and showShadow
 * changes, so it follows the card.
 */
package com.zallezo.carlauncher.cards;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jallatec.launcher3.R;

public class MaskFrameLayout extends FrameLayout {

    public final Paint paint = new Paint();
    public final RectF rect = new RectF();
    /**
     * Reloaded in onConfigurationChanged so the color matches the current resources.
     */
    public int maskColor;
    /**
     * Corner radius in pixels for the mask's rounded rectangle.
     */
    public final float radius;

    public static final int DEFAULT_ALPHA = 0;
    /**
     * Mask alpha read by drawMask on every draw; 0 leaves the mask invisible.
     */
    public int alpha;

    /**
     * When false, or when the view is not VISIBLE, the shadow bounds collapse to an empty rect, so
     * nothing is drawn.
     */
    public boolean showShadow = false;
    public Drawable shadowDrawable;
    /**
     * Scratch rect reused to read the shadow's padding without allocating.
     */
    public final Rect padding = new Rect();

    /**
     * One listener instance is shared by every animator started in animateMask.
     */
    public LayoutValueUpdater updateListener = new LayoutValueUpdater(this, 1);

    /**
     * Both constructors load the same radius, mask color and shadow, so the drawable exists before
     * onAttachedToWindow adds it to the overlay.
     */
    public MaskFrameLayout(@NonNull Context context) {
        super(context);
        radius = getResources().getDimensionPixelSize(R.dimen.card_radius);
        maskColor = getContext().getColor(R.color.card_mask_color);
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_card);
        paint.setAntiAlias(true);
    }

    public MaskFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = getResources().getDimensionPixelSize(R.dimen.card_radius);
        maskColor = getContext().getColor(R.color.card_mask_color);
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_card);
        paint.setAntiAlias(true);
    }

    // 绘制一个蒙版
    @SuppressWarnings("SameParameterValue")
    public void drawMask(Canvas canvas) {
        // setColor also sets the paint alpha from the color, so setAlpha must come after it to
        // apply this.alpha.
        int color = maskColor;
        Paint maskPaint = paint;
        maskPaint.setColor(color);
        maskPaint.setStyle(Paint.Style.FILL);

        int alpha = this.alpha;
        maskPaint.setAlpha(alpha);

        float width = getWidth();
        float height = getHeight();
        RectF rectF = rect;
        rectF.set(0, 0, width, height);
        float cornerRadius = radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, maskPaint);
    }

    /**
     * Bounds are the view's box grown by the drawable's padding and shifted by translation, in
     * parent coordinates as the overlay needs. For example, left 100, top 50, right 400, bottom
     * 250, padding 20 on each side and translationY 10 give (80, 40, 420, 280).
     */
    public void updateShadowBounds() {
        if (getVisibility() != VISIBLE || !showShadow) {
            shadowDrawable.setBounds(0, 0, 0, 0);
            return;
        }
        Drawable drawable = shadowDrawable;
        Rect rect = padding;
        drawable.getPadding(rect);
        shadowDrawable.setBounds(
                getLeft() - rect.left + (int) getTranslationX(),
                getTop() - rect.top + (int) getTranslationY(),
                getRight() + rect.right + (int) getTranslationX(),
                getBottom() + rect.bottom + (int) getTranslationY()
        );
    }

    /**
     * A touch animates from 0 to 153 and a release from 153 to 0, over 500 ms with a strong
     * deceleration.
     */
    public final void animateMask(boolean isTouch) {
        ValueAnimator animator;
        if (isTouch) {
            animator = ValueAnimator.ofInt(0, 153);
        } else {
            animator = ValueAnimator.ofInt(153, 0);
        }
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator(3f));
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The mask is drawn after the children, so it covers them.
        super.dispatchDraw(canvas);
        drawMask(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        // Added only when visible; otherwise setVisibility(VISIBLE) adds it later.
        if (parent instanceof ViewGroup && getVisibility() == VISIBLE) {
            ((ViewGroup) parent).getOverlay().add(shadowDrawable);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old shadow must leave the overlay before the field is replaced, or nothing would
        // hold a reference to remove it later.
        maskColor = getContext().getColor(R.color.card_mask_color);
        final ViewParent parent = getParent();
        final boolean isVg = parent instanceof ViewGroup;
        if (isVg) {
            ((ViewGroup) parent).getOverlay().remove(shadowDrawable);
        }
        // Reloaded so resources for the new configuration apply; the new drawable is re-added only
        // when visible.
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_card);
        if (isVg && getVisibility() == VISIBLE) {
            ((ViewGroup) parent).getOverlay().add(shadowDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        final ViewParent parent = getParent();
        // Takes the shadow out of the parent overlay, which would otherwise keep drawing it after
        // the card leaves the window.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).getOverlay().remove(shadowDrawable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw, so position changes made without a layout are still followed.
        updateShadowBounds();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateShadowBounds();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        updateShadowBounds();
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        updateShadowBounds();
    }

    @Override
    public void setVisibility(int visibility) {
        // Keeps overlay membership in step with visibility, and requestLayout makes onLayout
        // recompute the bounds. With no ViewGroup parent yet, it returns early and
        // onAttachedToWindow adds the shadow instead.
        super.setVisibility(visibility);
        final ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        if (visibility == VISIBLE) {
            ((ViewGroup) parent).getOverlay().add(shadowDrawable);
            requestLayout();
        } else {
            ((ViewGroup) parent).getOverlay().remove(shadowDrawable);
        }
    }
}
