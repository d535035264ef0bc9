/*
 * Holds one save level of canvas drawing state, including fill and stroke styles, shadow, line,
 * text, transform, alpha and compositing, each starting from its default value. deepCopy produces
 * an independent level, used by CKCanvasStateContext.addNew, so changes made after a save do not
 * leak into the saved level.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextPaint;

import java.util.Vector;

/**
 * 通过canvas标签创立的画布的绘制状态记录
 */
class CKCanvasState {
    /**
     * 填色样式
     */
    public CKCanvasPaintStyle fillStyle = new CKCanvasPaintStyle(Color.BLACK);
    /**
     * 描边样式
     */
    public CKCanvasPaintStyle strokeStyle = new CKCanvasPaintStyle(Color.BLACK);
    /**
     * 阴影颜色
     */
    public int shadowColor = Color.BLACK;
    /**
     * 阴影x方向偏移
     */
    public int shadowOffsetX = 0;
    /**
     * 阴影y方向偏移
     */
    public int shadowOffsetY = 0;
    /**
     * 模糊水平
     */
    public int shadowBlur = 0;
    /**
     * 绘制线条宽度
     */
    public double lineWidth = 1.0f;

    /**
     * An empty list means a solid line; deepCopy gives the copy its own Vector.
     */
    public Vector<Float> lineDash = new Vector<>();

    public float lineDashOffset = 0;
    /**
     * 字型配置
     */
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 对齐方式
     */
    public Paint.Align textAlign = Paint.Align.LEFT;

    /**
     * 基线
     */
    public CKTextBaseline textBaseline = CKTextBaseline.kAlphabeticTextBaseline;

    /**
     * 仿射变换矩阵
     */
    public Matrix transform = new Matrix();
    /**
     * 弧度
     */
    public float  rotateRadians = 0.0f;
    /**
     * 透明度
     */
    public float globalAlpha = 1.0f;
    /**
     * 合成方式
     */
    public PorterDuff.Mode compositeOp = PorterDuff.Mode.SRC_OVER;

    /**
     * 线帽类型
     */
    public Paint.Cap cap = Paint.Cap.BUTT;

    /**
     * 拐角类型
     */
    public Paint.Join join = Paint.Join.MITER;

    /**
     * 斜接长度限制
     */
    public float miterLimit = 10.0f;

    /**
     * 字体字符串
     */
    public String fontStr;

    /**
     * 初始化画笔
     */
    public CKCanvasState() {
        textPaint.setAntiAlias(true);
        // These four operations use neutral values, so transform stays the identity matrix.
        transform.postScale(1, 1);
        transform.postSkew(0, 0);
        transform.postTranslate(0, 0);
        transform.postRotate(0);
    }
    /**
     * 深拷贝自身
     */
    public CKCanvasState deepCopy() {
        // The constructor gives the copy a fresh default textPaint, which is not copied over,
        // while fontStr is copied.
        CKCanvasState myState = new CKCanvasState();
        // Styles are deep-copied, so changing a gradient after a save leaves the saved one intact.
        myState.fillStyle = this.fillStyle.deepCopy();
        myState.strokeStyle = this.strokeStyle.deepCopy();
        myState.shadowColor = this.shadowColor;
        myState.shadowOffsetX = this.shadowOffsetX;
        myState.shadowOffsetY = this.shadowOffsetY;
        myState.shadowBlur = this.shadowBlur;
        myState.lineWidth = this.lineWidth;
        myState.lineDash = new Vector<>(this.lineDash);
        myState.lineDashOffset = this.lineDashOffset;
        myState.textAlign = this.textAlign;
        myState.textBaseline = this.textBaseline;
        // new Matrix(src) copies the values, so later transforms do not touch the saved matrix.
        myState.transform = new Matrix(this.transform);
        myState.rotateRadians = this.rotateRadians;
        myState.globalAlpha = this.globalAlpha;
        myState.compositeOp = this.compositeOp;
        myState.cap = this.cap;
        myState.join = this.join;
        myState.miterLimit = this.miterLimit;
        myState.fontStr = this.fontStr;
        return myState;
    }
}
