/*
 * Exposes vehicle setting properties, named by the int constants below, through a
 * CarPropertyManagerBase built on the car property service binder. A few profile calls go straight
 * to the ICarProperty interface on that same binder instead. Reads and writes pass through to the
 * base manager, some with optional debug logging. Events arrive through two static bridge
 * listeners that hold the manager only weakly, and each event is fanned out to a snapshot of the
 * registered client callbacks. A bridge is registered with the base manager when the first client
 * callback of its kind is added, and unregistered whenever its set becomes empty. All callback
 * bookkeeping is guarded by the manager's own monitor.
 */
package android.car.hardware.setting;

import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManagerBase;
import android.car.hardware.property.ICarProperty;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * SystemApi marks the class as part of the platform's system API surface rather than the public
 * SDK. Implementing CarManagerBase obliges the class to provide onCarDisconnected.
 */
@SystemApi
public class CarSettingYfveManager implements CarManagerBase {
    /**
     * Set once in the static initializer from a system property. When true, it turns on every
     * debug log in this class, and it is also passed into the base manager's constructor.
     */
    private static final boolean DBG;
    /**
     * The constants from here to the end of the list are property ids passed as propertyId to the
     * getters, setters and callbacks. The audio start is 41216 (0xA100) and the audio max is 41471
     * (0xA1FF), so the pair brackets 256 ids. ID_AUDIO_ACTVNOFGIVEWAY at 41217 is the first id
     * after the start.
     */
    public static final int ID_AUDIO_ACTVNOFGIVEWAY = 41217;
    public static final int ID_AUDIO_MAX = 41471;
    public static final int ID_AUDIO_START = 41216;
    public static final int ID_BATTERY_LEVEL = 24587;
    public static final int ID_BCM_FUNC_DOOR_AUTO_MAN_REQ = 42248;
    public static final int ID_BCM_FUNC_DOOR_MODE_STS = 42246;
    public static final int ID_BCM_FUNC_DOOR_PERC_SET = 42247;
    public static final int ID_BCM_FUNC_DOOR_POS = 32787;
    public static final int ID_BCM_FUNC_FOLD_REAR_MIRROR = 24639;
    public static final int ID_BCM_FUNC_FOLD_REAR_MIRROR_DRVR_DATA = 28742;
    public static final int ID_BCM_FUNC_LIGHT_READING_LIGHT = 24872;
    public static final int ID_BCM_FUNC_POWER_ONOFF = 24630;
    public static final int ID_BCM_FUNC_PWRDOOR_LVL_DRVR = 42241;
    public static final int ID_BCM_FUNC_PWRDOOR_LVL_PASS = 42242;
    public static final int ID_BCM_FUNC_PWRDOOR_LVL_REAR_LEFT = 42243;
    public static final int ID_BCM_FUNC_PWRDOOR_LVL_REAR_RIGHT = 42244;
    public static final int ID_BCM_FUNC_REAR_DOOR_OPEN_POS = 42245;
    public static final int ID_BCM_FUNC_REAR_MIRROR_ADJUST = 24852;
    public static final int ID_BCM_FUNC_WINDOW = 24618;
    public static final int ID_BCM_FUNC_WINDOW_POS = 24903;
    public static final int ID_BCM_FUNC_WINDOW_TRANSPARENCY = 36881;
    public static final int ID_BCM_FUNC_WINDOW_TRANSPARENCY_VALD = 36882;
    public static final int ID_CENTRAL_LOCK = 16413;
    public static final int ID_CHARGE_FUNC_CHARGING_PLUG_AC = 24868;
    public static final int ID_CHARGE_FUNC_CHARGING_PLUG_DC = 24869;
    public static final int ID_CHARGE_FUNC_CHARGING_SPEED = 24899;
    public static final int ID_CHARGE_FUNC_CHRGN_OR_DISCHRGN_STS = 43281;
    public static final int ID_CHARGE_FUNC_DCHA_EGY_STRG_DCHA_CAR_TI_GLB = 60945;
    public static final int ID_CHARGE_FUNC_DCHA_EGY_STRG_DCHA_EGY = 60944;
    public static final int ID_CHARGE_FUNC_HV_BATT_LIMN_INDCN = 43280;
    public static final int ID_CHARGE_FUNC_SHOW_TYPE_DTE_SET = 60934;
    public static final int ID_CHARGING_ELE_CURRENT = 24581;
    public static final int ID_CHARGING_ENABLE = 24577;
    public static final int ID_CHARGING_ENABLE_DC = 28721;
    public static final int ID_CHARGING_ESTIMATED_TIME = 24864;
    public static final int ID_CHARGING_PLUG_STATE_AC = 24582;
    public static final int ID_CHARGING_PLUG_STATE_DC = 24583;
    public static final int ID_CHARGING_PLUG_TYPE_AC = 24584;
    public static final int ID_CHARGING_PLUG_TYPE_DC = 24585;
    public static final int ID_CHARGING_SOC_LEVEL = 24578;
    public static final int ID_CHARGING_WORK_CURRENT = 24861;
    public static final int ID_CHARGING_WORK_VOLTAGE = 24862;
    public static final int ID_CHARGINT_ACTION_STATE = 24588;
    public static final int ID_CHARGINT_BATTERY_STATE = 24586;
    public static final int ID_DD_ODOMETERTRIPMETER2_AVAILABLE = 28693;
    public static final int ID_DD_ODOMETERTRIPMETER2_DATA = 28690;
    public static final int ID_DD_ODOMETERTRIPMETER2_FORMAT = 28691;
    public static final int ID_DD_ODOMETERTRIPMETER2_STATUS = 28692;
    public static final int ID_DISCHARGING_ENETGY = 24914;
    public static final int ID_DISCHARGING_ESTIMATED_TIME = 24865;
    public static final int ID_DISCHARGING_SOC_LEVEL = 24854;
    public static final int ID_DISCHARGING_SOC_MAX = 24860;
    public static final int ID_DISCHARGING_SWITCH_V2L = 24855;
    public static final int ID_DISCHARGING_SWITCH_V2V = 24856;
    public static final int ID_DISCHARGING_WORK_CURRENT = 24866;
    public static final int ID_DISCHARGING_WORK_VOLTAGE = 24867;
    public static final int ID_DM_FUNC_DM_CUSTOM_CLIMATE_MODE = 24837;
    public static final int ID_DM_FUNC_DM_CUSTOM_RAB = 24836;
    public static final int ID_DM_FUNC_DM_CUSTOM_STEERING_WHEEL_MODE = 60940;
    public static final int ID_DM_FUNC_DRIVING_FUNCTION_STATE = 41740;
    public static final int ID_DM_FUNC_PARKING_FUNCTION_STATE = 41741;
    public static final int ID_DM_FUNC_TRACKMODE_THERMAL_EFFICIENCY_OPTIMAL_COUNTDOWN = 41739;
    public static final int ID_DOOR_OPEN_WARN_ACTIVE = 24594;
    public static final int ID_DRIVER_PERFOR_SUPPORT = 24597;
    public static final int ID_DRIVER_POSITION_ADJUST_STOP = 36977;
    public static final int ID_DRIVE_MODE = 24920;
    public static final int ID_DRVMODE_YFVE_PROFPENSTS1_DATA = 24886;
    public static final int ID_DRVSET_REVMOVEPROFREQ_DATA = 24944;
    public static final int ID_DRVSET_REVPROFCHG_DATA = 24945;
    public static final int ID_DVR_DVRERRSTS = 36884;
    public static final int ID_DVR_DVRVIDEOPERC = 36885;
    public static final int ID_DVR_NROFRECPRSNTIFOFVEHSURRNDGSVINREC = 36886;
    public static final int ID_DVR_RECCYCSTSOFVEHSURRNDGSVISNREC = 36887;
    public static final int ID_DVR_RECSTSOFVEHSURRNDGSVISNREC = 36888;
    public static final int ID_DVR_SETRESLSTSOFVEHSURRNDGSVISNREC = 36889;
    public static final int ID_DVR_VEHSURRNDGSVINRECCMDRES = 36896;
    public static final int ID_DVR_VEHSURRNDGSVINRECCMDRESPTBL = 36897;
    public static final int ID_DVR_VEHSURRNDGSVINRECRESTOREINISTSRES = 36898;
    public static final int ID_DVR_VEHSURRNDGSVISNRECSTS = 36899;
    public static final int ID_DVR_VEHSURRNDGSVISNRECTFFMTRES = 36900;
    public static final int ID_EMGY_LANE_OCC_WARNING = 24600;
    public static final int ID_EVASIVE_MANEUVER_AID = 24592;
    public static final int ID_EXTENDED_BATTERY_LIFE = 24915;
    public static final int ID_EXTRLTGSTSLOBEAM_SIGNAL = 28777;
    public static final int ID_FRONTLAMP_DHUCONTROLLEFTLOWBEAMLAMP = 28787;
    public static final int ID_FRONT_CROSS_TRAFFIC_ALERT = 24593;
    public static final int ID_FUNC_TWOSTEP_UNLOCKING = 24601;
    public static final int ID_HUD_REVSTEERING_WHEEL_ADJUST_DATA = 32803;
    public static final int ID_LANE_CHANGE_ASSIST = 24598;
    public static final int ID_LANE_KEEPING_AID_MODE = 24590;
    public static final int ID_LANE_KEEPING_AID_WARNING = 24591;
    public static final int ID_LOCKCEN_YFVE_LOCKGCENSTSTRIGSRC_DATA = 24733;
    public static final int ID_LOCKCEN_YFVE_LOCKGCENSTSUPDEVE_DATA = 24732;
    public static final int ID_MAINTAIN_BATTERY_TEMP = 24857;
    /**
     * 16383 is 0x3FFF, the same bound isZonedProperty tests with a literal. Every other id
     * declared in this class is 16385 or greater, so isZonedProperty returns true for each of them
     * and false only for this constant itself.
     */
    public static final int ID_MAX_GLOBAL_PROPERTY_ID = 16383;
    public static final int ID_NZP_CLLSNWARNREINDCN = 60967;
    public static final int ID_NZP_FCTAINDCNLE = 60963;
    public static final int ID_NZP_FCTAINDCNRI = 60964;
    public static final int ID_NZP_HANDSONDETECTION = 60960;
    public static final int ID_NZP_HANDSONDETECTIONMULTIZONE = 60961;
    public static final int ID_NZP_HANDSONSTATUS = 60962;
    public static final int ID_NZP_LCMAINDCNLE = 60965;
    public static final int ID_NZP_LCMAINDCNRI = 60966;
    public static final int ID_NZP_SPDCAMFROMNAVMAP = 60969;
    public static final int ID_OPERATION_GENERAL_RECORDING = 24930;
    public static final int ID_OPERATION_SDCARD_FORMAT = 24931;
    public static final int ID_PAS_FUNC_APA_RPA_SWITCH = 24885;
    public static final int ID_PAS_FUNC_APA_RPA_SWITCH_RESP = 24693;
    public static final int ID_PAS_FUNC_APA_SELF_RECOMMENDED = 24884;
    public static final int ID_PAS_FUNC_APA_SELF_RECOMMENDED_RESP = 24692;
    public static final int ID_PAS_FUNC_AVP_ACTIVATED = 28784;
    public static final int ID_PAS_FUNC_PAC_ACTIVATION = 24882;
    public static final int ID_PAS_FUNC_PAC_ACTIVATION_RESP = 24691;
    public static final int ID_PAS_FUNC_SAP_ACTIVATION = 24881;
    public static final int ID_PAS_FUNC_SAP_ACTIVATION_RESP = 24690;
    public static final int ID_PDC_SWITCH = 24595;
    public static final int ID_PDC_SWITCH_RESP = 24883;
    public static final int ID_PEB_MODE = 24596;
    public static final int ID_POWER_FLOW = 24921;
    public static final int ID_POWER_YFVE_USAGEMODE_INSPECT = 36976;
    public static final int ID_PRE_CHARGING_ELE_CURRENT = 24858;
    public static final int ID_PRE_CHARGING_ENABLE = 24579;
    public static final int ID_PRE_CHARGING_SOC_LEVEL = 24859;
    public static final int ID_PRE_CHARGING_TIME = 24580;
    public static final int ID_SCENE_FUNC_THEATER_MODE = 36883;
    /**
     * The seat-action span runs from 40960 (0xA000) to 41215 (0xA0FF). The ID_SEAT_ values from
     * 40962 to 40986 fall inside it, as do the ID_SETTING_FUNC_SEAT_ values numbered 40987 to
     * 41017.
     */
    public static final int ID_SEAT_ACTION_MAX = 41215;
    public static final int ID_SEAT_ACTION_START = 40960;
    public static final int ID_SEAT_BACKRESTSIDESPPRTADJMTROWFIRSTDRVR = 40973;
    public static final int ID_SEAT_BACKRESTSIDESPPRTADJMTROWFIRSTPASS = 40975;
    public static final int ID_SEAT_CUSHSIDESPPRTADJMTROWFIRSTDRVR = 40974;
    public static final int ID_SEAT_CUSHSIDESPPRTADJMTROWFIRSTPASS = 40976;
    public static final int ID_SEAT_DRVRSEATDISPSPPLFCT = 40971;
    public static final int ID_SEAT_FOLD_BTN_PRESS_STATE = 40983;
    public static final int ID_SEAT_FOLD_OR_RAISE_ENABLE = 40985;
    public static final int ID_SEAT_FOLD_OR_RAISE_MODE = 40982;
    public static final int ID_SEAT_FOLD_OR_RAISE_STATE = 40984;
    public static final int ID_SEAT_HDRESTHEIADJROWFIRSTPASSREQPOSN = 40969;
    public static final int ID_SEAT_HDRESTLENADJROWFIRSTPASSREQPOSN = 40970;
    public static final int ID_SEAT_LEGRESTEXTONADJMTROWFIRSTPASS = 40977;
    public static final int ID_SEAT_LEGRESTROTADJMTROWFIRSTPASS = 40978;
    public static final int ID_SEAT_PASSSEATBTNPSD = 40986;
    public static final int ID_SEAT_PASSSEATDISPSPPLFCT = 40972;
    public static final int ID_SEAT_PASSSEATSHLDPOSPERC = 40980;
    public static final int ID_SEAT_PASSSEATSHLDPOSPERCSEATPOSQF = 40981;
    public static final int ID_SEAT_SEATBACKAGADJROWFIRSTPASSREQPOSN = 40964;
    public static final int ID_SEAT_SEATHEIADJROWFIRSTPASSREQPOSN = 40963;
    public static final int ID_SEAT_SEATLEGRESTEXTONADJROWFIRSTPASSREQPOSN = 40967;
    public static final int ID_SEAT_SEATLEGRESTROTADJROWFIRSTPASSREQPOSN = 40966;
    public static final int ID_SEAT_SEATLENADJROWFIRSTPASSREQPOSN = 40962;
    public static final int ID_SEAT_SEATTILTADJROWFIRSTPASSREQPOSN = 40965;
    public static final int ID_SEAT_SHOULDERADJMTROWFIRSTPASS = 40979;
    public static final int ID_SEAT_SHOULDERSPPRTADJROWFIRSTPASSREQPOSN = 40968;
    public static final int ID_SETTING_AVAILABLE_ADJSPDLIMNSTS = 24659;
    public static final int ID_SETTING_AVAILABLE_ASYALATINDCR = 24656;
    public static final int ID_SETTING_AVAILABLE_ASYALGTINDCR = 24655;
    public static final int ID_SETTING_AVAILABLE_ASYEMGYLANEKEEPAIDSTS = 24686;
    public static final int ID_SETTING_AVAILABLE_ASYEMGYMANOEUVREAIDSTS = 24682;
    public static final int ID_SETTING_AVAILABLE_ASYHANDSOFFINDCR = 24657;
    public static final int ID_SETTING_AVAILABLE_ASYLANEKEEPAIDSTS = 24681;
    public static final int ID_SETTING_AVAILABLE_CARMODE = 24685;
    public static final int ID_SETTING_AVAILABLE_CLLSNMTGTNFAULTSTS = 24680;
    public static final int ID_SETTING_AVAILABLE_CRSCTRLRSTS = 24658;
    public static final int ID_SETTING_AVAILABLE_DRVMODREQ = 24661;
    public static final int ID_SETTING_AVAILABLE_DRVRPFMNCSWITCHSTS = 24684;
    public static final int ID_SETTING_AVAILABLE_DRVRSEATEXTADJALLOWD = 24663;
    public static final int ID_SETTING_AVAILABLE_DRVRSEATHEATGAVLSTS = 24664;
    public static final int ID_SETTING_AVAILABLE_DRVRSEATVENTAVLSTS = 24668;
    public static final int ID_SETTING_AVAILABLE_EPEDLINHBNSTS = 24662;
    public static final int ID_SETTING_AVAILABLE_ESCST = 24654;
    public static final int ID_SETTING_AVAILABLE_ESC_ACTIVE_STATE = 24674;
    public static final int ID_SETTING_AVAILABLE_EXTRLTGSTSLOBEAM = 24679;
    public static final int ID_SETTING_AVAILABLE_GEARLVRINDCN = 24671;
    public static final int ID_SETTING_AVAILABLE_IHUSETDISPAD = 24683;
    public static final int ID_SETTING_AVAILABLE_PASSSEATHEATGAVLSTS = 24665;
    public static final int ID_SETTING_AVAILABLE_PASSSEATVENTAVLSTS = 24669;
    public static final int ID_SETTING_AVAILABLE_PRPSNMODOFFROADBLKD = 24673;
    public static final int ID_SETTING_AVAILABLE_RSDSSYSSTS = 24670;
    public static final int ID_SETTING_AVAILABLE_SEATHEATGAVLSTSROWSECLE = 24666;
    public static final int ID_SETTING_AVAILABLE_SEATHEATGAVLSTSROWSECRI = 24667;
    public static final int ID_SETTING_AVAILABLE_SEREQ = 24688;
    public static final int ID_SETTING_AVAILABLE_SWTSTSFORHILLDWNCTRL = 24660;
    public static final int ID_SETTING_AVAILABLE_TRFCLISTS_STATE = 24675;
    public static final int ID_SETTING_AVAILABLE_USGMODE = 24831;
    public static final int ID_SETTING_AVAILABLE_VEHSPDLGTVEHSPDLGT = 24672;
    public static final int ID_SETTING_AXLETQDISTBNREQ = 41735;
    public static final int ID_SETTING_BRIGHTNESS_VALUE = 24604;
    public static final int ID_SETTING_DAY_MODE = 24605;
    public static final int ID_SETTING_DIGITAL_KEY_STATE = 41992;
    /**
     * The door span runs from 42240 (0xA500) to 42495 (0xA5FF). The eight ids numbered 42241 to
     * 42248 lie inside it: the power-door levels, the rear door open position, the door mode
     * status, the percentage set and the auto/manual request.
     */
    public static final int ID_SETTING_DOOR_MAX = 42495;
    public static final int ID_SETTING_DOOR_START = 42240;
    public static final int ID_SETTING_DRIFTMODONOFF = 41737;
    public static final int ID_SETTING_DRIFTMODSTSDRIFTMODACTSTS = 41742;
    public static final int ID_SETTING_ENERGY_REGENERATION = 24609;
    public static final int ID_SETTING_EPBAPPLYENA = 24851;
    public static final int ID_SETTING_EPBRELSENA = 24850;
    public static final int ID_SETTING_ESCDISPSETREQ = 41736;
    public static final int ID_SETTING_ESCSPTMODREQDBYDRVR = 41730;
    public static final int ID_SETTING_ESCSPTPLSMODREQDBYDRVR = 41729;
    public static final int ID_SETTING_FUNC_ACCHRG_LID_INHB_STS = 43782;
    public static final int ID_SETTING_FUNC_ACC_WITH_TSR = 24631;
    public static final int ID_SETTING_FUNC_AI_ASSIST_DEFAULT_ON = 24718;
    public static final int ID_SETTING_FUNC_AI_ASSIST_FUSION_NAVI = 24719;
    public static final int ID_SETTING_FUNC_AI_ASSIST_LANE_CHANGE_CONFIRM = 24722;
    public static final int ID_SETTING_FUNC_AI_ASSIST_LANE_CHANGE_STRATEGY = 24721;
    public static final int ID_SETTING_FUNC_AI_ASSIST_LANE_CHANGE_WARNING = 24723;
    public static final int ID_SETTING_FUNC_AI_ASSIST_OUT_OVERTAKING_LANE = 24720;
    public static final int ID_SETTING_FUNC_AI_DRIVER_ASSIST = 24717;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_ALL_ONOFF = 42497;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_CHAG_CORRIN_ONOFF = 42498;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_CLIMATE_CORRIN_ONOFF = 42499;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_DOOR_CORRIN_ONOFF = 42500;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_ENDURANCE_MIL_REMINDER = 24652;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_INTENSITY = 24634;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_MODE_EXT_SELECT = 42502;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_MODE_SELECT = 42501;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_PHONE_CALL_REMINDER = 24653;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_SWAP_EFCT_STS = 42503;
    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_WELCOME_SHOW = 24651;
    public static final int ID_SETTING_FUNC_ANTITHFT_REDN = 60938;
    public static final int ID_SETTING_FUNC_APPRCH_INBH_STS = 43784;
    public static final int ID_SETTING_FUNC_APPROACH_UNLOCK = 24849;
    public static final int ID_SETTING_FUNC_ASYLANEKEEPAIDSTS_TIMEOUT = 36904;
    public static final int ID_SETTING_FUNC_ASY_EMGY_MANOEUVRE_AID = 42757;
    public static final int ID_SETTING_FUNC_AUDIBLE_LOCKING_FEEDBACK = 24880;
    public static final int ID_SETTING_FUNC_AUTONOMOUS_EMERGENCY_BRAKING = 24612;
    public static final int ID_SETTING_FUNC_AUTO_HOLD = 24615;
    public static final int ID_SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST = 24625;
    public static final int ID_SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST_12V = 24724;
    public static final int ID_SETTING_FUNC_AUTO_POWER_DOOR = 32786;
    public static final int ID_SETTING_FUNC_AUT_ACTV_PRKG = 24750;
    public static final int ID_SETTING_FUNC_AUT_PRE_BRK_ACTV = 42755;
    public static final int ID_SETTING_FUNC_AUT_PRE_BRK_SNVTY_SELD = 42756;
    public static final int ID_SETTING_FUNC_BACKLIGHT_LINKAGE = 24853;
    public static final int ID_SETTING_FUNC_BATT_SOC_RAW = 43275;
    public static final int ID_SETTING_FUNC_BIG_DATA_SPEED_LIMIT = 24716;
    /**
     * The braking span runs from 42752 (0xA700) to 43007 (0xA7FF). The five ids numbered 42753 to
     * 42757 lie inside it.
     */
    public static final int ID_SETTING_FUNC_BRAKING_MAX = 43007;
    public static final int ID_SETTING_FUNC_BRAKING_START = 42752;
    public static final int ID_SETTING_FUNC_BRIGHTNESS_BACKLIGHT = 24650;
    public static final int ID_SETTING_FUNC_BSD_SW_ONOFF_WARN_TYPE = 43270;
    public static final int ID_SETTING_FUNC_CALL_WO_INTERRUPTION = 43010;
    public static final int ID_SETTING_FUNC_CAR_LOCALTOR_SET = 60942;
    public static final int ID_SETTING_FUNC_CAR_LOCATOR = 24887;
    public static final int ID_SETTING_FUNC_CAR_LOCATOR_GET = 24888;
    public static final int ID_SETTING_FUNC_CAR_LOCATOR_REMINDER_MODE = 24636;
    public static final int ID_SETTING_FUNC_CHILDEN_DANGEROUS_DACTN_DETN = 43012;
    public static final int ID_SETTING_FUNC_COLLISION_WARNING = 24613;
    public static final int ID_SETTING_FUNC_CROSS_TRAFFIC_ALERT = 24614;
    public static final int ID_SETTING_FUNC_CSD_AUTO_BRIGHTNESS = 60959;
    public static final int ID_SETTING_FUNC_CSD_BRIGHTNESS = 60957;
    public static final int ID_SETTING_FUNC_DAY_NIGHT_MODE = 60956;
    public static final int ID_SETTING_FUNC_DCCHRG_LID_INHB_STS = 43781;
    public static final int ID_SETTING_FUNC_DCDC_ACTVD = 43274;
    public static final int ID_SETTING_FUNC_DIAGNOSTIC_EVENT = 60946;
    public static final int ID_SETTING_FUNC_DIM_BRIGHTNESS = 60958;
    public static final int ID_SETTING_FUNC_DISLDG_GATE_CAPACITANCE = 43780;
    public static final int ID_SETTING_FUNC_DISP_OF_ODD_DATA = 40705;
    public static final int ID_SETTING_FUNC_DOW_SYS_STS = 40709;
    public static final int ID_SETTING_FUNC_DRIVER_CONTROL_PASSENGER_SEAT = 24624;
    public static final int ID_SETTING_FUNC_DRIVER_PERFOR_SUPPORT_REMINDER = 24616;
    /**
     * The DVR span runs from 43520 (0xAA00) to 43775 (0xAAFF). ID_SETTING_FUNC_DVR_REC_TIME at
     * 43521 and ID_SETTING_FUNC_DVR_VIN_REC_RESTORE at 43522 are the first two ids after the
     * start.
     */
    public static final int ID_SETTING_FUNC_DVR_MAX = 43775;
    public static final int ID_SETTING_FUNC_DVR_REC_TIME = 43521;
    public static final int ID_SETTING_FUNC_DVR_START = 43520;
    public static final int ID_SETTING_FUNC_DVR_VIN_REC_RESTORE = 43522;
    public static final int ID_SETTING_FUNC_EASY_INGRESS_EGRESS = 24617;
    public static final int ID_SETTING_FUNC_EASY_INGRESS_EGRESS_PASS = 40991;
    public static final int ID_SETTING_FUNC_ELE_SEATBELT_COMFORT = 24633;
    public static final int ID_SETTING_FUNC_EMGY_LANE_KEEP_AID = 24644;
    public static final int ID_SETTING_FUNC_ENTRY_CTRL_SET = 28417;
    public static final int ID_SETTING_FUNC_ENTRY_LO_REQ = 28418;
    public static final int ID_SETTING_FUNC_ESM_SWITCH = 24838;
    public static final int ID_SETTING_FUNC_ESM_VOLUME = 24839;
    public static final int ID_SETTING_FUNC_E_PEDAL = 24629;
    public static final int ID_SETTING_FUNC_FACIAL_RECOGNITION = 32785;
    public static final int ID_SETTING_FUNC_FORWARD_COLLISION_WARN_SNVTY = 24611;
    public static final int ID_SETTING_FUNC_GDPR_THEFT_NOTIFI = 60939;
    public static final int ID_SETTING_FUNC_HDC_SWITCH = 24610;
    public static final int ID_SETTING_FUNC_HUD_ACTIVE = 24835;
    public static final int ID_SETTING_FUNC_HUD_ANGLE_ADJUST = 32801;
    public static final int ID_SETTING_FUNC_HUD_AR_ENGINE = 60935;
    public static final int ID_SETTING_FUNC_HUD_BRIGHTNESS_ADJUST = 32802;
    public static final int ID_SETTING_FUNC_HUD_POSITION_ADJUST = 32800;
    public static final int ID_SETTING_FUNC_HUD_SNOW_MODE = 24834;
    public static final int ID_SETTING_FUNC_HV_SYS_RLY_STS = 43273;
    public static final int ID_SETTING_FUNC_HXT_SWITCH = 24919;
    /**
     * The inside-check span runs from 43008 (0xA800) to 43263 (0xA8FF). The five ids numbered
     * 43009 to 43013 lie inside it.
     */
    public static final int ID_SETTING_FUNC_INSIDE_CHECK_MAX = 43263;
    public static final int ID_SETTING_FUNC_INSIDE_CHECK_START = 43008;
    public static final int ID_SETTING_FUNC_LAMP_LOW_BEAM_VERTICAL_LEVEL = 24619;
    public static final int ID_SETTING_FUNC_LCMA_SYS_STS = 40708;
    public static final int ID_SETTING_FUNC_LDAC_SOFT_BTN = 43009;
    public static final int ID_SETTING_FUNC_LEFTOVERS_DETN = 43013;
    /**
     * The light span runs from 42496 (0xA600) to 42751 (0xA6FF). The ambience light ids and the
     * welcome/goodbye light ids, numbered 42497 to 42505, lie inside it.
     */
    public static final int ID_SETTING_FUNC_LIGHT_MAX = 42751;
    public static final int ID_SETTING_FUNC_LIGHT_START = 42496;
    public static final int ID_SETTING_FUNC_LOCK_REAR_SEAT_DISPLAY = 24873;
    public static final int ID_SETTING_FUNC_MIC_MUTE = 24928;
    public static final int ID_SETTING_FUNC_NO_SIGNAL_RECEIVED_TIMEOUT = 24897;
    public static final int ID_SETTING_FUNC_OFFS_FOR_SPD_WARN = 36872;
    public static final int ID_SETTING_FUNC_OFFS_STRT_OF_ODD_DATA = 40710;
    public static final int ID_SETTING_FUNC_PARK_COMFORT_MODE_TIMER = 28710;
    public static final int ID_SETTING_FUNC_PARK_GEAR_UNLCK = 60955;
    public static final int ID_SETTING_FUNC_PASS_AIRB_FAULT_STATUS = 43272;
    public static final int ID_SETTING_FUNC_PASS_AIRB_ONOFF = 43271;
    public static final int ID_SETTING_FUNC_PAS_ALRM_DEACTVN = 60937;
    public static final int ID_SETTING_FUNC_PAS_ENTRY_INHB_STS = 43783;
    public static final int ID_SETTING_FUNC_PBC_AUTO_APPLY = 24643;
    public static final int ID_SETTING_FUNC_PBC_EPB_SWITCH = 24848;
    public static final int ID_SETTING_FUNC_PCM_TIMER = 24870;
    public static final int ID_SETTING_FUNC_PRIVATE_LOCK_REMINDER = 28785;
    public static final int ID_SETTING_FUNC_PWR_DOOR_INHB_STS = 43787;
    public static final int ID_SETTING_FUNC_PWR_MOD_INACTV = 43778;
    public static final int ID_SETTING_FUNC_PWR_TAILGATE_INHB_STS = 43786;
    public static final int ID_SETTING_FUNC_RAIN_SNSR_SNVTY = 60941;
    public static final int ID_SETTING_FUNC_RAIN_SNSR_TO_HMI_STS = 43788;
    public static final int ID_SETTING_FUNC_RCTA_SYS_STS = 40706;
    public static final int ID_SETTING_FUNC_RCW_SYS_STS = 40707;
    public static final int ID_SETTING_FUNC_REM_PRKG_RANAGE = 24751;
    public static final int ID_SETTING_FUNC_RESET_TCAM = 60943;
    public static final int ID_SETTING_FUNC_ROAD_SEG_DATA_UPLOAD_ONOFF = 60936;
    public static final int ID_SETTING_FUNC_ROTATED_WHEELS_WARNING = 24913;
    public static final int ID_SETTING_FUNC_RSDSSYSSTS_TIMEOUT = 36903;
    /**
     * This span runs from 43264 (0xA900) to 43519 (0xA9FF). The ids numbered 43265 to 43281 lie
     * inside it, including the VSTD, BSD and airbag ids and two ID_CHARGE_FUNC_ ids.
     */
    public static final int ID_SETTING_FUNC_SAFTE_CHECK_MAX = 43519;
    public static final int ID_SETTING_FUNC_SAFTE_CHECK_START = 43264;
    public static final int ID_SETTING_FUNC_SEAT_ATTRI_SET_REQ = 41015;
    public static final int ID_SETTING_FUNC_SEAT_AUT_HEAT_MODE_SWITCH = 40987;
    public static final int ID_SETTING_FUNC_SEAT_AUT_VENTN_MODE_SWITCH = 40988;
    public static final int ID_SETTING_FUNC_SEAT_BACKREST = 24623;
    public static final int ID_SETTING_FUNC_SEAT_BACKREST_POS = 24900;
    public static final int ID_SETTING_FUNC_SEAT_BACK_BLSTR_POS_DRVR = 40994;
    public static final int ID_SETTING_FUNC_SEAT_BACK_BLSTR_POS_PASS = 40995;
    public static final int ID_SETTING_FUNC_SEAT_BR_BLSTER_POSN_DRVR = 41013;
    public static final int ID_SETTING_FUNC_SEAT_BR_BLSTER_POSN_PASS = 41014;
    public static final int ID_SETTING_FUNC_SEAT_BR_PERC_POSN_DRVR = 41005;
    public static final int ID_SETTING_FUNC_SEAT_BR_PERC_POSN_PASS = 41006;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_BLSTR_POS_DRVR = 40992;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_BLSTR_POS_PASS = 40993;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_EXTENSION = 24649;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_EXTN_DRVR = 40996;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_EXTN_PASS = 40997;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_EXTN_POS_DRVR = 40998;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_EXTN_POS_PASS = 40999;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_SIDE_SUPPORT = 24647;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_TILT = 24622;
    public static final int ID_SETTING_FUNC_SEAT_CUSHION_TILT_POS = 24904;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_BLSTER_POSN_DRVR = 41011;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_BLSTER_POSN_PASS = 41012;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_EXTEN_POSN_DRVR = 41009;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_EXTEN_POSN_PASS = 41010;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_TILT_POSN_DRVR = 41007;
    public static final int ID_SETTING_FUNC_SEAT_CUSH_TILT_POSN_PASS = 41008;
    public static final int ID_SETTING_FUNC_SEAT_HEADREST_HEIGHT = 24645;
    public static final int ID_SETTING_FUNC_SEAT_HEADREST_LENGTH_PASS = 41000;
    public static final int ID_SETTING_FUNC_SEAT_HEADREST_TILT = 24646;
    public static final int ID_SETTING_FUNC_SEAT_HEIGHT = 24621;
    public static final int ID_SETTING_FUNC_SEAT_HEIGHT_POS = 24905;
    public static final int ID_SETTING_FUNC_SEAT_HEI_PERC_POSN_DRVR = 41003;
    public static final int ID_SETTING_FUNC_SEAT_HEI_PERC_POSN_PASS = 41004;
    public static final int ID_SETTING_FUNC_SEAT_HEI_PERC_POSN_QF_DRVR = 41016;
    public static final int ID_SETTING_FUNC_SEAT_HEI_PERC_POSN_QF_PASS = 41017;
    public static final int ID_SETTING_FUNC_SEAT_LENGTH = 24620;
    public static final int ID_SETTING_FUNC_SEAT_LENGTH_POS = 24912;
    public static final int ID_SETTING_FUNC_SEAT_LEN_PERC_POSN_DRVR = 41001;
    public static final int ID_SETTING_FUNC_SEAT_LEN_PERC_POSN_PASS = 41002;
    public static final int ID_SETTING_FUNC_SEAT_LUMBAR_EXTENDED = 24632;
    public static final int ID_SETTING_FUNC_SEAT_LUMBAR_HEIGHT = 24635;
    public static final int ID_SETTING_FUNC_SEAT_POSITION_SAVE = 24889;
    public static final int ID_SETTING_FUNC_SEAT_POSITION_SET = 24896;
    public static final int ID_SETTING_FUNC_SEAT_REST_PATTERN = 24898;
    public static final int ID_SETTING_FUNC_SEAT_SIDE_BLSTR_FOLW_UP_LVL = 40990;
    public static final int ID_SETTING_FUNC_SEAT_SIDE_BLSTR_FOLW_UP_SWITCH = 40989;
    public static final int ID_SETTING_FUNC_SLDG_CSD_POSN_CMD = 60929;
    public static final int ID_SETTING_FUNC_SLDG_CSD_POSN_REPLY = 60930;
    public static final int ID_SETTING_FUNC_SLDG_DOOR_INHB_STS = 43785;
    public static final int ID_SETTING_FUNC_SMOKING_VENTN = 43011;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARN = 24628;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_MODE = 24626;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET = 24687;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_DATA = 36874;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_SWITCH = 36873;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_VALUE = 24901;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_VALUE_MAX = 24916;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_VALUE_MIN = 24917;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_VALUE_STEP = 24918;
    public static final int ID_SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_VALUE_SWITCH = 24902;
    public static final int ID_SETTING_FUNC_STEERING_ASSISTANCE_LEVEL = 24640;
    public static final int ID_SETTING_FUNC_SUNROOF_TRANSPARENCY_AUTO = 36880;
    public static final int ID_SETTING_FUNC_SUN_ROOF_OPEN = 43777;
    public static final int ID_SETTING_FUNC_SUSPENSION_DAMPR_MOD_AVAILABILITY = 28420;
    public static final int ID_SETTING_FUNC_SUSPENSION_DAMPR_MOD_SET = 28419;
    public static final int ID_SETTING_FUNC_SUSPENSION_DEACTIVATION_DAMPENING = 24642;
    public static final int ID_SETTING_FUNC_SUSPENSION_DRIVER_ENTRY_CONTROL = 24637;
    public static final int ID_SETTING_FUNC_SUSPENSION_HEIGHT_ADJUST = 24641;
    public static final int ID_SETTING_FUNC_TRAFFIC_LIGHT_ATTENTION_SOUND = 24832;
    public static final int ID_SETTING_FUNC_TRAFFIC_SIGN_RECOGNITION = 24833;
    public static final int ID_SETTING_FUNC_TRFCLI_BRK_ACTV = 42753;
    public static final int ID_SETTING_FUNC_TRFCLI_BRK_ACTV_TIMEOUT = 36902;
    public static final int ID_SETTING_FUNC_TRFCLI_BRK_SNVTY_SELD = 42754;
    public static final int ID_SETTING_FUNC_VIDEO_RESOLUTION = 24929;
    public static final int ID_SETTING_FUNC_VSTD_AD4_ALERT_WARN = 43279;
    public static final int ID_SETTING_FUNC_VSTD_ALRM_STS = 43267;
    public static final int ID_SETTING_FUNC_VSTD_GSENSONR_EXCEEDS = 43266;
    public static final int ID_SETTING_FUNC_VSTD_MODE_STS = 43265;
    public static final int ID_SETTING_FUNC_VSTD_RM_CTRL = 43269;
    public static final int ID_SETTING_FUNC_VSTD_SOC_LOW = 43268;
    public static final int ID_SETTING_FUNC_VSTD_WARNINFO_SOC_LOC = 43276;
    public static final int ID_SETTING_FUNC_VSTD_WARNINFO_SYS_ERR = 43277;
    public static final int ID_SETTING_FUNC_VSTD_WARNINFO_SYS_USB_WARN = 43278;
    public static final int ID_SETTING_FUNC_WASH_CAR_MODE = 43779;
    /**
     * This span closes with an END constant rather than a MAX. It runs from 43776 (0xAB00) to
     * 44031 (0xABFF) and holds the twelve ids numbered 43777 to 43788.
     */
    public static final int ID_SETTING_FUNC_WASH_MODE_END = 44031;
    public static final int ID_SETTING_FUNC_WASH_MODE_START = 43776;
    public static final int ID_SETTING_FUNC_WELCOME_GOODBY_LIGHT_MODE = 42505;
    public static final int ID_SETTING_FUNC_WELCOME_GOODBY_LIGHT_ONOFF = 42504;
    public static final int ID_SETTING_FUNC_WINDSCREEN_SERVICE_POSITION = 24638;
    public static final int ID_SETTING_HANDRAIL_PLACES_CMD = 41473;
    public static final int ID_SETTING_HANDRAIL_PLACES_REPLY = 41474;
    public static final int ID_SETTING_HVBATTTMAX = 41738;
    public static final int ID_SETTING_LAUNCHMODEINDCN = 41732;
    public static final int ID_SETTING_LNCHMODSWT = 41731;
    /**
     * ID_SETTING_MAX at 41727 (0xA2FF) closes the span that ID_SETTING_START at 41472 (0xA200)
     * opens. The handrail command and reply ids, 41473 and 41474, sit inside it.
     */
    public static final int ID_SETTING_MAX = 41727;
    /**
     * The misc span runs from 60928 (0xEE00) to 61183 (0xEEFF). It covers
     * ID_SETTING_FUNC_SLDG_CSD_POSN_CMD at 60929 through ID_NZP_SPDCAMFROMNAVMAP at 60969,
     * including the tailgate, NZP and several ID_YFVE_ entries.
     */
    public static final int ID_SETTING_MISC_MAX = 61183;
    public static final int ID_SETTING_MISC_START = 60928;
    public static final int ID_SETTING_PREFERENCE_CURRENT = 41989;
    public static final int ID_SETTING_PREFERENCE_DEFAULT = 41988;
    public static final int ID_SETTING_PREFERENCE_DOWNLOAD_STATE = 41990;
    /**
     * The preference span runs from 41984 (0xA400) to 42239 (0xA4FF). Save, switch, recover,
     * default, current, download state, profile share key and digital key state take the ids 41985
     * through 41992, in that order.
     */
    public static final int ID_SETTING_PREFERENCE_MAX = 42239;
    public static final int ID_SETTING_PREFERENCE_RECOVER = 41987;
    public static final int ID_SETTING_PREFERENCE_SAVE = 41985;
    public static final int ID_SETTING_PREFERENCE_START = 41984;
    public static final int ID_SETTING_PREFERENCE_SWITCH = 41986;
    public static final int ID_SETTING_PRKGCMFTRUNRMNREQ = 60968;
    public static final int ID_SETTING_PROFILE_SHARE_KEY = 41991;
    public static final int ID_SETTING_PRPSNRGNLVLREQ = 41733;
    public static final int ID_SETTING_START = 41472;
    public static final int ID_SETTING_STEERCTRLPWRREQ = 41734;
    public static final int ID_SETTING_TAILGATE_PERC_CMD = 60932;
    public static final int ID_SETTING_TAILGATE_PERC_REPLY = 60933;
    public static final int ID_SETTING_TAILGATE_POS = 60931;
    /**
     * The track-mode span runs from 41728 (0xA300) to 41983 (0xA3FF). The ids numbered 41729 to
     * 41742 fall inside it, three of which are named ID_DM_FUNC_.
     */
    public static final int ID_SETTING_TRACKMODE_MAX = 41983;
    public static final int ID_SETTING_TRACKMODE_START = 41728;
    public static final int ID_SETTING_TRAFFIC_LIGHT_ATTENTION_TIMEOUT = 36901;
    public static final int ID_SETTING_VALLID_MSG_ASYFCTNIHBTBYTRLR = 60675;
    /**
     * The valid-message span runs from 60672 (0xED00) to 60927 (0xEDFF). The three
     * ID_SETTING_VALLID_MSG_ ids take 60673 to 60675.
     */
    public static final int ID_SETTING_VALLID_MSG_MAX = 60927;
    public static final int ID_SETTING_VALLID_MSG_MMEDHMIMODSTD = 60674;
    public static final int ID_SETTING_VALLID_MSG_SOFTLIBTNSWTSETREQ = 60673;
    public static final int ID_SETTING_VALLID_MSG_START = 60672;
    public static final int ID_SETTING_YFVE_DOORDRVRSTS = 24694;
    public static final int ID_SETTING_YFVE_FUNCAUTO_HOLD_VALID = 24689;
    public static final int ID_SETTING_YFVE_SWTDISPONANDOFFSTSRESP = 24696;
    public static final int ID_SYNCMDL_ANDROID_DATA = 36913;
    public static final int ID_TC_DTEHVBATTINDICATED_AVAILABLE = 28697;
    public static final int ID_TC_DTEHVBATTINDICATED_DATA = 28694;
    public static final int ID_TC_DTEHVBATTINDICATED_FORMAT = 28695;
    public static final int ID_TC_DTEHVBATTINDICATED_STATUS = 28696;
    public static final int ID_TC_IEC_INSTANTVALUE = 36912;
    public static final int ID_TRAFFIC_SIGN_RECOGNITION_ALERT = 24599;
    public static final int ID_TRIP_DISTANCE = 28681;
    public static final int ID_TRIP_DISTANCE2 = 28736;
    public static final int ID_TRIP_DISTANCE_FORMAT = 28708;
    public static final int ID_TRIP_DISTANCE_FORMAT2 = 28740;
    public static final int ID_TRIP_DI_AVG_SPEED = 28672;
    public static final int ID_TRIP_DI_AVG_SPEED2 = 28738;
    public static final int ID_TRIP_DI_AVG_SPEED_FORMAT = 28709;
    public static final int ID_TRIP_DI_AVG_SPEED_FORMAT2 = 28741;
    public static final int ID_TRIP_DI_TOTAL_REGENERATION = 28677;
    public static final int ID_TRIP_DI_TOTAL_REGENERATION2 = 28769;
    public static final int ID_TRIP_DURATION = 28688;
    public static final int ID_TRIP_DURATION2 = 28737;
    public static final int ID_TRIP_DURATION_FORMAT = 28707;
    public static final int ID_TRIP_DURATION_FORMAT2 = 28739;
    public static final int ID_TRIP_ED_BATTERY_CLIMATE_PERCENTAGE = 28679;
    public static final int ID_TRIP_ED_BATTERY_CLIMATE_PERCENTAGE2 = 28771;
    public static final int ID_TRIP_ED_CABIN_CLIMATE_PERCENTAGE = 28678;
    public static final int ID_TRIP_ED_CABIN_CLIMATE_PERCENTAGE2 = 28772;
    public static final int ID_TRIP_ED_ENTERTAINMENT_PERCENTAGE = 28674;
    public static final int ID_TRIP_ED_ENTERTAINMENT_PERCENTAGE2 = 28774;
    public static final int ID_TRIP_ED_LIGHT_PERCENTAGE = 28675;
    public static final int ID_TRIP_ED_LIGHT_PERCENTAGE2 = 28773;
    public static final int ID_TRIP_ED_OTHER_PERCENTAGE = 28673;
    public static final int ID_TRIP_ED_OTHER_PERCENTAGE2 = 28775;
    public static final int ID_TRIP_ED_PROPULSION_PERCENTAGE = 28676;
    public static final int ID_TRIP_ED_PROPULSION_PERCENTAGE2 = 28770;
    public static final int ID_TRIP_ELECONSUMPTION = 28689;
    public static final int ID_TRIP_ELECONSUMPTION2 = 28768;
    public static final int ID_TRIP_FUNC_AUTO_RESET_OPTION = 28752;
    public static final int ID_TRIP_FUNC_AUTO_RESET_OPTION_COMP = 28776;
    public static final int ID_TRIP_FUNC_ODO_RESET = 28743;
    public static final int ID_TRIP_FUNC_RESET = 28704;
    public static final int ID_TRIP_IS_DATA_SUPPORTED_TRIP1 = 28705;
    public static final int ID_TRIP_IS_DATA_SUPPORTED_TRIP2 = 28706;
    public static final int ID_UNIT_AVG_FUEL = 24606;
    public static final int ID_UNIT_DATE_FORMAT = 24608;
    public static final int ID_UNIT_SPEED = 24607;
    public static final int ID_WINDOW_ROOF_TOP = 32788;
    public static final int ID_WPC_FUNC_CHARGE_STATES = 24603;
    public static final int ID_WPC_FUNC_WORK_MODE = 24602;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_SETSPEED_AVAILABILITY = 36966;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_SETSPEED_DATA = 36970;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_SETSPEED_FORMAT = 36969;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_SETSPEED_STATUS = 36967;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_SETSPEED_TYPE = 36968;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_TIMEGAP_AVAILABILITY = 36971;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_TIMEGAP_DATA = 36973;
    public static final int ID_YFVE_ADAS12VPAMDL_G_PILOT_TIMEGAP_STATUS = 36972;
    public static final int ID_YFVE_ADAS12VPAMDL_HMIAUTOLANECHGSTSFORASYAIASIST = 36963;
    public static final int ID_YFVE_ADASPAMDL_DIM_FCWOBTYPE_AVAILABILITY = 36959;
    public static final int ID_YFVE_ADASPAMDL_DIM_FCWOBTYPE_DATA = 36958;
    public static final int ID_YFVE_ADASPAMDL_FCTALEFT_ANIMATION_AVAILABILITY = 36955;
    public static final int ID_YFVE_ADASPAMDL_FCTALEFT_ANIMATION_DATA = 36952;
    public static final int ID_YFVE_ADASPAMDL_FCTARIGHT_ANIMATION_AVAILABILITY = 36956;
    public static final int ID_YFVE_ADASPAMDL_FCTARIGHT_ANIMATION_DATA = 36953;
    public static final int ID_YFVE_ADASPAMDL_LCALEFT_ANIMATION = 36960;
    public static final int ID_YFVE_ADASPAMDL_LCARIGHT_ANIMATION = 36961;
    public static final int ID_YFVE_ADASPAMDL_LCA_AVAILABILITY = 36962;
    public static final int ID_YFVE_ADASPAMDL_RCW_DIM_ANIMATION_AVAILABILITY = 36957;
    public static final int ID_YFVE_ADASPAMDL_RCW_DIM_ANIMATION_DATA = 36954;
    public static final int ID_YFVE_ADAS_ADTAKEOVERREQGROUPADTAKEOVERMSG_DATA = 36931;
    public static final int ID_YFVE_ADAS_CLLSNFWDWARN_DATA = 36930;
    public static final int ID_YFVE_ADAS_CNCLWARNFORAUTDRV_DATA = 36928;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEFIRSTEND_DATA = 36942;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEFIRSTSTRT_DATA = 36941;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAH2PRMA_DATA = 36937;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAH2PRMB_DATA = 36938;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAH2PRMC_DATA = 36939;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAH2PRMD_DATA = 36940;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAHPRMA_DATA = 36933;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAHPRMB_DATA = 36934;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAHPRMC_DATA = 36935;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLEPAHPRMD_DATA = 36936;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLESECEND_DATA = 36944;
    public static final int ID_YFVE_ADAS_HMIASYVEHICLESECSTRT_DATA = 36943;
    public static final int ID_YFVE_ADAS_LANECHGAUTSTSFORASYHIWAY_DATA = 36929;
    public static final int ID_YFVE_ADAS_VEHICLEPATHCOLOR_DATA = 36932;
    public static final int ID_YFVE_ADGENERALMSGGROUP = 60951;
    public static final int ID_YFVE_ADTAKEOVERREQGROUPADTAKEOVERAUDIO = 60950;
    public static final int ID_YFVE_ASYAUTDRVGAVL = 60953;
    public static final int ID_YFVE_ASYSTEERAPPLYRQRD = 60948;
    public static final int ID_YFVE_BLI_HVBATTERYLOWINDICATION_DATA = 28720;
    public static final int ID_YFVE_BLTLOCKSTATDRVRBLTLOCKST1_DATA = 24707;
    public static final int ID_YFVE_BRKPEDLPSD_DATA = 36921;
    public static final int ID_YFVE_CHARG_FUNCHYBERRINDCNREQTELLTLBATTTRACFAILR_DATA = 28713;
    public static final int ID_YFVE_DD_MAINTENANCE_MILEAGE_DATA = 36918;
    public static final int ID_YFVE_DD_MAINTENANCE_TIME_RESET_DATA = 36919;
    public static final int ID_YFVE_DISPSPDSETFORLGTCTRL = 60954;
    public static final int ID_YFVE_DOOROPENINTEWARN_DATA = 24713;
    public static final int ID_YFVE_DOOROPENWARNLEINDCN_DATA = 24714;
    public static final int ID_YFVE_DOOROPENWARNRIINDCN_DATA = 24715;
    public static final int ID_YFVE_DRVRSEATBTNPSD_DATA = 36920;
    public static final int ID_YFVE_DRVRSEATPOSPERCSEATPOSSLDQF_DATA = 24706;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_DEFAULT_ON_TIMEOUT_DATA = 24742;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_FUSION_NAVI_TIMEOUT_DATA = 24736;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_LANE_CHANGE_CONFIRM_TIMEOUT_DATA = 24744;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_LANE_CHANGE_STRATEGY_TIMEOUT_DATA = 24741;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_LANE_CHANGE_WARNING_TIMEOUT_DATA = 24740;
    public static final int ID_YFVE_DRVSET_FUNCAI_ASSIST_OUT_OVERTAKING_LANE_TIMEOUT_DATA = 24743;
    public static final int ID_YFVE_DRVSET_FUNCAI_DRIVER_ASSIST_TIMEOUT_DATA = 24735;
    public static final int ID_YFVE_DRVSET_FUNCAUTOMATICCLOSEWINDOWS_DATA = 36979;
    public static final int ID_YFVE_DRVSET_FUNCAUTO_LANE_CHANGE_ASSIST_TIMEOUT_DATA = 24745;
    public static final int ID_YFVE_DRVSET_FUNCBIG_DATA_SPEED_LIMIT_TIMEOUT_DATA = 24737;
    public static final int ID_YFVE_DRVSET_FUNCDRVAUTOMANSELECTIONSWITCH_DATA = 24749;
    public static final int ID_YFVE_DRVSET_FUNCNOP_SPEED_LIMIT_WARNING_OFFSET_SWITCH_TIMEOUT_DATA = 24738;
    public static final int ID_YFVE_DRVSET_FUNCNOP_SPEED_LIMIT_WARNING_OFFSET_VALUE_TIMEOUT_DATA = 24746;
    public static final int ID_YFVE_DRVSET_FUNCWINDOW_TRANSPARENCY_TIMEOUT_DATA = 24728;
    public static final int ID_YFVE_DRVSET_FUNC_DRVSEATRESTPATTERN_DATA = 36965;
    public static final int ID_YFVE_DRVSET_FUNC_EPBAPPLYENASEC_DATA = 24712;
    public static final int ID_YFVE_DRVSET_FUNC_EPBRELSENASEC_DATA = 24711;
    public static final int ID_YFVE_DRVSET_SEATSDATASAVEDCHIMEID_DATA = 37045;
    public static final int ID_YFVE_DRVSET_SYNCCSDANDRSEMCTRLREQ_DATA = 24748;
    public static final int ID_YFVE_DVR_DISPLAY_STATE = 28711;
    public static final int ID_YFVE_DVR_RESPONSEMESSAGEID = 28753;
    public static final int ID_YFVE_DVR_RESPONSEMESSAGEPAYLOAD = 28754;
    public static final int ID_YFVE_DVR_TFCARCAP = 28786;
    public static final int ID_YFVE_ELECCHROMFAILR_DATA = 24729;
    public static final int ID_YFVE_HMILANECHGINFO = 60952;
    public static final int ID_YFVE_LESOLARDATA_DATA = 24730;
    public static final int ID_YFVE_NAVIMDL_HVBATTCAP_DATA = 36995;
    public static final int ID_YFVE_NAVIMDL_HVBATTUDC_DATA = 36996;
    public static final int ID_YFVE_NAVIMDL_VEHMNOMTRLRM_DATA = 36993;
    public static final int ID_YFVE_NAVIMDL_VEHMNOMVEHMQLY_DATA = 36994;
    public static final int ID_YFVE_NAVIMDL_VEHMNOMVEHM_DATA = 36992;
    public static final int ID_YFVE_NOPMDL_ACCSTATUS_DATA = 36975;
    public static final int ID_YFVE_NOPMDL_ADTHEMEDISP_DATA = 60947;
    public static final int ID_YFVE_NOPMDL_ALCASTATUS_DATA = 36974;
    public static final int ID_YFVE_NOPMDL_ASYLGTCTRLTAKEOVERREQ_DATA = 60949;
    public static final int ID_YFVE_NOPMDL_AUTOLANECHGONOFF_DATA = 24727;
    public static final int ID_YFVE_NOPMDL_AUTOLANECHGWITHNAVISWONOFF_DATA = 36948;
    public static final int ID_YFVE_NOPMDL_HANDOFFALLWDONOFF_DATA = 24726;
    public static final int ID_YFVE_NOPMDL_HMIASYANOPSTS_DATA = 24725;
    public static final int ID_YFVE_NOPMDL_HMIASYVEHICLEPAHDISP_DATA = 36951;
    public static final int ID_YFVE_NOPMDL_OFFSENDOFODD_DATA = 36945;
    public static final int ID_YFVE_NOPMDL_PLANNEDPAHDE_DATA = 36946;
    public static final int ID_YFVE_PRPSNMODSPTBLKD_DATA = 24709;
    public static final int ID_YFVE_RISOLARDATA_DATA = 24731;
    public static final int ID_YFVE_SENSOR_TYPEAMBTRAWQLY_DATA = 24734;
    public static final int ID_YFVE_SENSOR_TYPETEMPERATUREOUTDOOR_DATA = 24739;
    public static final int ID_YFVE_SETTIANDDATE_DATA = 36964;
    public static final int ID_YFVE_SUNROOFDIMENA = 36978;
    public static final int ID_YFVE_SUSPFAILRSTSSUSPFAILRSTS_DATA = 24705;
    public static final int ID_YFVE_SWTEXTRLI2LIEXTFCTR_DATA = 24704;
    public static final int ID_YFVE_TC_FUNCMAINTENANCE_MILEAGE = 36914;
    public static final int ID_YFVE_TC_FUNCMAINTENANCE_MILEAGE_REMIND = 36916;
    public static final int ID_YFVE_TC_FUNCMAINTENANC_TIME = 36915;
    public static final int ID_YFVE_TC_FUNCMAINTENANC_TIME_REMIND = 36917;
    public static final int ID_YFVE_TIANDDATEGNSSDATAVALID_DATA = 24747;
    public static final int ID_YFVE_TYPE_EV_BATTERY_STATE = 28712;
    public static final int ID_YFVE_VEHMTNSTVEHMTNST_DATA = 24708;
    public static final int ID_YFVE_YFVE_STEER_HEAT_AVAL_DATA = 24710;
    /**
     * Most zoned ids run from 16385 to 16413 or from 20481 to 20486, and
     * ID_ZONED_UNIT_TIME_INDICATION sits at 24589. All of them exceed ID_MAX_GLOBAL_PROPERTY_ID,
     * so isZonedProperty reports true for each.
     */
    public static final int ID_ZONED_AUTO_WIPER = 20484;
    public static final int ID_ZONED_CAR_DOOR = 16388;
    public static final int ID_ZONED_CHARGING_CAP = 16387;
    public static final int ID_ZONED_CHILD_SAFETY_LOCK = 16386;
    public static final int ID_ZONED_CUSTOM_INFOR_THEME = 16392;
    public static final int ID_ZONED_CUSTOM_PROPULSION_SYS = 16393;
    public static final int ID_ZONED_CUSTOM_STEERING_WHEEL_FEEL = 16390;
    public static final int ID_ZONED_CUSTOM_SUSPENSION_MODE = 16391;
    public static final int ID_ZONED_DRIVE_MODE_SELECT = 16389;
    public static final int ID_ZONED_ESC_SPORT_MODE = 16385;
    public static final int ID_ZONED_EYE_TRACK_AREA = 20481;
    public static final int ID_ZONED_EYE_TRACK_DRV_PFMNC_STS = 20486;
    public static final int ID_ZONED_EYE_TRACK_TIME = 20482;
    public static final int ID_ZONED_FORWARD_COLLISION_WARN = 16399;
    public static final int ID_ZONED_HUD_CALIBRATION = 16404;
    public static final int ID_ZONED_KEYLESS_UNLOCKING = 16401;
    public static final int ID_ZONED_LANE_CHANGE_WARING = 16405;
    public static final int ID_ZONED_LANE_CHANGE_WARNING_SOUND = 16395;
    public static final int ID_ZONED_LANE_KEEPING_AID = 16394;
    public static final int ID_ZONED_MANUAL_WIPER = 20485;
    public static final int ID_ZONED_MIRROR_AUTO_FOLDING = 16397;
    public static final int ID_ZONED_MIRROR_DIMMING = 16396;
    public static final int ID_ZONED_MIRROR_DIPPING = 16398;
    public static final int ID_ZONED_PAC_AUTO_FRONT_ACTIV = 16409;
    public static final int ID_ZONED_PAC_AUTO_REVERSE_CAMERA = 16408;
    public static final int ID_ZONED_PAS_TOP_VIEW = 16406;
    public static final int ID_ZONED_PAS_VOLUME = 16407;
    public static final int ID_ZONED_PRIVATE_LOCK = 16400;
    public static final int ID_ZONED_REMOTE_UNLOCKING = 16402;
    public static final int ID_ZONED_SPEED_LOCKING = 16403;
    public static final int ID_ZONED_STREAM_MIRROR = 20483;
    public static final int ID_ZONED_UNIT_DRIVEN_DISTANCE = 16412;
    public static final int ID_ZONED_UNIT_TEMPERATURE = 16410;
    public static final int ID_ZONED_UNIT_TIME_INDICATION = 24589;
    public static final int ID_ZONED_UNIT_TIRE_PRESSURE = 16411;
    /**
     * Used both for this class's Log calls and as the tag handed to the base manager's
     * constructor.
     */
    private static final String TAG = "CarSettingYfveManager";
    /**
     * Client callbacks for property change and error events. ArraySet ignores a duplicate add.
     * Every read and write of this set happens under the manager's monitor, either in a
     * synchronized method or in a synchronized(this) block. Whether it is empty decides when the
     * change bridge is registered with, or removed from, the base manager.
     */
    private final ArraySet<CarSettingEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Client callbacks for setting-state and value events, guarded by the same monitor as
     * mCallbacks. Whether it is empty decides when the state bridge is registered with, or removed
     * from, the base manager.
     */
    private final ArraySet<CarSettingStateChangeCallback> mSettingCallbacks = new ArraySet<>();
    /**
     * The change/error bridge. It is created on the first registerCallback into an empty set and
     * set to null when unregisterCallback leaves the set empty. While registered, the manager
     * keeps it reachable through this field, since the bridge itself refers back only weakly.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;
    /**
     * The setting-state bridge, managed like mListenerToBase but driven by mSettingCallbacks
     * through registerSettingCallback and unregisterSettingCallback.
     */
    private CarSettingStateChangeListenerToBase mListenerStateToBase = null;
    /**
     * The base manager that performs the typed reads and writes, the status queries and the bridge
     * registration. It is built from the same binder as mService.
     */
    private final CarPropertyManagerBase mMgr;
    /**
     * The AIDL interface to the car property service obtained from the binder. Only the four
     * profile methods call it.
     */
    private final ICarProperty mService;

    static {
        // DBG is true whenever persist.log.tag holds anything other than "F". An unset property
        // defaults to "F", which makes equals true and the XOR false, so logging stays off. A
        // value of "D" makes equals false, and false XOR true gives true. The value is read once
        // at class load, so later changes to the property do not reach this class.
        DBG = TextUtils.equals(SystemProperties.get("persist.log.tag", "F"), "F") ^ true;
    }

    /**
     * Builds both access paths from one binder: mMgr for property traffic and mService for the
     * profile calls. The handler goes to the base manager together with DBG and TAG.
     */
    public CarSettingYfveManager(IBinder service, Context context, Handler handler) {
        this.mMgr = new CarPropertyManagerBase(service, handler, DBG, TAG);
        this.mService = ICarProperty.Stub.asInterface(service);
        if (DBG) {
            Log.d(TAG, "CarPropertyManagerBase: init: " + this.mService);
        }
    }

    /**
     * The body is empty. Client callbacks, both bridges and their base registrations stay exactly
     * as they were.
     */
    @Override // android.car.CarManagerBase
    public void onCarDisconnected() {
    }

    /**
     * Delegates to the base manager and returns the list it reports. CarNotConnectedException from
     * the base propagates to the caller.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return this.mMgr.getPropertyList();
    }

    /**
     * Reads a typed CarPropertyValue from the base manager and unwraps it. A null CarPropertyValue
     * from the base becomes a null result here, so callers passing a boxed class such as
     * Integer.class must handle null. In the debug log, propertyId 24872 with areaId 0 prints
     * "6128" and "0x0": the property id has no 0x prefix while the area does.
     */
    public <E> E getProperty(Class<E> cls, int propertyId, int areaId) throws CarNotConnectedException {
        if (DBG) {
            Log.d(TAG, "CarSettingYfveManager get " + Integer.toHexString(propertyId) + ", area: 0x" + Integer.toHexString(areaId));
        }
        CarPropertyValue<E> value = this.mMgr.getProperty(cls, propertyId, areaId);
        return value == null ? null : value.getValue();
    }

    /**
     * Logs the id, area and value when DBG is set, then passes the value unchanged to the base
     * manager. This method performs no check of its own on the id, the area or the value.
     */
    public <E> void setProperty(Class<E> cls, int propertyId, int areaId, E value) throws CarNotConnectedException {
        if (DBG) {
            Log.d(TAG, "CarSettingYfveManager setProperty: prop:" + Integer.toHexString(propertyId) + ", area: 0x" + Integer.toHexString(areaId) + ", val: " + ((Object) value));
        }
        this.mMgr.setProperty(cls, propertyId, areaId, value);
    }

    /**
     * Fans one change event from the change bridge out to every client callback registered at that
     * moment.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarSettingEventCallback> callbacks;
        // Copying under the monitor and iterating the copy outside it has two effects. A callback
        // can register or unregister during dispatch without altering the set being walked, and no
        // callback runs while the manager is locked.
        synchronized (this) {
            callbacks = new ArraySet<>(this.mCallbacks);
        }
        // A callback that throws is not caught here, so the exception ends delivery to the
        // remaining callbacks in the snapshot. The value may be null, and it is still handed to
        // each callback.
        if (!callbacks.isEmpty()) {
            Iterator<CarSettingEventCallback> it = callbacks.iterator();
            while (it.hasNext()) {
                CarSettingEventCallback callback = it.next();
                // 24872 equals ID_BCM_FUNC_LIGHT_READING_LIGHT, so when DBG is set, events for
                // that property are logged at error level before each callback. The null check
                // guards only this log line, not the dispatch that follows.
                if (value != null && value.getPropertyId() == 24872 && DBG) {
                    Log.e(TAG, "onChangeEvent: READING_LIGHT => " + value);
                }
                callback.onChangeEvent(value);
            }
        }
    }

    /**
     * Uses the same snapshot-then-dispatch scheme as change events. The property id and zone from
     * the base error event go unchanged to onErrorEvent on each callback.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarSettingEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(this.mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            Iterator<CarSettingEventCallback> it = callbacks.iterator();
            while (it.hasNext()) {
                CarSettingEventCallback callback = it.next();
                callback.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Dispatches setting-state events to onSettingStateChange on a snapshot of mSettingCallbacks.
     * It is reached from the state bridge's onSettingChangeEvent.
     */
    private void handleOnSettingChangeEvent(int property, int status) {
        ArraySet<CarSettingStateChangeCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(this.mSettingCallbacks);
        }
        if (!callbacks.isEmpty()) {
            Iterator<CarSettingStateChangeCallback> it = callbacks.iterator();
            while (it.hasNext()) {
                CarSettingStateChangeCallback callback = it.next();
                callback.onSettingStateChange(property, status);
            }
        }
    }

    /**
     * Walks the same set as setting-state dispatch but invokes onValueChange. It is reached from
     * the state bridge's onValueChange, so one registered CarSettingStateChangeCallback receives
     * both kinds of event.
     */
    private void handleOnUseMgChangeEvent(int property, int status) {
        ArraySet<CarSettingStateChangeCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(this.mSettingCallbacks);
        }
        if (!callbacks.isEmpty()) {
            Iterator<CarSettingStateChangeCallback> it = callbacks.iterator();
            while (it.hasNext()) {
                CarSettingStateChangeCallback callback = it.next();
                callback.onValueChange(property, status);
            }
        }
    }

    /**
     * The bridge registered with the base manager for change and error events. It is static and
     * holds the manager only through a WeakReference, so the base's registration does not by
     * itself keep the manager reachable.
     */
    public static class CarPropertyEventListenerToBase implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarSettingYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarSettingYfveManager manager) {
            this.mManager = new WeakReference<>(manager);
        }

        @Override // android.car.hardware.property.CarPropertyManagerBase.CarPropertyEventCallback
        public void onChangeEvent(CarPropertyValue value) {
            // get() returns null once the manager has been collected. The null check makes the
            // event drop silently instead of throwing.
            CarSettingYfveManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override // android.car.hardware.property.CarPropertyManagerBase.CarPropertyEventCallback
        public void onErrorEvent(int propId, int zone) {
            // Uses the same weak lookup as onChangeEvent. Error events for a collected manager are
            // dropped.
            CarSettingYfveManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propId, zone);
            }
        }
    }

    /**
     * The client-side callback for property events. It receives the CarPropertyValue as delivered,
     * which may be null. For errors it receives the property id and the zone reported by the base.
     */
    public interface CarSettingEventCallback {
        void onChangeEvent(CarPropertyValue value);

        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * The second bridge, for the base manager's setting-property events. It uses the same
     * weak-reference scheme as CarPropertyEventListenerToBase and forwards both of its events into
     * mSettingCallbacks.
     */
    public static class CarSettingStateChangeListenerToBase implements CarPropertyManagerBase.CarSettingPropertyEventCallback {
        private final WeakReference<CarSettingYfveManager> mManager;

        public CarSettingStateChangeListenerToBase(CarSettingYfveManager manager) {
            this.mManager = new WeakReference<>(manager);
        }

        @Override // android.car.hardware.property.CarPropertyManagerBase.CarSettingPropertyEventCallback
        public void onSettingChangeEvent(int property, int status) {
            // If the manager is gone, the event is dropped. Otherwise it goes to
            // handleOnSettingChangeEvent.
            CarSettingYfveManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnSettingChangeEvent(property, status);
            }
        }

        @Override // android.car.hardware.property.CarPropertyManagerBase.CarSettingPropertyEventCallback
        public void onValueChange(int property, int status) {
            // This path routes to handleOnUseMgChangeEvent, which calls onValueChange on each
            // callback.
            CarSettingYfveManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnUseMgChangeEvent(property, status);
            }
        }
    }

    /**
     * The client callback for setting events. onSettingStateChange gets the status from the base's
     * setting-change events, and onValueChange gets the status from its value events, each paired
     * with the property id.
     */
    public interface CarSettingStateChangeCallback {
        void onSettingStateChange(int property, int status);

        void onValueChange(int property, int status);
    }

    /**
     * Registers the bridge with the base only on the empty-to-non-empty transition, so the base
     * sees a single bridge however many clients there are. The base call comes before the add: if
     * it throws CarNotConnectedException, the callback is not stored, the set stays empty and the
     * next call tries again. Adding a callback that is already present changes nothing.
     */
    public synchronized void registerCallback(CarSettingEventCallback callback) throws CarNotConnectedException {
        if (this.mCallbacks.isEmpty()) {
            this.mListenerToBase = new CarPropertyEventListenerToBase(this);
            this.mMgr.registerCallback(this.mListenerToBase);
        }
        this.mCallbacks.add(callback);
    }

    /**
     * Applies the same first-registration scheme to setting callbacks and the state bridge. The
     * debug log fires only when the base registration actually happens.
     */
    public synchronized void registerSettingCallback(CarSettingStateChangeCallback callback) throws CarNotConnectedException {
        if (this.mSettingCallbacks.isEmpty()) {
            this.mListenerStateToBase = new CarSettingStateChangeListenerToBase(this);
            this.mMgr.registerSettingCallback(this.mListenerStateToBase);
            if (DBG) {
                Log.d(TAG, "registerSettingCallback to base");
            }
        }
        this.mSettingCallbacks.add(callback);
    }

    /**
     * Removes the callback, then unregisters from the base whenever the set is empty afterwards.
     * That includes the case where the set was already empty before this call, so the base
     * unregister can run without a prior register.
     */
    public synchronized void unregisterCallback(CarSettingEventCallback callback) {
        this.mCallbacks.remove(callback);
        if (this.mCallbacks.isEmpty()) {
            this.mMgr.unregisterCallback();
            this.mListenerToBase = null;
        }
    }

    /**
     * Mirrors unregisterCallback for setting callbacks. The state bridge is dropped from the base
     * and the field is cleared whenever mSettingCallbacks ends up empty.
     */
    public synchronized void unregisterSettingCallback(CarSettingStateChangeCallback callback) {
        this.mSettingCallbacks.remove(callback);
        if (this.mSettingCallbacks.isEmpty()) {
            this.mMgr.unregisterSettingCallback();
            this.mListenerStateToBase = null;
        }
    }

    /**
     * Delegates to the base manager's getPropStatus, a different base method from the one
     * getCarSettingPropertyStatus uses. The meaning of the returned code comes from the base.
     */
    public int getPropertyStatus(int propertyId, int areaId) throws CarNotConnectedException {
        return this.mMgr.getPropStatus(propertyId, areaId);
    }

    /**
     * Delegates to the base manager's getPropertyStatus with the id and area unchanged.
     */
    public int getCarSettingPropertyStatus(int propertyId, int areaId) throws CarNotConnectedException {
        return this.mMgr.getPropertyStatus(propertyId, areaId);
    }

    /**
     * A typed read taken straight from the base manager. Unlike getProperty, there is no debug
     * logging or null unwrapping here, and the result is a primitive.
     */
    public boolean getBooleanProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return this.mMgr.getBooleanProperty(propertyId, areaId);
    }

    public float getFloatProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return this.mMgr.getFloatProperty(propertyId, areaId);
    }

    public int getIntProperty(int propertyId, int areaId) throws CarNotConnectedException {
        return this.mMgr.getIntProperty(propertyId, areaId);
    }

    /**
     * The typed writes skip this class's logging and go directly to the base manager with the id,
     * area and value unchanged.
     */
    public void setBooleanProperty(int propertyId, int areaId, boolean val) throws CarNotConnectedException {
        this.mMgr.setBooleanProperty(propertyId, areaId, val);
    }

    public void setFloatProperty(int propertyId, int areaId, float val) throws CarNotConnectedException {
        this.mMgr.setFloatProperty(propertyId, areaId, val);
    }

    public void setIntProperty(int propertyId, int areaId, int val) throws CarNotConnectedException {
        this.mMgr.setIntProperty(propertyId, areaId, val);
    }

    /**
     * Compares against 16383, the value of ID_MAX_GLOBAL_PROPERTY_ID. For example, 16385
     * (ID_ZONED_ESC_SPORT_MODE) gives true and 16383 gives false. The method is static and needs
     * no connection.
     */
    public static boolean isZonedProperty(int propertyId) {
        return propertyId > 16383;
    }

    /**
     * The profile operations call the ICarProperty interface directly rather than the base
     * manager, so binder failures surface through the broad throws Exception clause. The propId
     * and the value array are passed through unchanged, and the service's boolean result is
     * returned as is.
     */
    public boolean applyProfileData(int propId, int[] value) throws Exception {
        return this.mService.applyProfileData(propId, value);
    }

    /**
     * Returns the int array the service produces for propId, without copying or checking it.
     */
    public int[] getProfileData(int propId) throws Exception {
        return this.mService.getProfileData(propId);
    }

    /**
     * A direct service call. The boolean comes from the service unchanged.
     */
    public boolean loginProfile(int propId) throws Exception {
        return this.mService.loginProfile(propId);
    }

    /**
     * A direct service call for propId. The boolean result and any exception pass straight to the
     * caller.
     */
    public boolean resetProfileData(int propId) throws Exception {
        return this.mService.resetProfileData(propId);
    }

    /**
     * A marker annotation with no members. With SOURCE retention it is discarded by the compiler,
     * so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }
}
