package com.dalvebex.cube.cubecore.component.recycler.view;

/** The view shown above a list while it is pulled down. */
public interface CKPullHeader {
    /** fraction: how far it is pulled, 1 being far enough to refresh. */
    void onPull(float fraction);

    /** Let go; triggered: it was pulled far enough and refreshes. */
    void onRelease(boolean triggered);
}
