/*
 * Receives the start, each frame and the end of a card's height animation, with the expanded,
 * folded and current heights and an ICardState value.
 */
package com.zallezo.carditem.base;

public interface ICardHeightChangedListener {
    void onCardHeightChangedStart(int maxHeight, int minHeight, int currentHeight, int currentState);

    void onCardHeightChangedUpdate(int maxHeight, int minHeight, int currentHeight, int currentState);

    void onCardHeightChangedEnd(int maxHeight, int minHeight, int currentHeight, int currentState);
}
