/*
 * Preference keys and the default index 0 used by CardMemory's delegated properties.
 */
@file:JvmName("SpDelegateKt")

package com.jallatec.mycar.card.util

private const val SP_NAME = "Card"

const val SIMPLE_CARD_INDEX = "SIMPLE_CARD_INDEX"
const val INDEX_DEFAULT = 0
const val TRIP_TAB_SELECT_INDEX = "TRIP_TAB_SELECT_INDEX"
const val ENERGY_TAB_SELECT_INDEX = "ENERGY_TAB_SELECT_INDEX"
