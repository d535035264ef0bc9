/*
 * Declares a file-private log tag string for the energy card.
 */
package com.jallatec.mycar.card.view

private const val TAG: String = "CardEnergyView"
