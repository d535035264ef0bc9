/*
 * Two hooks, one for each pull direction, with no arguments or results.
 */
package com.dalvebex.cube.cubecore.component;

/** A list that can be pulled to refresh or to load more. */
public interface CKListRefreshInterface {
    void stopRefresh();

    void stopLoadMore();
}
