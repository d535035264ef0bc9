/*
 * Captures one icon view (box, corner radii, four border styles, widths and colours, shadow,
 * matrices, colour filter, icon path type and colour tone) and replays it through
 * CKDrawCenter.drawIconView. The constructor copies each argument into a final field, and draw()
 * passes them back positionally, with the replay-time Paint and Path inserted after filter.
 * Nothing is computed here, so the command's effect depends entirely on drawIconView.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records an icon view (box, border, shadow, icon path); replays it with drawIconView. */
public class CRIconViewDrawCmd extends CRViewDrawCmd {

    /**
     * These private fields hide the inherited public bounds and colour fields of CRViewDrawCmd,
     * and draw() uses only these.
     */
    private final float posX;
    private final float posY;
    private final float sizeW;
    private final float sizeH;
    private final int bgColor;
    private final float bgAlpha;
    private final float topLeftX;
    private final float topLeftY;
    private final float topRightX;
    private final float topRightY;
    private final float bottomLeftX;
    private final float bottomLeftY;
    private final float bottomRightX;
    private final float bottomRightY;
    /**
     * Border styles are held in top, right, bottom, left order, while the widths and colours below
     * go top, bottom, left, right. Both orders must match drawIconView's parameters, and both
     * differ from the base class's left, top, right, bottom style order.
     */
    private final int topStyle;
    private final int rightStyle;
    private final int bottomStyle;
    private final int leftStyle;
    private final float topWidth;
    private final int topColor;
    private final float bottomWidth;
    private final int bottomColor;
    private final float leftWidth;
    private final int leftColor;
    private final float rightWidth;
    private final int rightColor;
    private final float shadowOffsetX;
    private final float shadowOffsetY;
    private final float shadowBlur;
    private final float shadowSize;
    private final int shadowColor;
    private final boolean shadowFill;
    /**
     * matrixes and filter are kept as references, so later changes to those objects show up on
     * replay.
     */
    private final Object matrixes;
    private final float[] filter;
    private final int pathTypeValue;
    private final int colorTone;

    public CRIconViewDrawCmd(long cmdId, Object targetcanvas, float posX, float posY, float sizeW, float sizeH, int bgColor, float bgAlpha, float topLeftX, float topLeftY, float topRightX, float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY, int topStyle, int rightStyle, int bottomStyle, int leftStyle, float topWidth, int topColor, float bottomWidth, int bottomColor, float leftWidth, int leftColor, float rightWidth, int rightColor, float shadowOffsetX, float shadowOffsetY, float shadowBlur, float shadowSize, int shadowColor, boolean shadowFill, Object matrixes, float[] filter, int pathTypeValue, int colorTone) {
        this.mCmdId = cmdId;
        // The parameter is named targetcanvas but is stored in the same inherited canvas field the
        // other commands use. draw() does not read it.
        this.canvas = targetcanvas;
        this.mCmd = "drawIconView";
        this.posX = posX;
        this.posY = posY;
        this.sizeW = sizeW;
        this.sizeH = sizeH;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;
        this.topStyle = topStyle;
        this.rightStyle = rightStyle;
        this.bottomStyle = bottomStyle;
        this.leftStyle = leftStyle;
        this.topWidth = topWidth;
        this.topColor = topColor;
        this.bottomWidth = bottomWidth;
        this.bottomColor = bottomColor;
        this.leftWidth = leftWidth;
        this.leftColor = leftColor;
        this.rightWidth = rightWidth;
        this.rightColor = rightColor;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.shadowBlur = shadowBlur;
        this.shadowSize = shadowSize;
        this.shadowColor = shadowColor;
        this.shadowFill = shadowFill;
        this.matrixes = matrixes;
        this.filter = filter;
        this.pathTypeValue = pathTypeValue;
        this.colorTone = colorTone;
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        // pThis and pathTop sit between filter and pathTypeValue, which mirrors drawIconView's
        // parameter list.
        CKDrawCenter.drawIconView(canvas, this.posX, this.posY, this.sizeW, this.sizeH, this.bgColor, this.bgAlpha, this.topLeftX, this.topLeftY, this.topRightX, this.topRightY, this.bottomLeftX, this.bottomLeftY, this.bottomRightX, this.bottomRightY, this.topStyle, this.rightStyle, this.bottomStyle, this.leftStyle, this.topWidth, this.topColor, this.bottomWidth, this.bottomColor, this.leftWidth, this.leftColor, this.rightWidth, this.rightColor, this.shadowOffsetX, this.shadowOffsetY, this.shadowBlur, this.shadowSize, this.shadowColor, this.shadowFill, this.matrixes, this.filter, pThis, pathTop, this.pathTypeValue, this.colorTone);
    }
}
