/*
 * Codes are set explicitly, tap 0 and long press 1, so reordering the constants leaves getCode
 * unchanged while ordinal() would shift.
 */
package com.dalvebex.cube.cubecore.component;

/**
 * Gesture kinds a container reports to the engine; getCode() is the code the engine reads.
 */
public enum CKGestureType {
    MFContainerView_tap(0),
    MFContainerView_longPress(1);

    private final int code;

    CKGestureType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
