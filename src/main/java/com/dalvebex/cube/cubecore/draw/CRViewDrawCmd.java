/*
 * Base recorded draw command: mCmd names the static CKDrawCenter call that draw(Canvas, Paint,
 * Path) makes, and mCmdId and canvas identify the command and its recorded target. Subclasses set
 * mCmd in their constructors and override draw. The stored canvas is an Object, and draw() uses
 * the Canvas it is handed instead. All fields are public and mutable.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A recorded draw of one box (background, background style, border, shadow) on a CKCanvas. The
 * constructor keeps every value drawView was given; draw() replays them on a real canvas. The
 * other draw commands extend it and replay their own draw call.
 */
public class CRViewDrawCmd {

    public long mCmdId;
    /**
     * Subclass constructor bodies run after this initializer and replace this value with their own
     * call name.
     */
    public String mCmd = "drawView";
    public Object canvas;

    public float originX;
    public float originY;
    public float width;
    public float height;

    /**
     * The content box, shadowOpacity, shadowColor, lineBreakMode, autoLineBreak and textIndent are
     * not set by the drawView constructor, so on a command built by it they keep 0 or false.
     */
    public float contentOriginX;
    public float contentOriginY;
    public float contentWidth;
    public float contentHeight;

    public int backgroundColor;
    public float alpha;
    public Object bgStyle;

    public float topLeftRadiusX;
    public float topLeftRadiusY;
    public float topRightRadiusX;
    public float topRightRadiusY;
    public float bottomLeftRadiusX;
    public float bottomLeftRadiusY;
    public float bottomRightRadiusX;
    public float bottomRightRadiusY;

    public int borderLeftStyle;
    public int borderTopStyle;
    public int borderRightStyle;
    public int borderBottomStyle;

    public float borderTopWidth;
    public int borderTopColor;
    public float borderBottomWidth;
    public int borderBottomColor;
    public float borderLeftWidth;
    public int borderLeftColor;
    public float borderRightWidth;
    public int borderRightColor;

    public float shadowOffsetWidth;
    public float shadowOffsetHeight;
    public float shadowRadius;
    public float shadowOpacity;
    public float shadowSpread;
    public int shadowColor;
    public boolean shadowInset;

    public int zIndex;
    public int lineBreakMode;
    public int autoLineBreak;
    public float textIndent;
    public float[] filterMatrix;

    /**
     * Leaves every field at its default except mCmd. Subclasses call it implicitly and keep their
     * values in their own fields.
     */
    public CRViewDrawCmd() {
    }

    /**
     * The arguments in drawView's order: the corner radii come as top-left X/Y, top-right X/Y,
     * bottom-left X/Y, bottom-right X/Y; the border styles left, top, right, bottom; the border
     * widths and colours top, bottom, left, right.
     */
    public CRViewDrawCmd(long cmdId, Object canvas, float x, float y, float width, float height, int bgcolor, float alpha,
                         float rtl, float rtr, float rdr, float rdl, float btl, float btt, float btr, float bdr,
                         int stylebtl, int stylebtt, int stylebtr, int stylebdr,
                         float ttw, int ttc, float tbw, int tbc, float tlw, int tlc, float trw, int trc,
                         float shdx, float shdy, float shdradius, float shdspread, int zIndex, boolean spead,
                         Object o, float[] colorMatrix) {
        // Each argument is copied unchanged, with no validation or clamping, so negative sizes or
        // radii reach drawView as given.
        this.mCmdId = cmdId;
        this.canvas = canvas;
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
        this.backgroundColor = bgcolor;
        this.alpha = alpha;
        this.topLeftRadiusX = rtl;
        this.topLeftRadiusY = rtr;
        this.topRightRadiusX = rdr;
        this.topRightRadiusY = rdl;
        this.bottomLeftRadiusX = btl;
        this.bottomLeftRadiusY = btt;
        this.bottomRightRadiusX = btr;
        this.bottomRightRadiusY = bdr;
        this.borderLeftStyle = stylebtl;
        this.borderTopStyle = stylebtt;
        this.borderRightStyle = stylebtr;
        this.borderBottomStyle = stylebdr;
        this.borderTopWidth = ttw;
        this.borderTopColor = ttc;
        this.borderBottomWidth = tbw;
        this.borderBottomColor = tbc;
        this.borderLeftWidth = tlw;
        this.borderLeftColor = tlc;
        this.borderRightWidth = trw;
        this.borderRightColor = trc;
        this.shadowOffsetWidth = shdx;
        this.shadowOffsetHeight = shdy;
        this.shadowRadius = shdradius;
        this.shadowSpread = shdspread;
        // zIndex sits among the shadow arguments, and draw() hands it back in the same position.
        this.zIndex = zIndex;
        this.shadowInset = spead;
        this.bgStyle = o;
        this.filterMatrix = colorMatrix;
    }

    /** Whether the command is drawn while its view scrolls, whatever its bounds. */
    public boolean scrollingDraw() {
        // CRAddClipDrawCmd, the checkbox, icon and radio commands, and CRViewDrawOuterShadowCmd
        // all inherit this false.
        return false;
    }

    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        // The argument list mirrors the constructor's storage order. Since most neighbouring
        // values are floats or ints, swapping two here would compile and silently draw the wrong
        // thing. pThis and pathTop are the caller's replay-time objects and are passed last.
        CKDrawCenter.drawView(canvas, originX, originY, width, height, backgroundColor, alpha,
                topLeftRadiusX, topLeftRadiusY, topRightRadiusX, topRightRadiusY,
                bottomLeftRadiusX, bottomLeftRadiusY, bottomRightRadiusX, bottomRightRadiusY,
                borderLeftStyle, borderTopStyle, borderRightStyle, borderBottomStyle,
                borderTopWidth, borderTopColor, borderBottomWidth, borderBottomColor,
                borderLeftWidth, borderLeftColor, borderRightWidth, borderRightColor,
                shadowOffsetWidth, shadowOffsetHeight, shadowRadius, shadowSpread, zIndex, shadowInset,
                bgStyle, filterMatrix, pThis, pathTop);
    }
}
