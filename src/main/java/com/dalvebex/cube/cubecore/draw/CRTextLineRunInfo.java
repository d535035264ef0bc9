/*
 * A plain mutable holder for one run of a text line, filled either by assigning its fields or
 * through the full constructor.
 */
package com.dalvebex.cube.cubecore.draw;

/**
 * A run of one typeface in a line: characters start to end of the line's text, the typeface
 * index, the run's width, and whether it is drawn (a run may only take up room).
 */
public class CRTextLineRunInfo {
    public int start;
    public int end;
    public int typefaceId;
    public float width;
    /**
     * Defaults to true, so a run built with the no-arg constructor is drawn unless this is
     * changed.
     */
    public boolean needDraw = true;

    public CRTextLineRunInfo() {
    }

    public CRTextLineRunInfo(int start, int end, int typefaceId, float width, boolean needDraw) {
        this.start = start;
        this.end = end;
        this.typefaceId = typefaceId;
        this.width = width;
        this.needDraw = needDraw;
    }
}
