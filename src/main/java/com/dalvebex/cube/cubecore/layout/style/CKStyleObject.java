/*
 * A plain value record with two ways in. The empty constructor leaves every field zero, false or
 * null so they can be set one by one. The full constructor takes all twelve values in field order.
 */
package com.dalvebex.cube.cubecore.layout.style;

/** The box style of a node: alpha, background, corners, clipping, borders, background image. */
public class CKStyleObject {
    public float alpha;
    public int backgroundColor;
    public float cornerRadius;
    public boolean clipsToBounds;
    public float borderWidth;
    public int borderColor;
    /**
     * Per-edge values for the top and the bottom, each with its own colour, alongside the
     * all-sides pair above.
     */
    public float borderTop;
    public int borderTopColor;
    public float borderBottom;
    public int borderBottomColor;
    public String backgroundImage;
    public int contentMode;

    public CKStyleObject() {}

    public CKStyleObject(float alpha, int backgroundColor, float cornerRadius, boolean clipsToBounds, float borderWidth, int borderColor, float borderTop, int borderTopColor, float borderBottom, int borderBottomColor, String backgroundImage, int contentMode) {
        this.alpha = alpha;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.clipsToBounds = clipsToBounds;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.borderTop = borderTop;
        this.borderTopColor = borderTopColor;
        this.borderBottom = borderBottom;
        this.borderBottomColor = borderBottomColor;
        this.backgroundImage = backgroundImage;
        this.contentMode = contentMode;
    }
}
