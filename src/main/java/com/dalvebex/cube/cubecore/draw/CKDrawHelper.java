/*
 * Replays one recorded draw command onto a canvas and drops commands whose box falls outside the
 * given rect; a null rect turns the culling off.
 */
package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/** Plays recorded draw commands back on a real canvas. */
public class CKDrawHelper {

    /**
     * A command whose box lies wholly outside rect is skipped, unless it draws while scrolling or
     * has no box (save, restore, clip).
     */
    public static void drawCmd(Rect rect, CRViewDrawCmd cmd, Canvas canvas, Paint paint, Path path) {
        if (cmd == null) {
            return;
        }
        // A zero or negative width or height counts as no box, so such commands always draw.
        boolean hasBox = cmd.width > 0 && cmd.height > 0;
        // Touching edges count as outside, so originX equal to rect.right is culled.
        if (hasBox && !cmd.scrollingDraw() && rect != null
                && (cmd.originX >= rect.right || cmd.originY >= rect.bottom
                || cmd.originX + cmd.width <= rect.left || cmd.originY + cmd.height <= rect.top)) {
            return;
        }
        cmd.draw(canvas, paint, path);
    }
}
