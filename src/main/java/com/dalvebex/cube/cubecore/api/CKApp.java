package com.dalvebex.cube.cubecore.api;

/** A JS app running in the engine. */
public interface CKApp {
}
