/*
 * Draws a developer-tools box-model overlay over the page view found by a scene id. showOverlay
 * and hideOverlay look the page up through CKBaseView.findAppViewBySceneId and do nothing if it is
 * absent. Otherwise the static OverlayView helpers post work to the page's main handler. There, an
 * OverlayView child, found again by its fixed id, is created on demand, brought to the front and
 * handed the new geometry and colors. The view stores twenty values and redraws only when one of
 * them changes, and onDraw paints the margin, border, padding and content layers as nested
 * rectangles.
 */
package com.dalvebex.cube.cubecore.devtools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.api.CKBaseView;

public class CKDevtoolsHelper {

    private static String TAG = "CKDevtoolsHelper";

    /**
     * 显示标记框
     */
    public static void showOverlay(
        String sceneId,
        float left, float top, float width, float height,
        float marginLeft, float marginTop, float marginRight, float marginBottom,
        float paddingLeft, float paddingTop, float paddingRight, float paddingBottom,
        float borderLeft, float borderTop, float borderRight, float borderBottom,
        int contentColor, int marginColor, int paddingColor, int borderColor) {
        // left, top, width and height describe the border box. Margins extend outward from it,
        // while border and padding widths are measured inward toward the content, as onDraw shows.
        final CKBaseView pageView = CKBaseView.findAppViewBySceneId(sceneId);
        if (pageView != null) {
            OverlayView.refresh(
                pageView,
                left, top, width, height,
                marginLeft, marginTop, marginRight, marginBottom,
                paddingLeft, paddingTop, paddingRight, paddingBottom,
                borderLeft, borderTop, borderRight, borderBottom,
                contentColor, marginColor, paddingColor, borderColor
            );
        }
    }

    /**
     * 隐藏标记框
     */
    public static void hideOverlay(String sceneId) {
        // Hiding keeps the overlay attached to the page; it is only reset and set to GONE, so the
        // next refresh reuses the same view.
        final CKBaseView pageView = CKBaseView.findAppViewBySceneId(sceneId);
        if (pageView != null) {
            OverlayView.hide(pageView);
        }
    }

    public static class OverlayView extends View {

        /**
         * Border box of the highlighted element in this view's coordinates; every other layer
         * drawn in onDraw is derived from it.
         */
        private RectF mRect;
        private Paint mPaint;
        /**
         * Scratch path reused by each clip step of onDraw, reset before each layer.
         */
        private Path mClipOutPath;

        private float mMarginLeft = 0f;
        private float mMarginTop = 0f;
        private float mMarginRight = 0f;
        private float mMarginBottom = 0f;

        private float mPaddingLeft = 0f;
        private float mPaddingTop = 0f;
        private float mPaddingRight = 0f;
        private float mPaddingBottom = 0f;

        private float mBorderLeft = 0f;
        private float mBorderTop = 0f;
        private float mBorderRight = 0f;
        private float mBorderBottom = 0f;

        /**
         * Colors default to 0, which Android treats as fully transparent, so an unset layer paints
         * nothing visible.
         */
        private int mContentColor = 0;
        private int mMarginColor = 0;
        private int mPaddingColor = 0;
        private int mBorderColor = 0;

        private static int sOverlayTop;

        private static void hide(final CKBaseView pageView) {
            // Posting moves the lookup and the view changes onto the handler's thread, so the
            // static helpers can be called from any thread while view changes stay on the thread
            // that owns the hierarchy.
            pageView.getMainHandler().post(new Runnable() {
                @Override public void run() {
                    OverlayView view = (OverlayView) pageView
                        .findViewById(R.id.ck_devtools_overlay_view);
                    if (view != null) {
                        view.hide();
                    }
                }
            });
        }

        private static void refresh(final CKBaseView pageView,
                                    final float left, final float top,
                                    final float width, final float height,
                                    final float marginLeft, final float marginTop,
                                    final float marginRight, final float marginBottom,
                                    final float paddingLeft, final float paddingTop,
                                    final float paddingRight, final float paddingBottom,
                                    final float borderLeft, final float borderTop,
                                    final float borderRight, final float borderBottom,
                                    final int contentColor, final int marginColor,
                                    final int paddingColor, final int borderColor) {
            pageView.getMainHandler().post(new Runnable() {
                @Override public void run() {
                    OverlayView view = (OverlayView) pageView
                        .findViewById(R.id.ck_devtools_overlay_view);
                    // The fixed id set in the constructor lets this lookup find an overlay from an
                    // earlier call, so this path adds at most one overlay per page.
                    if (view == null) {
                        view = new OverlayView(pageView.getContext());
                        pageView.addView(view, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ));
                    }
                    Log.v(TAG,
                        "final:" + left + "-" + top + " w=" + width + " h="
                            + height);
                    // Raises the overlay above children the page added after it, so the highlight
                    // is not covered.
                    view.bringToFront();
                    view.refresh(left, top, width, height,
                        marginLeft, marginTop, marginRight, marginBottom,
                        paddingLeft, paddingTop, paddingRight, paddingBottom,
                        borderLeft, borderTop, borderRight, borderBottom,
                        contentColor, marginColor, paddingColor, borderColor
                    );
                }
            });
        }

        private void hide() {
            // Resetting before invalidating zeroes the rect, so any draw that still runs finds no
            // positive size and paints nothing.
            reset();
            postInvalidate();
            setVisibility(View.GONE);
        }

        private void refresh(float left, float top, float width, float height,
                             float marginLeft, float marginTop, float marginRight, float marginBottom,
                             float paddingLeft, float paddingTop, float paddingRight, float paddingBottom,
                             float borderLeft, float borderTop, float borderRight, float borderBottom,
                             int contentColor, int marginColor, int paddingColor, int borderColor) {
            // Visibility is restored before the change check, so a hidden overlay shows again even
            // when the new values match the stored ones. After hide, the stored values are all
            // zero, so only an all-zero request takes the early return.
            setVisibility(View.VISIBLE);
            // Floats are compared exactly. A difference in any of the twenty values falls through
            // to storing them and calling invalidate.
            if (mRect.left == left && mRect.top == top
                && mRect.width() == width && mRect.height() == height
                && mMarginLeft == marginLeft && mMarginTop == marginTop
                && mMarginRight == marginRight && mMarginBottom == marginBottom
                && mPaddingLeft == paddingLeft && mPaddingTop == paddingTop
                && mPaddingRight == paddingRight && mPaddingBottom == paddingBottom
                && mBorderLeft == borderLeft && mBorderTop == borderTop && mBorderRight == borderRight && mBorderBottom == borderBottom
                && mContentColor == contentColor && mMarginColor == marginColor
                && mPaddingColor == paddingColor && mBorderColor == borderColor
            ) {
                return;
            }
            // RectF stores right and bottom, so width and height become edges here; for example,
            // left 10, top 20, width 100 and height 50 give (10, 20, 110, 70).
            mRect.set(left, top, left + width, top + height);
            mMarginLeft = marginLeft;
            mMarginTop = marginTop;
            mMarginRight = marginRight;
            mMarginBottom = marginBottom;
            mPaddingLeft = paddingLeft;
            mPaddingTop = paddingTop;
            mPaddingRight = paddingRight;
            mPaddingBottom = paddingBottom;
            mBorderLeft = borderLeft;
            mBorderTop = borderTop;
            mBorderRight = borderRight;
            mBorderBottom = borderBottom;
            mContentColor = contentColor;
            mMarginColor = marginColor;
            mPaddingColor = paddingColor;
            mBorderColor = borderColor;
            invalidate();
        }

        private OverlayView(Context context) {
            super(context);
            setId(R.id.ck_devtools_overlay_view);
            mRect = new RectF();
            mClipOutPath = new Path();
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            // Left non-clickable so the overlay does not claim taps meant for the page underneath.
            setClickable(false);
        }

        private void reset() {
            mMarginLeft = 0f;
            mMarginTop = 0f;
            mMarginRight = 0f;
            mMarginBottom = 0f;
            mPaddingLeft = 0f;
            mPaddingTop = 0f;
            mPaddingRight = 0f;
            mPaddingBottom = 0f;
            mBorderLeft = 0f;
            mBorderTop = 0f;
            mBorderRight = 0f;
            mBorderBottom = 0f;
            mContentColor = 0;
            mMarginColor = 0;
            mPaddingColor = 0;
            mBorderColor = 0;
            mRect.set(0f, 0f, 0f, 0f);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The outer margin box must have a positive size. After reset every value is zero, so
            // nothing is drawn, and negative margins can also shrink the box to nothing.
            float width = mRect.width() + mMarginLeft + mMarginRight;
            float height = mRect.height() + mMarginTop + mMarginBottom;
            if (!(width > 0 && height > 0)) {
                return;
            }

            // Margin layer: clipping out the border box leaves only the ring between it and
            // marginRect. Each layer is wrapped in save and restore so that its clip does not
            // narrow the layers after it.
            canvas.save();
            mClipOutPath.reset();
            mClipOutPath.addRect(mRect, Path.Direction.CW);
            canvas.clipOutPath(mClipOutPath);
            RectF marginRect = new RectF(
                mRect.left - mMarginLeft, mRect.top - mMarginTop,
                mRect.right + mMarginRight, mRect.bottom + mMarginBottom
            );
            mPaint.setColor(mMarginColor);
            canvas.drawRect(marginRect, mPaint);
            canvas.restore();

            canvas.save();
            mClipOutPath.reset();
            // Border layer: mRect minus the box inset by the border widths. With the example rect
            // (10, 20, 110, 70) and borders of 2, borderRect is (12, 22, 108, 68).
            RectF borderRect = new RectF(
                mRect.left + mBorderLeft, mRect.top + mBorderTop,
                mRect.right - mBorderRight, mRect.bottom - mBorderBottom
            );
            mClipOutPath.addRect(borderRect, Path.Direction.CW);
            canvas.clipOutPath(mClipOutPath);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mRect, mPaint);
            canvas.restore();

            canvas.save();
            mClipOutPath.reset();
            // Padding layer: borderRect minus a further inset. A padding of 5 on the example gives
            // paddingRect (17, 27, 103, 63).
            RectF paddingRect = new RectF(
                borderRect.left + mPaddingLeft, borderRect.top + mPaddingTop,
                borderRect.right - mPaddingRight, borderRect.bottom - mPaddingBottom
            );
            mClipOutPath.addRect(paddingRect, Path.Direction.CW);
            canvas.clipOutPath(mClipOutPath);
            mPaint.setColor(mPaddingColor);
            canvas.drawRect(borderRect, mPaint);
            canvas.restore();
            // The content fill needs no clip because it is drawn last and covers only paddingRect,
            // which is 86 by 36 in the example.
            mPaint.setColor(mContentColor);
            canvas.drawRect(paddingRect, mPaint);
        }
    }
}
