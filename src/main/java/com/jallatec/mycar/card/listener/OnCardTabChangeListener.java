/*
 * Callback that reports a card change as old and new indices.
 */
package com.jallatec.mycar.card.listener;

public interface OnCardTabChangeListener {
  void onCardChange(int oldIndex, int newIndex);
}
