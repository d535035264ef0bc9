/*
 * getValue returns the fixed int given to each constant: REFRESH is 0, UPDATE 1 and REPLACE 2,
 * matching their declaration order.
 */
package com.dalvebex.cube.cubecore.api;

/** How new data reaches a rendered instance; the native side reports it back by value. */
public enum REFRESH_TYPE {
    REFRESH(0),
    UPDATE(1),
    REPLACE(2);

    private final int value;

    REFRESH_TYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
