/*
 * A height listener whose callbacks throw NullPointerException: at start with state 2, on every
 * update, and at end with state 1; other start and end states return normally.
 */
package com.zallezo.carlauncher.cards

import com.zallezo.carditem.base.ICardHeightChangedListener

class CardsManagerHeightListener : ICardHeightChangedListener {
    override fun onCardHeightChangedStart(maxHeight: Int, minHeight: Int, currentHeight: Int, state: Int) {
        if (state == 2) {
            throw NullPointerException()
        }
    }

    override fun onCardHeightChangedUpdate(maxHeight: Int, minHeight: Int, currentHeight: Int, currentState: Int) {
        throw NullPointerException()
    }

    override fun onCardHeightChangedEnd(maxHeight: Int, minHeight: Int, currentHeight: Int, state: Int) {
        if (state == 1) {
            throw NullPointerException()
        }
    }
}
