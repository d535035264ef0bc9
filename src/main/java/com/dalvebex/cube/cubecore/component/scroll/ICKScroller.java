/*
 * Contract for a scrolling view. It reports its axis and scroll distance, scrolls by an offset
 * with or without animation, takes an accuracy and two thresholds, and tells one registered
 * listener about scroll changes, real scroll deltas, starts, stops, reaching either end and more.
 */
package com.dalvebex.cube.cubecore.component.scroll;

/** A scrolling view that reports where it is. */
public interface ICKScroller {
    boolean isVertical();

    int getScrollDistance();

    void scrollBy(int distance, boolean animate);

    void setAccuracy(int accuracy);

    void setThresHold(int upperThreshold, int lowerThreshold);

    void registerScrollViewListener(MFScrollViewListener scrollViewListener);

    void destroy();

    interface MFScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);

        void onRealScroll(int dx, int dy);

        void onScrollStart(int x, int y);

        void onScrollStopped(int x, int y);

        void onScrollToTop(int x, int y);

        void onScrollToBottom(int x, int y);

        void onScrollOverAccuracy(int x, int y);

        void onVisiblePoint(int x, int y);
    }
}
