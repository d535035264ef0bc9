/*
 * Collects the end points and color stops of a linear gradient and builds an Android
 * LinearGradient on demand. Stops are kept in two parallel lists in insertion order, and build
 * passes them on unsorted.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;

class CKCanvasLinearGradientRaw {
    private float x0, y0, x1, y1;
    private ArrayList<Integer> colors = null;
    private ArrayList<Float> positions = null;
    public CKCanvasLinearGradientRaw(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    /**
     * Both lists are created on first use and appended together, so they always have the same
     * length.
     */
    public void addColorAndStep(float step, int color) {
        if (colors == null) {
            colors = new ArrayList<Integer>();
        }
        if (positions == null) {
            positions = new ArrayList<Float>();
        }
        colors.add(color);
        positions.add(step);
    }

    public LinearGradient build() {
        // Without any stop there is no gradient, and callers get null.
        if (colors == null || positions == null || colors.size() == 0 || positions.size() == 0) {
            return null;
        }
        LinearGradient linearGradient;
        // A single stop is passed as both end colors, giving a solid fill.
        if (colors.size() == 1) {
            int color = colors.get(0).intValue();
            return new LinearGradient(x0, y0, x1, y1, color, color, Shader.TileMode.CLAMP);
        }
        int[] colorsArray = new int[colors.size()];
        float[] posArray = new float[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorsArray[i] = colors.get(i).intValue();
            posArray[i] = positions.get(i).floatValue();
        }
        // CLAMP extends the end colors beyond the segment from (x0, y0) to (x1, y1).
        linearGradient = new LinearGradient(x0, y0, x1, y1, colorsArray, posArray, Shader.TileMode.CLAMP);
        return linearGradient;
    }

    /**
     * Re-adding each stop gives the copy its own lists; a copy without stops keeps null lists.
     */
    public CKCanvasLinearGradientRaw deepCopy() {
        CKCanvasLinearGradientRaw ret = new CKCanvasLinearGradientRaw(
                this.x0,this.y0,this.x1,this.y1
        );
        if (this.colors == null) {
            return ret;
        }
        for(int i = 0;i < this.colors.size();++i) {
            ret.addColorAndStep(
                    this.positions.get(i),
                    this.colors.get(i));
        }
        return ret;
    }
}
