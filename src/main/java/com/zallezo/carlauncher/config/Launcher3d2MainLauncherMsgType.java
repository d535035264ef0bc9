/*
 * Empty interface with no constants or methods declared.
 */
package com.zallezo.carlauncher.config;

public interface Launcher3d2MainLauncherMsgType {
}
