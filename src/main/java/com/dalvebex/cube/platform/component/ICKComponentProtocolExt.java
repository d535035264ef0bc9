/*
 * Adds one abstract method to the base protocol. SceneLifecycle has just two states, appear and
 * disappear.
 */
package com.dalvebex.cube.platform.component;

/** Components written outside the engine; they also hear when their scene appears or disappears. */
public interface ICKComponentProtocolExt extends ICKComponentProtocol {
    void onSceneLifeCycleChanged(SceneLifecycle lifecycle);

    enum SceneLifecycle {
        OnAppear,
        OnDisappear
    }
}
