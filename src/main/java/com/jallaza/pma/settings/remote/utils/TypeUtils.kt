package com.jallaza.pma.settings.remote.utils

import java.lang.reflect.Method

object TypeUtils {

    /**
     * Get the method signature of the specified method
     */
    fun getMethodSignature(method: Method): String {
        // Builds e.g. "foo(int,java.lang.String)" for foo(Int, String). A method without
        // parameters gives "foo()".
        val paramTypesStr = getParameterTypesString(method.parameterTypes)
        return StringBuffer(method.name).append("(").append(paramTypesStr).append(")").toString()
    }

    fun getParameterTypesString(parameterTypes: Array<Class<*>>): String {
        val paramTypesStr = StringBuffer()
        // Names are joined by commas with no spaces. An empty array returns an empty string.
        for (i in parameterTypes.indices) {
            if (i == 0) {
                paramTypesStr.append(getTypeName(parameterTypes[i]))
            } else {
                paramTypesStr.append(",").append(getTypeName(parameterTypes[i]))
            }
        }
        return paramTypesStr.toString()
    }

    fun getTypeName(paramType: Class<*>): String {
        return if (paramType == Boolean::class.javaPrimitiveType) {
            "boolean"
        } else if (paramType == Byte::class.javaPrimitiveType) {
            "byte"
        } else if (paramType == Char::class.javaPrimitiveType) {
            "char"
        } else if (paramType == Short::class.javaPrimitiveType) {
            "short"
        } else if (paramType == Int::class.javaPrimitiveType) {
            "int"
        } else if (paramType == Long::class.javaPrimitiveType) {
            "long"
        } else if (paramType == Float::class.javaPrimitiveType) {
            "float"
        } else if (paramType == Double::class.javaPrimitiveType) {
            "double"
        } else if (paramType == Void::class.java) {
            "void"
        } else {
            // Reference and array types use Class.getName, so an int array comes out as "[I".
            paramType.name
        }
    }

    /**
     * Get the method object with the specified method name and parameters
     * @param clazz The class to be searched
     */
    fun findMethod(clazz: Class<*>, methodName: String, parameterTypes: Array<Class<*>?>): Method? {
        var method: Method? = null
        // getMethods covers public methods only, including inherited ones, in no guaranteed order.
        val methods = clazz.methods
        // The loop does not stop at a match, so with several matching overloads the last one found
        // is returned. When none match the result is null.
        for (m in methods) {
            if (m.name == methodName) {
                val parVariterTypes = m.parameterTypes
                if (matchParameterTypes(parVariterTypes, parameterTypes)) {
                    method = m
                }
            }
        }
        return method
    }

    /**
     * Whether the parameter types of a method match the given parameter types.
     * A null entry in the given types matches any parameter type, so a method can still be found
     * when the argument types are not all known.
     */
    fun matchParameterTypes(parameterTypes: Array<Class<*>>, parameterTypes2: Array<Class<*>?>): Boolean {
        // The parameter counts must match exactly.
        if (parameterTypes.size != parameterTypes2.size) {
            return false
        }
        for (i in parameterTypes2.indices) {
            // A given type matches when it equals the parameter type, is its boxed or primitive
            // counterpart, or is assignable to it. For example, Integer matches int and ArrayList
            // matches List.
            if (parameterTypes2[i] != null && !isTypeCompatible(parameterTypes[i], parameterTypes2[i]!!)) {
                if (!(parameterTypes2[i] != null && parameterTypes[i].isAssignableFrom(parameterTypes2[i]!!))) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Whether the two types are equal, or one is a primitive type and the other its boxed type
     */
    fun isTypeCompatible(class1: Class<*>, class2: Class<*>): Boolean {
        // Two reference types always give false here, even when equal, so matchParameterTypes
        // relies on isAssignableFrom for them.
        if (class1.isPrimitive || class2.isPrimitive) {
            if (class1 === class2) {
                return true
            }
            // Swap the arguments so the checks below see the boxed type as class1 and the
            // primitive as class2.
            if (class1.isPrimitive) {
                return isTypeCompatible(class2, class1)
            }
            if (class1 == Boolean::class.javaObjectType && class2 == Boolean::class.javaPrimitiveType ||
                class1 == Byte::class.javaObjectType && class2 == Byte::class.javaPrimitiveType ||
                class1 == Char::class.javaObjectType && class2 == Char::class.javaPrimitiveType ||
                class1 == Short::class.javaObjectType && class2 == Short::class.javaPrimitiveType ||
                class1 == Int::class.javaObjectType && class2 == Int::class.javaPrimitiveType ||
                class1 == Long::class.javaObjectType && class2 == Long::class.javaPrimitiveType ||
                class1 == Float::class.javaObjectType && class2 == Float::class.javaPrimitiveType ||
                class1 == Double::class.javaObjectType && class2 == Double::class.javaPrimitiveType ||
                class1 == Void::class.java && class2 == Void.TYPE
            ) {
                return true
            }
        }
        return false
    }
}
