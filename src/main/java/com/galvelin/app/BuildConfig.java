/**
 * The build's configuration, which the Android Gradle plugin would generate (ACRA reads it).
 */
package com.galvelin.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvelin.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
