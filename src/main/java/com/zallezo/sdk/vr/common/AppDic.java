/*
 * Holds the shared constants of the VR SDK layer and has no methods or mutable state. The
 * constants fall into four groups: integer domain codes, an extra key with its two close-type
 * values, integer VR state codes, and paired open and close intent strings, one pair per target
 * screen or feature. All of them are compile-time constants, so javac copies their values into
 * every class that reads them. After changing a value here, every dependent module must be
 * recompiled, or it keeps using the old number or text.
 */
package com.zallezo.sdk.vr.common;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK

public class AppDic {
    /**
     * Domain codes are plain ints, so the compiler will not stop a state code or a close-type
     * value from being passed where a domain is expected. Several groups share numbers: 0 is
     * VR_DOMAIN_GLOBE, VR_STATE_IDLE and EXTRA_VALUE_EXIT_BACKGROUND. The meaning of a value
     * therefore depends only on the context it is passed in.
     */
    public static final int VR_DOMAIN_GLOBE= 0;
    public static final int VR_DOMAIN_MEDIA= 1;
    public static final int VR_DOMAIN_NAVI=2;
    /**
     * 201 breaks the otherwise consecutive run 0 to 16, and its leading 2 matches VR_DOMAIN_NAVI.
     * Any code that treats domain codes as array indexes or range-checks them against 0..16 will
     * not cover this value.
     */
    public static final int VR_DOMAIN_NAVI_WAYPOINT=201;
    public static final int VR_DOMAIN_PHONE=3;
    public static final int VR_DOMAIN_SMART_HOME=4;
    public static final int VR_DOMAIN_AGEND=5;
    public static final int VR_DOMAIN_AC=6;
    public static final int VR_DOMAIN_FLIGHT=7;
    public static final int VR_DOMAIN_TRAIN=8;
    public static final int VR_DOMAIN_HOTEL=9;
    public static final int VR_DOMAIN_RESTAURANT=10;
    public static final int VR_DOMAIN_STOCK=11;
    public static final int VR_DOMAIN_WEATHER=12;
    public static final int VR_DOMAIN_VEHICLE=13;
    public static final int VR_DOMAIN_ONEWORLD=14;
    public static final int VR_DOMAIN_SAS=15;
    /**
     * This is the highest consecutive domain code, so the next free value in the run is 17. Any
     * new code must also differ from 201.
     */
    public static final int VR_DOMAIN_SMART_SCENE= 16;


    /**
     * The only values defined for this key are the two ints that follow, 0 and 1. A reader of the
     * extra has to decide what to do when the key is missing or holds any other number.
     */
    public static final String EXTRA_KEY_CLOSE_TYPE = "close_type";
    /**
     * 仅仅退到桌面
     */
    public static final int EXTRA_VALUE_EXIT_BACKGROUND = 0;
    /**
     * 所有界面全部退出， 退到启动前的场景
     */
    public static final int EXTRA_VALUE_EXIT_ALL = 1;
//VR 状态
    public final static int VR_STATE_IDLE=0;
    /**
     * State codes run consecutively from 0 (VR_STATE_IDLE) to 6 (VR_STATE_WAITING). SPEAKING_START
     * and SPEAKING_END are separate codes, 2 and 3, so the start and the end of speech are
     * reported as two distinct states.
     */
    public final static int VR_STATE_LISTENING=1;
    public final static int VR_STATE_SPEAKING_START = 2;
    public final static int VR_STATE_SPEAKING_END = 3;
    public final static int VR_STATE_WAKEUP = 4;
    public final static int VR_STATE_DISABLE = 5;
    public final static int VR_STATE_WAITING = 6;


    //程序打开和关闭

    public static final String JALLATEC_VR_APP_OPEN = "jallatec.intent.action.JALLATEC_VR_APP_OPEN";
    /**
     * Close strings insert "broadcast" after "intent", while open strings do not. This first pair
     * uses "action"; every later pair uses "category" instead.
     */
    public static final String JALLATEC_VR_APP_CLOSE = "jallatec.intent.broadcast.action.JALLATEC_VR_APP_CLOSE";
    /**
     * From here on, each open value is the shared prefix plus "intent.category." plus the
     * constant's own name. Each close value is the prefix plus "intent.broadcast.category." plus
     * its name. Keep this pattern when adding a pair so that the values stay distinct.
     */
    public static final String JALLATEC_VR_APP_OPEN_CARPLAY = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_CARPLAY";
    public static final String JALLATEC_VR_APP_CLOSE_CARPLAY = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_CARPLAY";
    public static final String JALLATEC_VR_APP_OPEN_CARLIFE = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_CARLIFE";
    public static final String JALLATEC_VR_APP_CLOSE_CARLIFE = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_CARLIFE";
    public static final String JALLATEC_VR_APP_OPEN_MESSAGE = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_MESSAGE";
    public static final String JALLATEC_VR_APP_CLOSE_MESSAGE = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_MESSAGE";
    public static final String JALLATEC_VR_APP_OPEN_GUIDE = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_GUIDE";
    public static final String JALLATEC_VR_APP_CLOSE_GUIDE = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_GUIDE";
    public static final String JALLATEC_VR_APP_OPEN_MY_CAR = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_MY_CAR";
    public static final String JALLATEC_VR_APP_CLOSE_MY_CAR = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_MY_CAR";
    //Gallery
    public static final String JALLATEC_VR_APP_OPEN_GALLERY = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_GALLERY";
    public static final String JALLATEC_VR_APP_CLOSE_GALLERY = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_GALLERY";
    //Theme
    public static final String JALLATEC_VR_APP_OPEN_THEME = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_THEME";
    public static final String JALLATEC_VR_APP_CLOSE_THEME = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_THEME";
    public static final String JALLATEC_VR_APP_OPEN_SETTING = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_SETTING";
    public static final String JALLATEC_VR_APP_CLOSE_SETTING = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_SETTING";
    public static final String JALLATEC_VR_APP_OPEN_OTA = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_OTA";
    public static final String JALLATEC_VR_APP_CLOSE_OTA = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_OTA";
    public static final String JALLATEC_VR_APP_OPEN_HOUSEKEPPER = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_HOUSEKEPPER";
    public static final String JALLATEC_VR_APP_CLOSE_HOUSEKEPPER = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_HOUSEKEPPER";
    public static final String JALLATEC_VR_APP_OPEN_FILE_MANAGER = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_FILE_MANAGER";
    public static final String JALLATEC_VR_APP_CLOSE_FILE_MANAGER = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_FILE_MANAGER";
    public static final String JALLATEC_VR_APP_OPEN_PURSE = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_PURSE";
    public static final String JALLATEC_VR_APP_CLOSE_PURSE = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_PURSE";
    /**
     * The name suffix here is a bare number, and the value text copies it unchanged, the same as
     * for the named pairs.
     */
    public static final String JALLATEC_VR_APP_OPEN_360= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_360";
    public static final String JALLATEC_VR_APP_CLOSE_360= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_360";
    public static final String JALLATEC_VR_APP_OPEN_STORE = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_STORE";
    public static final String JALLATEC_VR_APP_CLOSE_STORE = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_STORE";
    public static final String JALLATEC_VR_APP_OPEN_VIDEO = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_VIDEO";
    public static final String JALLATEC_VR_APP_CLOSE_VIDEO = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_VIDEO";
    public static final String JALLATEC_VR_APP_OPEN_AIGUI= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_AIGUI";
    public static final String JALLATEC_VR_APP_CLOSE_AIGUI= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_AIGUI";
    public static final String JALLATEC_VR_APP_OPEN_SMART_HOME = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_SMART_HOME";
    public static final String JALLATEC_VR_APP_CLOSE_SMART_HOME = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_SMART_HOME";
    public static final String JALLATEC_VR_APP_OPEN_AUX= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_AUX";
    public static final String JALLATEC_VR_APP_CLOSE_AUX= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_AUX";
    public static final String JALLATEC_VR_APP_OPEN_SOS= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_SOS";
    public static final String JALLATEC_VR_APP_CLOSE_SOS = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_SOS";
    public static final String JALLATEC_VR_APP_OPEN_BCM= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_BCM";
    public static final String JALLATEC_VR_APP_CLOSE_BCM= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_BCM";
    public static final String JALLATEC_VR_APP_OPEN_PIC= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_PIC";
    public static final String JALLATEC_VR_APP_CLOSE_PIC= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_PIC";
    public static final String JALLATEC_VR_APP_OPEN_NEWS= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_NEWS";
    public static final String JALLATEC_VR_APP_CLOSE_NEWS= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_NEWS";
    public static final String JALLATEC_VR_APP_OPEN_BT_PHONE= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_BT_PHONE";
    public static final String JALLATEC_VR_APP_CLOSE_BT_PHONE= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_BT_PHONE";
    public static final String JALLATEC_VR_APP_OPEN_DVR= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_DVR";
    public static final String JALLATEC_VR_APP_CLOSE_DVR= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_DVR";
    public static final String JALLATEC_VR_APP_OPEN_RVC= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_RVC";
    public static final String JALLATEC_VR_APP_CLOSE_RVC= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_RVC";
    public static final String JALLATEC_VR_APP_OPEN_AC= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_AC";
    public static final String JALLATEC_VR_APP_CLOSE_AC= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_AC";
    /**
     * The value text repeats the constant name letter for letter, including its spelling. Renaming
     * the constant changes nothing at run time. Editing the text changes the string that is sent
     * or matched.
     */
    public static final String JALLATEC_VR_APP_OPEN_WHEATHER= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_WHEATHER";
    public static final String JALLATEC_VR_APP_CLOSE_WHEATHER= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_WHEATHER";
    /**
     * BT_CONTACT and BT_RECORD have only an open string and no matching close constant.
     */
    public static final String JALLATEC_VR_APP_OPEN_BT_CONTACT= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_BT_CONTACT";
    public static final String JALLATEC_VR_APP_OPEN_BT_RECORD= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_BT_RECORD";

    /**
     * NEWS_DETAIL has only an open string. The only news close constant is
     * JALLATEC_VR_APP_CLOSE_NEWS above.
     */
    public static final String JALLATEC_VR_APP_OPEN_NEWS_DETAIL= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_NEWS_DETAIL";
    public static final String JALLATEC_VR_APP_OPEN_AGENDA= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_AGENDA";
    public static final String JALLATEC_VR_APP_CLOSE_AGENDA= "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_AGENDA";
    /**
     * BCALL, ECALL and ICALL each define only an open string, with no close counterpart.
     */
    public static final String JALLATEC_VR_APP_OPEN_BCALL= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_BCALL";
    public static final String JALLATEC_VR_APP_OPEN_ECALL= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_ECALL";
    public static final String JALLATEC_VR_APP_OPEN_ICALL= "jallatec.intent.category.JALLATEC_VR_APP_OPEN_ICALL";
    public static final String JALLATEC_VR_APP_OPEN_VIOLATION = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_VIOLATION";
    public static final String JALLATEC_VR_APP_CLOSE_VIOLATION = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_VIOLATION";
    /**
     * The lowercase "e" appears in both the name and the value. String.equals is case-sensitive,
     * so the text must keep this exact casing for a comparison against it to succeed.
     */
    public static final String JALLATEC_VR_APP_OPEN_ePASS = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_ePASS";
    public static final String JALLATEC_VR_APP_CLOSE_ePASS = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_ePASS";

    /**
     * This is the last pair and follows the same open and close pattern as the pairs above it.
     */
    public static final String JALLATEC_VR_APP_OPEN_VIP = "jallatec.intent.category.JALLATEC_VR_APP_OPEN_VIP";
    public static final String JALLATEC_VR_APP_CLOSE_VIP = "jallatec.intent.broadcast.category.JALLATEC_VR_APP_CLOSE_VIP";

}
