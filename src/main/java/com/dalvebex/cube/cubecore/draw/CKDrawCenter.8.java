package com.dalvebex.cube.cubecore.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.layout.CKLayoutUtil;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.cubecore.layout.style.CKStyleLabelObject;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.api.CKFontManager;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

public class CKDrawCenter {

    public enum BoxSide {
        kTop,
        kRight,
        kBottom,
        kLeft
    }

    /**
     * Draws one laid-out line run by run. Each run's own start/end only gives its length; its
     * characters are taken from text at consecutive positions starting at 0. Each run is placed at
     * x plus the widths of the runs before it. oldPaint must be non-null because its color filter
     * is copied.
     */
    private static void drawTextLineInternal(
            //draw params
            Canvas canvas,
            String text,
            CRTextLineRunInfo runs[],
            String fontFamily,
            //color
            int color,
            int fontStyle,
            int fontWeight,
            int textDecorationStyle,
            //shadow
            boolean hasShadow,
            int shadowColor,
            float shadowRadius,
            float shadowOffsetX,
            float shadowOffsetY,
            //text params
            float fontSize,
            //content rect
            float x,
            float y,
            float w,
            float h,
            //line origin
            float origin,
            float gapv,
            float alpha,
            Paint oldPaint
    ) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(fontSize);
        paint.setLinearText(true);

        int newAlpha = (int) (alpha * Color.alpha(color));
        //alpha
        paint.setColorFilter(oldPaint.getColorFilter());
        // Runs after setColor because setColor also sets the alpha. The color's alpha is scaled by
        // the alpha argument: 0.5 with a color alpha of 200 gives 100.
        paint.setAlpha(newAlpha);
        if (textDecorationStyle == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Underline.value()) {
            paint.setUnderlineText(true);
        } else if (textDecorationStyle == CKStyle.CKTextDecoration.MFTEXT_DECORATION_Linethrough.value()) {
            paint.setStrikeThruText(true);
        }

        if (hasShadow) {
            // Android removes the shadow layer when the radius is 0, so an offset-only shadow gets
            // a radius of 1. Only positive offsets trigger this; zero radius with negative offsets
            // is passed through as is.
            if (shadowRadius == 0.0f && (shadowOffsetX > 0.0f || shadowOffsetY > 0.0f)) {
                shadowRadius = 1.0f;
            }
            //cap the shadow radius on Nexus devices
            String deviceName = MFSystemInfo.getDeviceName();
            if (deviceName != null && deviceName.toLowerCase().contains("nexus")) {
                float maxShadowRadius = 25.0f;
                if (shadowRadius > maxShadowRadius) {
                    shadowRadius = maxShadowRadius;
                }
            }
            paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        }
        float lsgap = gapv;
        // Letter spacing on Paint is in ems, so the pixel gap is divided by the font size: a 2px
        // gap at 16px text gives 0.125.
        paint.setLetterSpacing(lsgap / fontSize);
        float offset = 0;
        int start = 0;
        // Skew and fake bold are cleared each run so that italic or bold set for one run does not
        // carry into the next.
        for (int i = 0; i < runs.length; ++i) {
            //clear after read properties
            paint.setTextSkewX(0.0f);
            paint.setFakeBoldText(false);
            //draw by run
            Typeface tf = getTypefaceFromIndex(runs[i].typefaceId);
            if (tf != null) {
                paint.setTypeface(tf);
                // fontStyle is used as an index into MFFontStyle.values(), so a value outside that
                // range throws.
                CKStyleLabelObject.MFFontStyle fStyle = CKStyleLabelObject.MFFontStyle.values()[fontStyle];
                //set real properties
                applyFontStyle(fontWeight, fStyle == CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC, paint);
            } else {
                // If the run's typeface id is not found, the font is resolved from the family name
                // instead.
                setTextFont(paint, fontStyle, fontFamily, fontWeight);
            }

            //draw single run
            int end = start + runs[i].end - runs[i].start;
            // Runs that start past the text end stop the loop. An end past it is clamped, so the
            // last drawn run may be shorter than its recorded range.
            if (start >= text.length()) {
                break;
            }
            if (end > text.length()) {
                end = text.length();
            }

            if (runs[i].needDraw) {
                // The draw origin moves left by half the letter gap. origin is added to y for the
                // line's vertical position.
                canvas.drawText(text, start, end, x + offset - lsgap / 2.0f, y + origin, paint);
            }
            // Advances even when needDraw is false, so skipped runs still take up their width.
            offset += runs[i].width;
            start = end;
        }
        if (CKEnvironment.isShowDebugLog) {
            String msg = text;
            // Long texts are logged as their first 90 characters plus "[...]".
            if (msg.length() > 100) {
                msg = msg.substring(0, 90) + "[...]";
            }
            RectF rf = new RectF(x, y, x + w, y + h);
            CKLogUtil.i("[CKDrawCenter]", new StringBuilder("drawTextLineInternal text: '").append(msg).append("' with rect: ").append(rf).toString());
            CKLogUtil.i("[CKDrawCenter]", "drawTextLineInternal text: '" + msg + "' with width: " + w);
        }
    }


    /**
     * Draws one box: background, background style and border. rtl/rtr, rdr/rdl, btl/btt and
     * btr/bdr are the X/Y radii of the top-left, top-right, bottom-left and bottom-right corners.
     * On a CKCanvas the command is always recorded, and it is drawn only when the canvas is not in
     * record-only mode. Any exception is logged with all arguments and not rethrown.
     */
    public static void drawView(Object object, float x, float y, float width, float height, int bgcolor, float alpha, float rtl, float rtr, float rdr, float rdl, float btl, float btt, float btr, float bdr, int stylebtl, int stylebtt, int stylebtr, int stylebdr, float ttw, int ttc, float tbw, int tbc, float tlw, int tlc, float trw, int trc, float shdx, float shdy, float shdradius, float shdspread, int zIndex, boolean spead, Object o, float[] colorMatrix, Paint p, Path clipPath) {
        try {
            if (CKEnvironment.isShowDebugLog) {
                StringBuilder log = new StringBuilder();
                log.append("drawView:");
                log.append(x).append(",");
                log.append(y).append(",");
                log.append(width).append(",");
                log.append(height).append(",");
                log.append(bgcolor).append(",");
                log.append(alpha).append(",");
                log.append(rtl).append(",");
                log.append(rdr).append(",");
                log.append(btl).append(",");
                log.append(btr).append(",");
                log.append(rtr).append(",");
                log.append(rdl).append(",");
                log.append(btt).append(",");
                log.append(bdr).append(",");
                log.append(stylebtl).append(",");
                log.append(stylebtt).append(",");
                log.append(stylebtr).append(",");
                log.append(stylebdr).append(",");
                log.append(ttw).append(",");
                log.append(ttc).append(",");
                log.append(",").append(tbw).append(",");
                log.append(tbc).append(",");
                log.append(tlw).append(",");
                log.append(tlc).append(",");
                log.append(trw).append(",").append(",");
                log.append(trc).append(",");
                log.append(shdx).append(",");
                log.append(shdy).append(",");
                log.append(shdradius).append(",");
                log.append(zIndex).append(",");

                CKLogUtil.d("[CKDrawCenter]", log.toString());

            }
            //no need to draw
            if (width == 0 || height == 0 || object == null || alpha <= 0) {
                return;
            }
            Canvas canvas = null;
            //ckcanvas
            if (object instanceof CKCanvas) {
                CKCanvas ckcas = (CKCanvas) object;
                CRViewDrawCmd cmd = new CRViewDrawCmd(0, object, x, y, width, height, bgcolor, alpha, rtl, rtr, rdr, rdl, btl, btt, btr, bdr, stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, shdx, shdy, shdradius, shdspread, zIndex, spead, o, colorMatrix);
                // Once a shadow needs software drawing, demotion stays set. Later commands on this
                // canvas skip the check.
                if (!ckcas.demotion) {
                    boolean shadow = CKComponentFactory.drawShadowCMDWithSoftWare(cmd);
                    //rest use software
                    if (shadow) {
                        ckcas.demotion = true;
                    }
                }
                // Recorded before the isCmd test, so the command list is complete even when
                // drawing directly.
                ckcas.addCmd(cmd);
                //only record the command
                if (ckcas.isCmd) {
                    return;
                } else {
                    canvas = ckcas.canvas;
                }
            } else {
                canvas = (Canvas) object;
            }

            // Helpers below expect non-null paint and path, so missing ones are created here.
            if (p == null) {
                p = new Paint();
            }
            if (clipPath == null) {
                clipPath = new Path();
            }
            // The clip and color filter apply only to background and background style. The border
            // is drawn after the matching restore, outside the clip.
            canvas.save();

            //color filter
            handleFilter(p, colorMatrix);

            // Clipping happens only when some corner radius is positive.
            if (!CKComponentFactory.drawWithoutClipPath()) {
                if (rtl > 0 || rdr > 0 || btl > 0 || btr > 0 || rtr > 0 || rdl > 0
                        || btt > 0 || bdr > 0) {

                    if (colorMatrix != null) {
                        canvas.saveLayer(null, p, Canvas.ALL_SAVE_FLAG);
                    }
                    clipPath(canvas, x, y, width, height, rtl, rtr, rdr, rdl, btl, btt, btr,
                             bdr, stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, clipPath);
                    if (colorMatrix != null) {
                        canvas.restore();
                    }
                }
            }

            drawBackground(canvas, x, y, width, height, bgcolor, alpha, rtl, rtr,
                           rdr, rdl, btl, btt, btr, bdr, shdx, shdy, shdradius, shdspread, zIndex, spead, p, clipPath);
            drawBgStyle(canvas, alpha, x, y, width, height, rtl, rtr, rdr, rdl, btl, btt, btr, bdr, stylebtl,
                        stylebtt, stylebtr, stylebdr,
                        ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, o, p, clipPath
            );
            // Must stay before drawBorder so the border is not cut by the corner clip.
            canvas.restore();
            drawBorder(canvas, x, y, width, height, alpha, rtl, rtr, rdr, rdl, btl, btt, btr, bdr,
                       stylebtl, stylebtt, stylebtr, stylebdr, ttw, ttc, tbw, tbc, tlw, tlc, trw, trc, p, clipPath);

        } catch (Exception e) {

            StringBuilder log = new StringBuilder();
            log.append("drawView:");
            log.append(x).append(",");
            log.append(y).append(",");
            log.append(width).append(",");
            log.append(height).append(",");
            log.append(bgcolor).append(",");
            log.append(alpha).append(",");
            log.append(rtl).append(",");
            log.append(rdr).append(",");
            log.append(btl).append(",");
            log.append(btr).append(",");
            log.append(rtr).append(",");
            log.append(rdl).append(",");
            log.append(btt).append(",");
            log.append(bdr).append(",");
            log.append(stylebtl).append(",");
            log.append(stylebtt).append(",");
            log.append(stylebtr).append(",");
            log.append(stylebdr).append(",");
            log.append(ttw).append(",");
            log.append(ttc).append(",");
            log.append(",").append(tbw).append(",");
            log.append(tbc).append(",");
            log.append(tlw).append(",");
            log.append(tlc).append(",");
            log.append(trw).append(",").append(",");
            log.append(trc).append(",");
            log.append(shdx).append(",");
            log.append(shdy).append(",");
            log.append(shdradius).append(",");
            log.append(zIndex).append(",");
            CKLogUtil.e("[CKDrawCenter]", log.toString());
            CKLogUtil.e("", e);
        }

    }

    /**
     * Reduces an angle in radians to its offset within its quadrant: 2.0 gives 2.0 - π/2 ≈ 0.429.
     * Angles below 0 or at or above 2π give 0.
     */
    public static float getComputeAngle(float angle) {
        float compuateAngle = 0.0f;
        if (angle >= 0 && angle < Math.PI / 2) {
            compuateAngle = angle;
        } else if (angle >= Math.PI / 2 && angle < Math.PI) {
            compuateAngle = angle - (float) (Math.PI / 2);
        } else if (angle >= Math.PI && angle < Math.PI * 1.5) {
            compuateAngle = angle - (float) Math.PI;
        } else if (angle >= Math.PI * 1.5 && angle < Math.PI * 2) {
            compuateAngle = angle - (float) (Math.PI * 1.5);
        }
        return compuateAngle;
    }

    /**
     * Returns the spacing between dot centres so that dots of diameter radius fill length evenly.
     * For length 100 and radius 4: count 25, spacing (100 - 100)/24 + 4 = 4.
     */
    private static float getDottedSpace(float length, float radius) {
        int count = (int) (length / radius);
        float space = (float) (length - radius * count) / (float) (count - 1) + radius;
        // If the gap between dots is under one dot diameter, the count is retried at a 1.5×
        // diameter pitch. For the example above: count 16, spacing (100 - 64)/15 + 4 = 6.4.
        if (space - radius < radius) {
            count = (int) (length / (radius * 1.5));
            space = (float) (length - radius * count) / (float) (count - 1) + radius;
        }
        return space;
    }

    /**
     * Intersects the line through the two points with the axis-aligned ellipse in the given
     * bounds. It takes the root with the smaller x. intersection is left unchanged when the result
     * is NaN, for example when the line misses the ellipse or is vertical.
     */
    private static void getEllipseIntersectionWithLine(
            double ellipseLeft,
            double ellipseTop,
            double ellipseRight,
            double ellipseBottom,
            double lineX1,
            double lineY1,
            double lineX2,
            double lineY2,
            PointF intersection
    ) {
        double ellipseCenterX = (ellipseLeft + ellipseRight) / 2.0;
        double ellipseCenterY = (ellipseTop + ellipseBottom) / 2.0;
        lineX1 -= ellipseCenterX;
        lineY1 -= ellipseCenterY;
        lineX2 -= ellipseCenterX;
        lineY2 -= ellipseCenterY;

        double a = Math.abs(ellipseRight - ellipseLeft) / 2.0;
        double b = Math.abs(ellipseBottom - ellipseTop) / 2.0;
        // In centred coordinates the line is y = kx + m. Substituting into x²/a² + y²/b² = 1 gives
        // (b² + a²k²)x² + 2a²mk·x + a²(m² - b²) = 0.
        double k = (lineY2 - lineY1) / (lineX2 - lineX1);
        double m = lineY1 - k * lineX1;

        double xSquare = a * a;
        double ySquare = b * b;
        double ak = xSquare * k * k;

        double rk = ySquare + ak;

        double z = 2 * xSquare * m * k;
        double z1 = z / rk / 2;
        double r = -((m * m - ySquare) * xSquare) / rk;
        double r1 = z1 * z / (rk * 2);
        // Roots are -z1 ± sqrt(r1 + r); the minus sign selects the smaller x.
        double y = -z1 - Math.sqrt(r1 + r);
        double intersectionX = y;
        double intersectionY = intersectionX * k + m;
        intersectionX = intersectionX + ellipseCenterX;
        intersectionY = intersectionY + ellipseCenterY;

        if (!Double.isNaN(intersectionX) && !Double.isNaN(intersectionY)) {
            intersection.x = (float) intersectionX;
            intersection.y = (float) intersectionY;
        }
    }

    /**
     * style is compared with CKBorderStyle ordinals. Dotted draws circles of diameter radius at
     * the spacing from getDottedSpace. Dashed uses dashes and gaps of 2× radius. Any other style
     * returns null.
     */
    public static PathEffect getLineStleEffect(int style, float rectlen, float radius, boolean first) {
        PathEffect effect = null;
        if (style == CKStyle.CKBorderStyle.MFBorder_DOTTED.ordinal()) {
            Path path = new Path();
            float cy = 0f;
            // With first set, the first circle is shifted by half a diameter so it starts at the
            // line start instead of being centred on it.
            if (first) {
                cy = radius / 2.0f;
            }
            path.addCircle(cy, 0, radius / 2.0f, Path.Direction.CCW);
            float space = getDottedSpace(rectlen, radius);
            effect = new PathDashPathEffect(path, space, 0, PathDashPathEffect.Style.ROTATE);
        } else if (style == CKStyle.CKBorderStyle.MFBorder_DASHED.ordinal()) {
            effect = new DashPathEffect(new float[]{radius * 2.0f, radius * 2.0f, radius * 2.0f, radius * 2.0f}, 0);
        }
        return effect;
    }

    /**
     * Math.sin and Math.cos take radians, so degress is in radians. Example: width 100 at π/4
     * gives sin² · 100 = 50.
     */
    public static float getLinearGradient1EndX(float width, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.sin(degress));
        return res;
    }

    public static float getLinearGradient1EndY(float width, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient1StartX(float width, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient1StartY(float width, float degress) {
        float res = (float) (Math.cos(degress) * width * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient2EndX(float width, float height, float degress) {
        float res = (float) (Math.cos(degress) * height * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient2EndY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return width + res;
    }

    public static float getLinearGradient2StartX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient2StartY(float width, float height, float degress) {
        float res = (float) (Math.cos(degress) * width * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient3EndX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient3EndY(float width, float height, float degress) {
        float res = (float) (Math.cos(degress) * width * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient3StartX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.sin(degress));
        return res;
    }

    public static float getLinearGradient3StartY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient4EndX(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * width * Math.cos(degress));
        return -res;
    }

    public static float getLinearGradient4EndY(float width, float height, float degress) {
        float res = (float) (Math.cos(degress) * width * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient4StartX(float width, float height, float degress) {
        float res = (float) (Math.cos(degress) * height * Math.cos(degress));
        return res;
    }

    public static float getLinearGradient4StartY(float width, float height, float degress) {
        float res = (float) (Math.sin(degress) * height * Math.cos(degress));
        return width + res;
    }

    private static Typeface getTypefaceFromIndex(int index) {
        Typeface typeface = CKFontManager.getTypeface(index);
        if (typeface == null) {
            CKLogUtil.e("CKDrawCenter", "typeface:" + index + "does not exists");
        }
        return typeface;
    }

    /**
     * Returns 0 only when both x and y are negative; otherwise x passes through. length and radius
     * do not affect the result.
     */
    public static float getXoffset(float x, float y, float length, float radius) {
        float xoffsets = x;
        if (x < 0 && y < 0) {
            xoffsets = 0;
        }
        return xoffsets;
    }

    public static float getYoffset(float x, float y, float length, float radius) {
        if (x < 0 && y < 0) {
            return 0f;
        }
        return y;
    }

    /**
     * IsZero is true only when both width and height are exactly 0.
     */
    public static class CornerSizeF {

        public CornerSizeF(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public boolean IsZero() {
            return width == 0 && height == 0;
        }

        public float width;
        public float height;
    }

    /**
     * Starts as not found, with the intersection at the origin.
     */
    public static class FindIntersectionResult {
        public boolean ok = false;
        public PointF intersection;

        public FindIntersectionResult() {

            intersection = new PointF();
            intersection.x = 0.0f;
            intersection.y = 0.0f;
        }

    }

    /**
     * A null matrix clears any filter left on a reused paint. ColorMatrix reads a 4×5 matrix, so a
     * given array needs at least 20 values.
     */
    private static void handleFilter(Paint p, float[] colorMatrix) {
        if (p == null) {
            return;
        }
        if (colorMatrix == null) {
            p.setColorFilter(null);
        } else {
            ColorMatrix matrix = new ColorMatrix(colorMatrix);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            p.setColorFilter(filter);
        }
    }

    /**
     * Builds the clip path inside the borders. Each side is inset by its full width when its color
     * is translucent, by half when it is opaque, and not at all unless its style is 1 and its
     * color has nonzero alpha. Example: width 4 opaque gives 2; width 4 at alpha 128 gives 4.
     */
    private static void rebuildPath(float x, float y, float w, float h, float rtl, float rtr, float rdr,
                                    float rdl, float btl, float btt, float btr, float bdr,
                                    int stylebtl, int stylebtt, int stylebtr, int stylebdr,
                                    float ttw, int ttc, float tbw, int tbc, float tlw, int tlc, float trw, int trc, Path path) {
        path.reset();

        //left
        float left = tlw;
        if (Color.alpha(tlc) < 255) {
            left = tlw;
        } else {
            left /= 2.0f;
        }
        if (stylebtl != 1 || Color.alpha(tlc) == 0) {
            left = 0;
        }
        //top
        float top = ttw;
        if (Color.alpha(ttc) < 255) {
            top = ttw;
        } else {
            top /= 2.0f;
        }
        if (stylebtt != 1 || Color.alpha(ttc) == 0) {
            top = 0;
        }
        //right
        float right = trw;
        if (Color.alpha(trc) < 255) {
            right = trw;
        } else {
            right /= 2.0f;
        }
        if (stylebtr != 1 || Color.alpha(trc) == 0) {
            right = 0;
        }
        //bottom
        float bottom = tbw;
        if (Color.alpha(tbc) < 255) {
            bottom = tbw;
        } else {
            bottom /= 2.0f;
        }
        if (stylebdr != 1 || Color.alpha(tbc) == 0) {
            bottom = 0;
        }

        RectF rectF = new RectF(x + left, y + top, x + w - right, y + h - bottom);

        float borderTopLeftRadiusX = rtl;
        float borderTopLeftRadiusY = rtr;

        float borderTopRightRadiusX = rdr;
        float borderTopRightRadiusY = rdl;

        float borderDownLeftRadiusX = btl;
        float borderDownLeftRadiusY = btt;

        float borderDownRightRadiusX = btr;
        float borderDownRightRadiusY = bdr;


        // Corner radii shrink by the full widths of the adjacent borders, whatever the inset
        // above. The order is top-left, top-right, bottom-right, bottom-left, each as an X/Y pair,
        // as addRoundRect expects.
        float[] path_radius = new float[]{
                borderTopLeftRadiusX - tlw, borderTopLeftRadiusY - ttw,
                borderTopRightRadiusX - trw, borderTopRightRadiusY -
                ttw,
                borderDownRightRadiusX - trw,
                borderDownRightRadiusY - tbw,
                borderDownLeftRadiusX - tlw,
                borderDownLeftRadiusY - tbw,
        };

        path.addRoundRect(rectF, path_radius, Path.Direction.CW);
    }

    /**
     * Keeps the color filter across reset so filtered drawing stays filtered.
     */
    private static void resetPaint(Paint paint) {
        ColorFilter filter = paint.getColorFilter();
        paint.reset();
        paint.setColorFilter(filter);
    }

    /**
     * Pairs with store. In record-only mode only a restore command is added.
     */
    public static void restore(Object object) {
        Canvas canvas = null;
        if (object instanceof CKCanvas) {
            CKCanvas ckcas = (CKCanvas) object;
            ckcas.addCmd(new CKRestoreContextCmd(0));
            //only record the command
            if (ckcas.isCmd) {
                return;
            } else {
                canvas = ckcas.canvas;
            }
        } else {
            canvas = (Canvas) object;
        }
        canvas.restore();
    }

    /**
     * fontWeight is a CKFontWeight ordinal. Weights strictly between 400 and 700 get fake bold
     * without the BOLD style. Weights of 700 and up get BOLD, with fake bold only where checkVivo
     * is true. Lower weights keep the paint's current fake-bold state.
     */
    private static void setFontProperties(int fontWeight, boolean isItalic, TextPaint paint) {
        int style = Typeface.NORMAL;
        boolean realing = paint.isFakeBoldText();
        if (fontWeight > CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()
                && fontWeight < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
            //medium weights use fake bold only
            realing = true;
        } else if (fontWeight >= CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
            style |= Typeface.BOLD;
            //vivo bold fake
            realing = CKSDKUtils.checkVivo();
        }

        paint.setFakeBoldText(realing);


        if (isItalic) {
            style |= Typeface.ITALIC;
        }
        applyStyle(paint, style);
    }

    private static void setTextFont(TextPaint textstyle, int fontStyle, String familyName, int
            fontWeight) {
        //font style
        CKStyleLabelObject.MFFontStyle font_style = CKStyleLabelObject.MFFontStyle.values()[fontStyle];
        // An unknown family falls back to Typeface.DEFAULT before weight and italic are applied.
        Typeface typeface = CKLayoutUtil.getTypeFaceWithoutStyle(familyName);
        if (typeface != null) {
            textstyle.setTypeface(typeface);
        } else {
            textstyle.setTypeface(Typeface.DEFAULT);
        }
        setFontProperties(fontWeight, font_style == CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC, textstyle);
    }

    /**
     * Pairs with restore. In record-only mode only a save command is added, and a null canvas
     * skips the save.
     */
    public static void store(Object object) {
        Canvas canvas = null;
        if (object instanceof CKCanvas) {
            CKCanvas ckcas = (CKCanvas) object;
            ckcas.addCmd(new CKSaveContextCmd(0));
            //only record the command
            if (ckcas.isCmd) {
                return;
            } else {
                canvas = ckcas.canvas;
            }
        } else {
            canvas = (Canvas) object;
        }
        if (canvas != null) {
            canvas.save();
        }
    }

}
