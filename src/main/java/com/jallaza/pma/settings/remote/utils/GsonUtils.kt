/*
 * Central JSON helper. Every fromJson and toJson overload goes through one default Gson in
 * GsonHolder, which the JVM creates on first access to that object. formatJson and formatObject
 * take a different path: they parse text into a JsonElement tree and write it back with a second,
 * separately configured Gson from JsonConvertor. On a parse failure, formatJson returns its input
 * unchanged and formatObject returns the exception message.
 */
package com.jallaza.pma.settings.remote.utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.DateTypeAdapter
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.lang.reflect.Type
import java.util.Date
import java.util.HashMap

internal object GsonUtils {
    val gson: Gson
        get() = GsonHolder.gson

    @Throws(JsonIOException::class, JsonSyntaxException::class)
    fun <R> fromJson(json: String?, type: Type?): R {
        return gson.fromJson<R>(json, type)
    }

    @Throws(JsonIOException::class, JsonSyntaxException::class)
    fun <R> fromJson(json: JsonReader?, type: Type?): R {
        return gson.fromJson<R>(json, type)
    }

    @Throws(JsonIOException::class, JsonSyntaxException::class)
    fun <R> fromJson(json: Reader?, type: Type?): R {
        return gson.fromJson<R>(json, type)
    }

    @Throws(JsonIOException::class, JsonSyntaxException::class)
    fun <R> fromJson(json: String?, type: Class<R>?): R {
        return gson.fromJson(json, type)
    }

    @Throws(JsonSyntaxException::class, JsonIOException::class)
    fun <R> fromJson(json: Reader?, type: Class<R>?): R {
        return gson.fromJson(json, type)
    }

    /**
     * Uses the default instance, so field names are written as declared, unlike the underscore
     * naming policy set in JsonConvertor.
     */
    fun toJson(src: Any?): String {
        return gson.toJson(src)
    }

    fun toJson(src: Any?, typeOfSrc: Type?): String {
        return gson.toJson(src, typeOfSrc)
    }

    //json格式化
    fun formatJson(json: String): String {
        return try {
            val jp = JsonParser()
            val je = jp.parse(json)
            JsonConvertor.instance.toJson(je)
        } catch (e: JsonSyntaxException) {
            json
        }
    }

    /**
     * Serializes src with the default instance first, then parses that text and rewrites it. On a
     * syntax error the result is the exception message, which may be null.
     */
    fun formatObject(src: Any?): String? {
        return try {
            val jp = JsonParser()
            val je = jp.parse(toJson(src))
            JsonConvertor.instance.toJson(je)
        } catch (ex: JsonSyntaxException) {
            ex.message
        }
    }

    private object GsonHolder {
        val gson = Gson()
    }

    private object JsonConvertor {
        /**
         * Created on the first read of instance and kept for later calls.
         */
        private var gson: Gson? = null
        val instance: Gson
            get() {
                if (null == gson) {
                    val builder = GsonBuilder()
                    // Maps with non-string keys are written as arrays of key/value pairs instead
                    // of using each key's toString.
                    builder.enableComplexMapKeySerialization()
                    // A field such as userName is written and read as user_name.
                    builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    builder.registerTypeAdapter(Date::class.java, DateTypeAdapter())
                    // Any HashMap target is filled with the top-level members of a JSON object as
                    // raw JsonElement values, without converting them to the map's declared value
                    // type.
                    builder.registerTypeAdapter(
                        HashMap::class.java,
                        JsonDeserializer<HashMap<String, JsonElement>> { json, typeOfT, context ->
                            toMap(json, typeOfT, context)
                        }
                    )
                    gson = builder.create()
                }

                return gson!!
            }

        /**
         * Copies each member of the object into a new map. json must be a JSON object, since
         * asJsonObject throws IllegalStateException for arrays, primitives or JSON null.
         */
        private fun toMap(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): HashMap<String, JsonElement> {
            val map = HashMap<String, JsonElement>()
            val set = json.asJsonObject.entrySet()
            set.forEach { map[it.key] = it.value }

            return map
        }
    }
}
