package com.obraren.tool.bucket;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obraren.tool.bucket";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 611000;

  public static final String VERSION_NAME = "6.1.1";
}
