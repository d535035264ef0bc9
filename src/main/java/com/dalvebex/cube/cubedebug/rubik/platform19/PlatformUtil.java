/*
 * Always reports that the code is not running below platform 19.
 */
package com.dalvebex.cube.cubedebug.rubik.platform19;

public class PlatformUtil {
  public static boolean isUnderPlatform19() {
    return false;
  }
}
