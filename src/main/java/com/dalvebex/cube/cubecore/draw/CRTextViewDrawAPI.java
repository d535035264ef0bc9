/*
 * Setters let text size, colour and typeface change after recording; getDefaultTextSize reports a
 * default size.
 */
package com.dalvebex.cube.cubecore.draw;

/** What a recorded text draw lets the engine change after recording. */
public interface CRTextViewDrawAPI {
    void updateTextSize(float newTextSize);

    void updateTextColor(int newTextColor);

    void updateTypeface(String newTypeface);

    float getDefaultTextSize();
}
