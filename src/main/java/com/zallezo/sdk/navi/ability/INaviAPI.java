package com.zallezo.sdk.navi.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.navi.bean.ActionTargetPage;
import com.zallezo.sdk.navi.bean.ChargeStationParams;
import com.zallezo.sdk.navi.bean.CruiseParams;
import com.zallezo.sdk.navi.bean.DoScrollParams;
import com.zallezo.sdk.navi.bean.DoScrollParamsRear;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.ObtainSAPAParams;
import com.zallezo.sdk.navi.bean.PageOperation;
import com.zallezo.sdk.navi.bean.PathIDParams;
import com.zallezo.sdk.navi.bean.PoiInfo;
import com.zallezo.sdk.navi.bean.RearTargetParams;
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
import com.zallezo.sdk.navi.callback.INaviAPICallback;
import com.zallezo.sdk.navi.callback.INaviEventListener;
import com.zallezo.sdk.navi.callback.INaviWidgetSurfaceInfo;

import java.util.ArrayList;

/**
 * 导航能力接口
 */
@KeepSDK
public interface INaviAPI {
    /**
     * 同步：调用平台方法
     *
     * @param msg ZallezoPlatformMessage
     * @return ZallezoPlatformRetMessage
     */
    ZallezoPlatformRetMessage invokeAPISync(ZallezoPlatformMessage msg);

    /**
     * 异步：调用平台方法
     *
     * @param msg      ZallezoPlatformMessage
     * @param callback INaviAPICallback
     * @return int
     */
    int invokeAPIAsync(ZallezoPlatformMessage msg, INaviAPICallback callback);

    /**
     * 给导航模块传递配置参数
     *
     * @param surfaceInfo INaviWidgetSurfaceInfo
     * @return int
     */
    int setWidgetSurfaceInfo(INaviWidgetSurfaceInfo surfaceInfo);

    /**
     * 执行回家操作
     *
     * @return int
     */
    int goHome();

    /**
     * 执行到公司操作
     *
     * @return int
     */
    int goCompany();

    /**
     * 电量搜索
     *
     * @param currentElectricityReq CurrentElectricityReq
     * @param callback              INaviAPICallback
     * @return int
     */
    int getCurrentElectricity(CurrentElectricityReq currentElectricityReq,
                              INaviAPICallback callback);

    /**
     * setCurrentBroadcastMode
     * @param broadCastMode NaviBroadCastMode
     * @param callback INaviAPICallback
     * @return int
     */
    int setCurrentBroadcastMode(NaviBroadCastMode broadCastMode, INaviAPICallback callback);

    /**
     * getCurrentBroadcastMode
     * @return int
     */
    int getCurrentBroadcastMode();

    /**
     * 按预设点进行电量搜索
     *
     * @param destinationElectricityReq DestinationElectricityReq
     * @param callback                  INaviAPICallback
     * @return int
     */
    int getDestinationElectricity(DestinationElectricityReq destinationElectricityReq,
                                  INaviAPICallback callback);

    /**
     * getFavoritePois
     *
     * @param bean     UserGetFavoritePois
     * @param listener INaviAPICallback
     * @return int
     */
    int getFavoritePois(UserGetFavoritePois bean, INaviAPICallback listener);

    /**
     * editFavoritePois
     *
     * @param bean     UserFavoritePoiEdit
     * @param listener INaviAPICallback
     * @return int
     */
    @Deprecated
    int editFavoritePois(UserFavoritePoiEdit bean, INaviAPICallback listener);

    /**
     * favoritePage
     *
     * @param bean     UserFavoritePage
     * @param listener INaviAPICallback
     * @return int
     */
    int actionFavoritePage(UserFavoritePage bean, INaviAPICallback listener);

    /**
     * 搜索最优充电站
     *
     * @param searchChargeStationParams ChargeStationParams
     * @param listener                  INaviAPICallback
     * @return int
     */
    int optionChargeStation(ChargeStationParams searchChargeStationParams,
                            INaviAPICallback listener);

    /**
     * 添加导航监听
     *
     * @param listener   INaviEventListener
     * @param eventNames 监听的事件名称
     */
    void addNaviEventListener(INaviEventListener listener, ArrayList<String> eventNames);

    /**
     * 移除导航监听
     *
     * @param listener INaviEventListener
     */
    void removeNaviEventListener(INaviEventListener listener);

    /**
     * getRouteInfo
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getRouteInfo(INaviAPICallback listener);

    /**
     * getGuideEvent
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getGuideEvent(INaviAPICallback listener);

    /**
     * getGuideInfo
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getGuideInfo(INaviAPICallback listener);

    /**
     * getGuideContinueInfo
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getGuideContinueInfo(INaviAPICallback listener);

    /**
     * getGuideInfo2
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getGuideInfo2(INaviAPICallback listener);

    /**
     * 获取车道信息
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int getLanesInfo(INaviAPICallback listener);

    /**
     * 切换车道引导
     *
     * @param switchLaneGuideParams SwitchLaneGuideParams
     * @return int
     */
    int switchLaneGuide(SwitchLaneGuideParams switchLaneGuideParams);

    /**
     * 设置巡航相关参数
     *
     * @param params CruiseParams
     * @return int
     */
    int switchCruiseParams(CruiseParams params);

    /**
     * 退出地图
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int exitMap(INaviAPICallback listener);

    /**
     * 取消导航
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int cancelNavi(INaviAPICallback listener);

    /**
     * 继续导航
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int continueNavi(INaviAPICallback listener);

    /**
     * 后排继续导航
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int continueNaviRear(INaviAPICallback listener);

    /**
     * 重新路径规划
     *
     * @param listener INaviAPICallback
     * @return int
     */
    int reRouting(INaviAPICallback listener);

    /**
     * 切换显示模式
     *
     * @param viewModeOpera MapOperaViewMode
     * @param listener      INaviAPICallback
     * @return int
     */
    int switchMapViewMode(MapOperaViewMode viewModeOpera, INaviAPICallback listener);

    /**
     * 切换缩放层级
     *
     * @param zoomInOutOpera MapOperaZoomInOut
     * @param listener       INaviAPICallback
     * @return int
     */
    int mapZoomInOut(MapOperaZoomInOut zoomInOutOpera, INaviAPICallback listener);

    /**
     * mapZoomInOutRear
     *
     * @param zoomInOutOpera MapOperaZoomInOutRear
     * @param listener       INaviAPICallback
     * @return int
     */
    int mapZoomInOutRear(MapOperaZoomInOutRear zoomInOutOpera, INaviAPICallback listener);

    /**
     * 切换路况
     *
     * @param trafficOpera MapOperaSwitchTraffic
     * @param listener     INaviAPICallback
     * @return int
     */
    int switchMapTraffic(MapOperaSwitchTraffic trafficOpera, INaviAPICallback listener);

    /**
     * 快速注册账号
     *
     * @param accountRegisterQuickReq AccountRegisterQuickReq
     * @param callback                INaviAPICallback
     * @return int
     */
    int sendReqCarLtdQuickRegister(AccountRegisterQuickReq accountRegisterQuickReq,
                                   INaviAPICallback callback);

    /**
     * 注销账号
     *
     * @param accountLogoutReq AccountLogoutReq
     * @param callback         INaviAPICallback
     * @return int
     */
    int requestAccountLogout(AccountLogoutReq accountLogoutReq, INaviAPICallback callback);

    /**
     * 检测是否登录
     *
     * @param accountCheckReq AccountCheckReq
     * @param callback        INaviAPICallback
     * @return int
     */
    int requestAccountCheck(AccountCheckReq accountCheckReq, INaviAPICallback callback);

    /**
     * 获取账号信息
     *
     * @param accountInfoReq AccountInfoReq
     * @param callback       INaviAPICallback
     * @return int
     */
    int requestAccountInfo(AccountInfoReq accountInfoReq,
                           INaviAPICallback callback);


    /**
     * requestAntiGeo
     *
     * @param mapOperaAntiGeo MapOperaAntiGeo
     * @param listener        INaviAPICallback
     * @return int
     */
    int requestAntiGeo(MapOperaAntiGeo mapOperaAntiGeo, INaviAPICallback listener);

    /**
     * 根据经纬度获取行政区划编码
     *
     * @param antiGeo MapOperaAntiGeo
     * @return int
     */
    int getAdcodeByLonLat(MapOperaAntiGeo antiGeo);

    /**
     * 显示我的位置
     *
     * @param opera    MapOperaShowMyLocation
     * @param listener INaviAPICallback
     * @return int
     */
    int showMyLocation(MapOperaShowMyLocation opera, INaviAPICallback listener);

    /**
     * 获取前方POI信息
     *
     * @param info     NaviFrontPoiInfo
     * @param callback INaviAPICallback
     * @return int
     */
    int getArrivedFrontPoiInfo(NaviFrontPoiInfo info, INaviAPICallback callback);

    /**
     * 周边搜索充电站
     *
     * @param searchChargeStationReq SearchChargeStationAroundReq
     * @param listener               INaviAPICallback
     * @return int
     */
    int searchChargeStationAround(SearchChargeStationAroundReq searchChargeStationReq,
                                  INaviAPICallback listener);

    /**
     * 沿途搜索充电站设置
     *
     * @param searchChargeStationAlongRouteReq SearchChargeStationAlongRouteReq
     * @param listener                         INaviAPICallback
     * @return int
     */
    int searchChargeStationAlongRoute(
            SearchChargeStationAlongRouteReq searchChargeStationAlongRouteReq,
            INaviAPICallback listener);

    /**
     * 沿途搜索设置
     *
     * @param searchAlongWay SearchAlongWay
     * @param callback       INaviAPICallback
     * @return int
     */
    int searchAlongWay(SearchAlongWay searchAlongWay,
                       INaviAPICallback callback);

    /**
     * 后排沿途搜索设置
     *
     * @param searchAlongWayRear SearchAlongWayRear
     * @param callback           INaviAPICallback
     * @return int
     */
    int searchAlongWayRear(SearchAlongWayRear searchAlongWayRear,
                           INaviAPICallback callback);

    /**
     * 后排关键字搜索
     *
     * @param searchByKeywordRear SearchByKeywordRear
     * @param callback            INaviAPICallback
     * @return int
     */
    int searchByKeywordRear(SearchByKeywordRear searchByKeywordRear,
                            INaviAPICallback callback);

    /**
     * 关键字搜索
     *
     * @param searchByKeyword SearchByKeyword
     * @param callback        INaviAPICallback
     * @return int
     */
    @Deprecated
    int searchByKeyword(SearchByKeyword searchByKeyword, INaviAPICallback callback);

    /**
     * 获取高速出口相关
     *
     * @param getHighwayExit NaviGetHighwayExit
     * @param listener       INaviAPICallback
     * @return int
     */
    int getHighwayExitInfo(NaviGetHighwayExit getHighwayExit, INaviAPICallback listener);

    /**
     * 设置自车行驶的路线偏好设置
     *
     * @param naviRoutePrefer NaviRoutePrefer
     * @param callback        INaviAPICallback
     * @return int
     */
    int setRoutePrefer(NaviRoutePrefer naviRoutePrefer, INaviAPICallback callback);

    /**
     * routeSelect
     *
     * @param routeSelect NaviRouteSelect
     * @param listener    INaviAPICallback
     * @return int
     */
    int routeSelect(NaviRouteSelect routeSelect, INaviAPICallback listener);

    /**
     * naviViaEdit
     *
     * @param viaModify NaviViaModify
     * @param listener  INaviAPICallback
     * @return int
     */
    int naviViaEdit(NaviViaModify viaModify, INaviAPICallback listener);

    /**
     * routePlanOrNaviEx
     *
     * @param naviRoutePlanEx NaviRoutePlanEx
     * @param listener        INaviAPICallback
     * @return int
     */
    int routePlanOrNaviEx(NaviRoutePlanEx naviRoutePlanEx, INaviAPICallback listener);

    /**
     * routePlanOrNavi
     *
     * @param naviRoutePlan NaviRoutePlan
     * @param listener      INaviAPICallback
     * @return int
     */
    int routePlanOrNavi(NaviRoutePlan naviRoutePlan, INaviAPICallback listener);

    /**
     * getSpeedLimitInfoAsync
     *
     * @param speedLimitInfoAsync INaviAPICallback
     * @return int
     */
    int getSpeedLimitInfoAsync(INaviAPICallback speedLimitInfoAsync);

    /**
     * getMapStatusAsync
     *
     * @param mapStatusAsync INaviAPICallback
     * @return int
     */
    int getMapStatusAsync(INaviAPICallback mapStatusAsync);

    /**
     * getNaviStatusAsync
     *
     * @param naviStatusAsync INaviAPICallback
     * @return int
     */
    int getNaviStatusAsync(INaviAPICallback naviStatusAsync);

    /**
     * getRouteStatusAsync
     *
     * @param routeStatusAsync INaviAPICallback
     * @return int
     */
    int getRouteStatusAsync(INaviAPICallback routeStatusAsync);

    /**
     * getSearchStatusAsync
     *
     * @param routeStatusAsync INaviAPICallback
     * @return int
     */
    int getSearchStatusAsync(INaviAPICallback routeStatusAsync);

    /**
     * getLastLocationAsync
     *
     * @param getLastLocationAsync INaviAPICallback
     * @return int
     */
    int getLastLocationAsync(INaviAPICallback getLastLocationAsync);

    /**
     * getSpeedLimitInfo
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getSpeedLimitInfo();

    /**
     * getMapStatus
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getMapStatus();

    /**
     * getNaviStatus
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getNaviStatus();

    /**
     * getRouteStatus
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getRouteStatus();

    /**
     * getSearchStatus
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getSearchStatus();

    /**
     * getLastLocation
     *
     * @return NaviBaseModel
     */
    NaviBaseModel getLastLocation();


    /**
     * 绑定账号
     *
     * @param renterAccount AccountBindReq
     * @param callback      INaviAPICallback
     * @return int
     */
    int bind(AccountBindReq renterAccount, INaviAPICallback callback);

    /**
     * 展示搜索POI
     *
     * @param poi      PoiInfo
     * @param callback INaviAPICallback
     * @return int
     */
    int showSearchPoi(PoiInfo poi, INaviAPICallback callback);

    /**
     * 后排发送POI
     *
     * @param poi      PoiInfo
     * @param callback INaviAPICallback
     * @return int
     */
    int sendPoiFromRear(PoiInfo poi, INaviAPICallback callback);

    /**
     * getFrequentPois
     *
     * @param frequentPois RequestFrequentPois
     * @param callback     INaviAPICallback
     * @return int
     */
    int getFrequentPois(RequestFrequentPois frequentPois, INaviAPICallback callback);

    /**
     * getHistoryPois
     *
     * @param pois     RequestHistoryPois
     * @param callback INaviAPICallback
     * @return int
     */
    int getHistoryPois(RequestHistoryPois pois, INaviAPICallback callback);

    /**
     * editFavoritePois2
     *
     * @param pois2    UserFavoritePoiEdit2
     * @param callback INaviAPICallback
     * @return int
     */
    int editFavoritePois2(UserFavoritePoiEdit2 pois2, INaviAPICallback callback);

    /**
     * searchByKeyword2
     *
     * @param keyword2 SearchByKeyword2
     * @param callback INaviAPICallback
     * @return int
     */
    int searchByKeyword2(SearchByKeyword2 keyword2, INaviAPICallback callback);

    /**
     * specialPoiNavi
     *
     * @param specialPoiNavi NaviSpecialPoi
     * @param callback       INaviAPICallback
     * @return int
     */
    int specialPoiNavi(NaviSpecialPoi specialPoiNavi, INaviAPICallback callback);

    /**
     * getSpecialLocationInfo
     *
     * @param type     String
     * @param callback INaviAPICallback
     * @return int
     */
    int getSpecialLocationInfo(String type, INaviAPICallback callback);

    /**
     * getEtaInfoFromPoi
     *
     * @param poi      PoiInfo
     * @param callback INaviAPICallback
     * @return int
     */
    int getEtaInfoFromPoi(PoiInfo poi, INaviAPICallback callback);

    /**
     * getFullViewStateAsync
     *
     * @param delayParams RearTargetParams
     * @param callback    INaviAPICallback
     * @return int
     */
    int getFullViewStateAsync(RearTargetParams delayParams, INaviAPICallback callback);

    /**
     * getFullViewState
     *
     * @return boolean
     */
    boolean getFullViewState();

    /**
     * pop
     *
     * @return int
     */
    int pop();

    /**
     * getDayStatus
     *
     * @return int
     */
    int getDayStatus();

    /**
     * switchFullView
     *
     * @param callback INaviAPICallback
     * @return int
     */
    int switchFullView(INaviAPICallback callback);

    /**
     * switchFullViewRear
     *
     * @param params   RearTargetParams
     * @param callback INaviAPICallback
     * @return int
     */
    int switchFullViewRear(RearTargetParams params, INaviAPICallback callback);

    /**
     * muteNaviAudio
     *
     * @return int
     */
    int muteNaviAudio();

    /**
     * unmuteNaviAudio
     *
     * @return int
     */
    int unmuteNaviAudio();

    /**
     * backMapHome
     *
     * @return int
     */
    int backMapHome();

    /**
     * doScroll
     *
     * @param params   DoScrollParams
     * @param callback INaviAPICallback
     * @return int
     */
    int doScroll(DoScrollParams params, INaviAPICallback callback);

    /**
     * doScrollRear
     *
     * @param paramsRear DoScrollParamsRear
     * @param back       INaviAPICallback
     * @return int
     */
    int doScrollRear(DoScrollParamsRear paramsRear, INaviAPICallback back);

    /**
     * delAllWayPoi
     *
     * @return int
     */
    int delAllWayPoi();

    /**
     * switchPathID
     *
     * @param params PathIDParams
     * @return int
     */
    int switchPathID(PathIDParams params);

    /**
     * 启动地图
     *
     * @param callback INaviAPICallback
     * @return int
     */
    int launchMap(INaviAPICallback callback);

    /**
     * 携带参数启动地图
     *
     * @param dataJson 参数
     * @param callback INaviAPICallback
     * @return int
     */
    int launchMapWithParams(String dataJson, INaviAPICallback callback);

    /**
     * 后排回到主界面
     *
     * @param params RearTargetParams
     * @return int
     */
    int backMapHomeRear(RearTargetParams params);

    /**
     * startTargetPage
     *
     * @param delayParams ActionTargetPage
     * @return int
     */
    int startTargetPage(ActionTargetPage delayParams);

    /**
     * operateTargetPage
     *
     * @param delayParams PageOperation
     * @return int
     */
    int operateTargetPage(PageOperation delayParams);

    /**
     * 后排启动地图
     *
     * @param params   RearTargetParams
     * @param callback INaviAPICallback
     * @return int
     */
    int launchMapRear(RearTargetParams params, INaviAPICallback callback);

    /**
     * selectRouteResultIndex
     *
     * @param params   SelectIndexParams
     * @param callback INaviAPICallback
     * @return int
     */
    int selectRouteResultIndex(SelectIndexParams params, INaviAPICallback callback);

    /**
     * selectSearchResultIndex
     *
     * @param params   SelectIndexParams
     * @param callback INaviAPICallback
     * @return int
     */
    int selectSearchResultIndex(SelectIndexParams params, INaviAPICallback callback);

    /**
     * selectSearchResultIndexRear
     *
     * @param params   SelectIndexParamsRear
     * @param callback INaviAPICallback
     * @return int
     */
    int selectSearchResultIndexRear(SelectIndexParamsRear params, INaviAPICallback callback);

    /**
     * searchAroundFromRear
     *
     * @param request SearchAroundRear
     * @param back    INaviAPICallback
     * @return int
     */
    int searchAroundFromRear(SearchAroundRear request, INaviAPICallback back);

    /**
     * searchAround
     *
     * @param request SearchAround
     * @param back    INaviAPICallback
     * @return int
     */
    int searchAround(SearchAround request, INaviAPICallback back);

    /**
     * collectMyPosition
     *
     * @param back INaviAPICallback
     * @return int
     */
    int collectMyPosition(INaviAPICallback back);

    /**
     * wgs84ToGcj02
     *
     * @param params Wgs84Params
     * @return wgs84ToGcj02 的输出值
     */
    LatLng wgs84ToGcj02(Wgs84Params params);

    /**
     * wgs84ToGcj02Async
     *
     * @param params Wgs84Params
     * @param back   INaviAPICallback
     * @return int
     */
    int wgs84ToGcj02Async(Wgs84Params params, INaviAPICallback back);

    /**
     * obtainSAPAInfo
     *
     * @param params ObtainSAPAParams
     * @return int
     */
    int obtainSAPAInfo(ObtainSAPAParams params);

    /**
     * 根据经纬度搜索最近的点
     *
     * @param params   Wgs84Params
     * @param callback INaviAPICallback
     * @return int
     */
    int nearestSearchByLatLon(Wgs84Params params, INaviAPICallback callback);

    /**
     * 客户端自动登录
     *
     * @param checkTokenReq     AccountAutoLoginClientReq
     * @param accountTokenReqV2 INaviAPICallback
     * @return int
     */
    int autoLoginForClient(AccountAutoLoginClientReq checkTokenReq,
                           INaviAPICallback accountTokenReqV2);

    /**
     * 服务端校验token
     *
     * @param bindCheckReq      AccountCheckTokenReq
     * @param accountTokenReqV2 INaviAPICallback
     * @return int
     */
    int checkTokenForServer(AccountCheckTokenReq bindCheckReq,
                            INaviAPICallback accountTokenReqV2);

    /**
     * 服务端自动登录
     *
     * @param accountAutoLoginReq AccountAutoLoginServerReq
     * @param accountAutoLogin    INaviAPICallback
     * @return int
     */
    int autoLoginForServer(AccountAutoLoginServerReq accountAutoLoginReq,
                           INaviAPICallback accountAutoLogin);

    /**
     * 检查是否已绑定
     *
     * @param accountBindCheckReq AccountBindCheckReq
     * @param accountCheckBind    INaviAPICallback
     * @return int
     */
    int checkHasBind(AccountBindCheckReq accountBindCheckReq, INaviAPICallback accountCheckBind);

    /**
     * 解绑账号
     *
     * @param accountUnBindReq AccountUnBindReq
     * @param accountUnBind    INaviAPICallback
     * @return int
     */
    int unbind(AccountUnBindReq accountUnBindReq, INaviAPICallback accountUnBind);

    /**
     * 获取前方路况
     *
     * @param getFrontTrafficRadio NaviGetFrontTrafficRadio
     * @param callback             INaviAPICallback
     * @return int
     */
    int getFrontTraffic(NaviGetFrontTrafficRadio getFrontTrafficRadio, INaviAPICallback callback);

    /**
     * 获取路况概要信息
     *
     * @param infoOpera MapOperaGetTrafficSummaryInfo
     * @param callback  INaviAPICallback
     * @return int
     */
    int getTrafficSummaryInfo(MapOperaGetTrafficSummaryInfo infoOpera, INaviAPICallback callback);

    /**
     * 取消路线结果页倒计时
     *
     * @return int
     */
    int cancelRouteResultViewCountDown();
}
