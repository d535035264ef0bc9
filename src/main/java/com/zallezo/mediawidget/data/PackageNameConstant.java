/*
 * Holds package and activity class names of other apps on the system, used to target or recognise
 * them. Activity constants pair with PACKAGE_ constants, though some classes sit under a different
 * prefix than their package, so a class path cannot always be derived from its package. Some
 * values repeat: PACKAGE_DRIVER_HEAT equals SEAT_PACKAGE_NAME, and PACKAGE_MUSIC and the
 * MUSIC_PACKAGE_ constants repeat strings found in Constants.
 */
package com.zallezo.mediawidget.data;

public class PackageNameConstant {

    public static final String PACKAGE_MEDIA_PART = "com.zallezo.mediapart";

    public static final String PACKAGE_CAR_SETTING = "com.jallaza.pma.settings";

    /**
     * Class inside PACKAGE_CAR_SETTING, used together with it for an explicit component.
     */
    public static final String CLASS_CAR_SETTING = "com.jallaza.pma.settings.SettingsActivity";

    public static final String PACKAGE_MY_CAR = "com.jallatec.mycar";

    public static final String PACKAGE_ENGINEER_MODE = "com.yfvet.engineeringmode";

    public static final String PACKAGE_DRIVER_TEMP = "com.jallaza.pma.climate";

    public static final String PACKAGE_DRIVER_HEAT = "com.jallaza.pma.settings.seat";

    public static final String PACKAGE_SPACE = "com.jallaza.pma.settings.cube";

    /**
     * Same value as PACKAGE_DRIVER_HEAT.
     */
    public static final String SEAT_PACKAGE_NAME = "com.jallaza.pma.settings.seat";

    public static final String PACKAGE_BT_PHONE = "com.jallatec.btphone";

    public static final String ACTIVITY_ENGINEER_MODE = "com.yfvet.engineeringmode.main.MainActivity";

    public static final String ACTIVITY_DRIVER_HEAT = "com.jallaza.pma.settings.seat.MainActivity";

    /**
     * Same value as Constants.LOCAL_MEDIA_PKG_NAME2; the music activities below are classes in
     * this package.
     */
    public static final String PACKAGE_MUSIC = "com.zallezo.local";

    /**
     * Each source has a splash activity and a main activity in the same package.
     */
    public static final String ACTIVITY_MUSIC_BT_SPLASH = "com.zallezo.local.ui.main.BtSplashActivity";
    public static final String ACTIVITY_MUSIC_BT = "com.zallezo.local.ui.main.BlueToothActivity";

    public static final String ACTIVITY_MUSIC_RADIO_SPLASH = "com.zallezo.local.ui.main.RadioSplashActivity";
    public static final String ACTIVITY_MUSIC_RADIO = "com.zallezo.local.ui.main.RadioActivity";

    public static final String ACTIVITY_MUSIC_USB_SPLASH = "com.zallezo.local.ui.main.UsbSplashActivity";
    public static final String ACTIVITY_MUSIC_USB = "com.zallezo.local.ui.main.UsbActivity";

    public static final String ACTIVITY_LAUNCHER = "jallatec.launcher3.Launcher";

    public static final String PACKAGE_LAUNCHER = "jallatec.launcher3";

    /**
     * The launcher and app-panel classes both sit in PACKAGE_LAUNCHER.
     */
    public static final String ACTIVITY_LAUNCHER_APP_PANEL = "jallatec.launcher3.AppCenterActivity";

    public static final String PACKAGE_PROVISION = "com.jallatec.provision";

    public static final String ACTIVITY_PROVISION = "com.jallatec.provision.ProvisionActivity";

    /**
     * The class prefix differs from PACKAGE_NAVI, so the class cannot be derived from the package
     * name.
     */
    public static final String ACTIVITY_NAVI = "ru.yandex.yandexmaps.app.MapActivity";

    public static final String PACKAGE_NAVI = "ru.yandex.yandexnavi";

    public static final String ACTIVITY_EXTERIOR_AUDIO = "com.mrbattery.exterioraudioplaydemo.MainActivity";

    public static final String PACKAGE_EXTERIOR_AUDIO = "com.mrbattery.exterioraudioplaydemo";

    /**
     * The four MUSIC_PACKAGE_ values match IQIY_PKG_NAME, WECAR_FLOW_PACKAGE_NAME,
     * BILIBLI_PKG_NAME and NETEASE_CLOUD_MUSIC_PKG_NAME in Constants.
     */
    public static final String MUSIC_PACKAGE_ARCVIDEO = "com.arcvideo.car.video";

    public static final String MUSIC_PACKAGE_TENCENT = "com.tencent.wecarflow";

    public static final String MUSIC_PACKAGE_BILIBILI = "com.bilibili.bilithings";

    public static final String MUSIC_PACKAGE_NETEASE = "com.netease.cloudmusic.iot";

    /**
     * The class path branches away from MUSIC_PACKAGE_ARCVIDEO after com.arcvideo.car.
     */
    public static final String MUSIC_ACTIVITY_ARCVIDEO = "com.arcvideo.car.zeekerhome.activity.MainActivity";

    public static final String MUSIC_ACTIVITY_TENCENT = "com.tencent.wecarflow.splash.SplashActivity";

    /**
     * Differs from Constants.BILIBLI_ACTIVITY_NAME, which names a splash activity in the same
     * package.
     */
    public static final String MUSIC_ACTIVITY_BILIBILI = "com.bilibili.bilithings.homepage.HomeV2Activity";

    public static final String MUSIC_ACTIVITY_NETEASE = "ccom.netease.cloudmusic.home.MainActivity";

    public static final String PACKAGE_LAUNCHER3D = "com.zallezo.carlauncher3d";

    /**
     * The class lives under com.zallezo.launcher, not under PACKAGE_LAUNCHER3D.
     */
    public static final String ACTIVITY_LAUNCHER3D = "com.zallezo.launcher.activity.CarLauncher";

    // 海外导航
    public static final String PKG_OVERSEA_NAVIGATION = "com.neusoft.na.navigation";
}
