/*
 * Holds the shared integer and string codes that the car property layer exchanges, grouped by kind
 * into nested classes. Most int groups use a hexadecimal block of their own: 0x1000 for states,
 * 0x3000 for timers, 0x4000 for programs, 0x5000 for directions, 0x7000 for angle, 0xA000 for
 * modes, 0xB000 for colours, 0xC000 for actions and 0xD000 for users. ExecuteType and ValueType
 * instead use small numbers starting at -1. The property classes repeat many of these numbers
 * under other names; for example Display.Mode.Auto and Mode.AUTO are both 0xA11D, so a value
 * changed here must also be changed there. Every field is a compile-time constant, so callers
 * inline it and must be rebuilt when a value changes.
 */
package com.zallezo.sdk.car.agreement;

public class CarContants {
    /**
     * Three user codes counting up from 0xD000. Non-static inner classes like this one can still
     * be read statically, as in CarContants.UserId.ID_2, because their fields are constant
     * variables.
     */
    public class UserId{
        public static final int ID_1 = 0xD000;
        public static final int ID_2 = 0xD001;
        public static final int ID_3 = 0xD002;

    }

    /**
     * P_OFF is the base 0x4000 and P_1 to P_a each add one, so P_a is 0x400A. Parts.Model,
     * Parts.DimmingLevel and Parts.AssistanceLevel reuse the four lowest numbers with other
     * meanings, so an int in this block can only be read by knowing which property carried it.
     */
    public class Program {
        public static final int P_OFF = 0x4000;
        public static final int P_1 = 0x4001;
        public static final int P_2 = 0x4002;
        public static final int P_3 = 0x4003;
        public static final int P_4 = 0x4004;
        public static final int P_5 = 0x4005;
        public static final int P_6 = 0x4006;
        public static final int P_7 = 0x4007;
        public static final int P_8 = 0x4008;
        public static final int P_9 = 0x4009;
        public static final int P_a = 0x400a;
    }

    /**
     * T_OFF is 0x3000 and T_1 to T_3 follow it. Light.Time and Parts.Time use exactly these four
     * numbers; for example T_2 and Light.Time.On60s are both 0x3002.
     */
    public class Time {
        public static final int T_OFF = 0x3000;
        public static final int T_1 = 0x3001;
        public static final int T_2 = 0x3002;
        public static final int T_3 = 0x3003;
    }


    /**
     * DEFAULT and FF hold the same code, 0x7000, so they are one value at runtime and cannot both
     * be case labels in one switch.
     */
    public class Angle {
        public static final int DEFAULT = 0x7000;
        public static final int FF = 0x7000;
    }

    /**
     * Codes are declared out of numeric order: Off is 0x5000, FORWARD 0x5001, BACKWARD 0x5002, UP
     * 0x5003, DOWN 0x5004 and IDLE 0x5005. Parts.UpDown uses the same numbers for Off, Up and
     * Down.
     */
    public class Direction {
        public static final int Off = 0x5000;
        public static final int UP = 0x5003;
        public static final int DOWN = 0x5004;
        public static final int IDLE = 0x5005;
        public static final int FORWARD = 0x5001;
        public static final int BACKWARD = 0x5002;
    }

    /**
     * One shared pool of mode codes. NORMAL and OFF are 0xA001 and 0xA002; the rest run from
     * 0xA102 through 0xA13F, with 0xA12E and 0xA12F left free. Light.Mode and Display.Mode take
     * their values from this pool; for example Light.Mode.Mining and MINING are both 0xA126.
     */
    public static class Mode {
        /**
         * MODE_ONE to MODE_SIX run from 0xA120 to 0xA125 and match Light.Mode.Mode1 to Mode6. The
         * following codes continue at 0xA126 with MINING.
         */
        public static final int MODE_ONE = 0xA120;
        public static final int MODE_TWO = 0xA121;
        public static final int MODE_THREE = 0xA122;
        public static final int MODE_FOUR = 0xA123;
        public static final int MODE_FIVE = 0xA124;
        public static final int MODE_SIX = 0xA125;
        public static final int NORMAL = 0xA001;
        public static final int OFF = 0xA002;
        public static final int LOCK = 0xA102;
        public static final int PRESS = 0xA103;
        public static final int AUTOLIGHT_LATER = 0xA104;
        public static final int AUTOLIGHT_EARLIER = 0xA105;
        public static final int HIGHBEAM_SLOW = 0xA106;
        public static final int HIGHBEAM_FAST = 0xA107;
        public static final int TURN_FLASHER_FASHION = 0xA108;
        public static final int AMBIENCE_LIGHT_CUSTOM = 0xA109;
        public static final int MAINCOLOR_NONE = 0xA10A;
        public static final int MAINCOLOR_THEME = 0xA10B;
        public static final int MAINCOLOR_DRIVERMODE = 0xA10C;
        public static final int MAINCOLOR_SETCOLOR = 0xA10D;
        public static final int MAINCOLOR_MUSIC = 0xA10E;
        public static final int MAINCOLOR_NON_POLAR = 0xA10F;
        public static final int MAINCOLOR_BREATHE_MODE = 0xA110;
        public static final int MAINCOLOR_SPEED_MODE = 0xA111;
        public static final int MAINCOLOR_WEATHER = 0xA112;
        public static final int WELCOME_SHOW_MODE_PASSIONATE = 0xA113;
        public static final int WELCOME_SHOW_MODE_SUBDUED = 0xA114;
        public static final int MOOD_LIGHT_MODE_TEMP = 0xA115;
        public static final int MOOD_LIGHT_MODE_COLOR = 0xA116;
        public static final int EXTERIOR_POS_LIGHT = 0xA117;
        public static final int EXTERIOR_LOW_BEAM = 0xA118;
        public static final int EXTERIOR_AUTO_MATIC = 0xA119;
        public static final int EXTERIOR_CONTROL_AHBC = 0xA11A;
        public static final int DAY = 0xA11B;
        public static final int NIGHT = 0xA11C;
        public static final int AUTO = 0xA11D;
        public static final int FORMAT12H = 0xA11E;
        public static final int FORMAT24H = 0xA11F;
        public static final int MINING = 0xA126;
        public static final int DIVING = 0xA127;
        public static final int BUBBLING = 0xA128;
        public static final int LOW = 0xA129;
        public static final int STANDARD = 0xA12A;
        public static final int INGRESS_EGRESS = 0xA12B;
        public static final int EGRESS = 0xA12C;
        public static final int RESERVED = 0xA12D;
        /**
         * SuperSeatMode0 to SuperSeatMode9 take 0xA130 to 0xA139, so SuperSeatModeN is 0xA130 + N;
         * for example SuperSeatMode7 is 0xA137. The four seat heating codes follow from 0xA13A.
         */
        public static final int SuperSeatMode0 = 0xA130;
        public static final int SuperSeatMode1 = 0xA131;
        public static final int SuperSeatMode2 = 0xA132;
        public static final int SuperSeatMode3 = 0xA133;
        public static final int SuperSeatMode4 = 0xA134;
        public static final int SuperSeatMode5 = 0xA135;
        public static final int SuperSeatMode6 = 0xA136;
        public static final int SuperSeatMode7 = 0xA137;
        public static final int SuperSeatMode8 = 0xA138;
        public static final int SuperSeatMode9 = 0xA139;
        public static final int SECROWSEATHEATBODY = 0xA13A;
        public static final int SECROWSEATHEATTORSO = 0xA13B;
        public static final int SECROWSEATHEATHIPSANDLEGS = 0xA13C;
        public static final int SECROWSEATHEATLIMBS = 0xA13D;
        public static final int RESERVATIONFIELDONE = 0xA13E;
        public static final int RESERVATIONFIELDTWO = 0xA13F;
    }

    /**
     * Shared state codes counting up from 0x1000; 0x1008 and 0x1009 are not assigned. Door.State
     * and Parts.State reuse these numbers; for example Door.State.Open and OPEN are both 0x1002.
     */
    public static class State {
        public static final int UNKNOWN = 0x1000;
        public static final int CLOSE = 0x1001;
        public static final int OPEN = 0x1002;
        public static final int PAUSE = 0x1003;
        public static final int HALF = 0x1004;
        public static final int NORMAL = 0x1005;
        public static final int EJECTED = 0x1006;
        public static final int FAULT = 0x1007;
        public static final int UNBUCKLED = 0x100A;
        public static final int BUCKLED = 0x100B;
        public static final int NOREQ = 0x100C;
        public static final int ON = 0x100D;
        public static final int OFF = 0x100E;
        public static final int ELECTRONAL = 0x100F;
        public static final int MANUAL = 0x1010;
        public static final int NONE = 0x1011;
        public static final int OCCUPIED = 0x1012;
        public static final int REMINDER = 0x1013;
        public static final int NOACTIVE = 0x1014;
        public static final int ACTIVE = 0x1015;
        public static final int CAMERAAPP = 0x1016;
        public static final int MULTIMEDIA = 0x1017;
        public static final int NAVIGATION = 0x1018;
        public static final int DRIVER = 0x1019;
        public static final int ALL = 0x101A;
        public static final int UNDEFINE_1 = 0x101B;
        public static final int UNDEFINE_2 = 0x101C;
        public static final int NOOCCUPIED = 0x101D;
        public static final int CONSOLE = 0x101E;
        public static final int MIDDLESEAT = 0x101F;
        public static final int RESERVE = 0x1020;
        public static final int IDLE = 0x1021;
        public static final int INTERUPT = 0x1022;
        public static final int RUNING = 0x1023;
        public static final int FINISH = 0x1024;
        public static final int WAITTING = 0x1025;
        public static final int ERROR = 0x1026;
        public static final int NOTACTIVE = 0x1027;
        public static final int START = 0x1028;
        public static final int STOP = 0x1029;
        public static final int DRIVE_BLOCKED = 0x102A;
        public static final int PASS_BLOCKED = 0x102B;
        public static final int ROW2LEFT_BLOCKED = 0x102C;
        public static final int ROW2RIGHT_BLOCKED = 0x102D;
        /**
         * TRUE and FALSE are the codes 0x102E and 0x102F, not Java booleans or 0 and 1, so a
         * received value has to be compared against these constants.
         */
        public static final int TRUE = 0x102E;
        public static final int FALSE = 0x102F;
        public static final int FLOADED = 0x1030;
        public static final int UNFOLDED = 0x1031;
    }


    /**
     * Action codes start at UNFEFINED, 0xC000, and count up by one to RIGHT at 0xC007.
     */
    public class Action {
        public static final int UNFEFINED = 0xC000;
        public static final int MUTE = 0xC001;
        public static final int SAVE = 0xC002;
        public static final int UP = 0xC003;
        public static final int DOWN = 0xC004;
        public static final int PAUSE = 0xC005;
        public static final int LEFT = 0xC006;
        public static final int RIGHT = 0xC007;
    }

    /**
     * Colour codes run from 0xB000 to 0xB01C. INDIGO is 0xB019 although it is declared after BLUE
     * and VIOLET. Light.Color holds the same numbers under mixed-case names.
     */
    public class Color {
        public static final int OFF = 0XB000;
        public static final int BLUE_PINK = 0XB001;
        public static final int RED_ORANGE = 0XB002;
        public static final int PINK_RED = 0XB003;
        public static final int RED_VIOLETT = 0XB004;
        public static final int TURQUOISE_BLUE = 0XB005;
        public static final int GREEN_BLUE = 0XB006;
        public static final int TURQUOISE_PINK = 0XB007;
        public static final int GREEN_YELLOW = 0XB008;
        public static final int MAGENTA_BLUE = 0XB009;
        public static final int BLUE_OCHER = 0XB00A;
        public static final int RED_BLUE = 0XB00B;
        public static final int GREEN_TURQUOISE = 0XB00C;
        public static final int YELLOW_BLUE = 0XB00D;
        public static final int ORANGE_TURQUOISE = 0XB00E;
        public static final int VIOLETT_TURQUOISE = 0XB00F;
        public static final int VIOLETT_BLUE = 0XB010;
        public static final int GREEN_WHITE = 0XB011;
        public static final int BLUE_WHITE = 0XB012;
        public static final int RED_WHITE = 0XB013;
        public static final int RED_TURQUOISE = 0XB014;
        public static final int RED = 0XB015;
        public static final int ORANGE = 0XB016;
        public static final int YELLOW = 0XB017;
        public static final int GREEN = 0XB018;
        public static final int BLUE = 0XB01A;
        public static final int VIOLET = 0XB01B;
        public static final int INDIGO = 0XB019;
        public static final int WHITE = 0XB01C;

    }

    /**
     * DEFAULT is -1, below the two real kinds, 0 and 1.
     */
    public class ExecuteType {
        public static final int DEFAULT = -1;
        public static final int CAR_FUNCTION = 0;
        public static final int SENSOR = 1;
    }

    /**
     * DEFAULT is -1; INT, FLOAT and STRING are 0, 1 and 2.
     */
    public class ValueType {
        public static final int DEFAULT = -1;
        public static final int INT = 0;
        public static final int FLOAT = 1;
        public static final int STRING = 2;
    }

    /**
     * These are String keys rather than int codes, so matching them against a string built at
     * runtime needs equals, since == only compares references.
     */
    public class COMMON_MAPPER_ID {
        // Zone
        public static final String ZONE = "zone_mapper_id";
    }

    /**
     * Three more String keys, which follow the same equals rule as the zone key above.
     */
    public class DEFAULT_MAPPER_ID {
        public static final String SWITCH = "switch_mapper_id";
        public static final String NO = "no_mapper_id";
        public static final String SUPPORT = "support_mapper_id";
    }
}
