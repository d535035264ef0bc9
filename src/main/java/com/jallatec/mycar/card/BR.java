/*
 * Integer ids for data binding properties: _all is 0 and view is 1.
 */
package com.jallatec.mycar.card;

public class BR {
  public static final int _all = 0;

  public static final int view = 1;
}
