/*
 * Maps each maintenance feature (suspension deactivation, trailer hook, trailer, wash mode,
 * windscreen service and power down/up) to one property id string. Each id carries five kinds of
 * call: support query, set, get, observer register and observer unregister. Every call delegates
 * to a generic method inherited from MaintainAPI, and where a value comes back the matching
 * inherited helper converts the platform reply into a FunctionState, boolean or int. Instances
 * come only from get(), which returns the one held by the static Singleton. Windscreen service is
 * the only feature whose support, set and get calls take a zone.
 */
package com.zallezo.sdk.car.impl.module.maintain;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

public class MaintainProxy extends MaintainAPI {
    public static final String TAG = "MaintainProxy";

    /**
     * The Singleton holder calls create() to build the instance that get() returns, and create()
     * is the only place the private constructor is used.
     */
    private static Singleton<MaintainProxy> gProxy = new Singleton<MaintainProxy>(){
    @Override
    @KeepName
     public MaintainProxy create() {
        return new MaintainProxy();
         }
    };

    private MaintainProxy() {
    }

    public static MaintainProxy get() {
        return gProxy.get();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getModuleName() {
        return "maintain";
    }

    @Override
    public FunctionState getSupportSuspensionDeactiveOnOffState() {
        // Support queries ask whether the feature is available and turn the reply into a
        // FunctionState. The set, get and observer calls for the same feature use this same id, so
        // changing it means changing all five.
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Maintain.SuspensionDeactive");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportTrailerHookOnOffState() {
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Maintain.TrailerHook");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportTrailerOnOffState() {
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Maintain.Trailer");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportWashModOnOffState() {
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Maintain.WashMod");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public FunctionState getSupportWindscreenServiceOnOffState(int zone) {
        // Zoned support query: the zone travels with the id, so this feature can report support
        // per zone.
        ZallezoPlatformRetMessage result = getZoneSingleSupportedResult("Car.Maintain.WindscreenService", zone);
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public boolean setSuspensionDeactiveOnOff(int value) {
        // The int value goes to the platform as given, and the returned boolean is booleanHelper's
        // reading of the reply, not the new state, which getSuspensionDeactiveState reads back.
        ZallezoPlatformRetMessage result = setIntValue("Car.Maintain.SuspensionDeactive", value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setTrailerHookOnOff(int value) {
        ZallezoPlatformRetMessage result = setIntValue("Car.Maintain.TrailerHook", value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setTrailerOnOff(int value) {
        ZallezoPlatformRetMessage result = setIntValue("Car.Maintain.Trailer", value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setWashModOnOff(int value) {
        ZallezoPlatformRetMessage result = setIntValue("Car.Maintain.WashMod", value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public boolean setWindscreenServiceOnOff(int zone, int value) {
        // The argument order changes here: setZoneIntResult takes id, zone and then value, while
        // this method receives zone first.
        ZallezoPlatformRetMessage result = setZoneIntResult("Car.Maintain.WindscreenService", zone, value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public int getSuspensionDeactiveState() {
        // Getters read the current int state through the same id the matching setter writes.
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.SuspensionDeactive");
        return intHelper.convert2Data(result);
    }

    @Override
    public int getTrailerHookState() {
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.TrailerHook");
        return intHelper.convert2Data(result);
    }

    @Override
    public int getTrailerState() {
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.Trailer");
        return intHelper.convert2Data(result);
    }

    @Override
    public int getWashModState() {
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.WashMod");
        return intHelper.convert2Data(result);
    }

    @Override
    public int getWindscreenServiceState(int zone) {
        // Uses the zoned overload of getSingleValueResult, pairing with the zoned setter and
        // support query for the same feature.
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.WindscreenService", zone);
        return intHelper.convert2Data(result);
    }

    @Override
    public boolean registerSuspensionDeactiveStateObserver(IFunctionIntValueObserver observer) {
        // Registration is keyed by the property id only, and the boolean from the base class is
        // passed through unchanged.
        return registerIntCallback("Car.Maintain.SuspensionDeactive", observer);

    }

    @Override
    public boolean registerTrailerHookStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Maintain.TrailerHook", observer);
    }

    @Override
    public boolean registerTrailerStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Maintain.Trailer", observer);
    }

    @Override
    public boolean registerWashModStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Maintain.WashMod", observer);
    }

    @Override
    public boolean registerWindscreenServiceStateObserver(IFunctionIntValueObserver observer) {
        // Takes no zone, unlike the windscreen getter and setter, so the subscription is keyed by
        // the property id alone.
        return registerIntCallback("Car.Maintain.WindscreenService", observer);
    }

    @Override
    public boolean unRegisterSuspensionDeactiveStateObserver(IFunctionIntValueObserver observer) {
        // Uses the same id as the matching register call, so the two address one subscription.
        return unregisterIntCallback("Car.Maintain.SuspensionDeactive", observer);
    }

    @Override
    public boolean unRegisterTrailerHookStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Maintain.TrailerHook", observer);

    }

    @Override
    public boolean unRegisterTrailerStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Maintain.Trailer", observer);
    }

    @Override
    public boolean unRegisterWashModStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Maintain.WashMod", observer);

    }

    @Override
    public boolean unRegisterWindscreenServiceStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Maintain.WindscreenService", observer);

    }

    @Override
    public FunctionState getSupportPowerDownUpState() {
        // Power down/up uses the id "Car.Maintain.PowerOnOff", which the set, get and observer
        // calls below share.
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Maintain.PowerOnOff");
        return functionStateHelper.convert2Data(result);
    }

    @Override
    public boolean setPowerDownUp(int value) {
        ZallezoPlatformRetMessage result = setIntValue("Car.Maintain.PowerOnOff", value);
        return booleanHelper.convert2Data(result);
    }

    @Override
    public int getPowerDownUpState() {
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Maintain.PowerOnOff");
        return intHelper.convert2Data(result);
    }


    @Override
    public boolean registerPowerDownUpStateObserver(IFunctionIntValueObserver observer) {
        return registerIntCallback("Car.Maintain.PowerOnOff", observer);
    }

    @Override
    public boolean unRegisterPowerDownUpStateObserver(IFunctionIntValueObserver observer) {
        return unregisterIntCallback("Car.Maintain.PowerOnOff", observer);
    }
}
