/*
 * Draws a view from a CKCanvas command list, either by replaying each command onto the view's
 * canvas on every draw, or, when the canvas is in demotion mode, by rendering the commands once
 * into a pooled bitmap and drawing that bitmap afterwards. pushCache gives that bitmap back to
 * BitmapManager and switches the canvas back to command drawing. It runs on detach, on destroy,
 * when visibility is lost and when the canvas is replaced. A view built with a nonzero engine hash
 * keeps its bitmap. A static counter gives each instance an identifier, and a static off-screen
 * size is read once from config.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.draw.CKDrawHelper;
import com.dalvebex.cube.cubecore.draw.CRViewDrawCmd;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

public class CKPView extends View {

    /**
     * Assigned from the static counter in initDrawContext, so the first view built gets 1.
     */
    public long identifer = -1;
    public int index = -1;
    public CKCanvas canvas;
    public Paint paint;
    private Path path;
    private static long cell_identifer = 0;
    private boolean drawInCmd = true;
    /**
     * Reused on every draw to avoid allocation and set to the layout-param size.
     */
    Rect mTmpRect = new Rect(0, 0, 0, 0);
    //对应引擎里面的Hash值
    private int falconEngineHash;
    /**
     * Stays -1 until initOffScreenSize runs, and stays -1 if the configured page count is not
     * positive.
     */
    private static int mOffScreenSize = -1;

    public CKPView(Context context) {
        super(context);
        initDrawContext();
    }

    public void pushCache(){
        pushCache(true);
    }

    /**
     * The checks run in order: with invalidate true and a demoted canvas the bitmap is kept; a
     * nonzero engine hash keeps it; otherwise an existing bitmap goes back to the pool, the canvas
     * drops its bitmap and Canvas, isCmd is set, and a redraw from commands is optionally
     * requested.
     */
    public void pushCache(boolean invalidate) {
        // The detach and visibility paths call with invalidate true, so only onDestroy and
        // updateCanvas release a demoted canvas's bitmap.
        if (invalidate && canvas != null && canvas.demotion) {
            return;
        }
        if (falconEngineHash != 0 ) {
            return;
        }
        if (canvas != null) {
            if (canvas.bitmap != null) {
                BitmapManager.getInstance().pushCache(canvas.bitmap);
                canvas.bitmap = null;

                canvas.canvas = null;
                canvas.isCmd = true;
                if (invalidate) {
                    invalidate();
                }
            }
        }
    }

    //创建加上上下文的构造函数
    public CKPView(Context context, CKContainerView containerView, int engineHash) {
        this(context);
        falconEngineHash = engineHash;
    }

    /**
     * Copies the cached bitmap 1:1 to the top-left, with the same bitmap-sized rect as source and
     * destination; it returns false when there is no bitmap so the caller replays commands.
     */
    private boolean drawBitmap(Canvas canvas_) {

        if (canvas.bitmap != null && canvas.bitmap.bitmap != null) {
            drawInCmd = false;
            Rect dstRect = new Rect();
            dstRect.left = 0;
            dstRect.right = canvas.bitmap.bitmap.getWidth();

            dstRect.top = 0;
            dstRect.bottom = canvas.bitmap.bitmap.getHeight();
            canvas_.drawBitmap(canvas.bitmap.bitmap, dstRect, dstRect, null);
            canvas.isCmd = true;
            return true;
        }
        return false;
    }

    private void initDrawContext() {
        cell_identifer++;
        identifer = cell_identifer;
        paint = new Paint();
        path = new Path();

        //按配置使用软件渲染
        if (CKComponentFactory.isDrawSoftWare()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        initOffScreenSize();
    }

    /**
     * Computed once per process as the configured page count (default 2) times the portrait screen
     * height, e.g. 2 × 2400 = 4800.
     */
    public static void initOffScreenSize() {
        if (mOffScreenSize < 0) {
            int size = CKConfigUtil.getIntConfig("CKView_OffScreen_PageSize", 2);
            if (size > 0) {
                mOffScreenSize = size * MFSystemInfo.getPortraitScreenHeight();
            }
        }
    }

    public static void onFalconIdle(Object falconObject) {
    }

    public void onDestroy() {
        // 销毁时不引发view的跟随刷新操作
        pushCache(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pushCache();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.canvas == null) {
            return;
        }
        canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);
        // A cached bitmap, when present, replaces command replay entirely.
        if (drawBitmap(canvas)) {
            return;
        }
        drawInCmd = true;
        // The draw area comes from the layout params, not the measured size, so the params must be
        // set before the first draw.
        mTmpRect.set(0, 0, getLayoutParams().width, getLayoutParams().height);
        // A demoted canvas renders the commands once into a pooled bitmap of the rect's size, so
        // later draws take the drawBitmap path; if no bitmap is available it falls through to
        // direct drawing.
        if (this.canvas.demotion) {
            BitmapManager.BitmapObject bmo = CKSDKUtils.getBitmap(mTmpRect.width(), mTmpRect.height());
            if (bmo != null && bmo.bitmap != null) {
                this.canvas.bitmap = bmo;
                this.canvas.canvas = new android.graphics.Canvas(bmo.bitmap);
                CKMonitorUtil.beginNoScopedBlock("CKPView-for (Object cmd: this.canvas.cmdList)");
                // Null entries are skipped, and every other entry must be a CRViewDrawCmd or the
                // cast throws.
                for (Object cmd : this.canvas.cmdList) {
                    if (cmd == null) {
                        continue;
                    }
                    CKDrawHelper.drawCmd(mTmpRect, (CRViewDrawCmd) cmd, this.canvas.canvas, paint, path);
                }
                CKMonitorUtil.endBlock();
                drawBitmap(canvas);
                return;
            }
        }
        // The clip keeps commands from painting outside the layout-param size.
        canvas.clipRect(mTmpRect);
        CKMonitorUtil.beginNoScopedBlock("CKPView-for-bitmap (Object cmd: this.canvas.cmdList)");
        for (Object cmd : this.canvas.cmdList) {
            if (cmd == null) {
                continue;
            }
            CKDrawHelper.drawCmd(mTmpRect, (CRViewDrawCmd) cmd, canvas, paint, path);
        }
        CKMonitorUtil.endBlock();
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (!MFSystemInfo.isAccessibilityEnableWithoutUpdate()) {
            return super.onHoverEvent(event);
        }
        //无障碍模式下，悬停位置落在其他带内容描述的兄弟view上时不处理该事件
        boolean needInter = true;
        // The cast needs the parent to be a ViewGroup, and a detached view has no parent here.
        ViewGroup parentId = (ViewGroup) this.getParent();
        int count = parentId.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parentId.getChildAt(i);
            if (childView != this) {
                if (!TextUtils.isEmpty(childView.getContentDescription())) {
                    // The bounds tests are strict, so a hover exactly on a sibling's edge does not
                    // count as inside it.
                    if ((event.getX() > childView.getLeft()) && (event.getX() < childView.getRight())) {
                        if ((event.getY() > childView.getTop()) && (event.getY() < childView.getBottom())) {
                            needInter = false;
                            break;
                        }
                    }
                }
            }
        }
        if (!needInter) {
            // Returning false leaves the hover to the sibling that has a content description.
            return false;
        }
        return super.onHoverEvent(event);
    }
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        //子view不可见时，执行push优化
        if (visibility != VISIBLE) {
            // changedView may be this view or an ancestor, and a bitmap is released only when the
            // changed view is itself a CKPView.
            if (changedView instanceof CKPView) {
                ((CKPView) changedView).pushCache();
            }
        }
    }

    /**
     * The old bitmap is released without a redraw, the canvas is swapped, and then one invalidate
     * draws the new commands.
     */
    public void updateCanvas(CKCanvas canvas) {
        // 更新时不引发view的跟随刷新操作
        pushCache(false);
        this.canvas = canvas;
        invalidate();
    }
}
