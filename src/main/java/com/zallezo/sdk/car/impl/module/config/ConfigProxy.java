/*
 * Exposes vehicle configuration reads and change subscriptions by turning each call into a
 * protobuf-encoded Request, sending it through the platform API client and converting the returned
 * message with a typed data helper. Most getters pass a property path to the inherited
 * getSingleValueResult and hand the reply to one of the four helper fields.
 * getConfigValueSingleResult and the multi-screen registration build their requests through
 * buildModuleRequest, which stamps each one with the package name recorded by setPackage. The
 * cloud-backed getters return a not-ready object until the observer installed by
 * registerConnectCloudState reports a non-negative state. Remote configuration values holding JSON
 * arrays are parsed with Gson into BtLogicConfigs or MultiScreens, whose code and hasData report
 * null, empty or unparseable text.
 */
package com.zallezo.sdk.car.impl.module.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.ability.IReadyAction;
import com.zallezo.sdk.car.callback.MultiScreenListener;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.agreement.bean.Request;
import com.zallezo.sdk.vehicle.agreement.bean.RequestProperty;
import com.zallezo.sdk.vehicle.agreement.bean.Response;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.utils.ProtobufHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances come from get(), which delegates to gProxy; the constructor is private, so no other
 * code here creates one.
 */
public class ConfigProxy extends ConfigAPI {

    private static final String TAG = "ConfigProxy";

    /**
     * create() builds the instance that gProxy.get() hands out.
     */
    private static Singleton<ConfigProxy> gProxy = new Singleton<ConfigProxy>() {
        @KeepName
        @Override
        public ConfigProxy create() {
            return new ConfigProxy();
        }
    };

    /**
     * Copied into every Request built by buildModuleRequest; it is set once by setPackage and
     * stays null until then.
     */
    private String mPackageName;

    private boolean isReady;
    /**
     * Written only by the cloud-state observer in registerConnectCloudState and false at start.
     * While it is false, getAllVehicleDetail and the VehicleDetail getters return a not-ready
     * object without sending a request.
     */
    private boolean isCloudReady;

    /**
     * Each helper converts a returned platform message into one result type. The VehicleDetail
     * getters share this one, and every remote-config read shares remoteConfigDataHelper.
     */
    protected VehicleDetailDataHelper vehicleDetailHelper = new VehicleDetailDataHelper();
    protected VehicleDetailsDataHelper vehicleDetailsHelper = new VehicleDetailsDataHelper();
    protected RemoteConfigDataHelper remoteConfigDataHelper = new RemoteConfigDataHelper();
    protected CarModeDataHelper carModeDataHelper = new CarModeDataHelper();

    private final List<IReadyAction> mReadyActions = new ArrayList<>();

    private ConfigProxy() {
    }

    public static ConfigProxy get() {
        return gProxy.get();
    }

    /**
     * Deprecated: sends no request and returns -1. The other deprecated getters here work the same
     * way, returning -1 or an empty string.
     */
    @Override
    @Deprecated
    public int getActiveRearDiffuser() {
        LogHelper.i(TAG, "to getActiveRearDiffuser, abandon");
        return -1;
    }

    /**
     * Reads the same Cloud.Config path that registerConnectCloudState watches, but converts it
     * with vehicleDetailsHelper into the plural VehicleDetails. While the cloud state is not ready
     * it returns VehicleDetails(false) instead.
     */
    @Override
    public VehicleDetails getAllVehicleDetail() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getExteriorColor, cloud not ready");
            return new VehicleDetails(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Cloud.Config");
        VehicleDetails vehicleDetails = vehicleDetailsHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getExteriorColor->" + vehicleDetails);
        return vehicleDetails;
    }

    @Override
    @Deprecated
    public int getAutomobileTailType() {
        LogHelper.i(TAG, "to getAutomobileTailType, abandon");
        return -1;
    }

    @Override
    public BtLogicConfigs getBTRemoteConfig() {

        LogHelper.i(TAG, "getBTRemoteConfig, code-> 1");

        // Sends the same request as getRemoteConfig(1), then decodes the returned string as a JSON
        // list through dcodeBtConfig.
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.RemoteConfig", 1);
        RemoteConfig remoteConfig = remoteConfigDataHelper.convert2Data(resultMessage);
        // getValue() is called on the converted result, so remoteConfigDataHelper must return a
        // non-null RemoteConfig here.
        BtLogicConfigs value = dcodeBtConfig(remoteConfig.getValue());

        LogHelper.i(TAG, "getBTRemoteConfig, code-> 1, config:" + value);
        return value;
    }

    /**
     * Decodes like getBTRemoteConfig, but the request goes to the BlueToothDoubleSound path with
     * screenLocation as its argument. Null, empty or non-JSON text comes back with hasData false.
     */
    @Override
    public BtLogicConfigs getBlueToothDoubleSound(int screenLocation) {
        LogHelper.i(TAG, "getBlueToothDoubleSound, screenLocation:" + screenLocation);

        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.BlueToothDoubleSound", screenLocation);

        RemoteConfig remoteConfig = remoteConfigDataHelper.convert2Data(resultMessage);
        BtLogicConfigs value = dcodeBtConfig(remoteConfig.getValue());

        LogHelper.i(TAG, "getBlueToothDoubleSound -> BtLogicConfigs:" + value);
        return value;
    }

    @Override
    public VehicleDetail getCanopyStyle() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getCanopyStyle, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Canopy.Style");
        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getCanopyStyle->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public CarModel getCarMode() {
        LogHelper.i(TAG, "getCarMode");
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.CarModel");
        CarModel vehicleDetail = carModeDataHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getCarMode, config->" + vehicleDetail.toString());
        return vehicleDetail;
    }

    @Override
    @Deprecated
    public String getExteriorColor() {
        LogHelper.i(TAG, "to getExteriorColor, abandon");
        return "";
    }

    @Override
    public VehicleDetail getExteriorColors() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getExteriorColor, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Exterior.Color");
        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getExteriorColor->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public VehicleDetail getFenderLight() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getFenderLight, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Fender.Light");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getFenderLight->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public VehicleDetail getFrontLogoLight() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getFrontLogoLight, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Front.Logo.Light");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getFrontLogoLight->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public VehicleDetail getGilleStyle() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getGilleStyle, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Gille.Style");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getGilleStyle->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    @Deprecated
    public int getHubSize() {
        LogHelper.i(TAG, "to getHubSize, abandon");
        return -1;
    }

    @Override
    public VehicleDetail getHubStyle() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getHubStyle, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Hub.Style");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getHubStyle->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    @Deprecated
    public String getHubType() {
        LogHelper.i(TAG, "to getHubType, abandon");
        return "";
    }

    @Override
    @Deprecated
    public String getInteriorColor() {
        LogHelper.i(TAG, "to getInteriorColor, abandon");
        return "";
    }

    @Override
    public VehicleDetail getInteriorColors() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getInteriorColors, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Interior.Color");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getInteriorColors->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    @Deprecated
    public int getInteriorStyle() {
        LogHelper.i(TAG, "to getInteriorStyle, abandon");
        return -1;
    }

    @Override
    @Deprecated
    public int getLidarForwardType() {
        LogHelper.i(TAG, "to getLidarForwardType, abandon");
        return -1;
    }

    @Override
    public VehicleDetail getLidarStyle() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getLidarStyle, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Lidar.Style");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getLidarStyle->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public String getModuleName() {
        return "cloudConfig";
    }

    /**
     * null 时 code 为 0，否则为 1；未解析出任何条目时 hasData 为 false。
     */
    private BtLogicConfigs dcodeBtConfig(String value) {
        // Code starts at 1 and drops to 0 only for null, so an empty string still reports code 1.
        BtLogicConfigs configs = new BtLogicConfigs();
        configs.setCode(1);
        // Null and empty input both return early, with infos set to an empty list rather than left
        // null.
        if (value == null || value.isEmpty()) {
            // value值为空
            if (value == null) {
                configs.setCode(0);
            }
            configs.setHasData(false);
            configs.setInfos(new ArrayList<>());
            LogHelper.w(TAG, "getBTRemoteConfig, code-> 1, no config");
            return configs;
        }

        List<BtLogicConfig> infos = new ArrayList<>();
        try {
            // The TypeToken subclass captures the full generic type List<BtLogicConfig>, which
            // Gson needs in order to build typed elements instead of generic maps.
            Type objectType = new TypeToken<List<BtLogicConfig>>() {
            }.getType();
            // Gson throws on malformed JSON, and the catch leaves infos empty. A JSON null literal
            // makes fromJson return null, so addAll throws NullPointerException, which is also
            // caught.
            List<BtLogicConfig> list = new Gson().fromJson(value, objectType);
            infos.clear();
            infos.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: "[]" parses to an empty list, and "{}" fails to parse as a list. Both reach
        // this point with size 0 and return code 1 with hasData false.
        if (infos.size() == 0) {
            // value值不是json
            configs.setHasData(false);
            configs.setInfos(new ArrayList<>());
            LogHelper.w(TAG, "getBTRemoteConfig, code-> 1, failed:");
            return configs;
        }

        // Reaching this point means at least one entry was parsed, so code stays 1 and hasData
        // becomes true.
        configs.setInfos(infos);
        configs.setHasData(true);
        return configs;
    }

    /**
     * null 时 code 为 0，否则为 1；未解析出任何条目时 hasData 为 false。
     */
    private MultiScreens dcodeMultiScreen(String value) {
        // Follows dcodeBtConfig step for step with MultiScreen as the element type, so a rule
        // changed in one decoder has a matching place in the other.
        MultiScreens multiScreens = new MultiScreens();
        multiScreens.setCode(1);
        LogHelper.w(TAG, "getMultiScreenRemoteConfig, dcodeMultiScreen -> value:, value");
        if (value == null || value.isEmpty()) {
            // value值为空
            if (value == null) {
                multiScreens.setCode(0);
            }
            multiScreens.setHasData(false);
            multiScreens.setInfos(new ArrayList<>());
            LogHelper.w(TAG, "getMultiScreenRemoteConfig, code-> 1, no config");
            return multiScreens;
        }

        List<MultiScreen> infos = new ArrayList<>();
        try {
            // As in dcodeBtConfig, the TypeToken keeps the element type MultiScreen. A parse
            // failure or a JSON null literal is caught here and leaves infos empty.
            Type objectType = new TypeToken<List<MultiScreen>>() {
            }.getType();
            List<MultiScreen> list = new Gson().fromJson(value, objectType);
            infos.clear();
            infos.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: "[{}]" yields one entry with default fields and passes this check, while "[]"
        // returns hasData false.
        if (infos.size() == 0) {
            // value值不是json
            multiScreens.setHasData(false);
            multiScreens.setInfos(new ArrayList<>());
            LogHelper.w(TAG, "getMultiScreenRemoteConfig, code-> 1, failed:");
            return multiScreens;
        }

        multiScreens.setInfos(infos);
        multiScreens.setHasData(true);
        return multiScreens;
    }

    /**
     * Sends under the literal module "config" with valueType 2. The CommonParams carry
     * Integer.MIN_VALUE first and the caller's value second, the reverse of the multi-screen
     * registration, which puts screenLocation first.
     */
    public ZallezoPlatformRetMessage getConfigValueSingleResult(String method, int value) {
        return getModuleSingleValueResult("config",
                method, 2,
                ProtobufHelper.getCommonParamsBytes(new CommonParams(Integer.MIN_VALUE,
                        value)), null);
    }

    @Override
    public MultiScreens getMultiScreenRemoteConfig(int screenLocation) {
        LogHelper.i(TAG, "getMultiScreenRemoteConfig, screenLocation:" + screenLocation);

        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.MultiScreen", screenLocation);

        RemoteConfig remoteConfig = remoteConfigDataHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getMultiScreenRemoteConfig, config:" + remoteConfig);
        MultiScreens value = dcodeMultiScreen(remoteConfig.getValue());

        LogHelper.i(TAG, "getMultiScreenRemoteConfig -> MultiScreens:" + value);
        return value;
    }

    @Override
    public RemoteConfig getObservationConfiguration(int screenLocation) {
        LogHelper.i(TAG, "getObservationConfiguration, screenLocation:" + screenLocation);

        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.ObservationConfiguration",
                screenLocation);

        RemoteConfig remoteConfig = remoteConfigDataHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getObservationConfiguration, screenLocation->" + screenLocation + ", config->" + remoteConfig.toString());
        return remoteConfig;
    }

    @Override
    public VehicleDetail getPanelInteractionLight() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getPanelInteractionLight, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Panel.Interaction.Light");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getPanelInteractionLight->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public boolean getRegisterMultiScreenListener(int screenLocation, MultiScreenListener multiScreenListener) {

        // 注册
        LogHelper.d(TAG, "getRegisterMultiScreenListener -> screenLocation:" + screenLocation);

        Gson gson = new Gson();
        // Built once and reused by both the Register and the Unregister request, so both carry the
        // same screenLocation.
        byte[] value = ProtobufHelper.getCommonParamsBytes(new CommonParams(screenLocation, Integer.MIN_VALUE));
        ZallezoPlatformMessage message = buildModuleRequest(getModuleName(),
                "Car.CarInfo.MultiScreen.Register", 6,
                value, null);

        IZallezoPlatformCallback callback = new IZallezoPlatformCallback.Stub() {
            @Override
            public void onCall(ZallezoPlatformCallbackMessage message) {
                try {
                    // mAttachParam holds a protobuf-encoded Response. A decode failure, an empty
                    // property list or a null listener throws here or below, and the catch only
                    // logs it.
                    Response response = ProtobufProxy.create(Response.class).decode(message.mAttachParam);
                    LogHelper.i(TAG, "getRegisterMultiScreenListener -> Response->" + response);
                    String validValue;
                    MultiScreens multiScreens = null;
                    // Only code 1 carries a RemoteConfig payload to decode. Any other code reaches
                    // the listener with null MultiScreens.
                    if (response.getProperties().get(0).getCode() == 1) {
                        RemoteConfig remoteConfig = ProtobufProxy.create(RemoteConfig.class).decode(response.getProperties().get(0).getValue());
                        validValue = remoteConfig.getValue();
                        multiScreens = dcodeMultiScreen(validValue);
                    }

                    // The listener runs before the unregister request is built, so an exception
                    // thrown by the listener skips the unregister step.
                    multiScreenListener.getMultiScreenStatus(response.getProperties().get(0).getCode(), multiScreens);

                    // 取消注册
                    ZallezoPlatformMessage unRegisterMessageStatus = buildModuleRequest(getModuleName(),
                            "Car.CarInfo.MultiScreen.Unregister", 6,
                            value, null);

                    ZallezoPlatformRetMessage unRegisterStatus =
                            ZallezoPlatformApiClient.getInstance().asyncCall(unRegisterMessageStatus, this);
                    LogHelper.d(TAG, "getRegisterMultiScreenListener unRegister：-> " + unRegisterStatus.mCode + ":" + unRegisterStatus.mMsg);

                } catch (Exception e) {
                    LogHelper.e(TAG, "onCall 异常：" + e);
                    e.printStackTrace();
                }
            }
        };

        // Only this immediate asyncCall reply decides the return value. The multi-screen result
        // itself arrives later through onCall.
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, callback);
        LogHelper.d(TAG, "getRegisterMultiScreenListener register：-> " + retMessage.mCode + ":" + retMessage.mMsg);
        return retMessage.mCode == 0;
    }

    @Override
    public RemoteConfig getRemoteConfig(int code) {
        LogHelper.i(TAG, "getRemoteConfig, code->" + code);

        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.RemoteConfig",
                code);

        RemoteConfig remoteConfig = remoteConfigDataHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getRemoteConfig, code->" + code + ", config->" + remoteConfig.toString());
        return remoteConfig;
    }

    @Override
    @Deprecated
    public String getRoofColor() {
        LogHelper.i(TAG, "to getRoofColor, abandon");
        return "";
    }

    @Override
    public VehicleDetail getRoofColors() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getRoofColors, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.Roof.Color");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getRoofColors->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    @Deprecated
    public int getRoofStyle() {
        LogHelper.i(TAG, "to getRoofStyle, abandon");
        return -1;
    }

    @Override
    public VehicleDetail getSportKit() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getSportKit, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.sport.kit");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getSportKit->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public VehicleDetail getTyreStyle() {
        if (!isCloudReady) {
            LogHelper.w(TAG, "to getTyreStyle, cloud not ready");
            return new VehicleDetail(false);
        }
        ZallezoPlatformRetMessage resultMessage = getSingleValueResult("Car.CarInfo.tyre.Style");

        VehicleDetail vehicleDetail = vehicleDetailHelper.convert2Data(resultMessage);
        LogHelper.i(TAG, "getTyreStyle->" + vehicleDetail);
        return vehicleDetail;
    }

    @Override
    public boolean isDolby() {
        LogHelper.i(TAG, "isDolby?");

        ZallezoPlatformRetMessage resultMessage = getConfigValueSingleResult(
                "Car.CarInfo.Dolby", Integer.MIN_VALUE);

        boolean value = booleanHelper.convert2Data(resultMessage).booleanValue();
        LogHelper.i(TAG, "isDolby?" + value);
        return value;
    }

    @Override
    public int queryConfigId(int cc) {
        LogHelper.i(TAG, "queryConfigId, cc->" + cc);

        ZallezoPlatformRetMessage resultMessage = getConfigValueSingleResult(
                "Car.CarInfo.Config", cc);

        int value = intHelper.convert2Data(resultMessage).intValue();
        LogHelper.i(TAG, "queryConfigId, cc->" + cc + ", value-> " + value);
        return value;
    }

    @Override
    public boolean registerBlueToothDoubleSoundObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerBlueToothDoubleSoundObserver");

        boolean requestState =
                registerIntCallback("Car.CarInfo.BlueToothDoubleSound", observer);

        LogHelper.i(TAG, "registerBlueToothDoubleSoundObserver, request->" + requestState);
        return requestState;
    }

    @Override
    public boolean registerCarModeObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerCarModeObserver");

        boolean requestState =
                registerIntCallback("Car.CarInfo.CarModel", observer);

        LogHelper.i(TAG, "registerCarModeObserver, request->" + requestState);
        return requestState;
    }

    @Override
    public boolean registerConnectCloudState(IReadyAction action) {
        LogHelper.i(TAG, "registerConnectCloudState");
        boolean requestState =
                registerIntCallback("Car.CarInfo.Cloud.Config", new IFunctionIntValueObserver() {
                    @Override
                    public void onSupportChanged(int fid, FunctionState value) {

                    }

                    @Override
                    public void onValueChanged(int fid, int value) {
                        LogHelper.i(TAG, "cloud state ->" + value);
                        // Zero counts as ready. Example: value 0 sets isCloudReady true and calls
                        // cloudConfigReady(true), while -1 sets it false and disables the
                        // cloud-backed getters again.
                        if (value >= 0) {
                            isCloudReady = true;
                            action.cloudConfigReady(true);
                        } else {
                            isCloudReady = false;
                            action.cloudConfigReady(false);
                        }
                    }
                });

        LogHelper.i(TAG, "register cloud state, request->" + requestState);
        return requestState;
    }

    @Override
    public boolean registerMultiScreenObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerMultiScreenObserver");

        boolean requestState =
                registerIntCallback("Car.CarInfo.MultiScreen", observer);

        LogHelper.i(TAG, "registerMultiScreenObserver, request->" + requestState);
        return requestState;
    }

    @Override
    public boolean registerObservationConfigurationObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerObservationConfigurationObserver");

        boolean requestState =
                registerIntCallback("Car.CarInfo.ObservationConfiguration", observer);

        LogHelper.i(TAG, "registerObservationConfigurationObserver, request->" + requestState);
        return requestState;
    }

    @Override
    public boolean registerRemoteConfigStateObserver(IFunctionIntValueObserver observer) {
        LogHelper.i(TAG, "registerRemoteConfigStateObserver");

        boolean requestState =
                registerIntCallback("Car.CarInfo.RemoteConfig", observer);

        LogHelper.i(TAG, "registerRemoteConfigStateObserver, request->" + requestState);
        return requestState;
    }

    @Override
    public void setPackage(Context context) {
        if (context != null && mPackageName == null) {
            mPackageName = context.getPackageName();
        }
    }


    /**
     * Builds the request through buildModuleRequest and sends it with the client's call rather
     * than asyncCall. An encoding failure comes back as a return message with code -7 instead of
     * an exception.
     */
    public ZallezoPlatformRetMessage getModuleSingleValueResult(String moduleName,
                                                              String methodName,
                                                              int valueType,
                                                              byte[] value,
                                                              String extraKey) {
        ZallezoPlatformMessage requestMessage = buildModuleRequest(moduleName, methodName,
                valueType, value, extraKey);
        if (requestMessage == null) {
            return new ZallezoPlatformRetMessage(
                    -7,
                    "getSingleValueResult,but request encode byte[] occur error");
        }

        return ZallezoPlatformApiClient.getInstance().call(requestMessage);
    }

    /**
     * Wraps one RequestProperty in a Request stamped with mPackageName, encodes it with protobuf
     * and addresses it to getServiceAlias(). It returns null when encoding throws.
     */
    private ZallezoPlatformMessage buildModuleRequest(String moduleName,
                                                    String methodName,
                                                    int valueType,
                                                    byte[] value,
                                                    String extraKey) {

        Request request = new Request();
        request.setPackageName(mPackageName);
        ArrayList<RequestProperty> properties = new ArrayList<>(1);
        RequestProperty requestProperty = new RequestProperty(
                moduleName, methodName,
                valueType, value);

        // extraKey is optional: null leaves the property's extra key unset, and every caller in
        // this class passes null.
        if (extraKey != null) {
            requestProperty.setExtraKey(extraKey);
        }

        properties.add(requestProperty);
        request.setProperties(properties);

        try {
            byte[] requestBytes = ProtobufProxy.create(Request.class).encode(request);
            // The service alias goes in the first argument and the encoded bytes in the last; the
            // three middle slots are null.
            return new ZallezoPlatformMessage(getServiceAlias(),
                    null,
                    null, null, requestBytes);
        } catch (Exception e) {
            LogHelper.e(TAG, "request encode byte[] occur error:" + e.getMessage());
            return null;
        }
    }
}
