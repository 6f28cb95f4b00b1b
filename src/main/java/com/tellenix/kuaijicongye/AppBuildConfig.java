/*
 * Holds build constants: application id, build type, an empty flavor, version code 311 and name
 * 3.1.1; DEBUG parses the string "true", so it is true.
 */
package com.tellenix.kuaijicongye;

public final class AppBuildConfig {

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.tellenix.kuaijicongye";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 311;

  public static final String VERSION_NAME = "3.1.1";

}
