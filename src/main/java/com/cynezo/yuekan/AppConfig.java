/*
 * Holds fixed build and account constants: version, numeric identifiers, channel code, build type
 * and a Sina callback address, with debugging off.
 */
package com.cynezo.yuekan;

public final class AppConfig {

  public static final String versionName = "1.0.101";
  public static final String appId = "31";
  public static final String productId = "1989";
  public static final String planId = "1619";
  public static final String channelCode = "114";
  public static final String emptyB = "";
  public static final String emptyG = "";
  public static final String emptyH = "";
  public static final String emptyJ = "";
  public static final String emptyK = "";
  public static final String emptyM = "";
  public static final String emptyO = "";
  public static final String emptyP = "";
  public static final String emptyR = "";
  public static final String buildType = "release";
  public static final String sinaCallbackUrl = "http://sns.whalecloud.com/sina2/callback";
  /**
   * As a compile-time constant, this value is inlined into code that reads it, so changing it
   * needs a rebuild of that code.
   */
  public static final boolean debugEnabled = false;
  /**
   * Equals the last segment of versionName, 1.0.101.
   */
  public static final int versionCode = 101;
}
