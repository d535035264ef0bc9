/*
 * Defines the multidisplay SDK's shared string and int constants, grouped into nested static
 * classes, plus a few static helpers that sort or build strings. OperateCmd lists colon-separated
 * command strings and four prefix tests that assign a command to its category. ZallezoPreType
 * builds random provider ids whose suffix isIncompatZallezoPre reads back later to tell
 * incompatible ids from compatible ones. MsgDisplayType gives one bit per screen type so masks
 * combine with bitwise OR, and WindowLayer names int window type values, most taken from
 * WindowManager.LayoutParams. No state is kept and no call order matters; each helper depends only
 * on its argument, except provider, which draws a random UUID.
 */
package com.zallezo.sdk.multidisplay.constant;

import android.text.TextUtils;
import android.view.WindowManager;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.util.UUID;

/**
 * Works only as a namespace: every field is static final and every method static, so callers reach
 * members as SdkConstants.Group.NAME without an instance.
 */
@KeepSDK
public class SdkConstants {


    public static final String SERVICE_NAME = "multidisplay";
    public static final String MODULE_NAME = "multidisplayModule";

    /**
     * cmd 命名规范: xxx:yyy:zzz
     * xxx: 指令类别 (common / conn / window)
     * yyy: 类别下的 type
     * zzz: 同一 type 下的子 type
     */
    @KeepSDK
    public static class OperateCmd {

        /**
         * 一些公共功能的指令
         */

        public static final String COMMON_DATA_REQUEST = "common:data:request";

        public static final String COMMON_DATA_RESPONSE = "common:data:response";

        public static final String COMMON_DATA_BROADCAST = "common:data:broadcast";

        public static final String COMMON_DATA__P2P = "common:data:p2p";

        /**
         * Shares the start-pre segment with the four KEY_START_PRE_* keys in BundleExt.
         */
        public static final String COMMON_DATA_START_PRE = "common:data:start-pre";

        /**
         * 一些连接维护的指令
         */
        public static final String CONN_INIT = "conn:init";

        public static final String CONN_SUCCESS = "conn:success";

        public static final String CONN_HEART = "conn:heart";

        /**
         * Has three segments, so under the naming rule it is a sub type of the heart type;
         * isTypeConn still matches it because only the first segment is tested.
         */
        public static final String CONN_HEART_ALIVE = "conn:heart:alive";

        public static final String CONN_RETRY = "conn:retry";

        /**
         * 一些面向 window 的指令
         */

        public static final String WINDOW_THEME_CHANGE = "window:theme:change";

        public static final String WINDOW_REGISTER_AUTH = "window:register:auth";

        public static final String WINDOW_REGISTER_REJECT = "window:register:reject";

        public static final String WINDOW_REGISTER = "window:register";

        public static final String WINDOW_DESTROY = "window:destroy";

        public static final String WINDOW_DESTROY_AUTH = "window:destroy:auth";

        public static final String WINDOW_DESTROY_REJECT = "window:destroy:reject";

        /**
         * Each of the ten window:show:* and window:hide:* commands from here down matches
         * isTypeWindowShowHide; the theme, register and destroy commands above match only
         * isTypeWindow.
         */
        public static final String WINDOW_SHOW_REPORT = "window:show:report";

        public static final String WINDOW_HIDE_REPORT = "window:hide:report";

        public static final String WINDOW_SHOW_APPLY = "window:show:apply";

        public static final String WINDOW_SHOW_OPT = "window:show:opt";

        public static final String WINDOW_SHOW_AUTH = "window:show:auth";

        public static final String WINDOW_SHOW_REJECT = "window:show:reject";

        public static final String WINDOW_HIDE_APPLY = "window:hide:apply";

        public static final String WINDOW_HIDE_OPT = "window:hide:opt";

        public static final String WINDOW_HIDE_AUTH = "window:hide:auth";

        public static final String WINDOW_HIDE_REJECT = "window:hide:reject";

        /**
         * Tests the prefix together with its colon, so a bare "common" or "commonX" returns false.
         * TextUtils.isEmpty makes null and "" return false instead of throwing. Example:
         * COMMON_DATA_REQUEST gives true, CONN_INIT gives false.
         */
        public static boolean isTypeCommon(String cmd) {
            return !TextUtils.isEmpty(cmd) && cmd.startsWith("common:");
        }

        /**
         * Uses the same prefix rule as isTypeCommon: CONN_HEART_ALIVE and CONN_RETRY both return
         * true, and "connection" returns false because it lacks the colon.
         */
        public static boolean isTypeConn(String cmd) {
            return !TextUtils.isEmpty(cmd) && cmd.startsWith("conn:");
        }

        /**
         * Also returns true for every show and hide command. In an if-else chain that tests both,
         * isTypeWindowShowHide must come first, or its branch can never run.
         */
        public static boolean isTypeWindow(String cmd) {
            return !TextUtils.isEmpty(cmd) && cmd.startsWith("window:");
        }

        /**
         * Needs the colon after the second segment as well, so "window:show" alone returns false,
         * while WINDOW_SHOW_APPLY and WINDOW_HIDE_REPORT return true; WINDOW_REGISTER returns
         * false.
         */
        public static boolean isTypeWindowShowHide(String cmd) {
            return !TextUtils.isEmpty(cmd) && (cmd.startsWith("window:show:") || cmd.startsWith("window:hide:"));
        }

    }

    /**
     * 各模块的方法名
     * */
    @KeepSDK
    public static class Method {

        @KeepSDK
        public static class Window {
            public static final String METHOD_NAME_SEND_OPT = "sendOpt";
            public static final String METHOD_NAME_REGISTER_APP_CALLBACK = "registerAppCallback";
            public static final String METHOD_NAME_UNREGISTER_APP_CALLBACK = "unregisterAppCallback";
        }

        @KeepSDK
        public static class Settings {
            /**
             * METHOD_NAME_KEY_ACTION, METHOD_NAME_DEVICE_AUTO_LOCK_TIME and
             * METHOD_NAME_DEVICE_PROHIBITION_STATE hold dotted keys under settings.multidisplay.
             * That form differs from the camelCase method names further down, so none of these
             * strings can be derived from the pattern of the others.
             */
            public static final String METHOD_NAME_KEY_ACTION = "settings.multidisplay.digitalremotecontrol.custom_key";

            public static final String METHOD_NAME_DEVICE_AUTO_LOCK_TIME = "settings.multidisplay.device.autoLock.time";

            /**
             * The value is upper snake case and ends in _REGISTER, so it matches neither the
             * dotted keys nor the camelCase names; it must be used exactly as written.
             */
            public static final String METHOD_NAME_APP_MANAGER_CLIENT = "METHOD_NAME_APP_MANAGER_CLIENT_REGISTER";

            public static final String METHOD_NAME_DEVICE_PROHIBITION_STATE = "settings.multidisplay.device.prohibition.state";

            public static final String METHOD_NAME_GET_MULTI_DISPLAY_ACTIVITY_INFO_BY_PACKAGE_NAME = "getMultiDisplayActivityInfoByPackageName";
            public static final String METHOD_NAME_GET_MULTI_DISPLAY_ACTIVITY_INFO_BY_SCREEN_NAME = "getMultiDisplayActivityInfoByScreenName";
            public static final String METHOD_NAME_GET_MULTI_DISPLAY_ACTIVITY_INFO_BY_SCREEN_NAME_APP_NAME = "getMultiDisplayActivityInfoByScreenNameAppName";
            public static final String METHOD_NAME_SYNC_NOTIFY_SCREEN_ACTIVITY_INFO = "notifyScreenActivityInfoChange";
            public static final String METHOD_NAME_SYNC_NOTIFY_SCREEN_ACTIVITY_INFO_V2 = "notifyScreenActivityInfoChangeV2";
            public static final String METHOD_NAME_SYNC_ACTIVITY_DATA = "syncActivityInfoData";
            public static final String METHOD_NAME_SYNC_MULTI_DISPLAY_ACTIVITY_INFO = "syncMultiDisplayActivityInfo";

            public static final String METHOD_NAME_SET_DRC_CUSTOM_KEY_ACTION = "setDRCCustomKeyAction";
            public static final String METHOD_NAME_GET_DRC_CUSTOM_KEY_ACTION = "getDRCCustomKeyAction";
            public static final String METHOD_NAME_SET_DEVICE_AUTO_LOCK_TIME = "setDeviceAutoLockTime";
            public static final String METHOD_NAME_GET_DEVICE_AUTO_LOCK_TIME = "getDeviceAutoLockTime";
            public static final String METHOD_NAME_SET_DEVICE_STATE = "setDeviceProhibitionState";
            public static final String METHOD_NAME_GET_DEVICE_STATE = "getDeviceProhibitionState";
            public static final String METHOD_NAME_WAKE_UP_DEVICE = "wakeupDevice";
            public static final String METHOD_NAME_SLEEP_DEVICE = "sleepDevice";

            public static final String METHOD_NAME_REGISTER_DRC_CUSTOM_KEY_CALLBACK = "registerDRCCustomKeyCallback";
            public static final String METHOD_NAME_UNREGISTER_DRC_CUSTOM_KEY_CALLBACK = "unregisterDRCCustomKeyCallback";
            public static final String METHOD_NAME_REGISTER_DEVICE_AUTO_LOCK_TIME_CALLBACK = "registerDeviceAutoLockTimeCallback";
            public static final String METHOD_NAME_UNREGISTER_DEVICE_AUTO_LOCK_TIME_CALLBACK = "unregisterDeviceAutoLockTimeCallback";
            public static final String METHOD_NAME_REGISTER_DEVICE_PROHIBITION_STATE_CALLBACK = "registerDeviceProhibitionStateCallback";
            public static final String METHOD_NAME_UNREGISTER_DEVICE_PROHIBITION_STATE_CALLBACK = "unregisterDeviceProhibitionStateCallback";

            public static final String METHOD_NAME_GET_WINDOW_TYPE_BY_CODE = "getWindowTypeByCode";
            public static final String METHOD_NAME_GET_SCREEN_TYPE = "getScreenType";
            public static final String METHOD_NAME_SET_DEVICE_BRIGHTNESS = "setDeviceBrightness";
            public static final String METHOD_NAME_GET_DEVICE_BRIGHTNESS = "getDeviceBrightness";
            public static final String METHOD_NAME_IS_DEVICE_SLEEPING = "isDeviceSleeping";
            public static final String METHOD_NAME_REGISTER_VIRTUAL_DISPLAY_STATE_LISTENER = "registerVirtualDisplayStateListener";
            public static final String METHOD_NAME_UNREGISTER_VIRTUAL_DISPLAY_STATE_LISTENER = "unregisterVirtualDisplayStateListener";
            public static final String METHOD_NAME_REGISTER_MULTI_DISPLAY_ACTIVITY_INFO_CHANGE_LISTENER = "registerMultiDisplayActivityInfoChangeListener";
            public static final String METHOD_NAME_UNREGISTER_MULTI_DISPLAY_ACTIVITY_INFO_CHANGE_LISTENER = "unregisterMultiDisplayActivityInfoChangeListener";
            public static final String METHOD_NAME_UPDATE_VIRTUAL_DISPLAY_STATE = "updateVirtualDisplayState";
            public static final String METHOD_NAME_GET_LOGICAL_DISPLAY_ID = "getLogicalDisplayId";
            public static final String METHOD_NAME_GET_VIRTUAL_DISPLAY_STATE = "getVirtualDisplayState";
        }

        @KeepSDK
        public static class Comm {
            public static final String METHOD_NAME_GET_FRONT_DHU_DEVICES = "getFrontDHUDevices";
            public static final String METHOD_NAME_GET_FRONT_DHU_SCREENS = "getFrontDHUScreens";
            public static final String METHOD_NAME_GET_REAR_DHU_DEVICES = "getRearDHUDevices";
            public static final String METHOD_NAME_GET_REAR_DHU_SCREENS = "getRearDHUScreens";
            public static final String METHOD_NAME_REGISTER_COM_CALLBACK = "registerCommCallback";
            /**
             * The register and unregister values differ by more than the "un" prefix: one spells
             * Comm and the other Com. Neither string can be built from the other.
             */
            public static final String METHOD_NAME_UNREGISTER_COM_CALLBACK = "unregisterComCallback";
            public static final String METHOD_NAME_SET_DATA = "setData";
            public static final String METHOD_NAME_SET_DATA_REQUIRE_RESULT = "setDataRequireResult";
        }

    }


    @KeepSDK
    public static class MsgDisplayType {

        /**
         * 屏幕类型的位标志, 可按位组合; MSG_DISPLAY_ALL 为全部屏幕
         */
        public static final int MSG_DISPLAY_BACKREST_SECONDARY = 0x01;
        /**
         * Each flag is double the one before, so each sets exactly one bit and no two flags
         * overlap.
         */
        public static final int MSG_DISPLAY_BACKREST_PRIMARY = 0x02;
        public static final int MSG_DISPLAY_DOOR_PANEL_SECONDARY = 0x04;
        public static final int MSG_DISPLAY_DOOR_PANEL_PRIMARY = 0x08;
        public static final int MSG_DISPLAY_CONSOLE_SECONDARY = 0x10;
        public static final int MSG_DISPLAY_CONSOLE_PRIMARY = 0x20;
        public static final int MSG_DISPLAY_ARMREST_SECONDARY = 0x40;
        public static final int MSG_DISPLAY_ARMREST_PRIMARY = 0x80;
        public static final int MSG_DISPLAY_HEAD_UP = 0x100;
        public static final int MSG_DISPLAY_INSTRUMENT = 0x200;
        public static final int MSG_DISPLAY_INFOTAINMENT_SECONDARY = 0x400;
        public static final int MSG_DISPLAY_INFOTAINMENT_PRIMARY = 0x800;
        /**
         * Equals the OR of all twelve flags from 0x01 to 0x800, bits 0 to 11. Example:
         * BACKREST_PRIMARY | BACKREST_SECONDARY = 0x02 | 0x01 = 0x03, and (0x03 &
         * MSG_DISPLAY_HEAD_UP) = 0x03 & 0x100 = 0, so that mask does not include the head-up
         * screen.
         */
        public static final int MSG_DISPLAY_ALL = 0xFFF;

    }


    @KeepSDK
    public static class ZallezoPreType {

        /**
         * These numbers only select a suffix inside provider(). The suffix, not the number, is
         * what isIncompatZallezoPre reads back later.
         */
        public static final int TYPE_COMPAT = 0x01;
        public static final int TYPE_INCOMPAT = 0x02;
        /**
         * These fixed ids follow the same suffix rule as generated ones. isIncompatZallezoPre
         * returns true for PRESENTATION_ID_ALL_IN_COMPAT and false for PRESENTATION_ID_ALL_COMPAT.
         */
        public static final String PRESENTATION_ID_ALL_IN_COMPAT = "presentation.id.all_in_compat";
        public static final String PRESENTATION_ID_ALL_COMPAT = "presentation.id.all_compat";

        /**
         * 判断 ProviderId 是否为不兼容类型的 Pre
         */
        public static boolean isIncompatZallezoPre(String preProviderId) {
            // A null id throws NullPointerException, because endsWith is called with no check. An
            // id from provider(TYPE_COMPAT) returns false: its hex part has no underscore, so
            // "hex_compat" cannot end in "_in_compat".
            return preProviderId.endsWith("_in_compat");
        }

        /**
         * 根据类型获取 ProviderId
         */
        public static String provider(int type) {
            // A UUID string is 36 characters; removing its four hyphens leaves 32 hex characters.
            // With "_compat" (7 characters) the id is 39 long, and with "_in_compat" (10
            // characters) it is 42. The value differs from call to call.
            String id = UUID.randomUUID().toString().replace("-", "");
            // Only TYPE_COMPAT takes the compatible suffix. TYPE_INCOMPAT and any other int, such
            // as 0 or 3, fall to the else branch and yield an incompatible id.
            if (type == TYPE_COMPAT) {  // 兼容
                return id + "_compat";
            } else {  // 不兼容
                return id + "_in_compat";
            }
        }

    }


    /**
     * TYPE_APP_OVERLAY is computed from the private LAYER_FIRST, so changing LAYER_FIRST moves it
     * as well. TYPE_DIALOG, TYPE_GLOBAL_DIALOG, TYPE_STATUS_BAR and TYPE_SYSTEM_WARN are plain
     * literals rather than WindowManager references.
     */
    @KeepSDK
    public static class WindowLayer {

        // 2010
        @Deprecated
        public static final int TYPE_DIALOG = 2010;
        // TYPE_APPLICATION 2
        public static final int TYPE_APP = WindowManager.LayoutParams.TYPE_APPLICATION;
        // TYPE_TOAST 2005
        public static final int TYPE_TOAST = WindowManager.LayoutParams.TYPE_TOAST;
        // TYPE_SYSTEM_DIALOG 2008
        public static final int TYPE_COMMON_DIALOG = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        // LAYER_FIRST 2037
        private static final int LAYER_FIRST = 2037;
        // TYPE_APP_OVERLAY 2038
        public static final int TYPE_APP_OVERLAY = LAYER_FIRST + 1;
        // 2010
        public static final int TYPE_GLOBAL_DIALOG = 2010;
        /**
         * TYPE_QUICK_PANEL, TYPE_GLOBAL_DIALOG and the deprecated TYPE_DIALOG all equal 2010. A
         * layer value alone therefore cannot tell these three apart when it is mapped back to a
         * name.
         */
        public static final int TYPE_QUICK_PANEL = TYPE_GLOBAL_DIALOG;
        // TYPE_NAVIGATION_BAR 2019
        public static final int TYPE_NAVI_BAR = WindowManager.LayoutParams.TYPE_NAVIGATION_BAR;
        // TYPE_NAVIGATION_BAR_PANEL 2024
        public static final int TYPE_KEYGUARD = WindowManager.LayoutParams.TYPE_NAVIGATION_BAR_PANEL;
        // 2036
        public static final int TYPE_STATUS_BAR = 2036;
        // 2016
        public static final int TYPE_SYSTEM_WARN = 2016;

    }

    // 优先级起始标准
    @KeepSDK
    public static class Priority {
        public static final int PRIORITY_BASE = 1000;
    }

    /**
     * Every key starts with "key." and is grouped by its second segment: start-pre, context, opt,
     * data or presentation.
     */
    @KeepSDK
    public static class BundleExt {


        public static final String KEY_START_PRE_CLASS = "key.start-pre.class";
        public static final String KEY_START_PRE_PACKAGE = "key.start-pre.package";
        public static final String KEY_START_PRE_URI = "key.start-pre.uri";
        public static final String KEY_START_PRE_INTENT = "key.start-pre.intent";

        public static final String KEY_CONTEXT_PACKAGE = "key.context.package";
        public static final String KEY_CONTEXT_PID = "key.context.pid";

        public static final String KEY_CONTEXT_SDK_VERSION = "key.context.sdk-version";
        /**
         * Its string is KEY_CONTEXT_SDK_VERSION's string followed by ".error". A startsWith test
         * on the version key would therefore also match this key, and only an exact comparison
         * separates them.
         */
        public static final String KEY_CONTEXT_SDK_VERSION_ERROR = "key.context.sdk-version.error";

        public static final String KEY_OPT_RESULT = "key.opt.result";

        public static final String KEY_DATA_THEME = "key.data.theme";
        public static final String KEY_DATA_LANGUAGE = "key.data.language";
        public static final String KEY_DATA_TIME_FORMAT = "key.data.time_format";

        /**
         * Holds values, not keys. The theme values carry the same data.theme segment as
         * KEY_DATA_THEME, and the time format values the same data.time_format segment as
         * KEY_DATA_TIME_FORMAT, each prefixed "value." instead of "key.".
         */
        @KeepSDK
        public static class Value {
            public static final String VALUE_DATA_THEME_DAY = "value.data.theme.day";
            public static final String VALUE_DATA_THEME_NIGHT = "value.data.theme.night";
            public static final String VALUE_DATA_THEME_AUTO = "value.data.theme.auto";
            public static final String VALUE_DATA_TIME_FORMAT_24H = "value.data.time_format.24h";
            public static final String VALUE_DATA_TIME_FORMAT_12H = "value.data.time_format.12h";
        }

        /**
         * The presentation keys share the key.presentation prefix, so they stay separate from the
         * key.data keys around them even where the last segments look alike.
         */
        public static final String KEY_PRESENTATION_TYPE = "key.presentation.type";
        public static final String KEY_PRESENTATION_NAME = "key.presentation.name";
        public static final String KEY_PRESENTATION_WINDOW_LAYER = "key.presentation.window_layer";
        public static final String KEY_PRESENTATION_WIDTH = "key.presentation.width";
        public static final String KEY_PRESENTATION_HEIGHT = "key.presentation.height";
        public static final String KEY_PRESENTATION_ORIGIN_X = "key.presentation.origin_x";
        public static final String KEY_PRESENTATION_ORIGIN_Y = "key.presentation.origin_y";

        public static final String KEY_DATA_GEAR = "key.data.gear";
    }

    /**
     * These values are short lowercase words, unlike MODULE_NAME, which is "multidisplayModule";
     * each of the three is a different string.
     */
    public static final String MODULE_NAME_WINDOW = "window";
    public static final String MODULE_NAME_SETTINGS = "settings";
    public static final String MODULE_NAME_COMMUNICATION = "communication";

    @KeepSDK
    public static class AppSignal {
        /**
         * Each value starts with "zallezo.app.". APP_ALL is its own string, not a combination of
         * the other two the way MSG_DISPLAY_ALL combines bit flags.
         */
        public static final String APP_ALL = "zallezo.app.all";
        public static final String APP_BASIC_MULTI_DISPLAY = "zallezo.app.basic.multi_display";
        public static final String APP_SERVICE_MULTI_DISPLAY = "zallezo.app.service.multi_display";
    }

    @KeepSDK
    public static class WindowCode {
        /**
         * Every code is "window_code." plus an upper-case name, but the name need not match the
         * constant: CODE_APPLICATION ends in "APP", while CODE_APPLICATION_OVERLAY ends in
         * "APPLICATION_OVERLAY".
         */
        public static final String CODE_TOAST = "window_code.TOAST";
        public static final String CODE_KEYGUARD = "window_code.KEYGUARD";
        public static final String CODE_COMMON_DIALOG = "window_code.COMMON_DIALOG";
        public static final String CODE_GLOBAL_DIALOG = "window_code.GLOBAL_DIALOG";
        public static final String CODE_STATUS_BAR = "window_code.STATUS_BAR";
        public static final String CODE_NAVIGATION_BAR = "window_code.NAVIGATION_BAR";
        public static final String CODE_PHONE = "window_code.PHONE";
        public static final String CODE_SYSTEM_WARNING = "window_code.SYSTEM_WARNING";
        public static final String CODE_SPEECH = "window_code.SPEECH";
        public static final String CODE_NAVIGATION_BAR_PANEL = "window_code.NAVIGATION_BAR_PANEL";
        public static final String CODE_QUICK_PANEL = "window_code.QUICK_PANEL";
        public static final String CODE_APPLICATION = "window_code.APP";
        public static final String CODE_APPLICATION_OVERLAY = "window_code.APPLICATION_OVERLAY";
    }

}
