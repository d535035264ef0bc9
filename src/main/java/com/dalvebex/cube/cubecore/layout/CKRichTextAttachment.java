/*
 * A mutable box around one bitmap. setBitmap swaps the image in place, so everyone holding this
 * object sees the new one. Nothing rejects a null bitmap.
 */
package com.dalvebex.cube.cubecore.layout;

import android.graphics.Bitmap;

/** An image placed in rich text (an emoji or an inline picture). */
public class CKRichTextAttachment {
    private Bitmap bitmap;

    public CKRichTextAttachment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
