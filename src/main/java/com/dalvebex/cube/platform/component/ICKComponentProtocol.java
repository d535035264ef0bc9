/*
 * The abstract methods cover a view's creation, data, sizing, reuse and teardown. The activity
 * hooks have defaults, so a component overrides only the ones it needs.
 */
package com.dalvebex.cube.platform.component;

import android.view.View;

import java.util.Map;

/** A native component the engine creates for a template node. */
public interface ICKComponentProtocol {
    View createView(Map<String, Object> data, View oldView, int dx, int dy);

    void updateComponentData(Map<String, Object> data);

    float[] sizeOfView(Object views, Map<String, String> params, Map<String, Object> constraintSize, int mfWidth, int mfHeight);

    boolean canReuse();

    void reset();

    void destroy();

    /** The page's activity lifecycle, passed on to the component; a component may ignore it. */
    default boolean onActivityBack() {
        return false;
    }

    default void onActivityCreate() {
    }

    default void onActivityStart() {
    }

    default void onActivityResume() {
    }

    default void onActivityPause() {
    }

    default void onActivityStop() {
    }

    default void onActivityDestroy() {
    }
}
