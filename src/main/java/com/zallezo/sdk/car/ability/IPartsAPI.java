/*
 * Declares the parts-level vehicle controls as groups of methods that share a feature name. A
 * typical group has a getter for the current value, a setter that returns a boolean outcome, a
 * FunctionState support query and a register/unregister pair for observers of that feature, but
 * some groups lack a setter or a support query. Values are ints carried by
 * IFunctionIntValueObserver, except the console move position, which is a float read, written and
 * observed through IFunctionFloatValueObserver. A few groups take a leading int selector that
 * names which item is meant, so the same selector goes to that group's getter, support query and
 * setter. Method spelling varies between groups, so each call has to be matched by its exact name.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

@KeepSDK
public interface IPartsAPI {

    /**
     * Rsdr screen-off switch group: setter, getter, support query and int observer pair; the Rsdr,
     * ceiling screen and Rse request groups that follow repeat this same five-method shape.
     */
    boolean setRsdrScreenoffSwitchState(int value);

    int getRsdrScreenoffSwitchState();

    FunctionState getSupportRsdrScreenoffSwitchState();

    boolean registerRsdrScreenoffSwitchObserver(IFunctionIntValueObserver observer);

    boolean unregisterRsdrScreenoffSwitchObserver(IFunctionIntValueObserver observer);

    boolean setRsdrTableDisabledSwtState(int value);

    int getRsdrTableDisabledSwtState();

    FunctionState getSupportRsdrTableDisabledSwtState();

    boolean registerRsdrTableDisabledSwtObserver(IFunctionIntValueObserver observer);

    boolean unregisterRsdrTableDisabledSwtObserver(IFunctionIntValueObserver observer);

    boolean setRsdrDisplayDisableSwtState(int value);

    int getRsdrDisplayDisableSwtState();

    FunctionState getSupportRsdrDisplayDisableSwtState();

    boolean registerRsdrDisplayDisableSwtObserver(IFunctionIntValueObserver observer);

    boolean unregisterRsdrDisplayDisableSwtObserver(IFunctionIntValueObserver observer);

    boolean setCeilingScreenOpenState(int ceilingscreenopenstate);

    int getCeilingScreenOpenState();

    FunctionState getSupportCeilingScreenOpenState();

    boolean registerCeilingScreenOpenObserver(IFunctionIntValueObserver observer);

    boolean unregisterCeilingScreenOpenObserver(IFunctionIntValueObserver observer);

    boolean setCeilingScreenoffSwitchState(int value);

    int getCeilingScreenoffSwitchState();

    FunctionState getSupportCeilingScreenoffSwitchState();

    boolean registerCeilingScreenoffSwitchObserver(IFunctionIntValueObserver observer);

    boolean unregisterCeilingScreenoffSwitchObserver(IFunctionIntValueObserver observer);

    boolean setCeilingScreenAngleAdjState(int ceilingscreenangleadjstate);

    int getCeilingScreenAngleAdjState();

    FunctionState getSupportCeilingScreenAngleAdjState();

    boolean registerCeilingScreenAngleAdjObserver(IFunctionIntValueObserver observer);

    boolean unregisterCeilingScreenAngleAdjObserver(IFunctionIntValueObserver observer);

    boolean setCeilingScreenForbidSwitchState(int value);

    int getCeilingScreenForbidSwitchState();

    FunctionState getSupportCeilingScreenForbidSwitchState();

    boolean registerCeilingScreenForbidSwitchObserver(IFunctionIntValueObserver observer);

    boolean unregisterCeilingScreenForbidSwitchObserver(IFunctionIntValueObserver observer);

    boolean setRseDispAngleReqState(int value);

    int getRseDispAngleReqState();

    FunctionState getSupportRseDispAngleReqState();

    boolean registerRseDispAngleReqObserver(IFunctionIntValueObserver observer);

    boolean unregisterRseDispAngleReqObserver(IFunctionIntValueObserver observer);

    /**
     * The Res counterpart of the angle request has only a getter, a support query and observers,
     * with no setter, so this value can be read and watched but not written through this
     * interface.
     */
    int getRseDispAngleResState();

    FunctionState getSupportRseDispAngleResState();

    boolean registerRseDispAngleResObserver(IFunctionIntValueObserver observer);

    boolean unregisterRseDispAngleResObserver(IFunctionIntValueObserver observer);

    boolean setRseDispSwtReqState(int value);

    int getRseDispSwtReqState();

    FunctionState getSupportRseDispSwtReqState();

    boolean registerRseDispSwtReqObserver(IFunctionIntValueObserver observer);

    boolean unregisterRseDispSwtReqObserver(IFunctionIntValueObserver observer);

    /**
     * The first int is a selector and is passed alone to getWiperModel, while the setter adds the
     * value to write as its second int; this group has no support query, and its unregister method
     * is spelled unRegister.
     */
    boolean setWiperModel(int wiperModelState, int value);

    int getWiperModel(int wiperModelState);

    boolean registerWiperModelObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWiperModelObserver(IFunctionIntValueObserver observer);

    /**
     * The fold-status group is read-only, with observers, a support query and a getter but no
     * setter; the SwtReq group that follows adds setSeatPassBckTabSwtReqState.
     */
    boolean registerSeatPassBckTabFldStsObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatPassBckTabFldStsObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatPassBckTabFldStsState();

    int getSeatPassBckTabFldStsState();

    boolean setSeatPassBckTabSwtReqState(int value);

    boolean registerSeatPassBckTabSwtReqObserver(IFunctionIntValueObserver observer);

    boolean unregisterSeatPassBckTabSwtReqObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportSeatPassBckTabSwtReqState();

    int getSeatPassBckTabSwtReqState();

    /**
     * Level reads take a selector, and getSupportWipperLevelState takes the same one; the group
     * declares no setter.
     */
    int getWipperLevel(int wipperLevelState);

    FunctionState getSupportWipperLevelState(int wipperLevelState);

    boolean registerWipperLevelObserver(IFunctionIntValueObserver observer);

    boolean unregisterWipperLevelObserver(IFunctionIntValueObserver observer);

    /**
     * Handrail position: the observer methods omit the Observer suffix and the support query is
     * spelled getSuppore, so callers must use these exact names.
     */
    boolean setHandrailPlacesPos(int handrailplacesposstatus);

    boolean registerHandrailPlacesPos(IFunctionIntValueObserver observer);

    boolean unRegisterHandrailPlacesPos(IFunctionIntValueObserver observer);

    int getHandrailPlacesPos();

    FunctionState getSupporeHandrailPlacesPosState();

    /**
     * Only float-valued group in this interface: the position is read and written as a float, and
     * its observers are IFunctionFloatValueObserver rather than the int type used elsewhere.
     */
    float getConsoleMovePos();

    boolean setConsoleMovePos(float pos);

    boolean unregisterConsoleMovePosObserver(IFunctionFloatValueObserver observer);

    FunctionState getSupportConsoleMovePosState();

    boolean registerConsoleMovePosObserver(IFunctionFloatValueObserver observer);

    int getConsoleModeState();

    boolean setConsoleMode(int value);

    boolean unregisterConsoleModeObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportConsoleModeState();

    boolean registerConsoleModeObserver(IFunctionIntValueObserver observer);

    /**
     * Rainfall amount is read-only: getter, support query and observers, with no setter.
     */
    FunctionState getSupportRainfallAmntState();

    int getRainfallAmnt();

    boolean registerRainfallAmntObserver(IFunctionIntValueObserver observer);

    boolean unregisterRainfallAmntObserver(IFunctionIntValueObserver observer);

    /**
     * Console state has a getter and observers but no setter; the support query that follows is
     * named for console type, not state.
     */
    int getConsoleState();

    boolean registerConsoleStateObserver(IFunctionIntValueObserver observer);

    boolean unregisterConsoleStateObserver(IFunctionIntValueObserver observer);

    FunctionState getSupportConsoleTypeState();

    /**
     * Steering wheel adjust breaks the naming pattern: the setter is setSteeringWhellAdjusOnOff
     * and the support query is getSteeringWhellAdjustFunctionState.
     */
    int getSteeringWhellAdjustState();

    boolean setSteeringWhellAdjusOnOff(int steeringWhellAdjustOnOff);

    boolean registerSteeringWhellAdjustObserver(IFunctionIntValueObserver observer);

    boolean unRegisterSteeringWhellAdjustObserver(IFunctionIntValueObserver observer);

    FunctionState getSteeringWhellAdjustFunctionState();

    /**
     * Glove box has one getter and one setter but two observer pairs, status and reminder; no
     * getter is declared for the reminder, and no support query for either.
     */
    int getGloveBoxState();

    boolean setGloveBoxOnOff(int gloveBoxOnOff);

    boolean registerGloveBoxStatusObserver(IFunctionIntValueObserver observer);

    boolean unRegisterGloveBoxStatusObserver(IFunctionIntValueObserver observer);

    boolean registerGloveBoxReminderObserver(IFunctionIntValueObserver observer);

    boolean unRegisterGloveBoxReminderObserver(IFunctionIntValueObserver observer);

    /**
     * From here to the end, support queries drop the getSupport prefix and end in State instead,
     * e.g. getWingMirrorAutoDippingModelState.
     */
    int getWingMirrorAutoDippingModel();

    FunctionState getWingMirrorAutoDippingModelState();

    boolean setWingMirrorAutoDippingModel(int value);

    boolean registerWingMirrorAutoDippingModelObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWingMirrorAutoDippingModelObserver(IFunctionIntValueObserver
                                                                 observer);

    /**
     * The int argument is a selector shared by the getter, the support query and the setter's
     * first parameter; the setter's second int carries the value to write.
     */
    int getWingMirrorAdjustStatus(int electricControlMagicWandAdjustButtonPosStatus);

    FunctionState getWingMirrorAdjustState(int electricControlMagicWandAdjustButtonPosStatus);

    boolean setWingMirrorAdjustOnOff(int electricControlMagicWandAdjustButtonPosStatus,
                                     int electricControlMagicWandAdjustButtonStatus);

    boolean registerWingMirrorAdjustObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWingMirrorAdjustObserver(IFunctionIntValueObserver observer);

    /**
     * Fold uses the same selector scheme as mirror adjust: one selector for reads and the support
     * query, and selector plus value for the setter.
     */
    int getWingMirrorFoldOnOff(int electricFoldMirrorFoldStatus);

    FunctionState getWingMirrorFoldState(int electricFoldMirrorFoldStatus);

    boolean setWingMirrorFoldOnOff(int electricFoldMirrorFoldStatus,
                                   int electricControlMagicWandMirrorFoldButtonStatus);

    boolean registerWingMirrorFoldOnOffObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWingMirrorFoldOnOffObserver(IFunctionIntValueObserver observer);

    int getWingMirrorDimmingLevel();

    FunctionState getWingMirrorDimmingState();

    boolean setWingMirrorDimmingLevel(int value);

    boolean registerWingMirrorDimmingObserver(IFunctionIntValueObserver observer);

    boolean unRegisterWingMirrorDimmingObserver(IFunctionIntValueObserver observer);

    /**
     * The observer methods for this group are spelled EleMirro, not MirrorEle as in the getter and
     * setter.
     */
    int getMirrorEleStatus();

    FunctionState getMirrorEleState();

    boolean setMirrorEleOnOff(int mirroreleonoffstatefunctionornot);

    boolean registerEleMirroStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterEleMirroStateObserver(IFunctionIntValueObserver observer);

    int getSteeringWhellHeatLevel();

    FunctionState getSteeringWhellHeatState();

    boolean setSteeringWhellHeatLevel(int value);

    boolean registerSteeringWhellHeatLevelObserver(IFunctionIntValueObserver observer);

    boolean unRegisterSteeringWhellHeatLevelObserver(IFunctionIntValueObserver observer);

    /**
     * Heat time level has a getter, a setter and observers but no support query of its own.
     */
    int getSteeringWhellHeatTimeLevel();

    boolean setSteeringWhellHeatTimeLevel(int value);

    boolean registerSteeringWhellHeatTimeLevelObserver(IFunctionIntValueObserver observer);

    boolean unRegisterSteeringWhellHeatTimeLevelObserver(IFunctionIntValueObserver observer);

    int getSteeringWhellAssistanceLevel();

    FunctionState getSteeringWhellAssistanceState();

    boolean setSteeringWhellAssistanceLevel(int value);

    boolean registerSteeringWhellAssistanceLevelObserver(IFunctionIntValueObserver observer);

    boolean unRegisterSteeringWhellAssistanceLevelObserver(IFunctionIntValueObserver observer);
}
