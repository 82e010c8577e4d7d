/*
 * Integer ids for data binding variable names, shared by the generated bindings;
 * DataBinderMapperImpl's InnerBrLookup maps these same numbers back to their names.
 */
package com.jalvovan.tbr;

public class BR {
  /**
   * Id 0 is kept for _all, which in androidx data binding stands for a change to every property at
   * once.
   */
  public static final int _all = 0;

  public static final int checkHandler = 9;

  public static final int click = 8;

  public static final int cs = 10;

  public static final int doubleClick = 11;

  public static final int info = 15;

  public static final int item = 2;

  public static final int itemClick = 5;

  public static final int msg = 1;

  public static final int msgClick = 12;

  public static final int mvm = 4;

  public static final int onlineStatusListener = 7;

  public static final int svm = 6;

  public static final int tw = 3;

  public static final int user = 14;

  public static final int vm = 13;
}
