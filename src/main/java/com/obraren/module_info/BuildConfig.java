package com.obraren.module_info;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obraren.module_info";

  public static final String BUILD_TYPE = "release";

}
