/*
 * Defines the string keys a caller passes to turn a usage or content-type name into the integer
 * values of the platform's AudioAttributes, either globally or for one display. The two marker
 * annotations tag the parameters that accept these keys. They are kept only in source, so they add
 * no runtime check: any string still compiles and reaches the implementation.
 */
package com.zallezo.sdk.policy.ability;

import android.view.Display;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 车机音频属性（AudioAttributes）获取接口<br>
 */
@KeepSDK
public interface IAudioAttributes {

    /**
     * Marks a String parameter as expecting one of the USAGE_MD_ keys below.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface Usage {
    }

    /**
     * Usage keys, passed unchanged to getAudioAttributesUsage; the interface itself does not
     * validate them.
     */
    String USAGE_MD_KTV = "KTV";
    String USAGE_MD_NAVIGATION_GUIDANCE = "NAVIGATION_GUIDANCE";
    String USAGE_MD_NAVIGATION_HINT = "NAVIGATION_HINT";
    String USAGE_MD_MEDIA = "MEDIA";
    String USAGE_MD_RADIO = "RADIO";
    String USAGE_MD_ASSISTANT = "ASSISTANT";
    String USAGE_MD_VOICE_COMMUNICATION = "VOICE_COMMUNICATION";
    String USAGE_MD_VOICE_COMMUNICATION_SIGNALLING = "VOICE_COMMUNICATION_SIGNALLING";

    /**
     * Same text as CONTENT_TYPE_MD_BTHeadset_AUDIO, just as BT_AUDIO, ECALL and KTV repeat below.
     * The usage and content-type keys go to different methods, so equal strings in the two groups
     * do not clash.
     */
    String USAGE_MD_BTHeadset_AUDIO = "BTHeadset_AUDIO";

    String USAGE_MD_BT_AUDIO = "BT_AUDIO";
    String USAGE_MD_ECALL = "ECALL";
    String USAGE_MD_BICALL = "BICALL";


    /**
     * Marks a String parameter as expecting one of the CONTENT_TYPE_MD_ keys below, for
     * getAudioAttributesContentType.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentType {

    }

    String CONTENT_TYPE_MD_TTS = "TTS";


    String CONTENT_TYPE_MD_ONCALL = "ONCALL";
    String CONTENT_TYPE_MD_PHONE_COMING_HINT = "PHONE_COMING_HINT";
    String CONTENT_TYPE_MD_NAVI_GUIDANCE = "NAVI_GUIDANCE";
    String CONTENT_TYPE_MD_NAVI_HINT = "NAVI_HINT";
    String CONTENT_TYPE_MD_AUDIO_ASSISTANT = "AUDIO_ASSISTAN";

    String CONTENT_TYPE_MD_BT_AUDIO = "BT_AUDIO";


    String CONTENT_TYPE_MD_UNKNOWN = "UNKNOWN";
    String CONTENT_TYPE_MD_FM = "FM";
    String CONTENT_TYPE_MD_AM = "AM";
    String CONTENT_TYPE_MD_MUSIC = "MUSIC";
    String CONTENT_TYPE_MD_AUX = "AUX";
    String CONTENT_TYPE_MD_MOVIE = "MOVIE";
    String CONTENT_TYPE_MD_BLUETOOTH_HFP = "BLUETOOTH_HFP";


    String CONTENT_TYPE_MD_BTHeadset_AUDIO = "BTHeadset_AUDIO";


    String CONTENT_TYPE_MD_BCALL = "BCALL";
    String CONTENT_TYPE_MD_ECALL = "ECALL";
    String CONTENT_TYPE_MD_ICALL = "ICALL";
    String CONTENT_TYPE_MD_KTV = "KTV";


    /**
     * 通用接口:AudioAttributes.getAudioAttributesUsage接口封装
     *
     * @param usage see {@link Usage }
     * @return AudioAttributes中对应的Usage值
     */
    int getAudioAttributesUsage(@Usage String usage);

    /**
     * 按显示屏获取AudioAttributes的Usage值
     *
     * @param usage   各应用场景,see {@link Usage }
     * @param display 目标显示屏
     * @return AudioAttributes中对应的Usage值
     */
    int getAudioAttributesUsage(String usage, Display display);


    /**
     * 通用接口:ContentType字符串转换为AudioAttributes.CONTENT_TYPE_XXX
     *
     * @param contentType see {@link ContentType }
     * @return AudioAttributes.CONTENT_TYPE_XXX
     */
    int getAudioAttributesContentType(@ContentType String contentType);
}
