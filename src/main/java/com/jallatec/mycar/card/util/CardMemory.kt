/*
 * Persists three selected-index values in the "Card" shared preferences through SpDelegate, each
 * defaulting to INDEX_DEFAULT (0).
 */
package com.jallatec.mycar.card.util

class CardMemory {
    var simpleCardIndex: Int by SpDelegate(SIMPLE_CARD_INDEX, INDEX_DEFAULT)
    var tripTabSelectIndex: Int by SpDelegate(TRIP_TAB_SELECT_INDEX, INDEX_DEFAULT)
    var energyTabSelectIndex: Int by SpDelegate(ENERGY_TAB_SELECT_INDEX, INDEX_DEFAULT)
}
