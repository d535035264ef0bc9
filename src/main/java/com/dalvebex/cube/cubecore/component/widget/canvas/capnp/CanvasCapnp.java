/*
 * Typed accessors over Cap'n Proto messages that carry canvas drawing commands. Every command
 * struct has a Builder for writing and a Reader for reading. Both are thin views whose getters and
 * setters turn a field offset into a position in the message buffer and read or write that
 * position directly. A writer sets a CommandBuffer's version, sizes its list with initCommands,
 * and then calls exactly one BaseCmd initCmd method on each element. A reader walks getCommands,
 * switches on getId and calls the matching getCmd method. The private xxxOf helpers decode enum
 * fields and map any out-of-range number to _NOT_IN_SCHEMA.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas.capnp;

import org.capnproto.FromPointerBuilder;
import org.capnproto.PrimitiveList;
import org.capnproto.SegmentBuilder;
import org.capnproto.SegmentReader;
import org.capnproto.StructBuilder;
import org.capnproto.StructFactory;
import org.capnproto.StructList;
import org.capnproto.StructReader;
import org.capnproto.StructSize;
import org.capnproto.Text;

/**
 * The canvas command schema, in the form of Cap'n Proto's Java code: a CommandBuffer holds a version
 * and a list of BaseCmd; a BaseCmd holds its CmdID (data word 0) and the command's own struct (pointer
 * 0). In every struct each data field takes one 64-bit word of its own, in the order listed, and
 * each text or list field one pointer; enums are 16-bit ordinals.
 */
public final class CanvasCapnp {

    /**
     * Wire numbers of the commands. A BaseCmd stores the ordinal of its constant, so K_ARC is 0,
     * K_DRAW is 13 and K_TRANSLATE is 67. The constants are in alphabetical order. Inserting or
     * reordering one renumbers every constant after it, and the numbers then no longer match
     * whatever reads or writes the same stream. cmdIDOf never returns an in-range constant for
     * ordinal 68, _NOT_IN_SCHEMA; it returns _NOT_IN_SCHEMA for any number it does not know.
     */
    public enum CmdID {
        K_ARC,
        K_ARC_TO,
        K_BEGIN_PATH,
        K_BEZIER_CURVE_TO,
        K_CLEAR_RECT,
        K_CLIP,
        K_CLIP_PATH,
        K_CLOSE_PATH,
        K_CREATE_CANVAS_PATTERN,
        K_CREATE_IMAGE_PATTERN,
        K_CREATE_LINEAR_GRADIENT,
        K_CREATE_PATH2_D,
        K_CREATE_RADIAL_GRADIENT,
        K_DRAW,
        K_DRAW_CANVAS,
        K_DRAW_IMAGE,
        K_DRAW_IMAGE_V1,
        K_ELLIPSE,
        K_FILL,
        K_FILL_PATH,
        K_FILL_RECT,
        K_FILL_TEXT,
        K_GRADIENT_ADD_COLOR_STOP,
        K_LINE_TO,
        K_MOVE_TO,
        K_PATH2_D_ADD_PATH,
        K_PATH2_D_ARC,
        K_PATH2_D_ARC_TO,
        K_PATH2_D_BEZIER_CURVE_TO,
        K_PATH2_D_CLOSE_PATH,
        K_PATH2_D_ELLIPSE,
        K_PATH2_D_LINE_TO,
        K_PATH2_D_MOVE_TO,
        K_PATH2_D_QUADRATIC_CURVE_TO,
        K_PATH2_D_RECT,
        K_QUADRATIC_CURVE_TO,
        K_RECT,
        K_RESET_TRANSFORM,
        K_RESTORE,
        K_ROTATE,
        K_SAVE,
        K_SCALE,
        K_SET_COMPOSITE_OPERATION,
        K_SET_FONT,
        K_SET_GLOBAL_ALPHA,
        K_SET_IMAGE_SMOOTHING_ENABLE,
        K_SET_LINE_CAP,
        K_SET_LINE_DASH,
        K_SET_LINE_DASH_OFFSET,
        K_SET_LINE_JOIN,
        K_SET_LINE_WIDTH,
        K_SET_MITER_LIMIT,
        K_SET_PAINT_STYLE_COLOR,
        K_SET_PAINT_STYLE_GRADIENT,
        K_SET_PAINT_STYLE_PATTERN,
        K_SET_SHADOW_BLUR,
        K_SET_SHADOW_COLOR,
        K_SET_SHADOW_OFFSET_X,
        K_SET_SHADOW_OFFSET_Y,
        K_SET_TEXT_ALIGN,
        K_SET_TEXT_BASELINE,
        K_SET_TRANSFORM,
        K_STROKE,
        K_STROKE_PATH,
        K_STROKE_RECT,
        K_STROKE_TEXT,
        K_TRANSFORM,
        K_TRANSLATE,
        /**
         * Must stay last. Every xxxOf helper treats the final constant as the catch-all by leaving
         * values.length - 1 out of the valid range.
         */
        _NOT_IN_SCHEMA,
    }

    /**
     * Turns a raw 16-bit id into a constant. The valid range is 0 to length - 2, here 0 to 67. So
     * 5 gives K_CLIP, while 68, 200 or -1 give _NOT_IN_SCHEMA instead of an
     * ArrayIndexOutOfBoundsException. A stored 16-bit pattern above 32767 reaches Java as a
     * negative short and falls into the same fallback.
     */
    private static CmdID cmdIDOf(short value) {
        // values() returns a fresh copy of the constant array on each call, so each decode
        // allocates one array. Only its length and one element are used.
        CmdID[] values = CmdID.values();
        return value >= 0 && value < values.length - 1 ? values[value] : CmdID._NOT_IN_SCHEMA;
    }

    /**
     * SetCompositeOperationCmd stores this enum as a 16-bit ordinal. K_COMPOSITE_SOURCE_OVER is 0
     * and K_COMPOSITE_CLEAR is 11, so the decoder accepts 0 to 11 and maps 12 or more to
     * _NOT_IN_SCHEMA.
     */
    public enum CompositeOperator {
        K_COMPOSITE_SOURCE_OVER,
        K_COMPOSITE_SOURCE_ATOP,
        K_COMPOSITE_SOURCE_IN,
        K_COMPOSITE_SOURCE_OUT,
        K_COMPOSITE_DESTINATION_OVER,
        K_COMPOSITE_DESTINATION_ATOP,
        K_COMPOSITE_DESTINATION_IN,
        K_COMPOSITE_DESTINATION_OUT,
        K_COMPOSITE_PLUS_LIGHTER,
        K_COMPOSITE_X_O_R,
        K_COMPOSITE_COPY,
        K_COMPOSITE_CLEAR,
        _NOT_IN_SCHEMA,
    }

    /**
     * Same bounds rule as cmdIDOf, applied to 13 constants. For value 9 it returns
     * K_COMPOSITE_X_O_R. For 12, the ordinal of _NOT_IN_SCHEMA itself, it goes through the
     * fallback branch and still yields _NOT_IN_SCHEMA.
     */
    private static CompositeOperator compositeOperatorOf(short value) {
        CompositeOperator[] values = CompositeOperator.values();
        return value >= 0 && value < values.length - 1 ? values[value] : CompositeOperator._NOT_IN_SCHEMA;
    }

    /**
     * Read and written only through SetTextAlignCmd. Ordinals 0 to 4 follow the listed order:
     * start, end, left, right, center. Ordinal 5 is the fallback.
     */
    public enum TextAlign {
        K_START_TEXT_ALIGN,
        K_END_TEXT_ALIGN,
        K_LEFT_TEXT_ALIGN,
        K_RIGHT_TEXT_ALIGN,
        K_CENTER_TEXT_ALIGN,
        _NOT_IN_SCHEMA,
    }

    /**
     * With six constants the valid range is 0 to 4. A value of 3 gives K_RIGHT_TEXT_ALIGN, and 5
     * or more, or any negative value, gives _NOT_IN_SCHEMA.
     */
    private static TextAlign textAlignOf(short value) {
        TextAlign[] values = TextAlign.values();
        return value >= 0 && value < values.length - 1 ? values[value] : TextAlign._NOT_IN_SCHEMA;
    }

    /**
     * The first six constants line up by ordinal with CKTextBaseline. An ordinal from 0 to 5 read
     * from SetTextBaselineCmd therefore picks the corresponding value in either enum.
     */
    public enum TextBaseline {
        K_TOP_TEXT_BASELINE,
        K_HANGING_TEXT_BASELINE,
        K_MIDDLE_TEXT_BASELINE,
        K_ALPHABETIC_TEXT_BASELINE,
        K_IDEOGRAPHIC_TEXT_BASELINE,
        K_BOTTOM_TEXT_BASELINE,
        _NOT_IN_SCHEMA,
    }

    /**
     * The valid range is 0 to 5. A value of 2 gives K_MIDDLE_TEXT_BASELINE, and 6 gives the
     * fallback.
     */
    private static TextBaseline textBaselineOf(short value) {
        TextBaseline[] values = TextBaseline.values();
        return value >= 0 && value < values.length - 1 ? values[value] : TextBaseline._NOT_IN_SCHEMA;
    }

    /**
     * Shared by ClipCmd, ClipPathCmd, FillCmd and FillPathCmd. K_NON_ZERO is ordinal 0, so a
     * fill-rule field that was never set decodes to K_NON_ZERO. So does one that lies past the end
     * of a struct encoded with fewer data words.
     */
    public enum FillRule {
        K_NON_ZERO,
        K_EVEN_ODD,
        _NOT_IN_SCHEMA,
    }

    /**
     * Only 0 and 1 are accepted. A value of 2, the fallback's own ordinal, and any other value
     * become _NOT_IN_SCHEMA.
     */
    private static FillRule fillRuleOf(short value) {
        FillRule[] values = FillRule.values();
        return value >= 0 && value < values.length - 1 ? values[value] : FillRule._NOT_IN_SCHEMA;
    }

    /**
     * SetFontCmd carries this enum in data word 2. Zero decodes to K_NORMAL, so a style that was
     * never set reads as K_NORMAL.
     */
    public enum FontStyle {
        K_NORMAL,
        K_OBLIQUE,
        K_ITALIC,
        _NOT_IN_SCHEMA,
    }

    /**
     * Accepts 0 to 2, where 2 gives K_ITALIC. A value of 3 or any negative value falls back.
     */
    private static FontStyle fontStyleOf(short value) {
        FontStyle[] values = FontStyle.values();
        return value >= 0 && value < values.length - 1 ? values[value] : FontStyle._NOT_IN_SCHEMA;
    }

    /**
     * Ordinals for SetLineCapCmd. K_BUTT is 0, so a field that was never set decodes to K_BUTT.
     */
    public enum LineCap {
        K_BUTT,
        K_ROUND,
        K_SQUARE,
        _NOT_IN_SCHEMA,
    }

    /**
     * Accepts 0 to 2 and maps 1 to K_ROUND. LineJoin also has a K_ROUND at ordinal 1, but the two
     * constants belong to different types and cannot be swapped for each other.
     */
    private static LineCap lineCapOf(short value) {
        LineCap[] values = LineCap.values();
        return value >= 0 && value < values.length - 1 ? values[value] : LineCap._NOT_IN_SCHEMA;
    }

    /**
     * Ordinals for SetLineJoinCmd. 0, the value of a field that was never set, is K_MITER.
     */
    public enum LineJoin {
        K_MITER,
        K_ROUND,
        K_BEVEL,
        _NOT_IN_SCHEMA,
    }

    /**
     * Accepts 0 to 2, where 2 gives K_BEVEL. A value of 3 or any negative value falls back.
     */
    private static LineJoin lineJoinOf(short value) {
        LineJoin[] values = LineJoin.values();
        return value >= 0 && value < values.length - 1 ? values[value] : LineJoin._NOT_IN_SCHEMA;
    }

    /**
     * Used by both pattern-creation commands. 0 is K_REPEAT, so a repeat field that was never set
     * decodes to K_REPEAT.
     */
    public enum PatternRepeat {
        K_REPEAT,
        K_REPEAT_X,
        K_REPEAT_Y,
        K_NO_REPEAT,
        _NOT_IN_SCHEMA,
    }

    /**
     * Accepts 0 to 3, where 3 gives K_NO_REPEAT. A value of 4 falls back to _NOT_IN_SCHEMA.
     */
    private static PatternRepeat patternRepeatOf(short value) {
        PatternRepeat[] values = PatternRepeat.values();
        return value >= 0 && value < values.length - 1 ? values[value] : PatternRepeat._NOT_IN_SCHEMA;
    }

    /**
     * Six data words and no pointers. X, Y, Radius, StartAngle and EndAngle are floats in the low
     * four bytes of words 0 to 4, and AntiClock is bit 0 of word 5. Every struct class below
     * follows the same Factory, Builder, Reader pattern and differs only in size and field
     * positions.
     */
    public static class ArcCmd {
        /**
         * StructSize takes the number of data words, then the pointer count. initCmdArc uses it to
         * allocate a zeroed ArcCmd of exactly this size. If a field were added past word 5 without
         * raising the 6, its setter would write outside the space allocated for the struct.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 6, (short) 0);

        /**
         * The runtime calls this when it follows a pointer of this type. It passes the segment,
         * the positions of the data and pointer sections, and the sizes recorded in the pointer,
         * and gets back a typed view. The view reads the message buffer in place; nothing is
         * decoded up front.
         */
        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            /**
             * nestingLimit is passed through unchanged, so a limit set when the message was opened
             * still applies to the ArcCmd reader.
             */
            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            /**
             * The runtime reads this to decide how many zeroed data words and pointer slots to
             * allocate for a new ArcCmd, whether on its own or as a list element.
             */
            public final StructSize structSize() {
                return ArcCmd.STRUCT_SIZE;
            }

            /**
             * Delegates to Builder.asReader, so the runtime can turn a builder it holds into a
             * read-only view of the same bytes.
             */
            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * A single stateless instance. BaseCmd's initCmdArc and getCmdArc pass it to the generic
         * pointer calls, which is how those calls learn the ArcCmd layout.
         */
        public static final Factory factory = new Factory();
        /**
         * Wraps factory for a list whose elements are ArcCmd structs. Each element then takes the
         * same six words in place in the list's body.
         */
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Writable view over an ArcCmd already allocated inside a message, returned by
         * BaseCmd.Builder.initCmdArc after it writes CmdID 0. It holds only positions, and every
         * setter writes straight into the message buffer.
         */
        public static final class Builder extends StructBuilder {
            /**
             * Package-private, so instances come only from Factory.constructBuilder and never
             * directly from callers.
             */
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            /**
             * Makes a Reader over the same positions. 0x7fffffff is the largest int, so in
             * practice the reader view of a builder never reaches the nesting limit.
             */
            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Float offsets count 4-byte units. Offset 0 is bytes 0 to 3, in word 0, and offset 2
             * on the next getter is bytes 8 to 11, in word 1. Nothing in ArcCmd uses the upper
             * half of those words.
             */
            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getRadius() { return _getFloatField(4); }
            public final void setRadius(float value) { _setFloatField(4, value); }
            public final float getStartAngle() { return _getFloatField(6); }
            public final void setStartAngle(float value) { _setFloatField(6, value); }
            /**
             * Offset 8 is 8 x 4 = byte 32, the low half of word 4, which is the last float word
             * before the flag.
             */
            public final float getEndAngle() { return _getFloatField(8); }
            public final void setEndAngle(float value) { _setFloatField(8, value); }
            /**
             * Boolean offsets count bits. 320 = 5 x 64 is bit 0 of word 5, the sixth and last data
             * word that STRUCT_SIZE reserves.
             */
            public final boolean getAntiClock() { return _getBooleanField(320); }
            public final void setAntiClock(boolean value) { _setBooleanField(320, value); }
        }

        /**
         * Read-only counterpart with the same offsets, reached through BaseCmd.Reader.getCmdArc
         * after getId returned K_ARC. If the ArcCmd in the message has fewer data words than these
         * offsets need, the getters past its end return 0 or false and never read neighbouring
         * bytes.
         */
        public static final class Reader extends StructReader {
            /**
             * StructReader keeps nestingLimit. Following a pointer deeper passes on a smaller
             * limit, which stops deeply nested or looping pointer chains in untrusted input.
             */
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            /**
             * These offsets must match the Builder's exactly. A mismatch would read one field's
             * bytes under another field's name, with no error.
             */
            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getRadius() { return _getFloatField(4); }
            public final float getStartAngle() { return _getFloatField(6); }
            public final float getEndAngle() { return _getFloatField(8); }
            public final boolean getAntiClock() { return _getBooleanField(320); }
        }

    }

    /**
     * Five data words and no pointers. X1, Y1, X2, Y2 and Radius occupy words 0 to 4 in that
     * order, at float offsets 0, 2, 4, 6 and 8.
     */
    public static class ArcToCmd {
        /**
         * 5 is the word that holds the highest float offset, 8 (bytes 32 to 35, word 4), plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 5, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ArcToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdArcTo and getCmdArcTo. STRUCT_SIZE tells them an ArcToCmd is five words
         * with no pointers.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by BaseCmd.Builder.initCmdArcTo, which also writes CmdID 1. All five floats
         * start at 0.0f until set.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * The field order differs from ArcCmd. Here offset 8, in word 4, holds Radius, whereas
             * ArcCmd keeps EndAngle there. Code copied between the two needs its offsets checked
             * again.
             */
            public final float getX1() { return _getFloatField(0); }
            public final void setX1(float value) { _setFloatField(0, value); }
            public final float getY1() { return _getFloatField(2); }
            public final void setY1(float value) { _setFloatField(2, value); }
            public final float getX2() { return _getFloatField(4); }
            public final void setX2(float value) { _setFloatField(4, value); }
            public final float getY2() { return _getFloatField(6); }
            public final void setY2(float value) { _setFloatField(6, value); }
            public final float getRadius() { return _getFloatField(8); }
            public final void setRadius(float value) { _setFloatField(8, value); }
        }

        /**
         * Reached through getCmdArcTo. It has no direction flag, and getters past a shorter
         * payload return 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX1() { return _getFloatField(0); }
            public final float getY1() { return _getFloatField(2); }
            public final float getX2() { return _getFloatField(4); }
            public final float getY2() { return _getFloatField(6); }
            public final float getRadius() { return _getFloatField(8); }
        }

    }

    /**
     * Zero data words and zero pointers. The struct has no fields to set, so the whole command is
     * the CmdID K_BEGIN_PATH, value 2, in the enclosing BaseCmd.
     */
    public static class BeginPathCmd {
        /**
         * Both counts are 0, so allocating this struct reserves no data words and no pointer
         * slots.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return BeginPathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Lets initCmdBeginPath and getCmdBeginPath create or view the empty struct like any other
         * command.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdBeginPath. It has no setters, so callers usually ignore it once the
         * id is written.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdBeginPath. It has no getters; only the id that led here carries
         * information.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * Six data words and no pointers. Cx1, Cy1, Cx2, Cy2, X and Y fill words 0 to 5 in that order.
     */
    public static class BezierCurveToCmd {
        /**
         * 6 is the highest float offset, 10, halved to give word 5, plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 6, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return BezierCurveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Passed by initCmdBezierCurveTo and getCmdBezierCurveTo to the generic pointer calls.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdBezierCurveTo after it writes CmdID 3. Set the six floats on it in
         * any order, since each has a fixed offset.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getCx1() { return _getFloatField(0); }
            public final void setCx1(float value) { _setFloatField(0, value); }
            public final float getCy1() { return _getFloatField(2); }
            public final void setCy1(float value) { _setFloatField(2, value); }
            public final float getCx2() { return _getFloatField(4); }
            public final void setCx2(float value) { _setFloatField(4, value); }
            public final float getCy2() { return _getFloatField(6); }
            public final void setCy2(float value) { _setFloatField(6, value); }
            /**
             * X and Y come after the four C fields, at float offsets 8 and 10.
             * Path2DBezierCurveToCmd moves all six fields one word later to make room for its id.
             */
            public final float getX() { return _getFloatField(8); }
            public final void setX(float value) { _setFloatField(8, value); }
            public final float getY() { return _getFloatField(10); }
            public final void setY(float value) { _setFloatField(10, value); }
        }

        /**
         * Reached through getCmdBezierCurveTo. An absent or shorter payload reads 0.0f for every
         * missing field.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getCx1() { return _getFloatField(0); }
            public final float getCy1() { return _getFloatField(2); }
            public final float getCx2() { return _getFloatField(4); }
            public final float getCy2() { return _getFloatField(6); }
            public final float getX() { return _getFloatField(8); }
            public final float getY() { return _getFloatField(10); }
        }

    }

    /**
     * Four data words and no pointers: X, Y, Width and Height in words 0 to 3. FillRectCmd,
     * RectCmd and StrokeRectCmd use the identical layout, so only the CmdID tells these commands
     * apart, not their bytes.
     */
    public static class ClearRectCmd {
        /**
         * Four words for four floats at offsets 0, 2, 4 and 6.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ClearRectCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdClearRect and getCmdClearRect. The other rectangle commands each have
         * their own factory even though the layouts match.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdClearRect, which writes CmdID 4 first.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            /**
             * Offset 4 means bytes 16 to 19, the low half of word 2.
             */
            public final float getWidth() { return _getFloatField(4); }
            public final void setWidth(float value) { _setFloatField(4, value); }
            public final float getHeight() { return _getFloatField(6); }
            public final void setHeight(float value) { _setFloatField(6, value); }
        }

        /**
         * Reached through getCmdClearRect. An absent payload reads all four fields as 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getWidth() { return _getFloatField(4); }
            public final float getHeight() { return _getFloatField(6); }
        }

    }

    /**
     * One data word holding only a 16-bit fill-rule ordinal. Unlike ClipPathCmd, it carries no
     * path id.
     */
    public static class ClipCmd {
        /**
         * One word, although the single field uses only its first two bytes.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ClipCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdClip and getCmdClip. FillCmd has the same one-word layout with its own
         * factory.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdClip after it writes CmdID 5. The rule already reads as K_NON_ZERO
         * before setFillRule is called.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Short offset 0 is bytes 0 and 1. fillRuleOf decodes the raw value, so 1 reads as
             * K_EVEN_ODD and an out-of-range number reads as _NOT_IN_SCHEMA instead of failing.
             */
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(0)); }
            /**
             * Writes the ordinal. A null value throws NullPointerException from value.ordinal()
             * before anything is written.
             */
            public final void setFillRule(FillRule value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdClip. A payload with no data words reads K_NON_ZERO.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final FillRule getFillRule() { return fillRuleOf(_getShortField(0)); }
        }

    }

    /**
     * Two data words and no pointers: a 64-bit path id in word 0, then the fill-rule ordinal in
     * the first two bytes of word 1.
     */
    public static class ClipPathCmd {
        /**
         * Long offset 0 fills word 0, and short offset 4 (4 x 2 bytes = byte 8) starts word 1, so
         * the struct needs 2 words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ClipPathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdClipPath and getCmdClipPath.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdClipPath after it writes CmdID 6. The path id starts at 0 until
         * setPathUniqueId runs.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Long offsets count 8-byte units, so offset 0 covers all of word 0.
             */
            public final long getPathUniqueId() { return _getLongField(0); }
            public final void setPathUniqueId(long value) { _setLongField(0, value); }
            /**
             * Short offset 4 converts to byte 8, the start of word 1. FillPathCmd uses exactly the
             * same positions.
             */
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(4)); }
            public final void setFillRule(FillRule value) { _setShortField(4, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdClipPath. A payload of one word still gives the id, and its rule
         * reads as K_NON_ZERO.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getPathUniqueId() { return _getLongField(0); }
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(4)); }
        }

    }

    /**
     * No data and no pointers, like BeginPathCmd. The CmdID K_CLOSE_PATH, value 7, carries all the
     * information.
     */
    public static class ClosePathCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ClosePathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Lets initCmdClosePath and getCmdClosePath treat the empty struct like any other.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdClosePath. It has no setters.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdClosePath. It has no getters.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * Four data words and no pointers. Word 0 is the 64-bit UniqueId, word 1 the 32-bit ImageId in
     * its low half, word 2 the 64-bit CanvasUniqueId, and word 3 the PatternRepeat ordinal. The
     * image id and the canvas id each have their own word, so setting one never changes the other.
     */
    public static class CreateCanvasPatternCmd {
        /**
         * 4 is the word of the repeat field (short offset 12, byte 24, word 3) plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CreateCanvasPatternCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdCreateCanvasPattern and getCmdCreateCanvasPattern.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdCreateCanvasPattern after it writes CmdID 8. Both source ids start at
         * 0 and the repeat starts as K_REPEAT.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            /**
             * Int offsets count 4-byte units, so offset 2 is bytes 8 to 11, the low half of word
             * 1.
             */
            public final int getImageId() { return _getIntField(2); }
            public final void setImageId(int value) { _setIntField(2, value); }
            /**
             * Long offset 2 is bytes 16 to 23, all of word 2. The int offset 2 above lands in word
             * 1 instead, because the units differ.
             */
            public final long getCanvasUniqueId() { return _getLongField(2); }
            public final void setCanvasUniqueId(long value) { _setLongField(2, value); }
            /**
             * Short offset 12 is 12 x 2 = byte 24, the start of word 3.
             */
            public final PatternRepeat getRepeat() { return patternRepeatOf(_getShortField(12)); }
            public final void setRepeat(PatternRepeat value) { _setShortField(12, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdCreateCanvasPattern. Its offsets match the builder's, word for
         * word, 0 to 3.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final int getImageId() { return _getIntField(2); }
            public final long getCanvasUniqueId() { return _getLongField(2); }
            public final PatternRepeat getRepeat() { return patternRepeatOf(_getShortField(12)); }
        }

    }

    /**
     * Three data words and no pointers. UniqueId is in word 0, ImageId in the low half of word 1,
     * and the repeat ordinal at the start of word 2. This is CreateCanvasPatternCmd's order
     * without the canvas id, which moves the repeat field one word earlier.
     */
    public static class CreateImagePatternCmd {
        /**
         * 3 because the last field, at short offset 8, sits at byte 16 in word 2.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CreateImagePatternCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdCreateImagePattern and getCmdCreateImagePattern.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdCreateImagePattern after it writes CmdID 9.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final int getImageId() { return _getIntField(2); }
            public final void setImageId(int value) { _setIntField(2, value); }
            /**
             * Short offset 8 (byte 16) here, but 12 (byte 24) in CreateCanvasPatternCmd. The same
             * PatternRepeat sits at different places in the two structs.
             */
            public final PatternRepeat getRepeat() { return patternRepeatOf(_getShortField(8)); }
            public final void setRepeat(PatternRepeat value) { _setShortField(8, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdCreateImagePattern. A payload with fewer words reads ImageId as 0
         * and repeat as K_REPEAT.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final int getImageId() { return _getIntField(2); }
            public final PatternRepeat getRepeat() { return patternRepeatOf(_getShortField(8)); }
        }

    }

    /**
     * Five data words and no pointers: the 64-bit UniqueId in word 0, then X0, Y0, X1 and Y1 as
     * floats in words 1 to 4. GradientAddColorStopCmd and SetPaintStyleGradientCmd also carry
     * 64-bit ids. Nothing here links those ids to this one; the code that handles the stream does
     * that.
     */
    public static class CreateLinearGradientCmd {
        /**
         * 5 is one id word plus four float words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 5, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CreateLinearGradientCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdCreateLinearGradient and getCmdCreateLinearGradient.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdCreateLinearGradient after it writes CmdID 10.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            /**
             * Float offset 2 skips past the id: 2 x 4 = byte 8, in word 1.
             */
            public final float getX0() { return _getFloatField(2); }
            public final void setX0(float value) { _setFloatField(2, value); }
            public final float getY0() { return _getFloatField(4); }
            public final void setY0(float value) { _setFloatField(4, value); }
            public final float getX1() { return _getFloatField(6); }
            public final void setX1(float value) { _setFloatField(6, value); }
            public final float getY1() { return _getFloatField(8); }
            public final void setY1(float value) { _setFloatField(8, value); }
        }

        /**
         * Reached through getCmdCreateLinearGradient. Its offsets match the builder's.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX0() { return _getFloatField(2); }
            public final float getY0() { return _getFloatField(4); }
            public final float getX1() { return _getFloatField(6); }
            public final float getY1() { return _getFloatField(8); }
        }

    }

    /**
     * One data word holding only a 64-bit UniqueId. The Path2D commands, and ClipPathCmd,
     * FillPathCmd and StrokePathCmd, all keep a 64-bit id in word 0 as well.
     */
    public static class CreatePath2DCmd {
        /**
         * One word for the single long at offset 0.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CreatePath2DCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdCreatePath2D and getCmdCreatePath2D.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdCreatePath2D after it writes CmdID 11. The id reads 0 until
         * setUniqueId runs.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
        }

        /**
         * Reached through getCmdCreatePath2D. An absent payload reads UniqueId as 0.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
        }

    }

    /**
     * Seven data words and no pointers: UniqueId in word 0, then X0, Y0, R0, X1, Y1 and R1 in
     * words 1 to 6, each float in the low half of its word.
     */
    public static class CreateRadialGradientCmd {
        /**
         * 7 is the highest float offset, 12 (byte 48, word 6), plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 7, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CreateRadialGradientCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdCreateRadialGradient and getCmdCreateRadialGradient.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdCreateRadialGradient after it writes CmdID 12.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX0() { return _getFloatField(2); }
            public final void setX0(float value) { _setFloatField(2, value); }
            public final float getY0() { return _getFloatField(4); }
            public final void setY0(float value) { _setFloatField(4, value); }
            /**
             * R0 sits between Y0 and X1, at float offset 6 in word 3, so the second group of three
             * starts at word 4.
             */
            public final float getR0() { return _getFloatField(6); }
            public final void setR0(float value) { _setFloatField(6, value); }
            public final float getX1() { return _getFloatField(8); }
            public final void setX1(float value) { _setFloatField(8, value); }
            public final float getY1() { return _getFloatField(10); }
            public final void setY1(float value) { _setFloatField(10, value); }
            public final float getR1() { return _getFloatField(12); }
            public final void setR1(float value) { _setFloatField(12, value); }
        }

        /**
         * Reached through getCmdCreateRadialGradient. It compared with CreateLinearGradientCmd,
         * word 3 here is R0 rather than X1.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX0() { return _getFloatField(2); }
            public final float getY0() { return _getFloatField(4); }
            public final float getR0() { return _getFloatField(6); }
            public final float getX1() { return _getFloatField(8); }
            public final float getY1() { return _getFloatField(10); }
            public final float getR1() { return _getFloatField(12); }
        }

    }

    /**
     * Nine data words and no pointers: the 64-bit CanvasUniqueId in word 0, followed by eight
     * floats, Sx, Sy, Sw, Sh, Dx, Dy, Dw and Dh, in words 1 to 8. DrawImageCmd has the same float
     * positions but a 32-bit image id in word 0.
     */
    public static class DrawCanvasCmd {
        /**
         * 9 is one id word plus eight float words. The last float, at offset 16, is bytes 64 to 67
         * in word 8.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 9, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return DrawCanvasCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdDrawCanvas and getCmdDrawCanvas.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdDrawCanvas after it writes CmdID 14.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Reads all 64 bits of word 0. DrawImageCmd instead reads its id as 32 bits from the
             * low half of the same word.
             */
            public final long getCanvasUniqueId() { return _getLongField(0); }
            public final void setCanvasUniqueId(long value) { _setLongField(0, value); }
            public final float getSx() { return _getFloatField(2); }
            public final void setSx(float value) { _setFloatField(2, value); }
            public final float getSy() { return _getFloatField(4); }
            public final void setSy(float value) { _setFloatField(4, value); }
            public final float getSw() { return _getFloatField(6); }
            public final void setSw(float value) { _setFloatField(6, value); }
            public final float getSh() { return _getFloatField(8); }
            public final void setSh(float value) { _setFloatField(8, value); }
            public final float getDx() { return _getFloatField(10); }
            public final void setDx(float value) { _setFloatField(10, value); }
            public final float getDy() { return _getFloatField(12); }
            public final void setDy(float value) { _setFloatField(12, value); }
            public final float getDw() { return _getFloatField(14); }
            public final void setDw(float value) { _setFloatField(14, value); }
            public final float getDh() { return _getFloatField(16); }
            public final void setDh(float value) { _setFloatField(16, value); }
        }

        /**
         * Reached through getCmdDrawCanvas. Nine words are expected, and any missing word reads as
         * zero.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getCanvasUniqueId() { return _getLongField(0); }
            public final float getSx() { return _getFloatField(2); }
            public final float getSy() { return _getFloatField(4); }
            public final float getSw() { return _getFloatField(6); }
            public final float getSh() { return _getFloatField(8); }
            public final float getDx() { return _getFloatField(10); }
            public final float getDy() { return _getFloatField(12); }
            public final float getDw() { return _getFloatField(14); }
            public final float getDh() { return _getFloatField(16); }
        }

    }

    /**
     * Two data words and no pointers: a boolean Reserve at bit 0 of word 0 and a 64-bit CallbackId
     * in word 1.
     */
    public static class DrawCmd {
        /**
         * Bit 0 is in word 0 and long offset 1 is word 1, so the struct needs 2 words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return DrawCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdDraw and getCmdDraw.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdDraw after it writes CmdID 13.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Bit offset 0 is the lowest bit of byte 0. This struct uses none of the other 63 bits
             * of word 0.
             */
            public final boolean getReserve() { return _getBooleanField(0); }
            public final void setReserve(boolean value) { _setBooleanField(0, value); }
            /**
             * Long offset 1 is bytes 8 to 15, all of word 1. It reads 0 if never set, because new
             * structs are allocated zeroed.
             */
            public final long getCallbackId() { return _getLongField(1); }
            public final void setCallbackId(long value) { _setLongField(1, value); }
        }

        /**
         * Reached through getCmdDraw. An absent payload reads Reserve as false and CallbackId as
         * 0.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final boolean getReserve() { return _getBooleanField(0); }
            public final long getCallbackId() { return _getLongField(1); }
        }

    }

    /**
     * Nine data words and no pointers: a 32-bit ImageId in the low half of word 0, then eight
     * floats in words 1 to 8, in the same positions as in DrawCanvasCmd.
     */
    public static class DrawImageCmd {
        /**
         * 9 is the highest float offset, 16 (word 8), plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 9, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return DrawImageCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdDrawImage and getCmdDrawImage.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdDrawImage after it writes CmdID 15.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Int offset 0 is bytes 0 to 3. Bytes 4 to 7 of word 0 are not used.
             */
            public final int getImageId() { return _getIntField(0); }
            public final void setImageId(int value) { _setIntField(0, value); }
            public final float getSx() { return _getFloatField(2); }
            public final void setSx(float value) { _setFloatField(2, value); }
            public final float getSy() { return _getFloatField(4); }
            public final void setSy(float value) { _setFloatField(4, value); }
            public final float getSw() { return _getFloatField(6); }
            public final void setSw(float value) { _setFloatField(6, value); }
            public final float getSh() { return _getFloatField(8); }
            public final void setSh(float value) { _setFloatField(8, value); }
            public final float getDx() { return _getFloatField(10); }
            public final void setDx(float value) { _setFloatField(10, value); }
            public final float getDy() { return _getFloatField(12); }
            public final void setDy(float value) { _setFloatField(12, value); }
            public final float getDw() { return _getFloatField(14); }
            public final void setDw(float value) { _setFloatField(14, value); }
            public final float getDh() { return _getFloatField(16); }
            public final void setDh(float value) { _setFloatField(16, value); }
        }

        /**
         * Reached through getCmdDrawImage. It reads only 32 bits for the id, so a DrawCanvasCmd's
         * 64-bit id read through this view would lose its high half.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final int getImageId() { return _getIntField(0); }
            public final float getSx() { return _getFloatField(2); }
            public final float getSy() { return _getFloatField(4); }
            public final float getSw() { return _getFloatField(6); }
            public final float getSh() { return _getFloatField(8); }
            public final float getDx() { return _getFloatField(10); }
            public final float getDy() { return _getFloatField(12); }
            public final float getDw() { return _getFloatField(14); }
            public final float getDh() { return _getFloatField(16); }
        }

    }

    /**
     * Eight data words and one pointer. The eight floats Sx to Dh sit in words 0 to 7. Instead of
     * a numeric id, the image is named by a Url text at pointer 0, which makes this the only
     * draw-image form that refers to its image by a string.
     */
    public static class DrawImageV1Cmd {
        /**
         * Eight float words and one pointer for the Url text.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 8, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return DrawImageV1Cmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdDrawImageV1 and getCmdDrawImageV1.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdDrawImageV1 after it writes CmdID 16.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * With no id word, the floats start at offset 0, one word earlier than in
             * DrawImageCmd, so the two structs cannot be read through each other's views.
             */
            public final float getSx() { return _getFloatField(0); }
            public final void setSx(float value) { _setFloatField(0, value); }
            public final float getSy() { return _getFloatField(2); }
            public final void setSy(float value) { _setFloatField(2, value); }
            public final float getSw() { return _getFloatField(4); }
            public final void setSw(float value) { _setFloatField(4, value); }
            public final float getSh() { return _getFloatField(6); }
            public final void setSh(float value) { _setFloatField(6, value); }
            public final float getDx() { return _getFloatField(8); }
            public final void setDx(float value) { _setFloatField(8, value); }
            public final float getDy() { return _getFloatField(10); }
            public final void setDy(float value) { _setFloatField(10, value); }
            public final float getDw() { return _getFloatField(12); }
            public final void setDw(float value) { _setFloatField(12, value); }
            public final float getDh() { return _getFloatField(14); }
            public final void setDh(float value) { _setFloatField(14, value); }
            /**
             * Reports whether pointer 0 is set. A builder fresh from initCmdDrawImageV1 has it
             * null until setUrl runs.
             */
            public final boolean hasUrl() { return !_pointerFieldIsNull(0); }
            /**
             * Returns a builder over the text already in pointer 0. The null argument means no
             * default text is given.
             */
            public final Text.Builder getUrl() { return _getPointerField(Text.factory, 0, null, 0, 0); }
            /**
             * Writes value into pointer 0 as Cap'n Proto Text, NUL-terminated UTF-8. Calling it
             * again points the field at the new text.
             */
            public final void setUrl(String value) { _setPointerField(Text.factory, 0, new Text.Reader(value)); }
        }

        /**
         * Reached through getCmdDrawImageV1. The eight floats follow the builder's offsets.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getSx() { return _getFloatField(0); }
            public final float getSy() { return _getFloatField(2); }
            public final float getSw() { return _getFloatField(4); }
            public final float getSh() { return _getFloatField(6); }
            public final float getDx() { return _getFloatField(8); }
            public final float getDy() { return _getFloatField(10); }
            public final float getDw() { return _getFloatField(12); }
            public final float getDh() { return _getFloatField(14); }
            /**
             * Lets a consumer tell an absent Url apart from one that was set, since getUrl
             * supplies no default of its own.
             */
            public final boolean hasUrl() { return !_pointerFieldIsNull(0); }
            public final Text.Reader getUrl() { return _getPointerField(Text.factory, 0, null, 0, 0); }
        }

    }

    /**
     * Eight data words and no pointers. Seven floats, X, Y, RadiusX, RadiusY, Rotation, StartAngle
     * and EndAngle, fill words 0 to 6, and the AntiClock flag is bit 0 of word 7.
     */
    public static class EllipseCmd {
        /**
         * 8 is seven float words plus the word for the flag.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 8, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return EllipseCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdEllipse and getCmdEllipse.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdEllipse after it writes CmdID 17.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getRadiusX() { return _getFloatField(4); }
            public final void setRadiusX(float value) { _setFloatField(4, value); }
            public final float getRadiusY() { return _getFloatField(6); }
            public final void setRadiusY(float value) { _setFloatField(6, value); }
            public final float getRotation() { return _getFloatField(8); }
            public final void setRotation(float value) { _setFloatField(8, value); }
            public final float getStartAngle() { return _getFloatField(10); }
            public final void setStartAngle(float value) { _setFloatField(10, value); }
            public final float getEndAngle() { return _getFloatField(12); }
            public final void setEndAngle(float value) { _setFloatField(12, value); }
            /**
             * Bit offset 448 = 7 x 64, the first bit of word 7. Compare 320 (word 5) in ArcCmd and
             * 384 (word 6) in Path2DArcCmd.
             */
            public final boolean getAntiClock() { return _getBooleanField(448); }
            public final void setAntiClock(boolean value) { _setBooleanField(448, value); }
        }

        /**
         * Reached through getCmdEllipse. A payload shorter than eight words reads AntiClock as
         * false.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getRadiusX() { return _getFloatField(4); }
            public final float getRadiusY() { return _getFloatField(6); }
            public final float getRotation() { return _getFloatField(8); }
            public final float getStartAngle() { return _getFloatField(10); }
            public final float getEndAngle() { return _getFloatField(12); }
            public final boolean getAntiClock() { return _getBooleanField(448); }
        }

    }

    /**
     * One data word with only the fill-rule ordinal at short offset 0, the same layout as ClipCmd.
     */
    public static class FillCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return FillCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdFill and getCmdFill.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdFill after it writes CmdID 18.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * An all-zero word decodes to K_NON_ZERO, so a FillCmd whose rule was never set reads
             * as K_NON_ZERO.
             */
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(0)); }
            public final void setFillRule(FillRule value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdFill. An absent payload reads as K_NON_ZERO as well.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final FillRule getFillRule() { return fillRuleOf(_getShortField(0)); }
        }

    }

    /**
     * Two data words and no pointers: the 64-bit PathUniqueId in word 0 and the fill-rule ordinal
     * at byte 8, in word 1. This is byte for byte the ClipPathCmd layout.
     */
    public static class FillPathCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return FillPathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdFillPath and getCmdFillPath.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdFillPath after it writes CmdID 19.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getPathUniqueId() { return _getLongField(0); }
            public final void setPathUniqueId(long value) { _setLongField(0, value); }
            /**
             * Short offset 4 is 4 x 2 = byte 8. Short offset 1 would have landed on bytes 2 and 3
             * of the path id instead.
             */
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(4)); }
            public final void setFillRule(FillRule value) { _setShortField(4, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdFillPath. Its offsets match the builder's.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getPathUniqueId() { return _getLongField(0); }
            public final FillRule getFillRule() { return fillRuleOf(_getShortField(4)); }
        }

    }

    /**
     * Four floats, X, Y, Width and Height, in words 0 to 3. This is the rectangle layout also used
     * by ClearRectCmd, RectCmd and StrokeRectCmd.
     */
    public static class FillRectCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return FillRectCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdFillRect and getCmdFillRect.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdFillRect after it writes CmdID 20.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getWidth() { return _getFloatField(4); }
            public final void setWidth(float value) { _setFloatField(4, value); }
            public final float getHeight() { return _getFloatField(6); }
            public final void setHeight(float value) { _setFloatField(6, value); }
        }

        /**
         * Reached through getCmdFillRect. Because the layout is shared, this view would read any
         * other rectangle command's bytes without complaint.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getWidth() { return _getFloatField(4); }
            public final float getHeight() { return _getFloatField(6); }
        }

    }

    /**
     * Three data words and one pointer: X, Y and MaxWidth as floats in words 0 to 2, and the text
     * to draw at pointer 0. StrokeTextCmd has an identical layout.
     */
    public static class FillTextCmd {
        /**
         * Three float words plus one pointer for the text.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return FillTextCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdFillText and getCmdFillText.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdFillText after it writes CmdID 21.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            /**
             * MaxWidth is a plain float at offset 4, in word 2, with no separate presence flag. A
             * value that was never set reads as 0.0f and cannot be told apart from an explicit
             * zero.
             */
            public final float getMaxWidth() { return _getFloatField(4); }
            public final void setMaxWidth(float value) { _setFloatField(4, value); }
            /**
             * Tests pointer 0 for null, which is its state until setText is called.
             */
            public final boolean hasText() { return !_pointerFieldIsNull(0); }
            public final Text.Builder getText() { return _getPointerField(Text.factory, 0, null, 0, 0); }
            /**
             * Encodes the Java String into pointer 0. A null value is not checked here and goes
             * straight to new Text.Reader.
             */
            public final void setText(String value) { _setPointerField(Text.factory, 0, new Text.Reader(value)); }
        }

        /**
         * Reached through getCmdFillText.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getMaxWidth() { return _getFloatField(4); }
            /**
             * Tells a missing text apart from a present one before getText is read.
             */
            public final boolean hasText() { return !_pointerFieldIsNull(0); }
            public final Text.Reader getText() { return _getPointerField(Text.factory, 0, null, 0, 0); }
        }

    }

    /**
     * Three data words and no pointers: the 64-bit UniqueId in word 0, the float Pos in word 1,
     * and Color as a 32-bit int in the low half of word 2.
     */
    public static class GradientAddColorStopCmd {
        /**
         * 3 is the word of Color (int offset 4, byte 16, word 2) plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return GradientAddColorStopCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdGradientAddColorStop and getCmdGradientAddColorStop.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdGradientAddColorStop after it writes CmdID 22.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getPos() { return _getFloatField(2); }
            public final void setPos(float value) { _setFloatField(2, value); }
            /**
             * Int offset 4 is 4 x 4 = byte 16, in word 2. The 32 bits pass through unchanged;
             * nothing here splits them into channels.
             */
            public final int getColor() { return _getIntField(4); }
            public final void setColor(int value) { _setIntField(4, value); }
        }

        /**
         * Reached through getCmdGradientAddColorStop. Its offsets match the builder's.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getPos() { return _getFloatField(2); }
            public final int getColor() { return _getIntField(4); }
        }

    }

    /**
     * Two data words and no pointers: X in word 0 and Y in word 1, as in MoveToCmd. The Path2D
     * forms add an id word in front.
     */
    public static class LineToCmd {
        /**
         * Float offsets 0 and 2 map to words 0 and 1, so the struct needs 2 words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return LineToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdLineTo and getCmdLineTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdLineTo after it writes CmdID 23.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
        }

        /**
         * Reached through getCmdLineTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
        }

    }

    /**
     * Same two-word X, Y layout as LineToCmd. Only the CmdID, 24 here against 23, tells the two
     * apart.
     */
    public static class MoveToCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return MoveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdMoveTo and getCmdMoveTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdMoveTo after it writes CmdID 24.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
        }

        /**
         * Reached through getCmdMoveTo. An absent payload reads both fields as 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
        }

    }

    /**
     * Two data words and no pointers, each a full 64-bit id: UniqueId in word 0 and AnotherPathId
     * in word 1.
     */
    public static class Path2DAddPathCmd {
        /**
         * Two long fields at offsets 0 and 1, so the struct needs 2 words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DAddPathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DAddPath and getCmdPath2DAddPath.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DAddPath after it writes CmdID 25.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            /**
             * Long offset 1 is bytes 8 to 15, so the two ids never overlap.
             */
            public final long getAnotherPathId() { return _getLongField(1); }
            public final void setAnotherPathId(long value) { _setLongField(1, value); }
        }

        /**
         * Reached through getCmdPath2DAddPath. A payload with one word reads AnotherPathId as 0.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final long getAnotherPathId() { return _getLongField(1); }
        }

    }

    /**
     * Seven data words and no pointers. UniqueId, 64 bits, is in word 0. ArcCmd's five floats
     * follow one word later, X to EndAngle in words 1 to 5, and AntiClock is bit 0 of word 6.
     */
    public static class Path2DArcCmd {
        /**
         * 7 is one id word, five float words and one flag word, one more than ArcCmd's 6.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 7, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DArcCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DArc and getCmdPath2DArc.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DArc after it writes CmdID 26.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX() { return _getFloatField(2); }
            public final void setX(float value) { _setFloatField(2, value); }
            public final float getY() { return _getFloatField(4); }
            public final void setY(float value) { _setFloatField(4, value); }
            public final float getRadius() { return _getFloatField(6); }
            public final void setRadius(float value) { _setFloatField(6, value); }
            public final float getStartAngle() { return _getFloatField(8); }
            public final void setStartAngle(float value) { _setFloatField(8, value); }
            public final float getEndAngle() { return _getFloatField(10); }
            public final void setEndAngle(float value) { _setFloatField(10, value); }
            /**
             * Bit offset 384 = 6 x 64, in word 6, one word after ArcCmd's 320 because of the
             * leading id word.
             */
            public final boolean getAntiClock() { return _getBooleanField(384); }
            public final void setAntiClock(boolean value) { _setBooleanField(384, value); }
        }

        /**
         * Reached through getCmdPath2DArc. Its offsets match the builder's.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX() { return _getFloatField(2); }
            public final float getY() { return _getFloatField(4); }
            public final float getRadius() { return _getFloatField(6); }
            public final float getStartAngle() { return _getFloatField(8); }
            public final float getEndAngle() { return _getFloatField(10); }
            public final boolean getAntiClock() { return _getBooleanField(384); }
        }

    }

    /**
     * Six data words and no pointers: UniqueId in word 0, and ArcToCmd's X1, Y1, X2, Y2 and Radius
     * moved up to words 1 to 5.
     */
    public static class Path2DArcToCmd {
        /**
         * 6 is one id word plus five float words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 6, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DArcToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DArcTo and getCmdPath2DArcTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DArcTo after it writes CmdID 27.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX1() { return _getFloatField(2); }
            public final void setX1(float value) { _setFloatField(2, value); }
            public final float getY1() { return _getFloatField(4); }
            public final void setY1(float value) { _setFloatField(4, value); }
            public final float getX2() { return _getFloatField(6); }
            public final void setX2(float value) { _setFloatField(6, value); }
            public final float getY2() { return _getFloatField(8); }
            public final void setY2(float value) { _setFloatField(8, value); }
            /**
             * Float offset 10 is byte 40, in word 5, the last word STRUCT_SIZE allows.
             */
            public final float getRadius() { return _getFloatField(10); }
            public final void setRadius(float value) { _setFloatField(10, value); }
        }

        /**
         * Reached through getCmdPath2DArcTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX1() { return _getFloatField(2); }
            public final float getY1() { return _getFloatField(4); }
            public final float getX2() { return _getFloatField(6); }
            public final float getY2() { return _getFloatField(8); }
            public final float getRadius() { return _getFloatField(10); }
        }

    }

    /**
     * Seven data words and no pointers: UniqueId in word 0 and BezierCurveToCmd's six floats in
     * words 1 to 6.
     */
    public static class Path2DBezierCurveToCmd {
        /**
         * 7 is one id word plus six float words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 7, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DBezierCurveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DBezierCurveTo and getCmdPath2DBezierCurveTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DBezierCurveTo after it writes CmdID 28.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getCx1() { return _getFloatField(2); }
            public final void setCx1(float value) { _setFloatField(2, value); }
            public final float getCy1() { return _getFloatField(4); }
            public final void setCy1(float value) { _setFloatField(4, value); }
            public final float getCx2() { return _getFloatField(6); }
            public final void setCx2(float value) { _setFloatField(6, value); }
            public final float getCy2() { return _getFloatField(8); }
            public final void setCy2(float value) { _setFloatField(8, value); }
            public final float getX() { return _getFloatField(10); }
            public final void setX(float value) { _setFloatField(10, value); }
            /**
             * Float offset 12 is byte 48, in word 6, which matches the 7 in STRUCT_SIZE.
             */
            public final float getY() { return _getFloatField(12); }
            public final void setY(float value) { _setFloatField(12, value); }
        }

        /**
         * Reached through getCmdPath2DBezierCurveTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getCx1() { return _getFloatField(2); }
            public final float getCy1() { return _getFloatField(4); }
            public final float getCx2() { return _getFloatField(6); }
            public final float getCy2() { return _getFloatField(8); }
            public final float getX() { return _getFloatField(10); }
            public final float getY() { return _getFloatField(12); }
        }

    }

    /**
     * One data word holding only the 64-bit UniqueId. ClosePathCmd has no fields, but this variant
     * carries an id.
     */
    public static class Path2DClosePathCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DClosePathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DClosePath and getCmdPath2DClosePath.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DClosePath after it writes CmdID 29.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
        }

        /**
         * Reached through getCmdPath2DClosePath. An absent payload reads the id as 0.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
        }

    }

    /**
     * Eight data words and no pointers: UniqueId in word 0 and seven floats, X to EndAngle, in
     * words 1 to 7. It has no AntiClock accessor, and STRUCT_SIZE leaves no word for one.
     */
    public static class Path2DEllipseCmd {
        /**
         * 8 is one id word plus seven float words. EllipseCmd is also 8 words, but uses its eighth
         * word for the flag instead of an id.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 8, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DEllipseCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DEllipse and getCmdPath2DEllipse.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DEllipse after it writes CmdID 30.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX() { return _getFloatField(2); }
            public final void setX(float value) { _setFloatField(2, value); }
            public final float getY() { return _getFloatField(4); }
            public final void setY(float value) { _setFloatField(4, value); }
            public final float getRadiusX() { return _getFloatField(6); }
            public final void setRadiusX(float value) { _setFloatField(6, value); }
            public final float getRadiusY() { return _getFloatField(8); }
            public final void setRadiusY(float value) { _setFloatField(8, value); }
            public final float getRotation() { return _getFloatField(10); }
            public final void setRotation(float value) { _setFloatField(10, value); }
            public final float getStartAngle() { return _getFloatField(12); }
            public final void setStartAngle(float value) { _setFloatField(12, value); }
            /**
             * Float offset 14 is byte 56, in word 7, the final word.
             */
            public final float getEndAngle() { return _getFloatField(14); }
            public final void setEndAngle(float value) { _setFloatField(14, value); }
        }

        /**
         * Reached through getCmdPath2DEllipse.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX() { return _getFloatField(2); }
            public final float getY() { return _getFloatField(4); }
            public final float getRadiusX() { return _getFloatField(6); }
            public final float getRadiusY() { return _getFloatField(8); }
            public final float getRotation() { return _getFloatField(10); }
            public final float getStartAngle() { return _getFloatField(12); }
            public final float getEndAngle() { return _getFloatField(14); }
        }

    }

    /**
     * Three data words and no pointers: UniqueId in word 0, X in word 1 and Y in word 2.
     */
    public static class Path2DLineToCmd {
        /**
         * 3 is LineToCmd's 2 plus the id word.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DLineToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DLineTo and getCmdPath2DLineTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DLineTo after it writes CmdID 31.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            /**
             * Float offset 2 is byte 8, in word 1, one word past the id.
             */
            public final float getX() { return _getFloatField(2); }
            public final void setX(float value) { _setFloatField(2, value); }
            public final float getY() { return _getFloatField(4); }
            public final void setY(float value) { _setFloatField(4, value); }
        }

        /**
         * Reached through getCmdPath2DLineTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX() { return _getFloatField(2); }
            public final float getY() { return _getFloatField(4); }
        }

    }

    /**
     * Same three-word layout as Path2DLineToCmd. The CmdID, 32 against 31, is the only difference
     * on the wire.
     */
    public static class Path2DMoveToCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DMoveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DMoveTo and getCmdPath2DMoveTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DMoveTo after it writes CmdID 32.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX() { return _getFloatField(2); }
            public final void setX(float value) { _setFloatField(2, value); }
            public final float getY() { return _getFloatField(4); }
            public final void setY(float value) { _setFloatField(4, value); }
        }

        /**
         * Reached through getCmdPath2DMoveTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX() { return _getFloatField(2); }
            public final float getY() { return _getFloatField(4); }
        }

    }

    /**
     * Five data words and no pointers: UniqueId in word 0, then Cx, Cy, X and Y in words 1 to 4.
     */
    public static class Path2DQuadraticCurveToCmd {
        /**
         * 5 is one id word plus four float words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 5, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DQuadraticCurveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DQuadraticCurveTo and getCmdPath2DQuadraticCurveTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DQuadraticCurveTo after it writes CmdID 33.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getCx() { return _getFloatField(2); }
            public final void setCx(float value) { _setFloatField(2, value); }
            public final float getCy() { return _getFloatField(4); }
            public final void setCy(float value) { _setFloatField(4, value); }
            /**
             * Float offset 6 here but 4 in QuadraticCurveToCmd. The id word pushes each float one
             * word later.
             */
            public final float getX() { return _getFloatField(6); }
            public final void setX(float value) { _setFloatField(6, value); }
            public final float getY() { return _getFloatField(8); }
            public final void setY(float value) { _setFloatField(8, value); }
        }

        /**
         * Reached through getCmdPath2DQuadraticCurveTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getCx() { return _getFloatField(2); }
            public final float getCy() { return _getFloatField(4); }
            public final float getX() { return _getFloatField(6); }
            public final float getY() { return _getFloatField(8); }
        }

    }

    /**
     * Five data words and no pointers: UniqueId in word 0 and the rectangle floats X, Y, Width and
     * Height in words 1 to 4.
     */
    public static class Path2DRectCmd {
        /**
         * 5 is one id word plus the four rectangle words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 5, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return Path2DRectCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdPath2DRect and getCmdPath2DRect.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdPath2DRect after it writes CmdID 34.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final void setUniqueId(long value) { _setLongField(0, value); }
            public final float getX() { return _getFloatField(2); }
            public final void setX(float value) { _setFloatField(2, value); }
            public final float getY() { return _getFloatField(4); }
            public final void setY(float value) { _setFloatField(4, value); }
            public final float getWidth() { return _getFloatField(6); }
            public final void setWidth(float value) { _setFloatField(6, value); }
            public final float getHeight() { return _getFloatField(8); }
            public final void setHeight(float value) { _setFloatField(8, value); }
        }

        /**
         * Reached through getCmdPath2DRect. It is the rectangle layout shifted one word, so it
         * cannot read RectCmd bytes correctly.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getUniqueId() { return _getLongField(0); }
            public final float getX() { return _getFloatField(2); }
            public final float getY() { return _getFloatField(4); }
            public final float getWidth() { return _getFloatField(6); }
            public final float getHeight() { return _getFloatField(8); }
        }

    }

    /**
     * Four data words and no pointers: Cx, Cy, X and Y at float offsets 0, 2, 4 and 6, in words 0
     * to 3.
     */
    public static class QuadraticCurveToCmd {
        /**
         * Four words for four floats.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return QuadraticCurveToCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdQuadraticCurveTo and getCmdQuadraticCurveTo.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdQuadraticCurveTo after it writes CmdID 35.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getCx() { return _getFloatField(0); }
            public final void setCx(float value) { _setFloatField(0, value); }
            public final float getCy() { return _getFloatField(2); }
            public final void setCy(float value) { _setFloatField(2, value); }
            public final float getX() { return _getFloatField(4); }
            public final void setX(float value) { _setFloatField(4, value); }
            public final float getY() { return _getFloatField(6); }
            public final void setY(float value) { _setFloatField(6, value); }
        }

        /**
         * Reached through getCmdQuadraticCurveTo.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getCx() { return _getFloatField(0); }
            public final float getCy() { return _getFloatField(2); }
            public final float getX() { return _getFloatField(4); }
            public final float getY() { return _getFloatField(6); }
        }

    }

    /**
     * The rectangle layout again, X, Y, Width and Height in words 0 to 3. ClearRectCmd,
     * FillRectCmd and StrokeRectCmd are byte for byte the same, and only the CmdID, 36 for this
     * one, separates them.
     */
    public static class RectCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return RectCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdRect and getCmdRect.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdRect after it writes CmdID 36.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getWidth() { return _getFloatField(4); }
            public final void setWidth(float value) { _setFloatField(4, value); }
            public final float getHeight() { return _getFloatField(6); }
            public final void setHeight(float value) { _setFloatField(6, value); }
        }

        /**
         * Reached through getCmdRect.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getWidth() { return _getFloatField(4); }
            public final float getHeight() { return _getFloatField(6); }
        }

    }

    /**
     * No fields at all. K_RESET_TRANSFORM, value 37, in the enclosing BaseCmd is the complete
     * command.
     */
    public static class ResetTransformCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ResetTransformCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Lets initCmdResetTransform and getCmdResetTransform handle the empty struct.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdResetTransform. It has no setters.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdResetTransform. It has no getters.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * An empty struct like SaveCmd. On the wire the two differ only by CmdID, 38 here against 40.
     */
    public static class RestoreCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return RestoreCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdRestore and getCmdRestore.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdRestore. It has no setters.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdRestore. It has no getters.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * One data word holding the float Deg at offset 0. Nothing here converts it or checks its
     * range.
     */
    public static class RotateCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return RotateCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdRotate and getCmdRotate.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdRotate after it writes CmdID 39.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getDeg() { return _getFloatField(0); }
            public final void setDeg(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdRotate. An absent payload reads Deg as 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getDeg() { return _getFloatField(0); }
        }

    }

    /**
     * An empty struct, identified only by CmdID 40.
     */
    public static class SaveCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SaveCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSave and getCmdSave.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSave. It has no setters.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdSave. It has no getters.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * Two data words and no pointers: X in word 0 and Y in word 1, the same positions as in
     * LineToCmd and MoveToCmd.
     */
    public static class ScaleCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return ScaleCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdScale and getCmdScale.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdScale after it writes CmdID 41. Both fields start at 0.0f until set.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
        }

        /**
         * Reached through getCmdScale. A missing Y word reads as 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
        }

    }

    /**
     * One data word holding the CompositeOperator ordinal in its first two bytes.
     */
    public static class SetCompositeOperationCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetCompositeOperationCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetCompositeOperation and getCmdSetCompositeOperation.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetCompositeOperation after it writes CmdID 42.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Decodes through compositeOperatorOf. 0, the value of a field that was never set, is
             * K_COMPOSITE_SOURCE_OVER.
             */
            public final CompositeOperator getCompositeOperation() { return compositeOperatorOf(_getShortField(0)); }
            /**
             * Writes the ordinal as a short. Writing _NOT_IN_SCHEMA stores 12, which reads back as
             * _NOT_IN_SCHEMA.
             */
            public final void setCompositeOperation(CompositeOperator value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdSetCompositeOperation.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final CompositeOperator getCompositeOperation() { return compositeOperatorOf(_getShortField(0)); }
        }

    }

    /**
     * Three data words and two pointers. FontSize is a float in word 0, FontWeight a float in word
     * 1, and the FontStyle ordinal sits at the start of word 2. The FontFamily text is at pointer
     * 0 and the FontOrigin text at pointer 1.
     */
    public static class SetFontCmd {
        /**
         * Two float words and one short word, plus two text pointers, the most pointers of any
         * command here.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 2);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetFontCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetFont and getCmdSetFont.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetFont after it writes CmdID 43. Both text pointers start null.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getFontSize() { return _getFloatField(0); }
            public final void setFontSize(float value) { _setFloatField(0, value); }
            /**
             * FontWeight travels as a float in word 1, not as an enum, so any value passes through
             * without being snapped to a preset.
             */
            public final float getFontWeight() { return _getFloatField(2); }
            public final void setFontWeight(float value) { _setFloatField(2, value); }
            /**
             * Short offset 8 is byte 16, the first two bytes of word 2.
             */
            public final FontStyle getFontStyle() { return fontStyleOf(_getShortField(8)); }
            public final void setFontStyle(FontStyle value) { _setShortField(8, (short) value.ordinal()); }
            public final boolean hasFontFamily() { return !_pointerFieldIsNull(0); }
            public final Text.Builder getFontFamily() { return _getPointerField(Text.factory, 0, null, 0, 0); }
            public final void setFontFamily(String value) { _setPointerField(Text.factory, 0, new Text.Reader(value)); }
            /**
             * Pointer index 1 is the second slot in the pointer section, which exists only because
             * STRUCT_SIZE declares two pointers.
             */
            public final boolean hasFontOrigin() { return !_pointerFieldIsNull(1); }
            public final Text.Builder getFontOrigin() { return _getPointerField(Text.factory, 1, null, 0, 0); }
            /**
             * Writes the origin text into slot 1. Family and origin are independent, and either
             * one may be left null.
             */
            public final void setFontOrigin(String value) { _setPointerField(Text.factory, 1, new Text.Reader(value)); }
        }

        /**
         * Reached through getCmdSetFont. Check each text with its has method, since the two are
         * set separately.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getFontSize() { return _getFloatField(0); }
            public final float getFontWeight() { return _getFloatField(2); }
            public final FontStyle getFontStyle() { return fontStyleOf(_getShortField(8)); }
            public final boolean hasFontFamily() { return !_pointerFieldIsNull(0); }
            public final Text.Reader getFontFamily() { return _getPointerField(Text.factory, 0, null, 0, 0); }
            public final boolean hasFontOrigin() { return !_pointerFieldIsNull(1); }
            public final Text.Reader getFontOrigin() { return _getPointerField(Text.factory, 1, null, 0, 0); }
        }

    }

    /**
     * One data word with the float Alpha at offset 0. These accessors do no clamping, so any float
     * written is read back unchanged.
     */
    public static class SetGlobalAlphaCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetGlobalAlphaCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetGlobalAlpha and getCmdSetGlobalAlpha.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetGlobalAlpha after it writes CmdID 44. Alpha starts at 0.0f until
         * set.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getAlpha() { return _getFloatField(0); }
            public final void setAlpha(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetGlobalAlpha.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getAlpha() { return _getFloatField(0); }
        }

    }

    /**
     * One data word whose bit 0 is the Enable flag. A struct that was allocated but never set
     * reads false.
     */
    public static class SetImageSmoothingEnableCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetImageSmoothingEnableCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetImageSmoothingEnable and getCmdSetImageSmoothingEnable.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetImageSmoothingEnable after it writes CmdID 45.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Bit offset 0 is the least significant bit of byte 0.
             */
            public final boolean getEnable() { return _getBooleanField(0); }
            public final void setEnable(boolean value) { _setBooleanField(0, value); }
        }

        /**
         * Reached through getCmdSetImageSmoothingEnable. An absent payload reads false.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final boolean getEnable() { return _getBooleanField(0); }
        }

    }

    /**
     * One data word holding the LineCap ordinal in bytes 0 and 1.
     */
    public static class SetLineCapCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetLineCapCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetLineCap and getCmdSetLineCap.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetLineCap after it writes CmdID 46.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Decodes through lineCapOf: 0 is K_BUTT, 1 is K_ROUND, 2 is K_SQUARE, and anything
             * else is _NOT_IN_SCHEMA.
             */
            public final LineCap getCap() { return lineCapOf(_getShortField(0)); }
            public final void setCap(LineCap value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdSetLineCap.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final LineCap getCap() { return lineCapOf(_getShortField(0)); }
        }

    }

    /**
     * No data words and one pointer. The dash pattern is a List(Float32) at pointer 0, the only
     * list-valued field in any command.
     */
    public static class SetLineDashCmd {
        /**
         * The whole payload sits behind the pointer.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetLineDashCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetLineDash and getCmdSetLineDash.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetLineDash after it writes CmdID 47. The list itself does not exist
         * until initDash is called.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Stays false until initDash is called. A builder that skips initDash leaves pointer 0
             * null.
             */
            public final boolean hasDash() { return !_pointerFieldIsNull(0); }
            /**
             * Returns the list that initDash created at pointer 0. The null argument means no
             * default list is given.
             */
            public final PrimitiveList.Float.Builder getDash() { return _getPointerField(PrimitiveList.Float.factory, 0, null, 0); }
            /**
             * Allocates a new Float32 list of size elements, all 0.0f, at pointer 0 and returns it
             * for the caller to fill with set(i, v). Calling it again replaces the earlier list.
             */
            public final PrimitiveList.Float.Builder initDash(int size) { return _initPointerField(PrimitiveList.Float.factory, 0, size); }
        }

        /**
         * Reached through getCmdSetLineDash.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            /**
             * Tells a missing pattern apart from an empty one, because initDash(0) still leaves a
             * non-null list pointer.
             */
            public final boolean hasDash() { return !_pointerFieldIsNull(0); }
            public final PrimitiveList.Float.Reader getDash() { return _getPointerField(PrimitiveList.Float.factory, 0, null, 0); }
        }

    }

    /**
     * One data word carrying the float Offset in bytes 0 to 3. It is a separate command from
     * SetLineDashCmd, which has no offset field.
     */
    public static class SetLineDashOffsetCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetLineDashOffsetCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetLineDashOffset and getCmdSetLineDashOffset.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetLineDashOffset after it writes CmdID 48.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getOffset() { return _getFloatField(0); }
            public final void setOffset(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetLineDashOffset.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getOffset() { return _getFloatField(0); }
        }

    }

    /**
     * One data word with the LineJoin ordinal in bytes 0 and 1. A field that was never set reads
     * as K_MITER.
     */
    public static class SetLineJoinCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetLineJoinCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetLineJoin and getCmdSetLineJoin.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetLineJoin after it writes CmdID 49.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * lineJoinOf maps 0, 1 and 2 to K_MITER, K_ROUND and K_BEVEL, and any other value to
             * _NOT_IN_SCHEMA.
             */
            public final LineJoin getJoin() { return lineJoinOf(_getShortField(0)); }
            public final void setJoin(LineJoin value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdSetLineJoin.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final LineJoin getJoin() { return lineJoinOf(_getShortField(0)); }
        }

    }

    /**
     * One data word holding the float Width at offset 0. No range check is made.
     */
    public static class SetLineWidthCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetLineWidthCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetLineWidth and getCmdSetLineWidth.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetLineWidth after it writes CmdID 50.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getWidth() { return _getFloatField(0); }
            public final void setWidth(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetLineWidth. An absent payload reads Width as 0.0f.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getWidth() { return _getFloatField(0); }
        }

    }

    /**
     * One data word holding the float Limit at offset 0.
     */
    public static class SetMiterLimitCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetMiterLimitCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetMiterLimit and getCmdSetMiterLimit.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetMiterLimit after it writes CmdID 51.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getLimit() { return _getFloatField(0); }
            public final void setLimit(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetMiterLimit.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getLimit() { return _getFloatField(0); }
        }

    }

    /**
     * Two data words and no pointers: Color as a 32-bit int in the low half of word 0, and the
     * IsStroke flag at bit 0 of word 1. The gradient and pattern variants keep the flag in the
     * same place but put a 64-bit id in word 0.
     */
    public static class SetPaintStyleColorCmd {
        /**
         * Bit offset 64 is the first bit of word 1, so the struct needs 2 words.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetPaintStyleColorCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetPaintStyleColor and getCmdSetPaintStyleColor.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetPaintStyleColor after it writes CmdID 52.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Int offset 0 is bytes 0 to 3. The bits are stored exactly as given.
             */
            public final int getColor() { return _getIntField(0); }
            public final void setColor(int value) { _setIntField(0, value); }
            /**
             * Bit 64 = 1 x 64, in word 1. A freshly allocated struct holds false here.
             */
            public final boolean getIsStroke() { return _getBooleanField(64); }
            public final void setIsStroke(boolean value) { _setBooleanField(64, value); }
        }

        /**
         * Reached through getCmdSetPaintStyleColor.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final int getColor() { return _getIntField(0); }
            public final boolean getIsStroke() { return _getBooleanField(64); }
        }

    }

    /**
     * Two data words and no pointers: the 64-bit GradientUniqueId in word 0 and IsStroke at bit 0
     * of word 1.
     */
    public static class SetPaintStyleGradientCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetPaintStyleGradientCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetPaintStyleGradient and getCmdSetPaintStyleGradient.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetPaintStyleGradient after it writes CmdID 53.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Reads all 64 bits of word 0, where SetPaintStyleColorCmd reads only the low 32 bits
             * as a colour.
             */
            public final long getGradientUniqueId() { return _getLongField(0); }
            public final void setGradientUniqueId(long value) { _setLongField(0, value); }
            public final boolean getIsStroke() { return _getBooleanField(64); }
            public final void setIsStroke(boolean value) { _setBooleanField(64, value); }
        }

        /**
         * Reached through getCmdSetPaintStyleGradient.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getGradientUniqueId() { return _getLongField(0); }
            public final boolean getIsStroke() { return _getBooleanField(64); }
        }

    }

    /**
     * Two data words and no pointers: the 64-bit PatternUniqueId in word 0 and IsStroke at bit 64.
     * The bytes match SetPaintStyleGradientCmd exactly, and only CmdID 54 against 53 tells them
     * apart.
     */
    public static class SetPaintStylePatternCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetPaintStylePatternCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetPaintStylePattern and getCmdSetPaintStylePattern.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetPaintStylePattern after it writes CmdID 54.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getPatternUniqueId() { return _getLongField(0); }
            public final void setPatternUniqueId(long value) { _setLongField(0, value); }
            public final boolean getIsStroke() { return _getBooleanField(64); }
            public final void setIsStroke(boolean value) { _setBooleanField(64, value); }
        }

        /**
         * Reached through getCmdSetPaintStylePattern.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getPatternUniqueId() { return _getLongField(0); }
            public final boolean getIsStroke() { return _getBooleanField(64); }
        }

    }

    /**
     * One data word holding the float Blur at offset 0.
     */
    public static class SetShadowBlurCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetShadowBlurCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetShadowBlur and getCmdSetShadowBlur.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetShadowBlur after it writes CmdID 55.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getBlur() { return _getFloatField(0); }
            public final void setBlur(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetShadowBlur.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getBlur() { return _getFloatField(0); }
        }

    }

    /**
     * One data word with Color as a 32-bit int in its low half, read and written without
     * conversion.
     */
    public static class SetShadowColorCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetShadowColorCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetShadowColor and getCmdSetShadowColor.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetShadowColor after it writes CmdID 56.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final int getColor() { return _getIntField(0); }
            public final void setColor(int value) { _setIntField(0, value); }
        }

        /**
         * Reached through getCmdSetShadowColor. An absent payload reads Color as 0.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final int getColor() { return _getIntField(0); }
        }

    }

    /**
     * One data word holding the float OffsetX. The X and Y offsets are separate commands, 57 and
     * 58.
     */
    public static class SetShadowOffsetXCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetShadowOffsetXCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetShadowOffsetX and getCmdSetShadowOffsetX.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetShadowOffsetX after it writes CmdID 57.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getOffsetX() { return _getFloatField(0); }
            public final void setOffsetX(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetShadowOffsetX.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getOffsetX() { return _getFloatField(0); }
        }

    }

    /**
     * One data word holding the float OffsetY, laid out exactly like SetShadowOffsetXCmd.
     */
    public static class SetShadowOffsetYCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetShadowOffsetYCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetShadowOffsetY and getCmdSetShadowOffsetY.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetShadowOffsetY after it writes CmdID 58.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getOffsetY() { return _getFloatField(0); }
            public final void setOffsetY(float value) { _setFloatField(0, value); }
        }

        /**
         * Reached through getCmdSetShadowOffsetY.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getOffsetY() { return _getFloatField(0); }
        }

    }

    /**
     * One data word with the TextAlign ordinal in bytes 0 and 1. A field that was never set reads
     * as K_START_TEXT_ALIGN, ordinal 0.
     */
    public static class SetTextAlignCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetTextAlignCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetTextAlign and getCmdSetTextAlign.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetTextAlign after it writes CmdID 59.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * textAlignOf returns _NOT_IN_SCHEMA for 5 and above and for negatives, so a switch
             * over the result needs a branch for that case.
             */
            public final TextAlign getTextAlign() { return textAlignOf(_getShortField(0)); }
            public final void setTextAlign(TextAlign value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdSetTextAlign.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final TextAlign getTextAlign() { return textAlignOf(_getShortField(0)); }
        }

    }

    /**
     * One data word with the TextBaseline ordinal in bytes 0 and 1. 0, the value of a field that
     * was never set, is K_TOP_TEXT_BASELINE.
     */
    public static class SetTextBaselineCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetTextBaselineCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetTextBaseline and getCmdSetTextBaseline.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetTextBaseline after it writes CmdID 60.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * A decoded ordinal from 0 to 5 also indexes CKTextBaseline.values() to the matching
             * constant, because both enums list the six values in the same order.
             */
            public final TextBaseline getTextBaseline() { return textBaselineOf(_getShortField(0)); }
            public final void setTextBaseline(TextBaseline value) { _setShortField(0, (short) value.ordinal()); }
        }

        /**
         * Reached through getCmdSetTextBaseline.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final TextBaseline getTextBaseline() { return textBaselineOf(_getShortField(0)); }
        }

    }

    /**
     * Six data words and no pointers: floats A to F at offsets 0, 2, 4, 6, 8 and 10, in words 0 to
     * 5. TransformCmd has the same layout and differs only by CmdID, 61 here against 66.
     */
    public static class SetTransformCmd {
        /**
         * 6 is the highest float offset, 10 (byte 40, word 5), plus one.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 6, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return SetTransformCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdSetTransform and getCmdSetTransform.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdSetTransform after it writes CmdID 61. All six fields start at 0.0f,
         * so any field left unset is sent as zero.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getA() { return _getFloatField(0); }
            public final void setA(float value) { _setFloatField(0, value); }
            public final float getB() { return _getFloatField(2); }
            public final void setB(float value) { _setFloatField(2, value); }
            public final float getC() { return _getFloatField(4); }
            public final void setC(float value) { _setFloatField(4, value); }
            public final float getD() { return _getFloatField(6); }
            public final void setD(float value) { _setFloatField(6, value); }
            public final float getE() { return _getFloatField(8); }
            public final void setE(float value) { _setFloatField(8, value); }
            public final float getF() { return _getFloatField(10); }
            public final void setF(float value) { _setFloatField(10, value); }
        }

        /**
         * Reached through getCmdSetTransform.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getA() { return _getFloatField(0); }
            public final float getB() { return _getFloatField(2); }
            public final float getC() { return _getFloatField(4); }
            public final float getD() { return _getFloatField(6); }
            public final float getE() { return _getFloatField(8); }
            public final float getF() { return _getFloatField(10); }
        }

    }

    /**
     * An empty struct. CmdID 62 is the entire command, with no path id, unlike StrokePathCmd.
     */
    public static class StrokeCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 0, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return StrokeCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdStroke and getCmdStroke.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdStroke. It has no setters.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

        }

        /**
         * Returned by getCmdStroke. It has no getters.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

        }

    }

    /**
     * One data word holding the 64-bit PathUniqueId. Unlike FillPathCmd it has no fill-rule field,
     * so it takes one word instead of two.
     */
    public static class StrokePathCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return StrokePathCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdStrokePath and getCmdStrokePath.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdStrokePath after it writes CmdID 63.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final long getPathUniqueId() { return _getLongField(0); }
            public final void setPathUniqueId(long value) { _setLongField(0, value); }
        }

        /**
         * Reached through getCmdStrokePath.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final long getPathUniqueId() { return _getLongField(0); }
        }

    }

    /**
     * The rectangle layout, X, Y, Width and Height in words 0 to 3, shared with ClearRectCmd,
     * FillRectCmd and RectCmd. Its CmdID is 64.
     */
    public static class StrokeRectCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 4, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return StrokeRectCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdStrokeRect and getCmdStrokeRect.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdStrokeRect after it writes CmdID 64.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getWidth() { return _getFloatField(4); }
            public final void setWidth(float value) { _setFloatField(4, value); }
            public final float getHeight() { return _getFloatField(6); }
            public final void setHeight(float value) { _setFloatField(6, value); }
        }

        /**
         * Reached through getCmdStrokeRect.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getWidth() { return _getFloatField(4); }
            public final float getHeight() { return _getFloatField(6); }
        }

    }

    /**
     * Three float words, X, Y and MaxWidth, and one Text pointer, matching FillTextCmd. Only the
     * CmdID, 65 against 21, differs.
     */
    public static class StrokeTextCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 3, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return StrokeTextCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdStrokeText and getCmdStrokeText.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdStrokeText after it writes CmdID 65.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getX() { return _getFloatField(0); }
            public final void setX(float value) { _setFloatField(0, value); }
            public final float getY() { return _getFloatField(2); }
            public final void setY(float value) { _setFloatField(2, value); }
            public final float getMaxWidth() { return _getFloatField(4); }
            public final void setMaxWidth(float value) { _setFloatField(4, value); }
            public final boolean hasText() { return !_pointerFieldIsNull(0); }
            public final Text.Builder getText() { return _getPointerField(Text.factory, 0, null, 0, 0); }
            /**
             * Stores the string at pointer 0. A later call points the field at the new text.
             */
            public final void setText(String value) { _setPointerField(Text.factory, 0, new Text.Reader(value)); }
        }

        /**
         * Reached through getCmdStrokeText.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getX() { return _getFloatField(0); }
            public final float getY() { return _getFloatField(2); }
            public final float getMaxWidth() { return _getFloatField(4); }
            /**
             * False when pointer 0 is null, meaning setText was never called on the writing side.
             */
            public final boolean hasText() { return !_pointerFieldIsNull(0); }
            public final Text.Reader getText() { return _getPointerField(Text.factory, 0, null, 0, 0); }
        }

    }

    /**
     * The same six-float layout as SetTransformCmd, A to F in words 0 to 5, sent under CmdID 66.
     */
    public static class TransformCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 6, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return TransformCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdTransform and getCmdTransform.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdTransform after it writes CmdID 66.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getA() { return _getFloatField(0); }
            public final void setA(float value) { _setFloatField(0, value); }
            public final float getB() { return _getFloatField(2); }
            public final void setB(float value) { _setFloatField(2, value); }
            public final float getC() { return _getFloatField(4); }
            public final void setC(float value) { _setFloatField(4, value); }
            public final float getD() { return _getFloatField(6); }
            public final void setD(float value) { _setFloatField(6, value); }
            public final float getE() { return _getFloatField(8); }
            public final void setE(float value) { _setFloatField(8, value); }
            public final float getF() { return _getFloatField(10); }
            public final void setF(float value) { _setFloatField(10, value); }
        }

        /**
         * Reached through getCmdTransform.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getA() { return _getFloatField(0); }
            public final float getB() { return _getFloatField(2); }
            public final float getC() { return _getFloatField(4); }
            public final float getD() { return _getFloatField(6); }
            public final float getE() { return _getFloatField(8); }
            public final float getF() { return _getFloatField(10); }
        }

    }

    /**
     * Two data words and no pointers: Tx in word 0 and Ty in word 1.
     */
    public static class TranslateCmd {
        public static final StructSize STRUCT_SIZE = new StructSize((short) 2, (short) 0);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return TranslateCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        /**
         * Used by initCmdTranslate and getCmdTranslate.
         */
        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Returned by initCmdTranslate after it writes CmdID 67, the highest valid id.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            public final float getTx() { return _getFloatField(0); }
            public final void setTx(float value) { _setFloatField(0, value); }
            public final float getTy() { return _getFloatField(2); }
            public final void setTy(float value) { _setFloatField(2, value); }
        }

        /**
         * Reached through getCmdTranslate.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final float getTx() { return _getFloatField(0); }
            public final float getTy() { return _getFloatField(2); }
        }

    }

    /**
     * One list entry. Every command type shares pointer 0, so the id in word 0 is the only record
     * of which layout pointer 0 holds. Nothing in the pointer itself says which command struct it
     * is.
     */
    public static class BaseCmd {
        /**
         * One data word for the id and one pointer for the payload. Inside a list, each BaseCmd
         * takes these two words, and its payload is allocated separately.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return BaseCmd.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        public static final Factory factory = new Factory();
        /**
         * Used by CommandBuffer's initCommands and getCommands. The list stores each BaseCmd's two
         * words in place, one after another.
         */
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * The writing side. Call exactly one initCmd method on each BaseCmd. Each one sets the id
         * first and then allocates pointer 0 with the matching STRUCT_SIZE, so the id and payload
         * agree whenever they are written through these methods.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Decodes the first two bytes of word 0 through cmdIDOf. A value written with
             * setId(_NOT_IN_SCHEMA), or any raw id above 67, reads back as _NOT_IN_SCHEMA.
             */
            public final CmdID getId() { return cmdIDOf(_getShortField(0)); }
            /**
             * Changes only the id and leaves pointer 0 as it was. Used on its own, outside the
             * initCmd methods, it can leave the id and payload disagreeing.
             */
            public final void setId(CmdID value) { _setShortField(0, (short) value.ordinal()); }
            /**
             * The pattern, for example: set the id to K_ARC (0), then _initPointerField allocates
             * a zeroed six-word ArcCmd at pointer 0 and returns its builder. A second initCmd call
             * on the same BaseCmd overwrites the id and gives pointer 0 a new struct, so the
             * earlier builder no longer describes this entry.
             */
            public final ArcCmd.Builder initCmdArc() { setId(CmdID.K_ARC); return _initPointerField(ArcCmd.factory, 0, 0); }
            /**
             * The trailing 0 is an element count, which struct factories ignore. SetLineDashCmd's
             * initDash passes a real size through the same method.
             */
            public final ArcToCmd.Builder initCmdArcTo() { setId(CmdID.K_ARC_TO); return _initPointerField(ArcToCmd.factory, 0, 0); }
            public final BeginPathCmd.Builder initCmdBeginPath() { setId(CmdID.K_BEGIN_PATH); return _initPointerField(BeginPathCmd.factory, 0, 0); }
            public final BezierCurveToCmd.Builder initCmdBezierCurveTo() { setId(CmdID.K_BEZIER_CURVE_TO); return _initPointerField(BezierCurveToCmd.factory, 0, 0); }
            public final ClearRectCmd.Builder initCmdClearRect() { setId(CmdID.K_CLEAR_RECT); return _initPointerField(ClearRectCmd.factory, 0, 0); }
            public final ClipCmd.Builder initCmdClip() { setId(CmdID.K_CLIP); return _initPointerField(ClipCmd.factory, 0, 0); }
            public final ClipPathCmd.Builder initCmdClipPath() { setId(CmdID.K_CLIP_PATH); return _initPointerField(ClipPathCmd.factory, 0, 0); }
            public final ClosePathCmd.Builder initCmdClosePath() { setId(CmdID.K_CLOSE_PATH); return _initPointerField(ClosePathCmd.factory, 0, 0); }
            public final CreateCanvasPatternCmd.Builder initCmdCreateCanvasPattern() { setId(CmdID.K_CREATE_CANVAS_PATTERN); return _initPointerField(CreateCanvasPatternCmd.factory, 0, 0); }
            public final CreateImagePatternCmd.Builder initCmdCreateImagePattern() { setId(CmdID.K_CREATE_IMAGE_PATTERN); return _initPointerField(CreateImagePatternCmd.factory, 0, 0); }
            public final CreateLinearGradientCmd.Builder initCmdCreateLinearGradient() { setId(CmdID.K_CREATE_LINEAR_GRADIENT); return _initPointerField(CreateLinearGradientCmd.factory, 0, 0); }
            public final CreatePath2DCmd.Builder initCmdCreatePath2D() { setId(CmdID.K_CREATE_PATH2_D); return _initPointerField(CreatePath2DCmd.factory, 0, 0); }
            public final CreateRadialGradientCmd.Builder initCmdCreateRadialGradient() { setId(CmdID.K_CREATE_RADIAL_GRADIENT); return _initPointerField(CreateRadialGradientCmd.factory, 0, 0); }
            /**
             * K_DRAW is ordinal 13. It allocates a two-word DrawCmd whose CallbackId stays 0 until
             * set.
             */
            public final DrawCmd.Builder initCmdDraw() { setId(CmdID.K_DRAW); return _initPointerField(DrawCmd.factory, 0, 0); }
            public final DrawCanvasCmd.Builder initCmdDrawCanvas() { setId(CmdID.K_DRAW_CANVAS); return _initPointerField(DrawCanvasCmd.factory, 0, 0); }
            public final DrawImageCmd.Builder initCmdDrawImage() { setId(CmdID.K_DRAW_IMAGE); return _initPointerField(DrawImageCmd.factory, 0, 0); }
            /**
             * Allocates eight data words and a null pointer. The Url stays absent until setUrl is
             * called on the returned builder.
             */
            public final DrawImageV1Cmd.Builder initCmdDrawImageV1() { setId(CmdID.K_DRAW_IMAGE_V1); return _initPointerField(DrawImageV1Cmd.factory, 0, 0); }
            public final EllipseCmd.Builder initCmdEllipse() { setId(CmdID.K_ELLIPSE); return _initPointerField(EllipseCmd.factory, 0, 0); }
            public final FillCmd.Builder initCmdFill() { setId(CmdID.K_FILL); return _initPointerField(FillCmd.factory, 0, 0); }
            public final FillPathCmd.Builder initCmdFillPath() { setId(CmdID.K_FILL_PATH); return _initPointerField(FillPathCmd.factory, 0, 0); }
            public final FillRectCmd.Builder initCmdFillRect() { setId(CmdID.K_FILL_RECT); return _initPointerField(FillRectCmd.factory, 0, 0); }
            public final FillTextCmd.Builder initCmdFillText() { setId(CmdID.K_FILL_TEXT); return _initPointerField(FillTextCmd.factory, 0, 0); }
            public final GradientAddColorStopCmd.Builder initCmdGradientAddColorStop() { setId(CmdID.K_GRADIENT_ADD_COLOR_STOP); return _initPointerField(GradientAddColorStopCmd.factory, 0, 0); }
            public final LineToCmd.Builder initCmdLineTo() { setId(CmdID.K_LINE_TO); return _initPointerField(LineToCmd.factory, 0, 0); }
            public final MoveToCmd.Builder initCmdMoveTo() { setId(CmdID.K_MOVE_TO); return _initPointerField(MoveToCmd.factory, 0, 0); }
            public final Path2DAddPathCmd.Builder initCmdPath2DAddPath() { setId(CmdID.K_PATH2_D_ADD_PATH); return _initPointerField(Path2DAddPathCmd.factory, 0, 0); }
            public final Path2DArcCmd.Builder initCmdPath2DArc() { setId(CmdID.K_PATH2_D_ARC); return _initPointerField(Path2DArcCmd.factory, 0, 0); }
            public final Path2DArcToCmd.Builder initCmdPath2DArcTo() { setId(CmdID.K_PATH2_D_ARC_TO); return _initPointerField(Path2DArcToCmd.factory, 0, 0); }
            public final Path2DBezierCurveToCmd.Builder initCmdPath2DBezierCurveTo() { setId(CmdID.K_PATH2_D_BEZIER_CURVE_TO); return _initPointerField(Path2DBezierCurveToCmd.factory, 0, 0); }
            public final Path2DClosePathCmd.Builder initCmdPath2DClosePath() { setId(CmdID.K_PATH2_D_CLOSE_PATH); return _initPointerField(Path2DClosePathCmd.factory, 0, 0); }
            public final Path2DEllipseCmd.Builder initCmdPath2DEllipse() { setId(CmdID.K_PATH2_D_ELLIPSE); return _initPointerField(Path2DEllipseCmd.factory, 0, 0); }
            public final Path2DLineToCmd.Builder initCmdPath2DLineTo() { setId(CmdID.K_PATH2_D_LINE_TO); return _initPointerField(Path2DLineToCmd.factory, 0, 0); }
            public final Path2DMoveToCmd.Builder initCmdPath2DMoveTo() { setId(CmdID.K_PATH2_D_MOVE_TO); return _initPointerField(Path2DMoveToCmd.factory, 0, 0); }
            public final Path2DQuadraticCurveToCmd.Builder initCmdPath2DQuadraticCurveTo() { setId(CmdID.K_PATH2_D_QUADRATIC_CURVE_TO); return _initPointerField(Path2DQuadraticCurveToCmd.factory, 0, 0); }
            public final Path2DRectCmd.Builder initCmdPath2DRect() { setId(CmdID.K_PATH2_D_RECT); return _initPointerField(Path2DRectCmd.factory, 0, 0); }
            public final QuadraticCurveToCmd.Builder initCmdQuadraticCurveTo() { setId(CmdID.K_QUADRATIC_CURVE_TO); return _initPointerField(QuadraticCurveToCmd.factory, 0, 0); }
            public final RectCmd.Builder initCmdRect() { setId(CmdID.K_RECT); return _initPointerField(RectCmd.factory, 0, 0); }
            public final ResetTransformCmd.Builder initCmdResetTransform() { setId(CmdID.K_RESET_TRANSFORM); return _initPointerField(ResetTransformCmd.factory, 0, 0); }
            public final RestoreCmd.Builder initCmdRestore() { setId(CmdID.K_RESTORE); return _initPointerField(RestoreCmd.factory, 0, 0); }
            public final RotateCmd.Builder initCmdRotate() { setId(CmdID.K_ROTATE); return _initPointerField(RotateCmd.factory, 0, 0); }
            public final SaveCmd.Builder initCmdSave() { setId(CmdID.K_SAVE); return _initPointerField(SaveCmd.factory, 0, 0); }
            public final ScaleCmd.Builder initCmdScale() { setId(CmdID.K_SCALE); return _initPointerField(ScaleCmd.factory, 0, 0); }
            public final SetCompositeOperationCmd.Builder initCmdSetCompositeOperation() { setId(CmdID.K_SET_COMPOSITE_OPERATION); return _initPointerField(SetCompositeOperationCmd.factory, 0, 0); }
            /**
             * Allocates a three-word, two-pointer SetFontCmd whose two text pointers both start
             * null.
             */
            public final SetFontCmd.Builder initCmdSetFont() { setId(CmdID.K_SET_FONT); return _initPointerField(SetFontCmd.factory, 0, 0); }
            public final SetGlobalAlphaCmd.Builder initCmdSetGlobalAlpha() { setId(CmdID.K_SET_GLOBAL_ALPHA); return _initPointerField(SetGlobalAlphaCmd.factory, 0, 0); }
            public final SetImageSmoothingEnableCmd.Builder initCmdSetImageSmoothingEnable() { setId(CmdID.K_SET_IMAGE_SMOOTHING_ENABLE); return _initPointerField(SetImageSmoothingEnableCmd.factory, 0, 0); }
            public final SetLineCapCmd.Builder initCmdSetLineCap() { setId(CmdID.K_SET_LINE_CAP); return _initPointerField(SetLineCapCmd.factory, 0, 0); }
            /**
             * Allocates only the single pointer slot. The float list is made later by initDash on
             * the returned builder, so the order is initCmdSetLineDash, then initDash(n), then the
             * n element writes.
             */
            public final SetLineDashCmd.Builder initCmdSetLineDash() { setId(CmdID.K_SET_LINE_DASH); return _initPointerField(SetLineDashCmd.factory, 0, 0); }
            public final SetLineDashOffsetCmd.Builder initCmdSetLineDashOffset() { setId(CmdID.K_SET_LINE_DASH_OFFSET); return _initPointerField(SetLineDashOffsetCmd.factory, 0, 0); }
            public final SetLineJoinCmd.Builder initCmdSetLineJoin() { setId(CmdID.K_SET_LINE_JOIN); return _initPointerField(SetLineJoinCmd.factory, 0, 0); }
            public final SetLineWidthCmd.Builder initCmdSetLineWidth() { setId(CmdID.K_SET_LINE_WIDTH); return _initPointerField(SetLineWidthCmd.factory, 0, 0); }
            public final SetMiterLimitCmd.Builder initCmdSetMiterLimit() { setId(CmdID.K_SET_MITER_LIMIT); return _initPointerField(SetMiterLimitCmd.factory, 0, 0); }
            public final SetPaintStyleColorCmd.Builder initCmdSetPaintStyleColor() { setId(CmdID.K_SET_PAINT_STYLE_COLOR); return _initPointerField(SetPaintStyleColorCmd.factory, 0, 0); }
            public final SetPaintStyleGradientCmd.Builder initCmdSetPaintStyleGradient() { setId(CmdID.K_SET_PAINT_STYLE_GRADIENT); return _initPointerField(SetPaintStyleGradientCmd.factory, 0, 0); }
            public final SetPaintStylePatternCmd.Builder initCmdSetPaintStylePattern() { setId(CmdID.K_SET_PAINT_STYLE_PATTERN); return _initPointerField(SetPaintStylePatternCmd.factory, 0, 0); }
            public final SetShadowBlurCmd.Builder initCmdSetShadowBlur() { setId(CmdID.K_SET_SHADOW_BLUR); return _initPointerField(SetShadowBlurCmd.factory, 0, 0); }
            public final SetShadowColorCmd.Builder initCmdSetShadowColor() { setId(CmdID.K_SET_SHADOW_COLOR); return _initPointerField(SetShadowColorCmd.factory, 0, 0); }
            public final SetShadowOffsetXCmd.Builder initCmdSetShadowOffsetX() { setId(CmdID.K_SET_SHADOW_OFFSET_X); return _initPointerField(SetShadowOffsetXCmd.factory, 0, 0); }
            public final SetShadowOffsetYCmd.Builder initCmdSetShadowOffsetY() { setId(CmdID.K_SET_SHADOW_OFFSET_Y); return _initPointerField(SetShadowOffsetYCmd.factory, 0, 0); }
            public final SetTextAlignCmd.Builder initCmdSetTextAlign() { setId(CmdID.K_SET_TEXT_ALIGN); return _initPointerField(SetTextAlignCmd.factory, 0, 0); }
            public final SetTextBaselineCmd.Builder initCmdSetTextBaseline() { setId(CmdID.K_SET_TEXT_BASELINE); return _initPointerField(SetTextBaselineCmd.factory, 0, 0); }
            public final SetTransformCmd.Builder initCmdSetTransform() { setId(CmdID.K_SET_TRANSFORM); return _initPointerField(SetTransformCmd.factory, 0, 0); }
            public final StrokeCmd.Builder initCmdStroke() { setId(CmdID.K_STROKE); return _initPointerField(StrokeCmd.factory, 0, 0); }
            public final StrokePathCmd.Builder initCmdStrokePath() { setId(CmdID.K_STROKE_PATH); return _initPointerField(StrokePathCmd.factory, 0, 0); }
            public final StrokeRectCmd.Builder initCmdStrokeRect() { setId(CmdID.K_STROKE_RECT); return _initPointerField(StrokeRectCmd.factory, 0, 0); }
            public final StrokeTextCmd.Builder initCmdStrokeText() { setId(CmdID.K_STROKE_TEXT); return _initPointerField(StrokeTextCmd.factory, 0, 0); }
            public final TransformCmd.Builder initCmdTransform() { setId(CmdID.K_TRANSFORM); return _initPointerField(TransformCmd.factory, 0, 0); }
            public final TranslateCmd.Builder initCmdTranslate() { setId(CmdID.K_TRANSLATE); return _initPointerField(TranslateCmd.factory, 0, 0); }
        }

        /**
         * The reading side. Call getId first and then only the getCmd method for that id. None of
         * the getters checks the id, so getCmdFillRect on a K_DRAW_IMAGE entry returns a
         * FillRectCmd view over a DrawImageCmd's words.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            /**
             * _NOT_IN_SCHEMA has no matching getCmd method, so a switch over this result needs a
             * branch for it.
             */
            public final CmdID getId() { return cmdIDOf(_getShortField(0)); }
            /**
             * Follows pointer 0 as an ArcCmd. Under Cap'n Proto's rules a null struct pointer with
             * no default reads as an empty struct, so every getter on the result then returns 0 or
             * false.
             */
            public final ArcCmd.Reader getCmdArc() { return _getPointerField(ArcCmd.factory, 0, null, 0); }
            public final ArcToCmd.Reader getCmdArcTo() { return _getPointerField(ArcToCmd.factory, 0, null, 0); }
            public final BeginPathCmd.Reader getCmdBeginPath() { return _getPointerField(BeginPathCmd.factory, 0, null, 0); }
            public final BezierCurveToCmd.Reader getCmdBezierCurveTo() { return _getPointerField(BezierCurveToCmd.factory, 0, null, 0); }
            public final ClearRectCmd.Reader getCmdClearRect() { return _getPointerField(ClearRectCmd.factory, 0, null, 0); }
            public final ClipCmd.Reader getCmdClip() { return _getPointerField(ClipCmd.factory, 0, null, 0); }
            public final ClipPathCmd.Reader getCmdClipPath() { return _getPointerField(ClipPathCmd.factory, 0, null, 0); }
            public final ClosePathCmd.Reader getCmdClosePath() { return _getPointerField(ClosePathCmd.factory, 0, null, 0); }
            public final CreateCanvasPatternCmd.Reader getCmdCreateCanvasPattern() { return _getPointerField(CreateCanvasPatternCmd.factory, 0, null, 0); }
            public final CreateImagePatternCmd.Reader getCmdCreateImagePattern() { return _getPointerField(CreateImagePatternCmd.factory, 0, null, 0); }
            public final CreateLinearGradientCmd.Reader getCmdCreateLinearGradient() { return _getPointerField(CreateLinearGradientCmd.factory, 0, null, 0); }
            public final CreatePath2DCmd.Reader getCmdCreatePath2D() { return _getPointerField(CreatePath2DCmd.factory, 0, null, 0); }
            public final CreateRadialGradientCmd.Reader getCmdCreateRadialGradient() { return _getPointerField(CreateRadialGradientCmd.factory, 0, null, 0); }
            public final DrawCmd.Reader getCmdDraw() { return _getPointerField(DrawCmd.factory, 0, null, 0); }
            public final DrawCanvasCmd.Reader getCmdDrawCanvas() { return _getPointerField(DrawCanvasCmd.factory, 0, null, 0); }
            public final DrawImageCmd.Reader getCmdDrawImage() { return _getPointerField(DrawImageCmd.factory, 0, null, 0); }
            public final DrawImageV1Cmd.Reader getCmdDrawImageV1() { return _getPointerField(DrawImageV1Cmd.factory, 0, null, 0); }
            public final EllipseCmd.Reader getCmdEllipse() { return _getPointerField(EllipseCmd.factory, 0, null, 0); }
            public final FillCmd.Reader getCmdFill() { return _getPointerField(FillCmd.factory, 0, null, 0); }
            public final FillPathCmd.Reader getCmdFillPath() { return _getPointerField(FillPathCmd.factory, 0, null, 0); }
            public final FillRectCmd.Reader getCmdFillRect() { return _getPointerField(FillRectCmd.factory, 0, null, 0); }
            public final FillTextCmd.Reader getCmdFillText() { return _getPointerField(FillTextCmd.factory, 0, null, 0); }
            public final GradientAddColorStopCmd.Reader getCmdGradientAddColorStop() { return _getPointerField(GradientAddColorStopCmd.factory, 0, null, 0); }
            public final LineToCmd.Reader getCmdLineTo() { return _getPointerField(LineToCmd.factory, 0, null, 0); }
            public final MoveToCmd.Reader getCmdMoveTo() { return _getPointerField(MoveToCmd.factory, 0, null, 0); }
            public final Path2DAddPathCmd.Reader getCmdPath2DAddPath() { return _getPointerField(Path2DAddPathCmd.factory, 0, null, 0); }
            public final Path2DArcCmd.Reader getCmdPath2DArc() { return _getPointerField(Path2DArcCmd.factory, 0, null, 0); }
            public final Path2DArcToCmd.Reader getCmdPath2DArcTo() { return _getPointerField(Path2DArcToCmd.factory, 0, null, 0); }
            public final Path2DBezierCurveToCmd.Reader getCmdPath2DBezierCurveTo() { return _getPointerField(Path2DBezierCurveToCmd.factory, 0, null, 0); }
            public final Path2DClosePathCmd.Reader getCmdPath2DClosePath() { return _getPointerField(Path2DClosePathCmd.factory, 0, null, 0); }
            public final Path2DEllipseCmd.Reader getCmdPath2DEllipse() { return _getPointerField(Path2DEllipseCmd.factory, 0, null, 0); }
            public final Path2DLineToCmd.Reader getCmdPath2DLineTo() { return _getPointerField(Path2DLineToCmd.factory, 0, null, 0); }
            public final Path2DMoveToCmd.Reader getCmdPath2DMoveTo() { return _getPointerField(Path2DMoveToCmd.factory, 0, null, 0); }
            public final Path2DQuadraticCurveToCmd.Reader getCmdPath2DQuadraticCurveTo() { return _getPointerField(Path2DQuadraticCurveToCmd.factory, 0, null, 0); }
            public final Path2DRectCmd.Reader getCmdPath2DRect() { return _getPointerField(Path2DRectCmd.factory, 0, null, 0); }
            public final QuadraticCurveToCmd.Reader getCmdQuadraticCurveTo() { return _getPointerField(QuadraticCurveToCmd.factory, 0, null, 0); }
            public final RectCmd.Reader getCmdRect() { return _getPointerField(RectCmd.factory, 0, null, 0); }
            public final ResetTransformCmd.Reader getCmdResetTransform() { return _getPointerField(ResetTransformCmd.factory, 0, null, 0); }
            public final RestoreCmd.Reader getCmdRestore() { return _getPointerField(RestoreCmd.factory, 0, null, 0); }
            public final RotateCmd.Reader getCmdRotate() { return _getPointerField(RotateCmd.factory, 0, null, 0); }
            public final SaveCmd.Reader getCmdSave() { return _getPointerField(SaveCmd.factory, 0, null, 0); }
            public final ScaleCmd.Reader getCmdScale() { return _getPointerField(ScaleCmd.factory, 0, null, 0); }
            public final SetCompositeOperationCmd.Reader getCmdSetCompositeOperation() { return _getPointerField(SetCompositeOperationCmd.factory, 0, null, 0); }
            /**
             * The two text fields are one more step away, through getFontFamily and getFontOrigin
             * on the returned reader.
             */
            public final SetFontCmd.Reader getCmdSetFont() { return _getPointerField(SetFontCmd.factory, 0, null, 0); }
            public final SetGlobalAlphaCmd.Reader getCmdSetGlobalAlpha() { return _getPointerField(SetGlobalAlphaCmd.factory, 0, null, 0); }
            public final SetImageSmoothingEnableCmd.Reader getCmdSetImageSmoothingEnable() { return _getPointerField(SetImageSmoothingEnableCmd.factory, 0, null, 0); }
            public final SetLineCapCmd.Reader getCmdSetLineCap() { return _getPointerField(SetLineCapCmd.factory, 0, null, 0); }
            /**
             * Returns the struct view. The dash list is one more pointer away, through hasDash and
             * getDash on the result.
             */
            public final SetLineDashCmd.Reader getCmdSetLineDash() { return _getPointerField(SetLineDashCmd.factory, 0, null, 0); }
            public final SetLineDashOffsetCmd.Reader getCmdSetLineDashOffset() { return _getPointerField(SetLineDashOffsetCmd.factory, 0, null, 0); }
            public final SetLineJoinCmd.Reader getCmdSetLineJoin() { return _getPointerField(SetLineJoinCmd.factory, 0, null, 0); }
            public final SetLineWidthCmd.Reader getCmdSetLineWidth() { return _getPointerField(SetLineWidthCmd.factory, 0, null, 0); }
            public final SetMiterLimitCmd.Reader getCmdSetMiterLimit() { return _getPointerField(SetMiterLimitCmd.factory, 0, null, 0); }
            public final SetPaintStyleColorCmd.Reader getCmdSetPaintStyleColor() { return _getPointerField(SetPaintStyleColorCmd.factory, 0, null, 0); }
            public final SetPaintStyleGradientCmd.Reader getCmdSetPaintStyleGradient() { return _getPointerField(SetPaintStyleGradientCmd.factory, 0, null, 0); }
            public final SetPaintStylePatternCmd.Reader getCmdSetPaintStylePattern() { return _getPointerField(SetPaintStylePatternCmd.factory, 0, null, 0); }
            public final SetShadowBlurCmd.Reader getCmdSetShadowBlur() { return _getPointerField(SetShadowBlurCmd.factory, 0, null, 0); }
            public final SetShadowColorCmd.Reader getCmdSetShadowColor() { return _getPointerField(SetShadowColorCmd.factory, 0, null, 0); }
            public final SetShadowOffsetXCmd.Reader getCmdSetShadowOffsetX() { return _getPointerField(SetShadowOffsetXCmd.factory, 0, null, 0); }
            public final SetShadowOffsetYCmd.Reader getCmdSetShadowOffsetY() { return _getPointerField(SetShadowOffsetYCmd.factory, 0, null, 0); }
            public final SetTextAlignCmd.Reader getCmdSetTextAlign() { return _getPointerField(SetTextAlignCmd.factory, 0, null, 0); }
            public final SetTextBaselineCmd.Reader getCmdSetTextBaseline() { return _getPointerField(SetTextBaselineCmd.factory, 0, null, 0); }
            public final SetTransformCmd.Reader getCmdSetTransform() { return _getPointerField(SetTransformCmd.factory, 0, null, 0); }
            public final StrokeCmd.Reader getCmdStroke() { return _getPointerField(StrokeCmd.factory, 0, null, 0); }
            public final StrokePathCmd.Reader getCmdStrokePath() { return _getPointerField(StrokePathCmd.factory, 0, null, 0); }
            public final StrokeRectCmd.Reader getCmdStrokeRect() { return _getPointerField(StrokeRectCmd.factory, 0, null, 0); }
            public final StrokeTextCmd.Reader getCmdStrokeText() { return _getPointerField(StrokeTextCmd.factory, 0, null, 0); }
            public final TransformCmd.Reader getCmdTransform() { return _getPointerField(TransformCmd.factory, 0, null, 0); }
            public final TranslateCmd.Reader getCmdTranslate() { return _getPointerField(TranslateCmd.factory, 0, null, 0); }
        }

    }

    /**
     * Message root: a 32-bit Version in the low half of word 0 and the list of BaseCmd entries at
     * pointer 0. A writer sets the version and sizes the list with one initCommands call, then
     * fills the entries by index.
     */
    public static class CommandBuffer {
        /**
         * One word for the version and one pointer for the command list.
         */
        public static final StructSize STRUCT_SIZE = new StructSize((short) 1, (short) 1);

        public static final class Factory extends StructFactory<Builder, Reader> {
            public Factory() {
            }

            public final Reader constructReader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                return new Reader(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final Builder constructBuilder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                return new Builder(segment, data, pointers, dataSize, pointerCount);
            }

            public final StructSize structSize() {
                return CommandBuffer.STRUCT_SIZE;
            }

            public final Reader asReader(Builder builder) {
                return builder.asReader();
            }
        }

        public static final Factory factory = new Factory();
        public static final StructList.Factory<Builder, Reader> listFactory = new StructList.Factory<Builder, Reader>(factory);

        /**
         * Writable view over the root. Its methods only set the version and create the command
         * list; the entries are filled through the list it returns.
         */
        public static final class Builder extends StructBuilder {
            Builder(SegmentBuilder segment, int data, int pointers, int dataSize, short pointerCount) {
                super(segment, data, pointers, dataSize, pointerCount);
            }

            public final Reader asReader() {
                return new Reader(segment, data, pointers, dataSize, pointerCount, 0x7fffffff);
            }

            /**
             * Int offset 0 is bytes 0 to 3. The value is stored and returned as given, with no
             * check against any expected version.
             */
            public final int getVersion() { return _getIntField(0); }
            public final void setVersion(int value) { _setIntField(0, value); }
            /**
             * Allocates a list of size BaseCmd structs and returns it. Each one is two zeroed
             * words, so its id is 0 (K_ARC) and its pointer is null. The length is fixed here, so
             * callers count their commands first. An entry never filled reads as K_ARC with an
             * empty payload, and calling initCommands again replaces the earlier list.
             */
            public final StructList.Builder<BaseCmd.Builder> initCommands(int size) { return _initPointerField(BaseCmd.listFactory, 0, size); }
        }

        /**
         * Read-only view of the root. getCommands is the entry point for walking the stream.
         */
        public static final class Reader extends StructReader {
            Reader(SegmentReader segment, int data, int pointers, int dataSize, short pointerCount, int nestingLimit) {
                super(segment, data, pointers, dataSize, pointerCount, nestingLimit);
            }

            public final int getVersion() { return _getIntField(0); }
            /**
             * False when pointer 0 is null, which is also the state of a CommandBuffer whose
             * initCommands was never called.
             */
            public final boolean hasCommands() { return !_pointerFieldIsNull(0); }
            /**
             * Walks the list in place. Its size() is the count given to initCommands, and each
             * element is a BaseCmd.Reader to dispatch by getId.
             */
            public final StructList.Reader<BaseCmd.Reader> getCommands() { return _getPointerField(BaseCmd.listFactory, 0, null, 0); }
        }

    }

}
