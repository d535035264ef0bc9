/*
 * A container of cards that lets listeners follow when its expand or collapse animation starts and
 * ends, each told whether the result is expanded.
 */
package com.zallezo.carditem.base;

public interface CardsContainer {
    void addStateChangeListener(CardsContainerStateChangeListener listener);

    void removeStateChangeListener(CardsContainerStateChangeListener listener);
    public interface CardsContainerStateChangeListener {
        void onAnimationStart(boolean expanded);

        void onAnimationEnd(boolean expanded);
    }
}
