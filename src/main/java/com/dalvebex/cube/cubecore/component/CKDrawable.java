/*
 * Paints a background fill and then a border itself instead of calling GradientDrawable's own
 * draw, all inside a local box from (0,0) to (width, height). That box must be set through
 * setDrawableWidth and setDrawableHeight and is not taken from getBounds(). Corner radii, per-side
 * border style ordinals, and border width and color arrive through setProperty, the single setters
 * or parseProperty, and are read again on every draw. When all four radii and all four styles
 * match, the border is one clipped round-rect stroke. Otherwise it is four straight edges plus two
 * 45-degree arcs per rounded corner, all stroked with the same Paint used for the fill.
 */
package com.dalvebex.cube.cubecore.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.dalvebex.cube.cubecore.draw.CKDrawCenter;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;

import java.util.HashMap;

public class CKDrawable extends GradientDrawable {

    /**
     * Packed ARGB color; the default 0 has alpha 0, so no background is filled until a color is
     * set.
     */
    int backgroundColor = 0;
    private Paint shadowPaint = new Paint();
    private Paint backgroundPaint;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    /**
     * Side styles hold CKStyle.CKBorderStyle ordinals rather than enum values, and whether all
     * four are equal decides which border path is drawn.
     */
    int borderLeftStyle;
    int borderRightStyle;
    int borderTopStyle;
    int borderBottomStyle;
    float borderWidth;
    int borderColor;
    /**
     * Drawing size in pixels; both stay 0 until setDrawableWidth/setDrawableHeight are called, and
     * every coordinate used in draw is derived from them.
     */
    float width;
    float height;
    private CKShadowProperty shadowProperty;

    /**
     * Replaces all radii and border settings at once but leaves backgroundColor as it was; the
     * overload below also sets it. Style parameters come in left, top, right, bottom order.
     */
    public void setProperty(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius,
                            int borderLeftStyle, int borderTopStyle, int borderRightStyle,
                            int borderBottomStyle, float borderWidth, int borderColor) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.borderLeftStyle = borderLeftStyle;
        this.borderTopStyle = borderTopStyle;
        this.borderRightStyle = borderRightStyle;
        this.borderBottomStyle = borderBottomStyle;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    public void setProperty(int backgroundColor,float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius,
                            int borderLeftStyle, int borderTopStyle, int borderRightStyle, int borderBottomStyle, float borderWidth, int borderColor){
            this.topLeftRadius = topLeftRadius;
            this.topRightRadius = topRightRadius;
            this.bottomLeftRadius = bottomLeftRadius;
            this.bottomRightRadius = bottomRightRadius;

            this.borderLeftStyle = borderLeftStyle;
            this.borderTopStyle = borderTopStyle;
            this.borderRightStyle = borderRightStyle;
            this.borderBottomStyle = borderBottomStyle;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;

            this.backgroundColor = backgroundColor;

    }

    public CKDrawable() {

        shadowPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        shadowPaint.setFilterBitmap(true);
        shadowPaint.setDither(true);

        shadowPaint.setStyle(Paint.Style.FILL);

        // All four sides start with the same solid style, so equal radii alone are enough to
        // select the single-stroke border path.
        borderLeftStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
        borderRightStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
        borderTopStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
        borderBottomStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();

    }

    /**
     * Switches the paint to STROKE with anti-aliasing off for the straight parts and turns it back
     * on at the end. Color, stroke width and path effect are left on the paint, so the next fill
     * must reset them. Straight edges are drawn only when borderWidth is above 0 and borderColor
     * is not 0.
     */
    private void drawBorderWithCornerRadius(Paint paint, Canvas canvas,
                                            float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius,
                                            int borderLeftStyle, int borderTopStyle, int borderRightStyle, int borderBottomStyle,
                                            float borderWidth, int borderColor) {
        Path topLeftArc = new Path();
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.STROKE);
        // 如果四个圆角一样大小，四个边框颜色一样粗细一样样式一样，则直接使用带圆角的path描边
        if (topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius && topLeftRadius == bottomRightRadius &&
                borderLeftStyle == borderTopStyle && borderLeftStyle == borderRightStyle && borderLeftStyle == borderBottomStyle) {
            if (borderWidth > 0 && borderColor != 0) {
                topLeftArc.reset();

                canvas.save();
                // The dash effect is sized against the whole perimeter 2*(width+height) because a
                // single path runs all the way round.
                paint.setPathEffect(getLineStleEffect(borderLeftStyle, 2 * (this.width + this.height), borderWidth, false));
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                RectF mWidgetOutRect = new RectF(0.0f, 0.0f, this.width, this.height);

                // Clamps the radius to half the shorter side so opposite corners cannot overlap;
                // width 100, height 40 and radius 30 give min(20, 30) = 20.
                float topLeftX = (float) Math.min(Math.min(this.width, this.height) / 2.0, topLeftRadius);
                topLeftArc.addRoundRect(mWidgetOutRect, new float[]{topLeftX, topLeftX, topLeftX, topLeftX, topLeftX, topLeftX, topLeftX, topLeftX}, Path.Direction.CW);
                // Clipping to the outer rounded shape keeps the stroke from spilling past the
                // drawable's rounded edge.
                canvas.clipPath(topLeftArc);

                // A stroke is centered on its path, so insetting the rectangle by half the width
                // keeps the whole stroke inside. With radius 20 and width 4, the stroke runs on
                // (2, 2, width-2, height-2) with radius 18.
                float inset = (float) (borderWidth / 2.0);

                // When the radius is not larger than the inset, 0.01 is used instead of zero or a
                // negative value, which gives near-square corners.
                topLeftX = topLeftX > inset ? topLeftX - inset : 0.01f;
                canvas.drawRoundRect(new RectF(inset, inset, this.width - inset, this.height - inset), topLeftX, topLeftX, paint);

                // Drops the clip so later drawing on this canvas is not limited to the rounded
                // shape.
                canvas.restore();
            }
        } else {
            //带圆角使用单个边框宽度，则分开处理描边
            float leftStartX = 0, leftStartY = 0, leftEndX = 0, leftEndY = 0;
            float topStartX = 0, topStartY = 0, topEndX = 0, topEndY = 0;
            float rightStartX = 0, rightStartY = 0, rightEndX = 0, rightEndY = 0;
            float bottomStartX = 0, bottomStartY = 0, bottomEndX = 0, bottomEndY = 0;

            if (borderWidth > 0 && borderColor != 0) {
                // The left edge sits half a border width in from the side and runs from below the
                // top-left radius to above the bottom-left radius; height 100 with radii 10 and 20
                // gives y from 10 to 80.
                leftStartX = borderWidth / 2f;
                leftStartY = topLeftRadius;
                leftEndX = leftStartX;
                leftEndY = height - bottomLeftRadius;

                paint.setPathEffect(getLineStleEffect(borderLeftStyle, height, borderWidth, false));
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                topLeftArc.reset();
                topLeftArc.moveTo(leftStartX, leftStartY);
                topLeftArc.lineTo(leftEndX, leftEndY);

                canvas.drawPath(topLeftArc, paint);
            }
            if (borderWidth > 0 && borderColor != 0) {
                topStartX = topLeftRadius;
                topStartY = topEndY = borderWidth / 2;
                // With no top-right radius, the top edge stops one border width short of the right
                // side.
                topEndX = width - (topRightRadius > 0 ? topRightRadius : borderWidth);

                paint.setPathEffect(getLineStleEffect(borderTopStyle, width, borderWidth, false));
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                topLeftArc.reset();
                topLeftArc.moveTo(topStartX, topStartY);
                topLeftArc.lineTo(topEndX, topEndY);

                canvas.drawPath(topLeftArc, paint);
            }
            if (borderWidth > 0 && borderColor != 0) {
                // The right edge mirrors the left at width - borderWidth/2 and, without a
                // bottom-right radius, stops one border width above the bottom.
                rightStartX = rightEndX = width - borderWidth / 2;
                rightStartY = topRightRadius;
                rightEndY = height - (bottomRightRadius > 0 ? bottomRightRadius : borderWidth);

                paint.setPathEffect(getLineStleEffect(borderRightStyle, height, borderWidth, false));
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                topLeftArc.reset();
                topLeftArc.moveTo(rightStartX, rightStartY);
                topLeftArc.lineTo(rightEndX, rightEndY);

                canvas.drawPath(topLeftArc, paint);
            }
            if (borderWidth > 0 && borderColor != 0) {
                bottomStartX = bottomLeftRadius;
                bottomStartY = bottomEndY = height - borderWidth / 2;
                // The bottom edge ends at width - bottomRightRadius with no border-width fallback,
                // so a square bottom-right corner runs to the right side.
                bottomEndX = width - bottomRightRadius;

                paint.setPathEffect(getLineStleEffect(borderBottomStyle, width, borderWidth, false));
                paint.setColor(borderColor);
                paint.setStrokeWidth(borderWidth);
                topLeftArc.reset();
                topLeftArc.moveTo(bottomStartX, bottomStartY);
                topLeftArc.lineTo(bottomEndX, bottomEndY);

                canvas.drawPath(topLeftArc, paint);
            }


            // topLeftRadius
            paint.setAntiAlias(true);
            // Each rounded corner is stroked as two 45-degree pieces with anti-aliasing on. The
            // paint still carries the path effect of the bottom edge set last above.
            if (topLeftRadius > 0) {
                //stroke
                if (borderWidth > 0) {
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);
                    float radius = topLeftRadius - borderWidth / 2;

                    // First top-left piece: start 180, sweep 45, box (leftStartX, topStartY+1) to
                    // (topLeftRadius+radius, leftStartY+radius+1). With radius 10 and width 2, the
                    // adjusted radius is 9 and the box is (1, 2) to (19, 20). The second piece
                    // uses the same box without the one-pixel shift, starting at 270 and sweeping
                    // back 45, so both meet at 225.
                    CKDrawCenter.drawArc(canvas, leftStartX, topStartY + 1, topStartX + radius, leftStartY + radius + 1, 180, 45, false, paint);
                }

                if (borderWidth > 0) {
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);
                    float radius = topLeftRadius - borderWidth / 2;
                    CKDrawCenter.drawArc(canvas, leftStartX, topStartY, topStartX + radius, leftStartY + radius, 270, -45, false, paint);
                }
            }

            // topRightRadius
            if (topRightRadius > 0) {

                //stroke
                if (borderWidth > 0) {
                    float radius = topRightRadius - borderWidth / 2;
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);

                    // The top-right pieces start at 270 and 0 and meet at 315, in a box spanning
                    // from the top edge's end to the right edge's start.
                    CKDrawCenter.drawArc(canvas, topEndX - radius, topEndY, rightStartX, rightStartY + radius, 270, 45, false, paint);
                }

                if (borderWidth > 0 && borderWidth > 0) {
                    float radius = topRightRadius - borderWidth / 2;
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);
                    CKDrawCenter.drawArc(canvas, topEndX - radius, topEndY, rightStartX, rightStartY + radius, 0, -45, false, paint);
                }
            }

            // bottomRightRadius
            if (bottomRightRadius > 0) {

                //stroke
                if (borderWidth > 0) {
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);
                    // Unlike the other corners, the bottom-right box uses the full radius without
                    // subtracting half the border width; its pieces start at 0 and 90 and meet at
                    // 45.
                    float radius = bottomRightRadius;
                    CKDrawCenter.drawArc(canvas, bottomEndX - radius, rightEndY - radius, rightStartX, bottomStartY, 0, 45, false, paint);
                }

                if (borderWidth > 0) {
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);
                    float radius = bottomRightRadius;
                    CKDrawCenter.drawArc(canvas, bottomEndX - radius, rightEndY - radius, rightStartX, bottomStartY, 90, -45, false, paint);
                }
            }

            // bottomLeftRadius
            if (bottomLeftRadius > 0) {

                //stroke
                if (borderWidth > 0) {
                    float radius = bottomLeftRadius - borderWidth / 2;
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);

                    // The bottom-left pieces start at 90 and 180 and meet at 135, in a box from
                    // the left edge's end to the bottom edge's start.
                    CKDrawCenter.drawArc(canvas, leftStartX, leftEndY - radius, bottomStartX + radius, bottomEndY, 90, 45, false, paint);
                }

                if (borderWidth > 0) {
                    float radius = bottomLeftRadius - borderWidth / 2;
                    paint.setColor(borderColor);
                    paint.setStrokeWidth(borderWidth);

                    CKDrawCenter.drawArc(canvas, leftStartX, leftEndY - radius, bottomStartX + radius, bottomEndY, 180, -45, false, paint);
                }
            }

        }
        // The uniform path turned anti-aliasing off and never back on, so this leaves the shared
        // paint anti-aliased in both cases.
        paint.setAntiAlias(true);
    }


    /**
     * The effect itself is built by CKDrawCenter from the style ordinal, line length and stroke
     * width.
     */
    private static PathEffect getLineStleEffect(int lineStyle, float lineMax, float lineWidth, boolean horizonal) {
        return CKDrawCenter.getLineStleEffect(lineStyle, lineMax, lineWidth, horizonal);
    }

    /**
     * Stricter than the test in drawBorderWithCornerRadius: besides equal radii and styles, it
     * also requires a radius above 0, so a square uniform border returns false.
     */
    public boolean borderRadiusAndStyleIsCommon() {
        return this.topLeftRadius == this.topRightRadius && this.topLeftRadius == this.bottomLeftRadius &&
                this.topLeftRadius == this.bottomRightRadius &&
                this.borderLeftStyle == this.borderTopStyle && this.borderLeftStyle == this.borderRightStyle &&
                this.borderLeftStyle == this.borderBottomStyle && this.topLeftRadius > 0;
    }

    /**
     * The background is drawn first so the border is stroked on top of it. Color, stroke and
     * radius set through the GradientDrawable super calls do not show through this draw.
     */
    @Override
    public void draw(Canvas canvas) {
        //draw background
        drawBackGround(backgroundPaint, canvas);
        //draw border
        drawBorder(canvas);

    }

    /**
     * draw() passes backgroundPaint as paint, so the settings made on paint and the color set on
     * backgroundPaint end up on one object. Fill style and a null path effect are restored here
     * because the border pass leaves this paint as a stroke with a dash effect.
     */
    public void drawBackGround(Paint paint , Canvas canvas){

        Path cornerPath = new Path();

        if(Color.alpha(backgroundColor) != 0){
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            backgroundPaint.setColor(backgroundColor);
            RectF mWidgetOutRect = new RectF(0.0f, 0.0f, this.width, this.height);
            // Equal radii use drawRect or drawRoundRect directly. Otherwise a path gets per-corner
            // radii in addRoundRect order (top-left, top-right, bottom-right, bottom-left), each
            // given as an x/y pair.
            if (this.topLeftRadius == this.topRightRadius && this.topLeftRadius == this.bottomLeftRadius &&
                    this.topLeftRadius == this.bottomRightRadius) {
                if (this.topLeftRadius == 0) {
                    canvas.drawRect(mWidgetOutRect, backgroundPaint);
                } else {
                    canvas.drawRoundRect(mWidgetOutRect, this.topLeftRadius, this.topLeftRadius, backgroundPaint);
                }
            } else {
                cornerPath.addRoundRect(mWidgetOutRect, new float[]{this.topLeftRadius,this.topLeftRadius,
                        this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius,
                        this.bottomLeftRadius, this.bottomLeftRadius}, Path.Direction.CW);
                canvas.drawPath(cornerPath,backgroundPaint);
                cornerPath.reset();
            }
        }
    }

    public void drawBorder(Canvas canvas){
        drawBorderWithCornerRadius(backgroundPaint, canvas, this.topLeftRadius, this.topRightRadius, this.bottomLeftRadius,
                this.bottomRightRadius, this.borderLeftStyle, this.borderTopStyle, this.borderRightStyle, this.borderBottomStyle,
                this.borderWidth, this.borderColor);
    }

    /**
     * Returns only the top-left radius, which stands for all corners when they are equal.
     */
    public float getBorderRadius() {
        return topLeftRadius;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * 0 is PixelFormat.UNKNOWN, so callers get no opacity hint.
     */
    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Updates fields from string-keyed maps and changes only the keys that are present. For
     * cornerRadius, a value that is not a HashMap is ignored. For border, the value is cast
     * without a check, so another type throws ClassCastException and null fails at containsKey.
     * Malformed or null entries make Float.parseFloat or Integer.parseInt throw.
     */
    public void parseProperty(String key, Object value) {
        if (TextUtils.equals(key, "cornerRadius")) {
            if (value instanceof HashMap) {
                HashMap<String, String> sizeMap = (HashMap<String, String>) value;
                if (sizeMap.containsKey("bottomLeft")) {
                    bottomLeftRadius = Float.parseFloat(sizeMap.get("bottomLeft"));
                }
                if (sizeMap.containsKey("bottomRight")) {
                    bottomRightRadius = Float.parseFloat(sizeMap.get("bottomRight"));
                }
                if (sizeMap.containsKey("topLeft")) {
                    topLeftRadius = Float.parseFloat(sizeMap.get("topLeft"));
                }
                if (sizeMap.containsKey("topRight")) {
                    topRightRadius = Float.parseFloat(sizeMap.get("topRight"));
                }
            }
        } else if (TextUtils.equals(key, "border")) {
            HashMap<String, String> borderMap = (HashMap<String, String>) value;
            if (borderMap.containsKey("width")) {
                borderWidth = Float.parseFloat(borderMap.get("width"));
            }
            if (borderMap.containsKey("color")) {
                // Integer.parseInt accepts a signed decimal ARGB value such as -16777216 for
                // opaque black, not a #RRGGBB string.
                borderColor = Integer.parseInt(borderMap.get("color"));
            }
        }else if(TextUtils.equals(key,"backgroundColor")){
            // The value must be a boxed Integer; null fails on unboxing, and any other type throws
            // ClassCastException.
            backgroundColor = (Integer) value;
        }
    }

    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
    }

    public void setBorderBottomStyle(int borderBottomStyle) {
        this.borderBottomStyle = borderBottomStyle;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderLeftStyle(int borderLeftStyle) {
        this.borderLeftStyle = borderLeftStyle;
    }

    public void setBorderRightStyle(int borderRightStyle) {
        this.borderRightStyle = borderRightStyle;
    }

    public void setBorderTopStyle(int borderTopStyle) {
        this.borderTopStyle = borderTopStyle;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public void setColor(int color) {
        super.setColor(color);
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setCornerRadius(float radius) {
        super.setCornerRadius(radius);
    }

    public void setDrawableHeight(float height) {
        this.height = height;
    }

    public void setDrawableWidth(float width) {
        this.width = width;
    }

    /**
     * Builds a CKShadowProperty from the arguments, then copies its radius, x and y offsets and
     * color onto shadowPaint's shadow layer.
     */
    public void setShadow(float shadowRadius, float dX, float dy, int shadowColor) {
        shadowProperty = new CKShadowProperty()
                .setShadowColor(shadowColor)
                .setShadowDy(dy)
                .setShadowDx(dX)
                .setShadowRadius(shadowRadius)
                .setShadowSide(4369);
        shadowPaint.setShadowLayer(shadowProperty.getShadowRadius(), shadowProperty.getShadowDx(),
                shadowProperty.getShadowDy(), shadowProperty.getShadowColor());
    }


    public void setStroke(int width, int color) {
        super.setStroke(width,color);
    }

    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
    }
}
