/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.aldedex.zsbz.dyxw;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zs.bxgm.permission.JPUSH_MESSAGE";
  }
}
