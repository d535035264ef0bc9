/*
 * Groups the integer codes that the seat part of the car API passes and compares as plain ints,
 * with one nested holder class for each kind of value. None of the classes has methods or instance
 * state, so a value has meaning only together with the group it came from. Several groups reuse
 * the same small numbers: Type, Vibrate, Aut, QF, Fct, Switch and Condition all start at 0. UpDown
 * and Around share Off (0x5000) but otherwise use distinct codes 0x5001 to 0x5005. Seat.State
 * skips 0x1001 to 0x1004, the codes that Window.State uses. Underscores such as in 0x12_000 are
 * only Java digit separators, so 0x12_000 equals 0x12000.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Seat is only a namespace: it declares no fields or methods of its own, just the nested constant
 * holders, so nothing in it needs an instance.
 */
@KeepSDK
public class Seat {

    /**
     * ModuleMember is an inner, non-static class, but its fields are compile-time constants, so
     * Seat.ModuleMember.Id_1 can be read without any Seat object. The three values are the same
     * numbers as UserProfile.UserId.PreferenceId_1 to PreferenceId_3, so an int from either group
     * compares equal to its counterpart.
     */
    @KeepSDK
    public class ModuleMember {
        public static final int Id_1 = 0xD000;
        public static final int Id_2 = 0xD001;
        /**
         * Id_1 to Id_3 are consecutive, 0xD000 to 0xD002. Nothing here rejects other ints, so any
         * range check falls to the caller.
         */
        public static final int Id_3 = 0xD002;
    }

    /**
     * Some Mode codes are declared out of numeric order: Nothing (0xA130) comes after
     * DriverCtrlSecRow40 (0xA133), SecRow40CtrlPassenger is 0xA139 while SecRow40CtrlSecRow60 is
     * 0xA138, and SecRowSeatHeatLimbs (0xA13D) is declared before HipsandLegs (0xA13C). Code that
     * switches on or compares these values must use the constants themselves, not their position.
     * Off equals Window.Mode.Off, so an Off mode reads the same in both groups.
     */
    @KeepSDK
    public static class Mode {
        /**
         * Off
         */
        public static final int Off = 0xA002;

        /**
         * Low
         */
        public static final int Low = 0xA129;

        /***
         * Standard
         */
        public static final int Standard = 0xA12A;

        /**
         * IngressAndEgress
         */
        public static final int IngressAndEgress = 0xA12B;

        /**
         * EgressOnly
         */
        public static final int EgressOnly = 0xA12C;

        /**
         * reserved
         */
        public static final int Reserved = 0xA12D;

        /**
         * 司机控制乘客
         */
        public static final int DriverCtrlPassenger = 0xA131;

        /**
         * 司机控制二排60%
         */
        public static final int DriverCtrlSecRow60 = 0xA132;

        /**
         * 司机控制二排40%
         */
        public static final int DriverCtrlSecRow40 = 0xA133;

        /**
         * nothing
         */
        public static final int Nothing = 0xA130;

        /**
         * 乘客控制二排60%
         */
        public static final int PassengerCtrlSecRow60 = 0xA134;

        /**
         * 乘客控制二排40%
         */
        public static final int PassengerCtrlSecRow40 = 0xA135;

        /**
         * 二排60%控制乘客
         */
        public static final int SecRow60CtrlPassenger = 0xA136;

        /**
         * 二排60%控制二排40%
         */
        public static final int SecRow60CtrlSecRow40 = 0xA137;

        /**
         * 二排40%控制乘客
         */
        public static final int SecRow40CtrlPassenger = 0xA139;

        /**
         * 二排40%控制二排60%
         */
        public static final int SecRow40CtrlSecRow60 = 0xA138;

        /**
         * 二排加热后侧背
         */
        public static final int SecRowSeatHeatBody = 0xA13A;

        /**
         * 二排加热前侧背
         */
        public static final int SecRowSeatHeatTorso = 0xA13B;

        /**
         * 二排加热四肢
         */
        public static final int SecRowSeatHeatLimbs = 0xA13D;

        /**
         * 二排加热腿托
         */
        public static final int SecRowSeatHeatHipsandLegs = 0xA13C;

        /**
         * reserved
         */
        public static final int ReservationFieldOne = 0xA13E;

        /**
         * reserved
         */
        public static final int ReservationFieldTwo = 0xA13F;
    }

    /***
     * UpDown
     */
    @KeepSDK
    public static class UpDown {
        /**
         * Off
         */
        public static final int Off = 0x5000;

        /**
         * 上升
         */
        public static final int Up = 0x5003;

        /**
         * 下降
         */
        public static final int Down = 0x5004;
    }

    /***
     * Around
     */
    @KeepSDK
    public static class Around {
        /**
         * Off
         */
        public static final int Off = 0x5000;

        /**
         * 前移
         */
        public static final int Forward = 0x5001;

        /**
         * 后移
         */
        public static final int Backward = 0x5002;

        /**
         * Idle
         */
        public static final int Idle = 0x5005;
    }

    /***
     * Level
     */
    @KeepSDK
    public static class Level {
        /**
         * Off
         */
        public static final int Off = 0x12_000;

        /**
         * Auto
         */
        public static final int Auto = 0x12_007;

        /**
         * L0
         */
        public static final int L0 = 0x12_001;

        /**
         * L1
         */
        public static final int L1 = 0x12_002;

        /**
         * L2
         */
        public static final int L2 = 0x12_003;

        /**
         * L3
         */
        public static final int L3 = 0x12_004;

        /**
         * L4
         */
        public static final int L4 = 0x12_005;

        /**
         * L5
         */
        public static final int L5 = 0x12_006;
    }

    /***
     * TIME
     */
    @KeepSDK
    public static class Time {
        /**
         * Off
         */
        public static final int Off = 0x3_000;

        /**
         * 5分钟
         */
        public static final int T1 = 0x3_001;

        /**
         * 10分钟
         */
        public static final int T2 = 0x3_002;

        /**
         * 15分钟
         */
        public static final int T3 = 0x3_003;
    }

    /***
     * Program
     */
    @KeepSDK
    public static class Program {
        /***
         * Off
         */
        public static final int Off = 0x4_000;

        /**
         * P1 to Pa run without gaps from Off + 1 to Off + 10, that is 0x4001 to 0x400a, so program
         * n (1 to 10) has the code Off + n.
         */
        public static final int P1 = 0x4_001;

        public static final int P2 = 0x4_002;

        public static final int P3 = 0x4_003;

        public static final int P4 = 0x4_004;

        public static final int P5 = 0x4_005;

        public static final int P6 = 0x4_006;

        public static final int P7 = 0x4_007;

        public static final int P8 = 0x4_008;

        public static final int P9 = 0x4_009;

        /**
         * Pa uses the hex digit a, so it is 0x400a = 16394, the tenth program code, which keeps
         * the run contiguous after P9 = 0x4009.
         */
        public static final int Pa = 0x4_00a;
    }

    /***
     * Zone
     */
    @KeepSDK
    public static class Zone {

        @IntDef({Row1All, Row1Left, Row1Center, Row1Right, Row2All, Row2Left, Row2Center, Row2Right,
                Row3Left, Row3Center, Row3Right, GlobalZone, ZoneAll})
        @Retention(RetentionPolicy.SOURCE)
        public @interface SeatZones {}

        /**
         * Row1All
         */
        public static final int Row1All = 0x19110;

        /**
         * Row1Left
         */
        public static final int Row1Left = 0x19111;

        /**
         * Row1Center
         */
        public static final int Row1Center = 0x19112;

        /**
         * Row1Right
         */
        public static final int Row1Right = 0x19113;

        /***
         * Row2All
         */
        public static final int Row2All = 0x19120;

        /**
         * Row2Left
         */
        public static final int Row2Left = 0x19121;

        /**
         * Row2Center
         */
        public static final int Row2Center = 0x19122;

        /***
         * Row2Right
         */
        public static final int Row2Right = 0x19123;

        /**
         * Row3Left
         */
        public static final int Row3Left = 0x19131;

        /**
         * Row3Center
         */
        public static final int Row3Center = 0x19132;

        /**
         * Row3Right
         */
        public static final int Row3Right = 0x19133;

        /***
         * GlobalZone
         */
        public static final int GlobalZone = 0x19144;

        /**
         * ZoneAll
         */
        public static final int ZoneAll = 0x19145;


    }

    /***
     * Type
     */
    @KeepSDK
    public static class Type {
        /**
         * 1.驾驶员座椅4路电动
         */
        public static final int type_0 = 0x0;

        /**
         * 2.说明：
         * 1)	带腰托+头枕
         * 2)	前后移动+头枕高低调节（无焦点移动）
         * 3)	靠背带气囊，对应无中控大屏
         */
        public static final int type_1 = 0x1;

        /**
         * 3.说明：
         * 1)	带腰托+头枕
         * 2)	前后移动+头枕高低调节（无焦点移动）
         * 3)	靠背带气囊，对应有中控大屏
         */
        public static final int type_2 = 0x2;

        /**
         * 4.说明：
         * 1)	带腰托+头枕
         * 2)	前后移动+头枕高低调节（无焦点移动
         * 3)	无气囊，对应无中控大屏 对应主驾，副驾四向
         */
        public static final int type_3 = 0x3;

        /**
         * 5.说明：
         * 1)	带腰托+头枕
         * 2)	前后移动+头枕高低调节（无焦点移动）
         * 3)	无气囊，有中控大屏
         */
        public static final int type_4 = 0x4;

        /**
         * 6.说明：
         * 1)	带腰托
         * 2)	前后移动（有靠近焦点移动  支架1）
         * 3)	带气囊（功能与5相同，气囊控制逻辑有中控大屏方案控制，新增记忆）
         */
        public static final int type_5 = 0x5;

        /**
         * 7.说明：
         * 1)	带腰托
         * 2)	前后移动（有靠近焦点移动  支架1）
         * 3)	不带气囊（功能与6相同）
         */
        public static final int type_6 = 0x6;

        /**
         * 8.说明：支点固定  电六向腰托+头枕
         */
        public static final int type_7 = 0x7;

        /**
         * 9.说明：支点随动。有气囊，无抽屉
         */
        public static final int type_8 = 0x8;

        /**
         * 10.说明：支点随动。有抽屉。无气囊
         */
        public static final int type_9 = 0x9;

        /**
         * 11.说明：支点随动。不可修
         */
        public static final int type_10 = 0xa;

        /**
         * 12.说明：支点随动。有气囊。不可修
         */
        public static final int type_11 = 0xb;

        /**
         * 13.说明：支点随动，集成式，带气囊
         */
        public static final int type_12 = 0xc;

        /**
         * 14.说明：支点随动，集成式，带气囊，靠背小
         */
        public static final int type_13 = 0xd;

        /**
         * 15.说明：支点随动，集成式，不带气囊
         */
        public static final int type_14 = 0xe;

        /**
         * 16.说明：支点随动，集成式，不带气囊，靠背小
         */
        public static final int type_15 = 0xf;

        /**
         * type_16 to type_19 carry no description. As with every Type constant, the value equals
         * the suffix, here 0x10 to 0x13, that is 16 to 19.
         */
        public static final int type_16 = 0x10;

        public static final int type_17 = 0x11;

        public static final int type_18 = 0x12;

        public static final int type_19 = 0x13;

        /**
         * 21.说明：只有靠背
         */
        public static final int type_20 = 0x14;

        /**
         * 22.说明：带腰托，头枕，只记忆腿托？
         */
        public static final int type_21 = 0x15;

        /**
         * 23.说明：4向电动
         */
        public static final int type_22 = 0x16;

        /**
         * 24.说明：二排集成换，记忆仅开关
         */
        public static final int type_23 = 0x17;

        /**
         * 25.说明：二排集成换，记忆滑轨腿托靠背角度
         */
        public static final int type_24 = 0x18;

        /**
         * 26.说明：二排分体
         */
        public static final int type_25 = 0x19;

        /**
         * 27.说明：二排分体，无腿托
         */
        public static final int type_26 = 0x1a;

        /**
         * 28.说明：二排分体，第三排
         */
        public static final int type_27 = 0x1b;


        /**
         * type_28 (0x1c = 28) also has no description. The numbered notes on the other constants
         * run one ahead of the suffix, so note 30 belongs to type_29.
         */
        public static final int type_28 = 0x1c;

        /**
         * 30.说明：支点固定，三段式腿托（专用方案）
         */
        public static final int type_29 = 0x1d;

        /**
         * 31.说明：支点固定，无靠背气囊
         */
        public static final int type_30 = 0x1e;

        /**
         * 32.说明：支点固定，有靠背气囊
         */
        public static final int type_31 = 0x1f;

        /**
         * type_32 = 0x20 = 32 is the highest Type value. The group covers 0 to 32 with no gaps, 33
         * codes in all.
         */
        public static final int type_32 = 0x20;
    }

    /***
     * Vibrate
     */
    @KeepSDK
    public static class Vibrate {
        /***
         * 0无动作
         */
        public static final int vibrate_0 = 0x0;

        /***
         * 左侧腰托震动
         */
        public static final int vibrate_1 = 0x1;

        /***
         * 右侧腰托震动
         */
        public static final int vibrate_2 = 0x2;

        /***
         * 双侧腰部震动
         */
        public static final int vibrate_3 = 0x3;

        /***
         * 右侧大腿震动
         */
        public static final int vibrate_4 = 0x4;

        /***
         * 右侧大腿+臀部震动
         */
        public static final int vibrate_5 = 0x5;

        /**
         * 右侧大腿+臀部+腰部震动
         */
        public static final int vibrate_6 = 0x6;

        /***
         * 左侧大腿震动
         */
        public static final int vibrate_7 = 0x7;

        /***
         * 左侧大腿+臀部震动
         */
        public static final int vibrate_8 = 0x8;

        /***
         * 左侧大腿+臀部+腰部震动
         */
        public static final int vibrate_9 = 0x9;

        /***
         * 双侧大腿震动
         */
        public static final int vibrate_a = 0xa;

        /***
         * 双侧大腿+臀部震动
         */
        public static final int vibrate_b = 0xb;

        /***
         * 双侧大腿+臀部+腰部震动
         */
        public static final int vibrate_c = 0xc;

        /***
         * 全身震动
         */
        public static final int vibrate_d = 0xd;

        /***
         * 复位
         */
        public static final int vibrate_e = 0xe;

        /***
         * reserved
         */
        public static final int vibrate_f = 0xf;
    }

    /***
     * Aut
     */
    @KeepSDK
    public static class Aut {

        /***
         * Off：0无
         */
        public static final int Aut_0 = 0x0;

        /***
         * Aut_1：左右摆动
         */
        public static final int Aut_1 = 0x1;

        /**
         * Aut_2：前后摆动
         */
        public static final int Aut_2 = 0x2;

        /***
         * 上下摆动
         */
        public static final int Aut_3 = 0x3;

        /***
         * 左按摩
         */
        public static final int Aut_4 = 0x4;

        /***
         * 右按摩
         */
        public static final int Aut_5 = 0x5;

        /***
         * 双按摩
         */
        public static final int Aut_6 = 0x6;
    }

    /***
     * QF
     */
    @KeepSDK
    public static class QF {

        /***
         * Off：0 No action
         */
        public static final int QF_0 = 0x00;

        /***
         * New Wind：1 新风模式
         */
        public static final int QF_1 = 0x01;

        /***
         * Inner Cycle：2 内循环模式
         */
        public static final int QF_2 = 0x02;

        /***
         * onekey shower
         */
        public static final int QF_3 = 0x03;
    }

    /***
     * Fct
     */
    @KeepSDK
    public static class Fct {

        /**
         * Fct_0 to Fct_7 equal 0 to 7 with no gaps. The same small ints also appear in Type,
         * Vibrate, Aut, QF, Switch and Condition, so the meaning of an Fct value comes only from
         * the call it is used with.
         */
        public static final int Fct_0 = 0x00;

        public static final int Fct_1 = 0x01;

        public static final int Fct_2 = 0x02;

        public static final int Fct_3 = 0x03;

        public static final int Fct_4 = 0x04;

        public static final int Fct_5 = 0x05;

        public static final int Fct_6 = 0x06;

        public static final int Fct_7 = 0x07;
    }

    /***
     * Switch
     */
    @KeepSDK
    public static class Switch {
        /**
         * Off
         */
        public static final int Off = 0x00;

        /**
         * On
         */
        public static final int On = 0x01;

        /**
         * SeatStates admits only Off (0) and On (1). SOURCE retention makes it a lint-only check,
         * and Window.Switch declares the same two values.
         */
        @IntDef({Off, On})
        @Retention(RetentionPolicy.SOURCE)
        public @interface SeatStates {}
    }

    /**
     * state
     */
    @KeepSDK
    public static class State {
        /**
         * Unknown
         */
        public static final int Unknown = 0x1000;

        /**
         * Normal
         */
        public static final int Normal = 0x1005;

        /**
         * Ejected
         */
        public static final int Ejected = 0x1006;

        /**
         * Fault
         */
        public static final int Fault = 0x1007;

        /**
         * Unbuckled
         */
        public static final int Unbuckled = 0x100a;

        /**
         * Buckled
         */
        public static final int Buckled = 0x100b;

        /**
         * None
         */
        public static final int None = 0x1011;

        /***
         * Occupied
         */
        public static final int Occupied = 0x1012;

        /**
         * UnDefine1
         */
        public static final int UnDefine1 = 0x101b;

        /***
         * UnDefine2
         */
        public static final int UnDefine2 = 0x101c;

        /**
         * NoOccupied
         */
        public static final int NoOccupied = 0x101d;

        /**
         * Idle
         */
        public static final int Idle = 0x1021;

        /**
         * Interupt
         */
        public static final int Interupt = 0x1022;

        /**
         * Runing
         */
        public static final int Runing = 0x1023;

        /**
         * Finish
         */
        public static final int Finish = 0x1024;

        /**
         * Waitting
         */
        public static final int Waitting = 0x1025;

        /**
         * Error
         */
        public static final int Error = 0x1026;

        /**
         * NotActive
         */
        public static final int NotActive = 0x1027;

        /**
         * Start
         */
        public static final int Start = 0x1028;

        /**
         * Stop
         */
        public static final int Stop = 0x1029;

        /**
         * DriveBlocked
         */
        public static final int DriveBlocked = 0x102a;

        /**
         * PassBlocked
         */
        public static final int PassBlocked = 0x102b;

        /**
         * Row2LeftBlocked
         */
        public static final int Row2LeftBlocked = 0x102c;

        /**
         * Row2RightBlocked
         */
        public static final int Row2RightBlocked = 0x102d;

        /**
         * True
         */
        public static final int True = 0x102e;

        /**
         * False
         */
        public static final int False = 0x102f;

        /**
         * Folded
         */
        public static final int Folded = 0x1030;

        /**
         * Unfolded
         */
        public static final int Unfolded = 0x1031;
    }

    /**
     * Condition values are declared out of numeric order but together cover 0 to 7 once each:
     * NotDisplay 0, MeetConditions 1, MarkFaultySeatsRed 2, PurchaseAConsole 3, NotParking 4,
     * CanNotPressed 5, ConsoleWithFaults 6, SeatDoorInterference 7. No IntDef covers them, so lint
     * does not check these values.
     */
    @KeepSDK
    public static class Condition {
        /**
         * not displayed
         */
        public static final int NotDisplay = 0;

        /***
         * Meet the conditions
         */
        public static final int MeetConditions = 1;

        /***
         * Mark faulty seats in red
         */
        public static final int MarkFaultySeatsRed = 2;

        /***
         * Console with faults
         */
        public static final int ConsoleWithFaults = 6;

        /***
         * Purchase a console
         */
        public static final int PurchaseAConsole = 3;

        /***
         * can not pressed
         */
        public static final int CanNotPressed = 5;

        /***
         * Not parking
         */
        public static final int NotParking = 4;

        /**
         * Seat Door Interference
         */
        public static final int SeatDoorInterference = 7;
    }
}
