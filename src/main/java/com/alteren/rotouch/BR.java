/*
 * Maps each binding property name to a fixed integer id, with zero reserved for the _all entry.
 */
package com.alteren.rotouch;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int hideCustomerInfo = 2;

  public static final int model = 3;

  public static final int showThumbnails = 4;

  public static final int useCentralServices = 5;
}
