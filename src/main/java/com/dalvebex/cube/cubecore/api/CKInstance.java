/*
 * renderView comes in two forms, one also taking a Drawable, and both take a render id;
 * callJsFunction takes varargs and returns an Object, optionally with a
 * CKScene.OnJsFunctionListener.
 */
package com.dalvebex.cube.cubecore.api;

import android.graphics.drawable.Drawable;

import com.dalvebex.cube.cubecore.jni.CKScene;

/** A rendered template instance: the view it is bound to, rendering into a view, JS calls. */
public interface CKInstance {
    CKView getBindView();

    void renderView(CKView view, String renderId);

    void renderView(CKView view, Drawable drawable, String renderId);

    Object callJsFunction(String name, Object... dic);

    Object callJsFunction(String name, CKScene.OnJsFunctionListener cb, Object... dic);
}
