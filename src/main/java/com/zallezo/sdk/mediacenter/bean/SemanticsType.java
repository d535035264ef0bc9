/*
 * Groups int command codes for voice-engine semantics by media domain. The domains are Bluetooth,
 * USB, playback control, plates, common seek, query, music, net radio, tuner, video and news. Each
 * constant is a compile-time constant, so code that uses it has the value inlined and must be
 * recompiled if a value changes. In most groups the values add doubling offsets to a shared base;
 * video steps by one instead. Some names share a value, which matters to any switch over these
 * codes.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 语音语义type,语音引擎返回的接口type
 */
@ProtobufClass
@KeepSDK
public class SemanticsType {
    /**
     * Must stay declared before MUSIC_SET_PROGRESS, whose initialiser reads it by simple name;
     * moving it below that line would be an illegal forward reference.
     */
    public static final int COMMON_PLAY_SET_PROGRESS = 67239936;//通用的播放进度指令，不局限于某个音源

    /**
     * bluetooth
     */
    public static final int BLUETOOTH_OPEN = 100663297;//打开蓝牙
    /**
     * With BLUETOOTH_OPEN at 100663297, the group's offsets from 100663296 double across the six
     * codes: 1, 2, 4, 8, 16, 32.
     */
    public static final int BLUETOOTH_CLOSE = 100663298;//关闭蓝牙
    public static final int BLUETOOTH_PLAY = 100663300;//打开
    public static final int BLUETOOTH_EX1 = 100663304;
    public static final int BLUETOOTH_EX2 = 100663312;
    public static final int BLUETOOTH_EX3 = 100663328;

    /**
     * usb
     */
    public static final int USB_OPEN = 134217729;//打开USB
    /**
     * Same doubling pattern from base 134217728: USB_OPEN adds 1, USB_CLOSE 2, USB_PLAY 4, and so
     * on up to USB_EX3 adding 32.
     */
    public static final int USB_CLOSE = 134217730;//关闭USB
    public static final int USB_PLAY = 134217732;//打开
    public static final int USB_EX1 = 134217736;
    public static final int USB_EX2 = 134217744;
    public static final int USB_EX3 = 134217760;

    /**
     * CONTROL 里面只有播放、暂停、搜藏、下一首、上一首等接口
     */
    public static final int CONTROL_PLAY = 33554433;//继续播放，不用组装参数
    public static final int CONTROL_PAUSE = 33554434;//暂停播放，不用组装参数
    public static final int CONTROL_NEXT = 33554436;//下一首，不用组装参数
    public static final int CONTROL_COLLECT = 33554448;//搜藏，不用组装参数
    /**
     * Its offset, 8, falls between NEXT's 4 and COLLECT's 16 even though it is declared after
     * COLLECT, so declaration order does not follow value order here.
     */
    public static final int CONTROL_PREVIOUS = 33554440;//上一首，不用组装参数
    public static final int CONTROL_CANCEL_COLLECT = 33554464;//取消搜藏，不用组装参数
    public static final int CONTROL_SUBSCRIBE = 33554496;//订阅，不用组装参数
    public static final int CONTROL_CANCEL_SUBSCRIBE = 33554560;//取消订阅，不用组装参数
    public static final int CONTROL_DOWNLOAD = 33554688;//下载，不用组装参数
    public static final int CONTROL_CANCEL_DOWNLOAD = 33554944;//取消下载
    public static final int CONTROL_MODE = 33555456;
    public static final int CONTROL_START = 33558528;//开启app
    public static final int CONTROL_CLOSE = 33556480;//关闭app
    public static final int CONTROL_APP_EXIT = 33562624;//退出app
    /**
     * Shares 33562624 with CONTROL_APP_EXIT, so both names match the same incoming code and a
     * switch can use only one of them as a case label.
     */
    public static final int CONTROL_EX1 = 33562624;
    public static final int CONTROL_EX2 = 33570816;
    public static final int CONTROL_EX3 = 33587200;

    /**
     * PLATE 板块信息:播放历史，我的喜欢，收藏，下载
     */
    public static final int PLATE_INFO = 301989889;//板块信息,播放历史，我的喜欢，收藏，下载
    /**
     * The three extension codes take offsets 2, 4 and 8, between PLATE_INFO at 1 and
     * PLATE_OPEN_PAGE at 16.
     */
    public static final int PLATE_EX1 = 301989890;
    public static final int PLATE_EX2 = 301989892;
    public static final int PLATE_EX3 = 301989896;
    public static final int PLATE_OPEN_PAGE = 301989904;//页面，打开对应的page页面榜单

    /**
     * COMMON 一些通用的操作，主要是seek_to,时长，快进快退
     */
    public static final int COMMON_FAST_FORWARD = 67117056;//快进
    /**
     * This and COMMON_FAST_FORWARD hold the same values as MUSIC_FAST_REWIND and
     * MUSIC_FAST_FORWARD, so the common and music names compare equal.
     */
    public static final int COMMON_FAST_REWIND = 67125248;//快退

    /**
     * QUERY 信息查询相关的，下一首播放什么歌
     */
    public static final int QUERY_SONG = 268435457;//查询歌曲
    public static final int QUERY_ARTIST = 268435458;//查询歌手
    public static final int QUERY_EX1 = 268435460;
    public static final int QUERY_EX2 = 268435464;
    public static final int QUERY_EX3 = 268435472;

    /**
     * music 关于音乐的一些操作
     */
    public static final int MUSIC_PLAY = 67108865;
    public static final int MUSIC_SEARCH_SONG = 67108866;
    public static final int MUSIC_SEARCH_ARTIST = 67108868;

    public static final int MUSIC_SEARCH_ARTIST_SONG = 67108872;
    public static final int MUSIC_SEARCH_ALBUM = 67108880;
    public static final int MUSIC_SEARCH_ARTIST_ALBUM = 67108896;

    public static final int MUSIC_SEARCH_TYPE = 67108928;
    public static final int MUSIC_SEARCH_RANK = 67108992;

    public static final int MUSIC_PLAY_COLLECT = 67109120;
    public static final int MUSIC_PLAY_DOWNLOAD = 67109376;
    public static final int MUSIC_PLAY_RECOMMEND = 67109888;
    public static final int MUSIC_EX1 = 67110912;
    /**
     * Same value as MUSIC_EX1, 67110912, so a code equal to it cannot be told apart as one or the
     * other.
     */
    public static final int MUSIC_SHOW_LYRIC = 67110912;
    public static final int MUSIC_REPLAY = 67112960;
    public static final int MUSIC_FAST_FORWARD = 67117056;//快进
    public static final int MUSIC_FAST_REWIND = 67125248;//快退
    /**
     * An alias rather than a new code: it equals COMMON_PLAY_SET_PROGRESS, 67239936.
     */
    public static final int MUSIC_SET_PROGRESS = COMMON_PLAY_SET_PROGRESS;
    public static final int MUSIC_KTV_PLAY_MODE = 67141632;//K歌模式
    public static final int MUSIC_KTV_PLAY = 67174400;

    /**
     * netRadio
     */

    public static final int NETRADIO_OPEN = 167772161;//打开
    public static final int NETRADIO_CLOSE = 167772162;//关闭
    public static final int NETRADIO_PLAY = 167772164;//播放
    public static final int NETRADIO_PLAY_ALBUM = 167772168;//播放
    public static final int NETRADIO_PLAY_ARTIST_TYPE = 167772176;
    public static final int NETRADIO_PLAY_TYPE = 167772192;

    public static final int NETRADIO_PLAY_SUBSCRIBE = 167772224;//播放订阅列表
    public static final int NETRADIO_EX1 = 167772416;
    /**
     * Declared after NETRADIO_EX1 yet smaller, with offset 128 from base 167772160 against EX1's
     * 256.
     */
    public static final int NETRADIO_PLAY_PRESENTER = 167772288;
    public static final int NETRADIO_EX2 = 167772672;
    public static final int NETRADIO_EX3 = 167773184;
    // TUNER 车载电台
    public static final int TUNER_OPEN = 234881025;//打开
    public static final int TUNER_CLOSE = 234881026;//关闭
    public static final int TUNER_PLAY = 234881028;//播放 “CarRadio“
    public static final int TUNER_FREQUENCY = 234881032;//频率 “frequency“
    public static final int TUNER_AMPLITUDE = 234881040;//调幅 “amplitude“
    public static final int TUNER_BY_CHANNEL_NAME = 234881088;//播放频道名称
    public static final int TUNER_EX1 = 234881056;
    /**
     * Equals TUNER_EX1 at 234881056, and TUNER_BY_CHANNEL_NAME equals TUNER_EX2 at 234881088, so
     * each pair is a single code.
     */
    public static final int TUNER_OPEN_COLLECT_LIST = 234881056;//搜藏列表名称
    public static final int TUNER_EX2 = 234881088;
    public static final int TUNER_EX3 = 234881152;

    /**
     * VIDEO
     */
    public static final int VIDEO_EXIT = 335544321;//视频退出
    /**
     * Unlike the other groups, the video codes count up by one, from 335544321 to 335544325.
     */
    public static final int VIDEO_PLAY_BY_NAME = 335544322;//指定名字播放
    public static final int VIDEO_PLAY_BY_CHANNEL = 335544323;//根据渠道播放
    public static final int VIDEO_PLAY_CLOSE = 335544324;//取消播放
    public static final int VIDEO_PLAY_BY_ID = 335544325;//用视频id播放

    /**
     * news
     */
    public static final int NEWS_OPEN = 201326593;//打开
    public static final int NEWS_CLOSE = 201326594;//关闭
    public static final int NEWS_PLAY = 201326596;//播放
    public static final int NEWS_PLAY_TYPE = 201326600;//新闻类型
    public static final int NEWS_PLAY_RANDOM = 201326608;//随机播放
    public static final int NEWS_EX1 = 201326624;
    public static final int NEWS_EX2 = 201326656;
    public static final int NEWS_EX3 = 201326720;

    /**
     * Source retention means the compiler discards this marker, and it declares no elements of its
     * own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SemanticsTypeUsage {
    }
}
