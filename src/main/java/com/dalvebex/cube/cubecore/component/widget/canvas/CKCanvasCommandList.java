/*
 * Records canvas drawing calls as small op objects and replays them in insertion order onto an
 * Android Canvas. CKCanvasCommandList collects ops through addCmd, and playback runs each one
 * against a single CKCanvasStateContext before discarding the list. Setter ops write style, line,
 * shadow, font and composite values into the context, and draw ops read them back when they
 * configure the shared paints through buildPaintSetting and setLineSetting. Path ops build up the
 * context's nowPath and lastPoint. Transform ops change the canvas matrix and the state matrix
 * together, and they re-map nowPath by the inverse change so segments already added stay where
 * they were on screen. Static helpers supply the arcTo geometry, cached text measuring and
 * baseline offsets.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import androidx.annotation.RequiresApi;

import com.dalvebex.cube.cubecore.layout.CKLayoutUtil;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.cubecore.util.CKPathExt;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Holds the op types and the static helpers they share; only cmdList and the methods after it
 * belong to a particular list instance.
 */
class CKCanvasCommandList {

    /**
     * Scratch outputs for getLayoutWidth, shared by every text op in every list; each text draw
     * overwrites them, so their values are only meaningful right after the call that filled them.
     */
    private static FloatReturn lineWidth = new FloatReturn(0);
    private static FloatReturn xheight = new FloatReturn(0);
    private static FloatReturn ascent = new FloatReturn(0);
    private static FloatReturn descent = new FloatReturn(0);
    private static FloatReturn baseline = new FloatReturn(0);
    private static FloatReturn lineLeft = new FloatReturn(0);
    private static FloatReturn lineRight = new FloatReturn(0);
    private static FloatReturn lineTop = new FloatReturn(0);
    private static FloatReturn lineBottom = new FloatReturn(0);
    /**
     * Scratch target for Matrix.invert; the restore and reset paths use its boolean result as an
     * invertibility test, and CKCanvasOPRestore also maps the path with the inverted values.
     */
    private static Matrix invertMatrix = new Matrix();

    /**
     * Created on the first clear-rect draw and reused afterwards; its CLEAR mode erases pixels
     * instead of painting them.
     */
    private static Paint clearPaint = null;

    /**
     * One recorded canvas call; playback applies it to the target Canvas and the shared state
     * context, and CKCanvasCommandList.playback calls it for each op in insertion order.
     */
    public interface CKCanvasOPBase {
        void playback(Canvas canvas, CKCanvasStateContext stateContext);
    }


    public static class CKCanvasOPResetTransform implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            resetTransform(canvas, stateContext);
        }
    }

    public static class CKCanvasOPClearCanvas implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // CLEAR sets every pixel inside the current clip to transparent, whatever the state's
            // style, alpha or composite mode.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
    }

    /**
     * Adds an elliptical arc to the current path and creates that path if none exists yet; nothing
     * is drawn until a fill or stroke op runs.
     */
    public static class CKCanvasOPEllipse implements CKCanvasOPBase {
        private float fontSize;
        private CKStyle.CKFontWeight fontWeight;

        private float x;
        private float y;
        private float rx;
        private float ry;
        private float rotationDeg;
        private float startAngle;
        private float endAngle;
        private boolean antiClockwise;

        public CKCanvasOPEllipse(float x, float y, float rx, float ry, float rotationDeg, float startAngle, float endAngle, boolean antiClockwise) {
            this.x = x;
            this.y = y;
            this.rx = rx;
            this.ry = ry;
            this.rotationDeg = rotationDeg;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
            this.antiClockwise = antiClockwise;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (stateContext.nowPath == null) {
                stateContext.nowPath = new Path();
            }
            // The end angle first goes through CKPathExt.adjustEndAngle together with the
            // direction flag, and the result is passed on as the arc's end.
            CKPathExt.ellipse(stateContext.nowPath, x, y, rx, ry, rotationDeg, startAngle,
                    CKPathExt.adjustEndAngle(startAngle, endAngle, antiClockwise));
        }
    }

    /**
     * Setter ops like this one write into getBackStateRef, and later draw ops read those values
     * back through getState.
     */
    public static class CKCanvasOPSetFont implements CKCanvasOPBase {
        private Typeface typeface;
        private float fontSize;
        private CKStyle.CKFontWeight fontWeight;

        public CKCanvasOPSetFont(Typeface typeface, float fontSize, CKStyle.CKFontWeight fontWeight) {
            this.typeface = typeface;
            this.fontSize = fontSize;
            this.fontWeight = fontWeight;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().textPaint.setTypeface(this.typeface);
            stateContext.getBackStateRef().textPaint.setTextSize(this.fontSize);
            // Weight is mapped by enum order. Up to 400 the text is drawn normal, and above 400
            // but below 700 it uses fake bold. At 700 or more, fake bold is turned on only when
            // the CKSDKUtils device check passes; otherwise the earlier fake-bold setting is left
            // as it was.
            if (fontWeight.ordinal() <= CKStyle.CKFontWeight.MFFONT_WEIGHT_400.ordinal()) {
                stateContext.getBackStateRef().textPaint.setFakeBoldText(false);
            } else if (fontWeight.ordinal() < CKStyle.CKFontWeight.MFFONT_WEIGHT_700.ordinal()) {
                stateContext.getBackStateRef().textPaint.setFakeBoldText(true);
            } else {
                if (CKSDKUtils.checkVivo()) {
                    stateContext.getBackStateRef().textPaint.setFakeBoldText(true);
                }
            }
        }
    }

    public static class CKCanvasOPFillOrStrokeText implements CKCanvasOPBase {
        private String text;
        private float x;
        private float y;
        private boolean useMaxWidth;
        private float maxWidth;
        private boolean isStroke;

        public CKCanvasOPFillOrStrokeText(String text, float x, float y, boolean useMaxWidth, float maxWidth, boolean isStroke) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.useMaxWidth = useMaxWidth;
            this.maxWidth = maxWidth;
            this.isStroke = isStroke;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // SRC_IN, SRC_OUT, DST_IN and DST_ATOP also change pixels outside the drawn shape, so
            // the draw goes into an offscreen layer that is composited back with that mode at the
            // matching canvas.restore. For every other mode, buildPaintSetting puts the xfermode
            // directly on the paint.
            boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
            if (isFullComposite) {
                CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                // The shared composite paint is reset right after saveLayer, so the next op starts
                // from a default paint.
                CKCanvasStateContext.gCompositePaint.reset();
            }

            settingCanvasTransform(canvas, stateContext);

            CKCanvasCommandList.buildPaintSetting(stateContext.getState().textPaint,
                    stateContext, isStroke ? Paint.Style.STROKE : Paint.Style.FILL,
                    false);

            // Line settings go onto the text paint as well, so stroked text uses the current line
            // width, dash, cap, join and miter limit.
            setLineSetting(stateContext.getState().textPaint, stateContext);

            // Measures the text with the state's text paint, keyed by the state's font string.
            // Results land in the static scratch slots, and only lineWidth, ascent and descent are
            // read below.
            getLayoutWidth(stateContext.getState().textPaint,
                    stateContext.getState().fontStr, text, lineWidth, xheight,
                    ascent, descent, baseline,
                    lineLeft, lineRight, lineTop, lineBottom, stateContext.pageInstanceId);

            float layoutWidth = lineWidth.value;

            // x is the anchor point: LEFT keeps it, CENTER moves it left by half the measured
            // width, and RIGHT by the full width. For width 100 and x 50, CENTER draws from 0 and
            // RIGHT from -50. The shifted value is written back into this op's own x field.
            if (stateContext.getState().textAlign == Paint.Align.LEFT) {
            } else if (stateContext.getState().textAlign == Paint.Align.CENTER) {
                x = (float) (x - layoutWidth / 2.0);
            } else if (stateContext.getState().textAlign == Paint.Align.RIGHT) {
                x -= layoutWidth;
            }

            // Ascent and descent are negated first. Layout reports ascent as a negative distance
            // above the baseline, so the ascent argument is positive and the descent argument
            // negative. getFontBaseline then returns the shift that puts the requested baseline at
            // y.
            float offetY = getFontBaseline(-ascent.value, -descent.value,
                    stateContext.getState().textBaseline);

            y += offetY;

            // Text wider than maxWidth is squeezed horizontally. With maxWidth 50 and width 100,
            // the canvas scales x by 0.5 and x is divided by 0.5, so x 20 becomes 40 in scaled
            // space and still lands at 20 on screen. The save and restore pair keeps the squeeze
            // from reaching later ops.
            if (useMaxWidth && layoutWidth > maxWidth) {
                canvas.save();
                float ratio = maxWidth / layoutWidth;
                canvas.scale(ratio, 1);
                canvas.drawText(this.text,
                        x /= ratio,
                        y,
                        stateContext.getState().textPaint);
                canvas.restore();
            } else {
                canvas.drawText(this.text,
                        x,
                        y,
                        stateContext.getState().textPaint);
            }

            // Closes the offscreen layer opened above, compositing it onto the canvas with the
            // state's mode.
            if (isFullComposite) {
                canvas.restore();
            }
        }
    }

    public static class CKCanvasOPTextBaseLine implements CKCanvasOPBase {
        private CKTextBaseline textBaseLine;

        public CKCanvasOPTextBaseLine(CKTextBaseline baseLine) {
            this.textBaseLine = baseLine;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().textBaseline = textBaseLine;
        }
    }

    public static class CKCanvasOPTextAlign implements CKCanvasOPBase {
        private Paint.Align align;

        public CKCanvasOPTextAlign(Paint.Align align) {
            this.align = align;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().textAlign = this.align;
        }
    }

    /**
     * Adds a circular arc to the current path through CKPathExt.arcMethod and creates the path if
     * needed. It does not update lastPoint, so a following arcTo still sees the point left by an
     * earlier path op.
     */
    public static class CKCanvasOPArc implements CKCanvasOPBase {
        private float x;
        private float y;
        private float radius;
        private float startangle;
        private float endangle;
        private boolean anticlock;

        public CKCanvasOPArc(float x, float y, float radius, float startangle, float endangle, boolean anticlock) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.startangle = startangle;
            this.endangle = endangle;
            this.anticlock = anticlock;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (stateContext.nowPath == null) {
                stateContext.nowPath = new Path();
            }
            CKPathExt.arcMethod(stateContext.nowPath, x, y, radius, startangle, endangle, anticlock);
        }
    }

    /**
     * Strokes a path carried by the op rather than the context's current path.
     */
    public static class CKCanvasOPStrokePath implements CKCanvasOPBase {
        private Path path;

        public CKCanvasOPStrokePath(Path path) {
            this.path = path;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // A null path only logs; nothing is drawn and no state changes.
            if (null != path) {
                boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                if (isFullComposite) {
                    CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                    canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                    CKCanvasStateContext.gCompositePaint.reset();
                }

                settingCanvasTransform(canvas, stateContext);

                // Stroke draws use globalPaint. buildPaintSetting sets the color or shader, style,
                // shadow and non-layer composite mode, and setLineSetting then adds width, dash,
                // cap, join and miter limit.
                buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.STROKE, false);
                setLineSetting(stateContext.globalPaint, stateContext);
                canvas.drawPath(this.path, stateContext.globalPaint);
                // Clearing lastPoint makes a later arcTo begin with a moveTo to its first control
                // point instead of joining from the previous end point.
                stateContext.lastPoint = null;

                if (isFullComposite) {
                    canvas.restore();
                }
            } else {
                CKLogUtil.e("canvas___", "stroke parse error");
            }
        }
    }

    /**
     * Strokes the current path without consuming it, so the same path can be filled or stroked
     * again until a begin-path op resets it.
     */
    public static class CKCanvasOPStroke implements CKCanvasOPBase {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null != stateContext.nowPath) {
                boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                if (isFullComposite) {
                    CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                    canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                    CKCanvasStateContext.gCompositePaint.reset();
                }

                settingCanvasTransform(canvas, stateContext);

                buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.STROKE, false);
                setLineSetting(stateContext.globalPaint, stateContext);
                canvas.drawPath(stateContext.nowPath, stateContext.globalPaint);
                stateContext.lastPoint = null;

                if (isFullComposite) {
                    canvas.restore();
                }
            } else {
                CKLogUtil.e("canvas___", "stroke parse error");
            }
        }
    }

    public static class CKCanvasOPFillPath implements CKCanvasOPBase {
        private Path path;
        private Path.FillType fillType;

        public CKCanvasOPFillPath(Path path, Path.FillType fillType) {
            this.path = path;
            this.fillType = fillType;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null != this.path) {
                boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                if (isFullComposite) {
                    CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                    canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                    CKCanvasStateContext.gCompositePaint.reset();
                }

                settingCanvasTransform(canvas, stateContext);

                buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.FILL, false);
                // close and setFillType act on the op's own path object. The fill rule is set back
                // to WINDING after the draw, while the close stays on the path.
                this.path.close();
                this.path.setFillType(this.fillType);
                canvas.drawPath(this.path, stateContext.globalPaint);
                this.path.setFillType(Path.FillType.WINDING);

                if (isFullComposite) {
                    canvas.restore();
                }
            } else {
                CKLogUtil.e("canvas___", "fill path parse error");
            }
        }
    }

    public static class CKCanvasOPFill implements CKCanvasOPBase {
        private Path.FillType fillType;

        public CKCanvasOPFill(Path.FillType fillType) {
            this.fillType = fillType;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null != stateContext.nowPath) {
                boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                if (isFullComposite) {
                    CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                    canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                    CKCanvasStateContext.gCompositePaint.reset();
                }

                settingCanvasTransform(canvas, stateContext);

                buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.FILL, false);
                // Closing here ends the open subpath of the shared current path for every later op
                // too. The requested fill rule applies only to this draw, and WINDING is restored
                // afterwards.
                stateContext.nowPath.close();
                stateContext.nowPath.setFillType(this.fillType);
                canvas.drawPath(stateContext.nowPath, stateContext.globalPaint);
                stateContext.nowPath.setFillType(Path.FillType.WINDING);
                stateContext.lastPoint = null;

                if (isFullComposite) {
                    canvas.restore();
                }
            } else {
                CKLogUtil.e("canvas___", "fill parse error");
            }
        }
    }

    /**
     * Adds a closed clockwise rectangle contour to the current path and creates the path if
     * needed; nothing is drawn.
     */
    public static class CKCanvasOPRect implements CKCanvasOPBase {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public CKCanvasOPRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null == stateContext.nowPath) {
                stateContext.nowPath = new Path();
            }

            stateContext.nowPath.addRect(left, top, right, bottom, Path.Direction.CW);
        }
    }

    /**
     * Fills the rectangle directly and leaves the current path and lastPoint untouched.
     */
    public static class CKCanvasOPFillRect implements CKCanvasOPBase {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public CKCanvasOPFillRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }


        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
            if (isFullComposite) {
                CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                CKCanvasStateContext.gCompositePaint.reset();
            }

            settingCanvasTransform(canvas, stateContext);

            buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.FILL, false);
            canvas.drawRect(left, top, right, bottom, stateContext.globalPaint);

            if (isFullComposite) {
                canvas.restore();
            }
        }
    }

    /**
     * Resets the existing Path object rather than replacing it, creating one only the first time;
     * lastPoint is not changed here.
     */
    public static class CKCanvasOPBeginPath implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null == stateContext.nowPath) {
                stateContext.nowPath = new Path();
            }
            stateContext.nowPath.reset();
        }
    }

    public static class CKCanvasOPArcTo implements CKCanvasOPBase {
        private float x1;
        private float y1;
        private float x2;
        private float y2;
        private float radius;

        public CKCanvasOPArcTo(float x1, float y1, float x2, float y2, float radius) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.radius = radius;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            Path path = stateContext.nowPath;
            if (null != path) {
                // The static arcTo needs the previous end point, and the point it returns becomes
                // the new lastPoint. Without a current path the op only logs.
                stateContext.lastPoint = arcTo(path, stateContext.lastPoint, x1, y1, x2, y2, radius);
            } else {
                CKLogUtil.e("canvas___", "arcTo parse error: nowPath null");
            }
        }
    }


    public static class CKCanvasOPBezierCurveTo implements CKCanvasOPBase {
        private float x1;
        private float y1;
        private float x2;
        private float y2;
        private float x3;
        private float y3;

        public CKCanvasOPBezierCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.x3 = x3;
            this.y3 = y3;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            Path path = stateContext.nowPath;
            if (null != path) {
                // lastPoint follows the end of the last segment so arcTo can compute tangents from
                // it; the PointF is created lazily and afterwards updated in place.
                path.cubicTo(x1, y1, x2, y2, x3, y3);
                if (stateContext.lastPoint == null) {
                    stateContext.lastPoint = new PointF();
                }
                stateContext.lastPoint.set(x3, y3);
            } else {
                CKLogUtil.e("canvas___", "bezierCurveTo parse error: nowPath null");
            }
        }
    }

    public static class CKCanvasOPQuadraticCurveTo implements CKCanvasOPBase {
        private float x1;
        private float y1;
        private float x2;
        private float y2;

        public CKCanvasOPQuadraticCurveTo(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            Path path = stateContext.nowPath;
            if (null != path) {
                path.quadTo(x1, y1, x2, y2);
                if (stateContext.lastPoint == null) {
                    stateContext.lastPoint = new PointF();
                }
                stateContext.lastPoint.set(x2, y2);
            } else {
                CKLogUtil.e("canvas___", "quadraticCurveTo parse error: nowPath null");
            }
        }
    }

    public static class CKCanvasOPLineTo implements CKCanvasOPBase {
        private float x;
        private float y;

        public CKCanvasOPLineTo(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // When there is no current path, one is created first. An Android Path contour started
            // without moveTo begins at (0,0), so the first line runs from the origin to (x, y).
            if (null == stateContext.nowPath) {
                stateContext.nowPath = new Path();
                if (stateContext.lastPoint == null) {
                    stateContext.lastPoint = new PointF();
                }
                stateContext.lastPoint.set(x, y);
            }

            stateContext.nowPath.lineTo(x, y);
            if (stateContext.lastPoint == null) {
                stateContext.lastPoint = new PointF();
            }
            stateContext.lastPoint.set(x, y);
        }
    }

    public static class CKCanvasOPStyleForLinearGradient implements CKCanvasOPBase {
        private CKCanvasLinearGradientRaw linearGradientRaw;
        private boolean isStroke;

        public CKCanvasOPStyleForLinearGradient(CKCanvasLinearGradientRaw gradientRaw, boolean isStroke) {
            this.linearGradientRaw = gradientRaw;
            this.isStroke = isStroke;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (this.isStroke) {
                // The raw gradient is only wrapped here; it becomes a shader when a draw op calls
                // buildPaintSetting.
                stateContext.getBackStateRef().strokeStyle = new CKCanvasPaintStyle(this.linearGradientRaw);
            } else {
                stateContext.getBackStateRef().fillStyle = new CKCanvasPaintStyle(this.linearGradientRaw);
            }
        }
    }

    public static class CKCanvasOPStyleForRadialGradient implements CKCanvasOPBase {
        private CKCanvasRadialGradientRaw radialGradientRaw;
        private boolean isStroke;

        public CKCanvasOPStyleForRadialGradient(CKCanvasRadialGradientRaw radialGradientRaw, boolean isStroke) {
            this.radialGradientRaw = radialGradientRaw;
            this.isStroke = isStroke;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (this.isStroke) {
                stateContext.getBackStateRef().strokeStyle = new CKCanvasPaintStyle(this.radialGradientRaw);
            } else {
                stateContext.getBackStateRef().fillStyle = new CKCanvasPaintStyle(this.radialGradientRaw);
            }
        }
    }

    public static class CKCanvasOPStyleForCanvasPattern implements CKCanvasOPBase {
        private CKCanvasCanvasPatternRaw canvasPatternRaw;
        private boolean isStroke;

        public CKCanvasOPStyleForCanvasPattern(CKCanvasCanvasPatternRaw canvasPatternRaw, boolean isStroke) {
            this.canvasPatternRaw = canvasPatternRaw;
            this.isStroke = isStroke;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (this.isStroke) {
                stateContext.getBackStateRef().strokeStyle = new CKCanvasPaintStyle(this.canvasPatternRaw);
            } else {
                stateContext.getBackStateRef().fillStyle = new CKCanvasPaintStyle(this.canvasPatternRaw);
            }
        }
    }

    public static class CKCanvasOPStyleForImagePattern implements CKCanvasOPBase {
        private CKCanvasImagePatternRaw imagePatternRaw;
        private boolean isStroke;

        public CKCanvasOPStyleForImagePattern(CKCanvasImagePatternRaw raw, boolean isStroke) {
            this.imagePatternRaw = raw;
            this.isStroke = isStroke;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (this.isStroke) {
                stateContext.getBackStateRef().strokeStyle = new CKCanvasPaintStyle(this.imagePatternRaw);
            } else {
                stateContext.getBackStateRef().fillStyle = new CKCanvasPaintStyle(this.imagePatternRaw);
            }
        }
    }

    public static class CKCanvasOPMoveTo implements CKCanvasOPBase {
        private float x;
        private float y;

        public CKCanvasOPMoveTo(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Ignored when no current path exists; unlike the line-to op, it does not create one.
            Path path = stateContext.nowPath;
            if (null != path) {
                path.moveTo(x, y);
                if (stateContext.lastPoint == null) {
                    stateContext.lastPoint = new PointF();
                }
                stateContext.lastPoint.set(x, y);
            }
        }
    }

    public static class CKCanvasOPClosePath implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            Path path = stateContext.nowPath;
            if (null != path) {
                // Closes the current subpath; lastPoint is not moved back to the subpath's start.
                path.close();
            }
        }
    }

    public static class CKCanvasOPClipPath implements CKCanvasOPBase {
        private Path path;
        private Path.FillType fillType;

        public CKCanvasOPClipPath(Path path, Path.FillType fillType) {
            this.path = path;
            this.fillType = fillType;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null != this.path) {
                // The clip is intersected into the canvas state, so it lasts until a restore op
                // pops the canvas save it was made under. The path's fill rule goes back to
                // WINDING afterwards.
                this.path.setFillType(this.fillType);
                canvas.clipPath(this.path);
                this.path.setFillType(Path.FillType.WINDING);
            }
        }
    }

    public static class CKCanvasOPClip implements CKCanvasOPBase {
        private Path.FillType fillType;

        public CKCanvasOPClip(Path.FillType fillType) {
            this.fillType = fillType;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null != stateContext.nowPath) {
                stateContext.nowPath.setFillType(this.fillType);
                canvas.clipPath(stateContext.nowPath);
                stateContext.nowPath.setFillType(Path.FillType.WINDING);
            }
        }
    }


    public static class CKCanvasOPClearRect implements CKCanvasOPBase {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public CKCanvasOPClearRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (null == clearPaint) {
                clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                clearPaint.setStyle(Paint.Style.FILL);
            }
            // The draw uses the current canvas matrix and clip but ignores style, alpha and
            // composite mode, since the fixed clear paint always erases.
            canvas.drawRect(left, top, right, bottom, clearPaint);
        }
    }

    public static class CKCanvasOPStrokeRect implements CKCanvasOPBase {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public CKCanvasOPStrokeRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Same layer handling as the other draw ops; the rectangle is stroked with the current
            // line settings.
            boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
            if (isFullComposite) {
                CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                CKCanvasStateContext.gCompositePaint.reset();
            }

            settingCanvasTransform(canvas, stateContext);

            buildPaintSetting(stateContext.globalPaint, stateContext, Paint.Style.STROKE, false);
            setLineSetting(stateContext.globalPaint, stateContext);
            canvas.drawRect(left, top, right, bottom, stateContext.globalPaint);

            if (isFullComposite) {
                canvas.restore();
            }
        }
    }

    public static class CKCanvasOPMiterLimit implements CKCanvasOPBase {
        private float miterLimit;

        public CKCanvasOPMiterLimit(float miterLimit) {
            this.miterLimit = miterLimit;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Writes only when the value differs from the one read through getState; an equal
            // value leaves the back state untouched. The line-join, line-cap, composite and alpha
            // ops below follow the same rule.
            if (stateContext.getState().miterLimit != miterLimit) {
                stateContext.getBackStateRef().miterLimit = miterLimit;
            }
        }
    }

    public static class CKCanvasOPLineJoin implements CKCanvasOPBase {
        private Paint.Join join;

        public CKCanvasOPLineJoin(Paint.Join join) {
            this.join = join;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (stateContext.getState().join != join) {
                stateContext.getBackStateRef().join = join;
            }
        }
    }

    public static class CKCanvasOPLineCap implements CKCanvasOPBase {
        private Paint.Cap cap;

        public CKCanvasOPLineCap(Paint.Cap cap) {
            this.cap = cap;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (stateContext.getState().cap != cap) {
                stateContext.getBackStateRef().cap = cap;
            }
        }
    }

    public static class CKCanvasOPLineDashOffset implements CKCanvasOPBase {
        private float offset;

        public CKCanvasOPLineDashOffset(float offset) {
            this.offset = offset;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().lineDashOffset = this.offset;
        }
    }

    public static class CKCanvasOPLineDash implements CKCanvasOPBase {
        private Vector<Float> dashData;

        public CKCanvasOPLineDash(Vector<Float> dataData) {
            this.dashData = dataData;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // A non-empty vector is stored by reference. A null or empty one stores a fresh empty
            // vector and also removes any dash effect from globalPaint at once.
            if (this.dashData != null && this.dashData.size() > 0) {
                stateContext.getBackStateRef().lineDash = this.dashData;
            } else {
                Vector<Float> tempVector = new Vector<>();
                stateContext.getBackStateRef().lineDash = tempVector;
                stateContext.globalPaint.setPathEffect(null);
                CKLogUtil.e("canvas___", "dash error");
            }
        }
    }

    public static class CKCanvasOPLineWidth implements CKCanvasOPBase {
        private float lineWidth;

        public CKCanvasOPLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().lineWidth = this.lineWidth;
        }
    }

    /**
     * Shadow offsets and blur are kept as whole numbers; buildPaintSetting turns them into a
     * shadow layer on every draw.
     */
    public static class CKCanvasOPShadowOffsetY implements CKCanvasOPBase {
        private int offset;

        public CKCanvasOPShadowOffsetY(int offset) {
            this.offset = offset;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().shadowOffsetY = this.offset;
        }
    }

    public static class CKCanvasOPShadowOffsetX implements CKCanvasOPBase {
        private int offset;

        public CKCanvasOPShadowOffsetX(int offset) {
            this.offset = offset;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().shadowOffsetX = this.offset;
        }
    }

    public static class CKCanvasOPShadowBlur implements CKCanvasOPBase {
        private int blur;

        public CKCanvasOPShadowBlur(int blur) {
            this.blur = blur;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().shadowBlur = this.blur;
        }
    }

    public static class CKCanvasOPShadowColor implements CKCanvasOPBase {
        private int color;

        public CKCanvasOPShadowColor(int color) {
            this.color = color;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            stateContext.getBackStateRef().shadowColor = this.color;
        }
    }

    public static class CKCanvasOPStyleColor implements CKCanvasOPBase {
        private int color;
        private boolean isStroke;

        public CKCanvasOPStyleColor(int color, boolean isStroke) {
            this.color = color;
            this.isStroke = isStroke;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // A solid color for the stroke or fill style; buildPaintSetting later scales its alpha
            // by globalAlpha.
            if (this.isStroke) {
                stateContext.getBackStateRef().strokeStyle = new CKCanvasPaintStyle(this.color);
            } else {
                stateContext.getBackStateRef().fillStyle = new CKCanvasPaintStyle(this.color);
            }
        }
    }


    public static class CKCanvasOPImageSmoothingEnable implements CKCanvasOPBase {
        private boolean enable;

        public CKCanvasOPImageSmoothingEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // The draw filter is set on the canvas itself rather than in the state context, so it
            // applies to every later draw on this canvas.
            if (this.enable) {
                canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);
            } else {
                canvas.setDrawFilter(CKSDKUtils.paintFlagsNonSmoothingDrawFilter);
            }
        }
    }

    public static class CKCanvasOPGlobalCompositeOperation implements CKCanvasOPBase {
        private PorterDuff.Mode mode;

        public CKCanvasOPGlobalCompositeOperation(PorterDuff.Mode mode) {
            this.mode = mode;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Only the mode is stored; each draw op decides through isFullCanvasCompositeMode
            // whether it goes on the paint or through an offscreen layer.
            if (stateContext.getState().compositeOp != this.mode) {
                stateContext.getBackStateRef().compositeOp = this.mode;
            }
        }
    }

    public static class CKCanvasOPGlobalAlpha implements CKCanvasOPBase {
        private float alpha;

        public CKCanvasOPGlobalAlpha(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            if (stateContext.getState().globalAlpha != this.alpha) {
                stateContext.getBackStateRef().globalAlpha = this.alpha;
            }
        }
    }

    public static class CKCanvasOPRestore implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // The base state is never popped; with a single state left, the op does nothing, not
            // even canvas.restore.
            if (stateContext.statesSize() > 1) {
                // Before popping, the current path is mapped through the current transform, which
                // puts its points in device space; this happens only if the transform is
                // invertible.
                boolean isInvert = stateContext.getState().transform.invert(invertMatrix);
                if (null != stateContext.nowPath && isInvert) {
                    stateContext.nowPath.transform(stateContext.getState().transform);

                }
                stateContext.popBack();
                // After popping, the path is mapped by the inverse of the restored transform, so
                // its points are again in the user space the canvas returns to. Under
                // translate(10,0), a path point at (5,0) sits at device (15,0); after restoring an
                // identity state it is stored as (15,0).
                if (null != stateContext.nowPath && stateContext.getState().transform.invert(invertMatrix)) {
                    stateContext.nowPath.transform(invertMatrix);
                }
                try {
                    // Canvas.restore throws when there is no matching save. The failure is only
                    // logged, and the state stack stays popped.
                    canvas.restore();
                } catch (Exception e) {
                    CKLogUtil.e("canvas__", "throw restore error:" + e.getMessage());
                }
            }
        }
    }

    public static class CKCanvasOPSave implements CKCanvasOPBase {
        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Pushes a state entry and a canvas save together, so each restore op can pop both in
            // step.
            stateContext.addNew();
            try {
                canvas.save();
            } catch (Exception e) {
                CKLogUtil.e("canvas__", "throw save error:" + e.getMessage());
            }
        }
    }

    public static class CKCanvasOPTranslate implements CKCanvasOPBase {
        private float tx;
        private float ty;

        public CKCanvasOPTranslate(float tx, float ty) {
            this.tx = tx;
            this.ty = ty;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {

            // The state matrix is kept in step with the canvas: preTranslate composes the
            // translation the same way Canvas.translate does.
            stateContext.getBackStateRef().transform.preTranslate(tx, ty);

            canvas.translate(this.tx, this.ty);

            // Path points are stored in the current user space. After the canvas moves by (tx,
            // ty), the path moves by the opposite amount, so segments already added keep their
            // place on screen. A point at (5,5) after translate(10,0) becomes (-5,5), which the
            // canvas draws at the old (5,5).
            if (stateContext.nowPath != null) {
                Matrix matrixInvert = new Matrix();
                matrixInvert.postTranslate(-this.tx, -this.ty);
                stateContext.nowPath.transform(matrixInvert);
            }
        }
    }

    public static class CKCanvasOPRotate implements CKCanvasOPBase {
        private float degress;

        public CKCanvasOPRotate(float degress) {
            this.degress = degress;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {

            // Canvas.rotate and Matrix.preRotate take degrees, so the value is used as degrees and
            // is stored into rotateRadians unchanged.
            stateContext.getBackStateRef().rotateRadians = degress;
            stateContext.getBackStateRef().transform.preRotate(degress);

            canvas.rotate(degress);

            // The inverse rotation about the origin keeps segments already in the path fixed on
            // screen.
            if (stateContext.nowPath != null) {
                Matrix matrixInvert = new Matrix();
                matrixInvert.preRotate(-degress);
                stateContext.nowPath.transform(matrixInvert);
            }
        }
    }

    public static class CKCanvasOPScale implements CKCanvasOPBase {
        private float sx;
        private float sy;

        public CKCanvasOPScale(float sx, float sy) {
            this.sx = sx;
            this.sy = sy;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {

            stateContext.getBackStateRef().transform.preScale(this.sx, this.sy);

            canvas.scale(this.sx, this.sy);

            if (stateContext.nowPath != null) {
                Matrix matrixInvert = new Matrix();
                // Dividing by the factors undoes the scale for existing path points. With sx 2, a
                // point at (10,0) becomes (5,0) and is drawn at 10 again; a zero factor makes
                // these divisions infinite.
                matrixInvert.postScale(1 / this.sx, 1 / this.sy);
                stateContext.nowPath.transform(matrixInvert);
            }
        }
    }

    /**
     * Collects matrix steps through its post and pre methods and applies them as one transform on
     * top of the current one. The step list is cleared after playback, so playing the same op
     * again applies nothing.
     */
    public static class CKCanvasOPTransform implements CKCanvasOPBase {
        public static class Action {
            public CKCanvasOPSetTransform.ACTION_TYPE type;
            public float dataX;
            public float dataY;
        }

        public enum ACTION_TYPE {
            POST_SKEW,
            POST_SCALE,
            POST_TRANSLATE,
            POST_ROTATE,
            PRE_ROTATE,
        }

        public ArrayList<CKCanvasOPSetTransform.Action> actions = new ArrayList<>();

        private void addAction(CKCanvasOPSetTransform.ACTION_TYPE type, float x, float y) {
            CKCanvasOPSetTransform.Action action = new CKCanvasOPSetTransform.Action();
            action.type = type;
            action.dataX = x;
            action.dataY = y;
            actions.add(action);
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {

            // Steps are applied in call order: post steps act after the earlier steps, and
            // preRotate acts before them. For example, postScale(2,2) followed by
            // postTranslate(5,0) maps (1,0) to (2,0) and then to (7,0).
            Matrix thisMatrix = new Matrix();

            for (int i = 0; i < actions.size(); i++) {
                CKCanvasOPSetTransform.Action action = actions.get(i);
                if (action.type == CKCanvasOPSetTransform.ACTION_TYPE.POST_SKEW) {
                    thisMatrix.postSkew(action.dataX, action.dataY);
                } else if (action.type == CKCanvasOPSetTransform.ACTION_TYPE.POST_SCALE) {
                    thisMatrix.postScale(action.dataX, action.dataY);
                } else if (action.type == CKCanvasOPSetTransform.ACTION_TYPE.POST_TRANSLATE) {
                    thisMatrix.postTranslate(action.dataX, action.dataY);
                } else if (action.type == CKCanvasOPSetTransform.ACTION_TYPE.PRE_ROTATE) {
                    thisMatrix.preRotate(action.dataX);
                }
            }


            // The state matrix takes this op's matrix through postConcat, while the canvas takes
            // it through concat.
            stateContext.getBackStateRef().transform.postConcat(thisMatrix);

            canvas.concat(thisMatrix);

            this.actions.clear();

            if (stateContext.nowPath != null) {
                Matrix matrixInvert = new Matrix();
                // Mapping the path by the inverse keeps existing segments fixed on screen. A
                // singular matrix, such as one with a zero scale, cannot be inverted and leaves
                // the path unchanged.
                if (thisMatrix.invert(matrixInvert)) {
                    stateContext.nowPath.transform(matrixInvert);
                }
            }
        }

        public void postScale(float sx, float sy) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_SCALE, sx, sy);
        }

        public void postSkew(float kx, float ky) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_SKEW, kx, ky);
        }

        public void postTranslate(float dx, float dy) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_TRANSLATE, dx, dy);
        }

        public void preRotate(float degress) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.PRE_ROTATE, degress, 0);
        }
    }

    /**
     * Replaces the current transform instead of adding to it: it returns to identity first, then
     * applies the recorded steps to the fresh state matrix.
     */
    public static class CKCanvasOPSetTransform implements CKCanvasOPBase {
        public static class Action {
            public ACTION_TYPE type;
            public float dataX;
            public float dataY;
        }


        public enum ACTION_TYPE {
            POST_SKEW,
            POST_SCALE,
            POST_TRANSLATE,
            POST_ROTATE,
            PRE_ROTATE,
        }

        public ArrayList<Action> actions = new ArrayList<>();

        private void addAction(ACTION_TYPE type, float x, float y) {
            Action action = new Action();
            action.type = type;
            action.dataX = x;
            action.dataY = y;
            actions.add(action);
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {

            // resetTransform maps the current path back to device space and sets both the canvas
            // matrix and the state matrix to identity.
            resetTransform(canvas, stateContext);

            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                if (action.type == ACTION_TYPE.POST_SKEW) {
                    stateContext.getBackStateRef().transform.postSkew(action.dataX, action.dataY);
                } else if (action.type == ACTION_TYPE.POST_SCALE) {
                    stateContext.getBackStateRef().transform.postScale(action.dataX, action.dataY);
                } else if (action.type == ACTION_TYPE.POST_TRANSLATE) {
                    stateContext.getBackStateRef().transform.postTranslate(action.dataX, action.dataY);
                } else if (action.type == ACTION_TYPE.PRE_ROTATE) {
                    stateContext.getBackStateRef().transform.preRotate(action.dataX);
                }
            }

            this.actions.clear();

            // The canvas is at identity here, so after concat it equals the rebuilt state matrix.
            canvas.concat(stateContext.getBackStateRef().transform);

            // The path is now in device space and is mapped into the new user space by the
            // inverse; a non-invertible transform leaves it in device space.
            if (stateContext.nowPath != null) {
                Matrix matrixInvert = new Matrix();
                if (stateContext.getBackStateRef().transform.invert(matrixInvert)) {
                    stateContext.nowPath.transform(matrixInvert);
                }
            }
        }

        public void postScale(float sx, float sy) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_SCALE, sx, sy);
        }

        public void postSkew(float kx, float ky) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_SKEW, kx, ky);
        }

        public void postTranslate(float dx, float dy) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.POST_TRANSLATE, dx, dy);
        }

        public void preRotate(float degress) {
            addAction(CKCanvasOPSetTransform.ACTION_TYPE.PRE_ROTATE, degress, 0);
        }
    }

    public static class CKCanvasOPDrawCanvas implements CKCanvasOPBase {
        private long canvasUniqueId;
        private Rect srcRect;
        private Rect dstRect;

        public CKCanvasOPDrawCanvas(long canvasUniqueId, Rect srcRect, Rect dstRect) {
            this.canvasUniqueId = canvasUniqueId;
            this.srcRect = srcRect;
            this.dstRect = dstRect;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Draws the backing bitmap of another canvas element found by id. If the element or
            // its bitmap is missing, the op draws nothing and logs nothing.
            CKCanvasElementManager.ICanvasElement queryCanvas = CKCanvasElementManager.getInstance().queryCanvas(canvasUniqueId);
            if (null != queryCanvas) {
                Bitmap queryBitmap = queryCanvas.getBackstoreBitmap();
                if (null != queryBitmap) {
                    boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                    if (isFullComposite) {
                        CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                        canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                        CKCanvasStateContext.gCompositePaint.reset();
                    }

                    settingCanvasTransform(canvas, stateContext);

                    // Image draws use globalImagePaint with isImagePaint true, which also sets the
                    // paint alpha directly from globalAlpha.
                    buildPaintSetting(stateContext.globalImagePaint, stateContext, Paint.Style.FILL, true);

                    canvas.drawBitmap(queryBitmap, this.srcRect, this.dstRect, stateContext.globalImagePaint);

                    if (isFullComposite) {
                        canvas.restore();
                    }
                }
            }
        }
    }

    public static class CKCanvasOPDrawImage implements CKCanvasOPBase {
        private int imageId;
        private Rect srcRect;
        private RectF dstRect;

        public CKCanvasOPDrawImage(int imageId, Rect srcRect, RectF dstRect) {
            this.imageId = imageId;
            this.srcRect = srcRect;
            this.dstRect = dstRect;
        }

        @Override
        public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
            // Looks up a loaded image by id; an unknown id, or a result without a bitmap, only
            // logs.
            CKCanvasImageLoadResult queryImage = CKCanvasImageManager.getInstance().queryImage(imageId);
            if (null != queryImage && null != queryImage.bitmap) {
                boolean isFullComposite = CKCanvasCommandList.isFullCanvasCompositeMode(stateContext.getState().compositeOp);
                if (isFullComposite) {
                    CKCanvasStateContext.gCompositePaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
                    canvas.saveLayer(null, CKCanvasStateContext.gCompositePaint);
                    CKCanvasStateContext.gCompositePaint.reset();
                }

                settingCanvasTransform(canvas, stateContext);

                buildPaintSetting(stateContext.globalImagePaint, stateContext, Paint.Style.FILL, true);
                canvas.drawBitmap(queryImage.bitmap, this.srcRect, this.dstRect, stateContext.globalImagePaint);

                if (isFullComposite) {
                    canvas.restore();
                }
            } else {
                CKLogUtil.e("canvas__", "draw image error: image query null:" + imageId);
            }
        }
    }

    private static void settingCanvasTransform(Canvas canvas, CKCanvasStateContext stateContext) {
    }

    /**
     * Replaces the top byte of an ARGB color with alpha, which is expected to be in 0..255.
     */
    private static int setColorAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Scales an ARGB color's alpha by scale clamped to 0..1, then rounds. For 0x80FF0000 with
     * scale 0.5, the alpha is round(128 * 0.5) = 64, giving 0x40FF0000; a scale of 1.5 leaves the
     * alpha at 128.
     */
    private static int scaleColorAlpha(int color, float scale) {
        if (scale < 0) {
            scale = 0;
        }
        int oldAlpha = (color >> 24) & 0xFF;
        int newAlpha = Math.round(oldAlpha * (scale > 1.0 ? 1.0f : scale));
        return setColorAlpha(color, newAlpha);
    }

    /**
     * Configures a shared paint for one draw from the current state: composite mode when it does
     * not need a layer, color or shader from the stroke or fill style, paint style, shadow, and
     * for image paints the alpha. Whatever is set stays on the paint until the next call
     * overwrites it.
     */
    private static void buildPaintSetting(Paint mPaint, CKCanvasStateContext stateContext,
                                          Paint.Style style, boolean isImagePaint) {
        //=========处理绘制模式=========//
        if (!isFullCanvasCompositeMode(stateContext.getState().compositeOp)) {
            // The four layer modes are skipped here, because the offscreen layer carries the mode
            // for them.
            mPaint.setXfermode(new PorterDuffXfermode(stateContext.getState().compositeOp));
        }

        //=========处理styleForLineGradient=========//
        if (style == Paint.Style.STROKE) {
            // A solid color carries globalAlpha in its own alpha and clears any shader left on the
            // paint by an earlier gradient or pattern draw.
            if (stateContext.getState().strokeStyle.type == CKCanvasPaintStyle.StyleType.COLOR) {
                mPaint.setColor(scaleColorAlpha(stateContext.getState().strokeStyle.color,
                        stateContext.getState().globalAlpha));
                mPaint.setShader(null);
            } else if (stateContext.getState().strokeStyle.type == CKCanvasPaintStyle.StyleType.LINEARGRADIENT) {
                // For gradients and image patterns, the paint color is black with globalAlpha as
                // its alpha, and a new shader is built from the raw description on each draw.
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().strokeStyle.linearGradient.build());
            } else if (stateContext.getState().strokeStyle.type == CKCanvasPaintStyle.StyleType.RADIALGRADIENT) {
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().strokeStyle.radialGradient.build());
            } else if (stateContext.getState().strokeStyle.type == CKCanvasPaintStyle.StyleType.IMAGE_PATTERN) {
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().strokeStyle.imagePatternRaw.build());
            }
        } else {
            if (stateContext.getState().fillStyle.type == CKCanvasPaintStyle.StyleType.COLOR) {
                mPaint.setColor(scaleColorAlpha(stateContext.getState().fillStyle.color,
                        stateContext.getState().globalAlpha));
                mPaint.setShader(null);
            } else if (stateContext.getState().fillStyle.type == CKCanvasPaintStyle.StyleType.LINEARGRADIENT) {
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().fillStyle.linearGradient.build());
            } else if (stateContext.getState().fillStyle.type == CKCanvasPaintStyle.StyleType.RADIALGRADIENT) {
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().fillStyle.radialGradient.build());
            } else if (stateContext.getState().fillStyle.type == CKCanvasPaintStyle.StyleType.IMAGE_PATTERN) {
                mPaint.setColor(scaleColorAlpha(Color.BLACK, stateContext.getState().globalAlpha));
                mPaint.setShader(stateContext.getState().fillStyle.imagePatternRaw.build());
            }
        }

        //=========处理STYLE=========//
        mPaint.setStyle(style);

        //=====处理阴影的设置=====//
        float shadowBlur = stateContext.getState().shadowBlur;
        // Android removes the shadow layer when the radius is 0, so a shadow with an offset but no
        // blur gets radius 0.001 to stay visible. With offset (3,0) and blur 0 the radius is
        // 0.001; with blur 4 it is 4; with offsets and blur all 0 it is 0, and no shadow is drawn.
        mPaint.setShadowLayer(((stateContext.getState().shadowOffsetX != 0 ||
                        stateContext.getState().shadowOffsetY != 0 ||
                        shadowBlur != 0) &&
                        shadowBlur == 0) ? 0.001f : shadowBlur,
                stateContext.getState().shadowOffsetX,
                stateContext.getState().shadowOffsetY,
                stateContext.getState().shadowColor);

        //=====处理image 的alpha
        if (isImagePaint) {
            // globalAlpha is truncated, so 0.5 gives 127 rather than 128.
            mPaint.setAlpha(((int) (stateContext.getState().globalAlpha * 255)));
        }
    }

    /**
     * With each of these modes, destination pixels where the source is transparent are cleared,
     * which is why draws in them go through an offscreen layer.
     */
    private static boolean isFullCanvasCompositeMode(PorterDuff.Mode mode) {
        return mode == PorterDuff.Mode.SRC_IN ||
                mode == PorterDuff.Mode.SRC_OUT ||
                mode == PorterDuff.Mode.DST_IN ||
                mode == PorterDuff.Mode.DST_ATOP;
    }

    /**
     * Sets the back state's matrix and the canvas matrix to identity, after first mapping the
     * current path through the old matrix so its points become device coordinates. An identity
     * matrix returns early and changes nothing.
     */
    private static void resetTransform(Canvas canvas, CKCanvasStateContext stateContext) {

        boolean isInvert = stateContext.getBackStateRef().transform.invert(invertMatrix);

        if (isInvert && stateContext.getBackStateRef().transform.isIdentity()) {
            return;
        } else {
            //=============先将path恢复==========//
            if (null != stateContext.nowPath && isInvert) {
                stateContext.nowPath.transform(stateContext.getBackStateRef().transform);
            }

            //============再重置矩阵===============//
            Matrix matrix = new Matrix();
            // These post calls use neutral values, so the new matrix stays at identity.
            matrix.postScale(1, 1);
            matrix.postSkew(0, 0);
            matrix.postTranslate(0, 0);
            matrix.postRotate(0);

            // The state gets a new Matrix object rather than a reset of the old one, and
            // rotateRadians is cleared along with it.
            stateContext.getBackStateRef().transform = matrix;
            stateContext.getBackStateRef().rotateRadians = 0;
            // setMatrix replaces the whole canvas matrix instead of composing with it.
            canvas.setMatrix(matrix);
        }
    }

    /**
     * Converts radians to degrees; π gives 180, and π/2 gives 90.
     */
    static public float toDegress(float radians) {
        double pi = Math.PI * 2;
        return (float) ((radians / pi) * 360.0);
    }

    /**
     * Returns the y shift added to the draw position so the chosen baseline sits at y. Callers
     * pass the negated ascent and descent, so ascent -40 and descent 10 arrive as 40 and -10. Top
     * then gives 40, hanging 32 (80 percent of it), bottom and ideographic -10, middle 15, and any
     * other value 0.
     */
    public static float getFontBaseline(float topAscent, float bottomDescent,
                                        CKTextBaseline textBaseline) {
        switch (textBaseline) {
            case kTopTextBaseline:
                return topAscent;
            case kHangingTextBaseline:
                return (float) (topAscent * 80.0f / 100.0);
            case kBottomTextBaseline:
            case kIdeographicTextBaseline:
                return bottomDescent;
            case kMiddleTextBaseline:
                return (topAscent + bottomDescent) / 2;
            default:
                return 0;
        }
    }

    /**
     * Canvas-style arcTo. From the current point it adds a line to the first tangent point of a
     * circle of the given radius that touches both the line toward (x1,y1) and the line from there
     * toward (x2,y2). It then adds the arc to the second tangent point and returns that point as
     * the new current point.
     */
    public static PointF arcTo(Path nowPath, PointF mCurrentPoint,
                               float x1, float y1, float x2, float y2, float radius) {

        // A non-finite coordinate or radius, or a negative radius, adds nothing and keeps the
        // current point.
        if (Float.isInfinite(x1) ||
                Float.isNaN(x1) ||
                Float.isInfinite(y1) ||
                Float.isNaN(y1) ||
                Float.isInfinite(radius) ||
                Float.isNaN(radius) ||
                Float.isInfinite(x2) ||
                Float.isNaN(x2) ||
                Float.isInfinite(y2) ||
                Float.isNaN(y2)) {
            return mCurrentPoint;
        }

        if (radius < 0) {
            return mCurrentPoint;
        }

        // With no current point, the call only starts a subpath at (x1,y1).
        if (mCurrentPoint == null) {
            nowPath.moveTo(x1, y1);
            return new PointF(x1, y1);
        }

        PointF result = new PointF(x1, y1);
        PointF nowCurrentPoint = new PointF(x2, y2);

        // handle degenerate arcs
        if (!(result.equals(nowCurrentPoint)) && radius != 0) {
            float x0 = mCurrentPoint.x;
            float y0 = mCurrentPoint.y;

            // we will draw the arc from p1 to p2
            CKCanvasCommandExec.MathVector p0p1 = new CKCanvasCommandExec.MathVector(x1 - x0, y1 - y0);
            CKCanvasCommandExec.MathVector p1p2 = new CKCanvasCommandExec.MathVector(x2 - x1, y2 - y1);

            //1. calc the tangent points
            p0p1.normalizeVector();
            p1p2.normalizeVector();

            //计算 R
            CKCanvasCommandExec.MathVector R = new CKCanvasCommandExec.MathVector(
                    p1p2.x - p0p1.x,
                    p1p2.y - p0p1.y
            );

            R.normalizeVector();

            // The dot product of the unit directions is the cosine of the turn angle.
            double halfACosTemp =
                    p0p1.x * p1p2.x + p0p1.y * p1p2.y;

            // A zero cross product means the three points lie on one line, so no circle can touch
            // both lines; only a line to (x1,y1) is added.
            if (p0p1.x * p1p2.y - p0p1.y * p1p2.x == 0) {
                nowPath.lineTo(x1, y1);
                return new PointF(x1, y1);
            }

            // Tangent length from the corner, r(1 - cos)/|sin|, which equals r times the tangent
            // of half the turn. From (0,0) through corner (10,0) toward (10,10) with r 5: cos is 0
            // and sin is 1, so the length is 5 and the first tangent point is (5,0).
            double factor_a_uVal =
                    (1 - halfACosTemp) * radius / (p0p1.x * p1p2.y - p0p1.y * p1p2.x);
            factor_a_uVal = Math.abs(factor_a_uVal);

            double a_x = x1 - p0p1.x * (factor_a_uVal);
            double a_y = y1 - p0p1.y * (factor_a_uVal);
            // distance from the corner point to the arc center
            double distance = Math.sqrt(factor_a_uVal * p0p1.y * factor_a_uVal * p0p1.y
                    + factor_a_uVal * p0p1.x * factor_a_uVal * p0p1.x + radius * radius);

            result.x = (float) a_x;
            result.y = (float) a_y;

            //2. line to the first tangent point
            nowPath.lineTo(result.x, result.y);

            //3. scale the direction vectors
            R.expandVectorByLength(distance);
            // After scaling, R is the corner-to-center vector and p1p2 the
            // corner-to-second-tangent vector; in the example they are (-5,5) and (0,5).
            p1p2.expandVectorByLength(factor_a_uVal);

            // Half the angle the arc spans at the center. In the example, acos(5 / 7.07) is π/4,
            // so the sweep is π/2.
            double radialPhi = Math.acos(radius / distance);

            // The sign of the cross product picks the sweep direction. A positive turn keeps a
            // positive sweep, which in Android's y-down coordinates runs clockwise on screen.
            // A zero cross product counts as positive.
            double a = p0p1.x * p1p2.y - p0p1.y * p1p2.x;

            int ccwDirection;
            if (a > 0) {
                ccwDirection = 1;
            } else if (a < 0) {
                ccwDirection = 0;
            } else {
                ccwDirection = 1;
            }

            CKCanvasCommandExec.MathVector centerPoint = new CKCanvasCommandExec.MathVector(x1 + R.x, y1 + R.y);

            // Begin angle of the vector from the center to the first tangent point, measured
            // clockwise from +x in y-down coordinates as Path.arcTo expects. acos gives 0..π, and
            // vectors pointing up on screen are mapped to 2π minus that. In the example the center
            // is (5,5) and the vector (0,-5), so the angle is 3π/2, or 270 degrees.
            CKCanvasCommandExec.MathVector startAngleX = new CKCanvasCommandExec.MathVector(a_x - centerPoint.x, a_y - centerPoint.y);

            double incH = Math.sqrt(startAngleX.x * startAngleX.x + startAngleX.y * startAngleX.y);
            double incV = 0 - startAngleX.y;
            float beginAngle = (float) Math.acos(startAngleX.x / incH);

            if (incV > 0) {
                beginAngle = (float) (Math.PI * 2 - beginAngle);
            }

            float sweepAngle = (float) (radialPhi * 2);

            if (ccwDirection == 0) {
                sweepAngle *= -1;
            }
            //4. draw arc
            double cx = x1 + R.x;
            double cy = R.y + y1;

            // Takes the bounds of the full circle plus begin and sweep in degrees; the example
            // sweeps 90 degrees from 270 and ends at (10,5). forceMoveTo true starts a new contour
            // at the arc start, which is the tangent point the line has just reached.
            nowPath.arcTo(new RectF((float) (cx - radius), (float) (cy - radius),
                            (float) (cx + radius), (float) (cy + radius)),
                    toDegress(beginAngle), toDegress(sweepAngle), true);

            //5. return the end point of the arc
            return new PointF((float) (p1p2.x + x1), (float) (p1p2.y + y1));

        } else {
            nowPath.lineTo(x1, y1);
            return new PointF(x1, y1);
        }
    }

    /**
     * Measures one line of text, writes its metrics into the output holders, and caches them by
     * font string and text. The cache key does not include textPaint, so fontString must describe
     * the paint's font for cache hits to match. On a hit, lineLeft, lineRight, lineTop and
     * lineBottom are not written and keep their earlier values.
     */
    public static void getLayoutWidth(TextPaint textPaint, String fontString, String text,
                                      FloatReturn lineWidth,
                                      FloatReturn xheight,
                                      FloatReturn ascent,
                                      FloatReturn descent,
                                      FloatReturn baseline,
                                      FloatReturn lineLeft,
                                      FloatReturn lineRight,
                                      FloatReturn lineTop,
                                      FloatReturn lineBottom,
                                      String pageInstannceId) {

        CKCanvasCacheManager.TextLayoutCache textWidthCache =
                CKCanvasCacheManager.getInstance().getTextLayout(fontString, text);
        if (null != textWidthCache) {
            xheight.value = textWidthCache.height;
            ascent.value = textWidthCache.ascent;
            descent.value = textWidthCache.descent;
            baseline.value = textWidthCache.baseline;
            lineWidth.value = textWidthCache.width;
        } else {
            SpannableStringBuilder text1 = new SpannableStringBuilder(text);
            BoringLayout.Metrics metrics = BoringLayout.isBoring(text1, textPaint);
            Layout layout;
            if (metrics != null) {
                layout = BoringLayout.make(
                        text1, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1, 1,
                        metrics, true, null, Integer.MAX_VALUE);
            } else {
                layout = CKLayoutUtil.buildStaticLayout(
                        text1, 0, text1.length(), textPaint, Integer.MAX_VALUE,
                        Layout.Alignment.ALIGN_NORMAL,
                        TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        1, 0, true, null,
                        Integer.MAX_VALUE, 1, 0);
            }
            float lineWidthVal = layout.getLineWidth(0);
            float lineHeightVal = layout.getHeight();
            float ascentVal = layout.getLineAscent(0);
            float descentVal = layout.getLineDescent(0);
            float baselineVal = layout.getLineBaseline(0);
            float lineLeftVal = layout.getLineLeft(0);
            float lineRightVal = layout.getLineRight(0);
            float lineTopVal = layout.getLineTop(0);
            float lineBottomVal = layout.getLineBottom(0);
            // xheight receives layout.getHeight(), the full height of the layout.
            xheight.value = lineHeightVal;
            ascent.value = ascentVal;
            descent.value = descentVal;
            baseline.value = baselineVal;
            lineWidth.value = lineWidthVal;
            lineLeft.value = lineLeftVal;
            lineRight.value = lineRightVal;
            lineTop.value = lineTopVal;
            lineBottom.value = lineBottomVal;

            CKCanvasCacheManager.TextLayoutCache layoutCache = new CKCanvasCacheManager.TextLayoutCache();
            layoutCache.width = lineWidthVal;
            layoutCache.height = lineHeightVal;
            layoutCache.ascent = ascentVal;
            layoutCache.descent = descentVal;
            layoutCache.baseline = baselineVal;

            layoutCache.lineLeft = lineLeftVal;
            layoutCache.lineRight = lineRightVal;
            layoutCache.lineTop = lineTopVal;
            layoutCache.lineBottom = lineBottomVal;

            CKCanvasCacheManager.getInstance().putTextLayout(fontString, text, layoutCache);
        }
    }

    /**
     * Copies stroke width, dash, cap, join and miter limit from the current state onto the paint;
     * stroke draws and text draws call it after buildPaintSetting.
     */
    public static void setLineSetting(Paint paint, CKCanvasStateContext stateContext) {
        paint.setStrokeWidth((float) (stateContext.getState().lineWidth));
        int dashSize = stateContext.getState().lineDash.size();
        float[] temData = new float[dashSize];
        for (int i = 0; i < stateContext.getState().lineDash.size(); i++) {
            temData[i] = stateContext.getState().lineDash.get(i);
        }
        // DashPathEffect needs at least two intervals, so a dash list with one entry draws solid,
        // like an empty one. For [4, 2] with offset 1, the stroke alternates 4 on and 2 off,
        // starting 1 unit into the pattern.
        if (dashSize >= 2) {
            DashPathEffect pe = new DashPathEffect(temData, stateContext.getState().lineDashOffset);
            paint.setPathEffect(pe);
        } else {
            paint.setPathEffect(null);
        }
        paint.setStrokeCap(stateContext.getState().cap);
        paint.setStrokeJoin(stateContext.getState().join);
        paint.setStrokeMiter(stateContext.getState().miterLimit);
    }

    /**
     * Pending ops in insertion order. playback sets this to null, so a list can be played back
     * only once, and any later addCmd, cmdSize or playback call on it throws NullPointerException.
     */
    private List<CKCanvasOPBase> cmdList;

    public CKCanvasCommandList() {
        cmdList = new ArrayList<>();
    }

    public void addCmd(CKCanvasOPBase base) {
        this.cmdList.add(base);
    }

    public int cmdSize() {
        return this.cmdList.size();
    }

    /**
     * Runs every op in order against one state context, so setter ops earlier in the list shape
     * draws later in it; the ops are then dropped.
     */
    public void playback(Canvas canvas, CKCanvasStateContext stateContext) {
        for (int i = 0; i < this.cmdList.size(); i++) {
            this.cmdList.get(i).playback(canvas, stateContext);
        }
        this.cmdList.clear();
        this.cmdList = null;
    }
}
