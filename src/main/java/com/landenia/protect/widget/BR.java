package com.landenia.protect.widget;

/**
 * A generated class to help track the Binding Resource used in Data Binding.
 */
public class BR {
  /**
   * Id 0 stands for every bindable property; single properties start at 1.
   */
  public static final int _all = 0;
  public static final int view = 1;
}
