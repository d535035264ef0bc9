/*
 * Captures a clip to a box with separate X and Y radii for each corner, and applies it again when
 * the recorded commands are replayed. The constructor copies the values, and draw() passes them
 * with pathTop to CKDrawCenter.addClip. The Paint argument is not passed on.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records a clip to a rounded box; replays it with addClip. */
public class CRAddClipDrawCmd extends CRViewDrawCmd {

    /**
     * These private fields hide the inherited public fields of the same name, so draw() reads
     * these while the base-class originX, originY, width and height keep their defaults.
     */
    private final float originX;
    private final float originY;
    private final float width;
    private final float height;
    private final float topLeftX;
    private final float topLeftY;
    private final float topRightX;
    private final float topRightY;
    private final float bottomLeftX;
    private final float bottomLeftY;
    private final float bottomRightX;
    private final float bottomRightY;

    public CRAddClipDrawCmd(long cmdId, Object canvas, float originX, float originY, float width, float height, float topLeftX, float topLeftY, float topRightX, float topRightY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY) {
        this.mCmdId = cmdId;
        this.canvas = canvas;
        // The base field initializer set mCmd to drawView during the implicit super() call, and
        // this assignment replaces that value.
        this.mCmd = "addClip";
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.addClip(canvas, this.originX, this.originY, this.width, this.height, this.topLeftX, this.topLeftY, this.topRightX, this.topRightY, this.bottomLeftX, this.bottomLeftY, this.bottomRightX, this.bottomRightY, pathTop);
    }
}
