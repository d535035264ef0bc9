/*
 * Debug helpers that find CKView page instances in the current activity and draw a red outline
 * over a region of the screen. Every static entry point resolves the current activity through
 * CBBridgeSdkManager's activity manager and returns quietly when it is gone. showOverlay and
 * hideOverlay drive one OverlayView per activity. That view is found by a fixed id, added lazily
 * to the content view on the UI thread, and its rectangle is computed from the global visible rect
 * of a target view.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.lang.ref.Reference;
import java.util.LinkedList;

public class RKDevtools {
    private static String TAG = "RK_DevTools";

    /**
     * Breadth-first walk from the content view: a CKView's id is collected and its children are
     * not queued, so CKViews nested inside it are never reached. Returns an empty array when there
     * is no activity.
     */
    public static String[] findPageInstanceId() {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity activity = currentActivity == null ? null : (Activity) currentActivity.get();
        if (activity == null) {
            return new String[0];
        }
        ViewGroup parent = (ViewGroup) activity
                .findViewById(android.R.id.content);
        LinkedList<Object> r = new LinkedList<>();
        LinkedList<View> todoList = new LinkedList<View>();
        todoList.add(parent);
        while (!todoList.isEmpty()) {
            View current = todoList.pop();
            if (current instanceof CKView) {
                r.add(((CKView) current).getPageInstanceId());
            } else if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    todoList.add(group.getChildAt(i));
                }
            }
        }

        // The list holds Object, but only page instance ids are ever added, so each entry is cast
        // back to String.
        String[] t = new String[r.size()];
        for (int i = 0; i < r.size(); i++) {
            t[i] = (String) r.get(i);
        }
        return t;

    }

    /**
     * Returns the page instance id of the CKView that RKUtils.findCKView picks, or null when there
     * is no activity or no such view.
     */
    public static String findSceneId() {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        CKView ckView = RKUtils.findCKView(currentActivity == null ? null : (Activity) currentActivity.get());
        if (ckView != null) {
            return ckView.getPageInstanceId();
        }
        return null;
    }

    /**
     * @param isSelf       true:current自己是容器
     * @param x            像素精度 相对与current
     */
    public static void showOverlay(View current, boolean isSelf,
                                   int x, int y, int w, int h) {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity activity = currentActivity == null ? null : (Activity) currentActivity.get();
        if (activity == null) {
            return;
        }
        OverlayView.refresh(activity, current, isSelf, x, y, w, h);
    }

    public static void hideOverlay() {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity activity = currentActivity == null ? null : (Activity) currentActivity.get();
        if (activity == null) {
            return;
        }
        OverlayView.hide(activity);
    }

    /**
     * Full-screen transparent view that strokes mRect in red, 3 dp wide; an empty rect draws
     * nothing, and hiding relies on that.
     */
    public static class OverlayView extends View {
        /**
         * Screen top of the content view, captured only when an overlay is first created; it is
         * static, so every activity's overlay shares it.
         */
        private static int sOverlayTop = 0;
        private Paint mPaint;
        private Rect mRect;

        private int x, y, w, h;

        private OverlayView(Context context) {
            super(context);
            // The fixed id is how hide and refresh find an existing overlay instead of adding
            // another one.
            setId(R.id.rk_debug_overlay_view);

            mRect = new Rect();
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.RED);
            mPaint.setStrokeWidth(DisplayUtil.dp2px(3.0F));
        }

        private static void hide(final Activity a) {
            OverlayView overlayView = (OverlayView) a.findViewById(R.id.rk_debug_overlay_view);
            if (null != overlayView) {
                overlayView.hide();
            }
        }

        private void hide() {
            // A zero rect makes onDraw skip drawing; postInvalidate allows this call from outside
            // the UI thread.
            mRect.set(0, 0, 0, 0);
            postInvalidate();
        }

        /**
         * @param a            activity 如果current为null 则取 当前 ckview 的 校正
         */
        private static void refresh(final Activity a, final View current, final boolean isSelf,
                                    final int x, final int y, final int w, final int h) {
            // View lookup and mutation happen on the UI thread because callers may be on another
            // thread.
            a.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OverlayView overlayView = (OverlayView) a.findViewById(R.id.rk_debug_overlay_view);
                    if (null == overlayView) {
                        overlayView = new OverlayView(a);
                        ViewGroup parent = (ViewGroup) a.findViewById(android.R.id.content);
                        Rect overlayRect = new Rect();
                        // Subtracting this top later maps screen coordinates into the overlay's
                        // space: content top 80 and target top 300 give overlay y 220.
                        parent.getGlobalVisibleRect(overlayRect);
                        sOverlayTop = overlayRect.top;

                        parent.addView(overlayView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ));
                    }
                    Rect r = new Rect();
                    int xPadding = 0;
                    int yPadding = -sOverlayTop;

                    int tw = w;

                    int th = h;
                    Log.v(TAG, "input: x=" + x + " y=" + y + " w=" + w + " h=" + h);

                    // A detached target hides the outline rather than drawing stale coordinates.
                    if (current != null && !current.isAttachedToWindow()) {
                        Log.v(TAG, "当前节点不可见");
                        overlayView.hide();
                        return;
                    } else if (isSelf && current != null) {
                        current.getGlobalVisibleRect(r);
                        if (w == 0) {
                            tw = r.width();
                        } else {
                            tw = Math.min(w, r.width());
                        }
                        if (h == 0) {
                            th = r.height();
                        } else {
                            th = Math.min(h, r.height());
                        }

                        Log.v(TAG, "isSelf");
                    } else {
                        xPadding += x;
                        yPadding += y;
                        if (current == null) {
                            CKView ckView = RKUtils.findCKView(a);
                            if (ckView == null) {
                                overlayView.hide();
                                return;
                            }
                            ckView.getGlobalVisibleRect(r);
                            Log.v(TAG, "findCKView");
                        } else {
                            current.getGlobalVisibleRect(r);
                            Log.v(TAG, "hasParent:" + r.toString());
                            // When the view is clipped at the top, r.top is the clipped edge, so
                            // the hidden height is subtracted to reach the real top: a view 1000
                            // tall with 600 visible gives -400.
                            if (r.bottom < overlayView.getBottom() && r.height() < current.getHeight()) {
                                yPadding += r.height() - current.getHeight();
                                Log.v(TAG, "部分视图已移出屏幕: " + (r.height() - current.getHeight()));
                            }
                            // 减去容器自身的滚动偏移
                            yPadding -= current.getScrollY();
                            xPadding -= current.getScrollX();
                            Log.v(TAG, " container.getScrollY()=" + current.getScrollY());
                        }
                    }

                    Log.v(TAG, "final:" + (r.left + xPadding) + "-" + (r.top + yPadding)
                            + " w=" + tw + " h=" + th);
                    // In the offset branch tw and th stay the caller's w and h, so a size of 0
                    // draws nothing.
                    overlayView.refresh(r.left + xPadding, r.top + yPadding, tw, th);
                }
            });

        }

        /**
         * Converts origin plus size into Rect edges: 10, 20, 100, 50 becomes left 10, top 20,
         * right 110, bottom 70; it runs on the UI thread, so invalidate is used directly.
         */
        private void refresh(int ox, int oy, int ow, int oh) {
            if (x != ox || y != oy || w != ow || h != oh) {
                mRect.set(ox, oy, ox + ow, oy + oh);
                invalidate();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Only a rect with positive width and height is stroked.
            if (mRect.width() > 0 && mRect.height() > 0) {
                canvas.drawRect(mRect, mPaint);
            }
        }
    }
}
