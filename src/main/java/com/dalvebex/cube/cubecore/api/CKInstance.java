package com.dalvebex.cube.cubecore.api;

/** A rendered template instance. */
public interface CKInstance {
}
