/*
 * Build-time constants for the analytics package: a debug flag, application identifier and build
 * type.
 */
package com.welbeto.data.analytics;

public final class AnalyticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.vendor.analytics";
  public static final String BUILD_TYPE = "release";
}
