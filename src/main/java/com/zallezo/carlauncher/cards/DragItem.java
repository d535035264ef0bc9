/*
 * Holds the state of one card being dragged: the card view, a reusable snapshot bitmap, a canvas
 * and a drawable, scale, animators, and index, size and offset. The constructor calls
 * endScaleAnimation, which resets everything at once because parentContainer is still null. When a
 * drag ends with a container set, endScaleAnimation animates scale back to 1 over 150 ms.
 * onStopDetecting then restores the view's visibility and clears the fields. DragItemStopListener
 * and DragItemScaleListener let other animators act on this same state.
 */
package com.zallezo.carlauncher.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class DragItem {

    // 方向：0 水平，1 垂直
    public final int orientation;
    /**
     * Card height in pixels for vertical orientation; -1 after a reset.
     */
    public int size;
    /**
     * Card being dragged; onStopDetecting sets it to null.
     */
    public View view;
    // 被拖动卡片hidden后的状态(可见性)
    public int hiddenVisibility;

    // 卡片缓存图片
    public BitmapDrawable drawable;
    public Drawable shadow;
    public float velocity;
    public ValueAnimator stopAnimator;

    public ValueAnimator scaleAnimator;
    // 缩放动画 关闭
    public ValueAnimator endScaleAnimator;

    public final Paint paint;
    public final Rect cacheRect = new Rect();
    public final Path clipPath = new Path();
    public final RectF cacheRectF = new RectF();

    /**
     * Current scale; endScaleAnimation animates from this value back to 1.
     */
    public float scale = 1;
    /**
     * True while a drag is tracked; onStopDetecting clears it and DragItemScaleListener reads it.
     */
    public boolean detecting;
    public boolean scaling;
    /**
     * Set to -1 when no card is held.
     */
    public int index;
    public int offset;

    /**
     * Canvas and bitmap must both be set before captureSnapshot, which reuses them for every
     * snapshot.
     */
    public Canvas canvas;
    public Bitmap bitmap;

    /**
     * When null, ending a drag skips the scale animation and resets at once.
     */
    public View parentContainer;
    public final Rect srcRect;
    public final Rect dstRect;
    /**
     * Applies anti-aliasing and bitmap filtering to any canvas it is set on.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Orientation 0 means horizontal and 1 vertical. A new item ends up with index -1, size -1,
     * offset 0 and hiddenVisibility -1.
     */
    public DragItem(int orientation) {
        this.orientation = orientation;
        paint = new Paint();
        paint.setAntiAlias(true);
        srcRect = new Rect();
        dstRect = new Rect();
        endScaleAnimation();
    }

    /**
     * Visibility is changed only when it differs from hiddenVisibility. Once view has been set to
     * null, a second call leaves every view alone.
     */
    public void onStopDetecting() {
        Log.e("DragItems", "doOnStopDetecting: ");
        detecting = false;
        if (this.view != null && this.view.getVisibility() != this.hiddenVisibility) {
            ViewGroup parent = (ViewGroup) this.view.getParent();
            LayoutTransition layoutTransition = null;
            // 切换可见性时临时去掉父布局的过渡动画
            if (parent != null) {
                layoutTransition = parent.getLayoutTransition();
                // Removing the LayoutTransition stops the parent from animating the card in or
                // out; the saved transition is put back right after.
                parent.setLayoutTransition(null);
            }
            // 设置原始卡片的可见度：Visibility.
            this.view.setVisibility(hiddenVisibility);
            Log.e("DragItems", "doOnStopDetecting,setVisibility:" + hiddenVisibility);
            if (parent != null) {
                parent.setLayoutTransition(layoutTransition);
            }
        }
        scaling = false;
        view = null;
        // -1 matches none of VISIBLE, INVISIBLE or GONE, so it marks that no visibility is saved.
        hiddenVisibility = -1;
        drawable = null;

        index = -1;
        size = -1;
        offset = 0;

        if (stopAnimator != null) {
            // end() jumps the animator to its final value and runs its end listeners before the
            // reference is dropped.
            stopAnimator.end();
        }
        stopAnimator = null;
    }

    /**
     * With parentContainer set, each call creates a new animator from the current scale to 1, for
     * example 1.1 down to 1, and clears state only when it ends. Without it, the reset is
     * immediate.
     */
    public void endScaleAnimation() {
        Log.w("DragItems", "stopDetecting");
        Log.e("DragItems", "playEndScaleAnimation: parentContainer = " + parentContainer);
        if (parentContainer == null) {
            onStopDetecting();
        } else {
            endScaleAnimator = ValueAnimator.ofFloat(scale, 1).setDuration(150);
            endScaleAnimator.addUpdateListener(new DragItemModeUpdater(this, 1));
            // 卡片动画完成之后
            endScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onStopDetecting();
                }
            });
            // 卡片动画开始播放
            endScaleAnimator.start();
        }
    }

    public void updateSizeByOrientation() {
        // Orientation 1 sets size to the view height. Orientation 0 leaves size unchanged.
        if (orientation == 0) {
            view.getLeft();
        } else if (orientation == 1) {
            if (view != null) {
                size = view.getHeight();
                view.getTop();
            }
        }
    }

    /**
     * 给view拍个照片
     */
    public void captureSnapshot(View view) {
        // The reused bitmap must be at least the view's size, or the drawing is cut off. Top and
        // left are relative to the parent.
        int top = view.getTop();
        int left = view.getLeft();

        // 复用
        Canvas canvas = this.canvas;
        Bitmap bitmap = this.bitmap;
        // Two clears: eraseColor wipes the reused bitmap, and CLEAR wipes whatever bitmap the
        // canvas held before setBitmap.
        bitmap.eraseColor(Color.TRANSPARENT);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.setBitmap(bitmap);
        view.draw(canvas);

        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        // Bounds place the image where the view sits in its parent: a 300x200 view at left 40, top
        // 100 gets (40, 100, 340, 300).
        drawable.setBounds(new Rect(left, top, left + view.getWidth(), top + view.getHeight()));
        this.drawable = drawable;
    }
}
