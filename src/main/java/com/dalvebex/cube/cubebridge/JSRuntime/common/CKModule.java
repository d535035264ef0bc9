/*
 * The base class never assigns pageInstance itself, and the field is plain and unsynchronised, so
 * a module reads whichever page was bound last.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import com.dalvebex.cube.cubecore.api.CKPageInstance;

/** Base of the JS modules; the module manager binds the calling page before each call. */
public abstract class CKModule {
    public CKPageInstance pageInstance;
}
