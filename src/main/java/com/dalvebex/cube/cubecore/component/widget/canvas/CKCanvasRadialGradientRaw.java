/*
 * Collects two circles and their color stops and builds an Android RadialGradient centered at (x0,
 * y0) whose radius is the larger of the two radii. The constructor orders the radii so that r0 is
 * never smaller than r1, and reverse records whether they came in that order. When reverse is set,
 * build flips the stop order and maps their positions with offsets derived from the two radii.
 * With no stops, build falls back to a transparent shader.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.car.StringConcat;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.ArrayList;

class CKCanvasRadialGradientRaw {
    private float x0, y0, r0, x1, y1, r1;
    private ArrayList<Integer> colors = null;
    private ArrayList<Float> positions = null;
    /**
     * True unless the constructor swapped the radii, so it stays true when the given r0 is at
     * least r1, including equal radii.
     */
    private boolean reverse = true;
    public CKCanvasRadialGradientRaw(float x0, float y0, float r0, float x1, float y1, float r1) {
        this.x0 = x0;
        this.y0 = y0;
        this.r0 = r0;
        this.x1 = x1;
        this.y1 = y1;
        this.r1 = r1;
        // For example, (r0 = 10, r1 = 50) becomes r0 = 50, r1 = 10 with reverse false, while (50,
        // 10) is kept as is with reverse true.
        if (r1 > r0) {
            this.r0 = r1;
            this.r1 = r0;
            reverse = false;
        }
    }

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

    public RadialGradient build() {
        // A gradient that never got a stop counts as having zero stops.
        int colorSize = colors == null ? 0 : colors.size();
        int[] colorsArray = new int[colorSize];
        float[] posArray = new float[colorSize];
        for (int i = 0; i < colorSize; i++) {
            colorsArray[i] = colors.get(i).intValue();
            posArray[i] = positions.get(i).floatValue();
        }
        // One stop gives a solid circle of radius r0.
        if (colorSize == 1) {
            return new RadialGradient(x0, y0, r0, colorsArray[0], colorsArray[0], Shader.TileMode.CLAMP);
        }
        if (colorSize > 0) {
            if(reverse) {
                // r0大于r1时需要反转颜色以及控制点
                int[] reverseColorsArray = new int[colorSize];
                float[] reversePositions = new float[colors.size()];
                // With r0 = 50 and r1 = 10: myr0 = 40, offsetStart = 0.8 and offsetEnd = 0.2.
                float myr0 = r0 - r1;
                float myr1 = r1;
                float offsetStart = myr0 / r0;
                float offsetEnd = myr1 / r0;
                for(int i = 0;i < colorSize;++i )
                {
                    // The last stop becomes the first, and its position is taken from the same
                    // mirrored index.
                    reverseColorsArray[i] = colorsArray[colorSize - i - 1];
                    float reversedPosition = StringConcat.interpolate(1.0f, posArray[colorSize - i - 1], offsetStart, offsetEnd);
                    reversePositions[i] = reversedPosition;
                }

                RadialGradient radialGradient;
                radialGradient = new RadialGradient(x0, y0, r0, reverseColorsArray, reversePositions, Shader.TileMode.CLAMP);
                return radialGradient;
            }else {
                RadialGradient radialGradient;
                // Stops are used exactly as added.
                radialGradient = new RadialGradient(x0, y0, r0, colorsArray, posArray, Shader.TileMode.CLAMP);
                return radialGradient;
            }
        }else {
            RadialGradient radialGradient;
            // With no stops, this returns a transparent shader instead of null.
            radialGradient = new RadialGradient(0, 0, 1, Color.TRANSPARENT, Color.TRANSPARENT, Shader.TileMode.CLAMP);
            return radialGradient;
        }
    }

    public CKCanvasRadialGradientRaw deepCopy() {
        CKCanvasRadialGradientRaw ret = new CKCanvasRadialGradientRaw(
                this.x0,this.y0,this.r0,this.x1,this.y1,this.r1
        );
        // radii are already ordered here, so the original direction has to be carried over
        ret.reverse = this.reverse;
        if (this.colors == null) {
            return ret;
        }
        // Stops are re-added so the copy owns its own lists.
        for(int i = 0;i < this.colors.size();++i) {
            ret.addColorAndStep(
                    this.positions.get(i),
                    this.colors.get(i));
        }
        return ret;
    }
}
