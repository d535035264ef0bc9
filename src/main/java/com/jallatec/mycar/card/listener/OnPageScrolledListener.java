package com.jallatec.mycar.card.listener;

import android.view.View;

/**
 * Callbacks for a page scroll-state change and for a selected page View.
 */
public interface OnPageScrolledListener {
  void onPageScrollStateChanged(int state);
  
  void onPageSelected(View page);
}
