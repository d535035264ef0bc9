/*
 * Replays a canvas save through CKDrawCenter.store and ignores the paint and path; the constructor
 * sets only the inherited id and name.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records a save of the canvas state; replays it with store. */
public class CKSaveContextCmd extends CRViewDrawCmd {

    public CKSaveContextCmd(long cmdId) {
        this.mCmdId = cmdId;
        this.mCmd = "store";
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.store(canvas);
    }
}
