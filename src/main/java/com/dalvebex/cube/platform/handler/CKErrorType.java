/*
 * Lists error kinds. The native side sends ordinals, so reordering or inserting constants changes
 * which kind each number means.
 */
package com.dalvebex.cube.platform.handler;

/** Error kinds; the native side passes them by ordinal. */
public enum CKErrorType {
    COMMON_EXCEPTION,
    JS_EXCEPTION,
    STYLE_EXCEPTION,
    CRYSTAL_EXCEPTION,
    ASSERT_EXCEPTION,
    MEMORY_LEAK,
    WHITE_SCREEN
}
