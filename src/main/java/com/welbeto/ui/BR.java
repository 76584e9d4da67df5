/*
 * Declares int ids 0 to 12 for data-binding variable names; convertBrIdToString in
 * DataBinderMapperImpl maps these same numbers back to the names.
 */
package com.welbeto.ui;

public class BR {
  public static final int _all = 0;

  public static final int branding = 1;

  public static final int business = 2;

  public static final int flaggedItem = 3;

  public static final int item = 4;

  public static final int limitedBusinessDetails = 5;

  public static final int location = 6;

  public static final int offerLimit = 7;

  public static final int punchCardItem = 8;

  public static final int redemptionSharedViewModel = 9;

  public static final int sharedViewModel = 10;

  public static final int viewModel = 11;

  /**
   * Differs from viewModel only by case and has its own id.
   */
  public static final int viewmodel = 12;
}
