/*
 * Both callbacks receive the parent ViewGroup the view joins or leaves.
 */
package com.dalvebex.cube.cubecore.component;

import android.view.ViewGroup;

/** Hears when the view is added to or removed from a parent. */
public interface CKContainerEventListener {
    void onAdd(ViewGroup parent);

    void onRemove(ViewGroup parent);
}
