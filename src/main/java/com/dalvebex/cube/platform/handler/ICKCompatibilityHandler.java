/*
 * Declares a handler interface with no methods, so it serves only as a type.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKCompatibilityHandler {
}
