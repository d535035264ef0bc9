package com.zallezo.appcore.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A [ParameterizedType] made of a raw type and its type arguments, for use with Gson.
 */
class GsonType(
    private val rawType: Class<*>,
    private val typeArguments: Array<Type>,
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    /**
     * Always null, so the type is treated as top-level rather than nested in another class.
     */
    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return rawType
    }
}
