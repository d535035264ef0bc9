/*
 * Defines lighting codes for zones, modes, brightness levels, on/off states, home-safe timers, a
 * switch and colours, each with source-retained IntDef annotations. The annotations are read only
 * by lint and dropped at compile time. A raw int outside a set therefore still compiles and runs;
 * the annotations only narrow what lint accepts for a parameter. Many numbers come from
 * CarContants: Mode.Mining equals CarContants.Mode.MINING at 0xA126, and Color.Red equals
 * CarContants.Color.RED at 0xB015. The zone numbers match Door.Zone and Maintain.Zone.
 */
package com.zallezo.sdk.car.agreement.property;

import androidx.annotation.IntDef;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class Light {
    @KeepSDK
    public static class Zone {
        /**
         * MainZone, 0x19008, lies outside the row block and equals Parts.Zone.SideLeft. The row
         * zones follow the names: Row2Center is 0x19122, a row's whole-row code ends in 0 (Row1All
         * is 0x19110), and All is 0x19100. Row3 has no whole-row code.
         */
        public static final int MainZone = 0x19008;
        public static final int Row1Left = 0x19111;
        public static final int Row1Right = 0x19113;
        public static final int Row1Center = 0x19112;
        public static final int Row1All = 0x19110;
        public static final int Row2Left = 0x19121;
        public static final int Row2Right = 0x19123;
        public static final int Row2Center = 0x19122;
        public static final int Row2All = 0x19120;
        public static final int Row3Left = 0x19131;
        public static final int Row3Right = 0x19133;
        public static final int Row3Center = 0x19132;
        public static final int All = 0x19100;
        /**
         * Top to Right take 0x19152, 0x19153 and 0x19155 to 0x19158. Front and Rear equal
         * Maintain.Zone.Front and Maintain.Zone.Rear.
         */
        public static final int Top = 0x19152;
        public static final int Bottom = 0x19153;
        public static final int Front = 0x19155;
        public static final int Rear = 0x19156;
        public static final int Left = 0x19157;
        public static final int Right = 0x19158;

        /**
         * Reading lights take the row zones and All, but not MainZone or any of Top through Right.
         */
        @IntDef({Row1Left, Row1Right, Row1Center, Row1All, Row2Left, Row2Right, Row2Center, Row2All,
                Row3Left, Row3Right, Row3Center, All})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ReadingLightZones {
        }

        /**
         * Lamp zones add Top through Right to the reading set, but still leave out MainZone.
         */
        @IntDef({Row1Left, Row1Right, Row1Center, Row1All, Row2Left, Row2Right, Row2Center, Row2All,
                Row3Left, Row3Right, Row3Center, Top, Bottom, Front, Rear, Left, Right, All})

        @Retention(RetentionPolicy.SOURCE)
        public @interface LampZones {
        }

        /**
         * Ambience accepts MainZone, single-seat zones and the side zones, but not the whole-row
         * codes Row1All and Row2All or All.
         */
        @IntDef({MainZone, Row1Left, Row1Right, Row1Center, Row2Left, Row2Right, Row2Center,
                Row3Left, Row3Right, Row3Center, Top, Bottom, Front, Rear, Left, Right})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AmbienceZones {
        }

    }

    @KeepSDK
    public static class Mode {
        /**
         * ShowNormal and the Normal constant below both hold 0xA001, so the two names are one
         * value at runtime.
         */
        public static final int ShowNormal = 0xA001;
        public static final int ShowPassionate = 0xA113;
        public static final int ShowSubdued = 0xA114;

        @IntDef({ShowNormal, ShowPassionate, ShowSubdued})

        @Retention(RetentionPolicy.SOURCE)
        public @interface LightWelcomGoodByeMode {
        }

        /**
         * MoodColorSet, 0xA116, is declared here so that AmbienceShowMode can use it;
         * AmbienceMainColor below lists it too.
         */
        public static final int MoodColorSet = 0xA116;

        @IntDef({MoodColorSet})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AmbienceShowMode {
        }
        public static final int Normal = 0xA001;
        public static final int MaincolorNone = 0xA10A;
        public static final int MaincolorTheme = 0xA10B;
        public static final int MaincolorDrivermode = 0xA10C;
        public static final int MaincolorSetcolor = 0xA10D;
        public static final int MaincolorMusic = 0xA10E;
        public static final int MaincolorNonPolar = 0xA10F;
        public static final int MaincolorBreatheMode = 0xA110;
        public static final int MaincolorSpeedMode = 0xA111;
        public static final int MaincolorWeather = 0xA112;
        public static final int MoodTemp = 0xA115;

        /**
         * Accepts Normal, the main colour codes 0xA10A to 0xA112, and the two mood codes 0xA115
         * and 0xA116. The codes 0xA113 and 0xA114 between them are the welcome show modes, which
         * are not in this set.
         */
        @IntDef({Normal, MaincolorNone, MaincolorTheme, MaincolorDrivermode, MaincolorSetcolor,
                MaincolorMusic, MaincolorNonPolar, MaincolorBreatheMode, MaincolorSpeedMode,
                MaincolorWeather, MoodTemp, MoodColorSet})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AmbienceMainColor {
        }

        /**
         * Mode1 to Mode6 are 0xA120 to 0xA125. Mining, Diving and Bubbling continue at 0xA126,
         * 0xA127 and 0xA128, although they are declared in a different order.
         */
        public static final int Mode1 = 0xA120;
        public static final int Mode2 = 0xA121;
        public static final int Mode3 = 0xA122;
        public static final int Mode4 = 0xA123;
        public static final int Mode5 = 0xA124;
        public static final int Mode6 = 0xA125;
        public static final int Diving = 0xA127;
        public static final int Mining = 0xA126;
        public static final int Bubbling = 0XA128;

        @IntDef({Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mining, Diving, Bubbling})

        @Retention(RetentionPolicy.SOURCE)
        public @interface AmbienceExperienceMode {
        }

        public static final int Off = 0xA002;
        public static final int Custom = 0xA109;
        public static final int Fashion = 0xA108;

        /**
         * TrunFlasher accepts Off, 0xA002, and Custom, 0xA109.
         */
        @IntDef({Off, Custom})

        @Retention(RetentionPolicy.SOURCE)
        public @interface TrunFlasher {
        }

        public static final int Fast = 0xA107;
        public static final int Slow = 0xA106;

        /**
         * Fast, 0xA107, and Slow, 0xA106, are the only high-beam modes lint accepts.
         */
        @IntDef({Fast, Slow})

        @Retention(RetentionPolicy.SOURCE)
        public @interface HighbeamActiveMode {
        }

        public static final int Later = 0xA104;
        public static final int Earlier = 0xA105;
        public static final int ControlAhbc = 0xA11A;
        public static final int LowBeam = 0xA118;
        public static final int AutoMatic = 0xA119;
        public static final int PosLight = 0xA117;

        /**
         * AutoLightMode is ExteriorMode plus PosLight. Off here is 0xA002, the same code as
         * CarContants.Mode.OFF.
         */
        @IntDef({Off, ControlAhbc, AutoMatic, LowBeam, PosLight})
        @Retention(RetentionPolicy.SOURCE)
        public @interface AutoLightMode {
        }

        @IntDef({Off, ControlAhbc, AutoMatic, LowBeam})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ExteriorMode {
        }
    }

    @KeepSDK
    public static class Level {
        /**
         * Level1 to Level5 count up from 0x12002 to 0x12006, so LevelN is 0x12001 + N; Default
         * jumps to 0x12009.
         */
        public static final int Level1 = 0x12002;
        public static final int Level2 = 0x12003;
        public static final int Level3 = 0x12004;
        public static final int Level4 = 0x12005;
        public static final int Level5 = 0x12006;
        public static final int Default = 0x12009;

        @IntDef({Level1, Level2, Level3, Level4, Level5, Default})
        @Retention(RetentionPolicy.SOURCE)
        public @interface dippedBeamHightLevel {
        }
    }
    @KeepSDK
    public static class State {
        /**
         * Light states are plain numbers from 0 to 3, not codes from the 0x1000 state block, so
         * they must not be mixed with Door.State or CarContants.State values.
         */
        public static final int Off = 0X000;
        public static final int On = 0X001;
        public static final int Error = 0X002;
        public static final int Reserve = 0X003;

        @IntDef({Off, On, Error, Reserve})
        @Retention(RetentionPolicy.SOURCE)
        public @interface LightState {
        }
    }

    @KeepSDK
    public static class Time {
        /**
         * The timer codes equal CarContants.Time: Off is T_OFF at 0x3000, and On30s, On60s and
         * On90s are T_1 to T_3.
         */
        public static final int Off = 0x3000;
        public static final int On30s = 0X3001;
        public static final int On60s = 0X3002;
        public static final int On90s = 0X3003;

        @IntDef({Off, On30s, On60s, On90s})
        @Retention(RetentionPolicy.SOURCE)
        public @interface homeSafeTime {
        }
    }

    @KeepSDK
    public static class Switch {
        /**
         * Off is 0 and On is 1, the same numbers as State.Off and State.On.
         */
        public static final int Off = 0;
        public static final int On = 1;

        @IntDef({Off, On})
        @Retention(RetentionPolicy.SOURCE)
        public @interface LightSwitch {
        }
    }

    @KeepSDK
    public static class Color {
        //颜色常量
        public static final int Off = 0xB000;
        /**
         * Constants are declared out of numeric order: Blue_Pink is 0xB001 but is listed after
         * Turquoise_Blue at 0xB005, and Indigo at 0xB019 sits between Green and Blue. Each one
         * equals the CarContants.Color constant of the same name.
         */
        public static final int Red_Orange = 0XB002;
        public static final int Pink_Red = 0XB003;
        public static final int Red_Violett = 0XB004;
        public static final int Turquoise_Blue = 0XB005;
        public static final int Blue_Pink = 0XB001;
        public static final int Green_Turquoise = 0XB00C;
        public static final int Turquoise_Pink = 0XB007;
        public static final int Green_Yellow = 0XB008;
        public static final int Magenta_Blue = 0XB009;
        public static final int Blue_Ocher = 0XB00A;
        public static final int Red_Blue = 0XB00B;
        public static final int Green_Blue = 0XB006;
        public static final int Yellow_Blue = 0XB00D;
        public static final int Orange_Turquoise = 0XB00E;
        public static final int Violett_Turquoise = 0XB00F;
        public static final int Violett_Blue = 0XB010;
        public static final int Green_White = 0XB011;
        public static final int Blue_White = 0XB012;
        public static final int Red_White = 0XB013;
        public static final int Red_Turquoise = 0XB014;
        public static final int Red = 0XB015;
        public static final int Orange = 0XB016;
        public static final int Yellow = 0XB017;
        public static final int Green = 0XB018;
        public static final int Indigo = 0XB019;
        public static final int Blue = 0XB01A;
        public static final int Violet = 0XB01B;
        public static final int White = 0XB01C;

        @IntDef({Off, Red_Orange, Pink_Red, Turquoise_Blue, Red_Violett, Blue_Pink, Green_Turquoise, Green_Yellow, Magenta_Blue, Blue_Ocher, Red_Blue, Green_Blue, Yellow_Blue, Orange_Turquoise, Violett_Turquoise, Violett_Blue, Green_White, Blue_White, Red_White, Red_Turquoise, Red, Orange, Yellow, Green, Indigo, Blue, Violet, White})
        @Retention(RetentionPolicy.SOURCE)
        public @interface MoodColor {
        }

        /**
         * Lists the same constants as MoodColor, so lint accepts the same colours for both
         * annotations.
         */
        @IntDef({Off, Red_Orange, Pink_Red, Turquoise_Blue, Red_Violett, Blue_Pink, Green_Turquoise, Green_Yellow, Magenta_Blue, Blue_Ocher, Red_Blue, Green_Blue, Yellow_Blue, Orange_Turquoise, Violett_Turquoise, Violett_Blue, Green_White, Blue_White, Red_White, Red_Turquoise, Red, Orange, Yellow, Green, Indigo, Blue, Violet, White})
        @Retention(RetentionPolicy.SOURCE)
        public @interface AmbienceColor {
        }

    }
}
