/*
 * Exposes the navigation SDK's INaviAPI through one shared object. Every override except
 * addNaviEventListener and removeNaviEventListener passes its arguments straight to the NaviAPI
 * instance captured at construction and returns that call's result unchanged, Int codes and
 * nullable results included. The two listener methods keep every registered listener, with its
 * event-type list, in eventListeners. They forward to NaviAPI only while mInitialized holds true.
 * mInitialized starts false and is read but never written in this class, so listeners added before
 * something else sets it stay only in the map. Callers reach the shared object through
 * getInstance().
 */
package com.zallezo.scenarioengine.service.launcher_card.navi

import com.zallezo.scenarioengine.service.launcher_card.callback.IAbilityLifecycle
import com.zallezo.scenarioengine.toolkit.log.SELog
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage
import com.zallezo.sdk.navi.ability.INaviAPI
import com.zallezo.sdk.navi.bean.ActionTargetPage
import com.zallezo.sdk.navi.bean.ChargeStationParams
import com.zallezo.sdk.navi.bean.CruiseParams
import com.zallezo.sdk.navi.bean.DoScrollParams
import com.zallezo.sdk.navi.bean.DoScrollParamsRear
import com.zallezo.sdk.navi.bean.LatLng
import com.zallezo.sdk.navi.bean.NaviBaseModel
import com.zallezo.sdk.navi.bean.ObtainSAPAParams
import com.zallezo.sdk.navi.bean.PageOperation
import com.zallezo.sdk.navi.bean.PathIDParams
import com.zallezo.sdk.navi.bean.PoiInfo
import com.zallezo.sdk.navi.bean.RearTargetParams
import com.zallezo.sdk.navi.bean.SelectIndexParams
import com.zallezo.sdk.navi.bean.SelectIndexParamsRear
import com.zallezo.sdk.navi.bean.SwitchLaneGuideParams
import com.zallezo.sdk.navi.bean.Wgs84Params
import com.zallezo.sdk.navi.bean.client.AccountAutoLoginClientReq
import com.zallezo.sdk.navi.bean.client.AccountAutoLoginServerReq
import com.zallezo.sdk.navi.bean.client.AccountBindCheckReq
import com.zallezo.sdk.navi.bean.client.AccountBindReq
import com.zallezo.sdk.navi.bean.client.AccountCheckReq
import com.zallezo.sdk.navi.bean.client.AccountCheckTokenReq
import com.zallezo.sdk.navi.bean.client.AccountInfoReq
import com.zallezo.sdk.navi.bean.client.AccountLogoutReq
import com.zallezo.sdk.navi.bean.client.AccountRegisterQuickReq
import com.zallezo.sdk.navi.bean.client.AccountUnBindReq
import com.zallezo.sdk.navi.bean.client.CurrentElectricityReq
import com.zallezo.sdk.navi.bean.client.DestinationElectricityReq
import com.zallezo.sdk.navi.bean.client.MapOperaAntiGeo
import com.zallezo.sdk.navi.bean.client.MapOperaGetTrafficSummaryInfo
import com.zallezo.sdk.navi.bean.client.MapOperaShowMyLocation
import com.zallezo.sdk.navi.bean.client.MapOperaSwitchTraffic
import com.zallezo.sdk.navi.bean.client.MapOperaViewMode
import com.zallezo.sdk.navi.bean.client.MapOperaZoomInOut
import com.zallezo.sdk.navi.bean.client.MapOperaZoomInOutRear
import com.zallezo.sdk.navi.bean.client.NaviBroadCastMode
import com.zallezo.sdk.navi.bean.client.NaviFrontPoiInfo
import com.zallezo.sdk.navi.bean.client.NaviGetFrontTrafficRadio
import com.zallezo.sdk.navi.bean.client.NaviGetHighwayExit
import com.zallezo.sdk.navi.bean.client.NaviRoutePlan
import com.zallezo.sdk.navi.bean.client.NaviRoutePlanEx
import com.zallezo.sdk.navi.bean.client.NaviRoutePrefer
import com.zallezo.sdk.navi.bean.client.NaviRouteSelect
import com.zallezo.sdk.navi.bean.client.NaviSpecialPoi
import com.zallezo.sdk.navi.bean.client.NaviViaModify
import com.zallezo.sdk.navi.bean.client.RequestFrequentPois
import com.zallezo.sdk.navi.bean.client.RequestHistoryPois
import com.zallezo.sdk.navi.bean.client.SearchAlongWay
import com.zallezo.sdk.navi.bean.client.SearchAlongWayRear
import com.zallezo.sdk.navi.bean.client.SearchAround
import com.zallezo.sdk.navi.bean.client.SearchAroundRear
import com.zallezo.sdk.navi.bean.client.SearchByKeyword
import com.zallezo.sdk.navi.bean.client.SearchByKeyword2
import com.zallezo.sdk.navi.bean.client.SearchByKeywordRear
import com.zallezo.sdk.navi.bean.client.SearchChargeStationAlongRouteReq
import com.zallezo.sdk.navi.bean.client.SearchChargeStationAroundReq
import com.zallezo.sdk.navi.bean.client.UserFavoritePage
import com.zallezo.sdk.navi.bean.client.UserFavoritePoiEdit
import com.zallezo.sdk.navi.bean.client.UserFavoritePoiEdit2
import com.zallezo.sdk.navi.bean.client.UserGetFavoritePois
import com.zallezo.sdk.navi.callback.INaviAPICallback
import com.zallezo.sdk.navi.callback.INaviEventListener
import com.zallezo.sdk.navi.callback.INaviWidgetSurfaceInfo
import com.zallezo.sdk.navi.impl.NaviAPI

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.JvmStatic

/**
 * Implements INaviAPI, so a NaviManager can be handed to any code that expects the SDK interface;
 * the companion object supplies the shared instance.
 */
class NaviManager : INaviAPI {
    /**
     * Fetched once, when the manager is built, and used by every delegating override; the listener
     * methods instead call NaviAPI.get() again on each call.
     */
    private val naviApi = NaviAPI.get()
    /**
     * Gate for the listener methods: while it holds false, listeners are only recorded in
     * eventListeners and NaviAPI is not called. The AtomicReference lets a value set on another
     * thread be seen by get() without extra locking.
     */
    val mInitialized = AtomicReference(false)
    /**
     * Copy-on-write list of IAbilityLifecycle callbacks: iteration works on a snapshot, so adding
     * or removing from another thread during a loop does not throw.
     */
    val lifecycleListeners = CopyOnWriteArrayList<IAbilityLifecycle>()

    /**
     * Maps each registered listener to the event types it asked for, with an empty list when none
     * were given. ConcurrentHashMap rejects null keys and values, even though the value type is
     * declared nullable. This is why addNaviEventListener skips a null listener and stores an
     * empty list in place of a null type list.
     */
    val eventListeners = ConcurrentHashMap<INaviEventListener, ArrayList<String?>?>()

    /**
     * Passes the call straight to naviApi and returns its Int unchanged; the callback goes through
     * as given, null included.
     */
    override fun launchMap(callback: INaviAPICallback?): Int {
        return naviApi.launchMap(callback)
    }

    /**
     * Rear variant: the RearTargetParams are forwarded alongside the callback, with no checking at
     * this layer.
     */
    override fun launchMapRear(params: RearTargetParams?, callback: INaviAPICallback?): Int {
        return naviApi.launchMapRear(params, callback)
    }

    /**
     * The action string is forwarded verbatim; nothing here parses or validates it.
     */
    override fun launchMapWithParams(action: String?, callback: INaviAPICallback?): Int {
        return naviApi.launchMapWithParams(action, callback)
    }

    override fun exitMap(callback: INaviAPICallback?): Int {
        return naviApi.exitMap(callback)
    }

    /**
     * 开始以家为终点算路并导航
     */
    override fun goHome(): Int {
        // Takes no arguments and no callback, so the Int returned by naviApi is all the caller
        // gets back from this call; goCompany below has the same shape.
        return naviApi.goHome()
    }

    /**
     * 开始以公司为终点算路并导航
     */
    override fun goCompany(): Int {
        return naviApi.goCompany()
    }

    override fun routePlanOrNavi(naviRoutePlan: NaviRoutePlan?, callback: INaviAPICallback?): Int {
        return naviApi.routePlanOrNavi(naviRoutePlan, callback)
    }

    /**
     * The plain and Ex route-plan forms go to separate naviApi methods; this class never converts
     * one request type into the other.
     */
    override fun routePlanOrNaviEx(naviRoutePlanEx: NaviRoutePlanEx?, callback: INaviAPICallback?): Int {
        return naviApi.routePlanOrNaviEx(naviRoutePlanEx, callback)
    }

    /**
     * Carries the deprecation of the overridden member onto this override. searchByKeyword2 below
     * is the keyword search that takes a SearchByKeyword2 request.
     */
    @Deprecated("Deprecated in Java")
    override fun searchByKeyword(keyword: SearchByKeyword?, callback: INaviAPICallback?): Int {
        return naviApi.searchByKeyword(keyword, callback)
    }

    /**
     * 通过关键字搜索。
     */
    override fun searchByKeyword2(keyword: SearchByKeyword2?, callback: INaviAPICallback?): Int {
        return naviApi.searchByKeyword2(keyword, callback)
    }

    override fun searchByKeywordRear(rear: SearchByKeywordRear?, callback: INaviAPICallback?): Int {
        return naviApi.searchByKeywordRear(rear, callback)
    }

    override fun showSearchPoi(info: PoiInfo?, callback: INaviAPICallback?): Int {
        return naviApi.showSearchPoi(info, callback)
    }

    /**
     * 算路偏好
     */
    override fun setRoutePrefer(naviRoutePrefer: NaviRoutePrefer?, callback: INaviAPICallback?): Int {
        return naviApi.setRoutePrefer(naviRoutePrefer, callback)
    }

    override fun pop(): Int {
        return naviApi.pop()
    }

    /**
     * Blocking form: the NaviBaseModel is the return value and is declared non-null.
     * getSearchStatusAsync instead hands its callback to naviApi and returns only an Int.
     */
    override fun getSearchStatus(): NaviBaseModel {
        return naviApi.getSearchStatus()
    }

    /**
     * The callback is non-null here, unlike in most methods of this class, so a Java caller
     * passing null fails at Kotlin's entry check before naviApi is reached; the other status Async
     * methods below share this.
     */
    override fun getSearchStatusAsync(callback: INaviAPICallback): Int {
        return naviApi.getSearchStatusAsync(callback)
    }

    override fun getRouteStatus(): NaviBaseModel {
        // Property-style read of naviApi's routeStatus getter; currentBroadcastMode, dayStatus and
        // fullViewState further down are read the same way.
        return naviApi.routeStatus
    }

    override fun getRouteStatusAsync(callback: INaviAPICallback?): Int {
        return naviApi.getRouteStatusAsync(callback)
    }

    /**
     * Declared nullable, unlike getSearchStatus and getRouteStatus. Callers must handle a null
     * NaviBaseModel here, and likewise from getNaviStatus and getLastLocation.
     */
    override fun getMapStatus(): NaviBaseModel? {
        return naviApi.getMapStatus()
    }

    override fun getMapStatusAsync(callback: INaviAPICallback): Int {
        return naviApi.getMapStatusAsync(callback)
    }

    override fun getNaviStatus(): NaviBaseModel? {
        return naviApi.getNaviStatus()
    }

    override fun getNaviStatusAsync(callback: INaviAPICallback): Int {
        return naviApi.getNaviStatusAsync(callback)
    }

    override fun getLastLocation(): NaviBaseModel? {
        return naviApi.getLastLocation()
    }

    override fun getLastLocationAsync(callback: INaviAPICallback): Int {
        return naviApi.getLastLocationAsync(callback)
    }

    /**
     * Non-null return like getSearchStatus; the async twin below again needs a non-null callback.
     */
    override fun getSpeedLimitInfo(): NaviBaseModel {
        return naviApi.getSpeedLimitInfo()
    }

    override fun getSpeedLimitInfoAsync(callback: INaviAPICallback): Int {
        return naviApi.getSpeedLimitInfoAsync(callback)
    }

    override fun selectRouteResultIndex(params: SelectIndexParams?, callback: INaviAPICallback?): Int {
        return naviApi.selectRouteResultIndex(params, callback)
    }

    /**
     * Search-result and route-result index selection share the SelectIndexParams type but reach
     * different naviApi methods, so the same index can mean different things depending on which
     * method is called.
     */
    override fun selectSearchResultIndex(params: SelectIndexParams?, callback: INaviAPICallback?): Int {
        return naviApi.selectSearchResultIndex(params, callback)
    }

    override fun selectSearchResultIndexRear(rear: SelectIndexParamsRear?, callback: INaviAPICallback?): Int {
        return naviApi.selectSearchResultIndexRear(rear, callback)
    }

    /**
     * Mute and unmute take no callback; the returned Int is the only answer the caller gets.
     */
    override fun muteNaviAudio(): Int {
        return naviApi.muteNaviAudio()
    }

    override fun unmuteNaviAudio(): Int {
        return naviApi.unmuteNaviAudio()
    }

    override fun routeSelect(naviRouteSelect: NaviRouteSelect?, callback: INaviAPICallback?): Int {
        return naviApi.routeSelect(naviRouteSelect, callback)
    }

    /**
     * Logs first, then does nothing at all for a null listener. A repeated add of the same
     * listener overwrites its stored type list and, when initialized, forwards to NaviAPI again.
     */
    override fun addNaviEventListener(listener: INaviEventListener?, type: ArrayList<String?>?) {
        SELog.debug(TAG, "addNaviEventListener() listener: $listener , mInitialized：${mInitialized.get()}")
        listener?.let {
            // Read on every call. For example, an add made while this is false leaves NaviAPI
            // without the listener but still puts it in eventListeners.
            if(mInitialized.get()){
                // NaviAPI receives the caller's type list as given, possibly null, while the map
                // below gets an empty-list substitute for null.
                NaviAPI.get().addNaviEventListener(it, type)
            }
            // Stored whether or not it was forwarded, so the map tracks every listener added and
            // not yet removed. A null type becomes a fresh empty ArrayList because the map cannot
            // hold null.
            eventListeners[listener] = type ?: ArrayList()
        }
    }

    override fun removeNaviEventListener(listener: INaviEventListener?) {
        SELog.debug(TAG, "removeNaviEventListener() listener: $listener , mInitialized：${mInitialized.get()}")
        listener?.let {
            // Same gate as in addNaviEventListener: with mInitialized false, NaviAPI is not called
            // and only the map entry is dropped.
            if(mInitialized.get()){
                NaviAPI.get().removeNaviEventListener(it)
            }
            // Runs regardless of the gate. Removing a listener that was never added leaves the map
            // unchanged.
            eventListeners.remove(listener)
        }
    }

    override fun reRouting(callback: INaviAPICallback?): Int {
        return naviApi.reRouting(callback)
    }

    override fun actionFavoritePage(page: UserFavoritePage?, callback: INaviAPICallback?): Int {
        return naviApi.actionFavoritePage(page, callback)
    }

    override fun nearestSearchByLatLon(params: Wgs84Params?, callback: INaviAPICallback?): Int {
        return naviApi.nearestSearchByLatLon(params, callback)
    }

    override fun requestAntiGeo(antiGeo: MapOperaAntiGeo?, callback: INaviAPICallback?): Int {
        return naviApi.requestAntiGeo(antiGeo, callback)
    }

    /**
     * No callback parameter, so the surface info goes straight through and only the Int comes
     * back.
     */
    override fun setWidgetSurfaceInfo(info: INaviWidgetSurfaceInfo?): Int {
        return naviApi.setWidgetSurfaceInfo(info)
    }

    override fun getCurrentElectricity(currentElectricityReq: CurrentElectricityReq?, callback: INaviAPICallback?): Int {
        return naviApi.getCurrentElectricity(currentElectricityReq, callback)
    }

    override fun searchChargeStationAround(req: SearchChargeStationAroundReq?, callback: INaviAPICallback?): Int {
        return naviApi.searchChargeStationAround(req, callback)
    }

    override fun searchChargeStationAlongRoute(req: SearchChargeStationAlongRouteReq?, callback: INaviAPICallback?): Int {
        return naviApi.searchChargeStationAlongRoute(req, callback)
    }

    /**
     * The account methods from here through requestAccountCheck each forward one request object
     * plus a callback. This layer imposes no order among bind, login, logout or check calls.
     */
    override fun checkHasBind(req: AccountBindCheckReq?, callback: INaviAPICallback?): Int {
        return naviApi.checkHasBind(req, callback)
    }

    override fun unbind(req: AccountUnBindReq?, callback: INaviAPICallback?): Int {
        return naviApi.unbind(req, callback)
    }

    override fun sendReqCarLtdQuickRegister(req: AccountRegisterQuickReq?, callback: INaviAPICallback?): Int {
        return naviApi.sendReqCarLtdQuickRegister(req, callback)
    }

    override fun bind(req: AccountBindReq?, callback: INaviAPICallback?): Int {
        return naviApi.bind(req, callback)
    }

    override fun autoLoginForServer(req: AccountAutoLoginServerReq?, callback: INaviAPICallback?): Int {
        return naviApi.autoLoginForServer(req, callback)
    }

    override fun autoLoginForClient(req: AccountAutoLoginClientReq?, callback: INaviAPICallback?): Int {
        return naviApi.autoLoginForClient(req, callback)
    }

    override fun requestAccountInfo(req: AccountInfoReq?, callback: INaviAPICallback?): Int {
        return naviApi.requestAccountInfo(req, callback)
    }

    override fun requestAccountLogout(req: AccountLogoutReq?, callback: INaviAPICallback?): Int {
        return naviApi.requestAccountLogout(req, callback)
    }

    override fun checkTokenForServer(req: AccountCheckTokenReq?, callback: INaviAPICallback?): Int {
        return naviApi.checkTokenForServer(req, callback)
    }

    override fun requestAccountCheck(req: AccountCheckReq?, callback: INaviAPICallback?): Int {
        return naviApi.requestAccountCheck(req, callback)
    }

    /**
     * Deprecated like searchByKeyword; editFavoritePois2 below takes the UserFavoritePoiEdit2
     * request.
     */
    @Deprecated("Deprecated in Java")
    override fun editFavoritePois(naviViaEdit: UserFavoritePoiEdit?, callback: INaviAPICallback?): Int {
        return naviApi.editFavoritePois(naviViaEdit, callback)
    }

    override fun editFavoritePois2(naviViaEdit: UserFavoritePoiEdit2?, callback: INaviAPICallback?): Int {
        return naviApi.editFavoritePois2(naviViaEdit, callback)
    }

    /**
     * Takes no arguments, so the way-point removal request carries nothing from this caller and
     * reports back only through the Int.
     */
    override fun delAllWayPoi(): Int {
        return naviApi.delAllWayPoi()
    }

    override fun naviViaEdit(naviViaModify: NaviViaModify?, callback: INaviAPICallback?): Int {
        return naviApi.naviViaEdit(naviViaModify, callback)
    }

    override fun cancelNavi(callback: INaviAPICallback?): Int {
        return naviApi.cancelNavi(callback)
    }

    override fun continueNavi(callback: INaviAPICallback?): Int {
        return naviApi.continueNavi(callback)
    }

    /**
     * The rear form of continueNavi takes only a callback, with no RearTargetParams, unlike
     * backMapHomeRear and switchFullViewRear.
     */
    override fun continueNaviRear(callback: INaviAPICallback?): Int {
        return naviApi.continueNaviRear(callback)
    }

    override fun backMapHome(): Int {
        return naviApi.backMapHome()
    }

    /**
     * Unlike backMapHome, this takes RearTargetParams; neither form takes a callback.
     */
    override fun backMapHomeRear(params: RearTargetParams?): Int {
        return naviApi.backMapHomeRear(params)
    }

    override fun getFrontTraffic(req: NaviGetFrontTrafficRadio?, callback: INaviAPICallback?): Int {
        return naviApi.getFrontTraffic(req, callback)
    }

    override fun getHighwayExitInfo(req: NaviGetHighwayExit?, callback: INaviAPICallback?): Int {
        return naviApi.getHighwayExitInfo(req, callback)
    }

    override fun collectMyPosition(callback: INaviAPICallback?): Int {
        return naviApi.collectMyPosition(callback)
    }

    override fun setCurrentBroadcastMode(type: NaviBroadCastMode?, callback: INaviAPICallback?): Int {
        return naviApi.setCurrentBroadcastMode(type, callback)
    }

    /**
     * The broadcast mode comes back as a bare Int read from the property, with no callback and no
     * wrapping.
     */
    override fun getCurrentBroadcastMode(): Int {
        return naviApi.currentBroadcastMode
    }

    override fun mapZoomInOut(req: MapOperaZoomInOut?, callback: INaviAPICallback?): Int {
        return naviApi.mapZoomInOut(req, callback)
    }

    override fun mapZoomInOutRear(rear: MapOperaZoomInOutRear?, callback: INaviAPICallback?): Int {
        return naviApi.mapZoomInOutRear(rear, callback)
    }

    override fun switchMapViewMode(type: MapOperaViewMode?, callback: INaviAPICallback?): Int {
        return naviApi.switchMapViewMode(type, callback)
    }

    override fun getDestinationElectricity(destinationElectricityReq: DestinationElectricityReq?, callback: INaviAPICallback?): Int {
        return naviApi.getDestinationElectricity(destinationElectricityReq, callback)
    }

    override fun getEtaInfoFromPoi(req: PoiInfo?, callback: INaviAPICallback?): Int {
        return naviApi.getEtaInfoFromPoi(req, callback)
    }

    override fun getGuideInfo(callback: INaviAPICallback?): Int {
        return naviApi.getGuideInfo(callback)
    }

    /**
     * getGuideInfo and getGuideInfo2 take the same callback-only arguments but call different
     * naviApi methods.
     */
    override fun getGuideInfo2(callback: INaviAPICallback?): Int {
        return naviApi.getGuideInfo2(callback)
    }

    override fun switchLaneGuide(params: SwitchLaneGuideParams?): Int {
        return naviApi.switchLaneGuide(params)
    }

    override fun sendPoiFromRear(info: PoiInfo?, callback: INaviAPICallback?): Int {
        return naviApi.sendPoiFromRear(info, callback)
    }

    override fun getDayStatus(): Int {
        return naviApi.dayStatus
    }

    /**
     * Here the parameter named callback carries the RequestFrequentPois request and
     * requestCallback carries the INaviAPICallback; both go to naviApi in that order, as do those
     * of getHistoryPois and getFavoritePois.
     */
    override fun getFrequentPois(callback: RequestFrequentPois?, requestCallback: INaviAPICallback?): Int {
        return naviApi.getFrequentPois(callback, requestCallback)
    }

    override fun getHistoryPois(callback: RequestHistoryPois?, requestCallback: INaviAPICallback?): Int {
        return naviApi.getHistoryPois(callback, requestCallback)
    }

    override fun getFavoritePois(callback: UserGetFavoritePois?, requestCallback: INaviAPICallback?): Int {
        return naviApi.getFavoritePois(callback, requestCallback)
    }

    /**
     * Takes the same MapOperaAntiGeo as requestAntiGeo but no callback, so only the Int is
     * returned.
     */
    override fun getAdcodeByLonLat(req: MapOperaAntiGeo?): Int {
        return naviApi.getAdcodeByLonLat(req)
    }

    override fun searchAlongWay(params: SearchAlongWay?, callback: INaviAPICallback?): Int {
        return naviApi.searchAlongWay(params, callback)
    }

    override fun searchAlongWayRear(rear: SearchAlongWayRear?, callback: INaviAPICallback?): Int {
        return naviApi.searchAlongWayRear(rear, callback)
    }

    override fun switchFullView(callback: INaviAPICallback?): Int {
        return naviApi.switchFullView(callback)
    }

    override fun switchFullViewRear(params: RearTargetParams?, callback: INaviAPICallback?): Int {
        return naviApi.switchFullViewRear(params, callback)
    }

    /**
     * The async form takes RearTargetParams and a callback, while getFullViewState below reads a
     * Boolean directly with no parameters.
     */
    override fun getFullViewStateAsync(params: RearTargetParams?, callback: INaviAPICallback?): Int {
        return naviApi.getFullViewStateAsync(params, callback)
    }

    override fun getFullViewState(): Boolean {
        // Property-style read, returned as a plain non-null Boolean.
        return naviApi.fullViewState
    }

    override fun searchAround(around: SearchAround?, callback: INaviAPICallback?): Int {
        return naviApi.searchAround(around, callback)
    }

    override fun searchAroundFromRear(around: SearchAroundRear?, callback: INaviAPICallback?): Int {
        return naviApi.searchAroundFromRear(around, callback)
    }

    override fun switchMapTraffic(trafficInfo: MapOperaSwitchTraffic?, callback: INaviAPICallback?): Int {
        return naviApi.switchMapTraffic(trafficInfo, callback)
    }

    override fun optionChargeStation(params: ChargeStationParams?, callback: INaviAPICallback?): Int {
        return naviApi.optionChargeStation(params, callback)
    }

    override fun doScroll(params: DoScrollParams?, callback: INaviAPICallback?): Int {
        return naviApi.doScroll(params, callback)
    }

    override fun doScrollRear(rear: DoScrollParamsRear?, callback: INaviAPICallback?): Int {
        return naviApi.doScrollRear(rear, callback)
    }

    override fun switchCruiseParams(params: CruiseParams?): Int {
        return naviApi.switchCruiseParams(params)
    }

    /**
     * The location name string is forwarded as is, null included.
     */
    override fun getSpecialLocationInfo(specialLocation: String?, callback: INaviAPICallback?): Int {
        return naviApi.getSpecialLocationInfo(specialLocation, callback)
    }

    override fun getGuideContinueInfo(callback: INaviAPICallback?): Int {
        return naviApi.getGuideContinueInfo(callback)
    }

    override fun getLanesInfo(callback: INaviAPICallback?): Int {
        return naviApi.getLanesInfo(callback)
    }

    override fun showMyLocation(location: MapOperaShowMyLocation?, callback: INaviAPICallback?): Int {
        return naviApi.showMyLocation(location, callback)
    }

    override fun cancelRouteResultViewCountDown(): Int {
        return naviApi.cancelRouteResultViewCountDown()
    }

    override fun getRouteInfo(callback: INaviAPICallback?): Int {
        return naviApi.getRouteInfo(callback)
    }

    /**
     * The page operation and start-page requests take no callback, so their Int return is the only
     * result.
     */
    override fun operateTargetPage(params: PageOperation?): Int {
        return naviApi.operateTargetPage(params)
    }

    override fun startTargetPage(params: ActionTargetPage?): Int {
        return naviApi.startTargetPage(params)
    }

    override fun getGuideEvent(callback: INaviAPICallback?): Int {
        return naviApi.getGuideEvent(callback)
    }

    override fun specialPoiNavi(specialPoi: NaviSpecialPoi?, callback: INaviAPICallback?): Int {
        return naviApi.specialPoiNavi(specialPoi, callback)
    }

    override fun getTrafficSummaryInfo(req: MapOperaGetTrafficSummaryInfo?, callback: INaviAPICallback?): Int {
        return naviApi.getTrafficSummaryInfo(req, callback)
    }

    /**
     * No callback is passed, so the caller sees only the Int that naviApi returns.
     */
    override fun obtainSAPAInfo(params: ObtainSAPAParams?): Int {
        return naviApi.obtainSAPAInfo(params)
    }

    /**
     * Generic entry points that take a ZallezoPlatformMessage. The Async form returns an Int code,
     * and the Sync form returns a ZallezoPlatformRetMessage that may be null.
     */
    override fun invokeAPIAsync(message: ZallezoPlatformMessage?, callback: INaviAPICallback?): Int {
        // The message passes through untouched; no dispatch on message content happens in this
        // class.
        return naviApi.invokeAPIAsync(message, callback)
    }

    override fun invokeAPISync(message: ZallezoPlatformMessage?): ZallezoPlatformRetMessage? {
        return naviApi.invokeAPISync(message)
    }

    override fun getArrivedFrontPoiInfo(poiInfo: NaviFrontPoiInfo?, callback: INaviAPICallback?): Int {
        return naviApi.getArrivedFrontPoiInfo(poiInfo, callback)
    }

    override fun switchPathID(params: PathIDParams?): Int {
        return naviApi.switchPathID(params)
    }

    /**
     * Blocking form returning a nullable LatLng. wgs84ToGcj02Async below takes the same
     * Wgs84Params but returns an Int and hands over a callback.
     */
    override fun wgs84ToGcj02(params: Wgs84Params?): LatLng? {
        return naviApi.wgs84ToGcj02(params)
    }

    override fun wgs84ToGcj02Async(params: Wgs84Params?, callback: INaviAPICallback?): Int {
        return naviApi.wgs84ToGcj02Async(params, callback)
    }

    companion object {
        /**
         * Log tag used by both listener methods.
         */
        private const val TAG: String = "NaviManager"

        /**
         * lazy defaults to synchronized initialization, so NaviManager() runs at most once through
         * this path even if several threads make the first call together. The constructor itself
         * is public, so only callers that go through getInstance share this object.
         */
        private val lazyInstance = lazy { NaviManager() }

        @JvmStatic
        @Synchronized
        fun getInstance(): NaviManager {
            // Returns the same instance on every call once the lazy value exists.
            return lazyInstance.value
        }
    }
}
