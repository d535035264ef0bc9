/*
 * Gives callers one shared proxy for the vehicle's door functions, where each door method pairs a
 * fixed property key string with an inherited DoorAPI call. Reads go through getSingleValueResult,
 * and intHelper or floatHelper turns the returned message into an int or a float. Writes go
 * through setIntValue, setZoneIntResult or setZoneFloatValue, and booleanHelper reduces each reply
 * to a boolean. Observer registration, observer removal and support queries reuse the same key
 * strings, and support queries return a FunctionState built by functionStateHelper. Zoned methods
 * send a zone integer with the key, while the charging cap methods send Integer.MIN_VALUE in place
 * of the zone.
 */
package com.zallezo.sdk.car.impl.module.door;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

public class DoorProxy extends DoorAPI {
    /**
     * Value returned by getTag; it is the literal DoorsProxy, not the class name, so anything that
     * matches on the tag must use this exact string.
     */
    private static final String TAG = "DoorsProxy";

    /**
     * Holder for the proxy instance; the anonymous subclass supplies create(), and get() asks this
     * holder for the instance instead of calling the constructor.
     */
    private static Singleton<DoorProxy> gProxy = new Singleton<DoorProxy>() {
        @Override
        @KeepName
        public DoorProxy create() {
            // This is the only call to the private constructor, so every DoorProxy handed out
            // comes from this factory through gProxy.
            return new DoorProxy();
        }
    };

    /**
     * Entry point for callers; it returns whatever gProxy yields, so callers share that object and
     * its inherited helpers rather than building their own.
     */
    public static DoorProxy get() {
        return gProxy.get();
    }

    /**
     * Private so code outside this class cannot create another proxy; this class declares no
     * instance fields, so any state lives in DoorAPI.
     */
    private DoorProxy() {
    }

    /**
     * Read pattern shared by the parameterless getters: request the current value of one key, then
     * let intHelper convert the message to an int. The same key is used by setTailGatePerc and the
     * tail gate observer and support methods, so all of them must change together.
     */
    public int getTailGatePerc() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.TailGatePerc");
        return intHelper.convert2Data(retMsg);
    }

    public int getTwoStepUnLockingState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.TwoStepUnLocking");
        return intHelper.convert2Data(retMsg);
    }

    public int getKeyUnlockType() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.KeyUnlock");
        return intHelper.convert2Data(retMsg);
    }

    public int getLockFeedBackState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.LockFeedBack");
        return intHelper.convert2Data(retMsg);
    }

    public int getAutoPowerDoorMode() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.AutoPowerDoor");
        return intHelper.convert2Data(retMsg);
    }

    public int getApproachUnlockState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.ApproachUnlock");
        return intHelper.convert2Data(retMsg);
    }

    public int getAwayLockState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.AwayLock");
        return intHelper.convert2Data(retMsg);
    }

    public int getPGearUnlockState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.PGearUnlock");
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Unlike the other keys, this one sits directly under Car rather than Car.Door, and the
     * central lock setter, observer and support methods use the same Car.CentralLock string.
     */
    public int getCentralLockState() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.CentralLock");
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Zoned read: the zone goes with the key to getSingleValueResult, so one key serves several
     * doors and the caller picks which one through the zone value.
     */
    public int getDoorOpenPerc(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.OpenPerc", zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * Because the zone is fixed, calls made with different zones all send the same request.
     */
    public int getChargingCapState(int zone) {
        // The zone argument is ignored; the charging cap is always queried with Integer.MIN_VALUE.
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.ChargingCap", Integer.MIN_VALUE);
        return intHelper.convert2Data(retMsg);
    }

    public int getDoorMode() {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.Mode");
        return intHelper.convert2Data(retMsg);
    }

    public int getDoorState(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.State", zone);
        return intHelper.convert2Data(retMsg);
    }

    public int getDoorLockState(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.Lock", zone);
        return intHelper.convert2Data(retMsg);
    }

    public int getChildSafetyLockState(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.ChildSafetyLock", zone);
        return intHelper.convert2Data(retMsg);
    }

    public int getPwrDoorLvl(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.PwrDoorLvl", zone);
        return intHelper.convert2Data(retMsg);
    }

    /**
     * This is the only getter that reads a float: floatHelper converts the message, which matches
     * the float written by openDoorOnAngle and the float observer used for this key.
     */
    public float getDoorOpenAngle(int zone) {
        ZallezoPlatformRetMessage retMsg = getSingleValueResult("Car.Door.OpenAngle", zone);
        return floatHelper.convert2Data(retMsg);
    }

    /**
     * Write pattern shared by the unzoned setters: setIntValue sends the int under the key, and
     * booleanHelper reduces the returned message to a boolean. No range check happens here, so any
     * int reaches setIntValue unchanged.
     */
    public boolean setTailGatePerc(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.TailGatePerc", value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * Although named OnOff, this setter and the similar ones take an int and forward it as it is;
     * the value encoding is not checked or mapped in this class.
     */
    public boolean setTwoStepUnLockingOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.TwoStepUnLocking", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setKeyUnlockType(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.KeyUnlock", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setLockFeedBackOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.LockFeedBack", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setAutoPowerDoorOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.AutoPowerDoor", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setApproachUnlockOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.ApproachUnlock", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setAwayLockOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.AwayLock", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setPGearUnlockOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.PGearUnlock", value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setCentralLockOnOff(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.CentralLock", value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * Zoned write: setZoneIntResult receives the key, the zone and the value in that order, with
     * the same key that getDoorOpenPerc reads for the same zone.
     */
    public boolean setDoorOpenPerc(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.OpenPerc", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * Same substitution as getChargingCapState: the zone parameter is not forwarded and
     * Integer.MIN_VALUE goes in its place, so this setter and the getter address the same slot
     * whatever zone a caller passes.
     */
    public boolean setChargingCapOnOff(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.ChargingCap", Integer.MIN_VALUE, value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setDoorMode(int value) {
        ZallezoPlatformRetMessage retMsg = setIntValue("Car.Door.Mode", value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * The name differs from its getter, but this writes the same Car.Door.State key that
     * getDoorState reads for the same zone.
     */
    public boolean setDoorOnOff(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.State", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setDoorLockOnOff(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.Lock", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setChildSafetyLockOnOff(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.ChildSafetyLock", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * Float write: setZoneFloatValue carries the value for the zone, and the reply is reduced to a
     * boolean in the same way as for the int setters.
     */
    public boolean openDoorOnAngle(int zone, float value) {
        ZallezoPlatformRetMessage retMsg = setZoneFloatValue("Car.Door.OpenAngle", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    public boolean setPwrDoorLvl(int zone, int value) {
        ZallezoPlatformRetMessage retMsg = setZoneIntResult("Car.Door.PwrDoorLvl", zone, value);
        return booleanHelper.convert2Data(retMsg);
    }

    /**
     * Returns the boolean from registerIntCallback; unregisterTailGatePercObserver later passes
     * the same key and observer to unregisterIntCallback.
     */
    public boolean registerTailGatePercObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.TailGatePerc", observer);
    }

    public boolean registerTwoStepUnLockingStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.TwoStepUnLocking", observer);
    }

    public boolean registerKeyUnlockTypeObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.KeyUnlock", observer);
    }

    public boolean registerLockFeedBackStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.LockFeedBack", observer);
    }

    public boolean registerAutoPowerDoorModeObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.AutoPowerDoor", observer);
    }

    public boolean registerApproachUnlockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.ApproachUnlock", observer);
    }

    public boolean registerAwayLockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.AwayLock", observer);
    }

    public boolean registerPGearUnlockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.PGearUnlock", observer);
    }

    public boolean registerCentralLockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.CentralLock", observer);
    }

    /**
     * No zone parameter here, even though getDoorOpenPerc and setDoorOpenPerc take one; the
     * observer is bound to the Car.Door.OpenPerc key as a whole.
     */
    public boolean registerDoorOpenPercObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.OpenPerc", observer);
    }

    /**
     * Registration goes by key only, so the Integer.MIN_VALUE sent by the charging cap getter and
     * setter plays no part in observation.
     */
    public boolean registerChargingCapStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.ChargingCap", observer);
    }

    public boolean registerDoorModeObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.Mode", observer);
    }

    public boolean registerDoorStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.State", observer);
    }

    public boolean registerDoorLockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.Lock", observer);
    }

    public boolean registerChildSafetyLockStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.ChildSafetyLock", observer);
    }

    public boolean registerPwrDoorLvlObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Door.PwrDoorLvl", observer);
    }

    /**
     * Float key, so this uses registerFloatCallback with an IFunctionFloatValueObserver; this
     * class offers no int observer for Car.Door.OpenAngle.
     */
    public boolean registerDoorOnAngleObserver(IFunctionFloatValueObserver observer) {
        return registerFloatCallback("Car.Door.OpenAngle", observer);
    }

    /**
     * Mirror of the register methods: each one passes the identical key string, so if a key is
     * edited in one place but not in the other, removal targets a different key than registration
     * did.
     */
    public boolean unregisterTailGatePercObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.TailGatePerc", observer);
    }

    public boolean unregisterTwoStepUnLockingStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.TwoStepUnLocking", observer);
    }

    public boolean unregisterKeyUnlockTypeObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.KeyUnlock", observer);
    }

    public boolean unregisterLockFeedBackStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.LockFeedBack", observer);
    }

    public boolean unregisterAutoPowerDoorModeObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.AutoPowerDoor", observer);
    }

    public boolean unregisterApproachUnlockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.ApproachUnlock", observer);
    }

    public boolean unregisterAwayLockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.AwayLock", observer);
    }

    public boolean unregisterPGearUnlockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.PGearUnlock", observer);
    }

    public boolean unregisterCentralLockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.CentralLock", observer);
    }

    public boolean unregisterDoorOpenPercObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.OpenPerc", observer);
    }

    public boolean unregisterChargingCapStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.ChargingCap", observer);
    }

    public boolean unregisterDoorModeObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.Mode", observer);
    }

    public boolean unregisterDoorStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.State", observer);
    }

    public boolean unregisterDoorLockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.Lock", observer);
    }

    public boolean unregisterChildSafetyLockStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.ChildSafetyLock", observer);
    }

    public boolean unregisterPwrDoorLvlObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Door.PwrDoorLvl", observer);
    }

    /**
     * Float counterpart of the unregister pattern, paired with registerDoorOnAngleObserver through
     * the shared Car.Door.OpenAngle key.
     */
    public boolean unregisterDoorOnAngleObserver(IFunctionFloatValueObserver observer) {
        return unregisterFloatCallback("Car.Door.OpenAngle", observer);
    }

    /**
     * Support query pattern: getSingleSupportedResult asks about the key, and functionStateHelper
     * turns the reply into a FunctionState instead of an int or a boolean.
     */
    public FunctionState getSupportTailGatePercState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.TailGatePerc");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportTwoStepUnLockingState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.TwoStepUnLocking");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportKeyUnlockTypeState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.KeyUnlock");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportLockFeedBackOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.LockFeedBack");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportAutoPowerDoorOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.AutoPowerDoor");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportApproachUnlockOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.ApproachUnlock");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportAwayLockOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.AwayLock");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportPGearUnlockOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.PGearUnlock");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportCentralLockOnOffState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.CentralLock");
        return functionStateHelper.convert2Data(retMsg);
    }

    /**
     * Zoned support query: getZoneSingleSupportedResult takes the zone, so support can be checked
     * for each zone before reading or writing it.
     */
    public FunctionState getSupportOpenPercState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.OpenPerc", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    /**
     * The zone is replaced by Integer.MIN_VALUE here too, matching the charging cap getter and
     * setter, so all three send the same value in the zone position.
     */
    public FunctionState getSupportChargingCapOnOffState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.ChargingCap", Integer.MIN_VALUE);
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportDoorModeState() {
        ZallezoPlatformRetMessage retMsg = getSingleSupportedResult("Car.Door.Mode");
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportDoorOnOffState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.State", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportDoorLockOnOffState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.Lock", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportChildSafetyLockState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.ChildSafetyLock", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    public FunctionState getSupportPwrDoorLvlState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.PwrDoorLvl", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    /**
     * Support for the float Car.Door.OpenAngle key is queried per zone, while its observer methods
     * take no zone.
     */
    public FunctionState getSupportDoorOnAngleState(int zone) {
        ZallezoPlatformRetMessage retMsg = getZoneSingleSupportedResult("Car.Door.OpenAngle", zone);
        return functionStateHelper.convert2Data(retMsg);
    }

    /**
     * Fixed module identifier: the same literal is returned on every call, and it does not come
     * from TAG or the key strings.
     */
    public String getModuleName() {
        return "door";
    }

    /**
     * Returns the static TAG, so every call reports DoorsProxy.
     */
    public String getTag() {
        return TAG;
    }
}
