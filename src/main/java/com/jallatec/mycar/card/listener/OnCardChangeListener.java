/*
 * Single no-argument callback for signalling that a card changed.
 */
package com.jallatec.mycar.card.listener;

public interface OnCardChangeListener {
  void onCardChange();
}
