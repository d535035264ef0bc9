/*
 * Declares a single host query: whether dark mode is supported.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKThemeModeHandler {
    boolean isSupportDarkMode();
}
