/*
 * Two factory hooks: createComponent returns an untyped Object and createView an Android View,
 * each from the given Context.
 */
package com.dalvebex.cube.cubecore.component;

import android.content.Context;
import android.view.View;

/** Builds the native object of one component type. */
public interface CKComponentConstructor {
    Object createComponent(Context context);

    View createView(Context context);
}
