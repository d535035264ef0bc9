/*
 * Gson adapter for Long that writes values as JSON numbers. When reading, it turns an empty string
 * or the text "null" in any case into 0L and parses other values with getAsLong.
 */
package com.zallezo.zhttp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class LongTypeAdapter implements JsonSerializer<Long>, JsonDeserializer {

    @Override
    public final JsonPrimitive serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // If getAsString throws for a non-primitive element, the catch ignores it and parsing
            // continues below.
            if ("".equals(json.getAsString()) || "null".equalsIgnoreCase(json.getAsString())) {
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
