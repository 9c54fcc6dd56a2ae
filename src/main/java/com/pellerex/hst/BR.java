package com.pellerex.hst;

/** The variable ids of the app's bindings, as the mapper's BR lookup names them. */
public class BR {
  public static final int _all = 0;

  public static final int code = 1;

  public static final int etStr = 2;

  public static final int loginWay = 3;

  public static final int phone = 4;

  public static final int present = 5;

  public static final int presenter = 6;

  public static final int showGetPainter = 7;

  public static final int showOtherLogin = 8;

  public static final int showWindow = 9;

  public static final int stringUtil = 10;

  public static final int useOld = 11;

  public static final int view = 12;

  public static final int viewModel = 13;

  public static final int vm = 14;
}
