package net.torbetec.prjs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnetra.saomdas";
  public static final String BUILD_TYPE = "productionAP";
  public static final String FLAVOR = "production_ap";
  public static final int VERSION_CODE = 552;
  public static final String VERSION_NAME = "3.0.2";
}
