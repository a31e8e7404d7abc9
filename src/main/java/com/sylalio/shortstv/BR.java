package com.sylalio.shortstv;

/**
 * Ids of the data-binding variables, in the generated form. They match
 * DataBinderMapperImpl.InnerBrLookup (0 = "_all", then the variable names in sorted order) and the
 * ids the BindingImpl classes use.
 */
public class BR {
  public static final int _all = 0;

  public static final int config = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int successType = 4;

  public static final int viewModel = 5;

  public static final int vm = 6;
}
