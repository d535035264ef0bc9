package com.zallezo.dock.ext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Describes the parameterized type ArrayList<typeArguments> at runtime, for reflection-based
 * deserializers that need the element type of a list.
 */
class GsonType(private val typeArguments: Array<Type>) : ParameterizedType {
    private val rawType = ArrayList::class.java

    override fun getActualTypeArguments(): Array<Type> = typeArguments
    /**
     * ArrayList is a top-level class, so it has no owner type.
     */
    override fun getOwnerType(): Type? = null
    override fun getRawType(): Type = rawType
}
