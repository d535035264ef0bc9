/*
 * Builds one shared, lenient Gson instance whose factory takes over String, collection types that
 * an ArrayList can fill, and map types that a ConcurrentHashMap can fill. Strings read JSON null
 * as an empty string and booleans as text, and write null as an empty string. Collections read
 * into an ArrayList and maps into a ConcurrentHashMap, and JSON null gives an empty container. If
 * any map key serializes to an array or object, the whole map is written as an array of key-value
 * pairs.
 */
package com.zallezo.scenarioengine.toolkit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GsonUtils {

    /**
     * Usable once GsonUtils is initialized; it is built in the static block at the end of the
     * class.
     */
    public static final Gson gson;

    /**
     * Map adapter returned by DefaultTypeAdapterFactory. It reads either a JSON object of
     * name-value members or an array of [key, value] arrays, and writes whichever of the two forms
     * the keys need.
     */
    public static final class MapDefaultAdapter<K, V> extends TypeAdapter {

        public final TypeAdapter<K> keyAdapter;
        public final TypeAdapter<V> valueAdapter;

        public MapDefaultAdapter(TypeAdapter<K> keyAdapter, TypeAdapter<V> valueAdapter) {
            this.keyAdapter = keyAdapter;
            this.valueAdapter = valueAdapter;
        }

        /**
         * JSON null gives an empty ConcurrentHashMap. A repeated key, e.g. {"a":1,"a":2}, raises
         * JsonSyntaxException, because put returns the earlier value.
         */
        @Override
        public final Object read(JsonReader reader) throws IOException {
            Map<K, V> map = new ConcurrentHashMap<K, V>();
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
            } else {
                if (token == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each entry is itself a two-element array: the key first, then the value.
                        reader.beginArray();
                        K key = keyAdapter.read(reader);
                        V value = valueAdapter.read(reader);
                        V replaced = map.put(key, value);
                        if (replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Turns the member name into a value token so the key adapter can parse it
                        // like any JSON value, e.g. the name "5" is read by an Integer adapter as
                        // 5.
                        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                        K key = keyAdapter.read(reader);
                        V value = valueAdapter.read(reader);
                        V replaced = map.put(key, value);
                        if (replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }
                    reader.endObject();
                }
            }
            return map;
        }

        /**
         * Every key is turned into a JSON tree first, because the output shape depends on whether
         * any key is an array or object. Values are kept in the same order, so index i pairs key i
         * with value i.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter writer, Object o) throws IOException {
            Map<K, V> map = (Map<K, V>) o;
            if (map == null) {
                writer.nullValue();
            } else {
                List<JsonElement> keys = new ArrayList<>(map.size());
                List<V> values = new ArrayList<>(map.size());
                boolean hasComplexKeys = false;
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    JsonElement keyElement = keyAdapter.toJsonTree(entry.getKey());
                    keys.add(keyElement);
                    values.add(entry.getValue());
                    // One complex key switches the whole map to the pair form, e.g. a key [1,2]
                    // with value "x" is written as [[[1,2],"x"]].
                    hasComplexKeys |= keyElement instanceof JsonArray || keyElement instanceof JsonObject;
                }

                if (hasComplexKeys) {
                    // Complex keys are written as an array of [key, value] pairs
                    writer.beginArray();
                    for (int i = 0, size = keys.size(); i < size; i++) {
                        writer.beginArray();
                        JsonElement keyElement = keys.get(i);
                        TypeAdapters.JSON_ELEMENT.write(writer, keyElement);
                        valueAdapter.write(writer, values.get(i));
                        writer.endArray();
                    }
                    writer.endArray();

                }
                else {
                    writer.beginObject();
                    for (int i = 0, size = keys.size(); i < size; i++) {
                        JsonElement keyElement = keys.get(i);
                        String keyName;
                        // Primitive keys become member names: the number 5 gives "5", boolean true
                        // gives "true", and strings stay as they are.
                        if (keyElement instanceof JsonPrimitive) {
                            JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
                            if (primitive.isNumber()) {
                                keyName = String.valueOf(primitive.getAsNumber());
                            } else if (primitive.isBoolean()) {
                                keyName = Boolean.toString(primitive.getAsBoolean());
                            } else if (primitive.isString()) {
                                keyName = primitive.getAsString();
                            } else {
                                // A JsonPrimitive holds only a number, a boolean or a string, so
                                // this branch is not reached.
                                throw new AssertionError();
                            }
                        } else if (keyElement instanceof JsonNull) {
                            keyName = "null";
                        } else {
                            // Not reached, because arrays and objects were sent to the pair form
                            // above.
                            throw new AssertionError();
                        }

                        writer.name(keyName);
                        valueAdapter.write(writer, values.get(i));
                    }
                    writer.endObject();
                }
            }
        }
    }

    /**
     * Reads a Collection type that an ArrayList can fill as an ArrayList; JSON null yields an empty list.
     */
    public static final class CollectionDefaultAdapter<T> extends TypeAdapter {

        public final TypeAdapter<T> elementAdapter;

        public CollectionDefaultAdapter(TypeAdapter<T> elementAdapter) {
            this.elementAdapter = elementAdapter;
        }

        /**
         * An IOException from the reader or the element adapter is printed, then rethrown
         * unchanged.
         */
        @Override
        public final Object read(JsonReader reader) throws IOException {
            Collection<T> elements = new ArrayList<>();
            try {
                JsonToken type = reader.peek();
                if (type == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        elements.add(elementAdapter.read(reader));
                    }
                    reader.endArray();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            return elements;
        }

        /**
         * A null collection is written as JSON null, although read turns JSON null into an empty
         * list.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void write(JsonWriter writer, Object o) throws IOException {
            Collection<T> collection = (Collection<T>) o;
            if (collection == null) {
                writer.nullValue();
            } else {
                writer.beginArray();
                for (T element : collection) {
                    elementAdapter.write(writer, element);
                }
                writer.endArray();
            }
        }
    }


    /**
     * String adapter returned by the factory; it never yields null on read and never writes JSON
     * null.
     */
    public static final class StringDefaultAdapter<T extends String> extends TypeAdapter {

        private StringDefaultAdapter() {
        }

        /**
         * Booleans become "true" or "false". Other tokens go through nextString, which returns
         * numbers as their text, e.g. 12.5 becomes "12.5". Objects and arrays make nextString
         * throw.
         */
        @Override
        public final Object read(JsonReader reader) throws IOException {
            String result = "";
            JsonToken type = reader.peek();
            if (type == JsonToken.NULL) {
                reader.nextNull();
            } else if (type == JsonToken.BOOLEAN) {
                result = Boolean.toString(reader.nextBoolean());
            } else {
                result = reader.nextString();
            }
            return result;
        }

        /**
         * A null String is written as "", so it reads back as "" rather than null.
         */
        @Override
        public final void write(JsonWriter writer, Object o) throws IOException {
            String value = (String) o;
            if (value == null) {
                writer.value("");
            } else {
                writer.value(value);
            }
        }
    }

    /**
     * Chooses among the three adapters above by raw type. Rejected types, such as HashMap or
     * LinkedList, are handled by Gson's other factories.
     */
    public static final class DefaultTypeAdapterFactory implements TypeAdapterFactory {

        private DefaultTypeAdapterFactory() {
        }

        /**
         * Returns an adapter to serialize objects of the supplied type {@code token}, or {@code null}
         * if the type adapter factory does not know how to serialize objects of the supplied type.
         *
         * @param gson     The Gson object creating this factory.
         * @param typeToken The type that is to be serialized by the returned TypeAdapter, if it is created.
         * @return The type adapter, or {@code null} if this factory does not handle the supplied type.
         */
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Collection, List and ArrayList pass the collection test below; Map, ConcurrentMap
            // and ConcurrentHashMap pass the map test.
            Type type = typeToken.getType();
            Class<? super T> rawType = typeToken.getRawType();
            // String is final, so only String itself matches here.
            if (String.class.isAssignableFrom(rawType)) {
                return new StringDefaultAdapter<String>();
            }
            else if (Collection.class.isAssignableFrom(rawType) && rawType.isAssignableFrom(ArrayList.class)) {
                // The element type is Object when the collection type carries no type argument.
                Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
                TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(elementType));
                return new CollectionDefaultAdapter(elementAdapter);
            }

            else if (Map.class.isAssignableFrom(rawType) && rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                // types[0] is the key type and types[1] the value type; a raw Map gives Object for
                // both.
                Type[] types = $Gson$Types.getMapKeyAndValueTypes(type, rawType);
                Type keyType = types[0];
                // Boolean keys get a string-reading adapter because object member names arrive as
                // strings, e.g. the name "true" is read as Boolean true.
                TypeAdapter<?> keyAdapter = keyType == boolean.class || keyType == Boolean.class ? TypeAdapters.BOOLEAN_AS_STRING : gson.getAdapter(TypeToken.get(keyType));
                TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(types[1]));
                return new MapDefaultAdapter(keyAdapter, valueAdapter);
            }

            return null;
        }
    }

    static {
        GsonBuilder builder = new GsonBuilder();
        // Lenient parsing accepts input that strict JSON rejects, such as unquoted names or
        // single-quoted strings.
        builder.setLenient();
        // Register the lenient adapters for String, Collection and Map
        TypeAdapterFactory defaultTypeAdapterFactory = new DefaultTypeAdapterFactory();
        // Factories registered here are asked before Gson's built-in ones, so these adapters take
        // over String, List and Map handling.
        builder.registerTypeAdapterFactory(defaultTypeAdapterFactory);
        gson = builder.create();
    }
}
