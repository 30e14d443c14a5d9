/*
 * Holds the name of the custom permission for JPush messages as a constant.
 */
package com.cynezo.yuekan;

public final class Permissions {

  public static final class JPushPermission {
    public static final String jpushMessagePermission = "com.yagu.bqkl.permission.JPUSH_MESSAGE";
  }
}
