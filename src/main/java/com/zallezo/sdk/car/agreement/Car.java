/*
 * Defines the string keys of the car service as compile-time constants, with no state, methods or
 * call order. Most values are dotted paths such as "Car.Door.Lock", and their segments follow the
 * nested interface that declares them. Module holds short names instead, and SERVICE_NAME holds
 * the service name. Because Java inlines these constants into whatever code reads them, a changed
 * value reaches that code only once it is recompiled. Keys are matched as whole strings, and
 * several keys are plain-text prefixes of others.
 */
package com.zallezo.sdk.car.agreement;

/**
 * Outer holder of the key groups. Nested interfaces in a class are implicitly static, and
 * interface fields are implicitly public static final, so every key is read as Car.Group.Field
 * without an instance.
 */
public class Car {
    /**
     * Plain service name, not a dotted key. String.equals is case-sensitive, so "car" never equals
     * the "Car" that starts every key.
     */
    public static final String SERVICE_NAME = "car";

    /**
     *  配置相关
     */
    public interface CarInfo {

        /**
         * CSD配置信息
         */
        String Config = "Car.CarInfo.Config";

        /**
         *  车型
         */
        String CarModel = "Car.CarInfo.CarModel";
        /**
         * 外饰件颜色
         */
        String ExteriorColor = "Car.CarInfo.Exterior.Color";

        /**
         * 内饰件颜色
         */
        String InteriorColor = "Car.CarInfo.Interior.Color";

        /**
         * 轮毂风格
         */
        String HubStyle = "Car.CarInfo.Hub.Style";

        /**
         * 运动套件
         */
        String SportKit = "Car.CarInfo.sport.kit";
        /*
         * 格栅风格
         */
        String GilleStyle = "Car.CarInfo.Gille.Style";
        /*
         * 轮胎类型
         */
        String TyreStyle = "Car.CarInfo.tyre.Style";
        /*
         * 激光雷达
         */
        String LidarStyle = "Car.CarInfo.Lidar.Style";
        /*
         * 天幕风格
         */
        String CanopyStyle = "Car.CarInfo.Canopy.Style";
        // 前脸灯
        String FrontLogoLight = "Car.CarInfo.Front.Logo.Light";

        // 翼子板灯
        String FenderLight = "Car.CarInfo.Fender.Light";

        // 面板交互灯
        String PanelInteractionLight = "Car.CarInfo.Panel.Interaction.Light";
        /**
         * These upper-case field names keep the same "Car.CarInfo." value prefix as the camel-case
         * fields above; only the value matters to whatever compares it.
         */
        String OBSERVATION_CONFIGURATION = "Car.CarInfo.ObservationConfiguration";
        /**
         * Register, Unregister and the bare MultiScreen key all begin "Car.CarInfo.MultiScreen",
         * so a startsWith test on that text matches all three; compare whole values to tell them
         * apart.
         */
        String MULTI_SCREEN_REGISTER = "Car.CarInfo.MultiScreen.Register";
        String MULTI_SCREEN_UNREGISTER = "Car.CarInfo.MultiScreen.Unregister";
        String MULTI_SCREEN = "Car.CarInfo.MultiScreen";
        String BLUE_TOOTH_DOUBLE_SOUND = "Car.CarInfo.BlueToothDoubleSound";
        String Dolby = "Car.CarInfo.Dolby";
        String RemoteConfig = "Car.CarInfo.RemoteConfig";
        /**
         * CloudConfig nests under a "Cloud" segment, while Config sits directly under CarInfo, so
         * the two values differ although both end in "Config".
         */
        String CloudConfig = "Car.CarInfo.Cloud.Config";
        /**
         * Follows the Exterior.Color and Interior.Color pattern, with a part segment before the
         * final "Color"; note the two spaces before the literal change nothing.
         */
        String RoofColor =  "Car.CarInfo.Roof.Color";
    }

    /**
     * Keys under "Car.Parts."; fields with upper-case names such as CEILING_SCREEN_OPEN still map
     * to camel-case values like "CeilingScreenOpen".
     */
    public interface Parts{

        /*
         * 吸顶屏开启
         */
        String CEILING_SCREEN_OPEN = "Car.Parts.CeilingScreenOpen";
        /*
         * 禁用开关
         */
        String CEILING_SCREEN_FORBID_SWITCH = "Car.Parts.CeilingScreenForbidSwitch";
        /*
         * 灭屏控制开关
         */
        String CEILING_SCREEN_SCREENOFF_SWITCH = "Car.Parts.CeilingScreenScreenoffSwitch";
        /*
         * 屏幕角度调节
         */
        String CEILING_SCREEN_ANGLE_ADJ = "Car.Parts.CeilingScreenAngleAdj";

        /**
         * "Car.Parts.Wipper" is a dotted parent of WipperLevel's "Car.Parts.Wipper.Level", so a
         * prefix match on this key also returns the level key.
         */
        String Wipper = "Car.Parts.Wipper";
        String WipperLevel = "Car.Parts.Wipper.Level";
        String Handrail = "Car.Parts.Handrail";

        String MirrorDimmingLevel = "Car.Parts.MirrorDimmingLevel";
        /*
         * Dipping mode for rear view mirror
         */
        String MirrorDippingMode = "Car.Parts.MirrorDippingMode";
        String CsdRemoteCtrl = "Car.Parts.CsdRemoteCtrl";
        String GBoxLock = "Car.Parts.GBoxLock";
        String GBoxLockReminder = "Car.Parts.GBoxLockReminder";
        /**
         * Distinct from Sensor.RainfallSize: the two values differ both in group ("Parts" versus
         * "Sensor") and in the last segment.
         */
        String RainfallAmnt = "Car.Parts.RainfallAmnt";
        /**
         * ConsolePosition, ConsoleMode and ConsoleState share the text "Car.Parts.Console" but are
         * flat keys with no dot after "Console", not children of one parent key.
         */
        String ConsolePosition = "Car.Parts.ConsolePosition";//center_console
        String ConsoleMode = "Car.Parts.ConsoleMode";
        String ConsoleState = "Car.Parts.ConsoleState";
        String MirrorEle = "Car.Parts.MirrorEle";
        // 电动折叠功能
        String MirrorAutoFold = "Car.Parts.MirrorAutoFold";
        /**
         * "Car.Parts.MirrorRear" is a text prefix of "Car.Parts.MirrorRearAdjust" with no dot
         * between, so only exact comparison keeps the two apart.
         */
        String MirrorRear = "Car.Parts.MirrorRear";
        String MirrorRearAdjust = "Car.Parts.MirrorRearAdjust";

        /*
         * 转向助力等级
         */
        String SteeringAssistanceLevel = "Car.Parts.SteeringAssistanceLevel";
        /*
         * 方向盘调节
         */
        String SteeringAdjust = "Car.Parts.SteeringAdjust";
        /*
         * 方向盘自动加热开关
         */
        String SteeringHeatAutoSwitch = "Car.Parts.SteeringHeatAutoSwitch";
        /*
         * 方向盘加热档位
         */
        String SteeringHeatLevel = "Car.Parts.SteeringHeatLevel";
        String SteeringTimeLevel = "Car.Parts.SteeringTimeLevel";
        /*
         * 禁用二排桌板开关
         */
        String RSDR_TABLE_DISABLED_SWT = "Car.Parts.RsdrTableDisabledSwt";
        /*
         * 灭屏控制开关
         */
        String RSDR_SCREENOFF_SWITCH = "Car.Parts.RsdrScreenoffSwitch";
        /*
         * 禁用二排显示屏开关
         */
        String RSDR_DISPLAY_DISABLE_SWT = "Car.Parts.RsdrDisplayDisableSwt";
        /*
         * 屏幕角度调节 请求
         */
        String RSE_DISP_ANGLE_REQ = "Car.Parts.RseDispAngleReq";
        /*
         * 屏幕角度调节 状态
         */
        String RSE_DISP_ANGLE_RES = "Car.Parts.RseDispAngleRes";
        /*
         * 显示屏开关请求
         */
        String RSE_DISP_SWT_REQ = "Car.Parts.RseDispSwtReq";

        /**
         * These seat-related keys live under "Car.Parts.", not "Car.Seat.", so a lookup by the
         * "Car.Seat." prefix will not find them.
         */
        String SEAT_PASS_BCK_TAB_FLD_STS = "Car.Parts.SeatPassBckTabFldSts";
        String SEAT_PASS_BCK_TAB_SWT_REQ = "Car.Parts.SeatPassBckTabSwtReq";

    }

    /**
     * Holds a single key, whose group segment "Sensor" matches the interface name.
     */
    public interface Sensor {
        String RainfallSize = "Car.Sensor.RainfallSize";

    }

    /**
     * centralLock
     */
    public static final String CentralLock = "Car.CentralLock";

    /**
     * Keys under "Car.Display.". The Min value begins "Car.Display.Iinstrument", so a prefix match
     * on "Car.Display.InstrumentBrightness" finds Max, Step and the bare key but not Min.
     */
    public interface Display {
        /*
         * 仪表亮度最小值
         */
        String IinstrumentBrightnessMin = "Car.Display.IinstrumentBrightnessMin";

        /*
         * 仪表亮度最大值
         */
        String InstrumentBrightnessMax = "Car.Display.InstrumentBrightnessMax";
        /*
         * 仪表亮度步长
         */
        String InstrumentBrightnessStep = "Car.Display.InstrumentBrightnessStep";
        /*
         * 仪表亮度
         */
        String InstrumentBrightness = "Car.Display.InstrumentBrightness";

        /*
         * CSD亮度
         */
        String CsdBrightness = "Car.Display.CsdBrightness";

        /**
         * 时间格式
         */
        String TimeFormat = "Car.Display.TimeFormat";
        /**
         * Theme, BrightnessSync and RearScreen are flat keys directly under "Car.Display.", with
         * no further segment.
         */
        String Theme = "Car.Display.Theme";
        String BrightnessSync = "Car.Display.BrightnessSync";
        String RearScreen = "Car.Display.RearScreen";
    }

    /**
     * Values here use the plural segment "Car.Windows." although the interface is named Window, so
     * a key built from the interface name would not equal any of these constants.
     */
    public interface Window {

        /**
         * State is also a field in Door, Belt, Airbag, Massage, Heating, Ambience, Transition and
         * MoodLight, each with its own value; only the qualified reference, here Window.State,
         * picks this one.
         */
        String State = "Car.Windows.State";

        String Transparency = "Car.Windows.Transparency";
        /**
         * 车窗锁开关
         */
        String Lock = "Car.Windows.Lock";
        /*
         * 车窗一键关闭
         */
        String AutoCloseWindow = "Car.Windows.AutoCloseWindow";

        /**
         * Lock's value "Car.Windows.Lock" is a text prefix of this key, so a startsWith test on
         * Lock would also match LockAutoCloseWindow.
         */
        String LockAutoCloseWindow = "Car.Windows.LockAutoCloseWindow";
        /*
         * 在下雨天是否允许智能关窗和召唤
         */
        String AutoCloseRoofRainy = "Car.Windows.AutoCloseRoofRainy";
        /*
         * 在遮阳帘打开情况下是否允许智能关闭天幕
         */
        String AutoCloseRoofSuncurtain = "Car.Windows.AutoCloseRoofSuncurtain";
        /*
         * 智能天幕透明度
         */
        String AutoSunfootTransparency = "Car.Windows.AutoSunfootTransparency";
        /*
         * 后窗清洁
         */
        String RearWindowClean = "Car.Windows.RearWindowClean";
        /*
         * 洗涤器
         */
        String Washer = "Car.Windows.Washer";
        /*
         * 车窗位置
         */
        String WindowPos = "Car.Windows.WindowPos";
        /*
         * 防夹
         */
        String PinchWarn = "Car.Windows.PinchWarn";
        /*
         * 车窗通风
         */
        String Ventilate = "Car.Windows.Ventilate";
        /*
         * 天窗翘起
         */
        String SunroofTilt = "Car.Windows.SunroofTilt";
    }

    /**
     * Keys under "Car.Door."; Lock, LockFeedBack and AwayLock are three separate keys, and
     * "Car.Door.Lock" is a text prefix of "Car.Door.LockFeedBack".
     */
    public interface Door {

        String PwrDoorLvl = "Car.Door.PwrDoorLvl";

        /**
         * 车门状态
         */
        String State = "Car.Door.State";

        /**
         * 儿童安全锁
         */
        String ChildSafetyLock = "Car.Door.ChildSafetyLock";
        /**
         * Door.Lock and Window.Lock share the field name but not the value: "Car.Door.Lock" versus
         * "Car.Windows.Lock".
         */
        String Lock = "Car.Door.Lock";
        String Mode = "Car.Door.Mode";
        String AutoPowerDoor = "Car.Door.AutoPowerDoor";
        /**
         * 车门开启角度
         */
        String OpenAngle = "Car.Door.OpenAngle";
        /**
         * 车辆靠近自动解锁
         */
        String ApproachUnlock = "Car.Door.ApproachUnlock";

        String LockFeedBack = "Car.Door.LockFeedBack"; //车门当前锁定状态

        String PGearUnlock = "Car.Door.PGearUnlock";  //停车档解锁
        String KeyUnlock = "Car.Door.KeyUnlock"; //按键解锁
        String ChargingCap = "Car.Door.ChargingCap";
        String AwayLock = "Car.Door.AwayLock"; //离车落锁
        String TwoStepUnLocking = "Car.Door.TwoStepUnLocking"; //智能二步解锁
        /**
         * TailGatePerc and OpenPerc both end in "Perc" but differ in the text before it, so they
         * are two independent keys.
         */
        String TailGatePerc = "Car.Door.TailGatePerc";
        String OpenPerc = "Car.Door.OpenPerc";
    }

    /**
     * Holds one key; Belt.State is a different value from every other State field in this class.
     */
    public interface Belt {
        String State = "Car.Belt.State";
    }

    /**
     * Keys under "Car.Maintain."; "Car.Maintain.Trailer" is a text prefix of
     * "Car.Maintain.TrailerHook", so only whole-value comparison separates them.
     */
    public interface Maintain {
        String PowerOnOff = "Car.Maintain.PowerOnOff";

        String SuspensionDeactive = "Car.Maintain.SuspensionDeactive";
        String Trailer = "Car.Maintain.Trailer"; //挂车
        String TrailerHook = "Car.Maintain.TrailerHook"; //挂车钩
        //洗车模式
        String WashMod = "Car.Maintain.WashMod";
        /**
         * 雨刮维修模式
         */
        String WindscreenService = "Car.Maintain.WindscreenService";


    }


    /**
     * Seat spreads its keys over four nested interfaces, and the values follow that nesting:
     * Seat.Setting.Height is "Car.Seat.Setting.Height", and Seat.Heating.Level is
     * "Car.Seat.Heating.Level".
     */
    public interface Seat {


        /**
         * 座椅气压值
         */
        String Pressure = "Car.Seat.Pressure";
        /**
         * A text prefix of the three per-row keys below, so startsWith("Car.Seat.OccupationState")
         * returns four keys: this one plus FirstRow, SecondRow and ThirdRow.
         */
        String OccupationState = "Car.Seat.OccupationState";
        String PowerSavingMode = "Car.Seat.PowerSavingMode";
        /*
         * 第1排座椅占用状态
         */
        String OccupationStateFirstRow = "Car.Seat.OccupationStateFirstRow";
        /*
         * 第2排座椅占用状态
         */
        String OccupationStateSecondRow = "Car.Seat.OccupationStateSecondRow";
        /**
         * 第3排座椅占用状态
         */
        String OccupationStateThirdRow = "Car.Seat.OccupationStateThirdRow";

        /**
         * Setting has no access modifier, yet members of an interface are implicitly public and
         * static, so Car.Seat.Setting is as visible as Seat itself.
         */
        interface Setting {

            /**
             * The only field in Setting with an upper-case name; its value still takes the
             * camel-case form "SeatFootPedalAdj".
             */
            String SEAT_FOOT_PEDAL_ADJ = "Car.Seat.Setting.SeatFootPedalAdj";

            String StopAllAction = "Car.Seat.Setting.StopAllAction";
            /*
             * 执行模式
             */
            String CurrrentMoveMode = "Car.Seat.Setting.CurrrentMoveMode";
            /**
             * OneKeyBedState, OneKey2Bed and SecRowOneKeyToBed below are three separate values;
             * the digit in "OneKey2Bed" and the word in "OneKeyToBed" are part of the keys.
             */
            String OneKeyBedState = "Car.Seat.Setting.OneKeyBedState";
            String OneKey2Bed = "Car.Seat.Setting.OneKey2Bed";
            /*
             * 第2排腿托
             */
            String SecRowLegRests = "Car.Seat.Setting.LegRests";
            /*
             * 第2排一键平躺
             */
            String SecRowOneKeyToBed = "Car.Seat.Setting.SecRowOneKeyToBed";
            /**
             * SwitRest and AllSwitRest differ only by the leading "All" in the last segment, so an
             * endsWith test on "SwitRest" matches both.
             */
            String SwitRest = "Car.Seat.Setting.SwitRest";
            String AllSwitRest = "Car.Seat.Setting.AllSwitRest";
            /**
             * RestPatternAlarmState, RestPatternAlarmTime and RestPatternState below share the
             * "RestPattern" stem; compare whole values, not stems.
             */
            String RestPatternAlarmState = "Car.Seat.Setting.RestPatternAlarmState";
            String RestPatternAlarmTime = "Car.Seat.Setting.RestPatternAlarmTime";
            /*
             * 休息模式状态
             */
            String RestPatternState = "Car.Seat.Setting.RestPatternState";
            /*
             * 恢复默认值 出厂设置
             */
            String RestoreDftag = "Car.Seat.Setting.RestoreDftag";

            /**
             * Rotation keys use two spellings in their values, "Rotation..." and "Rotate...", so
             * neither form can be derived from the other.
             */
            String RotationAngle = "Car.Seat.Setting.RotationAngle";

            String DisplaySpplFct = "Car.Seat.Setting.DisplaySpplFct";
            String OneBtnSitting = "Car.Seat.Setting.OneBtnSitting";
            String RotationState = "Car.Seat.Setting.RotationState";
            String SeatFault = "Car.Seat.Setting.SeatFault";
            String RotateConditions = "Car.Seat.Setting.RotateConditions";
            /**
             * "Car.Seat.Setting.SuperControl" is a text prefix of SuperControlOff's value below.
             */
            String SuperControl = "Car.Seat.Setting.SuperControl";
            String RotatePreConditions = "Car.Seat.Setting.RotatePreConditions";
            String RotateRecoverConditions = "Car.Seat.Setting.RotateRecoverConditions";
            String RotateBlocked = "Car.Seat.Setting.RotateBlocked";

            String ButtonPressed = "Car.Seat.Setting.ButtonPressed";
            String BossKeyState = "Car.Seat.Setting.BossKeyState";


            String SuperControlOff = "Car.Seat.Setting.SuperControlOff";

            String ChildSitToDirver = "Car.Seat.Setting.ChildSitToDirver";
            String ChildSitOppositeParent = "Car.Seat.Setting.ChildSitOppositeParent";
            String ParentChildRest = "Car.Seat.Setting.ParentChildRest";


            /**
             * The three EasyAccess keys share "Car.Seat.Setting.EasyAccess" and differ only in
             * State, Mode or Position.
             */
            String DriverAdjustPassenger = "Car.Seat.Setting.DriverAdjustPassenger";
            String EasyAccessState = "Car.Seat.Setting.EasyAccessState";
            String EasyAccessMode = "Car.Seat.Setting.EasyAccessMode";
            String EasyAccessPosition = "Car.Seat.Setting.EasyAccessPosition";


            /**
             * Many motion keys below come as a Mode key and a Position key on one stem, as
             * BackrestMode and BackrestPosition do here.
             */
            String BackrestMode = "Car.Seat.Setting.BackrestMode";
            String BackrestPosition = "Car.Seat.Setting.BackrestPosition";
            String BackrestSideSupportMode = "Car.Seat.Setting.BackrestSideSupportMode";
            /**
             * BackrestSideSupportMode is a text prefix of BackrestSideSupportModePass, and neither
             * has a Position partner.
             */
            String BackrestSideSupportModePass = "Car.Seat.Setting.BackrestSideSupportModePass";
            /**
             * Its Position partner uses the shorter stem "CushionExtn". Swapping "Mode" for
             * "Position" here would give "CushionExtensionPosition", which no field holds.
             */
            String CushionExtensionMode = "Car.Seat.Setting.CushionExtensionMode";

            /**
             * Has no Position partner in this interface.
             */
            String CushionSideSupportMode = "Car.Seat.Setting.CushionSideSupportMode";
            String CushionExtnPosition = "Car.Seat.Setting.CushionExtnPosition";

            /**
             * Follows the plain pairing: the stem "CushionTilt" plus "Mode" or "Position".
             */
            String CushionTiltMode = "Car.Seat.Setting.CushionTiltMode";
            String CushionTiltPosition = "Car.Seat.Setting.CushionTiltPosition";


            /**
             * Height and Length carry no "Mode" suffix, and each bare key is a text prefix of its
             * partner: "Car.Seat.Setting.Height" plus "Position".
             */
            String Height = "Car.Seat.Setting.Height";
            String HeightPosition = "Car.Seat.Setting.HeightPosition";

            String Length = "Car.Seat.Setting.Length";
            String LengthPosition = "Car.Seat.Setting.LengthPosition";

            /**
             * Same pattern as Height: the bare key plus "Position" gives the partner.
             */
            String SecondStageLift = "Car.Seat.Setting.SecondStageLift";
            String SecondStageLiftPosition = "Car.Seat.Setting.SecondStageLiftPosition";


            /**
             * HeadrestHeight, NeckPillowLength and FootPillowUpDown below each follow the plain
             * Mode/Position pairing on one stem.
             */
            String HeadrestHeightMode = "Car.Seat.Setting.HeadrestHeightMode";
            String HeadrestHeightPosition = "Car.Seat.Setting.HeadrestHeightPosition";

            String NeckPillowLengthMode = "Car.Seat.Setting.NeckPillowLengthMode";
            String NeckPillowLengthPosition = "Car.Seat.Setting.NeckPillowLengthPosition";

            String FootPillowUpDownMode = "Car.Seat.Setting.FootPillowUpDownMode";
            String FootPillowUpDownPosition = "Car.Seat.Setting.FootPillowUpDownPosition";

            /**
             * Breaks the pairing: swapping "Mode" for "Position" gives
             * "CushionBlstrUpDownPosition", but the declared partner drops "UpDown".
             */
            String CushionBlstrUpDownMode = "Car.Seat.Setting.CushionBlstrUpDownMode";
            String CushionBlstrPosition = "Car.Seat.Setting.CushionBlstrPosition";

            /**
             * Pairs a Mode key with a Switch key, not a Position key.
             */
            String BolsterFlowUpMode = "Car.Seat.Setting.BolsterFlowUpMode";
            String BolsterFlowUpSwitch = "Car.Seat.Setting.BolsterFlowUpSwitch";

            // 头枕倾斜
            String HeadrestTiltMode = "Car.Seat.Setting.HeadrestTiltMode";
            /**
             * Partner of HeadrestTiltMode above; both share the "HeadrestTilt" stem.
             */
            String HeadrestTiltPosition = "Car.Seat.Setting.HeadrestTiltPosition";
            // 腿托运动模式
            String LegSupportLengthMode = "Car.Seat.Setting.LegSupportLengthMode";
            // 腿托长度位置
            String LegSupportLengthPosition = "Car.Seat.Setting.LegSupportLengthPosition";


            // 腿托上下运动模式
            String LegSupportHeightMode = "Car.Seat.Setting.LegSupportHeightMode";
            // 腿托高度位置
            String LegSupportHeightPosition = "Car.Seat.Setting.LegSupportHeightPosition";

            /**
             * Has no Mode or Position sibling.
             */
            String LegFlankSupport = "Car.Seat.Setting.LegFlankSupport";

            // 腰托模式
            String LumbarHeightMode = "Car.Seat.Setting.LumbarHeightMode";
            // 腰托高度
            String LumbarHeightPosition = "Car.Seat.Setting.LumbarHeightPosition";
            // 腰托伸长
            String LumbarExtendedMode = "Car.Seat.Setting.LumbarExtendedMode";

            String LagerSpace = "Car.Seat.Setting.LagerSpace";


            // 靠背侧翼位置
            String BackBlstrPosition = "Car.Seat.Setting.BackBlstrPosition";
            // 头枕高度
            String HeadrestHeightQf = "Car.Seat.Setting.HeadrestHeightQf";
            // 头枕倾斜
            String HeadrestTiltQf = "Car.Seat.Setting.HeadrestTiltQf";
            // 颈枕模块
            String NeckPillowLengthQf = "Car.Seat.Setting.NeckPillowLengthQf";
            // 腿托长度模块
            String LegSupportLengthQf = "Car.Seat.Setting.LegSupportLengthQf";
            // 脚托模块
            String FootPillowUpDownQf = "Car.Seat.Setting.FootPillowUpDownQf";
            /**
             * The Qf-suffixed keys form a set apart from the Mode/Position keys. For example,
             * HeadrestHeightQf, HeadrestHeightMode and HeadrestHeightPosition are three distinct
             * values.
             */
            String HedHozlPosnQf = "Car.Seat.Setting.HedHozlPosnQf";
            // 前四向高度百分比
            String FrntHeiPercPosnQf = "Car.Seat.Setting.FrntHeiPercPosnQf";
            // 肩托
            String ShldPercPosnQf = "Car.Seat.Setting.ShldPercPosnQf";
            // 前后水平百分比
            String SldPercPosnQf = "Car.Seat.Setting.SldPercPosnQf";
            // 腿托高度百分比
            String LegRstHeiPercPosnQf = "Car.Seat.Setting.LegRstHeiPercPosnQf";
            // 腿托长度百分比
            String LegRstLenPercPosnQf = "Car.Seat.Setting.LegRstLenPercPosnQf";
            // 高度百分比
            String HeiPercPosnQf = "Car.Seat.Setting.HeiPercPosnQf";

            // 头枕高度位置
            String ZGHeadrestHeightPosition = "Car.Seat.Setting.ZGHeadrestHeightPosition";
            // 头枕长度位置
            String ZGHeadrestLengthPosition = "Car.Seat.Setting.ZGHeadrestLengthPosition";
            // 座椅前后位置
            String ZGLengthPosition = "Car.Seat.Setting.ZGLengthPosition";
            // 座椅高度位置
            String ZGHeightPosition = "Car.Seat.Setting.ZGHeightPosition";
            // 靠背角位置
            String ZGBackRestAGPosition = "Car.Seat.Setting.ZGBackRestAGPosition";
            // 靠背倾斜位置
            String ZGBackRestTiltPosition = "Car.Seat.Setting.ZGBackRestTiltPosition";
            // 肩部支撑位置
            String ZGShoulderSpprtPosition = "Car.Seat.Setting.ZGShoulderSpprtPosition";
            // 腿托伸长位置
            String ZGLegRestExtonPosition = "Car.Seat.Setting.ZGLegRestExtonPosition";
            // 腿托旋转位置
            String ZGLegRestRotPosition = "Car.Seat.Setting.ZGLegRestRotPosition";

            /*
             * 振动开关请求
             */
            String VibratorSwtReq = "Car.Seat.Setting.VibratorSwtReq";
            /*
             * 震动强度
             */
            String VibratorIntenSwtReq = "Car.Seat.Setting.VibratorIntenSwtReq";
            /*
             * 靠背坐垫振动开关请求
             */
            String VibratorBackCushSwtReq = "Car.Seat.Setting.VibratorBackCushSwtReq";

            /**
             * RSDSeatHeatLevel is a text prefix of RSDSeatHeatLevelAutomatic below. These keys sit
             * under Setting, not under the Heating interface.
             */
            String RSDSeatHeatLevel = "Car.Seat.Setting.RSDSeatHeatLevel";


            String AutMoveDisplay = "Car.Seat.Setting.AutMoveDisplay";


            /**
             * AutVentnModeSwitch and AutHeatModeSwitch live under "Car.Seat.Setting.", not under
             * the Heating or Ventilation groups below.
             */
            String AutVentnModeSwitch = "Car.Seat.Setting.AutVentnModeSwitch";
            String AutHeatModeSwitch = "Car.Seat.Setting.AutHeatModeSwitch";


            /**
             * Four keys share the stem "Car.Seat.Setting.FirstMiddle" and differ only in the final
             * word.
             */
            String FirstMiddleRunState = "Car.Seat.Setting.FirstMiddleRunState";
            String FirstMiddleAlign = "Car.Seat.Setting.FirstMiddleAlign";
            String FirstMiddleFoldSafe = "Car.Seat.Setting.FirstMiddleFoldSafe";
            String FirstMiddleAdjustMode = "Car.Seat.Setting.FirstMiddleAdjustMode";

            /*
             * 座椅左扶手
             */
            String SecRowLeftArmrest = "Car.Seat.Setting.LeftArmrest";

            /*
             * 停止调节
             */
            String AdjustStop = "Car.Seat.Setting.AdjustStop";
            /*
             * 座椅右扶手
             */
            String SecRowRightArmrest = "Car.Seat.Setting.RightArmrest";

            /*
             * 座椅坐垫
             */
            String SecRowCushion = "Car.Seat.Setting.Cushion";

            /*
             * 座椅脚托
             */
            String SecRowFoot = "Car.Seat.Setting.Foot";

            /*
             * 座椅靠背加热
             */
            String SecRowSeatHeatBackrest = "Car.Seat.Setting.SeatHeatBackrest";

            /*
             * 座椅颈部加热
             */
            String SecRowSeatHeatNeck = "Car.Seat.Setting.SecRowSeatHeatNeck";

            /*
             * 座椅软限位
             */
            String SeatSoftLimit = "Car.Seat.Setting.SeatSoftLimit";


            /**
             * Shares the "RSDSeatHeat" stem with RSDSeatHeatLevel above; the Automatic key extends
             * that level key's text.
             */
            String RSDSeatHeatMode = "Car.Seat.Setting.RSDSeatHeatMode";
            String RSDSeatHeatLevelAutomatic = "Car.Seat.Setting.RSDSeatHeatLevelAutomatic";
        }

        /**
         * Values are "Car.Seat.Massage." plus the field name. The Auto keys are siblings of Level
         * and State, not sub-segments of them.
         */
        interface Massage {
            String Level = "Car.Seat.Massage.Level";
            String State = "Car.Seat.Massage.State";
            String Program = "Car.Seat.Massage.Program";
            String AutoMassageLevel = "Car.Seat.Massage.AutoMassageLevel";
            String AutoMassageState = "Car.Seat.Massage.AutoMassageState";
            String AutoMassageTime = "Car.Seat.Massage.AutoMassageTime";
        }

        /**
         * Heating.Level and Heating.State hold "Car.Seat.Heating." values, distinct from the same
         * field names in Massage.
         */
        interface Heating {
            String Level = "Car.Seat.Heating.Level";
            String State = "Car.Seat.Heating.State";
            String TimeMode = "Car.Seat.Heating.TimeMode";
            String AutoSeatHeatingLevel = "Car.Seat.Heating.AutoSeatHeatingLevel";

        }

        /**
         * Unlike Heating and Massage, Ventilation declares no State key, only Level and two Auto
         * keys.
         */
        interface Ventilation {
            String Level = "Car.Seat.Ventilation.Level";
            // 自动
            String AutoSeatVentilationLevel = "Car.Seat.Ventilation.AutoSeatVentilationLevel";
            String AutoSeatVentilationTimeMode = "Car.Seat.Ventilation.AutoSeatVentilationTimeMode";

        }
    }

    /**
     * Keys under "Car.Light.". Two nested groups, Ambience (which nests Transition) and MoodLight,
     * each add one segment to the values.
     */
    public interface Light {

        String Flasheranim = "Car.Light.Flasheranim";
        /*
         * 转向灯
         */
        String Turnsignal = "Car.Light.Turnsignal";
        /*
         * 双闪状态
         */
        String HazardFlashers = "Car.Light.HazardFlashers";
        /**
         * 灯光场景模式
         */
        String SceneMode = "Car.Light.SceneMode";
        /**
         * WelcomeGoodBye's value below is a text prefix of this key, so a prefix match on it also
         * returns WelcomeGoodByeMode.
         */
        String WelcomeGoodByeMode = "Car.Light.WelcomeGoodByeMode";

        /**
         * 迎宾送别灯
         */
        String WelcomeGoodBye = "Car.Light.WelcomeGoodBye";

        /**
         * 外部灯光
         */
        String ExteriorLight = "Car.Light.ExteriorLight";

        String BendingLight = "Car.Light.BendingLight";
        String GrilleLamp = "Car.Light.GrilleLamp";
        /**
         * 雾灯
         */
        String FogLamp = "Car.Light.FogLamp";

        String Spotlight = "Car.Light.Spotlight";

        /**
         * AuxHighbeam, ActiveHighbeam, HighbeamActive and MainBeam are four distinct values.
         * ActiveHighbeam and HighbeamActive hold the same words in opposite order, so swapping
         * them changes the key.
         */
        String AuxHighbeam = "Car.Light.AuxHighbeam"; //辅助远光灯
        String ActiveHighbeam = "Car.Light.ActiveHighbeam";
        String HighbeamActive = "Car.Light.HighbeamActive";
        String MainBeam = "Car.Light.MainBeam";
        /**
         * 弯道灯
         */
        String CorneringLamp = "Car.Light.CorneringLamp";
        /**
         * 日间行车灯
         */
        String DaytimeRunning = "Car.Light.DaytimeRunning";
        /**
         * 刹车灯
         */
        String StopLamp = "Car.Light.StopLamp";
        String PositionLamp = "Car.Light.PositionLamp";
        /**
         * 靠近照明灯
         */
        String ApproachLight = "Car.Light.ApproachLight";
        /**
         * 自动大灯
         */
        String AutoLight = "Car.Light.AutoLight";

        /**
         * 近光灯高度调节
         */
        String DippedBeamHight = "Car.Light.DippedBeamHight";
        /**
         * "Car.Light.DippedBeam" is a text prefix of DippedBeamHight's value above.
         */
        String DippedBeam = "Car.Light.DippedBeam";
        String SidemarkerLights = "Car.Light.SidemarkerLights";

        /**
         * 门灯
         */
        String CourtesyLight = "Car.Light.CourtesyLight";

        String AllweatherLamp = "Car.Light.AllweatherLamp";//全天候灯

        /*
         * 阅读灯
         */
        String ReadingLight = "Car.Light.ReadingLight";

        /**
         * 倒车灯
         */
        String ReversingLamp = "Car.Light.ReversingLamp";

        String NumberplateLight = "Car.Light.NumberplateLight";//牌照灯

        /**
         * Distinct from CarInfo.FrontLogoLight, whose value lies under "Car.CarInfo."; WelcomLamp
         * likewise differs from WelcomeGoodBye.
         */
        String LogoLight = "Car.Light.LogoLight";
        String WelcomLamp = "Car.Light.WelcomLamp";

        String AdapterFrontlight = "Car.Light.AdapterFrontlight"; //自适应前照灯

        String HomeSafeLighting = "Car.Light.HomeSafeLighting";

        /**
         * Implicitly public and static inside Light; every value adds the "Ambience" segment after
         * "Car.Light.".
         */
        interface Ambience {
            /**
             * Ambience.State, Transition.State and MoodLight.State are three different values; the
             * nested reference decides which one is used.
             */
            String State = "Car.Light.Ambience.State";
            String MainColor = "Car.Light.Ambience.MainColor";
            /**
             * ENVIRONMENT INTENSITY
             */
            String Intensity = "Car.Light.Ambience.Intensity";
            String ColorSet = "Car.Light.Ambience.ColorSet";
            String WelcomeShowMode = "Car.Light.Ambience.WelcomeShowMode";
            String MusicShowMode = "Car.Light.Ambience.MusicShowMode";
            String InteractiveEffect = "Car.Light.Ambience.InteractiveEffect";
            /**
             * THEMECOLOR
             */
            String ThemeColor = "Car.Light.Ambience.ThemeColor";
            String BreathemodeColor = "Car.Light.Ambience.BreathemodeColor";
            String ExperienceMode = "Car.Light.Ambience.ExperienceMode";


            /**
             * Standstill, DrivingBrightness and StationaryBrightness are flat keys directly under
             * "Car.Light.Ambience.".
             */
            String Standstill = "Car.Light.Ambience.Standstill";
            String DrivingBrightness = "Car.Light.Ambience.DrivingBrightness";
            String StationaryBrightness = "Car.Light.Ambience.StationaryBrightness";

            String ZonesSync = "Car.Light.Ambience.ZonesSync";

            /**
             * The reminder and show keys from here to WelcomeShow are flat siblings. WelcomeShow
             * differs from WelcomeShowMode above by the missing "Mode".
             */
            String EndurancemilReminder = "Car.Light.Ambience.EndurancemilReminder";
            String OverspeedWarning = "Car.Light.Ambience.OverspeedWarning";
            String PhonecallReminder = "Car.Light.Ambience.PhonecallReminder";
            String LoudspeakerRegulationShow = "Car.Light.Ambience.LoudspeakerRegulationShow";
            String BreathEffectSwitch = "Car.Light.Ambience.BreathEffectSwitch";
            String GoodbyeShow = "Car.Light.Ambience.GoodbyeShow";
            String WelcomeShow = "Car.Light.Ambience.WelcomeShow";


            /**
             * The deepest keys in this class, five dot-separated segments each, e.g. Car, Light,
             * Ambience, Transition, State.
             */
            interface Transition {
                String State = "Car.Light.Ambience.Transition.State";
                String StartColor = "Car.Light.Ambience.Transition.StartColor";
                String EndColor = "Car.Light.Ambience.Transition.EndColor";
            }

        }

        /**
         * Values take "Car.Light.MoodLight." plus the field name and do not overlap any Ambience
         * key.
         */
        interface MoodLight {
            String Mode = "Car.Light.MoodLight.Mode";
            String Color = "Car.Light.MoodLight.Color";
            String State = "Car.Light.MoodLight.State";
        }

    }

    /**
     * Holds one key, "Car.Airbag.State".
     */
    public interface Airbag {
        String State = "Car.Airbag.State";
    }


    /**
     * Keys under "Car.UserProfile.". The nested Vehicle group adds a "Vehicle" segment for
     * seat-memory keys, while preference keys sit directly under UserProfile.
     */
    public interface UserProfile {

        /**
         * The explicit public changes nothing, because interface members are public already.
         */
        public interface Vehicle {
            /**
             * 座椅记忆切换
             */
            String SwitchSeatMemory = "Car.UserProfile.Vehicle.SwitchSeatMemory";

            /**
             * 座椅记忆保存
             */
            String SaveSeatMemory = "Car.UserProfile.Vehicle.SaveSeatMemory";

            /**
             * 座椅记忆恢复
             */
            String RecoverSeatMemory = "Car.UserProfile.Vehicle.RecoverSeatMemory";

            /**
             * 座椅记忆默认
             */
            String DefaultSeatMemory = "Car.UserProfile.Vehicle.DefaultSeatMemory";

            /**
             * 座椅记忆名称的保存控制
             */
            String SeatMemoryName = "Car.UserProfile.Vehicle.SeatMemoryName";

            /**
             * 座椅记忆名称更改通知
             */
            String SEAT_MEMORY_NAME_CHANGE = "Car.UserProfile.Vehicle.SeatMemoryNameChange";


        }

        /**
         * 当前用户预设
         */
        String CurrentPreference = "Car.UserProfile.CurrentPreference";

        /**
         * 切换预设
         */
        String SwitchPreference = "Car.UserProfile.SwitchPreference";

        /**
         * 预设保存
         */
        String SavePreference = "Car.UserProfile.SavePreference";

        /**
         * 预设生效
         */
        String PreferenceEffective = "Car.UserProfile.PreferenceEffective";

        /**
         * 预设恢复；
         * 恢复到当前用户保存的预设值，不是出厂设置
         */
        String RecoverPreference = "Car.UserProfile.RecoverPreference";

        /**
         * 重置到出厂设置
         */
        String DefaultPreference = "Car.UserProfile.DefaultPreference";


    }

    /**
     * Car sub-module names
     */
    public interface Module {
        /**
         * Module values are short names, not dotted keys, and equals is case-sensitive: "seat"
         * does not equal the "Seat" segment, nor "userProfile" the "UserProfile" one.
         */
        String SEAT = "seat";
        String WINDOW = "window";
        String DOOR = "door";
        String MAINTAIN = "maintain";
        String LIGHT = "light";
        String PARTS = "parts";
        String SENSOR = "sensor";
        String DISPLAY = "display";
        String CONFIG = "config";
        /**
         * CAR_CONTROL uses an underscore while USER_PROFILE and CLOUD_CONFIG use camel case, so
         * each value must be written exactly as declared.
         */
        String CAR_CONTROL = "car_control";
        String USER_PROFILE = "userProfile";
        String CLOUD_CONFIG = "cloudConfig";

    }
}
