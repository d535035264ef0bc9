package com.dalvebex.cube.platform.component;

/** A view that takes the engine's touch and gesture events for its node. */
public interface ICKComponentEventProcessorBase {
}
