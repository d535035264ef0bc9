/*
 * Collects plain int codes for body and comfort parts, grouped by kind into nested classes. Unlike
 * the other property classes, it declares no IntDef sets, so lint does not restrict a parameter to
 * one group's values. Several groups share numbers with each other and with CarContants. For
 * example, Model, DimmingLevel and AssistanceLevel all use 0x4000 to 0x4003, so what an int means
 * depends on which group it is taken from.
 */
package com.zallezo.sdk.car.agreement.property;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class Parts {
    private static final String TAG = "Parts";
    @KeepSDK
    public class Zone {
        /**
         * ZoneAll and the Row1 codes match Light.Zone. SideLeft, 0x19008, equals
         * Light.Zone.MainZone, and the windshields use 0x19003 and 0x19004.
         */
        public static final int ZoneAll       =  0x19100;
        public static final int FrontWindshield     = 0x19003;
        public static final int RearWindshield      = 0x19004;
        public static final int Row1Left      = 0x19111;
        public static final int Row1Right      = 0x19113;
        public static final int Row1All        = 0x19110;
        public static final int SideAll         = 0x1900A;
        public static final int SideLeft         = 0x19008;
        public static final int SideRight        = 0x19009;
    }
    @KeepSDK
    public class Gear {
        /**
         * GearOff is 0x12000 and the other gears run from 0x12002 to 0x12005, skipping 0x12001.
         * These same numbers are Light.Level.Level1 to Level4, so a gear and a light level cannot
         * be told apart by value.
         */
        public static final int GearAuto    = 0x12002;
        public static final int GearLow     = 0x12003;
        public static final int GearHight    = 0x12004;
        public static final int GearIntermittent    = 0x12005;
        public static final int GearOff     = 0x12000;

    }

    @KeepSDK
    public class Level {
        /**
         * Level1 to Level32 equal their own number: Level12 is 0x000C, which is 12, and Level32 is
         * 0x20. A step count therefore maps straight to a constant, with LevelOff at 0.
         */
        public static final int LevelOff       =  0x0000;
        public static final int Level1       =  0x0001;
        public static final int Level2       =  0x0002;
        public static final int Level3       =  0x0003;
        public static final int Level4       =  0x0004;
        public static final int Level5       =  0x0005;
        public static final int Level6       =  0x0006;
        public static final int Level7       =  0x0007;
        public static final int Level8       =  0x0008;
        public static final int Level9       =  0x0009;
        public static final int Level10      =  0x000a;
        public static final int Level11      =  0x000B;
        public static final int Level12      =  0x000c;
        public static final int Level13      =  0x000d;
        public static final int Level14      =  0x000e;
        public static final int Level15      =  0x000f;
        public static final int Level16      =  0x0010;
        public static final int Level17      =  0x0011;
        public static final int Level18      =  0x0012;
        public static final int Level19      =  0x0013;
        public static final int Level20      =  0x0014;
        public static final int Level21      =  0x0015;
        public static final int Level22      =  0x0016;
        public static final int Level23      =  0x0017;
        public static final int Level24      =  0x0018;
        public static final int Level25      =  0x0019;
        public static final int Level26     =  0x001a;
        public static final int Level27     =  0x001b;
        public static final int Level28     =  0x001c;
        public static final int Level29     =  0x001d;
        public static final int Level30     =  0x001e;
        public static final int Level31     =  0x001F;
        public static final int Level32     =  0x0020;
        /**
         * The named settings sit just past Level32, from Off at 0x21 to Error at 0x28. Auto, 0x23,
         * is declared before Off (0x21) and KeepLast (0x22). Level0 is 0x26, a different code from
         * LevelOff at 0.
         */
        public static final int Auto       =  0x0023;
        public static final int Off       =  0x0021;
        public static final int KeepLast       =  0x0022;
        public static final int Low            =  0x0024;
        public static final int High        =  0x0025;
        public static final int Level0       =  0x0026;
        public static final int InitValue       =  0x0027;
        public static final int Error       =  0x0028;

    }
    @KeepSDK
    public class Time {
        /**
         * The same four numbers as CarContants.Time, T_OFF to T_3.
         */
        public static final int TimeOff     = 0x3000;
        public static final int Time1    = 0x3001;
        public static final int Time2    = 0x3002;
        public static final int Time3    = 0x3003;

    }
    @KeepSDK
    public class Model {
        /**
         * ModelBoth and On are both 0x4003, so they are one value at runtime and cannot both be
         * case labels in one switch.
         */
        public static final int ModelOff            = 0x4000;
        public static final int ModelDriver         = 0x4001;
        public static final int ModelPassenger      = 0x4002;
        public static final int ModelBoth           = 0x4003;
        public static final int On           = 0x4003;

    }
    @KeepSDK
    public class State {
        /**
         * A subset of the CarContants.State codes; for example On is ON at 0x100D and Off is OFF
         * at 0x100E.
         */
        public static final int Unknow                  = 0x1000;
        public static final int Off                     = 0x100E;
        public static final int On                      = 0x100D;
        public static final int Reminder                = 0x1013;
        public static final int Console                 = 0x101E;
        public static final int Middleseat              = 0x101F;
        public static final int Reserve                 = 0x1020;

    }
    @KeepSDK
    public class Switch {
        public static final int Off             = 0;
        public static final int On              = 1;

    }
    @KeepSDK
    public class Dipping {
        /**
         * The dipping values are not contiguous: Off is 0x0010, Driver 0x0011, Passenger 0x0100
         * and Both 0x0101. They have to be matched exactly, not by range.
         */
        public static final int DippingOff           = 0x0010;
        public static final int DippingDriver        = 0x0011;
        public static final int DippingPassenger     = 0x0100;
        public static final int DippingBoth          = 0x0101;

    }
    @KeepSDK
    public class ScreenOnOff {
        public static final int noReg                  = 0;
        public static final int openTheScreen                 = 1;
        public static final int foldTheScreen                 = 2;

    }
    @KeepSDK
    public class DimmingLevel {
        /**
         * Uses the same numbers, 0x4000 to 0x4003, as AssistanceLevel and Model, with Off at the
         * base in each.
         */
        public static final int LevelOff               =  0x4000;
        public static final int LevelDark              =  0x4001;
        public static final int LevelNormal            =  0x4002;
        public static final int LevelLight             =  0x4003;

    }
    @KeepSDK
    public class AssistanceLevel {
        /**
         * LevelHight has the smaller code, 0x4001, and LevelLow the larger, 0x4003. Here the codes
         * fall as the named level rises, the opposite of DimmingLevel.
         */
        public static final int LevelOff               =  0x4000;
        public static final int LevelHight             =  0x4001;
        public static final int LevelMedium            =  0x4002;
        public static final int LevelLow               =  0x4003;

    }
    @KeepSDK
    public class SteeringHeatLevel {
        /**
         * Off is 0x12000 and Low to High are 0x12002 to 0x12004, the same numbers as Gear and
         * Door.Level.
         */
        public static final int LevelOff               =  0x12000;
        public static final int LevelLow               =  0x12002;
        public static final int LevelMid               =  0x12003;
        public static final int LevelHigh              =  0x12004;

    }
    @KeepSDK
    public static class UpDown {
        /**
         * Uses the same Off, Up and Down numbers as CarContants.Direction.
         */
        public static final int Off             =   0x5000;
        public static final int Up              =   0x5003;
        public static final int Down            =   0x5004;
    }
    @KeepSDK
    public class Rotate {
        /**
         * Left, Middle, Right and Disabled take 0 to 3, and Mode1 to Mode4 continue at 4 to 7 in
         * the same range.
         */
        public static final int Left            =   0;
        public static final int Middle          =   1;
        public static final int Right           =   2;
        public static final int Disabled        =   3;
        public static final int Mode1 = 4;
        public static final int Mode2 = 5;
        public static final int Mode3 = 6;
        public static final int Mode4 = 7;
    }
    public class angle{
        /**
         * angleN equals N, for N from 0 to 5.
         */
        public static final int angle0             =   0;
        public static final int angle1             =   1;
        public static final int angle2             =   2;
        public static final int angle3             =   3;
        public static final int angle4             =   4;
        public static final int angle5             =   5;
    }

}
