/*
 * Immutable pair of an action code and an untyped payload; actionCode is public and also returned
 * by getActionCode, while data is read only through getData and callers must cast it themselves.
 */
package com.dalvebex.cube.cubebridge.api.engine;

/** A scroll state handed to the engine (idle, scrolling, flinging). */
public class CKEngineAction {
    public enum CKEngineActionCode {
        ActionCodeIdle,
        ActionCodeScroll,
        ActionCodeFling
    }

    public final CKEngineActionCode actionCode;
    private final Object data;

    public CKEngineAction(CKEngineActionCode actionCode, Object data) {
        this.actionCode = actionCode;
        this.data = data;
    }

    public CKEngineActionCode getActionCode() {
        return actionCode;
    }

    public Object getData() {
        return data;
    }
}
