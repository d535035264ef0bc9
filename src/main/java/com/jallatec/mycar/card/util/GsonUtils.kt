/*
 * Wraps Gson for converting between JSON and objects. Every fromJson and toJson call goes through
 * one shared default Gson. The two formatJson methods instead parse JSON into a tree and
 * re-serialize it through a second Gson built lazily in JsonConvertor. The Reader-based fromJson
 * overloads also reject a document that has more content after its first value.
 */
package com.jallatec.mycar.card.util

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.DateTypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.Reader
import java.lang.reflect.Type
import java.util.Date

/**
 * Gson工具类
 */
object GsonUtils {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>?): T = create().fromJson(json, type)

    /**
     * Any exception while parsing or writing is swallowed, and the input string comes back
     * unchanged.
     */
    fun formatJson(json: String): String {
        return try {
            val jsonElement = JsonParser.parseString(json)
            JsonConvertor.instance.toJson(jsonElement)
        } catch (e: Exception) {
            json
        }
    }

    fun toJson(src: Any?): String = create().toJson(src)

    fun <T> fromJson(json: String?, type: Type?): T = create().fromJson(json, type)

    fun toJson(src: Any?, typeOfSrc: Type?): String = create().toJson(src, typeOfSrc)

    fun <T> fromJson(reader: JsonReader?, typeOfT: Type?): T = create().fromJson(reader, typeOfT)

    /**
     * format the bean to a json string
     */
    fun formatJson(src: Any?): String? = try {
        // The bean is written with the default Gson, then parsed and re-written by JsonConvertor;
        // on a JsonParseException the result is the exception message, possibly null, rather than
        // JSON.
        val build = JsonParser.parseString(toJson(src))
        JsonConvertor.instance.toJson(build)
    } catch (e: JsonParseException) {
        e.message
    }

    /**
     * After one value is read, a non-null result followed by anything but the end of the document
     * throws, so input such as {}{} fails. Primitives.wrap turns a primitive class such as int
     * into Integer so the final cast succeeds for boxed values.
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: Reader?, classOfT: Class<T>?): T {
        val gsonBuilder = create()
        val jsonReader = gsonBuilder.newJsonReader(json)
        val fromJsonjava = gsonBuilder.fromJson<T>(jsonReader, classOfT)
        // make sure the whole document has been consumed
        if (fromJsonjava != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("JSON document was not fully consumed.")
        }
        return Primitives.wrap(classOfT).cast(fromJsonjava)
    }

    /**
     * Same trailing-content check, but the result is returned uncast because a generic Type cannot
     * be checked at runtime.
     */
    fun <T> fromJson(json: Reader?, typeOfT: Type?): T {
        val gsonBuilder = create()
        val jsonReader = gsonBuilder.newJsonReader(json)
        val fromJsonjava = gsonBuilder.fromJson<T>(jsonReader, typeOfT)
        // make sure the whole document has been consumed
        if (fromJsonjava != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("JSON document was not fully consumed.")
        }
        return fromJsonjava
    }

    private fun create(): Gson = GsonHolder.gson

    //单例模式
    object GsonHolder {
        /**
         * Created once on first access to GsonHolder and reused by every conversion call.
         */
        val gson = Gson()
    }

    object JsonConvertor {
        private var gson: Gson? = null

        val instance: Gson
            get() {
                // Built on first access and cached; the HashMap adapter below affects only
                // deserialization.
                if (gson == null) {
                    gson = GsonBuilder().run {
                        enableComplexMapKeySerialization()
                        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        registerTypeAdapter(Date::class.java, DateTypeAdapter())
                        // HashMap values are kept as the raw JsonElements of the object
                        registerTypeAdapter(HashMap::class.java, JsonDeserializer<HashMap<String, JsonElement>> { json, _, _ ->
                            val map = HashMap<String, JsonElement>()
                            for (entity in json.asJsonObject.entrySet()) {
                                map.put(entity.key, entity.value)
                            }
                            map
                        })
                        create()
                    }
                }
                return gson!!
            }
    }
}
