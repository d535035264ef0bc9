/*
 * Holds the background settings of one view: a fill color, at most one gradient, an optional
 * bitmap with a cache index, position, repeat and size values, and image and clip rectangles. The
 * constructor decides which gradient object exists. The has methods tell callers which of these
 * parts are present.
 */
package com.dalvebex.cube.cubecore.draw;

public class CKViewBgStyle {
    int mColor;
    GradientLinear mGrandientLinear;
    GradientRadial mGradientRadial;
    /**
     * Kept as a plain Object; hasBgBitmap only checks it for null.
     */
    Object mBgBitmap;
    public boolean isGradientLinear;
    int cacheIndex;
    Position mPosition;
    Repeat mRepeat;
    Size mSize;

    /**
     * Image and clip rectangles, copied unchanged from the constructor arguments with no check
     * that widths or heights are positive.
     */
    public float imageOriginX;
    public float imageOrightY;
    public float imageWidth;
    public float imageHeight;
    public float clipOriginX;
    public float clipOriginY;
    public float clipWidth;
    public float clipHeight;

    public CKViewBgStyle(int color, float angle, int[] colors, float[] percentages,
                         boolean isGradientLinear, float gd_centerX, float gd_centerY, float gd_radiusX,
                         float gd_radiusY, Object bgBitmap, int cacheIndex, float position_x,
                         float position_y, boolean repeat_x, boolean repeat_Y, int sizeType,
                         float size_x, float size_y, float imgOriX, float imgOriY, float imgSizeW,
                         float imgSizeH, float clipOriX, float clipOriY, float clipOriW,
                         float clipOriH) {
        mColor = color;
        // Linear wins when the flag is set. Otherwise a radial gradient is made only when both
        // radii are above zero. Radii of 0 and 10 therefore leave both gradient objects null.
        if(isGradientLinear){ //linear gradient
            // The colors and percentages arrays are stored by reference, so later changes made by
            // the caller show through here.
            mGrandientLinear = new GradientLinear(angle,colors,percentages);
        }else if(gd_radiusX > 0 && gd_radiusY > 0){
            mGradientRadial = new GradientRadial(gd_centerX,gd_centerY,gd_radiusX,gd_radiusY,colors,percentages);
        }
        mBgBitmap = bgBitmap;
        this.cacheIndex = cacheIndex;

        mPosition = new Position(position_x,position_y);
        mRepeat = new Repeat(repeat_x,repeat_Y);
        mSize = new Size(sizeType,size_x,size_y);

        imageOriginX = imgOriX;
        imageOrightY = imgOriY;
        imageWidth = imgSizeW;
        imageHeight = imgSizeH;
        clipOriginX = clipOriX;
        clipOriginY = clipOriY;
        clipWidth = clipOriW;
        clipHeight = clipOriH;
    }

    public boolean hasBgBitmap(){
        return mBgBitmap != null;

    }

    /**
     * True only when the isGradientLinear field is false and the constructor created a radial
     * gradient.
     */
    public boolean hasGradientRadial(){
        return !isGradientLinear && mGradientRadial != null;
    }

    /**
     * A negative angle turns the linear gradient off even when the object exists: angle -1 gives
     * false, angle 0 gives true.
     */
    public boolean hasGrandientLinear(){
        return mGrandientLinear != null && mGrandientLinear.mAngle >= 0;
    }

    /**
     * Inner, non-static classes, so each instance is tied to an enclosing CKViewBgStyle.
     */
    public class GradientLinear{
        float mAngle;
        int[] colors;
        float[] percentages;

        public GradientLinear(float angle, int[] colors, float[] percentages) {
            mAngle = angle;
            this.colors = colors;
            this.percentages = percentages;
        }
    }

    public class GradientRadial{
        float centerX;
        float centerY;
        float radiusX;
        float radiusY;
        int[] colors;
        float[] percentages;

        public GradientRadial(float centerX, float centerY, float radiusX, float radiusY,
                              int[] colors, float[] percentages) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
            this.colors = colors;
            this.percentages = percentages;
        }
    }

    public class Position{
        float x;
        float y;

        public Position(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public class Repeat{
        boolean x;
        boolean y;

        public Repeat(boolean x, boolean y) {
            this.x = x;
            this.y = y;
        }
    }

    public class Size{
        float mWidth;
        float mHeight;
        /**
         * Codes for mSize. The constructor stores whatever int it receives without checking it
         * against these values.
         */
        public static final int SIZE_SIZE = 0;
        public static final int SIZE_COVER = 1;
        public static final int SIZE_CONTAIN = 2;

        int mSize;

        public Size(int mSize, float mWidth, float mHeight) {
            this.mSize = mSize;
            this.mWidth = mWidth;
            this.mHeight = mHeight;
        }
    }
}
