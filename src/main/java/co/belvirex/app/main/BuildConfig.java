package co.belvirex.app.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "co.belvirex.app.id_r6OgLZvkQR";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
}
