package com.dalvebex.cube.cubecore.component;

/** A child view that is itself a container of the engine's nodes. */
public interface CKSubContainerInterface {
}
