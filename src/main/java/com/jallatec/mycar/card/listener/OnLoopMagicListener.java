/*
 * Single no-argument callback, onLoopMagic, with no return value.
 */
package com.jallatec.mycar.card.listener;

public interface OnLoopMagicListener {
  void onLoopMagic();
}
