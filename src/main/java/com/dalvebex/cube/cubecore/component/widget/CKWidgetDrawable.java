/*
 * Draws a widget's content into the host view, either from a cached bitmap or by replaying the
 * command list held in a CKCanvas, shifted to the destination rect's top-left corner. updateCanvas
 * swaps in a new canvas and rect, first returning any cached bitmap to BitmapManager, then
 * invalidates the host. pushCache also returns the bitmap and switches the canvas back to command
 * mode. When the canvas is marked as demotion, draw renders the commands into a freshly allocated
 * bitmap and draws that instead. init creates the paint and path that draw hands to every command.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dalvebex.cube.cubecore.draw.CKDrawHelper;
import com.dalvebex.cube.cubecore.draw.CRViewDrawCmd;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

public class CKWidgetDrawable extends BitmapDrawable {

    public View hostView;
    Rect mTmpRect = new Rect(0, 0, 0, 0);
    Rect mDstRect = new Rect(0, 0, 0, 0);
    public CKCanvas canvas;
    private Path path;
    public Paint paint;

    public void pushCache() {
        pushCache(true);
    }

    public void pushCache(boolean check_demotion) {
        // When check_demotion is true, a demoted canvas keeps its bitmap. release and updateCanvas
        // pass false so the bitmap is dropped regardless.
        if (check_demotion && canvas != null && canvas.demotion) return;
        if (canvas != null &&
                canvas.bitmap != null) {
            BitmapManager.getInstance().pushCache(canvas.bitmap);
            canvas.bitmap = null;
            canvas.canvas = null;
            canvas.isCmd = true;
            // Only the public path invalidates here, so the next draw replays the commands.
            // updateCanvas invalidates on its own after swapping the canvas.
            if (check_demotion){
                hostView.invalidate();
            }
        }
    }


    public CKWidgetDrawable(View _view) {
        this.hostView = _view;
    }

    /**
     * Returns false when no bitmap is cached, so draw falls back to the commands. The source and
     * destination rects are the same, so the bitmap is drawn unscaled at the translated origin.
     */
    private boolean drawBitmap(Canvas canvas) {
        // SDK层已经切成图片了
        if(this.canvas.bitmap!=null){
            Rect rect = new Rect();
            rect.left = 0;
            rect.right = this.canvas.bitmap.bitmap.getWidth();
            rect.top = 0;
            rect.bottom = this.canvas.bitmap.bitmap.getHeight();
            canvas.drawBitmap(this.canvas.bitmap.bitmap,rect,rect, null);
            this.canvas.isCmd = true;
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.canvas == null) {
            return;
        }

        canvas.save();
        // Commands are drawn in local coordinates, so the canvas is moved to mDstRect's corner
        // here and restored at the end.
        canvas.translate(mDstRect.left, mDstRect.top);
        canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);

        if (!drawBitmap(canvas)) {
            // For example, mDstRect (10, 20, 110, 70) gives a local rect 100 wide and 50 high at
            // the origin.
            mTmpRect.set(0, 0, mDstRect.width(), mDstRect.height());
            // 绘制时判断降级 生成新的bitmap 直接绘制
            if (this.canvas.demotion) {
                // The bitmap is sized to the local rect. After the replay, drawBitmap paints it,
                // and it then stays cached for later draws until pushCache(false) runs.
                this.canvas.bitmap = CKSDKUtils.getBitmap(mTmpRect.width(), mTmpRect.height());
                this.canvas.canvas = new Canvas(this.canvas.bitmap.bitmap);
                for (Object obj : this.canvas.cmdList) {
                    if (obj == null) {
                        continue;
                    }
                    CKDrawHelper.drawCmd(mTmpRect, (CRViewDrawCmd) obj, this.canvas.canvas, this.paint, this.path);
                }
                drawBitmap(canvas);
            } else {
                // Clips so that commands cannot paint outside the widget's local bounds.
                canvas.clipRect(mTmpRect);
                for (Object obj : this.canvas.cmdList) {
                    if (obj == null) {
                        continue;
                    }
                    CKDrawHelper.drawCmd(mTmpRect, (CRViewDrawCmd) obj, canvas, this.paint, this.path);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Returns the left, top, right and bottom border widths taken from the first command,
     * truncated to int. The result is all zeros when the list is empty or its first entry is null.
     */
    public int[] getBorderWidth() {
        int[] borderWidth = new int[4];
        if (this.canvas.cmdList.size() > 0) {
            if(this.canvas.cmdList.get(0)!=null){
                int left = (int)((CRViewDrawCmd)this.canvas.cmdList.get(0)).borderLeftWidth;
                int top = (int)((CRViewDrawCmd)this.canvas.cmdList.get(0)).borderTopWidth;
                int right = (int)((CRViewDrawCmd)this.canvas.cmdList.get(0)).borderRightWidth;
                int bottom = (int)((CRViewDrawCmd)this.canvas.cmdList.get(0)).borderBottomWidth;
                borderWidth[0] = left;
                borderWidth[1] = top;
                borderWidth[2] = right;
                borderWidth[3] = bottom;
            }
        }
        return borderWidth;
    }

    public void init() {
        this.paint = new Paint();
        this.path = new Path();
    }

    public void release() {
        pushCache(false);
    }

    public void updateCanvas(CKCanvas canvas, Rect mStyle) {
        if (hostView == null) {
            CKLogUtil.w("CKWidgetDrawable", "updateCanvas Error: hostView is null.");
            return;
        }

        pushCache(false);
        this.canvas = canvas;
        // Stores the caller's rect itself, so later changes the caller makes to it affect drawing.
        this.mDstRect = mStyle;
        hostView.invalidate();
    }

}
