/*
 * Passes a destroyed page's instance id on to the shared CKCanvasCacheManager's pageDestroy, and
 * does nothing else.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

/** Tells the canvas caches that a page is gone, so they drop what the page put in them. */
public class CKCanvasPageWatcher {
    public static void pageDestoryed(String pageInstanceId) {
        CKCanvasCacheManager.getInstance().pageDestroy(pageInstanceId);
    }
}
