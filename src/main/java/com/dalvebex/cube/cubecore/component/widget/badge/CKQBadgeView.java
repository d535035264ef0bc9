/*
 * Draws a rounded pill with its text on a transparent overlay that fills the target, placing the
 * pill inside the overlay by badgeGravity. Each setter stores a value and redraws. The text setter
 * also hides the view when the text is empty. bindTarget must run before the badge can appear, and
 * a plain view target with no ViewGroup parent gets no overlay.
 */
package com.dalvebex.cube.cubecore.component.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red pill with white text at a corner of its target: bindTarget lays the badge over the target
 * (a view group gets it as a child, any other view is wrapped with it in a frame that takes the view's place).
 */
public class CKQBadgeView extends View implements CKBadge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;
    /**
     * The default gravity puts the pill in the top-right corner.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    /**
     * Space added around the text, in pixels; the constructor sets it to 5dp.
     */
    private float badgePadding;
    private OnDragStateChangedListener dragStateChangedListener;
    private View targetView;

    public CKQBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        badgePadding = dp(5);
    }

    /**
     * Converts dp to pixels with this view's display metrics.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public CKBadge bindTarget(View view) {
        // Null is rejected before anything is moved.
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        // Detaches from any earlier parent first, so rebinding moves the badge instead of failing
        // on a view that already has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = view;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A group takes the badge as a full-size child, added last, so it draws after the group's
        // existing children.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, lp);
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // The frame takes the view's index and layout params, so the layout around the target
            // keeps its shape. The view then fills the frame with the badge over it.
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams targetParams = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, lp);
        }
        return this;
    }

    @Override
    public CKBadge setBadgeText(String text) {
        badgeText = text;
        // Null or empty text hides the view, so no empty pill is shown.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public CKBadge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public CKBadge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    @Override
    public CKBadge setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public CKBadge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragStateChangedListener = listener;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Clearing the text also keeps onDraw from drawing anything if the view is made visible
        // again by other means.
        badgeText = null;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(badgeText)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Example: text 13px tall with 5px padding gives height 18. A one-digit text 7px wide
        // needs 7 + 10 = 17, so the width becomes 18 and the pill is a circle. Longer texts
        // stretch it.
        float height = textHeight + badgePadding;
        float width = Math.max(height, textPaint.measureText(badgeText) + badgePadding * 2);
        // The mask removes the relative-direction bit of START and END. START is therefore caught
        // as LEFT, and END falls to the right-edge case along with RIGHT and no gravity.
        int horizontal = badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.START || horizontal == Gravity.LEFT) {
            left = 0;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - width;
        }
        float top;
        // Top gravity, or no vertical gravity, keeps the pill at the top edge.
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f;
        } else {
            top = 0;
        }
        badgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        // Subtracting the mean of ascent and descent puts the middle of the text on the pill's
        // middle line. Ascent is negative, so this moves the baseline down.
        canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
