package com.zallezo.carlauncher.cards

import com.zallezo.carditem.base.ICardHeightChangedListener

/**
 * Throws on every update, on a start with state 2, and on an end with state 1.
 */
class CardsManagerHeightListener : ICardHeightChangedListener {
    override fun onCardHeightChangedStart(p0: Int, p1: Int, p2: Int, state: Int) {
        if (state == 2) {
            throw NullPointerException()
        }
    }

    override fun onCardHeightChangedUpdate(p0: Int, p1: Int, p2: Int, p3: Int) {
        throw NullPointerException()
    }

    override fun onCardHeightChangedEnd(p0: Int, p1: Int, p2: Int, state: Int) {
        if (state == 1) {
            throw NullPointerException()
        }
    }
}
