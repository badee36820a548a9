package albert.health;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "albert.health";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "albert";
  public static final int VERSION_CODE = 360;
  public static final String VERSION_NAME = "1.67.3";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
}
