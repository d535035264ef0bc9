/*
 * Categories of failure that CExceptionInfo carries as its error type.
 */
package com.dalvebex.cube.antcrystal.api;

public enum CExceptionType {
    JS_EXCEPTION,
    STYLE_EXCEPTION,
    CRYSTAL_EXCEPTION,
    COMMON_EXCEPTION,
}
