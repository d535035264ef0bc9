package com.dalvebex.cube.cubecore.component;

/**
 * Gesture kinds a container reports to the engine; getI() is the code the engine reads.
 */
public enum CKGestureType {
    MFContainerView_tap(0),
    MFContainerView_longPress(1);

    private final int i;

    CKGestureType(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
