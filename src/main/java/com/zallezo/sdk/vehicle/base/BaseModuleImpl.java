/*
 * Turns vehicle property reads, writes and change subscriptions into encoded Request messages for
 * the platform client. Reads and writes end in the four-argument getSingleValueResult, which
 * builds the message and sends it with call(). Subscriptions go through one lazily created
 * callback manager per value type. A register request is sent only when the manager's add reports
 * false, and an unregister request is sent once the manager holds no callback for the property.
 * Managers that sent a register request stay in a shared list until their key set is empty, so
 * recoverRegistered can resend them; subclasses supply the module name, service alias, log tag and
 * value helpers.
 */
package com.zallezo.sdk.vehicle.base;

import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.CommonBooleanParams;
import com.zallezo.sdk.vehicle.agreement.bean.CommonFloatParams;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.Request;
import com.zallezo.sdk.vehicle.agreement.bean.RequestProperty;
import com.zallezo.sdk.vehicle.base.callback.BaseCallbackManager;
import com.zallezo.sdk.vehicle.base.callback.FunctionBytesValueCallbackManager;
import com.zallezo.sdk.vehicle.base.callback.FunctionEventValueCallbackManager;
import com.zallezo.sdk.vehicle.base.callback.FunctionFloatValueCallbackManager;
import com.zallezo.sdk.vehicle.base.callback.FunctionIntValueCallbackManager;
import com.zallezo.sdk.vehicle.base.callback.FunctionZoneEventValueCallbackManager;
import com.zallezo.sdk.vehicle.base.observer.IBytesObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionEventValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;
import com.zallezo.sdk.vehicle.base.utils.BooleanHelper;
import com.zallezo.sdk.vehicle.base.utils.FloatHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionFloatHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionIntHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionStateHelper;
import com.zallezo.sdk.vehicle.base.utils.IntHelper;
import com.zallezo.sdk.vehicle.base.utils.ProtobufHelper;
import com.zallezo.sdk.vehicle.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The public register, unregister and recover methods are synchronized on the instance, and the
 * two data-change methods lock it around the manager list, so list changes never overlap a running
 * recovery.
 */
public abstract class BaseModuleImpl implements IRecover {
    /**
     * Filled once from getTag() in the constructor and used as the log tag for every message here.
     */
    protected final String TAG;
    /**
     * Managers to replay in recoverRegistered: one is added on each register request, never twice,
     * and removed by an unregister request only once its key set is null or empty.
     */
    private List<BaseCallbackManager> callbackManagers;
    /**
     * Each of the five managers starts null and is created by the first register call of its type;
     * the unregister methods treat a null manager as nothing registered and return true.
     */
    protected FunctionEventValueCallbackManager eventValueCallbackManager;
    protected FunctionBytesValueCallbackManager bytesValueCallbackManager;
    protected FunctionFloatValueCallbackManager floatValueCallbackManager;
    protected FunctionIntValueCallbackManager intValueCallbackManager;
    protected FunctionZoneEventValueCallbackManager zoneEventValueCallbackManager;
    /**
     * Helpers are fetched once in the constructor and handed to managers built later;
     * booleanHelper turns every register or unregister reply into the boolean these methods
     * return.
     */
    protected FunctionIntHelper functionIntHelper;
    protected FunctionFloatHelper functionFloatHelper;
    protected IntHelper intHelper;
    protected BooleanHelper booleanHelper;
    protected FloatHelper floatHelper;

    protected FunctionStateHelper functionStateHelper;

    /**
     * The abstract getters run here, before any subclass field initializer or constructor body, so
     * an implementation must not rely on its own instance fields.
     */
    public BaseModuleImpl() {
        TAG = getTag();
        callbackManagers = new ArrayList<>();
        functionIntHelper = getFunctionIntHelper();
        functionFloatHelper = getFunctionFloatHelper();
        intHelper = getIntHelper();
        booleanHelper = getBooleanHelper();
        floatHelper = getFloatHelper();
        functionStateHelper = getFunctionStateHelper();
    }

    public abstract String getTag();

    public abstract FunctionIntHelper getFunctionIntHelper();

    public abstract FloatHelper getFloatHelper();

    public abstract FunctionFloatHelper getFunctionFloatHelper();

    public abstract IntHelper getIntHelper();

    public abstract BooleanHelper getBooleanHelper();

    public abstract FunctionStateHelper getFunctionStateHelper();

    /**
     * Module name, sent with every request.
     *
     * @return module name
     */
    public abstract String getModuleName();

    /**
     * Vehicle layer service alias
     *
     * @return alias
     */
    public abstract String getServiceAlias();

    /**
     * Register an event callback.
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean registerEventCallback(String propertyName, IFunctionEventValueObserver callback) {
        if (null == eventValueCallbackManager) {
            eventValueCallbackManager = new FunctionEventValueCallbackManager(intHelper, floatHelper);
        }
        // A false add result is the only case that sends a platform register request; a true
        // result returns true at once, with no request.
        boolean isRegisterCallback = eventValueCallbackManager.addChangeCallback(getModuleName(), propertyName, callback);
        LogHelper.i(TAG, "to register event callback: " + propertyName
                + " register callback" + eventValueCallbackManager + "-->" + isRegisterCallback);
        if (!isRegisterCallback) {
            // A plain event subscription carries no request data.
            ZallezoPlatformRetMessage retMessage = registerDataChangeCallback(propertyName, null,
                    eventValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",registerFloatCallback fail");
                // On a false reply the callback is taken back out, so the manager does not keep a
                // callback whose register request failed.
                eventValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Unregister a callback. If no callback remains for the property, an unregister request is sent to the framework.
     *
     * @param propertyName propertyName
     * @param callback     callback
     */
    public synchronized boolean unregisterEventCallback(String propertyName, IFunctionEventValueObserver callback) {
        // A null manager means no callback of this kind was ever registered, which is reported as
        // success.
        if (null == eventValueCallbackManager) {
            return true;
        }
        eventValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
        // The platform is told to stop only when the last callback for this module and property is
        // gone; earlier removals stay local and return true.
        if (eventValueCallbackManager.isNoCallback(getModuleName(), propertyName)) {
            LogHelper.d(TAG, propertyName + " unregister callback" + eventValueCallbackManager);
            ZallezoPlatformRetMessage retMessage = unregisterDataChangeCallback(propertyName, null,
                    eventValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",unregisterFloatCallback fail");
            }
            // A failed unregister request is only logged, and the callback stays removed locally.
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Register a float callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean registerFloatCallback(String propertyName,
                                                      IFunctionFloatValueObserver callback) {
        // This log runs before the null check, so the first float subscription logs a null
        // manager.
        LogHelper.i(TAG, "to register float callback: " + propertyName
                + " register callback" + floatValueCallbackManager);
        if (null == floatValueCallbackManager) {
            floatValueCallbackManager = new FunctionFloatValueCallbackManager(functionFloatHelper);
        }
        boolean isRegisterCallback = floatValueCallbackManager.addChangeCallback(getModuleName(), propertyName, callback);
        LogHelper.i(TAG, "to register float callback: " + propertyName
                + " register callback" + floatValueCallbackManager + "-->" + isRegisterCallback);
        // Same flow as the event variant: a request only on a false add result, and the callback
        // is rolled back if the reply converts to false.
        if (!isRegisterCallback) {
            ZallezoPlatformRetMessage retMessage = registerDataChangeCallback(propertyName, null,
                    floatValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",registerFloatCallback fail");
                floatValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Unregister the float callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean unregisterFloatCallback(String propertyName,
                                                        IFunctionFloatValueObserver callback) {
        if (null == floatValueCallbackManager) {
            return true;
        }
        // Removal is local first; the unregister request follows only when isNoCallback reports
        // nothing left for this module and property.
        floatValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
        if (floatValueCallbackManager.isNoCallback(getModuleName(), propertyName)) {
            LogHelper.d(TAG, propertyName + " unregister callback" + floatValueCallbackManager);
            ZallezoPlatformRetMessage retMessage = unregisterDataChangeCallback(propertyName, null,
                    floatValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",unregisterFloatCallback fail");
            }
            return ret;
        } else {
            return true;
        }

    }

    /**
     * Register int callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean registerIntCallback(String propertyName,
                                                    IFunctionIntValueObserver callback) {
        LogHelper.i(TAG, "to register int callback: " + propertyName
                + " register callback" + intValueCallbackManager);
        // Created with functionIntHelper on the first int subscription.
        if (null == intValueCallbackManager) {
            intValueCallbackManager = new FunctionIntValueCallbackManager(functionIntHelper);
        }
        boolean isRegisterCallback = intValueCallbackManager.addChangeCallback(getModuleName(), propertyName, callback);
        LogHelper.i(TAG, "to register int callback: " + propertyName
                + " register callback" + intValueCallbackManager + "-->" + isRegisterCallback);
        // A register request goes out only for a false add result, and a false reply removes the
        // callback again.
        if (!isRegisterCallback) {
            ZallezoPlatformRetMessage retMessage = registerDataChangeCallback(propertyName, null,
                    intValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",registerIntCallback fail");
                intValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Unregister the int callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean unregisterIntCallback(String propertyName,
                                                      IFunctionIntValueObserver callback) {
        if (null == intValueCallbackManager) {
            return true;
        }
        // As with the other types, the unregister request is sent only after the last int callback
        // for the property is removed.
        intValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
        if (intValueCallbackManager.isNoCallback(getModuleName(), propertyName)) {
            LogHelper.d(TAG, propertyName + " unregister callback" + intValueCallbackManager);
            ZallezoPlatformRetMessage retMessage = unregisterDataChangeCallback(propertyName, null,
                    intValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",unregisterIntCallback fail");
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Register a zone event callback.
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean registerEventCallback(String propertyName, IFunctionZoneEventValueObserver callback) {
        // The zone manager takes both function helpers, the same ones the int and float managers
        // receive.
        if (null == zoneEventValueCallbackManager) {
            zoneEventValueCallbackManager = new FunctionZoneEventValueCallbackManager(functionIntHelper,
                    functionFloatHelper);
        }

        boolean isRegisterCallback =
                zoneEventValueCallbackManager.addChangeCallback(getModuleName(), propertyName, callback);
        // The reply decides the return value, and a false reply rolls back the zone callback.
        if (!isRegisterCallback) {
            ZallezoPlatformRetMessage retMessage = registerDataChangeCallback(propertyName, null,
                    zoneEventValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",registerFloatCallback fail");
                zoneEventValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Unregister a callback. If no callback remains for the property, an unregister request is sent to the framework.
     *
     * @param propertyName propertyName
     * @param callback     callback
     */
    public synchronized boolean unregisterEventCallback(String propertyName,
                                                        IFunctionZoneEventValueObserver callback) {
        if (null == zoneEventValueCallbackManager) {
            return true;
        }
        // The local removal happens even if the unregister request that may follow fails.
        zoneEventValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
        if (zoneEventValueCallbackManager.isNoCallback(getModuleName(), propertyName)) {
            LogHelper.d(TAG, propertyName + " unregister callback" + zoneEventValueCallbackManager);
            ZallezoPlatformRetMessage retMessage = unregisterDataChangeCallback(propertyName, null,
                    zoneEventValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",unregisterFloatCallback fail");
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * The manager is recorded before sending so recoverRegistered can replay it, and the contains
     * check keeps one entry however many properties share the manager. The request goes out
     * through asyncCall with the manager as its callback, and callers turn the returned message
     * into a boolean.
     */
    public ZallezoPlatformRetMessage registerDataChangeCallback(String propertyName, byte[] requestData,
                                                              BaseCallbackManager baseCallback) {
        // The lock is re-entrant, so the synchronized callers pass straight through; only the list
        // access is guarded here, and building and sending run after it.
        synchronized (this) {
            if (!callbackManagers.contains(baseCallback)) {
                callbackManagers.add(baseCallback);
            }
        }
        // operate type 3: register
        ZallezoPlatformMessage message = buildRequest(propertyName, 3, requestData);
        return ZallezoPlatformApiClient.getInstance().asyncCall(message, baseCallback);
    }

    /**
     * Callers remove the callback first, so the keys read below show what is still subscribed; the
     * unregister request is sent whether or not the manager leaves the list.
     */
    public ZallezoPlatformRetMessage unregisterDataChangeCallback(String propertyName, byte[] requestData,
                                                                BaseCallbackManager baseCallback) {
        synchronized (this) {
            // The manager leaves the recovery list only once it holds no subscribed property.
            final Set<String> keys = baseCallback.getKeys();
            if ((null == keys || keys.isEmpty()) && callbackManagers.contains(baseCallback)) {
                callbackManagers.remove(baseCallback);
            }
        }
        // operate type 4: unregister
        ZallezoPlatformMessage msg = buildRequest(propertyName, 4, requestData);
        return ZallezoPlatformApiClient.getInstance().asyncCall(msg, baseCallback);
    }

    /**
     * Register and unregister requests use this form, with no extra key.
     */
    private ZallezoPlatformMessage buildRequest(String propertyName, int operateType, byte[] requestData) {
        return buildRequest(propertyName, operateType, requestData, null);
    }

    /**
     * Wraps one RequestProperty (module name, property name, operate type, data) in a Request
     * tagged with the app's package name, encodes it with ProtobufProxy and addresses the message
     * to getServiceAlias(). Returns null if encoding throws, which getSingleValueResult turns into
     * an error reply.
     */
    private ZallezoPlatformMessage buildRequest(String propertyName, int operateType, byte[] data,
                                              String extraKey) {
        ZallezoPlatformMessage result = null;
        Request request = new Request();
        // The package name is static and set by BaseVehicleAPI.init; it stays null until init gets
        // a non-null context.
        request.setPackageName(BaseVehicleAPI.getPackageName());
        List<RequestProperty> requestProperties = new ArrayList<>(1);
        RequestProperty requestProperty =
                new RequestProperty(getModuleName(), propertyName, operateType, data);
        // The extra key is left unset rather than set to null, so a request with no zone carries
        // none.
        if (null != extraKey) {
            requestProperty.setExtraKey(extraKey);
        }
        requestProperties.add(requestProperty);
        request.setProperties(requestProperties);
        try {
            byte[] requestBytes = ProtobufProxy.create(Request.class).encode(request);
            result = new ZallezoPlatformMessage(getServiceAlias(), null, null,
                    null, requestBytes);
        } catch (Exception e) {
            String errorMsg = "request encode byte[] occur error:" + StringUtils.exception2Str(e);
            LogHelper.e(TAG, errorMsg);
        }
        return result;
    }

    /**
     * Create a single-value acquisition request
     *
     * @param propertyName property name
     * @return the result of the call
     */
    public ZallezoPlatformRetMessage getValueSingleResult(String propertyName, int data) {
        // Integer.MIN_VALUE in the zone slot means no zone. getValueSingleResult(p, 7) sends zone
        // MIN_VALUE and value 7 as a get (type 2), with no extra key.
        byte[] requestData = ProtobufHelper.getCommonParamsBytes(new CommonParams(Integer.MIN_VALUE,
                data));
        return getSingleValueResult(propertyName, 2, requestData);
    }

    /**
     * Create a universal request method
     */
    public ZallezoPlatformRetMessage getSingleValueResult(String propertyName, int operateType,
                                                        byte[] requestData) {
        // Passes a null extra key, so requests through this overload never carry one, even when
        // requestData names a zone.
        return getSingleValueResult(propertyName, operateType, requestData, null);
    }

    /**
     * Re-registers the properties of all recorded callback managers.
     */
    @Override
    public synchronized void recoverRegistered() {
        // Before any register request there is nothing to replay.
        if (null == callbackManagers || callbackManagers.size() == 0) {
            return;
        }
        // registerDataChangeCallback is called while the list is iterated; each manager here is
        // already listed, so its contains check adds nothing and the list is not changed during
        // the loop.
        for (BaseCallbackManager callbackManager : callbackManagers) {
            final Set<String> keys = callbackManager.getKeys();
            if (null != keys && keys.size() > 0) {
                for (String key : keys) {
                    // The manager splits its key, and element 1 is sent as the property name.
                    String[] keyInfo = callbackManager.getKeyInfo(key);
                    ZallezoPlatformRetMessage retMessage = null;
                    if (keyInfo.length == 2) {
                        retMessage = registerDataChangeCallback(keyInfo[1], null, callbackManager);
                    } else if (keyInfo.length == 3) {
                        retMessage = registerDataChangeCallback(keyInfo[1],
                                ProtobufHelper.int2ByteArray(Integer.parseInt(keyInfo[2])), callbackManager);
                    }
                    // Results are only logged: a failed re-register leaves the manager and its
                    // callbacks in place.
                    boolean ret = booleanHelper.convert2Data(retMessage);
                    LogHelper.i(TAG, "recover register " + keyInfo[1] + ", result->" + ret);
                }
            }
        }
    }

    /**
     * Register the custom callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean registerCustomCallback(String propertyName,
                                                       IBytesObserver callback) {
        // The bytes manager is built with no helper.
        if (null == bytesValueCallbackManager) {
            bytesValueCallbackManager = new FunctionBytesValueCallbackManager();
        }
        boolean isRegisterCallback =
                bytesValueCallbackManager.addChangeCallback(getModuleName(), propertyName, callback);
        // A false add result triggers the register request, and a false reply removes the custom
        // callback again.
        if (!isRegisterCallback) {
            ZallezoPlatformRetMessage retMessage = registerDataChangeCallback(propertyName, null,
                    bytesValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",registerCustomCallback fail");
                bytesValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Unregister the custom callback
     *
     * @param propertyName property name
     * @param callback     callback
     */
    public synchronized boolean unregisterCustomCallback(String propertyName,
                                                         IBytesObserver callback) {
        if (null == bytesValueCallbackManager) {
            return true;
        }
        // The unregister request is sent only once no custom callback remains for the property.
        bytesValueCallbackManager.removeCallback(getModuleName(), propertyName, callback);
        if (bytesValueCallbackManager.isNoCallback(getModuleName(), propertyName)) {
            LogHelper.d(TAG, propertyName + " unregister callback" + bytesValueCallbackManager);
            ZallezoPlatformRetMessage retMessage = unregisterDataChangeCallback(propertyName, null,
                    bytesValueCallbackManager);
            boolean ret = booleanHelper.convert2Data(retMessage);
            if (!ret) {
                LogHelper.e(TAG, "moduleName:" + getModuleName()
                        + ",propertyName:" + propertyName
                        + ",unregisterIntCallback fail");
            }
            return ret;
        } else {
            return true;
        }
    }

    /**
     * Get the support result
     *
     * @param propertyName property name
     */
    public ZallezoPlatformRetMessage getSingleSupportedResult(String propertyName) {
        // Integer.MIN_VALUE as the zone gives no extra key, so this is the zone-less form of
        // getZoneSingleSupportedResult.
        return getZoneSingleSupportedResult(propertyName, Integer.MIN_VALUE);
    }

    /**
     * Get the support result
     *
     * @param propertyName property name
     */
    public ZallezoPlatformRetMessage getZoneSingleSupportedResult(String propertyName, int zoneId) {
        // The zone fills the zone slot and MIN_VALUE the value slot; for zone 2 the extra key is
        // "2".
        byte[] requestData =
                ProtobufHelper.getCommonParamsBytes(new CommonParams(zoneId, Integer.MIN_VALUE));
        // operate type 5: get supported
        return getSingleValueResult(propertyName, 5,
                requestData, getExtraKey(zoneId));
    }

    public ZallezoPlatformRetMessage getParamValueResult(String propertyName, int paramValue) {
        // Unlike getValueSingleResult, the int is sent as raw int2ByteArray bytes, not wrapped in
        // CommonParams, and with no extra key.
        byte[] requestData = ProtobufHelper.int2ByteArray(paramValue);
        return getSingleValueResult(propertyName, 2, requestData);
    }

    /**
     * Get the signal data
     */
    public ZallezoPlatformRetMessage getSignalEventResult(String propertyName) {
        // Integer.MIN_VALUE as the zone means the request has no zone and carries no extra key.
        return getSignalEventResult(propertyName, Integer.MIN_VALUE);
    }

    /**
     * Get the signal data
     */
    public ZallezoPlatformRetMessage getSignalEventResult(String propertyName, int zoneId) {
        byte[] requestData = ProtobufHelper.getCommonParamsBytes(
                new CommonParams(zoneId, Integer.MIN_VALUE));
        // operate type 6: get signal event
        return getSingleValueResult(propertyName, 6, requestData,
                getExtraKey(zoneId));
    }

    /**
     * Create a single-value acquisition request
     *
     * @param propertyName property name
     * @return the result of the call
     */
    public ZallezoPlatformRetMessage getSingleValueResult(String propertyName) {
        // Zone and value are both MIN_VALUE, which is a read with no zone and no argument.
        byte[] requestData =
                ProtobufHelper.getCommonParamsBytes(new CommonParams(Integer.MIN_VALUE,
                        Integer.MIN_VALUE));
        // operate type 2: get value
        return getSingleValueResult(propertyName, 2, requestData);
    }

    /**
     * Create a single-value acquisition request
     *
     * @param propertyName property name
     * @return the result of the call
     */
    public ZallezoPlatformRetMessage getSingleValueResult(String propertyName, int zoneId) {
        // This resolves to the (String, int, int) overload with operate type 2, so the int here is
        // a zone, not a value.
        return getSingleValueResult(propertyName, 2, zoneId);
    }

    /**
     * Create a single-value acquisition request
     *
     * @param propertyName property name
     * @return the result of the call
     */
    public ZallezoPlatformRetMessage getSingleValueResult(String propertyName, int operateType,
                                                        int zoneId) {
        // The zone is sent both inside CommonParams and, unless it is MIN_VALUE, as the extra key.
        byte[] requestData =
                ProtobufHelper.getCommonParamsBytes(new CommonParams(zoneId, Integer.MIN_VALUE));
        return getSingleValueResult(propertyName, operateType, requestData, getExtraKey(zoneId));
    }

    /**
     * Create a universal request method
     */
    public ZallezoPlatformRetMessage getSingleValueResult(String propertyName, int operateType,
                                                        byte[] requestData, String extraKey) {
        // Every read and write ends here and is sent with call(), while registration uses
        // asyncCall.
        ZallezoPlatformRetMessage result = null;
        ZallezoPlatformMessage message =
                buildRequest(propertyName, operateType, requestData, extraKey);
        if (null != message) {
            result = ZallezoPlatformApiClient.getInstance().call(message);
        } else {
            // A null message means encoding failed in buildRequest, so callers get a reply with
            // code -7 instead of null.
            result = new ZallezoPlatformRetMessage(-7, "getSingleValueResult,"
                    + "but request encode byte[] occur error");
        }
        return result;
    }

    private String getExtraKey(int zone) {
        // Integer.MIN_VALUE is the no-zone marker: zone 4 gives "4", and MIN_VALUE gives null, so
        // buildRequest sets no extra key.
        return zone != Integer.MIN_VALUE ? String.valueOf(zone) : null;
    }

    /**
     * Set a boolean
     */
    public ZallezoPlatformRetMessage setBooleanValue(String propertyName, boolean data) {
        // operate type 1: setting
        return setBooleanValue(propertyName, 1, data);
    }

    /**
     * Set the boolean
     */
    public ZallezoPlatformRetMessage setBooleanValue(String propertyName, int operateType,
                                                   boolean data) {
        // Raw boolean bytes with no zone wrapper and no extra key.
        return getSingleValueResult(propertyName, operateType, ProtobufHelper.bool2ByteArray(data));
    }

    /**
     * Set a float
     */
    public ZallezoPlatformRetMessage setFloatValue(String propertyName, float data) {
        // Uses default operate type 1, and the next overload adds MIN_VALUE as the zone.
        return setFloatValue(propertyName, 1, data);
    }

    /**
     * Set a float
     */
    public ZallezoPlatformRetMessage setFloatValue(String propertyName, int operateType, float data) {
        // The no-zone form of setZoneFloatValue, using MIN_VALUE as the zone.
        return setZoneFloatValue(propertyName, operateType, Integer.MIN_VALUE, data);
    }

    /**
     * Set an int
     */
    public ZallezoPlatformRetMessage setIntValue(String propertyName, int data) {
        return setIntValue(propertyName, 1, data);
    }

    /**
     * Set the int
     */
    public ZallezoPlatformRetMessage setIntValue(String propertyName, int operateType, int data) {
        // The no-zone form of setZoneIntResult, using MIN_VALUE as the zone.
        return setZoneIntResult(propertyName, operateType, Integer.MIN_VALUE, data);
    }

    /**
     * Set a boolean
     */
    public ZallezoPlatformRetMessage setZoneBooleanValue(String propertyName, int zoneId, boolean data) {
        return setZoneBooleanValue(propertyName, 1, zoneId, data);
    }

    /**
     * Set the boolean
     */
    public ZallezoPlatformRetMessage setZoneBooleanValue(String propertyName, int operateType,
                                                       int zoneId, boolean data) {
        // CommonBooleanParams carries the zone, but this goes through the three-argument overload,
        // so no extra key is sent whatever zoneId is, unlike the zone float and int setters.
        byte[] requestData =
                ProtobufHelper.getCommonBooleanParams(new CommonBooleanParams(zoneId, data));
        return getSingleValueResult(propertyName, operateType, requestData);
    }

    /**
     * Set a float
     */
    public ZallezoPlatformRetMessage setZoneFloatValue(String propertyName, int zoneId, float data) {
        return setZoneFloatValue(propertyName, 1, zoneId, data);
    }

    /**
     * Set a float
     */
    public ZallezoPlatformRetMessage setZoneFloatValue(String propertyName, int operateType,
                                                     int zoneId, float data) {
        // CommonFloatParams is encoded by getCommonParamsBytes, the same helper used for
        // CommonParams.
        byte[] requestData =
                ProtobufHelper.getCommonParamsBytes(new CommonFloatParams(zoneId, data));
        // The extra key follows getExtraKey, so setFloatValue sends no key, as the getters do.
        return getSingleValueResult(propertyName, operateType, requestData, getExtraKey(zoneId));
    }

    /**
     * Set an int
     */
    public ZallezoPlatformRetMessage setZoneIntResult(String propertyName, int zoneId, int data) {
        return setZoneIntResult(propertyName, 1, zoneId, data);
    }

    /**
     * Set the int
     */
    public ZallezoPlatformRetMessage setZoneIntResult(String propertyName, int operateType, int zoneId,
                                                    int data) {
        // Zone and value share one CommonParams, the same shape the getters send with MIN_VALUE as
        // the value.
        byte[] requestData = ProtobufHelper.getCommonParamsBytes(new CommonParams(zoneId, data));
        // The extra-key rule matches setZoneFloatValue. For example, setIntValue(p, 5) sends zone
        // Integer.MIN_VALUE, value 5 and no extra key.
        return getSingleValueResult(propertyName, operateType, requestData, getExtraKey(zoneId));
    }
}
