/*
 * canPullDown and canPullUp gate the two pull directions; the stop methods take no arguments.
 */
package com.dalvebex.cube.cubecore.component.list.view;

/** A list a pull component drives: whether it can be pulled, and the end of a refresh or a load. */
public interface CKPullControl {
    boolean canPullDown();

    boolean canPullUp();

    void stopRefresh();

    void stopLoadMore();
}
