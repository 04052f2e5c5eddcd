package co.belvirex.app.favorite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.belvirex.app.id_r6OgLZvkQR";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
}
