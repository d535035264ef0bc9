/*
 * Defines door codes: an on/off switch, door zones, door states and power door levels. Each set
 * has source-retained IntDef annotations that let lint restrict a parameter to that set; nothing
 * is checked at runtime. The state and level numbers are shared with other classes: State.Open is
 * CarContants.State.OPEN at 0x1002, and Level.Level1 is Light.Level.Level1 at 0x12002, so values
 * must stay aligned across files.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class Door {
    @KeepSDK
    public static class Switch {
        public static final int Off = 0;
        public static final int On = 1;

        @IntDef({Off, On})

        @Retention(RetentionPolicy.SOURCE)
        public @interface DoorSwitch {
        }

    }

    @KeepSDK
    public static class Zone {
        /**
         * The zone numbers follow a pattern seen in the names: Row1 doors are 0x1911x, Row2 are
         * 0x1912x and Row3 are 0x1913x, with Left ending in 1 and Right ending in 3. Hood and Rear
         * sit apart at 0x19001 and 0x19002.
         */
        public static final int Row1Left = 0x19111;
        public static final int Row1Right = 0x19113;
        public static final int Row2Left = 0x19121;
        public static final int Row2Right = 0x19123;
        public static final int Row3Left = 0x19131;
        public static final int Row3Right = 0x19133;
        public static final int Hood = 0x19001;
        public static final int Rear = 0x19002;

        @IntDef({Row1Left, Row1Right, Row2Left, Row2Right, Row3Left, Row3Right, Hood, Rear})
        @Retention(RetentionPolicy.SOURCE)
        public @interface DoorZones {
        }
    }

    @KeepSDK
    public static class State {
        public static final int Close = 0x1001;
        public static final int Open = 0x1002;
        public static final int Pause = 0x1003;
        public static final int NoReq = 0x100C;
        public static final int On = 0x100D;
        public static final int Off = 0x100E;
        public static final int Electronal = 0x100F;
        public static final int Manual = 0x1010;
        public static final int Driver = 0x1019;
        public static final int All = 0x101A;

        /**
         * DoorState accepts Close, Open and Pause; the three annotations after it accept only Open
         * and Close.
         */
        @IntDef({Close, Open, Pause})

        @Retention(RetentionPolicy.SOURCE)
        public @interface DoorState {
        }

        @IntDef({Open, Close})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AutoPowerDoorState {
        }

        @IntDef({Open, Close})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AutoPowerDoorReturnState {
        }

        @IntDef({Open, Close})

        @Retention(RetentionPolicy.SOURCE)
        public @interface DoorKeyUnlockState {
        }

    }

    @KeepSDK
    public static class Level {
        /**
         * Level1 to Level3 are 0x12002 to 0x12004. Idle, 0x12008, is declared with them but is not
         * in PwrDoorLevel.
         */
        public static final int Level1 = 0x12002;
        public static final int Level2 = 0x12003;
        public static final int Level3 = 0x12004;
        public static final int Idle = 0x12008;
        @IntDef({Level1, Level2, Level3})

        @Retention(RetentionPolicy.SOURCE)
        public @interface PwrDoorLevel {
        }
    }
}
