/*
 * Wraps one mutable float, so every holder of the instance sees writes.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

/** A float out-parameter. */
public class FloatReturn {
    public float value;

    public FloatReturn(float value) {
        this.value = value;
    }
}
