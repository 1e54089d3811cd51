package com.garlavan.staffapp;

/** Hand-written equivalent of the data-binding compiler's BR class (ids as DataBinderMapperImpl's InnerBrLookup). */
public class BR {
  public static final int _all = 0;
  public static final int eventViewModel = 1;
  public static final int loginViewModel = 2;
  public static final int viewModel = 3;
}
