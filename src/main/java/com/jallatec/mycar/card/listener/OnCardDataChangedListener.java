/*
 * Callback that receives a changed data object together with its DataSource.
 */
package com.jallatec.mycar.card.listener;

import com.jallatec.mycar.card.bean.DataSource;

public interface OnCardDataChangedListener {
  void onDataChanged(Object data, DataSource dataSource);
}
