package com.obraren.module_launch;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obraren.module_launch";

  public static final String BUILD_TYPE = "release";

}
