/*
 * A result record. The constructor sets only the handle, the size and the offset, so spanLinks and
 * autoLinks stay null until someone assigns them after construction.
 */
package com.dalvebex.cube.cubecore.layout;

/**
 * A laid-out text for the engine: layout is the handle of the platform layouts (a CKJNIObject, or
 * null for empty text), size the panel's width and height, verticalAdjust the offset of the text
 * in its box, and the frames of its span links and auto-detected links.
 */
public class CKTextLayout {
    public Object layout;
    public float[] size;
    public int verticalAdjust;
    public CKTextLayoutLink[] spanLinks;
    public CKTextLayoutLink[] autoLinks;

    public CKTextLayout(Object layout, float[] size, int verticalAdjust) {
        this.layout = layout;
        this.size = size;
        this.verticalAdjust = verticalAdjust;
    }
}
