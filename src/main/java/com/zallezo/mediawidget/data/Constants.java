/*
 * Holds package and activity names for media sources, used to recognise or start each app. Many
 * entries come in pairs. Some pair a front-screen name with a rear-screen name carrying ".rear" or
 * "rear_". Others pair a name under com.jallatec.multimedia with one under com.zallezo.local for
 * the same local source. Several constants hold the same string, so a check against either name
 * matches the same package.
 */
package com.zallezo.mediawidget.data;

public class Constants {
    //音乐中心
    public static final String MEDIA_PKG_NAME = "com.zallezo.media";
    /**
     * Same value as MEDIA_PKG_NAME, so either can be used in comparisons.
     */
    public static final String ZALLEZO_MEDIA_NAME = "com.zallezo.media";
    //音乐中心副屏
    public static final String ZALLEZO_MEDIA_NAME_TV = "com.zallezo.media.rear";
    /**
     * Rear-screen names append ".rear" to the matching front package; for example, QQ_PKG_NAME
     * plus ".rear" gives this value.
     */
    public static final String QQ_PKG_NAME_TV = "com.zallezo.media.qq.rear";
    public static final String ONLINE_RADIO_NAME_TV = "com.zallezo.media.onlineradio.rear";
    public static final String NETEASE_PKG_NAME_TV = "com.zallezo.media.netease.rear";
    //QQ
    public static final String QQ_PKG_NAME = "com.zallezo.media.qq";
    /**
     * Same value as QQ_PKG_NAME.
     */
    public static final String ZALLEZO_MEDIA_QQ_NAME = "com.zallezo.media.qq";
    /**
     * Fully qualified activity class inside QQ_PKG_NAME, for building an explicit component.
     */
    public static final String QQ_ACTIVITY_NAME = "com.zallezo.media.qq.app.ZallezoActivity";
    //网易云音乐
    public static final String NETEASE_PKG_NAME = "com.zallezo.media.netease";
    //网易云音乐
    public static final String NETEASE_CLOUD_MUSIC_PKG_NAME = "com.netease.cloudmusic.iot";
    public static final String CP_AA_PKG_NAME = "com.ts.mediacenter";
    //Bilibili
    public static final String BILIBLI_PKG_NAME = "com.bilibili.bilithings";
    public static final String BILIBLI_ACTIVITY_NAME = "com.bilibili.bilithings.splash.SplashActivity";
    public static final String LS_KTV_PKG_NAME = "com.thunder.carplay";
    public static final String IQIY_PKG_NAME = "com.arcvideo.car.video";
    //咪咕视频
    public static final String MI_GU_VIDEO_PKG_NAME = "cn.cmvideo.car.play";
    //DLNA video
    public static final String DLNVIDEO_PKG_NAME = "com.zallezo.dlnavideo";
    /**
     * Rear variant of DLNVIDEO_PKG_NAME, formed by appending ".rear".
     */
    public static final String DLNVIDEO_REAR_PKG_NAME = "com.zallezo.dlnavideo.rear";

    //相册
    public static final String GALLERY_PKG_NAME1 = "dc1e.gallery";
    public static final String GALLERY_PKG_NAME2 = "jallatec.gallery";
    /**
     * The rear galleries append ".rear" to GALLERY_PKG_NAME1 and GALLERY_PKG_NAME2 respectively.
     */
    public static final String GALLERY_REAR_PKG_NAME1 = "dc1e.gallery.rear";
    public static final String GALLERY_REAR_PKG_NAME2 = "jallatec.gallery.rear";
    //华为Hicar展示场景
    public static final String HI_CAR_PKG_NAME = "com.raldeno.hicar";

    //蓝牙音乐
    public static final String BT_MUSIC_PKG_NAME = "com.zallezo.local.bt";

    //USB音乐
    public static final String UDISK_MUSIC_PKG_NAME = "com.zallezo.local.usb";

    /**
     * Same string as ONLINE_RADIO_NAME further down.
     */
    public static final String ONLINERADIO_PKG_NAME = "com.zallezo.media.onlineradio";

    //内置FM
    public static final String LOCAL_FM_PKG_NAME = "com.jallatec.multimedia_fm";
    /**
     * Second package name for the built-in FM source. The BT, USB and base pairs below follow the
     * same two prefixes, one "com.jallatec.multimedia" and one "com.zallezo.local".
     */
    public static final String LOCAL_FM_PKG_NAME2= "com.zallezo.local_fm";

    /**
     * Each LOCAL_*_PKG_NAME and LOCAL_*_PKG_NAME2 pair names one source under the two prefixes.
     * The second form joins with an underscore ("local_bt"), while BT_MUSIC_PKG_NAME uses a dot
     * ("local.bt").
     */
    public static final String LOCAL_BT_PKG_NAME = "com.jallatec.multimedia_bt";
    public static final String LOCAL_BT_PKG_NAME2 = "com.zallezo.local_bt";

    public static final String LOCAL_USB_PKG_NAME = "com.jallatec.multimedia_usb";
    public static final String LOCAL_USB_PKG_NAME2 = "com.zallezo.local_usb";
    public static final String LOCAL_MEDIA_PKG_NAME = "com.jallatec.multimedia";
    public static final String LOCAL_MEDIA_PKG_NAME2 = "com.zallezo.local";
    public static final String LOCAL_MEDIA_PKG_NAME_TV = "com.zallezo.local.rear";

    /**
     * Rear local sources append "rear_" plus the source to "com.zallezo.local.", giving rear_usb,
     * rear_fm and rear_bt.
     */
    public static final String LOCAL_MEDIA_USB_PKG_NAME_TV = "com.zallezo.local.rear_usb";
    public static final String LOCAL_MEDIA_FM_PKG_NAME_TV = "com.zallezo.local.rear_fm";
    public static final String LOCAL_MEDIA_BT_PKG_NAME_TV = "com.zallezo.local.rear_bt";
    /**
     * Splash activities also come in pairs: the first of each pair lives under
     * com.jallatec.multimedia.offline and the second under com.zallezo.local.ui.main.
     */
    public static final String LOCAL_MEDIA_FM_ACTIVITY = "com.jallatec.multimedia.offline.RadioSplashActivity";
    public static final String LOCAL_MEDIA_FM_ACTIVITY2 = "com.zallezo.local.ui.main.RadioSplashActivity";
    public static final String LOCAL_MEDIA_BT_ACTIVITY = "com.jallatec.multimedia.offline.BlueToothSplashActivity";
    public static final String LOCAL_MEDIA_BT_ACTIVITY2 = "com.zallezo.local.ui.main.BtSplashActivity";
    public static final String LOCAL_MEDIA_USB_ACTIVITY = "com.jallatec.multimedia.offline.USBSplashActivity";
    public static final String LOCAL_MEDIA_USB_ACTIVITY2 = "com.zallezo.local.ui.main.UsbSplashActivity";

    //海外电台
    public static final String RADIO_OVERSEA_PKG_NAME ="com.ts.radio";
    /**
     * Same string as ONLINERADIO_PKG_NAME.
     */
    public static final String ONLINE_RADIO_NAME = "com.zallezo.media.onlineradio";
    public static final String APP_LAB_PKG_NAME = "com.zallezo.applab";
    //海外音乐中心
    public static final String OVERSEA_ONLINE_MEDIA_PKG_NAME = "com.fce.onlinemedia";
    //私家播客
    public static final String PODCAST_PKG_NAME = "com.zallezo.media.podcast";

    //WecarFlow
    //音乐中心 腾讯音乐
    public static final String WECAR_FLOW_PACKAGE_NAME = "com.tencent.wecarflow";
    /**
     * Activity within WECAR_FLOW_PACKAGE_NAME; PackageNameConstant.MUSIC_ACTIVITY_TENCENT holds
     * the same string.
     */
    public static final String WECAR_FLOW_ACTIVITY_NAME = "com.tencent.wecarflow.splash.SplashActivity";


}
