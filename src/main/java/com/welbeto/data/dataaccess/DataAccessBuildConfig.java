/*
 * Compile-time constants that mark a release, non-debug build and name the library package.
 */
package com.welbeto.data.dataaccess;

public final class DataAccessBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welbeto.dataaccess";
  public static final String BUILD_TYPE = "release";
}
