package com.obraren.variant_intensity;

public final class VariantConfig {
  public static final String packageName ="com.obraren.variant_intensity";
  public static final String buildType ="release";
  
  public static final boolean debug = false;
}
