/*
 * Holds the per-canvas drawing context: a stack of CKCanvasState levels for save and restore, plus
 * the current path, the last point and shared paints. The stack starts with one default state;
 * addNew pushes a deep copy of the top, and popBack discards it.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Stack;

class CKCanvasStateContext {

    public String pageInstanceId;

    public String appInstanceId;

    private Stack<CKCanvasState> stateStack = null;

    public Path nowPath = null;

    public PointF lastPoint = null;

    public Paint globalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint globalImagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CKCanvasStateContext() {
        globalPaint.setAntiAlias(true);
        globalPaint.setColor(Color.BLACK);
        globalPaint.setAlpha(255);
        stateStack = new Stack<>();

        // The initial level lets getState and addNew peek right away.
        stateStack.push(new CKCanvasState());
    }

    /**
     * 基于当前状态复制一份新数据，并加入至栈中
     */
    public void addNew() {
        CKCanvasState myState = stateStack.peek().deepCopy();

        // push a copy so the previous state stays untouched
        stateStack.push(myState);
    }

    /**
     * 获取栈顶数据
     */
    public CKCanvasState getBackStateRef() {
        // Returns the live top level, so changes to it apply to the current save level.
        return stateStack.peek();
    }

    /**
     * peek state
     */
    public CKCanvasState getState() { return stateStack.peek();}

    /**
     * 出栈
     */
    public void popBack() {
        // Popping the last level empties the stack, after which peek throws EmptyStackException;
        // statesSize lets callers check first.
        stateStack.pop();
    }

    public int statesSize() {
        return stateStack.size();
    }

    /**
     * Static, so a single Paint is shared by every context.
     */
    public static Paint gCompositePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
