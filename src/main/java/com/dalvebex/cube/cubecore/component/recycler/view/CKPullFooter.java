package com.dalvebex.cube.cubecore.component.recycler.view;

/** The view shown below a list while it is pulled up. */
public interface CKPullFooter {
    /** fraction: how far it is pulled, 1 being far enough to load more. */
    void onPull(float fraction);

    /** Let go; triggered: it was pulled far enough and loads more. */
    void onRelease(boolean triggered);
}
