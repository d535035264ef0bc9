/*
 * Mutable int holder that a method can fill in as an extra result; reset() sets it back to 0.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

class IntegerReturn {
    public int value;

    public void reset() {
        value = 0;
    }

    public void reset(int val) {
        value = val;
    }

    public IntegerReturn(int val) {
        value = val;
    }
}
