/*
 * Declares the seat ability contract as a flat list of features, each with a register and
 * unregister pair for change observers, a getSupport query returning a FunctionState, a getter,
 * and for writable features a setter. Int-valued features use IFunctionIntValueObserver, float
 * positions use IFunctionFloatValueObserver, and the occupation, pressure, airbag and safe belt
 * features use IFunctionZoneEventValueObserver. Many getters and setters take an int index, but
 * every register call takes only the observer, so one registration covers all indexes of that
 * feature. Three void members drive a vibration trigger that receives a Context at init and is
 * later released.
 */
package com.zallezo.sdk.car.ability;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;

/**
 * Most feature blocks keep the same order: register, unregister, support query, getter, then
 * setter when the feature is writable. Keeping that order for new features keeps each block easy
 * to scan. Value types stay consistent inside a block: an int getter has an int setter and a float
 * getter a float setter.
 */
@KeepSDK
public interface ISeatAPI {

    /**
     * Register takes no index while the getter and setter for one-button sitting do, so a single
     * observer is shared by every index. Unregister takes the observer object itself, so the
     * caller keeps the reference it registered in order to remove it later.
     */
    boolean registerOneBtnSittingObserver(IFunctionIntValueObserver observer);

    boolean unregisterOneBtnSittingObserver(IFunctionIntValueObserver observer);

    /**
     * Support is a separate call from the value read; a caller that gates getOneBtnSitting on the
     * returned FunctionState makes both calls with the same index.
     */
    FunctionState getSupportOneBtnSittingState(int index);

    int getOneBtnSitting(int index);

    /**
     * Writes one int for the given index and returns a boolean; reading the value back is done
     * through getOneBtnSitting, not through this return.
     */
    boolean setOneBtnSitting(int index, int oneBtnSitting);

    /**
     * One-key-to-bed here is indexed; the later SeatOneKeyBed and SecRowOneKeyToBed blocks take no
     * index and register their own observers, so a listener on this block hears none of their
     * changes through this registration.
     */
    boolean registerOneKey2BedObserver(IFunctionIntValueObserver observer);

    boolean unregisterOneKey2BedObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportOneKey2BedState(int index);

    int getOneKey2Bed(int index);

    boolean setOneKey2Bed(int index, int oneKey2Bed);

    /**
     * Button pressed is read-only: it has an observer, an indexed support query and an indexed
     * getter, with no setter.
     */
    boolean registerButtonPressedObserver(IFunctionIntValueObserver observer);

    boolean unregisterButtonPressedObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportButtonPressedState(int index);

    int getButtonPressed(int index);

    /**
     * Cushion side support mode follows the indexed int shape with a setter; the backrest side
     * support mode block further down is a separate value with its own observer.
     */
    boolean registerSeatCushionSideSupportModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatCushionSideSupportModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatCushionSideSupportModeState(int index);

    int getSeatCushionSideSupportMode(int index);

    boolean setSeatCushionSideSupportMode(int index, int mode);

    /**
     * Foot pedal adjustment is an indexed int value that can be written through
     * setSeatFootPedalAdj.
     */
    boolean registerSeatFootPedalAdjObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatFootPedalAdjObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatFootPedalAdjState(int index);

    int getSeatFootPedalAdj(int index);

    boolean setSeatFootPedalAdj(int index, int seatFootPedalAdj);

    /**
     * Bolster flow-up mode and the later bolster flow-up on/off block are two distinct int values,
     * each with its own observer, support query, getter and setter.
     */
    boolean registerSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatBolsterFlowUpModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatBolsterFlowUpModeState(int index);

    int getSeatBolsterFlowUpMode(int index);

    boolean setSeatBolsterFlowUpMode(int index, int mode);

    /**
     * The auto ventilation names differ across one block: the observer and getter use ModeState,
     * the support query ModeOnOffState and the setter ModeOnOff, yet all carry one int per index.
     */
    boolean registerSeatAutVentnModeStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatAutVentnModeStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatAutVentnModeOnOffState(int index);

    int getSeatAutVentnModeState(int index);

    boolean setSeatAutVentnModeOnOff(int index, int onOff);

    /**
     * Rotation angle has an observer and an indexed getter only; this block has neither a support
     * query nor a setter.
     */
    boolean registerSeatRotAngleObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotAngleObserver(IFunctionIntValueObserver observer);

    int getSeatRotAngle(int index);

    /**
     * From here the rotation members take no index: state, recover conditions, conditions,
     * pre-conditions and blocked state are each a single int with its own observer and support
     * query, and none of the five has a setter.
     */
    boolean registerSeatRotStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotStateObserver(IFunctionIntValueObserver observer);

    /**
     * The support query for rotation state uses RotType in its name while the observer and getter
     * use RotState.
     */
    FunctionState getSupportSeatRotTypeState();

    int getSeatRotState();

    boolean registerSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotateRecoverConditionsObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRotateRecoverConditionsState();

    int getSeatRotateRecoverConditions();

    boolean registerSeatRotateConditionsObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotateConditionsObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRotateConditionsState();

    int getSeatRotateConditions();

    boolean registerSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotatePreConditionsObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRotatePreConditionsState();

    int getSeatRotatePreConditions();

    boolean registerSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRotateBlockedStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRotateBlockedState();

    int getSeatRotateBlockedState();

    /**
     * Auto heating follows the same naming split as auto ventilation: ModeState for observer and
     * getter, ModeOnOffState for support and ModeOnOff for the setter.
     */
    boolean registerSeatAutHeatModeStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatAutHeatModeStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatAutHeatModeOnOffState(int index);

    int getSeatAutHeatModeState(int index);

    boolean setSeatAutHeatModeOnOff(int index, int onOff);

    /**
     * Every Qf block in this interface, this one included, is an indexed int value that is
     * read-only, with no setter.
     */
    boolean registerShldPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterShldPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportShldPercPosnQfState(int index);

    int getShldPercPosnQf(int index);

    /**
     * The child-sit-to-driver value is a single int without an index; the setter takes that state
     * directly.
     */
    boolean registerChildSitToDirverStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterChildSitToDirverStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportChildSitToDirverState();

    int getChildSitToDirverState();

    boolean setChildSitToDirverState(int state);

    /**
     * Child sit opposite parent has the same unindexed shape as the block above, with a getter and
     * a setter of one int each.
     */
    boolean registerChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterChildSitOppositeParentStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportChildSitOppositeParentState();

    int getChildSitOppositeParentState();

    boolean setChildSitOppositeParentState(int state);

    /**
     * The support query here is named SuperControlOff while the getter is
     * getSeatSuperControlOffState; the value is read-only.
     */
    boolean registerSuperControlOffStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSuperControlOffStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSuperControlOffState();

    int getSeatSuperControlOffState();

    /**
     * First-row middle seat run is an unindexed, read-only int; its support query carries RunType
     * in its name while the observer and getter use RunState.
     */
    boolean registerFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterFistRowMiddleSeatRunStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportFistRowMiddleSeatRunTypeState();

    int getFistRowMiddleSeatRunState();

    /**
     * DisplaySpplFct spreads across three blocks, a base value, a horizontal mode and a vertical
     * mode, each with its own observer and indexed getter.
     */
    boolean registerDisplaySpplFctObserver(IFunctionIntValueObserver observer);

    boolean unregisterDisplaySpplFctObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportDisplaySpplFctState(int index);

    int getDisplaySpplFct(int index);

    boolean registerDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterDisplaySpplFctHorizontalModeObserver(IFunctionIntValueObserver observer);

    /**
     * The horizontal support query drops the word Mode that the observer and getter use.
     */
    FunctionState getSupportDisplaySpplFctHorizontalState(int index);

    int getDisplaySpplFctHorizontalMode(int index);

    /**
     * The only DisplaySpplFct setter sits after the horizontal-mode getter yet carries the base
     * feature name; it takes an index and an int mode.
     */
    boolean setDisplaySpplFct(int index, int mode);

    /**
     * Vertical mode is read-only here, observed and queried per index like the horizontal block.
     */
    boolean registerDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterDisplaySpplFctVerticalModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportDisplaySpplFctVerticalState(int index);

    int getDisplaySpplFctVerticalMode(int index);

    /**
     * Seat super control mode is a single unindexed int that can be set, distinct from the
     * read-only SuperControlOff block above.
     */
    boolean registerSeatSuperControlModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatSuperControlModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatSuperControlState();

    int getSeatSuperControlMode();

    boolean setSeatSuperControlMode(int mode);

    /**
     * Currrent is spelled with three r's in all four member names of this block, so calls and
     * overrides must keep that spelling; the value is unindexed and read-only.
     */
    boolean registerCurrrentMoveModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterCurrrentMoveModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatCurrrentMoveModeState();

    int getSeatCurrrentMoveMode();

    /**
     * The mode blocks from seat length through lumbar extended share one shape: an int mode per
     * index, an indexed support query, an indexed setter and an unindexed observer.
     */
    boolean registerSeatLengthModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLengthModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLengthModeState(int index);

    int getSeatLengthMode(int index);

    boolean setSeatLengthMode(int index, int seatLengthMode);

    /**
     * Seat height also has a float position block further down; the int mode here and that
     * position are read, set and observed through separate members and observer types.
     */
    boolean registerSeatHeightModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeightModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeightModeState(int index);

    int getSeatHeightMode(int index);

    boolean setSeatHeightMode(int index, int seatHeightMode);

    /**
     * Cushion tilt mode is an int here, while the cushion tilt position block later in the
     * interface carries a float with a float observer.
     */
    boolean registerSeatCushionTiltModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatCushionTiltModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatCushionTiltModeState(int index);

    int getSeatCushionTiltMode(int index);

    boolean setSeatCushionTiltMode(int index, int seatCushionTiltMode);

    /**
     * Leg support height mode has a float counterpart later as SeatLegSupportHeightPosition, which
     * also has a setter.
     */
    boolean registerSeatLegSupportHeightModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLegSupportHeightModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLegSupportHeightModeState(int index);

    int getSeatLegSupportHeightMode(int index);

    boolean setSeatLegSupportHeightMode(int index, int mode);

    /**
     * Leg support length is spread over three blocks: this int mode, a float position block and a
     * read-only Qf block, each with its own observer.
     */
    boolean registerSeatLegSupportLengthModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLegSupportLengthModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLegSupportLengthModeState(int index);

    int getSeatLegSupportLengthMode(int index);

    boolean setSeatLegSupportLengthMode(int index, int mode);

    /**
     * Headrest height has this int mode, a float position block with a setter, and a read-only Qf
     * block.
     */
    boolean registerSeatHeadrestHeightModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeadrestHeightModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeadrestHeightModeState(int index);

    int getSeatHeadrestHeightMode(int index);

    boolean setSeatHeadrestHeightMode(int index, int mode);

    /**
     * Headrest tilt likewise has an int mode here, a float position block with a setter and a
     * read-only Qf block near the end of the seat positions.
     */
    boolean registerSeatHeadrestTiltModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeadrestTiltModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeadrestTiltModeState(int index);

    int getSeatHeadrestTiltMode(int index);

    boolean setSeatHeadrestTiltMode(int index, int mode);

    boolean registerSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatBackrestSideSupportModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatBackrestSideSupportModeState(int index);

    int getSeatBackrestSideSupportMode(int index);

    boolean setSeatBackrestSideSupportMode(int index, int mode);

    /**
     * Lumbar height mode pairs with the float SeatLumbarHeightPosition block, which has its own
     * setter.
     */
    boolean registerSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLumbarHeightModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLumbarHeightModeState(int index);

    int getSeatLumbarHeightMode(int index);

    boolean setSeatLumbarHeightMode(int index, int mode);

    /**
     * Cushion extension mode is writable, while the float SeatCushionExtnPosition block further
     * down has no setter.
     */
    boolean registerSeatCushionExtensionModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatCushionExtensionModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatCushionExtensionModeState(int index);

    int getSeatCushionExtensionMode(int index);

    boolean setSeatCushionExtensionMode(int index, int mode);

    boolean registerSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLumbarExtendedModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLumbarExtendedModeState(int index);

    int getSeatLumbarExtendedMode(int index);

    boolean setSeatLumbarExtendedMode(int index, int mode);

    /**
     * The one-key-bed block here is unindexed and switched through an int onOff, unlike the
     * indexed OneKey2Bed block near the top.
     */
    boolean registerSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatOneKeyBedStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatOneKeyBedState();

    int getSeatOneKeyBedState();

    boolean setSeatOneKeyBedOnOff(int onOff);

    /**
     * Boss key is a single unindexed int toggled through setSeatBossKeyOnOff.
     */
    boolean registerSeatBossKeyStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatBossKeyStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatBossKeyState();

    int getSeatBossKeyState();

    boolean setSeatBossKeyOnOff(int onOff);

    /**
     * Driver position adjust stop is unindexed and read-only.
     */
    boolean registerDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer);

    boolean unregisterDriverPositionAdjustStopObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportDriverPositionAdjustStopState();

    int getDriverPositionAdjustStop();

    /**
     * Fault state is read per index and has no setter.
     */
    boolean registerSeatFaultStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatFaultStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatFaultState(int index);

    int getSeatFaultState(int index);

    /**
     * The first-, second- and third-row occupation blocks use the int observer, while the general
     * seat occupation block below uses the zone-event observer, so each listener type registers
     * only with its matching block.
     */
    boolean registerThirdRowOccupationStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterThirdRowOccupationStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportThirdRowOccupationState(int index);

    int getThirdRowOccupationState(int index);

    boolean registerSecondRowOccupationStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecondRowOccupationStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecondRowOccupationState(int index);

    int getSecondRowOccupationState(int index);

    boolean registerFirstRowOccupationStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterFirstRowOccupationStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportFirstRowOccupationState(int index);

    int getFirstRowOccupationState(int index);

    /**
     * Seat occupation registers an IFunctionZoneEventValueObserver even though its getter returns
     * a plain int per index.
     */
    boolean registerSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer);

    boolean unregisterSeatOccupationStateObserver(IFunctionZoneEventValueObserver observer);

    FunctionState getSupportSeatOccupationState(int index);

    int getSeatOccupationState(int index);

    /**
     * Fold-safe and align states that follow are both indexed, read-only ints.
     */
    boolean registerSeatFoldSafeStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatFoldSafeStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatFoldSafeState(int index);

    int getSeatFoldSafeState(int index);

    boolean registerSeatAlignStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatAlignStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatAlignState(int index);

    int getSeatAlignState(int index);

    /**
     * Seat pressure is the one float getter here whose observer is the zone-event type rather than
     * the float observer.
     */
    boolean registerSeatPressureObserver(IFunctionZoneEventValueObserver observer);

    boolean unregisterSeatPressureObserver(IFunctionZoneEventValueObserver observer);

    FunctionState getSupportSeatPressureState(int index);

    float getSeatPressure(int index);

    /**
     * The vibrate switch request is unindexed; the two blocks after it, back cushion switch and
     * intensity, take an index.
     */
    boolean registerVibrateSwtReqObserver(IFunctionIntValueObserver observer);

    boolean unregisterVibrateSwtReqObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportVibrateSwtReqOnOffState();

    int getVibrateSwtReqState();

    boolean setVibrateSwtReqOnOff(int state);

    boolean registerVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterVibratorBackCushSwtReqStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportVibratorBackCushSwtReqState(int index);

    int getVibratorBackCushSwtReqState(int index);

    boolean setVibratorBackCushSwtReqOnOff(int index, int state);

    /**
     * Intensity is written per index as an int through setVibratorIntenSwtReq.
     */
    boolean registerVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer);

    boolean unregisterVibratorIntenSwtReqObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportVibratorIntenSwtReqState(int index);

    int getVibratorIntenSwtReq(int index);

    boolean setVibratorIntenSwtReq(int index, int intensity);

    /**
     * Massage level, massage state and massage program, the last further down, are separate int
     * values per index, each with its own observer and setter.
     */
    boolean registerSeatMassageLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatMassageLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatMassageLevelState(int index);

    int getSeatMassageLevel(int index);

    boolean setSeatMassageLevel(int index, int level);

    boolean registerSeatMassageStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatMassageStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatMassageState(int index);

    int getSeatMassageState(int index);

    boolean setSeatMassageOnOff(int index, int onOff);

    /**
     * The AutMoveDisplay value is indexed and writable through an int state.
     */
    boolean registerAutMoveDisplayObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutMoveDisplayObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutMoveDisplayState(int index);

    int getAutMoveDisplay(int index);

    boolean setAutMoveDisplay(int index, int state);

    /**
     * Seat heating level here is one of several heating blocks; the RSD, second-row and auto
     * heating blocks below each carry their own values and observers.
     */
    boolean registerSeatHeatingLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeatingLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeatingLevelState(int index);

    int getSeatHeatingLevel(int index);

    boolean setSeatHeatingLevel(int index, int level);

    /**
     * Seat stop is unindexed and toggled through an int onOff.
     */
    boolean registerSeatStopObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatStopObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatStopState();

    int getSeatStopState();

    boolean setSeatStopOnOff(int onOff);

    /**
     * Soft limit state is per index and read-only.
     */
    boolean registerSeatSoftLimitStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatSoftLimitStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatSoftLimitState(int index);

    int getSeatSoftLimitState(int index);

    /**
     * Rest pattern, its alarm and its alarm time are three indexed int blocks, each with its own
     * setter.
     */
    boolean registerSeatRestPatternStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRestPatternStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRestPatternState(int index);

    int getSeatRestPatternState(int index);

    boolean setSeatRestPatternOnOff(int index, int onOff);

    boolean registerSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRestPatternAlarmStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRestPatternAlarmState(int index);

    int getSeatRestPatternAlarmState(int index);

    boolean setSeatRestPatternAlarmOnOff(int index, int onOff);

    boolean registerSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatRestPatternAlarmTimeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatRestPatternAlarmTimeState(int index);

    /**
     * Alarm time is read and written as a plain int; its unit is not stated in this interface.
     */
    int getSeatRestPatternAlarmTime(int index);

    boolean setSeatRestPatternAlarmTime(int index, int time);

    boolean registerSeatMassageProgramObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatMassageProgramObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatMassageProgramState(int index);

    int getSeatMassageProgram(int index);

    boolean setSeatMassageProgram(int index, int program);

    /**
     * This bolster flow-up block names its support query OnOffState and its setter OnOff, separate
     * from the bolster flow-up mode block near the top.
     */
    boolean registerSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatBolsterFlowUpStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatBolsterFlowUpOnOffState(int index);

    int getSeatBolsterFlowUpState(int index);

    boolean setSeatBolsterFlowUpOnOff(int index, int onOff);

    /**
     * Leg flank support reads through a State getter but writes through setLegFlankSupportMode
     * with an int mode.
     */
    boolean registerLegFlankSupportStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterLegFlankSupportStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportLegFlankSupportState(int index);

    int getLegFlankSupportState(int index);

    boolean setLegFlankSupportMode(int index, int mode);

    /**
     * The support query is spelled getSupporLagerSpaceState, and the setter named State takes an
     * onOff int; callers must match these names exactly.
     */
    boolean registerLagerSpaceStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterLagerSpaceStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupporLagerSpaceState();

    int getLagerSpaceState();

    boolean setLagerSpaceState(int onOff);

    /**
     * The observer name has no Seat in it, while the support query, getter and setter do.
     */
    boolean registerPowerSavingModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterPowerSavingModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatPowerSavingModeState();

    int getSeatPowerSavingMode();

    boolean setSeatPowerSavingMode(int value);

    /**
     * Second stage lift has a writable mode block and a separate read-only position block below,
     * each indexed.
     */
    boolean registerSecondStageLiftModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecondStageLiftModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecondStageLiftState(int index);

    int getSecondStageLiftMode(int index);

    boolean setSecondStageLiftMode(int index, int mode);

    boolean registerSecondStageLiftPosObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecondStageLiftPosObserver(IFunctionIntValueObserver observer);

    /**
     * The parameter here is named indexk and plays the same role as index in the other support
     * queries.
     */
    FunctionState getSupportSecondStageLiftPosState(int indexk);

    int getSecondStageLiftPos(int index);

    /**
     * Foot pillow up/down uses three blocks: a writable int mode, a read-only float position with
     * a float observer, and a read-only Qf block.
     */
    boolean registerFootPillowUpDownModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterFootPillowUpDownModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportFootPillowUpDownModeState(int index);

    int getFootPillowUpDownMode(int index);

    boolean setFootPillowUpDownMode(int index, int mode);

    boolean registerFootPillowUpDownPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterFootPillowUpDownPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportFootPillowUpDownPositionState(int index);

    float getFootPillowUpDownPosition(int index);

    boolean registerFootPillowUpDownQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterFootPillowUpDownQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportFootPillowUpDownQfState(int index);

    int getFootPillowUpDownQf(int index);

    /**
     * Neck pillow length mirrors the foot pillow layout: writable int mode, read-only float
     * position and read-only Qf.
     */
    boolean registerNeckPillowLengthModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterNeckPillowLengthModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportNeckPillowLengthModeState(int index);

    int getNeckPillowLengthMode(int index);

    boolean setNeckPillowLengthMode(int index, int mode);

    boolean registerNeckPillowLengthPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterNeckPillowLengthPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportNeckPillowLengthPositionState(int index);

    float getNeckPillowLengthPosition(int index);

    boolean registerNeckPillowLengthQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterNeckPillowLengthQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportNeckPillowLengthQfState(int index);

    int getNeckPillowLengthQf(int index);

    /**
     * Ventilation level is an indexed int with a setter, separate from the auto ventilation level
     * block later.
     */
    boolean registerSeatVentilationLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatVentilationLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatVentilationLevelState(int index);

    int getSeatVentilationLevel(int index);

    boolean setSeatVentilationLevel(int index, int level);

    /**
     * The support query drops the t from Support, as in getSupporSwitRestState; the rest value is
     * indexed and writable.
     */
    boolean registerSwitRestStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterSwitRestStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupporSwitRestState(int index);

    int getSwitRestState(int index);

    boolean setSwitRestState(int index, int rest);

    /**
     * Headrest height position is a float per index and, unlike some float positions, can be
     * written with setSeatHeadrestHeightPosition.
     */
    boolean registerSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatHeadrestHeightPositionState(int index);

    float getSeatHeadrestHeightPosition(int index);

    boolean setSeatHeadrestHeightPosition(int index, float pos);

    /**
     * The all-seat rest block is unindexed, unlike the indexed SwitRest block above, and has its
     * own observer.
     */
    boolean registerAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterAllSeatSwitRestStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupporAllSeatSwitRestState();

    int getAllSeatSwitRestState();

    boolean setAllSeatSwitRestState(int value);

    boolean registerSeatHeadrestHeightQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeadrestHeightQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeadrestHeightQfState(int index);

    int getSeatHeadrestHeightQf(int index);

    /**
     * Parent-child rest is indexed and written with a plain int value.
     */
    boolean registerParentChildRestStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterParentChildRestStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupporParentChildRestState(int index);

    int getParentChildRestState(int index);

    boolean setParentChildRestState(int index, int value);

    /**
     * Cushion extension position is a read-only float per index.
     */
    boolean registerSeatCushionExtnPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatCushionExtnPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatCushionExtnPositionState(int index);

    float getSeatCushionExtnPosition(int index);

    boolean registerSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatLegSupportLengthQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatLegSupportLengthQfState(int index);

    int getSeatLegSupportLengthQf(int index);

    /**
     * RestoreDftag is read and written per index as an int.
     */
    boolean registerRestoreDftagObserver(IFunctionIntValueObserver observer);

    boolean unregisterRestoreDftagObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportRestoreDftagState(int index);

    int getRestoreDftag(int index);

    boolean setRestoreDftag(int index, int value);

    /**
     * Driver adjusting the passenger seat is an unindexed on/off int.
     */
    boolean registerDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer);

    boolean unregisterDriverAdjustPassengerSeatObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportDriverAdjustPassengerSeatState();

    int getDriverAdjustPassengerSeatState();

    boolean setDriverAdjustPassengerSeatOnOff(int onOff);

    /**
     * The Qf blocks from here to LegRstLenPercPosnQf are all indexed, read-only ints with their
     * own int observers.
     */
    boolean registerLegRstHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterLegRstHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportLegRstHeiPercPosnQfState(int index);

    int getLegRstHeiPercPosnQf(int index);

    boolean registerHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportHeiPercPosnQfState(int index);

    int getHeiPercPosnQf(int index);

    boolean registerFrntHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterFrntHeiPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportFrntHeiPercPosnQfState(int index);

    int getFrntHeiPercPosnQf(int index);

    boolean registerSldPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterSldPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSldPercPosnQfState(int index);

    int getSldPercPosnQf(int index);

    boolean registerHedHozlPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterHedHozlPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportHedHozlPosnQfState(int index);

    int getHedHozlPosnQf(int index);

    boolean registerLegRstLenPercPosnQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterLegRstLenPercPosnQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportLegRstLenPercPosnQfState(int index);

    int getLegRstLenPercPosnQf(int index);

    /**
     * The auto seat blocks through auto massage level are all indexed ints with setters: massage
     * time, ventilation time mode, ventilation level, heating time mode, heating level and massage
     * level.
     */
    boolean registerAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatMassageTimeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatMassageTimeState(int index);

    int getAutoSeatMassageTime(int index);

    boolean setAutoSeatMassageTime(int index, int time);

    boolean registerAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatVentilationTimeModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatVentilationTimeModeState(int index);

    int getAutoSeatVentilationTimeMode(int index);

    boolean setAutoSeatVentilationTimeMode(int index, int mode);

    boolean registerAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatVentilationLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatVentilationLevelState(int index);

    int getAutoSeatVentilationLevel(int index);

    boolean setAutoSeatVentilationLevel(int index, int level);

    boolean registerAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatHeatingTimeModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatHeatingTimeModeState(int index);

    int getAutoSeatHeatingTimeMode(int index);

    boolean setAutoSeatHeatingTimeMode(int index, int mode);

    boolean registerAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatHeatingLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatHeatingLevelState(int index);

    int getAutoSeatHeatingLevel(int index);

    boolean setAutoSeatHeatingLevel(int index, int level);

    boolean registerAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterAutoSeatMassageLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportAutoSeatMassageLevelState(int index);

    int getAutoSeatMassageLevel(int index);

    boolean setAutoSeatMassageLevel(int index, int level);

    /**
     * The float position blocks from here through cushion tilt are indexed and use float
     * observers; leg support length, leg support height, backrest, headrest tilt, height, length,
     * lumbar height and cushion tilt have setters.
     */
    boolean registerSeatLegSupportLengthPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatLegSupportLengthPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatLegSupportLengthPositionState(int index);

    float getSeatLegSupportLengthPosition(int index);

    boolean setSeatLegSupportLengthPosition(int index, float position);

    boolean registerSeatLegSupportHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatLegSupportHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatLegSupportHeightPositionState(int index);

    float getSeatLegSupportHeightPosition(int index);

    boolean setSeatLegSupportHeightPosition(int index, float position);

    boolean registerSeatBackrestPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatBackrestPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatBackrestPositionState(int index);

    float getSeatBackrestPosition(int index);

    boolean setSeatBackrestPosition(int index, float position);

    /**
     * Back bolster and cushion bolster positions are float values with no setter.
     */
    boolean registerSeatBackBlstrPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatBackBlstrPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatBackBlstrPositionState(int index);

    float getSeatBackBlstrPosition(int index);

    boolean registerSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatCushionBlstrPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatCushionBlstrPositionState(int index);

    float getSeatCushionBlstrPosition(int index);

    boolean registerSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatHeadrestTiltPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatHeadrestTiltPositionState(int index);

    float getSeatHeadrestTiltPosition(int index);

    boolean setSeatHeadrestTiltPosition(int index, float position);

    boolean registerSeatHeadrestTiltQfObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatHeadrestTiltQfObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatHeadrestTiltQfState(int index);

    int getSeatHeadrestTiltQf(int index);

    boolean registerSeatHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatHeightPositionState(int index);

    float getSeatHeightPosition(int index);

    boolean setSeatHeightPosition(int index, float position);

    boolean registerSeatLengthPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatLengthPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatLengthPositionState(int index);

    float getSeatLengthPosition(int index);

    boolean setSeatLengthPosition(int index, float position);

    boolean registerSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterSeatLumbarHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportSeatLumbarHeightPositionState(int index);

    float getSeatLumbarHeightPosition(int index);

    boolean setSeatLumbarHeightPosition(int index, float position);

    boolean registerCushionTiltPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterCushionTiltPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportCushionTiltPositionState(int index);

    float getCushionTiltPosition(int index);

    boolean setCushionTiltPosition(int index, float position);

    /**
     * Cushion bolster up/down mode and backrest mode are indexed int modes, each with a setter.
     */
    boolean registerCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterCushionBlstrUpDownModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportCushionBlstrUpDownModeState(int index);

    int getCushionBlstrUpDownMode(int index);

    boolean setCushionBlstrUpDownMode(int index, int mode);

    boolean registerBackrestModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterBackrestModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportBackrestModeState(int index);

    int getBackrestMode(int index);

    boolean setBackrestMode(int index, int mode);

    /**
     * The RSD heat level, mode and automatic level are three indexed int blocks, each with its own
     * observer and setter.
     */
    boolean registerRSDSeatHeatLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterRSDSeatHeatLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportRSDSeatHeatLevelState(int index);

    int getRSDSeatHeatLevel(int index);

    boolean setRSDSeatHeatLevel(int index, int level);

    boolean registerRSDSeatHeatModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterRSDSeatHeatModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportRSDSeatHeatModeState(int index);

    int getRSDSeatHeatMode(int index);

    boolean setRSDSeatHeatMode(int index, int mode);

    boolean registerRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver observer);

    boolean unregisterRSDSeatHeatLevelAutomaticObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportRSDSeatHeatLevelAutomaticState(int index);

    int getRSDSeatHeatLevelAutomatic(int index);

    boolean setRSDSeatHeatLevelAutomatic(int index, int level);

    /**
     * The second-row heat blocks split by part: backrest, cushion, foot, left armrest, leg rests,
     * neck and right armrest, each an indexed int level with a setter.
     */
    boolean registerSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatBackrestObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatBackrestState(int index);

    int getSecRowSeatHeatBackrest(int index);

    boolean setSecRowSeatHeatBackrest(int index, int level);

    boolean registerSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatCushionObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatCushionState(int index);

    int getSecRowSeatHeatCushion(int index);

    boolean setSecRowSeatHeatCushion(int index, int level);

    boolean registerSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatFootObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatFootState(int index);

    int getSecRowSeatHeatFoot(int index);

    boolean setSecRowSeatHeatFoot(int index, int level);

    boolean registerSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatLeftArmrestObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatLeftArmrestState(int index);

    int getSecRowSeatHeatLeftArmrest(int index);

    boolean setSecRowSeatHeatLeftArmrest(int index, int level);

    boolean registerSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatLegRestsObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatLegRestsState(int index);

    int getSecRowSeatHeatLegRests(int index);

    boolean setSecRowSeatHeatLegRests(int index, int level);

    boolean registerSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatNeckObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatNeckState(int index);

    int getSecRowSeatHeatNeck(int index);

    boolean setSecRowSeatHeatNeck(int index, int level);

    boolean registerSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowSeatHeatRightArmrestObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowSeatHeatRightArmrestState(int index);

    int getSecRowSeatHeatRightArmrest(int index);

    boolean setSecRowSeatHeatRightArmrest(int index, int level);

    /**
     * Second-row one-key-to-bed takes no index and is set through a single int value.
     */
    boolean registerSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer);

    boolean unregisterSecRowOneKeyToBedObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSecRowOneKeyToBedState();

    int getSecRowOneKeyToBed();

    boolean setSecRowOneKeyToBed(int value);

    /**
     * Easy access has state, mode and level blocks, each indexed with a setter; the mode support
     * query has no State suffix.
     */
    boolean registerEasyAccessStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterEasyAccessStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportEasyAccessState(int index);

    int getEasyAccessState(int index);

    boolean setEasyAccessOnOff(int index, int onOff);

    boolean registerEasyAccessModeObserver(IFunctionIntValueObserver observer);

    boolean unregisterEasyAccessModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportEasyAccessMode(int index);

    int getEasyAccessMode(int index);

    boolean setEasyAccessMode(int index, int mode);

    boolean registerEasyAccessLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterEasyAccessLevelObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportEasyAccessLevelState(int index);

    int getEasyAccessLevel(int index);

    boolean setEasyAccessLevel(int index, int level);

    /**
     * Every ZG block takes no index, and each float position has its own float observer and
     * support query.
     */
    boolean registerZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatLengthPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatLengthPositionState();

    float getZGSeatLengthPosition();

    boolean setZGSeatLengthPosition(float position);

    boolean registerZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatHeightPositionState();

    float getZGSeatHeightPosition();

    boolean setZGSeatHeightPosition(float position);

    boolean registerZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatBackrestTiltPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatBackrestTiltPositionState();

    float getZGSeatBackrestTiltPosition();

    boolean setZGSeatBackrestTiltPosition(float position);

    /**
     * The register and unregister names for leg rest extension have no Observer suffix, though
     * they take the same float observer type.
     */
    boolean registerZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatLegRestExtonPosition(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatLegRestExtonPositionState();

    float getZGSeatLegRestExtonPosition();

    boolean setZGSeatLegRestExtonPosition(float position);

    boolean registerZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatLegRestRotPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatLegRestRotPositionState();

    float getZGSeatLegRestRotPosition();

    boolean setZGSeatLegRestRotPosition(float position);

    boolean registerZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatShoulderSpprtPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatShoulderSpprtPositionState();

    float getZGSeatShoulderSpprtPosition();

    boolean setZGSeatShoulderSpprtPosition(float position);

    boolean registerZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatHeadrestLengthPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatHeadrestLengthPositionState();

    float getZGSeatHeadrestLengthPosition();

    boolean setZGSeatHeadrestLengthPosition(float position);

    boolean registerZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatHeadrestHeightPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatHeadrestHeightPositionState();

    boolean setZGSeatHeadrestHeightPosition(float position);

    boolean registerZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer);

    boolean unregisterZGSeatBackrestAGPositionObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportZGSeatBackrestAGPositionState();

    float getZGSeatBackrestAGPosition();

    boolean setZGSeatBackrestAGPosition(float position);

    /**
     * Only init receives a Context, and the only members after it take nothing or a String, so
     * whatever the trigger needs from that Context has to arrive through this call first.
     */
    void initVibrationTrigger(Context context);

    void releaseVibrationTrigger();

    /**
     * The trigger takes a String type; the accepted values are not defined by this interface.
     */
    void vibrationTrigger(String type);

    /**
     * Airbag and safe belt both use the zone-event observer while their getters return an int per
     * index.
     */
    boolean registerAirbagStateObserver(IFunctionZoneEventValueObserver observer);

    boolean unregisterAirbagStateObserver(IFunctionZoneEventValueObserver observer);

    FunctionState getSupportAirbagState(int index);

    int getAirbagState(int index);

    boolean registerSafeBeltStateObserver(IFunctionZoneEventValueObserver observer);

    boolean unregisterSafeBeltStateObserver(IFunctionZoneEventValueObserver observer);

    FunctionState getSupportSafeBeltState(int index);

    int getSafeBeltState(int index);
}
