/*
 * Callback that reports whether a cache removal succeeded.
 */
package com.dalvebex.cube.antcrystal.api;

public interface CCacheCallback {
    void onRemoveCompleted(boolean result);
}
