/*
 * Hand-written protobuf encoders and decoders for wrapper messages whose only field is number 1.
 * Each message is immutable and is made either by its Builder or by the Parser that parser()
 * returns. toByteArray runs a field writer through toBytes, and every parser runs a field reader
 * through the shared parse loop, which skips any field the reader does not claim. Single-value
 * parsers keep the last field-1 value they see and return the type's default when there is none.
 * Array types write one tag per value, but through readRepeated they read both that unpacked form
 * and the packed form.
 */
package com.zallezo.sdk.base.proto.extension;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The common wrapper messages for single values and lists that MsgSerializationUtil sends: each
 * holds its value in field 1 (repeated for the arrays), in protobuf wire format. A single value is
 * always written, also when it is the default, so a reply that carries a value is never empty.
 */
public final class ZallezoCommonMsg {

    private ZallezoCommonMsg() {
    }

    /**
     * Reads one message of a type from bytes.
     */
    public interface Parser<T> {
        /**
         * Throws InvalidProtocolBufferException for malformed or truncated input, and for invalid
         * UTF-8 in string fields.
         */
        T parseFrom(byte[] bytes) throws InvalidProtocolBufferException;
    }

    /**
     * Writes every field of one message to the stream toBytes supplies, which is backed by an
     * in-memory buffer.
     */
    private interface FieldWriter {
        void write(CodedOutputStream out) throws IOException;
    }

    private interface FieldReader {
        /**
         * Reads the value of a field-1 tag; returns false for a tag it does not know.
         */
        boolean read(CodedInputStream in, int tag) throws IOException;
    }

    /**
     * Buffers the writer's output in memory and returns it as a new array; any IOException becomes
     * an unchecked IllegalStateException, so toByteArray needs no throws clause.
     */
    private static byte[] toBytes(FieldWriter writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.write(out);
            // CodedOutputStream keeps its own buffer, so without this flush the trailing bytes
            // would be missing from the result.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("serializing to a byte array threw an IOException", e);
        }
    }

    /**
     * Reads tags until readTag returns 0 at the end of input and hands each tag to reader. A tag
     * the reader does not claim, including field 1 with an unexpected wire type, is passed to
     * skipField, so unexpected fields are dropped rather than rejected.
     */
    private static void parse(byte[] bytes, FieldReader reader) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            while (true) {
                int tag = in.readTag();
                if (tag == 0) {
                    return;
                }
                // skipField returns false only for an end-group tag; parsing then stops as if the
                // input had ended and leaves the remaining bytes unread.
                if (!reader.read(in, tag) && !in.skipField(tag)) {
                    return;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrown unchanged so the branch below, which turns every other IOException into
            // InvalidProtocolBufferException, does not wrap it a second time.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    /**
     * A protobuf tag is the field number shifted left three bits, ORed with the wire type. For
     * field 1 that gives 8 for varint, 9 for fixed64, 10 for length-delimited and 13 for fixed32.
     */
    private static boolean isValueTag(int tag, int wireType) {
        return tag == ((1 << 3) | wireType);
    }

    /**
     * Reads field 1 of a repeated scalar both unpacked and packed.
     */
    private static <T> boolean readRepeated(CodedInputStream in, int tag, int wireType, List<T> values,
                                            ScalarReader<T> scalar) throws IOException {
        // Unpacked form: one tag per value, which is what the array types' toByteArray writes.
        if (isValueTag(tag, wireType)) {
            values.add(scalar.read(in));
            return true;
        }
        // Packed form: one length-delimited field 1 holding all values back to back. For example,
        // ints 1 and 2 arrive as bytes 0A 02 01 02, so the limit is 2 bytes and the loop reads two
        // varints.
        if (isValueTag(tag, WireFormat.WIRETYPE_LENGTH_DELIMITED)) {
            // pushLimit returns the previous limit and popLimit restores it. Without the pop, the
            // rest of the message would read as already ended.
            int limit = in.pushLimit(in.readRawVarint32());
            while (in.getBytesUntilLimit() > 0) {
                values.add(scalar.read(in));
            }
            in.popLimit(limit);
            return true;
        }
        return false;
    }

    /**
     * Reads one element at the current position; both the unpacked and the packed branch of
     * readRepeated use it.
     */
    private interface ScalarReader<T> {
        T read(CodedInputStream in) throws IOException;
    }

    public static final class StringValue {
        /**
         * Never null, because the builder rejects null and the parser starts from the empty
         * string.
         */
        private final String value;

        private StringValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                out.writeString(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<StringValue> parser() {
            return bytes -> {
                // A one-element array because a lambda can only capture effectively final locals.
                // It starts at the default, which is returned when field 1 is absent, and a later
                // field 1 overwrites an earlier one.
                String[] holder = {""};
                parse(bytes, (in, tag) -> {
                    if (isValueTag(tag, WireFormat.WIRETYPE_LENGTH_DELIMITED)) {
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8.
                        holder[0] = in.readStringRequireUtf8();
                        return true;
                    }
                    return false;
                });
                return new StringValue(holder[0]);
            };
        }

        public static final class Builder {
            /**
             * Defaults to the empty string, so build() without setValue still encodes field 1, as
             * the two bytes 0A 00.
             */
            private String value = "";

            public Builder setValue(String value) {
                // Checked here because writeString in toByteArray cannot encode null.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.value = value;
                return this;
            }

            public StringValue build() {
                return new StringValue(value);
            }
        }
    }

    public static final class BoolValue {
        private final boolean value;

        private BoolValue(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                // Tag 8 followed by 1 or 0, two bytes in all.
                out.writeBool(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<BoolValue> parser() {
            return bytes -> {
                boolean[] holder = {false};
                parse(bytes, (in, tag) -> {
                    // readBool treats any nonzero varint as true.
                    if (isValueTag(tag, WireFormat.WIRETYPE_VARINT)) {
                        holder[0] = in.readBool();
                        return true;
                    }
                    return false;
                });
                return new BoolValue(holder[0]);
            };
        }

        public static final class Builder {
            private boolean value;

            public Builder setValue(boolean value) {
                this.value = value;
                return this;
            }

            public BoolValue build() {
                return new BoolValue(value);
            }
        }
    }

    public static final class FloatValue {
        private final float value;

        private FloatValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                // Fixed32 encoding: tag 13 plus four little-endian bytes, five bytes for every
                // value, including 0.
                out.writeFloat(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<FloatValue> parser() {
            return bytes -> {
                float[] holder = {0f};
                parse(bytes, (in, tag) -> {
                    // Only tag 13 matches; a varint field 1 is skipped, and the result stays 0.
                    if (isValueTag(tag, WireFormat.WIRETYPE_FIXED32)) {
                        holder[0] = in.readFloat();
                        return true;
                    }
                    return false;
                });
                return new FloatValue(holder[0]);
            };
        }

        public static final class Builder {
            private float value;

            public Builder setValue(float value) {
                this.value = value;
                return this;
            }

            public FloatValue build() {
                return new FloatValue(value);
            }
        }
    }

    public static final class DoubleValue {
        private final double value;

        private DoubleValue(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                // Fixed64 encoding: tag 9 plus eight little-endian bytes, nine bytes for every
                // value.
                out.writeDouble(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<DoubleValue> parser() {
            return bytes -> {
                double[] holder = {0d};
                parse(bytes, (in, tag) -> {
                    if (isValueTag(tag, WireFormat.WIRETYPE_FIXED64)) {
                        holder[0] = in.readDouble();
                        return true;
                    }
                    return false;
                });
                return new DoubleValue(holder[0]);
            };
        }

        public static final class Builder {
            private double value;

            public Builder setValue(double value) {
                this.value = value;
                return this;
            }

            public DoubleValue build() {
                return new DoubleValue(value);
            }
        }
    }

    public static final class IntValue {
        private final int value;

        private IntValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                // writeInt32 sign-extends negative values to 64 bits. So -1 takes a ten-byte
                // varint after the tag, while 0 through 127 take a single byte.
                out.writeInt32(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<IntValue> parser() {
            return bytes -> {
                int[] holder = {0};
                parse(bytes, (in, tag) -> {
                    if (isValueTag(tag, WireFormat.WIRETYPE_VARINT)) {
                        // readInt32 keeps only the low 32 bits of the varint, so a long outside
                        // the int range is truncated on read.
                        holder[0] = in.readInt32();
                        return true;
                    }
                    return false;
                });
                return new IntValue(holder[0]);
            };
        }

        public static final class Builder {
            private int value;

            public Builder setValue(int value) {
                this.value = value;
                return this;
            }

            public IntValue build() {
                return new IntValue(value);
            }
        }
    }

    public static final class LongValue {
        private final long value;

        private LongValue(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                // Uses the same varint encoding as IntValue, so a value in int range encodes to
                // the same bytes with either type.
                out.writeInt64(1, value);
            });
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<LongValue> parser() {
            return bytes -> {
                long[] holder = {0L};
                parse(bytes, (in, tag) -> {
                    if (isValueTag(tag, WireFormat.WIRETYPE_VARINT)) {
                        holder[0] = in.readInt64();
                        return true;
                    }
                    return false;
                });
                return new LongValue(holder[0]);
            };
        }

        public static final class Builder {
            private long value;

            public Builder setValue(long value) {
                this.value = value;
                return this;
            }

            public LongValue build() {
                return new LongValue(value);
            }
        }
    }

    /**
     * Base of the list messages: the values in the order they were added.
     */
    private abstract static class ArrayMsg<T> {
        /**
         * An unmodifiable view over a list that no other object holds, because build() passes a
         * fresh copy and each parser passes its own local list.
         */
        final List<T> values;

        ArrayMsg(List<T> values) {
            this.values = Collections.unmodifiableList(values);
        }

        public List<T> getValuesList() {
            return values;
        }

        /**
         * Writes one element under its own field-1 tag; the wire type each subclass uses here must
         * match the one its parser accepts.
         */
        abstract void writeValue(CodedOutputStream out, T value) throws IOException;

        /**
         * Always unpacked, one tag per element. An empty list gives an empty byte array, which
         * each parser reads back as an empty list.
         */
        public byte[] toByteArray() {
            return toBytes(out -> {
                for (T value : values) {
                    writeValue(out, value);
                }
            });
        }
    }

    public static final class StringArray extends ArrayMsg<String> {
        private StringArray(List<String> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, String value) throws IOException {
            // Strings cannot be packed, so every length-delimited field 1 is exactly one string;
            // that is why this parser does not use readRepeated.
            out.writeString(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<StringArray> parser() {
            return bytes -> {
                List<String> values = new ArrayList<>();
                parse(bytes, (in, tag) -> {
                    if (isValueTag(tag, WireFormat.WIRETYPE_LENGTH_DELIMITED)) {
                        values.add(in.readStringRequireUtf8());
                        return true;
                    }
                    return false;
                });
                return new StringArray(values);
            };
        }

        public static final class Builder {
            private final List<String> values = new ArrayList<>();

            public Builder add(String value) {
                // Rejected here so that writeString never receives null when the message is
                // written.
                if (value == null) {
                    throw new NullPointerException();
                }
                values.add(value);
                return this;
            }

            public StringArray build() {
                // Copied so that calling add on this builder after build() does not change the
                // built message, whose list ArrayMsg wraps but does not copy.
                return new StringArray(new ArrayList<>(values));
            }
        }
    }

    public static final class BoolArray extends ArrayMsg<Boolean> {
        private BoolArray(List<Boolean> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, Boolean value) throws IOException {
            // Unboxing cannot meet null here: add takes a primitive, and the parser adds only
            // values read from the stream.
            out.writeBool(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<BoolArray> parser() {
            return bytes -> {
                List<Boolean> values = new ArrayList<>();
                // Accepts tag 8 for one value or tag 10 for a packed run; any other tag goes to
                // skipField.
                parse(bytes, (in, tag) -> readRepeated(in, tag, WireFormat.WIRETYPE_VARINT, values,
                        CodedInputStream::readBool));
                return new BoolArray(values);
            };
        }

        public static final class Builder {
            private final List<Boolean> values = new ArrayList<>();

            public Builder add(boolean value) {
                values.add(value);
                return this;
            }

            public BoolArray build() {
                // The copy keeps the built message independent of later calls to add.
                return new BoolArray(new ArrayList<>(values));
            }
        }
    }

    public static final class FloatArray extends ArrayMsg<Float> {
        private FloatArray(List<Float> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, Float value) throws IOException {
            out.writeFloat(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<FloatArray> parser() {
            return bytes -> {
                List<Float> values = new ArrayList<>();
                // Accepts tag 13 for one float or tag 10 for a packed run of four-byte floats.
                parse(bytes, (in, tag) -> readRepeated(in, tag, WireFormat.WIRETYPE_FIXED32, values,
                        CodedInputStream::readFloat));
                return new FloatArray(values);
            };
        }

        public static final class Builder {
            private final List<Float> values = new ArrayList<>();

            public Builder add(float value) {
                values.add(value);
                return this;
            }

            public FloatArray build() {
                return new FloatArray(new ArrayList<>(values));
            }
        }
    }

    public static final class DoubleArray extends ArrayMsg<Double> {
        private DoubleArray(List<Double> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, Double value) throws IOException {
            out.writeDouble(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<DoubleArray> parser() {
            return bytes -> {
                List<Double> values = new ArrayList<>();
                // Accepts tag 9 for one double or tag 10 for a packed run of eight-byte doubles.
                parse(bytes, (in, tag) -> readRepeated(in, tag, WireFormat.WIRETYPE_FIXED64, values,
                        CodedInputStream::readDouble));
                return new DoubleArray(values);
            };
        }

        public static final class Builder {
            private final List<Double> values = new ArrayList<>();

            public Builder add(double value) {
                values.add(value);
                return this;
            }

            public DoubleArray build() {
                return new DoubleArray(new ArrayList<>(values));
            }
        }
    }

    public static final class IntArray extends ArrayMsg<Integer> {
        private IntArray(List<Integer> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, Integer value) throws IOException {
            // The same sign extension as IntValue applies, so each negative element costs ten
            // bytes plus its tag.
            out.writeInt32(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<IntArray> parser() {
            return bytes -> {
                List<Integer> values = new ArrayList<>();
                // A packed run of varints can hold elements of different lengths; the loop in
                // readRepeated stops only when the limit is used up.
                parse(bytes, (in, tag) -> readRepeated(in, tag, WireFormat.WIRETYPE_VARINT, values,
                        CodedInputStream::readInt32));
                return new IntArray(values);
            };
        }

        public static final class Builder {
            private final List<Integer> values = new ArrayList<>();

            public Builder add(int value) {
                values.add(value);
                return this;
            }

            public IntArray build() {
                return new IntArray(new ArrayList<>(values));
            }
        }
    }

    public static final class LongArray extends ArrayMsg<Long> {
        private LongArray(List<Long> values) {
            super(values);
        }

        @Override
        void writeValue(CodedOutputStream out, Long value) throws IOException {
            // Each element is written as its own varint with its own tag; a list of n small values
            // takes 2n bytes.
            out.writeInt64(1, value);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Parser<LongArray> parser() {
            return bytes -> {
                List<Long> values = new ArrayList<>();
                // Each element is read as a full 64-bit varint, whether packed or not.
                parse(bytes, (in, tag) -> readRepeated(in, tag, WireFormat.WIRETYPE_VARINT, values,
                        CodedInputStream::readInt64));
                return new LongArray(values);
            };
        }

        public static final class Builder {
            private final List<Long> values = new ArrayList<>();

            public Builder add(long value) {
                values.add(value);
                return this;
            }

            public LongArray build() {
                // The copy keeps the built message independent of later calls to add.
                return new LongArray(new ArrayList<>(values));
            }
        }
    }
}
