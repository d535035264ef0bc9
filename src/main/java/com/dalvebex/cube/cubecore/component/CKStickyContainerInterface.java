/*
 * Controllers are attached and detached by reference, one call each, with no return value.
 */
package com.dalvebex.cube.cubecore.component;

/** A scroll container that keeps sticky children in place. */
public interface CKStickyContainerInterface {
    void attachStickyController(CKStickyController controller);

    void detachStickyController(CKStickyController controller);
}
