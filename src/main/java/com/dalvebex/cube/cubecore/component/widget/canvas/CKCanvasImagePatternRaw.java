/*
 * Describes an image pattern fill, an image result plus a repeat mode, and turns it into an
 * Android BitmapShader on demand. The repeat mode is a bit set, so each axis tiles independently.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.BitmapShader;
import android.graphics.Shader;

class CKCanvasImagePatternRaw {
    public class RepeatType {
        public static final int REPEAT_NONE = 0;
        public static final int REPEAT_X = 1;
        public static final int REPEAT_Y = 2;
        /**
         * Both bits combined, the value 3.
         */
        public static final int REPEAT_ALL = REPEAT_X | REPEAT_Y;
    }
    private int repeatType;
    private CKCanvasImageLoadResult image;

    public CKCanvasImagePatternRaw(CKCanvasImageLoadResult image,String repeat) {
        this.repeatType = CKCanvasImagePatternRaw.RepeatType.REPEAT_NONE;
        this.image = image;
        // repeat must not be null; any other string, such as "no-repeat", falls through to
        // REPEAT_NONE.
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


    public CKCanvasImagePatternRaw(CKCanvasImageLoadResult image, int repeatType) {
        this.image = image;
        this.repeatType = repeatType;
    }
    /**
     * Returns null when no bitmap is loaded; an axis without its bit uses CLAMP, which stretches
     * the edge pixels, so REPEAT_X (1) tiles along x and clamps along y.
     */
    public Shader build(){
        if(image == null || image.bitmap == null) {
            return null;
        }
        return new BitmapShader(image.bitmap,
                ((repeatType & RepeatType.REPEAT_X) > 0)? Shader.TileMode.REPEAT:Shader.TileMode.CLAMP,
                ((repeatType & RepeatType.REPEAT_Y) > 0)? Shader.TileMode.REPEAT:Shader.TileMode.CLAMP);
    }

    /**
     * The copy shares the same image result object.
     */
    public CKCanvasImagePatternRaw deepCopy() {
        return new CKCanvasImagePatternRaw(
                this.image,
                this.repeatType);
    }
}
