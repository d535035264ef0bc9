/*
 * Holds the integer codes that the window part of the car API uses for switches, states, zones and
 * modes. Each group is paired with a SOURCE-retention IntDef, so lint can restrict annotated int
 * parameters to that group while nothing is checked at runtime. Several values are the same as
 * Seat's: Switch uses 0 and 1, the row zones match Seat.Zone, and Mode.Off equals Seat.Mode.Off.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class Window {

    /***
     * Switch
     */
    @KeepSDK
    public static class Switch {
        /**
         * Off
         */
        public static final int Off = 0;
        /**
         * On
         */
        public static final int On = 1;

        /**
         * DoorSwitch admits only Off (0) and On (1), the same ints as Seat.Switch.
         */
        @IntDef({Off, On})
        @Retention(RetentionPolicy.SOURCE)
        public @interface DoorSwitch {}
    }

    @KeepSDK
    public static class State {
        /***
         * Close
         */
        public static final int Close = 0x1001;
        /**
         * Open
         */
        public static final int Open = 0x1002;

        /**
         * Pause
         */
        public static final int Pause = 0x1003;

        /**
         * 半开
         */
        public static final int Half = 0x1004;

        /**
         * WindowStates covers all four states, 0x1001 to 0x1004, with no gaps.
         */
        @IntDef({Close, Open, Pause, Half})
        @Retention(RetentionPolicy.SOURCE)
        public @interface WindowStates {}
    }

    /**
     * The six row constants carry the same numbers as Seat.Zone; there is no Center entry. The
     * glass and vent codes 0x19003 to 0x19007 and RoofTop 0x19151 appear only here.
     */
    @KeepSDK
    public static class Zone {
        /**
         * 主驾车窗
         */
        public static final int Row1Left = 0x19111;

        /**
         * 副驾车窗
         */
        public static final int Row1Right = 0x19113;

        /**
         * 二排左车窗
         */
        public static final int Row2Left = 0x19121;

        /**
         * 二排右车窗
         */
        public static final int Row2Right = 0x19123;

        /**
         * 第三排左车窗
         */
        public static final int Row3Left = 0x19131;

        /**
         * 第三排右车窗
         */
        public static final int Row3Right = 0x19133;

        /**
         * 前挡风玻璃
         */
        public static final int FrontWindshield = 0x19003;

        /***
         * 后挡风玻璃
         */
        public static final int RearWindshield = 0x19004;

        /***
         * 车顶后通风窗
         */
        public static final int RearRoofAbatVent = 0x19007;

        /**
         * 车顶前通风窗
         */
        public static final int FrontRoofAbatVent = 0x19006;

        /**
         * 通风车窗
         */
        public static final int RoofAbatVent = 0x19005;

        /**
         * 车顶
         */
        public static final int RoofTop = 0x19151;

        /**
         * WindowZones lists all twelve Zone constants.
         */
        @IntDef({Row1Left, Row1Right, Row2Left, Row2Right, Row3Left, Row3Right, FrontWindshield,
                RearWindshield, RearRoofAbatVent, FrontRoofAbatVent, RoofAbatVent, RoofTop})
        @Retention(RetentionPolicy.SOURCE)
        public @interface WindowZones {}
    }

    @KeepSDK
    public static class Mode {
        /**
         * Off
         */
        public static final int Off = 0xA002;

        /**
         * 锁止
         */
        public static final int Lock = 0xA102;

        /**
         * 保持按压
         */
        public static final int Press = 0xA103;

        /**
         * WindowSwitch covers the three Mode values Off, Lock and Press, not the Switch class.
         */
        @IntDef({Off, Lock, Press})
        @Retention(RetentionPolicy.SOURCE)
        public @interface WindowSwitch {}
    }
}
