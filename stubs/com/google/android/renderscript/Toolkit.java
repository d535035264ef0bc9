/*
 * Each pixel becomes the plain mean of the pixels up to radius away, first along its row and then
 * along its column, while the toolkit's blur weights them as a Gaussian.
 */
package com.google.android.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript.Toolkit),
 * which is published only as source with a native library. Only blur(Bitmap, int) is called: here a
 * plain two-pass box blur in Java over the bitmap's ARGB pixels, returning a new bitmap.
 */
public final class Toolkit {
    private Toolkit() {
    }

    public static Bitmap blur(Bitmap inputBitmap, int radius) {
        if (radius < 1 || radius > 25) {
            throw new IllegalArgumentException("The radius should be between 1 and 25. " + radius + " provided.");
        }
        int w = inputBitmap.getWidth();
        int h = inputBitmap.getHeight();
        int[] src = new int[w * h];
        inputBitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(src, tmp, w, h, radius, true);
        pass(tmp, src, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(src, 0, w, 0, 0, w, h);
        return out;
    }

    private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, rr = 0, g = 0, b = 0;
                int n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    rr += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int v = (int) ((a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n));
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }
}
