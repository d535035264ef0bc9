/*
 * Loads a fixed PNG from the app's assets, decodes it and wraps it in a BitmapDrawable; the
 * drawable is returned to the caller.
 */
package com.dalvebex.floatball.libs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BackGroudSeletor {

    public static BitmapDrawable loadImageDrawable(Context context) {
        BitmapDrawable drawable = null;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(context.getAssets().open("image/ic_floatball.png"));
            drawable = new BitmapDrawable(bitmap);
        } catch (IOException error) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            error.printStackTrace();
        }
        // This is null when an IOException was caught, because drawable is assigned only after the
        // decode succeeds.
        return drawable;
    }
}
