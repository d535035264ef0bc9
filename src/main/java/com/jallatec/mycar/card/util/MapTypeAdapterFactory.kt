/*
 * Deserialises a JSON object into nested HashMaps down to a set depth: deserialize passes the
 * whole element to toMap, which recurses into object values while levels remain.
 */
package com.jallatec.mycar.card.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a JSON object into a HashMap, registered for HashMap with GsonBuilder.registerTypeAdapter.
 * The first [depth] levels of objects become maps; values below that stay raw JsonElements.
 */
class MapTypeAdapterFactory(private val depth: Int) : JsonDeserializer<HashMap<String, Any>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HashMap<String, Any> = toMap(json, depth)

    private fun toMap(json: JsonElement, level: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        for ((key, value) in json.asJsonObject.entrySet()) {
            // With depth 2, {"a":{"b":{"c":1}}} gives a mapped to a map and b mapped to the raw
            // element {"c":1}; arrays and primitives are never converted.
            map[key] = if (level > 1 && value.isJsonObject) toMap(value, level - 1) else value
        }
        return map
    }
}
