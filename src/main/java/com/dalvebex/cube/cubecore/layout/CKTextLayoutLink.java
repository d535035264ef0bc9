package com.dalvebex.cube.cubecore.layout;

import java.util.Map;

/** A link in laid-out text: its data, its attributes and its frames (x, y, w, h per line). */
public class CKTextLayoutLink {
    public String linkData;
    public Map attributes;
    /**
     * A flat array in groups of four, so a link that spans two lines holds eight values.
     */
    public float[] frames;
}
