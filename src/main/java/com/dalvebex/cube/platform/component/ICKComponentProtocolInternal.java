/*
 * Adds three abstract methods that engine components must implement as well as the base protocol.
 */
package com.dalvebex.cube.platform.component;

/** The engine's own components: base properties, adapters and frame updates. */
public interface ICKComponentProtocolInternal extends ICKComponentProtocol {
    void updateBaseProperty(String attr, Object value);

    Object getAdapter(int type);

    void didFrameUpdated();
}
