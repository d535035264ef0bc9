package com.zallezo.sdk.car.impl.module.seat;

import app.locator.CoilHttpLogger;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.utils.PlayerManager;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;

/**
 * Each unregister method logs its own name and then detaches the given observer from one fixed
 * property key, or two keys for the length mode. Int observers go through unregisterIntCallback,
 * float observers through unregisterFloatCallback, and zone event observers through
 * unregisterEventCallback. Changing a key string here changes which property the observer is
 * detached from.
 */
public class SeatProxy extends SeatAPI {

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLegSupportLengthQfObserver");
        // The result is held in a local so it can be logged before it is returned. Methods that
        // return the helper call directly log only their name and not the outcome.
        boolean result = unregisterIntCallback("Car.Seat.Setting.LegSupportLengthQf", observer);
        // CoilHttpLogger.logBoolean takes the message first, then the value, then the tag.
        // LogHelper.i takes the tag first, so the "SeatLog" argument moves between the two calls.
        CoilHttpLogger.logBoolean("unregisterSeatLegSupportLengthQfObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSeatLengthModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLengthModeObserver");
        // Both keys are unregistered into separate locals before the results are combined, so the
        // second call always runs, even when the first one fails. Folding the two calls into a
        // single && expression would short-circuit and leave the observer on
        // "Car.Seat.Setting.Length" after a failure on the first key.
        boolean firstAndMiddle = unregisterIntCallback("Car.Seat.Setting.FirstMiddleAdjustMode", observer);
        boolean other = unregisterIntCallback("Car.Seat.Setting.Length", observer);
        // True only when both keys report success. For example, first middle true and other false
        // gives false. The log below prints each outcome separately, so a partial failure can be
        // told apart from a full one.
        boolean result = firstAndMiddle && other;
        LogHelper.i("SeatLog", "unregisterSeatLengthModeObserver, first middle->" + firstAndMiddle
                + ", other->" + other);
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅前后布局的距离
     **/
    @Override
    public boolean unregisterSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLengthPositionObserver");
        // This property carries a float value, so the float helper is used. In every method here,
        // the observer type in the signature decides which helper applies.
        return unregisterFloatCallback("Car.Seat.Setting.LengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠延展模式监听
     **/
    @Override
    public boolean unregisterSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLumbarExtendedModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LumbarExtendedMode", observer);
        CoilHttpLogger.logBoolean("unregisterSeatLumbarExtendedModeObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠高度模式监听
     **/
    @Override
    public boolean unregisterSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLumbarHeightModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LumbarHeightMode", observer);
        CoilHttpLogger.logBoolean("unregisterSeatLumbarHeightModeObserver result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 腰靠高度的位置监听
     **/
    @Override
    public boolean unregisterSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatLumbarHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.LumbarHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩强度等级
     **/
    @Override
    public boolean unregisterSeatMassageLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatMassageLevelObserver");
        return unregisterIntCallback("Car.Seat.Massage.Level", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩模式(类型）
     **/
    @Override
    public boolean unregisterSeatMassageProgramObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatMassageProgramObserver");
        return unregisterIntCallback("Car.Seat.Massage.Program", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅按摩开关状态
     **/
    @Override
    public boolean unregisterSeatMassageStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatMassageStateObserver");
        return unregisterIntCallback("Car.Seat.Massage.State", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅占用状态
     **/
    @Override
    public boolean unregisterSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatOccupationStateObserver");
        // Occupation state is a zone event property, so it goes through the event helper with a
        // zone event observer. The second-row and third-row occupation keys further down use int
        // observers and the int helper instead.
        return unregisterEventCallback("Car.Seat.OccupationState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 一键变床功能状态
     **/
    @Override
    public boolean unregisterSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatOneKeyBedStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.OneKeyBedState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅压力
     **/
    @Override
    public boolean unregisterSeatPressureObserver(IFunctionZoneEventValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatPressureObserver");
        // Seat pressure is also a zone event property and uses the same event helper as occupation
        // state.
        return unregisterEventCallback("Car.Seat.Pressure", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 休息模式提醒状态
     **/
    @Override
    public boolean unregisterSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRestPatternAlarmStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternAlarmState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 休息模式提醒时间
     **/
    @Override
    public boolean unregisterSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRestPatternAlarmTimeObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternAlarmTime", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅休息模式状态
     **/
    @Override
    public boolean unregisterSeatRestPatternStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRestPatternStateObserver");
        return unregisterIntCallback("Car.Seat.Setting.RestPatternState", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转角度
     **/
    @Override
    public boolean unregisterSeatRotAngleObserver(IFunctionIntValueObserver observer) {
        // The observer is concatenated into the log message through its toString(). A null
        // observer prints as "null" here instead of throwing before the unregister call.
        LogHelper.i("SeatLog", "unregisterSeatRotAngleObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.RotationAngle", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转状态
     **/
    @Override
    public boolean unregisterSeatRotStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRotStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotationState", observer);
        CoilHttpLogger.logBoolean("unregisterSeatRotStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 旋转阻止的状态
     **/
    @Override
    public boolean unregisterSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRotateBlockedStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateBlocked", observer);
        CoilHttpLogger.logBoolean("unregisterSeatRotateBlockedStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转条件判断
     **/
    @Override
    public boolean unregisterSeatRotateConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRotateConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateConditions", observer);
        CoilHttpLogger.logBoolean("unregisterSeatRotateConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅自转前置条件
     **/
    @Override
    public boolean unregisterSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRotatePreConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotatePreConditions", observer);
        CoilHttpLogger.logBoolean("unregisterSeatRotatePreConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅恢复条件
     **/
    @Override
    public boolean unregisterSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatRotateRecoverConditionsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RotateRecoverConditions", observer);
        CoilHttpLogger.logBoolean("unregisterSeatRotateRecoverConditionsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅软限位监听
     **/
    @Override
    public boolean unregisterSeatSoftLimitStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatSoftLimitStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SeatSoftLimit", observer);
        CoilHttpLogger.logBoolean("unregisterSeatSoftLimitStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅停止所有动作的状态
     **/
    @Override
    public boolean unregisterSeatStopObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatStopObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.StopAllAction",  observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅超级操控模式
     **/
    @Override
    public boolean unregisterSeatSuperControlModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatSuperControlModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SuperControl", observer);
        CoilHttpLogger.logBoolean("unregisterSeatSuperControlModeObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅通风等级
     **/
    @Override
    public boolean unregisterSeatVentilationLevelObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSeatVentilationLevelObserver");
        return unregisterIntCallback("Car.Seat.Ventilation.Level", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排一键变床
     **/
    @Override
    public boolean unregisterSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowOneKeyToBedObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecRowOneKeyToBed", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowOneKeyToBedObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（靠背）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatBackrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SeatHeatBackrest", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatBackrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（座垫）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatCushionObserver");
        // This key has no SecRow prefix, unlike the backrest and neck keys of the same group. The
        // string is used exactly as written, so it must not be renamed to match the method name.
        boolean result = unregisterIntCallback("Car.Seat.Setting.Cushion", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatCushionObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（脚）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatFootObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.Foot", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatFootObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（左侧扶手）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatLeftArmrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LeftArmrest", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatLeftArmrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（腿托）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatLegRestsObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.LegRests", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatLegRestsObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（颈部）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatNeckObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecRowSeatHeatNeck", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatNeckObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅加热状态（右侧扶手）
     **/
    @Override
    public boolean unregisterSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSecRowSeatHeatRightArmrestObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.RightArmrest", observer);
        CoilHttpLogger.logBoolean("unregisterSecRowSeatHeatRightArmrestObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第二排座椅占用状态
     **/
    @Override
    public boolean unregisterSecondRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        // This method logs at debug level, unlike most methods in this class, which log at info.
        // The second-row lift methods below follow the same pattern.
        LogHelper.d("SeatLog", "unregisterSecondRowOccupationStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.OccupationStateSecondRow", observer);
        CoilHttpLogger.logBoolean("unregisterSecondRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSecondStageLiftModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "unregisterSecondStageLiftModeObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecondStageLift", observer);
        CoilHttpLogger.logBoolean("unregisterSecondStageLiftModeObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSecondStageLiftPosObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "unregisterSecondStageLiftPosObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SecondStageLiftPosition", observer);
        CoilHttpLogger.logBoolean("unregisterSecondStageLiftPosObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterShldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterShldPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.ShldPercPosnQf", observer);
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSldPercPosnQfObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSldPercPosnQfObserver");
        return unregisterIntCallback("Car.Seat.Setting.SldPercPosnQf", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 超级操控关闭状态
     **/
    @Override
    public boolean unregisterSuperControlOffStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSuperControlOffStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SuperControlOff", observer);
        CoilHttpLogger.logBoolean("unregisterSuperControlOffStateObserver, result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterSwitRestStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterSwitRestStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.Setting.SwitRest", observer);
        CoilHttpLogger.logBoolean("unregisterSwitRestStateObserver, un register result->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 第三排座椅占用状态
     **/
    @Override
    public boolean unregisterThirdRowOccupationStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.d("SeatLog", "unregisterThirdRowOccupationStateObserver");
        boolean result = unregisterIntCallback("Car.Seat.OccupationStateThirdRow", observer);
        CoilHttpLogger.logBoolean("unregisterThirdRowOccupationStateObserver, result ->", result, "SeatLog");
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听座椅振动开关请求
     **/
    @Override
    public boolean unregisterVibrateSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterVibrateSwtReqObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.VibratorSwtReq", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听靠背坐垫振动开关请求
     **/
    @Override
    public boolean unregisterVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver
                                                                         observer) {
        // The observer is part of the message both before and after the call, so a single
        // observer's unregister can be traced through the log.
        LogHelper.i("SeatLog", "unregisterVibratorBackCushSwtReqStateObserver:" + observer);
        boolean result = unregisterIntCallback("Car.Seat.Setting.VibratorBackCushSwtReq", observer);
        LogHelper.i("SeatLog", "registerVibratorBackCushSwtReqStateObserver:" + observer
                + ", result->" + result);
        return result;
    }

    /**
     * @return 是否注销成功
     * @apiNote 监听座椅振动强度请求
     **/
    @Override
    public boolean unregisterVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterVibratorIntenSwtReqObserver:" + observer);
        return unregisterIntCallback("Car.Seat.Setting.VibratorIntenSwtReq", observer);
    }

    /**
     * @return 是否注销成功
     **/
    @Override
    public boolean unregisterZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatBackrestAGPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGBackRestAGPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅靠背角度的位置监听
     **/
    @Override
    public boolean unregisterZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver
            observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatBackrestTiltPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGBackRestTiltPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅头枕高度的位置监听
     **/
    @Override
    public boolean unregisterZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver
            observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatHeadrestHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeadrestHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅头枕距离的位置监听
     **/
    @Override
    public boolean unregisterZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver
            observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatHeadrestLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeadrestLengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅高度的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatHeightPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGHeightPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅腿托伸展的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatLegRestExtonPosition");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLegRestExtonPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅腿托面板的旋转位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver
            observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatLegRestRotPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLegRestRotPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅前后布局的距离的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatLengthPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGLengthPosition", observer);
    }

    /**
     * @return 是否注销成功
     * @apiNote 座椅肩部支撑的位置的监听
     **/
    @Override
    public boolean unregisterZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver
            observer) {
        LogHelper.i("SeatLog", "unregisterZGSeatShoulderSpprtPositionObserver");
        return unregisterFloatCallback("Car.Seat.Setting.ZGShoulderSpprtPosition", observer);
    }

    /**
     * 播放给定地址的振动
     *
     * @param url 播放地址
     */
    @Override
    public void vibrationTrigger(String url) {
        // The URL is handed to the player before play() is called. Swapping the two calls would
        // start playback before this URL is given to the player. The url is passed on without any
        // check, so a null or empty value reaches playUrl unchanged.
        PlayerManager.getInstance().playUrl(url);
        PlayerManager.getInstance().play();
    }

}
