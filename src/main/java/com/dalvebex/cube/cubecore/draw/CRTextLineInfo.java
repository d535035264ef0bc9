/*
 * A plain holder for one line of laid-out text with public, mutable fields. The no-arg constructor
 * leaves text and runs null and every measure at 0, so readers must fill them in or null-check
 * them.
 */
package com.dalvebex.cube.cubecore.draw;

/** One laid-out line of text: its text, its runs, its box and the ascent of its baseline. */
public class CRTextLineInfo {
    public String text;
    public CRTextLineRunInfo[] runs;
    public float originX;
    public float originY;
    public float width;
    public float height;
    public float ascent;

    public CRTextLineInfo() {
    }

    public CRTextLineInfo(String text, CRTextLineRunInfo[] runs, float originX, float originY, float width, float height, float ascent) {
        this.text = text;
        this.runs = runs;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.ascent = ascent;
    }
}
