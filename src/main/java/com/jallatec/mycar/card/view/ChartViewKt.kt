/*
 * Declares a string constant that is private to this file, so it can be used only here.
 */
package com.jallatec.mycar.card.view

private const val HISTORY = "LABEL_HISTORY_LINE"
