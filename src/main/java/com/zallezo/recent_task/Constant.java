package com.zallezo.recent_task;

/**
 * Package names are given in full. Related names such as com.zallezo.eva and com.zallezo.eva.ui each
 * have their own entry, so an exact-match lookup covers only what is spelled here. The list is
 * unsorted, so it must be searched linearly, not by binary search. final fixes only the array
 * reference: any code can still reassign elements, and every reader of this shared array sees the
 * change.
 */
public class Constant {

    /**
     * @noinspection SpellCheckingInspection
     */
    public static final String[] excludedPackages = new String[]{
            "jallatec.launcher3",
            "com.jallaza.pma.settings",
            "com.android.settings",
            "com.android.car.settings",
            "com.jallaza.pma.climate",
            "com.zallezo.local",
            "com.tencent.wecarflow",
            "com.zallezo.media.qq",
            "com.baidu.iov.dueros.videoplayer",
            "com.arcvideo.car.video",
            "com.bilibili.bilithings",
            "com.netease.cloudmusic.tv",
            "com.netease.cloudmusic.iot",
            "com.zallezo.cloudmusic.iot",
            "cn.cmvideo.car.play",
            "cn.miguvideo.migutv",
            "com.zallezo.media",
            "com.thunder.carplay",
            "com.zallezo.carlauncher3d",
            "ru.yandex.yandexnavi",
            "jallatec.membercenter",
            "com.raldeno.market",
            "com.zallezo.multidisplay.service",
            "com.zallezo.satcom",
            "com.zallezo.multidisplay.basic",
            "com.zallezo.media.multidisplay",
            "com.zallezo.multi.systemui",
            "com.zallezo.carcontrol.multidisplay",
            "zallezo.bx.sentry",
            "com.zallezo.media.onlineradio",
            "com.zallezo.speech.setting",
            "com.zallezo.dlnavideo",

            "com.jallaza.pma.settings.seat",
            "com.jallaza.pma.nap",
            "com.sogou.inputmethod.iot",
            "com.zeekrc.racingmode",

            "com.raldeno.connect.core",
            "com.raldeno.hicar",
            "com.zallezo.eva",
            "com.zallezo.feedback",
            "com.zallezo.autopilot",
            "com.jallaza.pma.dc1e.trackmode",
            "com.jallatec.btphone",
            "com.zallezo.carcontrol.brower",
            "jallatec.upgrade",
            "com.jallatec.provision",
            "com.zallezo.zidengineeringmode",

            "com.zallezo.launcher.armrest",
            "com.jallaza.pma.bs.modes",
            "com.zallezo.operations",
            "com.zallezo.satcom.useragreement",
            "com.android.permissioncontroller",
            "com.zallezo.android.permissioncontroller",
            "com.zallezo.managerapplication",
            "com.zallezo.empty",
            "com.zallezo.media.netease",
            "com.zallezo.carcontrol.businessclass",

            "com.zallezo.eva.ui",
            "com.zallezo.eva.ui.rear",
            "com.zallezo.eva.ui.console",

            "com.zallezo.speech.daemon",
            "com.zallezo.scenarioengineservice",
            "com.zallezo.app.internet.vehicles",
            "com.zallezo.speech.adapter",
            "com.zallezo.speech.view",
            "com.zallezo.android.voiceclick",


            "com.neusoft.na.navigation",
            "com.zallezo.service.dvr",
            "com.zallezo.screensaver",
            "com.zallezo.me.autopilot",
    };

}
