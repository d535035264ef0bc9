/*
 * Mutable holder whose setters return this, so a shadow is built in one chain such as new
 * CKShadowProperty().setShadowColor(c).setShadowDx(2f).setShadowDy(4f). Nothing is validated and
 * every field starts at 0, so an unset colour is 0, fully transparent in Android ARGB, and an
 * unset side is 0.
 */
package com.dalvebex.cube.cubecore.component;

/** A box shadow: colour, offset, blur radius and the sides it falls on (one hex digit a side). */
public class CKShadowProperty {
    private int shadowColor;
    private float shadowDx;
    private float shadowDy;
    private float shadowRadius;
    private int shadowSide;

    public CKShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public CKShadowProperty setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
        return this;
    }

    public CKShadowProperty setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    public CKShadowProperty setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    /**
     * Stored as given; nothing limits the value to the side digits.
     */
    public CKShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowSide() {
        return shadowSide;
    }
}
