/*
 * Both callbacks take no arguments; the listener is not told how far the pull went.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

/** Hears a pull to refresh or a pull to load more. */
public interface CKOnPullListener {
    void onRefresh();

    void onLoadMore();
}
