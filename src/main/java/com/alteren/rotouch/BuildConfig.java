package com.alteren.rotouch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alteren.rotouchandroid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6000067;
  public static final String VERSION_NAME = "6.0.67";
}
