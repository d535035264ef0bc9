/*
 * Six baseline values whose ordinals 0 to 5 match CanvasCapnp.TextBaseline one for one, leaving
 * out its _NOT_IN_SCHEMA.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

/** The canvas textBaseline values, in the order the command stream numbers them. */
public enum CKTextBaseline {
    kTopTextBaseline,
    kHangingTextBaseline,
    kMiddleTextBaseline,
    kAlphabeticTextBaseline,
    kIdeographicTextBaseline,
    kBottomTextBaseline
}
