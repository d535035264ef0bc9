/*
 * Describes a canvas pattern that uses another canvas as its tile image, storing that canvas's id
 * and a repeat mode as bit flags. build turns it into a BitmapShader over the source canvas's
 * back-store bitmap. deepCopy yields an independent copy with the same id and flags.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/** 内部类，存储pattern *** */
class CKCanvasCanvasPatternRaw {

    /**
     * X and Y are separate bits and REPEAT_ALL sets both (value 3), so each axis is tested with
     * its own mask.
     */
    public class RepeatType {
        public static final int REPEAT_NONE = 0;
        public static final int REPEAT_X = 1;
        public static final int REPEAT_Y = 1 << 1;
        public static final int REPEAT_ALL = 1 | (1 << 1);
    }

    private long canvasUniqueId;
    private int repeatType = RepeatType.REPEAT_NONE;

    /**
     * Maps the CSS-style repeat keyword to flags; any other string, including no-repeat, gives
     * REPEAT_NONE.
     */
    public CKCanvasCanvasPatternRaw(long canvasId, String repeat) {
        this.canvasUniqueId = canvasId;
        if (repeat.equals("repeat")) {
            repeatType = RepeatType.REPEAT_ALL;
        } else if (repeat.equals("repeat-x")) {
            repeatType = RepeatType.REPEAT_X;
        } else if (repeat.equals("repeat-y")) {
            repeatType = RepeatType.REPEAT_Y;
        } else {
            repeatType = RepeatType.REPEAT_NONE;
        }

    }

    public CKCanvasCanvasPatternRaw(long canvasId, int repeat) {
        this.canvasUniqueId = canvasId;
        this.repeatType = repeat;
    }

    /**
     * 创建 Shader
     */
    public Shader build() {
        // An id of zero or an id with no registered canvas yields no shader.
        if (canvasUniqueId == 0) {
            return null;
        }

        CKCanvasElementManager.ICanvasElement canvas = CKCanvasElementManager.getInstance().queryCanvas(canvasUniqueId);
        if (canvas == null) {
            return  null;
        }

        Bitmap bitmap = canvas.getBackstoreBitmap();
        // Each axis repeats only if its bit is set, otherwise it clamps to the edge pixels; e.g.
        // repeat-y gives 2, so 2&1 is 0 (clamp X) and 2&2 is 2 (repeat Y).
        Shader.TileMode tileX = Shader.TileMode.CLAMP;
        if ((this.repeatType & RepeatType.REPEAT_X) > 0) {
            tileX = Shader.TileMode.REPEAT;
        }
        Shader.TileMode tileY = Shader.TileMode.CLAMP;
        if ((this.repeatType & RepeatType.REPEAT_Y) > 0) {
            tileY = Shader.TileMode.REPEAT;
        }
        return new BitmapShader(bitmap, tileX, tileY);
    }

    public CKCanvasCanvasPatternRaw deepCopy() {
        return new CKCanvasCanvasPatternRaw(this.canvasUniqueId, this.repeatType);
    }
}
