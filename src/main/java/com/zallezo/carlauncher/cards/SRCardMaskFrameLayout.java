/*
 * Frame layout for the SR card that keeps a shadow drawable in its parent's overlay and has three
 * visibility steps: prepare (INVISIBLE), show (VISIBLE) and hide (GONE). It mirrors
 * MaskFrameLayout but uses its own shadow resource, exposes shadow alpha and has no mask
 * animation; dispatchDraw paints its mask with alpha 0. Shadow bounds follow layout, draw, Y
 * translation and showShadow changes. Each update asks the parent to redraw, since the shadow is
 * drawn in the parent's overlay.
 */
package com.zallezo.carlauncher.cards;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jallatec.launcher3.R;

public class SRCardMaskFrameLayout extends FrameLayout {
    public final Paint paint = new Paint();
    public final RectF rect = new RectF();
    public final float radius;
    public int maskColor;

    /**
     * Unlike MaskFrameLayout, only this flag controls the bounds; visibility is handled by adding
     * to or removing from the overlay.
     */
    public boolean showShadow = false;
    public Drawable shadowDrawable;
    /**
     * Scratch rect reused to read the shadow's padding.
     */
    public final Rect padding = new Rect();

    /**
     * The only constructor is the attribute-set one; it loads the shadow_sr_card drawable.
     */
    public SRCardMaskFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = getResources().getDimensionPixelSize(R.dimen.card_radius);
        maskColor = getContext().getColor(R.color.card_mask_color);
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_sr_card);
        paint.setAntiAlias(true);
    }

    /**
     * Uses the same geometry as MaskFrameLayout: the view box grown by the drawable's padding and
     * shifted by translation. For example, left 0, right 600 and padding 30 give left -30 and
     * right 630.
     */
    public final void updateShadowBounds() {
        if (!showShadow) {
            shadowDrawable.setBounds(0, 0, 0, 0);
        } else {
            Drawable d = shadowDrawable;
            Rect rect = padding;
            d.getPadding(rect);
            shadowDrawable.setBounds(
                    getLeft() - rect.left + (int) getTranslationX(),
                    getTop() - rect.top + (int) getTranslationY(),
                    getRight() + rect.right + (int) getTranslationX(),
                    getBottom() + rect.bottom + (int) getTranslationY());
        }
        // postInvalidate redraws the parent and so its overlay; it can be called from any thread.
        ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).postInvalidate();
        }
    }

    /**
     * Lays the SR card out unseen, so its task view gets a surface before the card is shown.
     */
    public final void prepareSrCard() {
        // INVISIBLE also takes the shadow out of the overlay through the overridden setVisibility.
        setVisibility(View.INVISIBLE);
    }

    public final void showSrCard() {
        // Goes through the overridden setVisibility, which adds the shadow to the overlay and
        // requests a layout.
        setVisibility(View.VISIBLE);
    }

    public final void hideSrCard() {
        // GONE removes the shadow from the overlay and frees this view's layout space.
        setVisibility(View.GONE);
    }

    /**
     * Alpha, from 0 to 255, applies only to the current drawable; onConfigurationChanged loads a
     * new one, and this setting is not carried over.
     */
    public void setShadowDrawableAlpha(int alpha){
        shadowDrawable.setAlpha(alpha);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int color = maskColor;
        Paint maskPaint = paint;
        maskPaint.setColor(color);
        maskPaint.setStyle(Paint.Style.FILL);
        // The alpha is fixed at 0 after setColor, so the rounded rect adds no visible color over
        // the children.
        maskPaint.setAlpha(0);

        int width = getWidth();
        int height = getHeight();
        RectF rectF = rect;
        rectF.set(0f, 0f, width, height);
        float cornerRadius = radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, maskPaint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        // Unlike MaskFrameLayout, the shadow is added whatever the visibility; until
        // updateShadowBounds runs with showShadow true, its bounds are empty.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).getOverlay().add(shadowDrawable);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        maskColor = getContext().getColor(R.color.card_mask_color);
        final ViewParent parent = getParent();
        final boolean isVg = parent instanceof ViewGroup;
        // The old drawable must leave the overlay before the field is replaced, or it could not be
        // removed later.
        if (isVg) {
            ((ViewGroup) parent).getOverlay().remove(shadowDrawable);
        }
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow_sr_card);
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
        // Every draw recomputes the bounds and posts a parent invalidate, keeping the overlay in
        // step with animated positions.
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
        // Only Y translation is overridden; an X-only change moves the shadow at the next layout
        // or draw.
        updateShadowBounds();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        final ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        // VISIBLE adds the shadow and requests a layout so onLayout sets its bounds; INVISIBLE and
        // GONE both remove it. With no ViewGroup parent it returns early, and onAttachedToWindow
        // adds it later.
        if (visibility == VISIBLE) {
            ((ViewGroup) parent).getOverlay().add(shadowDrawable);
            requestLayout();
        } else {
            ((ViewGroup) parent).getOverlay().remove(shadowDrawable);
        }
    }
}
