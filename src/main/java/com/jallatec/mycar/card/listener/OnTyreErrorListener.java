/*
 * Callbacks for a tyre error and for recovery with an outcome flag.
 */
package com.jallatec.mycar.card.listener;

public interface OnTyreErrorListener {
  void onRecover(boolean recovered);
  
  void onTyreError();
}
