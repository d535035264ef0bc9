/*
 * The size and flags are final and set once. canvas, bitmap, isCmd and demotion are public mutable
 * state that callers switch over when demoting. cmdList is final, so one list lasts as long as the
 * canvas.
 */
package com.dalvebex.cube.platform.context;

import android.graphics.Canvas;

import com.dalvebex.cube.platform.util.BitmapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A draw target handed to native layout: draw commands are recorded in cmdList (isCmd), and a
 * demoted canvas is later played back into a pooled bitmap through canvas.
 */
public class CKCanvas {
    public final double width;
    public final double height;
    public final boolean opaque;
    public final boolean flip;

    public Canvas canvas;
    public BitmapManager.BitmapObject bitmap;
    /**
     * Starts in recording mode.
     */
    public boolean isCmd = true;
    public boolean demotion;
    public final List<Object> cmdList = new ArrayList<>();

    public CKCanvas(double width, double height, boolean opaque, boolean flip) {
        this.width = width;
        this.height = height;
        this.opaque = opaque;
        this.flip = flip;
    }

    /**
     * Accepts any object as a command; nothing checks its type.
     */
    public void addCmd(Object cmd) {
        cmdList.add(cmd);
    }
}
