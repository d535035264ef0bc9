/*
 * Replays a canvas restore through CKDrawCenter and ignores the paint and path; the constructor
 * sets only the inherited command id and name.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Records a restore of the canvas state; replays it with restore. */
public class CKRestoreContextCmd extends CRViewDrawCmd {

    public CKRestoreContextCmd(long cmdId) {
        this.mCmdId = cmdId;
        this.mCmd = "restore";
    }

    @Override
    public void draw(Canvas canvas, Paint pThis, Path pathTop) {
        CKDrawCenter.restore(canvas);
    }
}
