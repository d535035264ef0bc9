/*
 * Immutable value handed to an instance: a lifecycle code plus an Object payload whose type the
 * class does not constrain and which may be null. Both fields are final and set once in the
 * constructor; actionCode is readable directly or through getActionCode.
 */
package com.dalvebex.cube.cubecore;

/** A lifecycle change handed to an instance (created, appear, disappear, foreground, background). */
public class CKInstanceAction {
    public enum CKInstanceActionCode {
        CKInstanceActionCreated,
        CKInstanceActionAppear,
        CKInstanceActionDisappear,
        CKInstanceActionForeGround,
        CKInstanceActionBackGround
    }

    public final CKInstanceActionCode actionCode;
    private final Object data;

    public CKInstanceAction(CKInstanceActionCode actionCode, Object data) {
        this.actionCode = actionCode;
        this.data = data;
    }

    public CKInstanceActionCode getActionCode() {
        return actionCode;
    }

    public Object getData() {
        return data;
    }
}
