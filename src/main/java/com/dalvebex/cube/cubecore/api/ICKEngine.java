package com.dalvebex.cube.cubecore.api;

/** An engine that renders template instances. */
public interface ICKEngine {
}
