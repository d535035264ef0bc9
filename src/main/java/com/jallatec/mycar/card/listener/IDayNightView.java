/*
 * Callback through which views apply their day or night appearance.
 */
package com.jallatec.mycar.card.listener;

public interface IDayNightView {
  void dayNightApply();
}
