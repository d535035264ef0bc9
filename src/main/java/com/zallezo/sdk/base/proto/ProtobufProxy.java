/*
 * create(cls) returns a cached codec per class. The codec lists the class's fields once by
 * reflection. Encoding walks that list and writes each non-null value under its field number.
 * Decoding reads tags until the end and routes each one to the matching field. writeField and
 * readField handle arrays, collections and maps, and hand single values to writeValue and
 * readValue, which recurse through create() for nested classes. Repeated values appear as one tag
 * per element, maps as one nested entry message per pair with the key as field 1 and the value as
 * field 2, and unknown numbers are skipped when decoding.
 */
package com.zallezo.sdk.base.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.Protobuf;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Encodes the data classes of the platform messages (@ProtobufClass) in protobuf wire format and
 * back. Every instance field takes part, superclass fields first; a field's number is its
 * {@link Protobuf#order()} when set, else its position counted from 1. Scalars, strings, byte
 * arrays, enums (by ordinal), lists, arrays, maps and nested data classes are written as protobuf
 * does; Parcelable fields travel as marshalled parcels, and fields typed by an interface, an
 * abstract class or Object carry the class name of their value with it.
 */
@KeepSDK
public final class ProtobufProxy {

    /**
     * A codec cache keyed by class, shared by all threads and filled by create(); entries are
     * never removed.
     */
    private static final Map<Class<?>, Codec<?>> CODECS = new ConcurrentHashMap<>();

    private ProtobufProxy() {
    }

    /**
     * Encoder and decoder of one data class.
     */
    public interface Codec<T> {
        byte[] encode(T value) throws IOException;

        T decode(byte[] bytes) throws IOException;
    }

    @SuppressWarnings("unchecked")
    public static <T> Codec<T> create(Class<T> cls) {
        if (cls == null) {
            throw new IllegalArgumentException("class is null");
        }
        // get and put are two separate steps: two threads may each build a codec for the same
        // class, and the later put replaces the first, but both codecs hold the same field list.
        Codec<?> codec = CODECS.get(cls);
        if (codec == null) {
            codec = new ReflectCodec<>(cls);
            CODECS.put(cls, codec);
        }
        return (Codec<T>) codec;
    }

    /**
     * Pairs a reflected field with the number its tags carry.
     */
    private static final class FieldInfo {
        final Field field;
        final int number;

        FieldInfo(Field field, int number) {
            this.field = field;
            this.number = number;
        }
    }

    private static final class ReflectCodec<T> implements Codec<T> {
        private final Class<T> cls;
        private final List<FieldInfo> fields = new ArrayList<>();

        /**
         * Builds the field list once per class; nothing changes it after the constructor.
         */
        ReflectCodec(Class<T> cls) {
            this.cls = cls;
            // add(0, …) puts the topmost superclass first, so its fields get the lowest positions.
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            int position = 0;
            for (Class<?> c : chain) {
                // getDeclaredFields returns fields in no guaranteed order, so positions follow
                // whatever order the runtime gives.
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Static, transient and synthetic fields, such as the outer-instance reference
                    // of an inner class, are skipped and do not use up a position.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    position++;
                    Protobuf protobuf = field.getAnnotation(Protobuf.class);
                    // With fields a, b (order 5) and c, the numbers are 1, 5 and 3, because
                    // position still counts the annotated field; an order of 0 or less falls back
                    // to the position.
                    int number = protobuf != null && protobuf.order() > 0 ? protobuf.order() : position;
                    // Lets encode and decode read and write private fields.
                    field.setAccessible(true);
                    fields.add(new FieldInfo(field, number));
                }
            }
        }

        @Override
        public byte[] encode(T value) throws IOException {
            // A null top-level value is refused, while null fields inside a value are simply left
            // out.
            if (value == null) {
                throw new ProtocolBufferException("encode object is null");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                for (FieldInfo info : fields) {
                    Object fieldValue = info.field.get(value);
                    // Null fields write no tag, and primitive fields are boxed, so they are never
                    // null; for example, int a = 150 as field 1 is written as the bytes 08 96 01.
                    if (fieldValue != null) {
                        writeField(out, info.number, info.field.getType(), info.field.getGenericType(), fieldValue);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new ProtocolBufferException(e);
            }
            // flush pushes the buffered bytes into the array stream; without it toByteArray could
            // miss the tail.
            out.flush();
            return bytes.toByteArray();
        }

        @Override
        public T decode(byte[] bytes) throws IOException {
            if (bytes == null) {
                throw new ProtocolBufferException("decode bytes is null");
            }
            // The result starts from the class's own construction, so fields missing from the
            // bytes keep their initial values.
            T result = newInstance(cls);
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            // Field numbers already met in this input; the first tag of a repeated field replaces
            // any initial value instead of appending to it.
            Set<Integer> seen = new LinkedHashSet<>();
            try {
                while (true) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = in.readTag();
                    if (tag == 0) {
                        break;
                    }
                    // A linear search over the fields; the first field with that number wins.
                    FieldInfo info = find(WireFormat.getTagFieldNumber(tag));
                    if (info == null) {
                        // Tags with numbers this class doesn't have are skipped by wire type, so
                        // data with more fields still decodes.
                        in.skipField(tag);
                        continue;
                    }
                    // seen.add returns true only for the first tag with this number, which marks
                    // it as the first.
                    readField(in, tag, info, result, seen.add(info.number));
                }
            } catch (ProtocolBufferException e) {
                throw e;
            } catch (IOException | IllegalAccessException | RuntimeException e) {
                throw new ProtocolBufferException(e);
            }
            return result;
        }

        private FieldInfo find(int number) {
            for (FieldInfo info : fields) {
                if (info.number == number) {
                    return info;
                }
            }
            return null;
        }
    }

    // ---- writing ----

    private static void writeField(CodedOutputStream out, int number, Class<?> type, Type genericType,
                                   Object value) throws IOException {
        // byte[] is left out here because it is written whole as one length-delimited value; other
        // arrays write one tag per non-null element in index order, so int[]{1, 2} becomes two
        // tags with the same number.
        if (type != byte[].class && type.isArray()) {
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                Object element = Array.get(value, i);
                if (element != null) {
                    writeValue(out, number, type.getComponentType(), element);
                }
            }
        } else if (Collection.class.isAssignableFrom(type)) {
            // The element class comes from the declared generic type; a raw collection gives
            // Object, and its elements then take the class-name holder path in writeValue.
            Class<?> elementType = typeArgument(genericType, 0);
            for (Object element : (Collection<?>) value) {
                if (element != null) {
                    writeValue(out, number, elementType, element);
                }
            }
        } else if (Map.class.isAssignableFrom(type)) {
            Class<?> keyType = typeArgument(genericType, 0);
            Class<?> valueType = typeArgument(genericType, 1);
            // Each entry becomes its own length-delimited message in the map's iteration order; a
            // null key or value is simply missing from that message.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream entryOut = CodedOutputStream.newInstance(bytes);
                if (entry.getKey() != null) {
                    writeValue(entryOut, 1, keyType, entry.getKey());
                }
                if (entry.getValue() != null) {
                    writeValue(entryOut, 2, valueType, entry.getValue());
                }
                entryOut.flush();
                out.writeByteArray(number, bytes.toByteArray());
            }
        } else {
            writeValue(out, number, type, value);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void writeValue(CodedOutputStream out, int number, Class<?> type, Object value)
            throws IOException {
        // Narrow integers widen to int32; as with any protobuf int32, a negative value takes ten
        // bytes as a varint.
        if (type == int.class || type == Integer.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) {
            out.writeInt32(number, ((Number) value).intValue());
        } else if (type == char.class || type == Character.class) {
            // A char is written as its code, so 'A' becomes 65, and readValue casts it back.
            out.writeInt32(number, (Character) value);
        } else if (type == long.class || type == Long.class) {
            // The casts assume the value's boxed class matches the declared type; a mismatch
            // throws ClassCastException out of encode without being wrapped.
            out.writeInt64(number, (Long) value);
        } else if (type == boolean.class || type == Boolean.class) {
            out.writeBool(number, (Boolean) value);
        } else if (type == float.class || type == Float.class) {
            out.writeFloat(number, (Float) value);
        } else if (type == double.class || type == Double.class) {
            out.writeDouble(number, (Double) value);
        } else if (type == String.class) {
            out.writeString(number, (String) value);
        } else if (type == byte[].class) {
            out.writeByteArray(number, (byte[]) value);
        } else if (type.isEnum()) {
            // Enums are stored by ordinal, so reordering or inserting constants changes what
            // existing data decodes to.
            out.writeInt32(number, ((Enum) value).ordinal());
        } else if (Parcelable.class.isAssignableFrom(type)) {
            // Parcelables travel as marshalled parcel bytes rather than as nested protobuf
            // messages.
            out.writeByteArray(number, marshall((Parcelable) value));
        } else if (isOpenType(type)) {
            // An open-typed value is wrapped in a holder message whose field 1 is the runtime
            // class name and whose field 2 is the value written as that class.
            Class<?> runtimeType = value.getClass();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream holderOut = CodedOutputStream.newInstance(bytes);
            holderOut.writeString(1, runtimeType.getName());
            // Passing the runtime class as the generic type leaves a held collection or map
            // without type arguments, so its elements go through the holder path again as Object.
            writeField(holderOut, 2, runtimeType, runtimeType, value);
            holderOut.flush();
            out.writeByteArray(number, bytes.toByteArray());
        } else {
            // Any other class gets its own cached codec and is written as a nested
            // length-delimited message.
            out.writeByteArray(number, ((Codec) create(type)).encode(value));
        }
    }

    /**
     * Object, interfaces and abstract classes can't be built from the declared type alone, so
     * their values need the stored class name.
     */
    private static boolean isOpenType(Class<?> type) {
        return type == Object.class || type.isInterface() || Modifier.isAbstract(type.getModifiers());
    }

    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the class name ahead of the contents, which lets
            // readParcelable rebuild the right class later.
            parcel.writeParcelable(value, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    // ---- reading ----

    @SuppressWarnings("unchecked")
    private static void readField(CodedInputStream in, int tag, FieldInfo info, Object target, boolean first)
            throws IOException, IllegalAccessException {
        Field field = info.field;
        Class<?> type = field.getType();
        Type genericType = field.getGenericType();
        // Each tag adds one element: the array is copied into one a slot longer, so n elements
        // cost n copies; the first tag starts from an empty array.
        if (type != byte[].class && type.isArray()) {
            Class<?> componentType = type.getComponentType();
            Object element = readValue(in, tag, componentType);
            Object old = first ? null : field.get(target);
            int length = old == null ? 0 : Array.getLength(old);
            Object grown = Array.newInstance(componentType, length + 1);
            if (old != null) {
                System.arraycopy(old, 0, grown, 0, length);
            }
            Array.set(grown, length, element);
            field.set(target, grown);
        } else if (Collection.class.isAssignableFrom(type)) {
            // On the first tag a new collection is made even if construction already created one,
            // so initial contents are dropped.
            Collection<Object> collection = first ? null : (Collection<Object>) field.get(target);
            if (collection == null) {
                collection = newCollection(type);
                field.set(target, collection);
            }
            // Each collection tag carries one element of the declared element class.
            collection.add(readValue(in, tag, typeArgument(genericType, 0)));
        } else if (Map.class.isAssignableFrom(type)) {
            Map<Object, Object> map = first ? null : (Map<Object, Object>) field.get(target);
            if (map == null) {
                map = newMap(type);
                field.set(target, map);
            }
            Class<?> keyType = typeArgument(genericType, 0);
            Class<?> valueType = typeArgument(genericType, 1);
            // The entry message is read whole and parsed on its own stream; numbers other than 1
            // and 2 inside it are skipped.
            CodedInputStream entryIn = CodedInputStream.newInstance(in.readByteArray());
            Object key = null;
            Object value = null;
            while (true) {
                int entryTag = entryIn.readTag();
                if (entryTag == 0) {
                    break;
                }
                int number = WireFormat.getTagFieldNumber(entryTag);
                if (number == 1) {
                    key = readValue(entryIn, entryTag, keyType);
                } else if (number == 2) {
                    value = readValue(entryIn, entryTag, valueType);
                } else {
                    entryIn.skipField(entryTag);
                }
            }
            // A missing key or value is stored as null, so an entry with only field 2 maps null to
            // the value; a later entry with an equal key replaces the earlier one.
            map.put(key, value);
        } else {
            // When a number repeats for a single field, the last value wins.
            field.set(target, readValue(in, tag, type));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object readValue(CodedInputStream in, int tag, Class<?> type) throws IOException {
        if (type == int.class || type == Integer.class) {
            return in.readInt32();
        } else if (type == short.class || type == Short.class) {
            // Narrow types are cut down from the int32: 70000 read as a short gives 4464.
            return (short) in.readInt32();
        } else if (type == byte.class || type == Byte.class) {
            return (byte) in.readInt32();
        } else if (type == char.class || type == Character.class) {
            return (char) in.readInt32();
        } else if (type == long.class || type == Long.class) {
            return in.readInt64();
        } else if (type == boolean.class || type == Boolean.class) {
            return in.readBool();
        } else if (type == float.class || type == Float.class) {
            return in.readFloat();
        } else if (type == double.class || type == Double.class) {
            return in.readDouble();
        } else if (type == String.class) {
            return in.readString();
        } else if (type == byte[].class) {
            return in.readByteArray();
        } else if (type.isEnum()) {
            int ordinal = in.readInt32();
            Object[] constants = type.getEnumConstants();
            // An ordinal outside the constants gives null instead of an error, for example ordinal
            // 3 on an enum with two constants.
            return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
        } else if (Parcelable.class.isAssignableFrom(type)) {
            // Uses the declared class's loader so the parcel can find application classes.
            return unmarshall(in.readByteArray(), type.getClassLoader());
        } else if (isOpenType(type)) {
            // The holder's fields may come in any order, but the value is read only once the class
            // name is known; a value that comes before the name is skipped.
            CodedInputStream holderIn = CodedInputStream.newInstance(in.readByteArray());
            Class<?> runtimeType = null;
            Object value = null;
            while (true) {
                int holderTag = holderIn.readTag();
                if (holderTag == 0) {
                    break;
                }
                int number = WireFormat.getTagFieldNumber(holderTag);
                if (number == 1) {
                    // loadClass refuses names that do not fit the declared type.
                    runtimeType = loadClass(holderIn.readString(), type);
                } else if (number == 2 && runtimeType != null) {
                    // A held array or collection can span several field-2 tags, so readHeld gets
                    // the value built so far.
                    value = readHeld(holderIn, holderTag, runtimeType, value);
                } else {
                    holderIn.skipField(holderTag);
                }
            }
            // Null when the holder had no value or no class name.
            return value;
        } else {
            return ((Codec) create(type)).decode(in.readByteArray());
        }
    }

    @SuppressWarnings("unchecked")
    private static Object readHeld(CodedInputStream in, int tag, Class<?> type, Object old) throws IOException {
        // Held arrays grow by one element per tag, the same way as in readField.
        if (type != byte[].class && type.isArray()) {
            Class<?> componentType = type.getComponentType();
            int length = old == null ? 0 : Array.getLength(old);
            Object grown = Array.newInstance(componentType, length + 1);
            if (old != null) {
                System.arraycopy(old, 0, grown, 0, length);
            }
            Array.set(grown, length, readValue(in, tag, componentType));
            return grown;
        } else if (Collection.class.isAssignableFrom(type)) {
            Collection<Object> collection = old == null ? newCollection(type) : (Collection<Object>) old;
            // A held collection's element types are not recorded, so each element is read as
            // Object, that is, through another holder, which matches how writeField wrote it.
            collection.add(readValue(in, tag, Object.class));
            return collection;
        }
        return readValue(in, tag, type);
    }

    private static Class<?> loadClass(String name, Class<?> declared) throws ProtocolBufferException {
        try {
            // The declared class's loader comes first; classes from the boot loader, such as
            // Object, report null, and then this class's loader is used.
            ClassLoader loader = declared.getClassLoader() != null ? declared.getClassLoader()
                    : ProtobufProxy.class.getClassLoader();
            // initialize false loads the class without running its static initializers.
            Class<?> loaded = Class.forName(name, false, loader);
            // With Number declared, the name java.lang.String is refused while java.lang.Integer
            // passes.
            if (!declared.isAssignableFrom(loaded)) {
                throw new ProtocolBufferException("class " + name + " does not fit " + declared.getName());
            }
            return loaded;
        } catch (ClassNotFoundException e) {
            throw new ProtocolBufferException(e);
        }
    }

    private static Object unmarshall(byte[] bytes, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the position at the end, so it is reset to 0 before reading.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(loader != null ? loader : ProtobufProxy.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns the raw class of the type argument at the index, or Object for raw types, missing
     * arguments and type variables.
     */
    private static Class<?> typeArgument(Type genericType, int index) {
        if (genericType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) genericType).getActualTypeArguments();
            if (index < arguments.length) {
                return rawClass(arguments[index]);
            }
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof WildcardType) {
            // A wildcard such as ? extends Number resolves to Number; ? super X has Object as its
            // upper bound.
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return upper.length > 0 ? rawClass(upper[0]) : Object.class;
        }
        return Object.class;
    }

    private static Collection<Object> newCollection(Class<?> type) {
        // A concrete declared class is built with its no-argument constructor; for interfaces,
        // abstract classes or a failed construction, sets fall back to LinkedHashSet and anything
        // else to ArrayList.
        if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            try {
                @SuppressWarnings("unchecked")
                Collection<Object> collection = (Collection<Object>) type.getDeclaredConstructor().newInstance();
                return collection;
            } catch (ReflectiveOperationException ignored) {
                // falls back to the interface's usual implementation below
            }
        }
        return Set.class.isAssignableFrom(type) ? new LinkedHashSet<>() : new ArrayList<>();
    }

    private static Map<Object, Object> newMap(Class<?> type) {
        // The same rule for maps; the LinkedHashMap fallback keeps entries in the order they were
        // read.
        if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            try {
                @SuppressWarnings("unchecked")
                Map<Object, Object> map = (Map<Object, Object>) type.getDeclaredConstructor().newInstance();
                return map;
            } catch (ReflectiveOperationException ignored) {
                // falls back to LinkedHashMap below
            }
        }
        return new LinkedHashMap<>();
    }

    /**
     * Uses the no-argument constructor when the class has one; data classes with only argument
     * constructors are allocated without running a constructor, as serializers do.
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> cls) throws ProtocolBufferException {
        try {
            // setAccessible lets a private no-argument constructor be used too.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                // Without a no-argument constructor, sun.misc.Unsafe.allocateInstance makes the
                // object with every field at its zero value and no initializer run, so defaults
                // set in constructors or field initializers are absent.
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
                return (T) allocate.invoke(theUnsafe.get(null), cls);
            } catch (ReflectiveOperationException e2) {
                throw new ProtocolBufferException(e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new ProtocolBufferException(e);
        }
    }
}
