/*
 * Converts Java scalars and lists to protobuf bytes and back. To encode, it wraps the value in the
 * matching ZallezoCommonMsg message and serializes it; to decode, it parses that wrapper and
 * unwraps the value. Encoders and decoders must be paired by type, since the serialized bytes
 * carry nothing naming the wrapper: bytes from int2ByteArray go to byteArray2int. Encoders treat a
 * null list or array as empty. Decoders reject null input with ProtocolBufferException and wrap
 * parse failures in the same exception. The class keeps no state, so its static methods need no
 * call order.
 */
package com.zallezo.sdk.base.proto.extension;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zallezo.sdk.base.annotation.KeepSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method builds or parses its own fresh message, so calls share nothing and no instance is
 * needed.
 */
@KeepSDK
public class MsgSerializationUtil {

    /**
     * Each scalar is wrapped in its matching ZallezoCommonMsg message, so it must be decoded with
     * the byteArray2 method of the same type. A null string makes the generated setter throw
     * NullPointerException.
     */
    public static byte[] str2ByteArray(String s) {
        return ZallezoCommonMsg.StringValue
                .newBuilder()
                .setValue(s)
                .build()
                .toByteArray();
    }

    /**
     * Like str2ByteArray, each scalar encoder builds a wrapper holding one value and serializes
     * it. The resulting bytes only make sense to the decoder of the same wrapper, here
     * byteArray2boolean.
     */
    public static byte[] boolean2ByteArray(boolean value) {
        return ZallezoCommonMsg.BoolValue
                .newBuilder()
                .setValue(value)
                .build()
                .toByteArray();
    }

    public static byte[] float2ByteArray(float s) {
        return ZallezoCommonMsg.FloatValue
                .newBuilder()
                .setValue(s)
                .build()
                .toByteArray();
    }

    public static byte[] double2ByteArray(double s) {
        return ZallezoCommonMsg.DoubleValue
                .newBuilder()
                .setValue(s)
                .build()
                .toByteArray();
    }

    public static byte[] int2ByteArray(int s) {
        return ZallezoCommonMsg.IntValue
                .newBuilder()
                .setValue(s)
                .build()
                .toByteArray();
    }

    public static byte[] long2ByteArray(long s) {
        return ZallezoCommonMsg.LongValue
                .newBuilder()
                .setValue(s)
                .build()
                .toByteArray();
    }

    /**
     * A null array is replaced by an empty one. As a result, null and an empty array both encode
     * as a StringArray with no values, and both decode back to an empty list.
     */
    public static byte[] strArray2ByteArray(String[] ss) {
        if (ss == null) {
            ss = new String[0];
        }
        ZallezoCommonMsg.StringArray.Builder builder = ZallezoCommonMsg.StringArray.newBuilder();
        for (String s : ss) {
            // Elements are added in array order, and the decoded list keeps that order.
            builder.add(s);
        }
        return builder.build().toByteArray();
    }

    /**
     * Gives the same bytes as the String[] overload for the same elements in the same order, so
     * either overload can feed byteArray2strArray.
     */
    public static byte[] strArray2ByteArray(List<String> ss) {
        if (ss == null) {
            ss = new ArrayList<String>();
        }
        ZallezoCommonMsg.StringArray.Builder builder = ZallezoCommonMsg.StringArray.newBuilder();
        for (int i = 0; i < ss.size(); i++) {
            builder.add(ss.get(i));
        }
        return builder.build().toByteArray();
    }

    /**
     * Each list encoder treats null as an empty list and appends elements by index in list order.
     * The output decodes with the matching decoder, here byteArray2booleanArray.
     */
    public static byte[] booleanArray2ByteArray(List<Boolean> bs) {
        if (bs == null) {
            bs = new ArrayList<Boolean>();
        }
        ZallezoCommonMsg.BoolArray.Builder builder = ZallezoCommonMsg.BoolArray.newBuilder();
        for (int i = 0; i < bs.size(); i++) {
            builder.add(bs.get(i));
        }
        return builder.build().toByteArray();
    }

    public static byte[] floatArray2ByteArray(List<Float> bs) {
        if (bs == null) {
            bs = new ArrayList<Float>();
        }
        ZallezoCommonMsg.FloatArray.Builder builder = ZallezoCommonMsg.FloatArray.newBuilder();
        for (int i = 0; i < bs.size(); i++) {
            builder.add(bs.get(i));
        }
        return builder.build().toByteArray();
    }

    public static byte[] doubleArray2ByteArray(List<Double> bs) {
        if (bs == null) {
            bs = new ArrayList<Double>();
        }
        ZallezoCommonMsg.DoubleArray.Builder builder = ZallezoCommonMsg.DoubleArray.newBuilder();
        for (int i = 0; i < bs.size(); i++) {
            builder.add(bs.get(i));
        }
        return builder.build().toByteArray();
    }

    public static byte[] intArray2ByteArray(List<Integer> bs) {
        if (bs == null) {
            bs = new ArrayList<Integer>();
        }
        ZallezoCommonMsg.IntArray.Builder builder = ZallezoCommonMsg.IntArray.newBuilder();
        for (int i = 0; i < bs.size(); i++) {
            builder.add(bs.get(i));
        }
        return builder.build().toByteArray();
    }

    /**
     * Output is read back by byteArray2longArray.
     */
    public static byte[] longArrayArray2ByteArray(List<Long> bs) {
        if (bs == null) {
            bs = new ArrayList<Long>();
        }
        ZallezoCommonMsg.LongArray.Builder builder = ZallezoCommonMsg.LongArray.newBuilder();
        for (int i = 0; i < bs.size(); i++) {
            builder.add(bs.get(i));
        }
        return builder.build().toByteArray();
    }

    /**
     * Null input is rejected with a ProtocolBufferException before any parsing. A zero-length
     * array is not checked here and goes to the parser like any other bytes.
     */
    public static String byteArray2str(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.StringValue value;
        try {
            // An InvalidProtocolBufferException from parsing is wrapped in
            // ProtocolBufferException, the one exception type every decoder here declares.
            value = ZallezoCommonMsg.StringValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same null check, parse and exception wrapping as byteArray2str, using the BoolValue wrapper.
     */
    public static boolean byteArray2boolean(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.BoolValue value;
        try {
            value = ZallezoCommonMsg.BoolValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }

    }

    /**
     * Same steps as byteArray2str, using FloatValue; pair with float2ByteArray.
     */
    public static float byteArray2float(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.FloatValue value;
        try {
            value = ZallezoCommonMsg.FloatValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }

    }

    /**
     * Same steps as byteArray2str, using DoubleValue; pair with double2ByteArray.
     */
    public static double byteArray2double(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.DoubleValue value;
        try {
            value = ZallezoCommonMsg.DoubleValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same steps as byteArray2str, using IntValue; the bytes should come from int2ByteArray.
     */
    public static int byteArray2int(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.IntValue value;
        try {
            value = ZallezoCommonMsg.IntValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same steps as byteArray2str, using LongValue; pair with long2ByteArray.
     */
    public static long byteArray2long(byte[] bs) throws ProtocolBufferException {
        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.LongValue value;
        try {
            value = ZallezoCommonMsg.LongValue.parser().parseFrom(bs);
            return value.getValue();
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Null is rejected as in the scalar decoders. Bytes from either strArray2ByteArray overload
     * decode here, and an encoded empty list decodes to an empty list.
     */
    public static List<String> byteArray2strArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.StringArray l;
        try {
            l = ZallezoCommonMsg.StringArray.parser().parseFrom(bs);
            // The bytes are parsed a second time only to read the element count. Both parses see
            // the same bytes, so size equals the length of l's values list.
            int size = ZallezoCommonMsg.StringArray.parser().parseFrom(bs).getValuesList().size();
            // subList(0, size) therefore covers every element: three encoded strings give size 3
            // and a view of all three, backed by l's list.
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same two parses and full-length subList as byteArray2strArray, using BoolArray.
     */
    public static List<Boolean> byteArray2booleanArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.BoolArray l;
        try {
            l = ZallezoCommonMsg.BoolArray.parser().parseFrom(bs);
            int size = ZallezoCommonMsg.BoolArray.parser().parseFrom(bs).getValuesList().size();
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same two parses and full-length subList as byteArray2strArray, using FloatArray.
     */
    public static List<Float> byteArray2floatArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.FloatArray l;
        try {
            l = ZallezoCommonMsg.FloatArray.parser().parseFrom(bs);
            int size = ZallezoCommonMsg.FloatArray.parser().parseFrom(bs).getValuesList().size();
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same two parses and full-length subList as byteArray2strArray, using DoubleArray.
     */
    public static List<Double> byteArray2doubleArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.DoubleArray l;
        try {
            l = ZallezoCommonMsg.DoubleArray.parser().parseFrom(bs);
            int size = ZallezoCommonMsg.DoubleArray.parser().parseFrom(bs).getValuesList().size();
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same two parses and full-length subList as byteArray2strArray, using IntArray.
     */
    public static List<Integer> byteArray2intArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.IntArray l;
        try {
            l = ZallezoCommonMsg.IntArray.parser().parseFrom(bs);
            int size = ZallezoCommonMsg.IntArray.parser().parseFrom(bs).getValuesList().size();
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }

    /**
     * Same two parses and full-length subList as byteArray2strArray, using LongArray.
     */
    public static List<Long> byteArray2longArray(byte[] bs) throws ProtocolBufferException {

        if (bs == null) {
            throw new ProtocolBufferException("bytes is empty");
        }
        ZallezoCommonMsg.LongArray l;
        try {
            l = ZallezoCommonMsg.LongArray.parser().parseFrom(bs);
            int size = ZallezoCommonMsg.LongArray.parser().parseFrom(bs).getValuesList().size();
            return l.getValuesList().subList(0, size);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtocolBufferException(e);
        }
    }
}
