package com.landenia.protect.widget.bridge;

/**
 * A convenience class to access generated constants.
 */
public class BR {
  /**
   * Data binding property ids; 0 stands for every property.
   */
  public static final int _all = 0;

  public static final int view = 1;
}
