package com.obraren.tool.router;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obraren.tool.router";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 326;

  public static final String VERSION_NAME = "3.2.6";
}
