/*
 * A plain mutable style holder. alpha starts at 1, while every other field starts at Java's
 * defaults, so textSize is 0 and fontFamily is null until assigned.
 */
package com.dalvebex.cube.cubecore.draw;

/** The text style shared by the lines of one recorded text draw. */
public class CRTextStyle {
    public String fontFamily;
    public int textColor;
    public int fontStyleIndex;
    public int fontWeight;
    public int textDecoration;
    public boolean isShadow;
    public int shadowColor;
    public float shadowRadius;
    public float shadowOffsetX;
    public float shadowOffsetY;
    public float textSize;
    public float letterSpacing;
    public float alpha = 1f;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
}
