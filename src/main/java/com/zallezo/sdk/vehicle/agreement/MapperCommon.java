/*
 * Shared int constants for vehicle values: switch states, an unknown state, levels and zones, with
 * the zones serving as zoneId for ICarFunctionAPI. Level and Zone are inner classes rather than
 * static nested ones, yet their constants still read as MapperCommon.Level.LEVEL_OFF without any
 * instance, because they are compile-time constants.
 */
package com.zallezo.sdk.vehicle.agreement;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class MapperCommon {
    /**
     * Switch uses plain 1 and 0, unlike the large values of State, Level and Zone.
     */
    public static class Switch {
        public static final int ON = 1;
        public static final int OFF = 0;
    }

    /**
     * UNKNOWN lies outside the Level range of 73728 to 73737 and outside the 102xxx Zone values,
     * so it is never mistaken for either.
     */
    public static class State {
        public static final int UNKNOWN = 69632;
    }

    public class Level {

        /**
         * Level values run consecutively from LEVEL_OFF at 73728 to LEVEL_DEFAULT at 73737;
         * LEVEL_0 is 73729, so off and level 0 stay distinct.
         */
        public static final int LEVEL_OFF = 73728;

        public static final int LEVEL_0 = 73729;

        public static final int LEVEL_1 = 73730;

        public static final int LEVEL_2 = 73731;

        public static final int LEVEL_3 = 73732;

        public static final int LEVEL_4 = 73733;

        public static final int LEVEL_5 = 73734;

        public static final int LEVEL_AUTO = 73735;

        public static final int LEVEL_IDLE = 73736;

        public static final int LEVEL_DEFAULT = 73737;
    }

    public class Zone {
        public static final int DOOR_HOOD = 102401;

        public static final int DOOR_REAR = 102402;

        public static final int WINDOW_FRONT_WINDSHIELD = 102403;

        public static final int WINDOW_REAR_WINDSHIELD = 102404;

        public static final int WINDOW_ROOF_ABAT_VENT = 102405;

        public static final int WINDOW_FRONT_ROOF_ABAT_VENT = 102406;

        public static final int WINDOW_REAR_ROOF_ABAT_VENT = 102407;

        public static final int SIDE_LEFT = 102408;

        public static final int SIDE_RIGHT = 102409;

        public static final int SIDE_ALL = 102410;

        /**
         * AMBIENCE_MAIN shares 102408 with SIDE_LEFT, so a switch statement cannot list both as
         * cases, and a received zone cannot tell them apart.
         */
        public static final int AMBIENCE_MAIN = 102408;

        public static final int MIDDLE = 102736;

        public static final int ROOF_TOP = 102737;

        public static final int TOP = 102738;

        public static final int BOTTOM = 102739;

        public static final int FLOOR_BOTTOM = 102740;

        public static final int FRONT = 102741;

        public static final int REAR = 102742;

        public static final int LEFT = 102743;

        public static final int RIGHT = 102744;

        public static final int GLOBAL_VALUE = 102724;

        /**
         * Row zones follow a pattern: each row's ALL, LEFT, CENTER and RIGHT are consecutive, and
         * the row bases step by 16, e.g. ROW_2_ALL at 102688 is ROW_1_ALL at 102672 plus 16.
         */
        public static final int ROW_1_ALL = 102672;

        public static final int ROW_1_LEFT = 102673;

        public static final int ROW_1_CENTER = 102674;

        public static final int ROW_1_RIGHT = 102675;

        public static final int ROW_2_ALL = 102688;

        public static final int ROW_2_LEFT = 102689;

        public static final int ROW_2_CENTER = 102690;

        public static final int ROW_2_RIGHT = 102691;

        public static final int ROW_3_ALL = 102704;

        public static final int ROW_3_LEFT = 102705;

        public static final int ROW_3_CENTER = 102706;

        public static final int ROW_3_RIGHT = 102707;

        public static final int ROW_4_ALL = 102720;

        public static final int ROW_4_LEFT = 102721;

        public static final int ROW_4_CENTER = 102722;

        public static final int ROW_4_RIGHT = 102723;

        /**
         * ALL (102656) and ZONE_ALL (102725) are different values, as are SIDE_ALL and each
         * ROW_n_ALL, so choose the one the target function expects.
         */
        public static final int ALL = 102656;

        public static final int ZONE_ALL = 102725;
    }

}
