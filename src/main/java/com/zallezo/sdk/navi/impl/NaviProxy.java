/*
 * Client-side proxy for the platform's "navi" service. Each public method packs its arguments,
 * protobuf-encoded where a request bean exists, into a ZallezoPlatformMessage and sends it through
 * ZallezoPlatformApiClient. Blocking calls return a status code or a decoded reply directly. Async
 * binder calls return only a send status; their result arrives later on the shared observer stub,
 * which finds the caller's INaviAPICallback in callbackMap by a generated id or by method name and
 * decodes the payload into the model class that the method name selects. Pushed events reach the
 * same stub and are fanned out to every listener in eventFilters whose filter list admits the
 * event name, with appContext (set by init) feeding both the id seed and the service key.
 */
package com.zallezo.sdk.navi.impl;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.navi.bean.ActionTargetPage;
import com.zallezo.sdk.navi.bean.ChargeStationParams;
import com.zallezo.sdk.navi.bean.CruiseParams;
import com.zallezo.sdk.navi.bean.DoScrollParams;
import com.zallezo.sdk.navi.bean.DoScrollParamsRear;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.NaviErrorModel;
import com.zallezo.sdk.navi.bean.ObtainSAPAParams;
import com.zallezo.sdk.navi.bean.PageOperation;
import com.zallezo.sdk.navi.bean.PathIDParams;
import com.zallezo.sdk.navi.bean.PoiInfo;
import com.zallezo.sdk.navi.bean.RearTargetParams;
import com.zallezo.sdk.navi.bean.ResultBean;
import com.zallezo.sdk.navi.bean.SelectIndexParams;
import com.zallezo.sdk.navi.bean.SelectIndexParamsRear;
import com.zallezo.sdk.navi.bean.SwitchLaneGuideParams;
import com.zallezo.sdk.navi.bean.Wgs84Params;
import com.zallezo.sdk.navi.bean.client.AccountAutoLoginClientReq;
import com.zallezo.sdk.navi.bean.client.AccountAutoLoginServerReq;
import com.zallezo.sdk.navi.bean.client.AccountBindCheckReq;
import com.zallezo.sdk.navi.bean.client.AccountBindReq;
import com.zallezo.sdk.navi.bean.client.AccountCheckReq;
import com.zallezo.sdk.navi.bean.client.AccountCheckTokenReq;
import com.zallezo.sdk.navi.bean.client.AccountInfoReq;
import com.zallezo.sdk.navi.bean.client.AccountLogoutReq;
import com.zallezo.sdk.navi.bean.client.AccountRegisterQuickReq;
import com.zallezo.sdk.navi.bean.client.AccountUnBindReq;
import com.zallezo.sdk.navi.bean.client.CommonBeanReq;
import com.zallezo.sdk.navi.bean.client.CurrentElectricityReq;
import com.zallezo.sdk.navi.bean.client.DestinationElectricityReq;
import com.zallezo.sdk.navi.bean.client.MapOperaAntiGeo;
import com.zallezo.sdk.navi.bean.client.MapOperaGetTrafficSummaryInfo;
import com.zallezo.sdk.navi.bean.client.MapOperaShowMyLocation;
import com.zallezo.sdk.navi.bean.client.MapOperaSwitchTraffic;
import com.zallezo.sdk.navi.bean.client.MapOperaViewMode;
import com.zallezo.sdk.navi.bean.client.MapOperaZoomInOut;
import com.zallezo.sdk.navi.bean.client.MapOperaZoomInOutRear;
import com.zallezo.sdk.navi.bean.client.NaviBroadCastMode;
import com.zallezo.sdk.navi.bean.client.NaviFrontPoiInfo;
import com.zallezo.sdk.navi.bean.client.NaviGetFrontTrafficRadio;
import com.zallezo.sdk.navi.bean.client.NaviGetHighwayExit;
import com.zallezo.sdk.navi.bean.client.NaviRoutePlan;
import com.zallezo.sdk.navi.bean.client.NaviRoutePlanEx;
import com.zallezo.sdk.navi.bean.client.NaviRoutePrefer;
import com.zallezo.sdk.navi.bean.client.NaviRouteSelect;
import com.zallezo.sdk.navi.bean.client.NaviSpecialPoi;
import com.zallezo.sdk.navi.bean.client.NaviViaModify;
import com.zallezo.sdk.navi.bean.client.RequestFrequentPois;
import com.zallezo.sdk.navi.bean.client.RequestHistoryPois;
import com.zallezo.sdk.navi.bean.client.SearchAlongWay;
import com.zallezo.sdk.navi.bean.client.SearchAlongWayRear;
import com.zallezo.sdk.navi.bean.client.SearchAround;
import com.zallezo.sdk.navi.bean.client.SearchAroundRear;
import com.zallezo.sdk.navi.bean.client.SearchByKeyword;
import com.zallezo.sdk.navi.bean.client.SearchByKeyword2;
import com.zallezo.sdk.navi.bean.client.SearchByKeywordRear;
import com.zallezo.sdk.navi.bean.client.SearchChargeStationAlongRouteReq;
import com.zallezo.sdk.navi.bean.client.SearchChargeStationAroundReq;
import com.zallezo.sdk.navi.bean.client.UserFavoritePage;
import com.zallezo.sdk.navi.bean.client.UserFavoritePoiEdit;
import com.zallezo.sdk.navi.bean.client.UserFavoritePoiEdit2;
import com.zallezo.sdk.navi.bean.client.UserGetFavoritePois;
import com.zallezo.sdk.navi.bean.service.ArrivedDestModel;
import com.zallezo.sdk.navi.bean.service.MapSpeedLimitInfo;
import com.zallezo.sdk.navi.bean.service.NaviTripReporter;
import com.zallezo.sdk.navi.bean.service.PushMsgModel;
import com.zallezo.sdk.navi.bean.service.RoadTrafficInfo;
import com.zallezo.sdk.navi.bean.service.RspAccountInfo;
import com.zallezo.sdk.navi.bean.service.RspAntiGeoInfo;
import com.zallezo.sdk.navi.bean.service.RspCheckHasBind;
import com.zallezo.sdk.navi.bean.service.RspCheckTokenInfo;
import com.zallezo.sdk.navi.bean.service.RspCommonInfo;
import com.zallezo.sdk.navi.bean.service.RspCurrentElectricity;
import com.zallezo.sdk.navi.bean.service.RspDayNightStatus;
import com.zallezo.sdk.navi.bean.service.RspDestinationElectricity;
import com.zallezo.sdk.navi.bean.service.RspEtaInfo;
import com.zallezo.sdk.navi.bean.service.RspFavoriteChange;
import com.zallezo.sdk.navi.bean.service.RspFavoritePois;
import com.zallezo.sdk.navi.bean.service.RspFrequentPois;
import com.zallezo.sdk.navi.bean.service.RspFrontPoiInfo;
import com.zallezo.sdk.navi.bean.service.RspGuideContinueInfo;
import com.zallezo.sdk.navi.bean.service.RspGuideEvent;
import com.zallezo.sdk.navi.bean.service.RspGuideInfo;
import com.zallezo.sdk.navi.bean.service.RspGuideInfo2;
import com.zallezo.sdk.navi.bean.service.RspHighwayExitInfo;
import com.zallezo.sdk.navi.bean.service.RspHistoryPois;
import com.zallezo.sdk.navi.bean.service.RspLanesInfo;
import com.zallezo.sdk.navi.bean.service.RspLastMileNaviModel;
import com.zallezo.sdk.navi.bean.service.RspLocInfo;
import com.zallezo.sdk.navi.bean.service.RspLocation;
import com.zallezo.sdk.navi.bean.service.RspMapStatus;
import com.zallezo.sdk.navi.bean.service.RspMapStatusRear;
import com.zallezo.sdk.navi.bean.service.RspMultiServiceState;
import com.zallezo.sdk.navi.bean.service.RspNaviFacilityList;
import com.zallezo.sdk.navi.bean.service.RspNaviStatus;
import com.zallezo.sdk.navi.bean.service.RspParkList;
import com.zallezo.sdk.navi.bean.service.RspPoiResult;
import com.zallezo.sdk.navi.bean.service.RspRoutePlanInfo;
import com.zallezo.sdk.navi.bean.service.RspRoutePlanResult;
import com.zallezo.sdk.navi.bean.service.RspRouteStatus;
import com.zallezo.sdk.navi.bean.service.RspSearchStatus;
import com.zallezo.sdk.navi.bean.service.RspSearchStatusRear;
import com.zallezo.sdk.navi.bean.service.RspShowMyLocation;
import com.zallezo.sdk.navi.bean.service.RspSmartStationResult;
import com.zallezo.sdk.navi.bean.service.RspSmartStationStatus;
import com.zallezo.sdk.navi.bean.service.RspSpecialLocation;
import com.zallezo.sdk.navi.bean.service.RspSpeedLimitInfo;
import com.zallezo.sdk.navi.bean.service.RspTMCLightBar;
import com.zallezo.sdk.navi.bean.service.RspTrafficSummaryInfo;
import com.zallezo.sdk.navi.bean.service.RspTunnelState;
import com.zallezo.sdk.navi.callback.INaviAPICallback;
import com.zallezo.sdk.navi.callback.INaviEventListener;
import com.zallezo.sdk.navi.callback.INaviObserver;
import com.zallezo.sdk.navi.callback.INaviWidgetSurfaceInfo;
import com.zallezo.sdk.navi.constant.APIResultCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Proxy that forwards navi API calls to the platform navi service.
 */
public final class NaviProxy extends NaviAPI {

  private static final String TAG = "NaviProxy[1.1.9]";
  /**
   * Holder for the single instance; its create() is the only caller of the private constructor,
   * and getInstance returns whatever singleton.get() yields.
   */
  private static final Singleton<NaviProxy> singleton = new Singleton<NaviProxy>() {
    @Override
    @KeepName
    public NaviProxy create() {
      return new NaviProxy();
    }
  };
  /**
   * Pending async callbacks, keyed either by the decimal string of a generated callback id or by a
   * method name. callAsync and invokeAPIAsync put entries here, and onNaviAPICallback removes one
   * per reply, so a registered callback is answered at most once. Putting the same key again
   * replaces the callback that was waiting under it.
   */
  private final ConcurrentHashMap<String, INaviAPICallback> callbackMap = new ConcurrentHashMap<>();
  /**
   * Registered event listeners mapped to the event names each one accepts; onNaviNotify compares
   * each pushed event's method name against a listener's list before decoding anything for it.
   * Adding the same listener again replaces its earlier list.
   */
  private final ConcurrentHashMap<INaviEventListener, ArrayList<String>> eventFilters = new ConcurrentHashMap<>();
  /**
   * Binder stub passed to the platform with the async calls and listener registrations; the
   * service reports both call results and pushed events through it. Its methods can run while
   * other threads add or remove callbacks and listeners, and both maps it reads are concurrent
   * ones.
   */
  private final INaviObserver.Stub observer = new INaviObserver.Stub() {
    // Routes one async call result to its waiting callback: it finds and removes the callback,
    // sends failures straight to onError, and on success decodes result.getData() into the model
    // type chosen by the method name. The case labels must match the method string passed to
    // callAsync, not the public API name; for example nearestSearchByLatLon sends "nearestSearch"
    // and doScroll sends "doScrollParams".
    @Override
    public void onNaviAPICallback(final ResultBean result) throws RemoteException {
      LogHelper.d(TAG, "onNaviAPICallback:" + result);
      // A null result cannot be matched to any callback, so it is logged and dropped without any
      // caller being told.
      if (null == result) {
        LogHelper.d(TAG, "null == result");
        return;
      }
      final int errCode = result.getErrorCode();
      final String msg = result.getMessage();
      // Built before the lookup so one object serves both the service-error path below and the
      // decode-failure path in the catch block, where its code and message are overwritten.
      NaviErrorModel naviErrorModel = new NaviErrorModel(errCode, msg);
      // remove rather than get makes delivery at most once per registration. The key is the
      // decimal form that callAsync stored, so a callback registered with id 12345 is found here
      // only if the result carries callback id 12345.
      INaviAPICallback iNaviAPICallback = callbackMap.remove(String.valueOf(result.getCallbackId()));
      if (null == iNaviAPICallback) {
        LogHelper.d(TAG, "null == getCallbackId");
        // Fallback for callbacks stored under their method name, which invokeAPIAsync does for
        // every call and callAsync does when the id is 0.
        iNaviAPICallback = callbackMap.remove(result.getMethodName());
      }
      // No waiting callback: the call was registered without one, was already answered, or was
      // never registered here; the result is discarded.
      if (null == iNaviAPICallback) {
        LogHelper.d(TAG, "null == iNaviAPICallback");
        return;
      }
      // Any code other than RESULT_OK goes to onError carrying the service's own code and message,
      // and the payload is not decoded at all.
      if (result.getErrorCode() != APIResultCode.RESULT_OK) {
        iNaviAPICallback.onError(naviErrorModel);
        return;
      }
      try {
        // Each case turns the payload into the caller-facing model. Action-style methods get a
        // fresh NaviBaseModel with a fixed success text and ignore the payload; query-style
        // methods decode the payload with ProtobufProxy and then set RESULT_OK on the decoded
        // object so it reports success to the caller.
        switch (result.getMethodName()) {
          case "launchMap": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "launchmap success"));
            break;
          }
          // launchMapRear reports the same text as launchMap, so a caller cannot tell the two
          // replies apart by message.
          case "launchMapRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "launchmap success"));
            break;
          }
          case "exitMap": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "exitmap success"));
            break;
          }
          case "setCurrentBroadcastMode": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "setcurrentbroadcastmode success"));
            break;
          }
          case "setRoutePrefer": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "setrouteprefer success"));
            break;
          }

          case "collectMyPosition": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "collectmyposition success"));
            break;
          }
          case "editFavoritePois": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "editfavoritepois success"));
            break;
          }
          // editFavoritePois2 reports the same text as editFavoritePois; only the request bean
          // differs between the two.
          case "editFavoritePois2": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "editfavoritepois success"));
            break;
          }

          // A malformed payload makes decode throw IOException, which the catch at the end of this
          // switch turns into an onError call instead of onSuccess.
          case "requestAccountInfo": {
            RspAccountInfo rspAccountInfo = ProtobufProxy.create(RspAccountInfo.class).decode(result.getData());
            rspAccountInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspAccountInfo);
            break;
          }
          case "requestAccountLogout": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "requestaccountlogout success"));
            break;
          }
          case "requestAccountCheck": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "requestaccountcheck success"));
            break;
          }
          case "checkHasBind": {
            RspCheckHasBind rspCheckHasBind = ProtobufProxy.create(RspCheckHasBind.class).decode(result.getData());
            rspCheckHasBind.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspCheckHasBind);
            break;
          }
          case "bind": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "bind success"));
            break;
          }
          case "unbind": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "unbind success"));
            break;
          }
          case "checkTokenForServer":{
            RspCheckTokenInfo rspCheckTokenInfo = ProtobufProxy.create(RspCheckTokenInfo.class).decode(result.getData());
            rspCheckTokenInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspCheckTokenInfo);
            break;
          }
          case "autoLoginForServer":{
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "autologinforserver success"));
            break;
          }
          case "autoLoginForClient":{
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "autologinforclient success"));
            break;
          }
          case "sendReqCarLtdQuickRegister":{
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "sendreqcarltdquickregister success"));
            break;
          }

          // Four request methods share one reply type, so a caller of reRouting or specialPoiNavi
          // receives the same route result shape as one of routePlanOrNavi.
          case "routePlanOrNavi":
          case "routePlanOrNaviEx":
          case "specialPoiNavi":
          case "reRouting": {
            // This grouped route case decodes
            // RspRoutePlanResult. getRouteInfo below is the case that decodes RspRoutePlanInfo.
            RspRoutePlanResult rspRoutePlanResult = ProtobufProxy.create(RspRoutePlanResult.class)
                    .decode(result.getData());
            // Unlike the other decoding cases, this one also overwrites the message, so every
            // route reply reaches the caller with the same fixed text whatever the payload held.
            rspRoutePlanResult.setErrorCode(APIResultCode.RESULT_OK);
            rspRoutePlanResult.setMessage("route success");
            iNaviAPICallback.onSuccess(rspRoutePlanResult);
            break;
          }
          // sendPoiFromRear sends under this method name, so its caller gets only a success model
          // with no route data, unlike the front-seat route case above.
          case "routePlanOrNaviRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "routePlanOrNavi rear success"));
            break;
          }
          case "getGuideInfo": {
            RspGuideInfo rspGuideInfo = ProtobufProxy.create(RspGuideInfo.class).decode(result.getData());
            rspGuideInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspGuideInfo);
            break;
          }
          case "getRouteInfo": {
            RspRoutePlanInfo rspRoutePlanInfo = ProtobufProxy.create(RspRoutePlanInfo.class)
                    .decode(result.getData());
            rspRoutePlanInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspRoutePlanInfo);
            break;
          }
          case "getGuideEvent": {
            RspGuideEvent rspGuideEvent = ProtobufProxy.create(RspGuideEvent.class).decode(result.getData());
            rspGuideEvent.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspGuideEvent);
            break;
          }
          case "getGuideInfo2": {
            RspGuideInfo2 rspGuideInfo2 = ProtobufProxy.create(RspGuideInfo2.class).decode(result.getData());
            rspGuideInfo2.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspGuideInfo2);
            break;
          }
          case "getLanesInfo": {
            RspLanesInfo rspLanesInfo = ProtobufProxy.create(RspLanesInfo.class).decode(result.getData());
            rspLanesInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspLanesInfo);
            break;
          }

          case "getGuideContinueInfo": {
            RspGuideContinueInfo rspGuideContinueInfo = ProtobufProxy.create(RspGuideContinueInfo.class)
                    .decode(result.getData());
            rspGuideContinueInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspGuideContinueInfo);
            break;
          }

          case "cancelNavi": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "cancelnavi success"));
            break;
          }
          case "continueNavi": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "continue navi success"));
            break;
          }
          case "continueNaviRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "continue navi rear success"));
            break;
          }
          case "naviViaEdit": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "naviviaedit success"));
            break;
          }
          case "actionFavoritePage": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "actionfavoritepage success"));
            break;
          }
          // An action whose reply still carries data: the payload is decoded as
          // RspSmartStationResult rather than answered with a fixed text.
          case "optionChargeStation": {
            RspSmartStationResult rspSmartStationResult = ProtobufProxy.create(RspSmartStationResult.class)
                    .decode(result.getData());
            rspSmartStationResult.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspSmartStationResult);
            break;
          }
          // Reached by selectRouteResultIndex, whose wire method name is selectRouteIndex; it
          // shares its success text with the two search-index cases below.
          case "selectRouteIndex": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "select success"));
            break;
          }
          case "routeSelect": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "routeselect success"));
            break;
          }
          case "switchFullView": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "switchfullview success"));
            break;
          }
          case "switchFullViewRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "switchfullview success"));
            break;
          }

          // All keyword, nearby, along-route and charging-station searches, front or rear, share
          // RspPoiResult. The two charging-station searches are sent to the "energy" module but
          // still end here, because only the method name picks the case.
          case "searchByKeyword":
          case "searchByKeyword2":
          case "searchByKeywordRear":
          case "searchAround":
          case "searchAroundRear":
          case "searchAlongWay":
          case "searchAlongWayRear":
          case "searchChargeStationAround":
          case "searchChargeStationAlongRoute": {
            RspPoiResult rspPoiResult = ProtobufProxy.create(RspPoiResult.class).decode(result.getData());
            rspPoiResult.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspPoiResult);
            break;
          }
          case "requestAntiGeo": {
            RspAntiGeoInfo rspAntiGeoInfo = ProtobufProxy.create(RspAntiGeoInfo.class).decode(result.getData());
            rspAntiGeoInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspAntiGeoInfo);
            break;
          }
          // Reached by selectSearchResultIndex; the rear variant below reports the identical text,
          // as does selectRouteIndex.
          case "selectSearchIndex": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "select success"));
            break;
          }
          case "selectSearchIndexRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "select success"));
            break;
          }
          // Reached by getEtaInfoFromPoi, whose wire method name is reqEtaInfoFromPoi.
          case "reqEtaInfoFromPoi": {
            RspEtaInfo rspEtaInfo = ProtobufProxy.create(RspEtaInfo.class).decode(result.getData());
            rspEtaInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspEtaInfo);
            break;
          }
          // Reached by nearestSearchByLatLon; it decodes the same RspLocation type as
          // getLastLocationAsync and the blocking getLastLocation.
          case "nearestSearch": {
            RspLocation rspLocation = ProtobufProxy.create(RspLocation.class).decode(result.getData());
            rspLocation.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspLocation);
            break;
          }
          case "showMyLocation": {
            RspShowMyLocation rspShowMyLocation = ProtobufProxy.create(RspShowMyLocation.class)
                    .decode(result.getData());
            rspShowMyLocation.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspShowMyLocation);
            break;
          }
          case "switchMapTraffic": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "switchmaptraffic success"));
            break;
          }
          case "switchMapViewMode": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "switchmapviewmode success"));
            break;
          }

          case "mapZoomInOut": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "mapzoominout success"));
            break;
          }
          case "mapZoomInOutRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "mapzoominout success"));
            break;
          }

          // getTrafficSummaryInfo and getFrontTraffic take different request beans but share this
          // reply type.
          case "getTrafficSummaryInfo":
          case "getFrontTraffic": {
            RspTrafficSummaryInfo rspTrafficSummaryInfo = ProtobufProxy.create(RspTrafficSummaryInfo.class)
                    .decode(result.getData());
            rspTrafficSummaryInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspTrafficSummaryInfo);
            break;
          }
          case "getArrivedFrontPoiInfo": {
            RspFrontPoiInfo rspFrontPoiInfo = ProtobufProxy.create(RspFrontPoiInfo.class)
                    .decode(result.getData());
            rspFrontPoiInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspFrontPoiInfo);
            break;
          }
          case "getHistoryPois": {
            RspHistoryPois rspHistoryPois = ProtobufProxy.create(RspHistoryPois.class).decode(result.getData());
            rspHistoryPois.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspHistoryPois);
            break;
          }
          case "getHighwayExitInfo": {
            RspHighwayExitInfo rspHighwayExitInfo = ProtobufProxy.create(RspHighwayExitInfo.class)
                    .decode(result.getData());
            rspHighwayExitInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspHighwayExitInfo);
            break;
          }
          case "getFavoritePois": {
            RspFavoritePois rspFavoritePois = ProtobufProxy.create(RspFavoritePois.class).decode(result.getData());
            rspFavoritePois.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspFavoritePois);
            break;
          }
          case "getFrequentPois": {
            RspFrequentPois rspFrequentPois = ProtobufProxy.create(RspFrequentPois.class).decode(result.getData());
            rspFrequentPois.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspFrequentPois);
            break;
          }

          // Reached by doScroll, which sends the method name doScrollParams instead of doScroll.
          case "doScrollParams": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "doScroll success"));
            break;
          }
          case "doScrollRear": {
            iNaviAPICallback.onSuccess(new NaviBaseModel(APIResultCode.RESULT_OK, "doScroll success"));
            break;
          }
          case "getCurrentElectricity": {
            RspCurrentElectricity rspCurrentElectricity = ProtobufProxy.create(RspCurrentElectricity.class)
                    .decode(result.getData());
            rspCurrentElectricity.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspCurrentElectricity);
            break;
          }
          case "getDestinationElectricity": {
            RspDestinationElectricity rspDestinationElectricity = ProtobufProxy.create(RspDestinationElectricity.class)
                    .decode(result.getData());
            rspDestinationElectricity.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspDestinationElectricity);
            break;
          }
          // The async search status decodes the rear model RspSearchStatusRear, while the blocking
          // getSearchStatus decodes RspSearchStatus, so the two paths hand callers different
          // classes.
          case "getSearchStatusAsync": {
            RspSearchStatusRear rspSearchStatusRear = ProtobufProxy.create(RspSearchStatusRear.class).decode(result.getData());
            rspSearchStatusRear.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspSearchStatusRear);
            break;
          }
          case "getRouteStatusAsync": {
            RspRouteStatus rspRouteStatus = ProtobufProxy.create(RspRouteStatus.class).decode(result.getData());
            rspRouteStatus.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspRouteStatus);
            break;
          }
          // As with search status, the async map status yields RspMapStatusRear while the blocking
          // getMapStatus yields RspMapStatus.
          case "getMapStatusAsync": {
            RspMapStatusRear rspMapStatusRear = ProtobufProxy.create(RspMapStatusRear.class).decode(result.getData());
            rspMapStatusRear.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspMapStatusRear);
            break;
          }
          case "getSpeedLimitInfoAsync": {
            RspSpeedLimitInfo rspSpeedLimitInfo = ProtobufProxy.create(RspSpeedLimitInfo.class)
                    .decode(result.getData());
            rspSpeedLimitInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspSpeedLimitInfo);
            break;
          }
          case "getNaviStatusAsync": {
            RspNaviStatus rspNaviStatus = ProtobufProxy.create(RspNaviStatus.class).decode(result.getData());
            rspNaviStatus.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspNaviStatus);
            break;
          }
          case "getLastLocationAsync": {
            RspLocation rspLocation = ProtobufProxy.create(RspLocation.class).decode(result.getData());
            rspLocation.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspLocation);
            break;
          }
          // No decoded model here: the raw payload and method name are wrapped in RspCommonInfo
          // for the caller to interpret, whereas the blocking getFullViewState reads only a reply
          // code.
          case "getFullViewStateAsync": {
            RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
            rspCommonInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspCommonInfo);
            break;
          }
          case "getSpecialLocationInfo": {
            RspSpecialLocation rspSpecialLocation = ProtobufProxy.create(RspSpecialLocation.class)
                    .decode(result.getData());
            rspSpecialLocation.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspSpecialLocation);
            break;
          }
          // Reached by wgs84ToGcj02Async. The blocking wgs84ToGcj02 decodes a LatLng, but this
          // path hands back the raw bytes in RspCommonInfo.
          case "wgs84ParamsAsync": {
            RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
            rspCommonInfo.setErrorCode(APIResultCode.RESULT_OK);
            iNaviAPICallback.onSuccess(rspCommonInfo);
            break;
          }
          // Any other method name, such as showSearchPoi, launchMapWithParams or a name sent
          // through invokeAPIAsync that matches no case, gets the raw payload wrapped in
          // RspCommonInfo; unlike the named cases, setErrorCode is not called on it.
          default: {
            RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
            iNaviAPICallback.onSuccess(rspCommonInfo);
            break;
          }
        }
      } catch (final IOException e) {
        LogHelper.e(TAG, e.getMessage());
        // Decode failures land here: the error model built above is reused with code 10001 and a
        // decode message replacing the service's code, so the caller still gets exactly one
        // callback, through onError.
        naviErrorModel.setErrorCode(10001);
        naviErrorModel.setMessage("ProtobufProxy decode error");
        iNaviAPICallback.onError(naviErrorModel);
      }
    }

    // Fans one pushed event out to listeners. For each registered listener it checks that
    // listener's filter list and then decodes the payload afresh before calling onNaviEvent, so
    // matching listeners each receive their own decoded object. Iteration over a ConcurrentHashMap
    // key set is weakly consistent, so a listener added or removed during the loop may or may not
    // see this event.
    @Override
    public void onNaviNotify(final ResultBean result) throws RemoteException {
      LogHelper.d(TAG, "onNaviNotify:" + result);
      for (INaviEventListener naviEventListener : eventFilters.keySet()) {
        LogHelper.d(TAG, "onNaviNotify naviEventListener:" + naviEventListener);
        if (null != naviEventListener) {
          // The list is looked up again by key; if the listener was removed since the iteration
          // reached it, get returns null and the event passes as if unfiltered.
          ArrayList<String> filters = eventFilters.get(naviEventListener);
          LogHelper.d(TAG, "onNaviNotify filters:" + filters);
          String methodName = result.getMethodName();
          // An event is skipped only when a list exists and lacks the name, so an empty list
          // blocks every event. With filters ["onLocationChanged"], an onNaviStatusChanged push is
          // logged and skipped, while onLocationChanged is decoded and delivered.
          if (null != filters && !filters.contains(methodName)) {
            LogHelper.d(TAG, "onNaviNotify filter no use event: " + methodName);
          } else {
            try {
              // The case label picks the model class to decode; most cases also put the event name
              // on the object with setMethodCode so a listener that receives several events can
              // tell them apart.
              switch (methodName) {
                case "onMapStatusChanged": {
                  RspMapStatus rspMapStatus = ProtobufProxy.create(RspMapStatus.class).decode(result.getData());
                  rspMapStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspMapStatus);
                  break;
                }
                case "onMapStatusChangedRear": {
                  RspMapStatusRear rspMapStatusRear = ProtobufProxy.create(RspMapStatusRear.class)
                          .decode(result.getData());
                  rspMapStatusRear.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspMapStatusRear);
                  break;
                }
                case "onSearchStatusChanged": {
                  RspSearchStatus rspSearchStatus = ProtobufProxy.create(RspSearchStatus.class)
                          .decode(result.getData());
                  rspSearchStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspSearchStatus);
                  break;
                }
                case "onSearchStatusChangedRear": {
                  RspSearchStatusRear rspSearchStatusRear = ProtobufProxy.create(RspSearchStatusRear.class)
                          .decode(result.getData());
                  rspSearchStatusRear.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspSearchStatusRear);
                  break;
                }
                case "onRouteStatusChanged": {
                  RspRouteStatus rspRouteStatus = ProtobufProxy.create(RspRouteStatus.class)
                          .decode(result.getData());
                  rspRouteStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspRouteStatus);
                  break;
                }
                case "onNaviStatusChanged": {
                  RspNaviStatus rspNaviStatus = ProtobufProxy.create(RspNaviStatus.class)
                          .decode(result.getData());
                  rspNaviStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspNaviStatus);
                  break;
                }
                case "onGuideInfoChanged": {
                  RspGuideInfo rspGuideInfo = ProtobufProxy.create(RspGuideInfo.class).decode(result.getData());
                  rspGuideInfo.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspGuideInfo);
                  break;
                }
                case "onLanesInfoChanged": {
                  RspLanesInfo rspLanesInfo = ProtobufProxy.create(RspLanesInfo.class).decode(result.getData());
                  rspLanesInfo.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspLanesInfo);
                  break;
                }
                // Two event names share the RoadTrafficInfo model; setMethodCode keeps the actual
                // name, so a listener can still distinguish them.
                case "onTMCInfoChanged":
                case "onTrafficConditionsChanged": {
                  RoadTrafficInfo roadTrafficInfo = ProtobufProxy.create(RoadTrafficInfo.class)
                          .decode(result.getData());
                  roadTrafficInfo.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(roadTrafficInfo);
                  break;
                }
                // No typed model for this event: the raw bytes and the event name go into
                // RspCommonInfo, whose constructor takes the name instead of a setMethodCode call.
                case "onHistoryPoisUpdate": {
                  RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
                  naviEventListener.onNaviEvent(rspCommonInfo);
                  break;
                }
                case "onFavoriteChanged": {
                  RspFavoriteChange rspFavoriteChange = ProtobufProxy.create(RspFavoriteChange.class)
                          .decode(result.getData());
                  rspFavoriteChange.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspFavoriteChange);
                  break;
                }
                case "onLocationChanged": {
                  RspLocation rspLocation = ProtobufProxy.create(RspLocation.class).decode(result.getData());
                  rspLocation.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspLocation);
                  break;
                }
                case "onTripReporterUpdate": {
                  NaviTripReporter naviTripReporter = ProtobufProxy.create(NaviTripReporter.class)
                          .decode(result.getData());
                  naviTripReporter.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(naviTripReporter);
                  break;
                }
                case "onMapSpeedLimitInfoChanged": {
                  MapSpeedLimitInfo mapSpeedLimitInfo = ProtobufProxy.create(MapSpeedLimitInfo.class)
                          .decode(result.getData());
                  mapSpeedLimitInfo.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(mapSpeedLimitInfo);
                  break;
                }
                case "onArrivedDestChanged": {
                  ArrivedDestModel arrivedDestModel = ProtobufProxy.create(ArrivedDestModel.class)
                          .decode(result.getData());
                  arrivedDestModel.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(arrivedDestModel);
                  break;
                }
                case "onSendPOIToCar": {
                  PushMsgModel pushMsgModel = ProtobufProxy.create(PushMsgModel.class).decode(result.getData());
                  pushMsgModel.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(pushMsgModel);
                  break;
                }
                case "onGuideInfoChanged2": {
                  RspGuideInfo2 rspGuideInfo2 = ProtobufProxy.create(RspGuideInfo2.class).decode(result.getData());
                  rspGuideInfo2.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspGuideInfo2);
                  break;
                }
                case "onArrivedLastMile": {
                  RspLastMileNaviModel rspLastMileNaviModel = ProtobufProxy.create(RspLastMileNaviModel.class)
                          .decode(result.getData());
                  rspLastMileNaviModel.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspLastMileNaviModel);
                  break;
                }
                case "onHighwayExitInfoUpdate": {
                  RspHighwayExitInfo rspHighwayExitInfo = ProtobufProxy.create(RspHighwayExitInfo.class)
                          .decode(result.getData());
                  rspHighwayExitInfo.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspHighwayExitInfo);
                  break;
                }
                case "onDestinationParkingUpdate": {
                  RspParkList rspParkList = ProtobufProxy.create(RspParkList.class).decode(result.getData());
                  rspParkList.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspParkList);
                  break;
                }
                // Like onHistoryPoisUpdate, this and the next raw event, and onTBTETAdataChanged
                // further down, reach listeners undecoded inside RspCommonInfo.
                case "onCommutePush": {
                  RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
                  naviEventListener.onNaviEvent(rspCommonInfo);
                  break;
                }
                case "onAdAreaChanged": {
                  RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
                  naviEventListener.onNaviEvent(rspCommonInfo);
                  break;
                }
                case "onRouteInfoChanged": {
                  RspRoutePlanResult rspRoutePlanResult = ProtobufProxy.create(RspRoutePlanResult.class)
                          .decode(result.getData());
                  rspRoutePlanResult.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspRoutePlanResult);
                  break;
                }
                case "onSAPAdataChanged": {
                  RspNaviFacilityList rspNaviFacilityList = ProtobufProxy.create(RspNaviFacilityList.class)
                          .decode(result.getData());
                  rspNaviFacilityList.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspNaviFacilityList);
                  break;
                }
                case "onTBTETAdataChanged": {
                  RspCommonInfo rspCommonInfo = new RspCommonInfo(result.getData(), result.getMethodName());
                  naviEventListener.onNaviEvent(rspCommonInfo);
                  break;
                }
                case "onDayNightChanged": {
                  RspDayNightStatus rspDayNightStatus = ProtobufProxy.create(RspDayNightStatus.class)
                          .decode(result.getData());
                  rspDayNightStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspDayNightStatus);
                  break;
                }
                case "onTMCLightBarChanged": {
                  RspTMCLightBar rspTMCLightBar = ProtobufProxy.create(RspTMCLightBar.class).decode(result.getData());
                  rspTMCLightBar.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspTMCLightBar);
                  break;
                }
                case "onSmartStationChanged": {
                  RspSmartStationStatus rspSmartStationStatus = ProtobufProxy.create(RspSmartStationStatus.class).decode(result.getData());
                  rspSmartStationStatus.setMethodCode(result.getMethodName());
                  naviEventListener.onNaviEvent(rspSmartStationStatus);
                  break;
                }
                // Nothing is decoded for this event; the listener gets an otherwise empty
                // NaviBaseModel holding only the push's error code, and no method code is set on
                // it.
                case "onSwitchPathIDChanged": {
                  NaviBaseModel naviBaseModel = new NaviBaseModel();
                  naviBaseModel.setErrorCode(result.getErrorCode());
                  naviEventListener.onNaviEvent(naviBaseModel);
                  break;
                }
                // This and the next two events are decoded but get no setMethodCode call, so the
                // object's class is what identifies the event to the listener.
                case "onMultiServiceStateChanged": {
                  RspMultiServiceState rspMultiServiceState = ProtobufProxy.create(RspMultiServiceState.class).decode(result.getData());
                  naviEventListener.onNaviEvent(rspMultiServiceState);
                  break;
                }
                case "onTunnelStateChanged": {
                  RspTunnelState rspTunnelState = ProtobufProxy.create(RspTunnelState.class).decode(result.getData());
                  naviEventListener.onNaviEvent(rspTunnelState);
                  break;
                }
                case "onLocInfoChanged": {
                  RspLocInfo rspLocInfo = ProtobufProxy.create(RspLocInfo.class).decode(result.getData());
                  naviEventListener.onNaviEvent(rspLocInfo);
                  break;
                }
                // Event names without a case are dropped for this listener without logging.
                default: {
                  break;
                }
              }
            } catch (final IOException e) {
              // A decode failure is logged and skips only the current listener; the loop goes on,
              // and the next matching listener decodes the same payload again.
              LogHelper.e(TAG, e.getMessage());
            }
          }

        }
      }
    }
  };
  /**
   * Application context captured by init. Until then it is null, so genRandomId seeds from the
   * method name alone and getServiceKey returns plain "navi"; a later init with a null context
   * keeps whatever was stored before.
   */
  private Context appContext;

  /**
   * Instances are made only through singleton's create().
   */
  private NaviProxy() {
  }

  public static NaviProxy getInstance() {
    return singleton.get();
  }

  /**
   * Builds the key that identifies this client app to the service when listeners are added or
   * removed: with a context it is the package name plus "_navi", so package com.example.app gives
   * com.example.app_navi; with null it is plain "navi", which every context-less client shares.
   */
  public final String getServiceKey(Context context) {
    if (context == null)
      return "navi";

    String packageName = context.getPackageName();
    return packageName + "_navi";
  }

  /**
   * Makes a callback id from a hash of the method name and the package name plus a random int,
   * then takes the absolute value. The hash part is a fixed offset for a given name and app;
   * variation between calls comes from the random term.
   */
  private int genRandomId(String methodName) {
    // Before init there is no package name, so the method name stands in for it and is hashed
    // twice.
    String pName = appContext == null ? methodName : appContext.getPackageName();

    LogHelper.d(TAG, "genRandomId:" + methodName + "," + pName);

    // If the method-name hash were 2 and the package hash 3, callbackId would be 31 * (2 * 31 + 3)
    // = 31 * 65 = 2015; real string hashes are large, and int arithmetic wraps on overflow.
    int callbackId = 31 * (methodName.hashCode() * 31 + (pName != null ? pName.hashCode() : 0));
    // A new Random is seeded per call from the monotonic elapsed-time clock in nanoseconds, so
    // successive calls draw from different seeds; the sum may overflow and wrap to a negative int
    // before the abs below.
    int result = callbackId + new Random(SystemClock.elapsedRealtimeNanos()).nextInt();

    LogHelper.d(TAG, "genRandomId:" + result + "  Math.abs(result)=" + Math.abs(result));

    return Math.abs(result);
  }

  /**
   * Blocking helper for requests that send an encoded bean and need no reply data: it returns the
   * platform's top-level status code, or -1 when the client returns no message. The methodParam in
   * the log line prints as an array reference, not the bytes.
   */
  private int callModule(String moduleName, String methodCode, byte[] methodParam) {
    LogHelper.d(TAG, "call moduleName:" + moduleName + ", method:" + methodCode + ", methodParam:" + methodParam);
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", moduleName, methodCode, methodParam, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Registers the callback and then sends the message together with the observer binder, so the
   * result comes back through onNaviAPICallback. Registering before sending means a reply that
   * arrives quickly still finds its callback. The int returned is only the send status (-1 with no
   * reply message); the real outcome arrives later. With a null callback the request is still sent
   * and the observer discards the reply.
   */
  private int callAsync(String moduleName, String methodName, byte[] methodParam, int callbackId, INaviAPICallback iApiCallback) {
    LogHelper.d(TAG, "asyncBinderCall:" + moduleName + ",method:" + methodName + "," + callbackId);
    if (iApiCallback != null) {
      // Callbacks are keyed by id when one was generated, otherwise by method name
      if (0 != callbackId) {
        callbackMap.put(String.valueOf(callbackId), iApiCallback);
      } else {
        callbackMap.put(methodName, iApiCallback);
      }
    }
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", moduleName, methodName, methodParam, null);
    // The same observer binder goes with every async call, so replies from all requests return to
    // one stub and are told apart by callback id or method name.
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, observer.asBinder());
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Stores the application context instead of the one passed in, then defers to NaviAPI.init. A
   * null context is only logged; the proxy keeps running with the context-less fallbacks in
   * genRandomId and getServiceKey.
   */
  @Override
  public final void init(Context context, ApiReadyCallback onSuccess) {
    if (context != null) {
      appContext = context.getApplicationContext();
    } else {
      LogHelper.i(TAG, "init context is null");
    }
    // appContext is assigned before the parent init runs, so it is already in place by the time
    // init returns.
    super.init(context, onSuccess);
    LogHelper.d(TAG, "init success");
  }

  /**
   * Same "navi" name that every message built in this class puts in its service field.
   */
  @Override
  public final String getServiceAlias() {
    return "navi";
  }

  /**
   * Unlike the other async calls, the binder sent along is the caller's surface-info interface
   * rather than the shared observer, so nothing is put in callbackMap and no reply passes through
   * onNaviAPICallback. The return is the send status, or -1 with no reply message.
   */
  @Override
  public final int setWidgetSurfaceInfo(INaviWidgetSurfaceInfo surfaceInfo) {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "setWidgetSurfaceInfo", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, surfaceInfo.asBinder());
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Blocking command with no payload; the result is only the platform status code, or -1 when no
   * reply message arrives. goCompany, pop, cancelRouteResultViewCountDown and delAllWayPoi below
   * follow the same shape against their own modules.
   */
  @Override
  public final int goHome() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "user", "goHome", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  @Override
  public final int goCompany() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "user", "goCompany", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  @Override
  public final int pop() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "pop", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  @Override
  public final int cancelRouteResultViewCountDown() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "drive", "cancelRouteResultViewCountDown", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  @Override
  public final int delAllWayPoi() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "drive", "delAllWayPoi", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Async scroll request sent to the setting module under the wire name doScrollParams; the id
   * seed name "setting" only changes the hash offset and plays no part in matching. If encoding
   * throws, -1 is returned before callAsync runs, so the callback is never registered and never
   * called.
   */
  @Override
  public final int doScroll(DoScrollParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("setting");
      // The id is written into the request bean so it travels with the request; the observer's
      // lookup by result.getCallbackId() succeeds only if the reply carries this same id.
      data.setCallbackId(callbackId);
      int code = callAsync("setting", "doScrollParams", ProtobufProxy.create(DoScrollParams.class)
              .encode(data), callbackId, callback);
      return code;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Same pattern as doScroll but routed to the search module under doScrollRear, which has its own
   * observer case with the same success text.
   */
  @Override
  public final int doScrollRear(DoScrollParamsRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("doScrollRear");
      data.setCallbackId(callbackId);
      int code = callAsync("search", "doScrollRear", ProtobufProxy.create(DoScrollParamsRear.class)
              .encode(data), callbackId, callback);
      return code;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Stores the listener locally first, then tells the service which event names this app wants:
   * the serialized filter list is the parameter, the service key is the extra field, and the
   * observer binder is where pushes go. Events are filtered again here in onNaviNotify, so each
   * listener's own list decides what it sees. Serialization or binder failures are printed and
   * swallowed, and the listener stays in eventFilters even then.
   */
  @Override
  public final void addNaviEventListener(INaviEventListener naviEventListener, ArrayList<String> filterList) {
    if (null != naviEventListener) {
      eventFilters.put(naviEventListener, filterList);
      LogHelper.d(TAG, "addNaviEventListener all listener count:" + eventFilters.size() + "filters:" + filterList);
      try {
        // The same list object is both stored in eventFilters and serialized, so later changes the
        // caller makes to it change local filtering but are not sent to the service.
        byte[] byteArray = MsgSerializationUtil.strArray2ByteArray(filterList);
        ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi",
                "init", "addNaviEventListener", byteArray,
                MsgSerializationUtil.str2ByteArray(getServiceKey(appContext)));
        ZallezoPlatformRetMessage retMessage =
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(
                        message, observer.asBinder());
        if (null != retMessage) {
          LogHelper.d(TAG, "init asyncBinderCall:" + retMessage.mMsg);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Tells the service to drop this app's registration and then removes the listener locally. The
   * message names no listener and no filters, only the service key, so it is the same whichever
   * listener is being removed.
   */
  @Override
  public final void removeNaviEventListener(INaviEventListener naviEventListener) {
    if (null != naviEventListener) {
      LogHelper.d(TAG, "removeNaviEventListener all listener count:" + eventFilters.size());
      ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi",
              "init", "removeNaviEventListener", null,
              MsgSerializationUtil.str2ByteArray(getServiceKey(appContext)));
      ZallezoPlatformRetMessage retMessage =
              ZallezoPlatformApiClient.getInstance().asyncBinderCall(
                      message, observer.asBinder());
      if (null != retMessage) {
        LogHelper.d(TAG, "init asyncBinderCall:" + retMessage.mMsg);
      }

      // Local removal comes after the service call, so events pushed while that call is in
      // progress can still reach this listener.
      eventFilters.remove(naviEventListener);
    }
  }

  /**
   * Async route request to the drive module; the reply is decoded as RspRoutePlanResult in the
   * shared route case of the observer. An encoding failure returns -1 before the callback is
   * registered.
   */
  @Override
  public final int routePlanOrNaviEx(NaviRoutePlanEx data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("routePlanOrNaviEx");
      data.setCallbackId(callbackId);

      int code = callAsync("drive", "routePlanOrNaviEx", ProtobufProxy.create(NaviRoutePlanEx.class)
              .encode(data), callbackId, callback);
      return code;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Front-seat route request; same flow and reply type as routePlanOrNaviEx, only the bean class
   * and wire name differ.
   */
  @Override
  public final int routePlanOrNavi(NaviRoutePlan data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("routePlanOrNavi");
      data.setCallbackId(callbackId);
      int code = callAsync("drive", "routePlanOrNavi", ProtobufProxy.create(NaviRoutePlan.class)
              .encode(data), callbackId, callback);
      return code;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Sends a PoiInfo under the method name routePlanOrNaviRear, so the callback receives only a
   * success model with fixed text, not a route.
   */
  @Override
  public final int sendPoiFromRear(PoiInfo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("routePlanOrNaviRear");
      data.setCallbackId(callbackId);
      int code = callAsync("drive", "routePlanOrNaviRear", ProtobufProxy.create(PoiInfo.class)
              .encode(data), callbackId, callback);
      return code;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Parameterless queries still send an encoded NaviBaseModel whose only field set here is the
   * callback id. getGuideEvent, getGuideInfo, getGuideInfo2, getLanesInfo and getGuideContinueInfo
   * below repeat this shape, each decoding its own reply type in the observer.
   */
  @Override
  public final int getRouteInfo(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getRouteInfo");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getRouteInfo", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  @Override
  public final int getGuideEvent(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getGuideEvent");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getGuideEvent", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  @Override
  public final int getGuideInfo(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getGuideInfo");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getGuideInfo", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  @Override
  public final int getGuideInfo2(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getGuideInfo2");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getGuideInfo2", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }

  }

  @Override
  public final int getLanesInfo(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getLanesInfo");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getLanesInfo", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }

  }

  @Override
  public final int getGuideContinueInfo(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getGuideContinueInfo");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "getGuideContinueInfo", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Empty request in the drive module; the observer answers it with a NaviBaseModel and fixed
   * success text.
   */
  @Override
  public final int cancelNavi(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("cancelNavi");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "cancelNavi", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Same empty-request shape as cancelNavi; here encoding errors go to LogHelper and -1 is
   * returned after the catch.
   */
  @Override
  public final int continueNavi(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("continueNavi");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "continueNavi", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Identical to continueNavi apart from the method name, which selects the rear success text in
   * the observer.
   */
  @Override
  public final int continueNaviRear(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("continueNaviRear");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "continueNaviRear", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Empty request whose reply is still decoded as a full RspRoutePlanResult in the shared route
   * case.
   */
  @Override
  public final int reRouting(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("reRouting");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "reRouting", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Async via-point edit; the reply is answered with a fixed success text, so any data the service
   * sends back is ignored.
   */
  @Override
  public final int naviViaEdit(NaviViaModify data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("naviViaEdit");
      data.setCallbackId(callbackId);
      return callAsync("drive", "naviViaEdit", ProtobufProxy.create(NaviViaModify.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Blocking call with no callback and no decoded reply: the result is only the platform status
   * code, or -1 on an encoding failure or a missing reply.
   */
  @Override
  public final int obtainSAPAInfo(ObtainSAPAParams data) {
    try {
      return callModule("drive", "obtainSAPAInfo", ProtobufProxy.create(ObtainSAPAParams.class).encode(data));
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Sent to the setting module; the observer answers with a fixed success text.
   */
  @Override
  public final int setRoutePrefer(NaviRoutePrefer data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("setRoutePrefer");
      data.setCallbackId(callbackId);
      return callAsync("setting", "setRoutePrefer", ProtobufProxy.create(NaviRoutePrefer.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Setter paired with the blocking getCurrentBroadcastMode, but async and answered with a fixed
   * success text.
   */
  @Override
  public final int setCurrentBroadcastMode(NaviBroadCastMode data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("setCurrentBroadcastMode");
      data.setCallbackId(callbackId);
      return callAsync("setting", "setCurrentBroadcastMode", ProtobufProxy.create(NaviBroadCastMode.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Blocking query that decodes the reply's inner data as RspLocation. It returns null when no
   * reply message arrives, when there is no inner message, or when decoding fails; the top-level
   * status code is not checked before decoding.
   */
  @Override
  public final NaviBaseModel getLastLocation() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getLastLocation", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          // mRetMsg.mData holds the protobuf bytes of the reply.
          return ProtobufProxy.create(RspLocation.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Same blocking decode pattern as getLastLocation, with RspMapStatus; getMapStatusAsync yields
   * RspMapStatusRear instead.
   */
  @Override
  public final NaviBaseModel getMapStatus() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getMapStatus", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          return ProtobufProxy.create(RspMapStatus.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Blocking decode as RspSearchStatus; the async variant produces the rear model.
   */
  @Override
  public final NaviBaseModel getSearchStatus() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getSearchStatus", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          return ProtobufProxy.create(RspSearchStatus.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Blocking decode as RspRouteStatus, the same type the async variant and the
   * onRouteStatusChanged event produce.
   */
  @Override
  public final NaviBaseModel getRouteStatus() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getRouteStatus", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          return ProtobufProxy.create(RspRouteStatus.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Blocking decode as RspNaviStatus, matching what getNaviStatusAsync delivers.
   */
  @Override
  public final NaviBaseModel getNaviStatus() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getNaviStatus", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          return ProtobufProxy.create(RspNaviStatus.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Blocking twin of getSpeedLimitInfoAsync; both use the drive module and produce
   * RspSpeedLimitInfo.
   */
  @Override
  public final NaviBaseModel getSpeedLimitInfo() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "drive", "getSpeedLimitInfo", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      try {
        if (null != retMessage.mRetMsg) {
          return ProtobufProxy.create(RspSpeedLimitInfo.class).decode(retMessage.mRetMsg.mData);
        }
      } catch (IOException e) {
        LogHelper.e(TAG, e.getMessage());
      }
    }
    return null;
  }

  /**
   * Returns a boolean drawn from the inner reply code: true only when it equals 10000. A missing
   * reply or inner message also reads as false, so a negative answer and no answer look the same
   * to the caller.
   */
  @Override
  public final boolean getFullViewState() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "drive", "getFullViewState", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    if (null != retMessage) {
      ServiceRetMessage retMsg = retMessage.mRetMsg;
      if (null != retMsg) {
        return retMsg.mCode == 10000;
      }
    }
    return false;
  }

  /**
   * Async traffic summary from the drive module; its reply shares RspTrafficSummaryInfo with
   * getFrontTraffic.
   */
  @Override
  public final int getTrafficSummaryInfo(MapOperaGetTrafficSummaryInfo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getTrafficSummaryInfo");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getTrafficSummaryInfo", ProtobufProxy.create(MapOperaGetTrafficSummaryInfo.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Takes a different request bean than getTrafficSummaryInfo but is decoded into the same reply
   * type.
   */
  @Override
  public final int getFrontTraffic(NaviGetFrontTrafficRadio data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getFrontTraffic");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getFrontTraffic", ProtobufProxy.create(NaviGetFrontTrafficRadio.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Async query in the drive module; the reply is decoded as RspFrontPoiInfo.
   */
  @Override
  public final int getArrivedFrontPoiInfo(NaviFrontPoiInfo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getArrivedFrontPoiInfo");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getArrivedFrontPoiInfo", ProtobufProxy.create(NaviFrontPoiInfo.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Async query in the drive module; the same RspHighwayExitInfo type also arrives unasked through
   * the onHighwayExitInfoUpdate event.
   */
  @Override
  public final int getHighwayExitInfo(NaviGetHighwayExit data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getHighwayExitInfo");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getHighwayExitInfo", ProtobufProxy.create(NaviGetHighwayExit.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Sent to the map module; the reply is decoded as RspShowMyLocation rather than a success text.
   */
  @Override
  public final int showMyLocation(MapOperaShowMyLocation data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("showMyLocation");
      data.setCallbackId(callbackId);
      return callAsync("map", "showMyLocation", ProtobufProxy.create(MapOperaShowMyLocation.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Sent to the search module; the reply is decoded as RspAntiGeoInfo.
   */
  @Override
  public final int requestAntiGeo(MapOperaAntiGeo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("requestAntiGeo");
      data.setCallbackId(callbackId);
      return callAsync("search", "requestAntiGeo", ProtobufProxy.create(MapOperaAntiGeo.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Blocking call whose answer is carried in a status field: when the top-level code equals
   * ResultConstant.OK, the inner message's code is returned as the result. Any other top-level
   * code, a missing reply or inner message, or an encoding error returns -1.
   */
  @Override
  public final int getAdcodeByLonLat(MapOperaAntiGeo data) {
    try {
      byte[] methodParam = ProtobufProxy.create(MapOperaAntiGeo.class).encode(data);
      ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "getAdcodeByLonLat", methodParam, null);

      ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
      if (null != retMessage) {
        if (ResultConstant.OK == retMessage.mCode) {
          ServiceRetMessage retMsg = retMessage.mRetMsg;
          if (null != retMsg) {
            return retMsg.mCode;
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return -1;
  }

  /**
   * The id seed and wire name are nearestSearch, which the observer decodes as RspLocation.
   */
  @Override
  public final int nearestSearchByLatLon(Wgs84Params data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("nearestSearch");
      data.setCallbackId(callbackId);
      return callAsync("search", "nearestSearch", ProtobufProxy.create(Wgs84Params.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The id seed and wire name are reqEtaInfoFromPoi; the reply is decoded as RspEtaInfo.
   */
  @Override
  public final int getEtaInfoFromPoi(PoiInfo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("reqEtaInfoFromPoi");
      data.setCallbackId(callbackId);
      return callAsync("search", "reqEtaInfoFromPoi", ProtobufProxy.create(PoiInfo.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Async twin of getSpeedLimitInfo; the request is an empty NaviBaseModel carrying only the
   * callback id.
   */
  @Override
  public final int getSpeedLimitInfoAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getSpeedLimitInfoAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("drive", "getSpeedLimitInfoAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Empty request to the map module; reply decoded as RspMapStatusRear, unlike the blocking
   * getMapStatus.
   */
  @Override
  public final int getMapStatusAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getMapStatusAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("map", "getMapStatusAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Empty request to the map module; reply decoded as RspSearchStatusRear.
   */
  @Override
  public final int getSearchStatusAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getSearchStatusAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("map", "getSearchStatusAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Empty request to the map module; reply decoded as RspRouteStatus.
   */
  @Override
  public final int getRouteStatusAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getRouteStatusAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("map", "getRouteStatusAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Empty request to the map module; reply decoded as RspNaviStatus.
   */
  @Override
  public final int getNaviStatusAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getNaviStatusAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("map", "getNaviStatusAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Empty request to the map module; reply decoded as RspLocation.
   */
  @Override
  public final int getLastLocationAsync(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getLastLocationAsync");
      NaviBaseModel model = new NaviBaseModel();
      model.setCallbackId(callbackId);
      return callAsync("map", "getLastLocationAsync", ProtobufProxy.create(NaviBaseModel.class).encode(model), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Unlike the blocking getFullViewState, this takes a RearTargetParams and returns the raw reply
   * wrapped in RspCommonInfo, leaving interpretation to the caller.
   */
  @Override
  public final int getFullViewStateAsync(RearTargetParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getFullViewStateAsync");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getFullViewStateAsync", ProtobufProxy.create(RearTargetParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Blocking coordinate conversion sent as wgs84Params in the setting module; the inner reply data
   * is decoded as LatLng. It returns null on a missing reply or inner message or on an encode or
   * decode failure, and the status codes are not consulted.
   */
  @Override
  public final LatLng wgs84ToGcj02(Wgs84Params data) {
    try {
      byte[] methodParam = ProtobufProxy.create(Wgs84Params.class).encode(data);
      ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "setting", "wgs84Params", methodParam, null);
      ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
      if (null != retMessage && null != retMessage.mRetMsg) {
        return ProtobufProxy.create(LatLng.class).decode(retMessage.mRetMsg.mData);
      }
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return null;
  }

  /**
   * The id seed and wire name are wgs84ParamsAsync, which the observer hands back as raw
   * RspCommonInfo, not a LatLng.
   */
  @Override
  public final int wgs84ToGcj02Async(Wgs84Params data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("wgs84ParamsAsync");
      data.setCallbackId(callbackId);
      return callAsync("setting", "wgs84ParamsAsync", ProtobufProxy.create(Wgs84Params.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Same no-payload blocking shape as goHome, against the setting module; unmuteNaviAudio below
   * mirrors it.
   */
  @Override
  public final int muteNaviAudio() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "setting", "muteNaviAudio", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  @Override
  public final int unmuteNaviAudio() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "setting", "unmuteNaviAudio", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * No-payload blocking call in the map module; the rear variant below carries a target bean
   * instead.
   */
  @Override
  public final int backMapHome() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "backMapHome", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Carries an encoded RearTargetParams; an encoding failure returns -1 without sending anything.
   */
  @Override
  public final int backMapHomeRear(RearTargetParams data) {
    try {
      byte[] methodParam = ProtobufProxy.create(RearTargetParams.class).encode(data);
      ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "map", "backMapHomeRear", methodParam, null);
      ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
      return null != retMessage ? retMessage.mCode : -1;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Wire name actionTargetPage in the setting module. Any Exception is caught, not just
   * IOException, so a runtime failure during encoding or the call also yields -1 instead of
   * propagating.
   */
  @Override
  public final int startTargetPage(ActionTargetPage data) {
    try {
      return callModule("setting", "actionTargetPage", ProtobufProxy.create(ActionTargetPage.class).encode(data));
    } catch (Exception e) {
      LogHelper.e(TAG, "startTargetPage exception:" + e.getMessage());
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * Only IOException is caught here, so runtime exceptions reach the caller, unlike
   * startTargetPage and switchCruiseParams.
   */
  @Override
  public final int operateTargetPage(PageOperation data){
    try {
      return callModule("setting", "operateTargetPage", ProtobufProxy.create(PageOperation.class).encode(data));
    } catch (IOException e) {
      LogHelper.e(TAG, "operateTargetPage exception:" + e.getMessage());
      e.printStackTrace();
    }
    return -1;
  }
  /**
   * Catches any Exception like startTargetPage; the result is the platform status code or -1.
   */
  @Override
  public final int switchCruiseParams(CruiseParams data) {
    try {
      return callModule("setting", "switchCruiseParams", ProtobufProxy.create(CruiseParams.class).encode(data));
    } catch (Exception e) {
      LogHelper.e(TAG, "switchCruiseParams exception:" + e.getMessage());
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Builds the message inline rather than through callModule, with the same effect: the top-level
   * status code, or -1 on a missing reply or an encoding failure.
   */
  @Override
  public final int switchPathID(PathIDParams data) {
    try {
      byte[] methodParam = ProtobufProxy.create(PathIDParams.class).encode(data);
      ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "drive", "switchPathID", methodParam, null);
      ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
      return null != retMessage ? retMessage.mCode : -1;
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Blocking setting sent through callModule; no reply data is read.
   */
  @Override
  public final int switchLaneGuide(SwitchLaneGuideParams data) {
    try {
      return callModule("drive", "switchLaneGuide", ProtobufProxy.create(SwitchLaneGuideParams.class).encode(data));
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The mode is read from the top-level status code of the reply itself; -1 is also returned when
   * there is no reply.
   */
  @Override
  public final int getCurrentBroadcastMode() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "setting", "getCurrentBroadcastMode", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Sends getCurrentDayStatus and, like getCurrentBroadcastMode, returns the top-level status code
   * as the value.
   */
  @Override
  public final int getDayStatus() {
    ZallezoPlatformMessage message = new ZallezoPlatformMessage("navi", "setting", "getCurrentDayStatus", null, null);
    ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Async map command; the observer answers with a fixed success text.
   */
  @Override
  public final int switchMapViewMode(MapOperaViewMode data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("switchMapViewMode");
      data.setCallbackId(callbackId);
      return callAsync("map", "switchMapViewMode", ProtobufProxy.create(MapOperaViewMode.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Async map command; the reply carries no data back to the caller.
   */
  @Override
  public final int switchMapTraffic(MapOperaSwitchTraffic data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("switchMapTraffic");
      data.setCallbackId(callbackId);
      return callAsync("map", "switchMapTraffic", ProtobufProxy.create(MapOperaSwitchTraffic.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Rear full-view switch in the drive module; its observer case reports the same text as
   * switchFullView.
   */
  @Override
  public final int switchFullViewRear(RearTargetParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("switchFullViewRear");
      data.setCallbackId(callbackId);
      return callAsync("drive", "switchFullViewRear", ProtobufProxy.create(RearTargetParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Empty-request async call; encoding errors are printed and -1 is returned from the catch.
   */
  @Override
  public final int switchFullView(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("switchFullView");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("drive", "switchFullView", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }

  }

  /**
   * Of the account calls in the user module, only requestAccountInfo, checkHasBind and
   * checkTokenForServer get decoded data back; the others below get a NaviBaseModel with a fixed
   * success text.
   */
  @Override
  public final int requestAccountInfo(AccountInfoReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("requestAccountInfo");
      data.setCallbackId(callbackId);
      return callAsync("user", "requestAccountInfo", ProtobufProxy.create(AccountInfoReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int requestAccountLogout(AccountLogoutReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("requestAccountLogout");
      data.setCallbackId(callbackId);
      return callAsync("user", "requestAccountLogout", ProtobufProxy.create(AccountLogoutReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int requestAccountCheck(AccountCheckReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("requestAccountCheck");
      data.setCallbackId(callbackId);
      return callAsync("user", "requestAccountCheck", ProtobufProxy.create(AccountCheckReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspCheckHasBind, one of the three account calls that return data.
   */
  @Override
  public final int checkHasBind(AccountBindCheckReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("checkHasBind");
      data.setCallbackId(callbackId);
      return callAsync("user", "checkHasBind", ProtobufProxy.create(AccountBindCheckReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int bind(AccountBindReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("bind");
      data.setCallbackId(callbackId);
      return callAsync("user", "bind", ProtobufProxy.create(AccountBindReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int unbind(AccountUnBindReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("unbind");
      data.setCallbackId(callbackId);
      return callAsync("user", "unbind", ProtobufProxy.create(AccountUnBindReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspCheckTokenInfo.
   */
  @Override
  public final int checkTokenForServer(AccountCheckTokenReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("checkTokenForServer");
      data.setCallbackId(callbackId);
      return callAsync("user", "checkTokenForServer", ProtobufProxy.create(AccountCheckTokenReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int autoLoginForServer(AccountAutoLoginServerReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("autoLoginForServer");
      data.setCallbackId(callbackId);
      return callAsync("user", "autoLoginForServer", ProtobufProxy.create(AccountAutoLoginServerReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int autoLoginForClient(AccountAutoLoginClientReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("autoLoginForClient");
      data.setCallbackId(callbackId);
      return callAsync("user", "autoLoginForClient", ProtobufProxy.create(AccountAutoLoginClientReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The reply is answered with a fixed success text.
   */
  @Override
  public final int sendReqCarLtdQuickRegister(AccountRegisterQuickReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("sendReqCarLtdQuickRegister");
      data.setCallbackId(callbackId);
      return callAsync("user", "sendReqCarLtdQuickRegister", ProtobufProxy.create(AccountRegisterQuickReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The id seed and wire name are selectRouteIndex.
   */
  @Override
  public final int selectRouteResultIndex(SelectIndexParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("selectRouteIndex");
      data.setCallbackId(callbackId);
      return callAsync("drive", "selectRouteIndex", ProtobufProxy.create(SelectIndexParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Drive-module selection; the reply is a fixed success text.
   */
  @Override
  public final int routeSelect(NaviRouteSelect data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("routeSelect");
      data.setCallbackId(callbackId);
      return callAsync("drive", "routeSelect", ProtobufProxy.create(NaviRouteSelect.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The id seed and wire name are selectSearchIndex, in the search module.
   */
  @Override
  public final int selectSearchResultIndex(SelectIndexParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("selectSearchIndex");
      data.setCallbackId(callbackId);
      return callAsync("search", "selectSearchIndex", ProtobufProxy.create(SelectIndexParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Rear variant with its own bean and wire name; same reply text as the front one.
   */
  @Override
  public final int selectSearchResultIndexRear(SelectIndexParamsRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("selectSearchIndexRear");
      data.setCallbackId(callbackId);
      return callAsync("search", "selectSearchIndexRear", ProtobufProxy.create(SelectIndexParamsRear.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * No observer case exists for showSearchPoi, so its reply falls to the default branch and
   * arrives as raw RspCommonInfo.
   */
  @Override
  public final int showSearchPoi(PoiInfo data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("showSearchPoi");
      data.setCallbackId(callbackId);
      return callAsync("search", "showSearchPoi", ProtobufProxy.create(PoiInfo.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * This and the other search variants below reply with RspPoiResult through one shared observer
   * case.
   */
  @Override
  public final int searchAlongWay(SearchAlongWay data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchAlongWay");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchAlongWay", ProtobufProxy.create(SearchAlongWay.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int searchAlongWayRear(SearchAlongWayRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchAlongWayRear");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchAlongWayRear", ProtobufProxy.create(SearchAlongWayRear.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int searchByKeyword(SearchByKeyword data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchByKeyword");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchByKeyword", ProtobufProxy.create(SearchByKeyword.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int searchByKeyword2(SearchByKeyword2 data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchByKeyword2");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchByKeyword2", ProtobufProxy.create(SearchByKeyword2.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int searchByKeywordRear(SearchByKeywordRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchByKeywordRear");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchByKeywordRear", ProtobufProxy.create(SearchByKeywordRear.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int searchAround(SearchAround data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchAround");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchAround", ProtobufProxy.create(SearchAround.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Public name searchAroundFromRear, wire name searchAroundRear.
   */
  @Override
  public final int searchAroundFromRear(SearchAroundRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchAroundRear");
      data.setCallbackId(callbackId);
      return callAsync("search", "searchAroundRear", ProtobufProxy.create(SearchAroundRear.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Sent to the energy module, yet decoded by the shared search case as RspPoiResult.
   */
  @Override
  public final int searchChargeStationAround(SearchChargeStationAroundReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchChargeStationAround");
      data.setCallbackId(callbackId);
      return callAsync("energy", "searchChargeStationAround", ProtobufProxy.create(SearchChargeStationAroundReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Energy-module search whose reply also decodes as RspPoiResult.
   */
  @Override
  public final int searchChargeStationAlongRoute(SearchChargeStationAlongRouteReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("searchChargeStationAlongRoute");
      data.setCallbackId(callbackId);
      return callAsync("energy", "searchChargeStationAlongRoute", ProtobufProxy.create(SearchChargeStationAlongRouteReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspHistoryPois; later changes arrive as the raw onHistoryPoisUpdate event.
   */
  @Override
  public final int getHistoryPois(RequestHistoryPois data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getHistoryPois");
      data.setCallbackId(callbackId);
      return callAsync("user", "getHistoryPois", ProtobufProxy.create(RequestHistoryPois.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Empty request in the user module; the reply is a fixed success text.
   */
  @Override
  public final int collectMyPosition(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("collectMyPosition");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("user", "collectMyPosition", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Reply is a fixed success text; onFavoriteChanged events report the resulting changes
   * separately.
   */
  @Override
  public final int editFavoritePois(UserFavoritePoiEdit data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("editFavoritePois");
      data.setCallbackId(callbackId);
      return callAsync("user", "editFavoritePois", ProtobufProxy.create(UserFavoritePoiEdit.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Separate bean and wire name from editFavoritePois, same success text.
   */
  @Override
  public final int editFavoritePois2(UserFavoritePoiEdit2 data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("editFavoritePois2");
      data.setCallbackId(callbackId);
      return callAsync("user", "editFavoritePois2", ProtobufProxy.create(UserFavoritePoiEdit2.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspFavoritePois.
   */
  @Override
  public final int getFavoritePois(UserGetFavoritePois data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getFavoritePois");
      data.setCallbackId(callbackId);
      return callAsync("user", "getFavoritePois", ProtobufProxy.create(UserGetFavoritePois.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspFrequentPois.
   */
  @Override
  public final int getFrequentPois(RequestFrequentPois data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getFrequentPois");
      data.setCallbackId(callbackId);
      return callAsync("user", "getFrequentPois", ProtobufProxy.create(RequestFrequentPois.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * User-module page action; the reply is a fixed success text.
   */
  @Override
  public final int actionFavoritePage(UserFavoritePage data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("actionFavoritePage");
      data.setCallbackId(callbackId);
      return callAsync("user", "actionFavoritePage", ProtobufProxy.create(UserFavoritePage.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspRoutePlanResult in the shared route case.
   */
  @Override
  public final int specialPoiNavi(NaviSpecialPoi data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("specialPoiNavi");
      data.setCallbackId(callbackId);
      return callAsync("drive", "specialPoiNavi", ProtobufProxy.create(NaviSpecialPoi.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * The caller's string is carried as JSON params inside CommonBeanReq alongside the id; it is not
   * parsed or checked here. The reply is decoded as RspSpecialLocation.
   */
  @Override
  public final int getSpecialLocationInfo(String data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getSpecialLocationInfo");
      CommonBeanReq bean = new CommonBeanReq();
      bean.setJsonParams(data);
      bean.setCallbackId(callbackId);
      return callAsync("search", "getSpecialLocationInfo", ProtobufProxy.create(CommonBeanReq.class).encode(bean), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspSmartStationResult.
   */
  @Override
  public final int optionChargeStation(ChargeStationParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("optionChargeStation");
      data.setCallbackId(callbackId);
      return callAsync("drive", "optionChargeStation", ProtobufProxy.create(ChargeStationParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspCurrentElectricity.
   */
  @Override
  public final int getCurrentElectricity(CurrentElectricityReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getCurrentElectricity");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getCurrentElectricity", ProtobufProxy.create(CurrentElectricityReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Reply decoded as RspDestinationElectricity.
   */
  @Override
  public final int getDestinationElectricity(DestinationElectricityReq data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("getDestinationElectricity");
      data.setCallbackId(callbackId);
      return callAsync("drive", "getDestinationElectricity", ProtobufProxy.create(DestinationElectricityReq.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Empty-request async call in the map module; the reply is a fixed success text.
   */
  @Override
  public final int launchMap(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("launchMap");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("map", "launchMap", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Rear launch with a target bean; same success text as launchMap.
   */
  @Override
  public final int launchMapRear(RearTargetParams data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("launchMapRear");
      data.setCallbackId(callbackId);
      return callAsync("map", "launchMapRear", ProtobufProxy.create(RearTargetParams.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Like getSpecialLocationInfo, this wraps the string in CommonBeanReq; no observer case matches
   * launchMapWithParams, so the reply arrives as raw RspCommonInfo.
   */
  @Override
  public final int launchMapWithParams(String data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("launchMapWithParams");
      CommonBeanReq bean = new CommonBeanReq();
      bean.setJsonParams(data);
      bean.setCallbackId(callbackId);
      return callAsync("map", "launchMapWithParams", ProtobufProxy.create(CommonBeanReq.class).encode(bean), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Empty-request async call; the reply is a fixed success text.
   */
  @Override
  public final int exitMap(INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("exitMap");
      NaviBaseModel data = new NaviBaseModel();
      data.setCallbackId(callbackId);
      return callAsync("map", "exitMap", ProtobufProxy.create(NaviBaseModel.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Zoom request; the rear variant below has its own bean and the same success text.
   */
  @Override
  public final int mapZoomInOut(MapOperaZoomInOut data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("mapZoomInOut");
      data.setCallbackId(callbackId);
      return callAsync("map", "mapZoomInOut", ProtobufProxy.create(MapOperaZoomInOut.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  @Override
  public final int mapZoomInOutRear(MapOperaZoomInOutRear data, INaviAPICallback callback) {
    try {
      int callbackId = genRandomId("mapZoomInOutRear");
      data.setCallbackId(callbackId);
      return callAsync("map", "mapZoomInOutRear", ProtobufProxy.create(MapOperaZoomInOutRear.class).encode(data), callbackId, callback);
    } catch (IOException e) {
      LogHelper.e(TAG, e.getMessage());
    }
    return -1;
  }

  /**
   * Generic path for messages the caller builds. Invalid input is reported through the callback
   * synchronously and returns -1 without sending. The callback is keyed by method name, not by id,
   * so a second pending call to the same method replaces the first callback; the reply is found by
   * the observer's name fallback and decoded if the name matches a case.
   */
  @Override
  public final int invokeAPIAsync(ZallezoPlatformMessage reqMessage, INaviAPICallback callback) {
    if (null == reqMessage || TextUtils.isEmpty(reqMessage.mMethod)) {
      NaviErrorModel naviErrorModel = new NaviErrorModel(APIResultCode.RESULT_PARAM_ERROR, "request params is null");
      if (null != callback)
        callback.onError(naviErrorModel);
      return -1;
    }
    // Overwrites the service field, so any other service name the caller set is discarded.
    reqMessage.mServiceName = "navi";
    if (null != callback)
      callbackMap.put(reqMessage.mMethod, callback);
    ZallezoPlatformRetMessage retMessage =
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(
                    reqMessage, observer.asBinder());
    return null != retMessage ? retMessage.mCode : -1;
  }

  /**
   * Blocking generic call: bad input yields a locally built reply with code 10001 rather than
   * null; otherwise the service field is forced to "navi" and the client's reply is returned as it
   * came back, which may be null.
   */
  @Override
  public final ZallezoPlatformRetMessage invokeAPISync(ZallezoPlatformMessage reqMessage) {
    if (null == reqMessage || TextUtils.isEmpty(reqMessage.mMethod)) {
      return new ZallezoPlatformRetMessage(10001, "request params is null");
    }
    reqMessage.mServiceName = "navi";
    ZallezoPlatformRetMessage retMessage =
            ZallezoPlatformApiClient.getInstance().call(reqMessage);
    return retMessage;
  }
}
