package com.dalvebex.cube.platform.component;

/** A component that is a view group of its own (canvas, embedded views). */
public interface ICKComponentBaseViewGroup extends ICKComponentProtocolInternal {
}
