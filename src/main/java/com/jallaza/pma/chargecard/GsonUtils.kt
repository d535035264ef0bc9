/*
 * Holds two shared Gson instances: a default one, and a configured one that JsonConvertor builds
 * on first use and then reuses.
 */
package com.jallaza.pma.chargecard

import com.jallatec.mycar.card.util.MapTypeAdapterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import java.util.Date

internal object GsonUtils {

    object GsonHolder {
        val gson: Gson = Gson()
    }

    object JsonConvertor {

        private var gson: Gson? = null

        /**
         * Builds the instance on the first call only; later calls return the same one. The naming
         * policy renames reflected fields, so subPage is written as sub_page, and maps whose keys
         * serialize to objects or arrays are written as arrays of key-value pairs.
         */
        fun getGson(): Gson {
            if (gson == null) {
                GsonBuilder().apply {
                    enableComplexMapKeySerialization()
                    setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)

                    // date format
                    registerTypeAdapter(Date::class.java, DateTypeAdapter())

                    registerTypeAdapter(HashMap::class.java, MapTypeAdapterFactory(1))

                    gson = create()
                }
            }
            return gson!!
        }
    }
}
