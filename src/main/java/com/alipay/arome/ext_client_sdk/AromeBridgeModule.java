/*
 * CubeModule subclass that lists the eight bridge method names it supports in a public static
 * array.
 */
package com.alipay.arome.ext_client_sdk;

import com.dalvebex.cube.antcrystal.api.CubeModule;

public class AromeBridgeModule extends CubeModule {
    public static final String[] supportedMethods =
            {"aromeRpc", "aromeLaunchApp", "aromeGetSystemInfo", "aromeGetCurrentLocation",
                    "aromeNavigation", "aromeDestroyWidget", "aromeNotifyHardware", "aromeReportSpm"};

}
