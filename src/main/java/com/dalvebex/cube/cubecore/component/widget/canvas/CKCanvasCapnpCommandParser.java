/*
 * Decodes a Cap'n Proto buffer of 2D canvas commands into a CKCanvasCommandList and hands it to
 * one canvas element for playback. parseCapnpCommands reads the message. For version 1 buffers it
 * first batch-loads any image URLs the element has not cached, and runs innerParse from the load
 * callback; in every other case it runs innerParse at once. innerParse may put a clear op first,
 * feeds each command to parseSingleCommand, plays the list back, and for version 1 reports the
 * frame's callback id through JNI. parseSingleCommand either appends a drawing op or edits the
 * element's sub-object cache right away; gradients, patterns and Path objects live in that cache
 * under ids that later commands refer to.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalvebex.cube.cubecore.component.widget.canvas.capnp.CanvasCapnp;
import com.dalvebex.cube.cubecore.jni.CKCanvasJNI;
import com.dalvebex.cube.cubecore.layout.CKLayoutUtil;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.cubecore.layout.style.CKStyleLabelObject;
import com.dalvebex.cube.cubecore.util.CKPathExt;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.capnproto.Serialize;

public class CKCanvasCapnpCommandParser {
    /**
     * Log tag used for every error this parser reports through CKLogUtil.
     */
    private static final String TAG = "[capnp_commmand_parse]";
    /**
     * The element this parser draws into. It supplies the unique id used for URL image lookups and
     * the JNI call, the page instance id, the sub-object cache keyed by object id, and the
     * playback target.
     */
    private CKCanvasElementManager.ICanvasElement mCanvasElement;

    /**
     * Binds the parser to a single element; every later parse reads and writes that element's
     * caches and plays back onto it.
     */
    public CKCanvasCapnpCommandParser(CKCanvasElementManager.ICanvasElement canvasElement) {
        this.mCanvasElement = canvasElement;
    }

    /**
     * 1. parse byte array into command buffer
     * 2. if canvas version is 1, then check all images and load them
     * 3. parse each command to canvas command and interpret
     *
     * @param bytes capnp command binary data
     * @throws IOException e
     */
    public void parseCapnpCommands(byte[] bytes) throws IOException {
        // Serialize.read takes the unpacked Cap'n Proto framing from the wrapped array, and the
        // root is read as a CommandBuffer; framing errors reach the caller as the declared
        // IOException.
        CanvasCapnp.CommandBuffer.Reader commandBuffer = Serialize.read(ByteBuffer.wrap(bytes)).getRoot(CanvasCapnp.CommandBuffer.factory);
        // A buffer with no commands field produces no ops, no playback and no frame callback.
        if(!commandBuffer.hasCommands()) {
            return;
        }
        // Decides which path runs innerParse: the image-load callback when true, the end of this
        // method when false, so innerParse is reached by only one of them.
        boolean hasImageToLoaded = false;
        int version = commandBuffer.getVersion();
        if(version == 1) {
            //check all images should be loadeds before parse and interpre
            ArrayList<String> imageUrlsToLoad = new ArrayList<>();
            // Collects, in command order, the URL of each V1 draw-image command whose image the
            // element has not cached yet; checkV1ImageToLoad does not remove duplicates, so a URL
            // used by several commands is listed once per command.
            for (CanvasCapnp.BaseCmd.Reader baseCmd : commandBuffer.getCommands()) {
                checkV1ImageToLoad(imageUrlsToLoad, baseCmd);
            }
            hasImageToLoaded = imageUrlsToLoad.size() > 0;
            if(hasImageToLoaded) {
                // Parsing and playback are deferred into onLoadComplete and run on whichever
                // thread calls it. The callback ignores the per-image results; innerParse looks
                // each image up again by URL, and a draw whose image is still absent is logged and
                // dropped there.
                CKCanvasImageManager.getInstance().batchLoadImage(imageUrlsToLoad, mCanvasElement.uniqueId(), new CKCanvasImageManager.ImageBatchLoadCallback() {
                    @Override
                    public void onLoadComplete(List<CKCanvasImageLoadResult> results) {
                        innerParse(commandBuffer, version);
                    }
                });
            }
        }
        // Reached for every version other than 1, and for version 1 buffers whose images were all
        // cached already.
        if(!hasImageToLoaded) {
            //ready to parse
            innerParse(commandBuffer, version);
        }
    }

    /**
     * Adds the URL of a V1 draw-image command when the image manager has no entry for it under
     * this element's unique id; commands with other ids are ignored. parseSingleCommand repeats
     * the same per-element lookup when it builds the draw op.
     */
    private void checkV1ImageToLoad(List<String> urls, CanvasCapnp.BaseCmd.Reader baseCmd) {
        if(baseCmd.getId() != CanvasCapnp.CmdID.K_DRAW_IMAGE_V1) {
            return;
        }
        CanvasCapnp.DrawImageV1Cmd.Reader cmdDrawImageV1 = baseCmd.getCmdDrawImageV1();
        String url = cmdDrawImageV1.getUrl().toString();
        if(CKCanvasImageManager.getInstance().queryImageByUrl(mCanvasElement.uniqueId(), url) == null) {
            urls.add(url);
        }
    }

    /**
     * Builds a fresh op list for each call, so ops never carry over between buffers, and plays it
     * back once, only after every command has been translated.
     */
    private void innerParse(CanvasCapnp.CommandBuffer.Reader commandBuffer, int version) {
        CKCanvasCommandList commandList = new CKCanvasCommandList();
        long cmdDrawFrameId = 0;
        if(version == 1) {
            // In version 1 the final command may be a K_DRAW frame marker; its reserve flag and
            // callback id shape the whole batch, even though parseSingleCommand emits nothing for
            // K_DRAW.
            CanvasCapnp.BaseCmd.Reader lastCmd = commandBuffer.getCommands().get(commandBuffer.getCommands().size() - 1);
            if(lastCmd.getId() == CanvasCapnp.CmdID.K_DRAW) {
                //先清屏
                if(!lastCmd.getCmdDraw().getReserve()) {
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPClearCanvas());
                }
                // A callback id of 0, including when the last command is not K_DRAW, means no
                // frame notification is sent after playback.
                cmdDrawFrameId = lastCmd.getCmdDraw().getCallbackId();
            }
        }
        // Commands are translated strictly in buffer order; create-object commands must come
        // before the commands that look up their ids, or those lookups miss.
        for (CanvasCapnp.BaseCmd.Reader baseCmd : commandBuffer.getCommands()) {
            parseSingleCommand(baseCmd, commandList);
        }
        // Playback runs after the whole buffer has been parsed, so any cache edits made by Path2D
        // or color-stop commands in this buffer are already applied when it starts.
        mCanvasElement.playbackCommandsToCanvas(commandList);
        // The native frame-drawn call is made only for version 1 buffers ending in a K_DRAW with a
        // non-zero callback id, after playback returns, passing the element's unique id and page
        // instance id.
        if(version == 1 && cmdDrawFrameId != 0) {
            CKCanvasJNI.nFrameDrawedV1(mCanvasElement.uniqueId(), cmdDrawFrameId, mCanvasElement.pageInstanceId());
        }
    }

    /**
     * Splits the 2x2 part [a c; b d] into a first skew {u, v}, a second skew {skewX, skewY} and a
     * scale {scaleX, scaleY}, posted in that order. The first skew moves a zero off the diagonal.
     */
    private static float[] decomposeTransform(float a, float b, float c, float d) {
        // u and v form the first skew [1 u; v 1]. Both stay 0 when a and d are non-zero; u becomes
        // 1 when d is 0, and v becomes 1 or -1 when a is 0. For any invertible input this leaves a
        // remainder with a non-zero diagonal.
        float u = d == 0 ? 1 : 0;
        float v = a == 0 ? (d == 0 ? -1 : 1) : 0;
        // k = 1 - u*v is the determinant of the first skew. u*v can only be 0 or -1, because u=1
        // needs d=0 and v=1 needs d non-zero. So k is 1, or 2 when a and d are both 0, and the
        // divisions below never divide by zero.
        float k = 1 - u * v;
        // sa, sc, sb, sd are [a c; b d] times the inverse of the first skew, which is the part
        // left for the second skew and the scale. Example: a=2, b=0, c=1, d=4 gives u=v=0, k=1 and
        // sa=2, sc=1, sb=0, sd=4.
        float sa = (a - c * v) / k;
        float sc = (c - a * u) / k;
        float sb = (b - d * v) / k;
        float sd = (d - b * u) / k;
        // Dividing by the diagonal factors the remainder as diag(sa, sd) times [1 skewX; skewY 1].
        // Continuing the example, skewX = 1/2 = 0.5 and skewY = 0/4 = 0. sa or sd is 0 only for a
        // singular input, and then the raw sc or sb is kept as the skew.
        float skewX = sc;
        if (sa != 0) {
            skewX = sc / sa;
        }
        float skewY = sb;
        if (sd != 0) {
            skewY = sb / sd;
        }
        // The returned order is first skew in [0],[1], second skew in [2],[3], scale in [4],[5].
        // For a 90-degree rotation a=0, b=1, c=-1, d=0: u=1, v=-1, k=2, sa=-0.5, sc=-0.5, sb=0.5,
        // sd=-0.5, giving {1, -1, 1, -1, -0.5, -0.5}. Then diag(-0.5,-0.5)·[1 1; -1 1]·[1 1; -1 1]
        // gives back [0 -1; 1 0].
        return new float[]{u, v, skewX, skewY, sa, sd};
    }

    /**
     * START and END become LEFT and RIGHT without regard to text direction; any value not matched
     * here falls back to LEFT.
     */
    private static Paint.Align convertTextAlign(CanvasCapnp.TextAlign textAlign) {
        if (textAlign == CanvasCapnp.TextAlign.K_LEFT_TEXT_ALIGN || textAlign == CanvasCapnp.TextAlign.K_START_TEXT_ALIGN){
            return Paint.Align.LEFT;
        } else if(textAlign == CanvasCapnp.TextAlign.K_RIGHT_TEXT_ALIGN || textAlign == CanvasCapnp.TextAlign.K_END_TEXT_ALIGN){
            return Paint.Align.RIGHT;
        } else if (textAlign == CanvasCapnp.TextAlign.K_CENTER_TEXT_ALIGN) {
            return Paint.Align.CENTER;
        }else {
            return Paint.Align.LEFT;
        }
    }

    /**
     * Maps each listed canvas composite operator to a PorterDuff mode; PLUS_LIGHTER maps to
     * LIGHTEN and COPY to SRC, and an operator without a case falls back to SRC_OVER, the canvas
     * default.
     */
    public static PorterDuff.Mode convertCompositeOp(CanvasCapnp.CompositeOperator compositeOperator) {
        switch (compositeOperator) {
            case K_COMPOSITE_SOURCE_OVER : {
                return PorterDuff.Mode.SRC_OVER;
            }
            case K_COMPOSITE_SOURCE_ATOP: {
                return PorterDuff.Mode.SRC_ATOP;
            }
            case K_COMPOSITE_SOURCE_IN : {
                return PorterDuff.Mode.SRC_IN;
            }
            case K_COMPOSITE_SOURCE_OUT : {
                return PorterDuff.Mode.SRC_OUT;
            }
            case K_COMPOSITE_DESTINATION_OVER : {
                return PorterDuff.Mode.DST_OVER;
            }
            case K_COMPOSITE_DESTINATION_ATOP : {
                return PorterDuff.Mode.DST_ATOP;
            }
            case K_COMPOSITE_DESTINATION_IN : {
                return PorterDuff.Mode.DST_IN;
            }
            case K_COMPOSITE_DESTINATION_OUT : {
                return PorterDuff.Mode.DST_OUT;
            }
            case K_COMPOSITE_PLUS_LIGHTER : {
                return PorterDuff.Mode.LIGHTEN;
            }
            case K_COMPOSITE_X_O_R : {
                return PorterDuff.Mode.XOR;
            }
            case K_COMPOSITE_COPY : {
                return PorterDuff.Mode.SRC;
            }
            case K_COMPOSITE_CLEAR : {
                return PorterDuff.Mode.CLEAR;
            }
            default: {
                return PorterDuff.Mode.SRC_OVER;
            }
        }
    }


    /**
     * Italic fallback typeface shared by all parser instances; it is created on first need and
     * then reused.
     */
    private static Typeface defaultItalic = null;
    /**
     * The canvas font cache is keyed by origin alone, so a hit returns the stored typeface
     * whatever size, style, weight or family is passed. On a miss, fontStyle 2 selects italic. A
     * typeface that CKLayoutUtil finds for the family is returned without being cached, so the
     * lookup repeats on every font command with that origin.
     */
    private static Typeface convertFont(int fontSize, int fontStyle, CKStyle.CKFontWeight ckFontWeight, String fontFamily, String origin, String instanceId) {
        if (CKCanvasCacheManager.getInstance().containFont(origin)) {
            return CKCanvasCacheManager.getInstance().getFont(origin).typeface;
        }

        CKStyleLabelObject.MFFontStyle fontStyleInside = CKStyleLabelObject.MFFontStyle.CKFONT_NORMAL;
        if (fontStyle == 2) {
            fontStyleInside = CKStyleLabelObject.MFFontStyle.MFFONT_ITALIC;
        }
        Typeface defaultFontFamily = CKLayoutUtil.getTypeFace(fontFamily, fontStyleInside, null);
        if (defaultFontFamily != null) {
            return defaultFontFamily;
        }

        // Reached only when the family lookup gave null. Italic uses the shared default; for a
        // normal style defaultFontFamily is still the null from the lookup, and that null is what
        // gets stored and returned. fontSize and weight only affect what is stored.
        if (fontStyle == 2) {
            if (defaultItalic == null) {
                defaultItalic = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
            }
            defaultFontFamily = defaultItalic;
        }

        CKCanvasCacheManager.getInstance().putFont(origin, fontSize, ckFontWeight, defaultFontFamily, instanceId);
        return defaultFontFamily;
    }

    /**
     * Translates one command. Drawing and state commands append an op that runs at playback.
     * Object commands (create gradient, pattern or Path2D, Path2D edits, color stops) change the
     * element's sub-object cache immediately, during parsing. A command with bad data or a missing
     * referenced object is logged or silently dropped; return and break both end only this call,
     * so the rest of the buffer still parses.
     */
    private void parseSingleCommand(CanvasCapnp.BaseCmd.Reader baseCmd, CKCanvasCommandList commandList) {
        switch (baseCmd.getId()) {
            // Images are resolved by URL under this element's unique id; an image still missing
            // after the preload is logged and this draw is dropped.
            case K_DRAW_IMAGE_V1: {
                CanvasCapnp.DrawImageV1Cmd.Reader cmdDrawImageV1 = baseCmd.getCmdDrawImageV1();
                String url = cmdDrawImageV1.getUrl().toString();
                CKCanvasImageLoadResult canvasImage = CKCanvasImageManager.getInstance().queryImageByUrl(mCanvasElement.uniqueId(), url);
                if (canvasImage == null) {
                    CKLogUtil.e(TAG, "image no loaded:" + url);
                    return;
                }
                // Source values are truncated to int for the Rect while the destination keeps
                // floats; for example sx=10.7 and sw=20.9 give left 10 and right 10+20 = 30.
                int sx = (int) cmdDrawImageV1.getSx();
                int sy = (int) cmdDrawImageV1.getSy();
                int sw = (int) cmdDrawImageV1.getSw();
                int sh = (int) cmdDrawImageV1.getSh();

                float dx = cmdDrawImageV1.getDx();
                float dy = cmdDrawImageV1.getDy();
                float dw = cmdDrawImageV1.getDw();
                float dh = cmdDrawImageV1.getDh();
                int bitmapId = canvasImage.id;

                Rect src = new Rect(sx, sy, sx + sw, sy + sh);
                RectF dst = new RectF(dx, dy, dx + dw, dy + dh);
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPDrawImage(bitmapId, src, dst));
                break;
            }
            // K_DRAW only marks the frame; innerParse already handled its clear and callback id,
            // so no op is emitted here.
            case K_DRAW: {
                break;
            }
            // Same rectangle handling as K_DRAW_IMAGE_V1, but the bitmap id comes straight from
            // the command and is not checked against the image manager.
            case K_DRAW_IMAGE: {
                CanvasCapnp.DrawImageCmd.Reader cmdDrawImage = baseCmd.getCmdDrawImage();
                int sx = (int) cmdDrawImage.getSx();
                int sy = (int) cmdDrawImage.getSy();
                int sw = (int) cmdDrawImage.getSw();
                int sh = (int) cmdDrawImage.getSh();

                float dx = cmdDrawImage.getDx();
                float dy = cmdDrawImage.getDy();
                float dw = cmdDrawImage.getDw();
                float dh = cmdDrawImage.getDh();
                int bitmapId = cmdDrawImage.getImageId();

                Rect src = new Rect(sx, sy, sx + sw, sy + sh);
                RectF dst = new RectF(dx, dy, dx + dw, dy + dh);
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPDrawImage(bitmapId, src, dst));
                break;
            }
            // Unlike the image cases, the destination is truncated to int as well; the source
            // canvas is passed to the op by its unique id.
            case K_DRAW_CANVAS: {
                CanvasCapnp.DrawCanvasCmd.Reader cmdDrawCanvas = baseCmd.getCmdDrawCanvas();
                int sx = (int) cmdDrawCanvas.getSx();
                int sy = (int) cmdDrawCanvas.getSy();
                int sw = (int) cmdDrawCanvas.getSw();
                int sh = (int) cmdDrawCanvas.getSh();

                int dx = (int) cmdDrawCanvas.getDx();
                int dy = (int) cmdDrawCanvas.getDy();
                int dw = (int) cmdDrawCanvas.getDw();
                int dh = (int) cmdDrawCanvas.getDh();

                long subCanvasId = cmdDrawCanvas.getCanvasUniqueId();

                Rect src = new Rect(sx, sy, sx + sw, sy + sh);
                Rect dst = new Rect(dx, dy, dx + dw, dy + dh);
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPDrawCanvas(subCanvasId, src, dst));
                break;
            }
            // x, y, width and height become left, top, right and bottom; a negative width or
            // height gives right < left or bottom < top, passed on unchanged. The three rect
            // commands below use the same conversion.
            case K_RECT: {
                CanvasCapnp.RectCmd.Reader cmdRect = baseCmd.getCmdRect();
                float left = cmdRect.getX();
                float top = cmdRect.getY();
                float right = cmdRect.getX() + cmdRect.getWidth();
                float bottom = cmdRect.getY() + cmdRect.getHeight();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPRect(left, top, right, bottom));
                break;
            }
            case K_STROKE_RECT: {
                CanvasCapnp.StrokeRectCmd.Reader cmdStrokeRect = baseCmd.getCmdStrokeRect();
                float left = cmdStrokeRect.getX();
                float top = cmdStrokeRect.getY();
                float right = cmdStrokeRect.getX() + cmdStrokeRect.getWidth();
                float bottom = cmdStrokeRect.getY() + cmdStrokeRect.getHeight();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStrokeRect(left, top, right, bottom));
                break;
            }
            case K_FILL_RECT: {
                CanvasCapnp.FillRectCmd.Reader cmdFillRect = baseCmd.getCmdFillRect();
                float left = cmdFillRect.getX();
                float top = cmdFillRect.getY();
                float right = cmdFillRect.getX() + cmdFillRect.getWidth();
                float bottom = cmdFillRect.getY() + cmdFillRect.getHeight();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPFillRect(left, top, right, bottom));
                break;
            }
            case K_CLEAR_RECT: {
                CanvasCapnp.ClearRectCmd.Reader cmdClearRect = baseCmd.getCmdClearRect();
                float left = cmdClearRect.getX();
                float top = cmdClearRect.getY();
                float right = cmdClearRect.getX() + cmdClearRect.getWidth();
                float bottom = cmdClearRect.getY() + cmdClearRect.getHeight();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPClearRect(left, top, right, bottom));
                break;
            }
            // A maxWidth of 0 or less means no width limit; the final false selects fill, while
            // K_STROKE_TEXT passes true.
            case K_FILL_TEXT: {
                CanvasCapnp.FillTextCmd.Reader cmdFillText = baseCmd.getCmdFillText();
                String text = cmdFillText.getText().toString();
                float x = cmdFillText.getX();
                float y = cmdFillText.getY();
                boolean hasMaxW = cmdFillText.getMaxWidth() > 0;
                float maxW = cmdFillText.getMaxWidth();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPFillOrStrokeText(text, x, y, hasMaxW, maxW, false));
                break;
            }
            case K_STROKE_TEXT: {
                CanvasCapnp.StrokeTextCmd.Reader cmdStrokeText = baseCmd.getCmdStrokeText();
                String text = cmdStrokeText.getText().toString();
                float x = cmdStrokeText.getX();
                float y = cmdStrokeText.getY();
                boolean hasMaxW = cmdStrokeText.getMaxWidth() > 0;
                float maxW = cmdStrokeText.getMaxWidth();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPFillOrStrokeText(text, x, y, hasMaxW, maxW, true));
                break;
            }
            // These path commands only become ops for playback, unlike the K_PATH2_D_* commands,
            // which edit a cached Path object during parsing.
            case K_MOVE_TO: {
                CanvasCapnp.MoveToCmd.Reader cmdMoveTo = baseCmd.getCmdMoveTo();
                float x = cmdMoveTo.getX();
                float y = cmdMoveTo.getY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPMoveTo(x, y));
                break;
            }
            case K_LINE_TO: {
                CanvasCapnp.LineToCmd.Reader cmdLineTo = baseCmd.getCmdLineTo();
                float x = cmdLineTo.getX();
                float y = cmdLineTo.getY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineTo(x, y));
                break;
            }
            case K_BEGIN_PATH : {
                CanvasCapnp.BeginPathCmd.Reader cmdBeginPath = baseCmd.getCmdBeginPath();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPBeginPath());
                break;
            }
            case K_CLOSE_PATH : {
                CanvasCapnp.ClosePathCmd.Reader cmdClosePath = baseCmd.getCmdClosePath();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPClosePath());
                break;
            }
            // Centre, radius, both angles and the direction flag are passed to the op as received.
            case K_ARC : {
                CanvasCapnp.ArcCmd.Reader cmdArc = baseCmd.getCmdArc();
                float x = cmdArc.getX();
                float y = cmdArc.getY();
                float radius = cmdArc.getRadius();
                float startAngle = cmdArc.getStartAngle();
                float endAngle = cmdArc.getEndAngle();
                boolean antiClock = cmdArc.getAntiClock();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPArc(x, y, radius, startAngle, endAngle, antiClock));
                break;
            }
            case K_BEZIER_CURVE_TO : {
                CanvasCapnp.BezierCurveToCmd.Reader cmdBezier = baseCmd.getCmdBezierCurveTo();
                float cx1 = cmdBezier.getCx1();
                float cy1 = cmdBezier.getCy1();
                float cx2 = cmdBezier.getCx2();
                float cy2 = cmdBezier.getCy2();
                float x = cmdBezier.getX();
                float y = cmdBezier.getY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPBezierCurveTo(cx1, cy1, cx2, cy2, x, y));
                break;
            }
            case K_QUADRATIC_CURVE_TO : {
                CanvasCapnp.QuadraticCurveToCmd.Reader cmdQuadratic = baseCmd.getCmdQuadraticCurveTo();
                float cx = cmdQuadratic.getCx();
                float cy = cmdQuadratic.getCy();
                float x = cmdQuadratic.getX();
                float y = cmdQuadratic.getY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPQuadraticCurveTo(cx, cy, x, y));
                break;
            }
            case K_ARC_TO : {
                CanvasCapnp.ArcToCmd.Reader cmdArcTo = baseCmd.getCmdArcTo();
                float x1 = cmdArcTo.getX1();
                float y1 = cmdArcTo.getY1();
                float x2 = cmdArcTo.getX2();
                float y2 = cmdArcTo.getY2();
                float radius = cmdArcTo.getRadius();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPArcTo(x1, y1, x2, y2, radius));
                break;
            }
            case K_ELLIPSE : {
                CanvasCapnp.EllipseCmd.Reader cmdEllipse = baseCmd.getCmdEllipse();
                float x = cmdEllipse.getX();
                float y = cmdEllipse.getY();
                float rx = cmdEllipse.getRadiusX();
                float ry = cmdEllipse.getRadiusY();
                float rotation = cmdEllipse.getRotation();
                float startAngle = cmdEllipse.getStartAngle();
                float endAngle = cmdEllipse.getEndAngle();
                boolean antiCloc = cmdEllipse.getAntiClock();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPEllipse(x, y, rx, ry, rotation, startAngle, endAngle, antiCloc));
                break;
            }
            // Adds a clockwise rectangle to the cached Path with this id. If the id is unknown or
            // holds another kind of object, the command is dropped without a log, unlike the fill,
            // stroke and clip path commands.
            case K_PATH2_D_RECT : {
                CanvasCapnp.Path2DRectCmd.Reader cmdR = baseCmd.getCmdPath2DRect();
                long pathObjectId = cmdR.getUniqueId();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(pathObjectId);
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    Path.Direction direction = Path.Direction.CW;
                    path.addRect(cmdR.getX(),cmdR.getY(), cmdR.getX() + cmdR.getWidth(), cmdR.getY() + cmdR.getHeight(), direction);
                }
                break;
            }
            // The fill rule defaults to WINDING, the nonzero rule, and only an explicit even-odd
            // value switches it; K_FILL_PATH, K_CLIP and K_CLIP_PATH use the same mapping.
            case K_FILL : {
                CanvasCapnp.FillCmd.Reader cmdFill = baseCmd.getCmdFill();
                Path.FillType fillRule = Path.FillType.WINDING;
                if(cmdFill.getFillRule() == CanvasCapnp.FillRule.K_EVEN_ODD) {
                    fillRule = Path.FillType.EVEN_ODD;
                }
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPFill(fillRule));
                break;
            }
            // The op receives the cached Path object for this id; a missing or non-Path entry is
            // logged and no op is added.
            case K_FILL_PATH : {
                CanvasCapnp.FillPathCmd.Reader cmdFillPath = baseCmd.getCmdFillPath();
                long pathObjectId = cmdFillPath.getPathUniqueId();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(pathObjectId);
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    Path.FillType fillRule = Path.FillType.WINDING;
                    if(cmdFillPath.getFillRule() == CanvasCapnp.FillRule.K_EVEN_ODD) {
                        fillRule = Path.FillType.EVEN_ODD;
                    }
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPFillPath(path, fillRule));
                } else {
                    CKLogUtil.e(TAG, "fill path is null");
                }
                break;
            }
            case K_STROKE : {
                CanvasCapnp.StrokeCmd.Reader cmdStroke = baseCmd.getCmdStroke();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStroke());
                break;
            }
            case K_STROKE_PATH : {
                CanvasCapnp.StrokePathCmd.Reader cmdStroke = baseCmd.getCmdStrokePath();
                long pathObjectId = cmdStroke.getPathUniqueId();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(pathObjectId);
                // Same lookup rule as K_FILL_PATH: only a cached Path produces an op, anything
                // else is logged.
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStrokePath(path));
                } else {
                    CKLogUtil.e(TAG, "stroke path is null");
                }
                break;
            }
            case K_SAVE : {
                CanvasCapnp.SaveCmd.Reader cmdSave = baseCmd.getCmdSave();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPSave());
                break;
            }
            case K_RESTORE : {
                CanvasCapnp.RestoreCmd.Reader cmdRestore = baseCmd.getCmdRestore();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPRestore());
                break;
            }

            case K_CLIP : {
                CanvasCapnp.ClipCmd.Reader cmdClip = baseCmd.getCmdClip();
                Path.FillType fillRule = Path.FillType.WINDING;
                if(cmdClip.getFillRule() == CanvasCapnp.FillRule.K_EVEN_ODD) {
                    fillRule = Path.FillType.EVEN_ODD;
                }
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPClip(fillRule));
                break;
            }
            case K_CLIP_PATH : {
                CanvasCapnp.ClipPathCmd.Reader cmdClipPath = baseCmd.getCmdClipPath();
                long pathObjectId = cmdClipPath.getPathUniqueId();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(pathObjectId);
                // Same lookup and fill-rule mapping as K_FILL_PATH, producing a clip op instead of
                // a fill.
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    Path.FillType fillRule = Path.FillType.WINDING;
                    if(cmdClipPath.getFillRule() == CanvasCapnp.FillRule.K_EVEN_ODD) {
                        fillRule = Path.FillType.EVEN_ODD;
                    }
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPClipPath(path, fillRule));
                } else {
                    CKLogUtil.e(TAG, "clip path is null");
                }
                break;
            }
            case K_ROTATE : {
                CanvasCapnp.RotateCmd.Reader cmdRotate = baseCmd.getCmdRotate();
                float degree = cmdRotate.getDeg();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPRotate(degree));
                break;
            }
            case K_SCALE : {
                CanvasCapnp.ScaleCmd.Reader cmdScale = baseCmd.getCmdScale();
                float x = cmdScale.getX();
                float y = cmdScale.getY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPScale(x, y));
                break;
            }
            case K_TRANSLATE : {
                CanvasCapnp.TranslateCmd.Reader cmdTranslate = baseCmd.getCmdTranslate();
                float x = cmdTranslate.getTx();
                float y = cmdTranslate.getTy();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPTranslate(x, y));
                break;
            }
            case K_RESET_TRANSFORM : {
                CanvasCapnp.ResetTransformCmd.Reader cmdReset = baseCmd.getCmdResetTransform();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPResetTransform());
                break;
            }
            // Only a, b, c and d go through decomposeTransform. e and f are posted last as a
            // translation; if these posts compose like android.graphics.Matrix post calls, the
            // translation is applied after the skews and scale and stays a plain offset. Example:
            // a=2, b=0, c=1, d=4, e=5, f=6 posts skew (0,0), skew (0.5,0), scale (2,4), then
            // translate (5,6).
            case K_TRANSFORM : {
                CanvasCapnp.TransformCmd.Reader cmdTransform = baseCmd.getCmdTransform();
                float a = cmdTransform.getA();
                float d = cmdTransform.getD();
                float b = cmdTransform.getB();
                float c = cmdTransform.getC();

                // A zero diagonal is handled by a first skew from decomposeTransform.
                float[] parts = decomposeTransform(a, b, c, d);
                CKCanvasCommandList.CKCanvasOPTransform cmd = new CKCanvasCommandList.CKCanvasOPTransform();
                cmd.postSkew(parts[0], parts[1]);
                cmd.postSkew(parts[2], parts[3]);
                cmd.postScale(parts[4], parts[5]);
                cmd.postTranslate(cmdTransform.getE(), cmdTransform.getF());
                commandList.addCmd(cmd);
                break;
            }
            // Decomposed and posted exactly as in K_TRANSFORM, and only the op type differs; a
            // change to one case has to be mirrored in the other to keep them consistent.
            case K_SET_TRANSFORM : {
                CanvasCapnp.SetTransformCmd.Reader cmdSetTransform = baseCmd.getCmdSetTransform();
                float a = cmdSetTransform.getA();
                float d = cmdSetTransform.getD();
                float b = cmdSetTransform.getB();
                float c = cmdSetTransform.getC();

                float[] parts = decomposeTransform(a, b, c, d);

                CKCanvasCommandList.CKCanvasOPSetTransform cmd = new CKCanvasCommandList.CKCanvasOPSetTransform();
                cmd.postSkew(parts[0], parts[1]);
                cmd.postSkew(parts[2], parts[3]);
                cmd.postScale(parts[4], parts[5]);
                cmd.postTranslate(cmdSetTransform.getE(), cmdSetTransform.getF());
                commandList.addCmd(cmd);
                break;
            }
            case K_SET_LINE_DASH : {
                CanvasCapnp.SetLineDashCmd.Reader cmdSetLineDash = baseCmd.getCmdSetLineDash();
                // The capnp float list is copied element by element into a new Vector of boxed
                // Floats, so the op's data is independent of the message; an empty list yields an
                // empty vector.
                Vector<Float> dash = new Vector<Float>();
                for(int i=0;i < cmdSetLineDash.getDash().size(); ++i) {
                    dash.add(cmdSetLineDash.getDash().get(i));
                }
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineDash(dash));
                break;
            }
            case K_SET_LINE_WIDTH : {
                CanvasCapnp.SetLineWidthCmd.Reader cmdSetLineWidth = baseCmd.getCmdSetLineWidth();
                float w = cmdSetLineWidth.getWidth();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineWidth(w));
                break;
            }
            case K_SET_LINE_CAP : {
                CanvasCapnp.SetLineCapCmd.Reader cmdSetLineCap = baseCmd.getCmdSetLineCap();
                // The schema's cap enum is mapped by ordinal onto Paint.Cap (BUTT, ROUND, SQUARE),
                // so both must list their values in the same order; an ordinal past the last
                // Paint.Cap throws ArrayIndexOutOfBoundsException.
                Paint.Cap cap = Paint.Cap.values()[cmdSetLineCap.getCap().ordinal()];
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineCap(cap));
                break;
            }
            case K_SET_LINE_JOIN : {
                CanvasCapnp.SetLineJoinCmd.Reader cmdSetLineJoin = baseCmd.getCmdSetLineJoin();
                // Same ordinal mapping onto Paint.Join (MITER, ROUND, BEVEL); the schema's join
                // enum has to keep that order.
                Paint.Join join = Paint.Join.values()[cmdSetLineJoin.getJoin().ordinal()];
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineJoin(join));
                break;
            }
            case K_SET_MITER_LIMIT : {
                CanvasCapnp.SetMiterLimitCmd.Reader cmdSetMiterLimit = baseCmd.getCmdSetMiterLimit();
                float limit = cmdSetMiterLimit.getLimit();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPMiterLimit(limit));
                break;
            }
            case K_SET_LINE_DASH_OFFSET : {
                CanvasCapnp.SetLineDashOffsetCmd.Reader cmdSetLineDashOffset = baseCmd.getCmdSetLineDashOffset();
                float offset = cmdSetLineDashOffset.getOffset();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPLineDashOffset(offset));
                break;
            }
            case K_SET_FONT : {
                CanvasCapnp.SetFontCmd.Reader cmdSetFont = baseCmd.getCmdSetFont();
                // fontSize is raised to at least 1 and then truncated, so 0.4 becomes 1 and 12.7
                // becomes 12. That int only reaches convertFont, where it is stored in the cache;
                // the op receives the unclamped size read again below.
                int fontSize = cmdSetFont.getFontSize() < 1 ? 1 : (int) cmdSetFont.getFontSize();

                int fontWeightValue = (int) cmdSetFont.getFontWeight();
                // The weight value is used as an index into CKStyle.CKFontWeight; an index outside
                // the enum is logged and the whole font command is skipped.
                if(fontWeightValue < 0 || fontWeightValue >= CKStyle.CKFontWeight.values().length) {
                    CKLogUtil.e(TAG, "font weight parse error");
                    return;
                }

                CKStyle.CKFontWeight fontWeight = CKStyle.CKFontWeight.values()[fontWeightValue];
                String fontFamily = cmdSetFont.getFontFamily().toString();
                String fontOrigin = cmdSetFont.getFontOrigin().toString();
                // Uses the same encoding that convertFont checks: 2 for italic, 0 for every other
                // style.
                int fontStyle = 0;
                if(cmdSetFont.getFontStyle() == CanvasCapnp.FontStyle.K_ITALIC) {
                    fontStyle = 2;
                }
                Typeface typeface = convertFont(fontSize, fontStyle, fontWeight, fontFamily, fontOrigin, mCanvasElement.pageInstanceId());
                float fontOriginSize = cmdSetFont.getFontSize();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPSetFont(typeface, fontOriginSize, fontWeight));
                break;
            }
            case K_SET_TEXT_ALIGN : {
                CanvasCapnp.SetTextAlignCmd.Reader cmdSetTextAlign = baseCmd.getCmdSetTextAlign();
                Paint.Align textAlign = convertTextAlign(cmdSetTextAlign.getTextAlign());
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPTextAlign(textAlign));
                break;
            }
            case K_SET_TEXT_BASELINE : {
                CanvasCapnp.SetTextBaselineCmd.Reader cmdSetTextBaseline = baseCmd.getCmdSetTextBaseline();
                int value = cmdSetTextBaseline.getTextBaseline().ordinal();
                // Baselines are mapped by ordinal onto CKTextBaseline. An enum ordinal is never
                // negative, so in practice this check only rejects values past CKTextBaseline's
                // last entry, which are logged and skipped.
                if(value < 0 || value >= CKTextBaseline.values().length) {
                    CKLogUtil.e(TAG, "baseline out bounds:" + value);
                    return;
                }
                CKTextBaseline textBaseline = CKTextBaseline.values()[cmdSetTextBaseline.getTextBaseline().ordinal()];
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPTextBaseLine(textBaseline));
                break;
            }
            case K_SET_PAINT_STYLE_COLOR : {
                CanvasCapnp.SetPaintStyleColorCmd.Reader cmdSetFillStyle = baseCmd.getCmdSetPaintStyleColor();
                // The colour is passed on as the packed int from the message; isStroke picks
                // whether it sets the stroke style or the fill style.
                int color = cmdSetFillStyle.getColor();
                boolean isStroke = cmdSetFillStyle.getIsStroke();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStyleColor(color, isStroke));
                break;
            }
            case K_SET_PAINT_STYLE_GRADIENT : {
                CanvasCapnp.SetPaintStyleGradientCmd.Reader cmdSetFillStyleGradient = baseCmd.getCmdSetPaintStyleGradient();
                long gradientObjectId = cmdSetFillStyleGradient.getGradientUniqueId();
                // Looks up a gradient stored earlier by K_CREATE_LINEAR_GRADIENT or
                // K_CREATE_RADIAL_GRADIENT; a missing id is logged, and an entry of any other type
                // produces no op and no log.
                Object cached = mCanvasElement.getSubObjectCache().queryObject(gradientObjectId);
                if(cached == null) {
                    CKLogUtil.e(TAG, "gradient fill null");
                    break;
                }
                if(cached instanceof CKCanvasLinearGradientRaw) {
                    CKCanvasLinearGradientRaw linearGradient = (CKCanvasLinearGradientRaw) cached;
                    boolean isStroke = cmdSetFillStyleGradient.getIsStroke();
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStyleForLinearGradient(linearGradient, isStroke));
                } else if(cached instanceof CKCanvasRadialGradientRaw) {
                    CKCanvasRadialGradientRaw linearGradient = (CKCanvasRadialGradientRaw) cached;
                    boolean isStroke = cmdSetFillStyleGradient.getIsStroke();
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStyleForRadialGradient(linearGradient, isStroke));
                }
                break;
            }
            case K_SET_PAINT_STYLE_PATTERN : {
                CanvasCapnp.SetPaintStylePatternCmd.Reader cmdSetFillStylePattern = baseCmd.getCmdSetPaintStylePattern();
                long patternObjectId = cmdSetFillStylePattern.getPatternUniqueId();
                // Looks up a pattern stored by K_CREATE_IMAGE_PATTERN or K_CREATE_CANVAS_PATTERN;
                // a missing id is logged, and an entry of any other type produces no op and no
                // log.
                Object cached = mCanvasElement.getSubObjectCache().queryObject(patternObjectId);
                if(cached == null) {
                    CKLogUtil.e(TAG, "pattern fill null");
                    break;
                }
                if(cached instanceof CKCanvasImagePatternRaw) {
                    CKCanvasImagePatternRaw imagePatternObject = (CKCanvasImagePatternRaw) cached;
                    boolean isStroke = cmdSetFillStylePattern.getIsStroke();
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStyleForImagePattern(imagePatternObject, isStroke));
                } else if(cached instanceof CKCanvasCanvasPatternRaw) {
                    CKCanvasCanvasPatternRaw imagePatternObject = (CKCanvasCanvasPatternRaw) cached;
                    boolean isStroke = cmdSetFillStylePattern.getIsStroke();
                    commandList.addCmd(new CKCanvasCommandList.CKCanvasOPStyleForCanvasPattern(imagePatternObject, isStroke));
                }

                break;
            }
            case K_SET_SHADOW_BLUR : {
                CanvasCapnp.SetShadowBlurCmd.Reader cmdSetShadowBlur = baseCmd.getCmdSetShadowBlur();
                // Blur and both shadow offsets are truncated toward zero to int, so 2.9 becomes 2
                // and -1.5 becomes -1.
                int blurRadius = (int)cmdSetShadowBlur.getBlur();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPShadowBlur(blurRadius));
                break;
            }
            case K_SET_SHADOW_COLOR : {
                CanvasCapnp.SetShadowColorCmd.Reader cmdSetShadowColor = baseCmd.getCmdSetShadowColor();
                int color = cmdSetShadowColor.getColor();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPShadowColor(color));
                break;
            }
            case K_SET_SHADOW_OFFSET_X : {
                CanvasCapnp.SetShadowOffsetXCmd.Reader cmdSetShadowOffsetX = baseCmd.getCmdSetShadowOffsetX();
                int offsetX = (int)cmdSetShadowOffsetX.getOffsetX();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPShadowOffsetX(offsetX));
                break;
            }
            case K_SET_SHADOW_OFFSET_Y : {
                CanvasCapnp.SetShadowOffsetYCmd.Reader cmdSetShadowOffsetY = baseCmd.getCmdSetShadowOffsetY();
                int offsetY = (int)cmdSetShadowOffsetY.getOffsetY();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPShadowOffsetY(offsetY));
                break;
            }
            case K_SET_GLOBAL_ALPHA : {
                CanvasCapnp.SetGlobalAlphaCmd.Reader cmdSetGlobalAlpha= baseCmd.getCmdSetGlobalAlpha();
                float alpha = cmdSetGlobalAlpha.getAlpha();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPGlobalAlpha(alpha));
                break;
            }
            case K_SET_COMPOSITE_OPERATION : {
                CanvasCapnp.SetCompositeOperationCmd.Reader cmdSetGlobalCompositeOperation = baseCmd.getCmdSetCompositeOperation();
                // The composite operator goes through convertCompositeOp, so an operator it does
                // not list is drawn as SRC_OVER.
                PorterDuff.Mode compositeOp = convertCompositeOp(cmdSetGlobalCompositeOperation.getCompositeOperation());
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPGlobalCompositeOperation(compositeOp));
                break;
            }
            case K_SET_IMAGE_SMOOTHING_ENABLE : {
                CanvasCapnp.SetImageSmoothingEnableCmd.Reader cmdSetImageSmoothingEnable = baseCmd.getCmdSetImageSmoothingEnable();
                boolean enable = cmdSetImageSmoothingEnable.getEnable();
                commandList.addCmd(new CKCanvasCommandList.CKCanvasOPImageSmoothingEnable(enable));
                break;
            }
            // Creates no op. The gradient definition is stored in the element's sub-object cache
            // under the command's unique id, where K_GRADIENT_ADD_COLOR_STOP and
            // K_SET_PAINT_STYLE_GRADIENT find it.
            case K_CREATE_LINEAR_GRADIENT : {
                CanvasCapnp.CreateLinearGradientCmd.Reader cmdCreateLinearGradient = baseCmd.getCmdCreateLinearGradient();
                float x0 = cmdCreateLinearGradient.getX0();
                float y0 = cmdCreateLinearGradient.getY0();
                float x1 = cmdCreateLinearGradient.getX1();
                float y1 = cmdCreateLinearGradient.getY1();
                CKCanvasLinearGradientRaw gradientRaw = new CKCanvasLinearGradientRaw(x0, y0, x1, y1);
                mCanvasElement.getSubObjectCache().addObject(cmdCreateLinearGradient.getUniqueId(), gradientRaw);
                break;
            }
            case K_CREATE_RADIAL_GRADIENT : {
                CanvasCapnp.CreateRadialGradientCmd.Reader cmdCreateRadialGradient = baseCmd.getCmdCreateRadialGradient();
                float x0 = cmdCreateRadialGradient.getX0();
                float y0 = cmdCreateRadialGradient.getY0();
                float r0 = cmdCreateRadialGradient.getR0();
                float x1 = cmdCreateRadialGradient.getX1();
                float y1 = cmdCreateRadialGradient.getY1();
                float r1 = cmdCreateRadialGradient.getR1();
                CKCanvasRadialGradientRaw gradientRaw = new CKCanvasRadialGradientRaw(x0, y0, r0, x1, y1, r1);
                mCanvasElement.getSubObjectCache().addObject(cmdCreateRadialGradient.getUniqueId(), gradientRaw);
                break;
            }
            case K_CREATE_IMAGE_PATTERN : {
                CanvasCapnp.CreateImagePatternCmd.Reader cmdCreateImagePattern = baseCmd.getCmdCreateImagePattern();
                // The image is looked up by numeric id in the image manager, not by URL under this
                // element's id. A missing image is logged and nothing is cached, so a later
                // K_SET_PAINT_STYLE_PATTERN for this pattern id logs "pattern fill null".
                CKCanvasImageLoadResult bitmap = CKCanvasImageManager.getInstance().queryImage(cmdCreateImagePattern.getImageId());
                if(bitmap == null) {
                    CKLogUtil.e(TAG, "image pattern error");
                    break;
                }
                // The repeat mode is stored as its schema ordinal; CKCanvasImagePatternRaw decides
                // what each value means.
                int patternFlag = cmdCreateImagePattern.getRepeat().ordinal();
                CKCanvasImagePatternRaw patternRaw = new CKCanvasImagePatternRaw(bitmap, patternFlag);
                mCanvasElement.getSubObjectCache().addObject(cmdCreateImagePattern.getUniqueId(), patternRaw);
                break;
            }
            case K_CREATE_CANVAS_PATTERN : {
                CanvasCapnp.CreateCanvasPatternCmd.Reader cmdCreateImagePattern = baseCmd.getCmdCreateCanvasPattern();
                // The referenced canvas has to be registered with CKCanvasElementManager when this
                // command is parsed; only its id is stored in the pattern, not the canvas itself.
                if(CKCanvasElementManager.getInstance().queryCanvas(cmdCreateImagePattern.getCanvasUniqueId()) == null) {
                    CKLogUtil.e(TAG, "canvas pattern error");
                    break;
                }
                long canvasId = cmdCreateImagePattern.getCanvasUniqueId();
                int patternFlag = cmdCreateImagePattern.getRepeat().ordinal();
                CKCanvasCanvasPatternRaw patternRaw = new CKCanvasCanvasPatternRaw(canvasId, patternFlag);
                mCanvasElement.getSubObjectCache().addObject(cmdCreateImagePattern.getUniqueId(), patternRaw);
                break;
            }
            // Registers an empty Path under the command's id. The K_PATH2_D_* edits and the fill,
            // stroke and clip path commands look it up by that id.
            case K_CREATE_PATH2_D : {
                CanvasCapnp.CreatePath2DCmd.Reader cmdCreatePath2D = baseCmd.getCmdCreatePath2D();
                Path path = new Path();
                mCanvasElement.getSubObjectCache().addObject(cmdCreatePath2D.getUniqueId(), path);
                break;
            }
            case K_PATH2_D_ADD_PATH : {
                CanvasCapnp.Path2DAddPathCmd.Reader cmdPath2DAddPath = baseCmd.getCmdPath2DAddPath();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DAddPath.getUniqueId());
                Object another = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DAddPath.getAnotherPathId());

                // Appends the other cached Path's segments to this one; nothing happens unless
                // both ids hold Path objects.
                if(cached != null && another != null && cached instanceof Path && another instanceof Path) {
                    Path path = (Path) cached;
                    Path anotherPath = (Path) another;
                    path.addPath(anotherPath);
                }
                break;
            }
            case K_PATH2_D_CLOSE_PATH : {
                CanvasCapnp.Path2DClosePathCmd.Reader cmdPath2DClosePath = baseCmd.getCmdPath2DClosePath();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DClosePath.getUniqueId());
                // These Path2D edits change the cached Path during parsing, so within one buffer
                // they are already applied when playback starts; an edit whose id misses or holds
                // a non-Path is dropped without a log.
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    path.close();
                }
                break;
            }
            case K_PATH2_D_MOVE_TO : {
                CanvasCapnp.Path2DMoveToCmd.Reader cmdPath2DMoveTo = baseCmd.getCmdPath2DMoveTo();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DMoveTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    path.moveTo(cmdPath2DMoveTo.getX(), cmdPath2DMoveTo.getY());
                }
                break;
            }

            case K_PATH2_D_LINE_TO : {
                CanvasCapnp.Path2DLineToCmd.Reader cmdPath2DLineTo = baseCmd.getCmdPath2DLineTo();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DLineTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    path.lineTo(cmdPath2DLineTo.getX(), cmdPath2DLineTo.getY());
                }
                break;
            }


            case K_PATH2_D_BEZIER_CURVE_TO : {
                CanvasCapnp.Path2DBezierCurveToCmd.Reader cmdPath2DBezierCurveTo = baseCmd.getCmdPath2DBezierCurveTo();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DBezierCurveTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    path.cubicTo(cmdPath2DBezierCurveTo.getCx1(),cmdPath2DBezierCurveTo.getCy1(),cmdPath2DBezierCurveTo.getCx2(),cmdPath2DBezierCurveTo.getCy2(),cmdPath2DBezierCurveTo.getX(),cmdPath2DBezierCurveTo.getY());
                }
                break;
            }

            case K_PATH2_D_QUADRATIC_CURVE_TO : {
                CanvasCapnp.Path2DQuadraticCurveToCmd.Reader cmdPath2DQuadraticCurveTo = baseCmd.getCmdPath2DQuadraticCurveTo();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DQuadraticCurveTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    path.quadTo(cmdPath2DQuadraticCurveTo.getCx(),cmdPath2DQuadraticCurveTo.getCy(),cmdPath2DQuadraticCurveTo.getX(),cmdPath2DQuadraticCurveTo.getY());
                }
                break;
            }

            case K_PATH2_D_ELLIPSE : {
                CanvasCapnp.Path2DEllipseCmd.Reader cmdPath2DEllipseTo = baseCmd.getCmdPath2DEllipse();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DEllipseTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    // Ellipse segments are added through CKPathExt.ellipse with centre, radii,
                    // rotation and both angles.
                    CKPathExt.ellipse(path,cmdPath2DEllipseTo.getX(),cmdPath2DEllipseTo.getY(),cmdPath2DEllipseTo.getRadiusX(),
                            cmdPath2DEllipseTo.getRadiusY(),cmdPath2DEllipseTo.getRotation(),cmdPath2DEllipseTo.getStartAngle(),cmdPath2DEllipseTo.getEndAngle());
                }
                break;
            }

            case K_PATH2_D_ARC_TO : {
                CanvasCapnp.Path2DArcToCmd.Reader cmdPath2DArcTo = baseCmd.getCmdPath2DArcTo();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DArcTo.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    PointF pts = new PointF();
                    // Uses the shared arcTo helper from CKCanvasCommandList, with a fresh PointF
                    // as its point argument.
                    CKCanvasCommandList.arcTo(path,pts,cmdPath2DArcTo.getX1(),cmdPath2DArcTo.getY1(),cmdPath2DArcTo.getX2(),cmdPath2DArcTo.getY2(),cmdPath2DArcTo.getRadius());
                }
                break;
            }


            case K_PATH2_D_ARC : {
                CanvasCapnp.Path2DArcCmd.Reader cmdPath2DArc = baseCmd.getCmdPath2DArc();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(cmdPath2DArc.getUniqueId());
                if(cached != null && cached instanceof Path) {
                    Path path = (Path) cached;
                    // Arc segments are added through CKPathExt.arcMethod, passing the
                    // anticlockwise flag along with centre, radius and angles.
                    CKPathExt.arcMethod(path,cmdPath2DArc.getX(),cmdPath2DArc.getY(),cmdPath2DArc.getRadius(),cmdPath2DArc.getStartAngle(),cmdPath2DArc.getEndAngle(),cmdPath2DArc.getAntiClock());
                }
                break;
            }
            case K_GRADIENT_ADD_COLOR_STOP : {
                CanvasCapnp.GradientAddColorStopCmd.Reader cmdGradientAddColorStop = baseCmd.getCmdGradientAddColorStop();
                long objectId = cmdGradientAddColorStop.getUniqueId();
                Object cached = mCanvasElement.getSubObjectCache().queryObject(objectId);
                // Adds a stop at pos with the given colour to a cached linear or radial gradient;
                // ids that are missing or hold other objects fall into the empty branch and are
                // ignored without a log.
                if(cached == null || !(cached instanceof CKCanvasLinearGradientRaw || cached instanceof CKCanvasRadialGradientRaw)) {

                } else {
                    if(cached instanceof  CKCanvasLinearGradientRaw) {
                        ((CKCanvasLinearGradientRaw) cached).addColorAndStep(cmdGradientAddColorStop.getPos(), cmdGradientAddColorStop.getColor());
                    } else if(cached instanceof CKCanvasRadialGradientRaw) {
                        ((CKCanvasRadialGradientRaw) cached).addColorAndStep(cmdGradientAddColorStop.getPos(), cmdGradientAddColorStop.getColor());
                    }
                }
                break;
            }
            default: {
                // Any command id without a case is logged and skipped; the rest of the buffer
                // still parses.
                CKLogUtil.e(TAG, "unsupport cmd id");
            }

        }
    }
}
