/*
 * Holds the fixed string names for a navigation SDK: a set of top-level keys, the service name
 * "navi", and eight nested classes, each pairing a MODULE_NAME with the method or event names
 * grouped under that module. Nothing here holds state or runs code. Every member is a public
 * static final String set from a literal, so each is a compile-time constant that Java copies into
 * any class reading it; changing a literal takes effect in other classes only after they are
 * recompiled.
 */
package com.zallezo.sdk.navi.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * The top-level keys come in two styles: some values repeat the field name exactly (GO_HOME_KEY,
 * SEND_NAVI_KEY, Search_Type), others are camelCase action names such as openSearch. Renaming a
 * field leaves its value unchanged, while editing a literal changes the key itself.
 */
@KeepSDK
public class RouterConstant {
    public static final String GO_HOME_KEY = "GO_HOME_KEY"; //一键回家
    public static final String GO_COMPANY_KEY = "GO_COMPANY_KEY"; //一键回公司
    public static final String GO_Search = "openSearch"; //跳转搜索
    public static final String GO_DestinationSearch = "openDestinationSearch"; //跳转目的地搜索
    public static final String GO_OfflineMapDownLoad = "goOfflineMapDownload"; //跳转离线地图
    public static final String GO_Navigation = "goNavigation"; // 跳转指定开始点的导航，
    /**
     * These two are navigation keys in the same camelCase form as GO_Navigation, but their prefix
     * is spelled Go_, so a search for GO_ will not find them.
     */
    public static final String Go_NAVI_WITH_MID_POI = "goNaviWithMidPoi";
    public static final String Go_NAVI_WITH_ROUTE_CONFIG = "goNaviWithRouteConfig";
    public static final String SEND_NAVI_KEY = "SEND_NAVI_KEY"; //发送路线
    public static final String GO_Favorite = "goFavorite"; //跳转收藏
    /**
     * Unlike the other keys, this value is a dotted string in the form Android uses for intent
     * action names, not a short camelCase word.
     */
    public static final String NAVI_ACTION = "android.intent.acton.send.navi";
    public static final String MY_LOCATION_POI = "my_location_poi"; //当前所在位置poi
    public static final String SHOW_MY_LOCATION_POI = "show_my_location_poi"; //点击Marker展示POI检测信息
    public static final String SHOW_ALONG_WAY_SEARCH = "showAlongWaySearch"; //搜索沿途周边
    /**
     * The value equals the field name, as with GO_HOME_KEY; the same holds for Search_Keyword and
     * Offline_Adcodes below.
     */
    public static final String Search_Type = "Search_Type";
    public static final String Search_Keyword = "Search_Keyword";
    public static final String Offline_Adcodes = "Offline_Adcodes"; //City的adcode列表
    public static final String FAV_TYPE = "favType"; //收藏夹分类

    /**
     * This is the only top-level name with no module; each nested class below supplies its own
     * MODULE_NAME alongside it.
     */
    public static final String SERVICE_NAME = "navi";

    /**
     * Each nested class carries the annotation itself, because in Java an annotation on an outer
     * class is not applied to its nested classes.
     */
    @KeepSDK
    public static class InitModule {
        public static final String MODULE_NAME = "init";

        public static final String REGISTERCALLBACK = "registerCallback";
        /**
         * The add and remove listener names differ only in their leading verb, so a typo in either
         * literal would break only one half of the pair.
         */
        public static final String ADDNAVIEVENTLISTENER = "addNaviEventListener";
        public static final String REMOVENAVIEVENTLISTENER = "removeNaviEventListener";
    }

    @KeepSDK
    public static class DriveModule {
        public static final String MODULE_NAME = "drive";

        /**
         * Drive actions come in base, Ex and Rear forms, e.g. routePlanOrNavi, routePlanOrNaviEx
         * and routePlanOrNaviRear. Each form is a distinct string, so an exact string comparison
         * keeps them apart.
         */
        public static final String ROUTEPLANORNAVI = "routePlanOrNavi";
        public static final String ROUTEPLANORNAVIEX = "routePlanOrNaviEx";
        public static final String ROUTEPLANORNAVIREAR = "routePlanOrNaviRear";
        public static final String CONTINUENAVI = "continueNavi";
        public static final String CONTINUENAVIREAR = "continueNaviRear";
        public static final String CANCELNAVI = "cancelNavi";
        public static final String CANCELROUTERESULTVIEWCOUNTDOWN = "cancelRouteResultViewCountDown";
        public static final String SPECIALPOINAVI = "specialPoiNavi";
        public static final String SWITCHFULLVIEW = "switchFullView";
        public static final String SWITCHFULLVIEWREAR = "switchFullViewRear";
        public static final String SWITCHLANEGUIDE = "switchLaneGuide";
        public static final String ROUTESELECT = "routeSelect";

        /**
         * From here the names begin with get. getFullViewState and getSpeedLimitInfo each also
         * have a twin ending in Async, and only the Async string differs.
         */
        public static final String GETROUTEINFO = "getRouteInfo";
        public static final String GETCURRENTELECTRICITY = "getCurrentElectricity";
        public static final String GETDESTINATIONELECTRICITY = "getDestinationElectricity";
        public static final String GETFULLVIEWSTATE = "getFullViewState";
        public static final String GETFULLVIEWSTATEASYNC = "getFullViewStateAsync";
        public static final String GETGUIDEEVENT = "getGuideEvent";
        public static final String GETGUIDECONTINUEINFO = "getGuideContinueInfo";
        public static final String GETGUIDEINFO = "getGuideInfo";
        /**
         * The trailing 2 is part of the string and matches onGuideInfoChanged2 in NotifyModule,
         * just as getGuideInfo matches onGuideInfoChanged.
         */
        public static final String GETGUIDEINFO2 = "getGuideInfo2";
        public static final String GETARRIVEDFRONTPOIINFO = "getArrivedFrontPoiInfo";
        public static final String GETTRAFFICSUMMARYINFO = "getTrafficSummaryInfo";

        public static final String GETLANESINFO = "getLanesInfo";
        /**
         * The value keeps the upper-case ID, as does onSwitchPathIDChanged in NotifyModule. Java
         * string equality is case-sensitive, so switchPathId would not match.
         */
        public static final String SWITCHPATHID = "switchPathID";
        public static final String GETSPEEDLIMITINFO = "getSpeedLimitInfo";
        public static final String GETSPEEDLIMITINFOASYNC = "getSpeedLimitInfoAsync";
        public static final String OPTIONCHARGESTATION = "optionChargeStation";

        public static final String DELALLWAYPOI = "delAllWayPoi";
        public static final String SELECTROUTEINDEX = "selectRouteIndex";
        public static final String REROUTING = "reRouting";
        /**
         * SAPA is upper case in this value, while NotifyModule writes onSAPAdataChanged with a
         * lower-case data. Copy each literal exactly rather than deriving one name from another.
         */
        public static final String OBTAINSAPAINFO = "obtainSAPAInfo";
        public static final String GETFRONTTRAFFIC = "getFrontTraffic";
        public static final String NAVIVIAEDIT = "naviViaEdit";
        public static final String GETHIGHWAYEXITINFO= "getHighwayExitInfo";
    }

    @KeepSDK
    public static class MapModule {
        public static final String MODULE_NAME = "map";

        /**
         * Map names pair a front form with a Rear form (launchMap and launchMapRear, backMapHome
         * and backMapHomeRear, mapZoomInOut and mapZoomInOutRear) and a sync form with an Async
         * form for the status queries.
         */
        public static final String LAUNCHMAP = "launchMap";
        public static final String LAUNCHMAPWITHPARAMS = "launchMapWithParams";
        public static final String LAUNCHMAPREAR = "launchMapRear";
        public static final String BACKMAPHOME = "backMapHome";
        public static final String BACKMAPHOMEREAR = "backMapHomeRear";
        public static final String GETADCODEBYLONLAT = "getAdcodeByLonLat";
        public static final String GETMAPSTATUS = "getMapStatus"; // 开图前
        public static final String GETMAPSTATUSASYNC = "getMapStatusAsync"; // 开图后
        public static final String GETDIMDISPLAYMODE = "getDimDisplayMode";
        public static final String GETNAVISTATUS = "getNaviStatus"; // 开图前
        public static final String GETNAVISTATUSASYNC = "getNaviStatusAsync"; // 开图后
        /**
         * Unlike getNaviStatus, this variant has no Async twin.
         */
        public static final String GETNAVISTATUSWITHPSD = "getNaviStatusWithPSD";
        public static final String GETROUTESTATUS = "getRouteStatus"; // 开图前
        public static final String GETROUTESTATUSASYNC = "getRouteStatusAsync"; // 开图后
        public static final String GETSEARCHSTATUS = "getSearchStatus"; // 开图前
        public static final String GETSEARCHSTATUSASYNC = "getSearchStatusAsync"; // 开图后
        /**
         * The last-location pair follows the same sync and Async naming as the status names above.
         */
        public static final String GETLASTLOCATION = "getLastLocation";
        public static final String GETLASTLOCATIONASYNC = "getLastLocationAsync";

        public static final String EXITMAP = "exitMap";
        public static final String MAPZOOMINOUT = "mapZoomInOut";
        public static final String MAPZOOMINOUTREAR = "mapZoomInOutRear";

        public static final String SWITCHDIMNAVIMODE = "switchDimNaviMode";
        public static final String SWITCHMAPTRAFFIC = "switchMapTraffic";
        public static final String SWITCHMAPVIEWMODE = "switchMapViewMode";
        public static final String SHOWMYLOCATION = "showMyLocation";
        public static final String SETCIRCLEFENCE = "setCircleFence";
        public static final String SENDSPEEDLIMITINFO = "sendSpeedLimitInfo";
        public static final String REQUESTSPEEDLIMITFOCUS = "requestSpeedLimitFocus";
        public static final String POP = "pop";
        public static final String SETWIDGETSURFACEINFO = "setWidgetSurfaceInfo";
    }

    @KeepSDK
    public static class SearchModule {
        public static final String MODULE_NAME = "search";

        /**
         * Search names also come in base and Rear forms. doScrollRear has no base form in this
         * module; SettingModule holds doScrollParams instead.
         */
        public static final String SEARCHAROUND = "searchAround";
        public static final String SEARCHAROUNDREAR = "searchAroundRear";
        public static final String REQUESTANTIGEO = "requestAntiGeo";
        public static final String NEARESTSEARCH = "nearestSearch";
        public static final String SEARCHBYKEYWORD= "searchByKeyword";
        /**
         * The 2 suffix follows the same pattern as getGuideInfo2 and editFavoritePois2. It yields
         * a separate string, not a version marker inside searchByKeyword.
         */
        public static final String SEARCHBYKEYWORD2= "searchByKeyword2";
        public static final String SEARCHBYKEYWORDREAR = "searchByKeywordRear";
        public static final String GETSPECIALLOCATIONINFO = "getSpecialLocationInfo";
        public static final String REQETAINFOFROMPOI = "reqEtaInfoFromPoi";
        public static final String SEARCHALONGWAY = "searchAlongWay";
        public static final String SEARCHALONGWAYREAR = "searchAlongWayRear";
        public static final String SHOWSEARCHPOI = "showSearchPoi";
        public static final String SELECTSEARCHINDEX = "selectSearchIndex";
        public static final String SELECTSEARCHINDEXREAR = "selectSearchIndexRear";
        public static final String DOSCROLLREAR = "doScrollRear";
    }


    @KeepSDK
    public static class UserModule {
        /**
         * The user module holds several paired names: bind, unbind and checkHasBind;
         * autoLoginForServer and autoLoginForClient; editFavoritePois and editFavoritePois2.
         */
        public static final String MODULE_NAME = "user";

        public static final String EDITFAVORITEPOIS = "editFavoritePois";
        public static final String EDITFAVORITEPOIS2 = "editFavoritePois2";
        public static final String UNBIND = "unbind";
        /**
         * These values differ from the top-level GO_HOME_KEY and GO_COMPANY_KEY strings, so the
         * two sets of names are not interchangeable.
         */
        public static final String GOHOME = "goHome";
        public static final String GOCOMPANY = "goCompany";
        public static final String SENDREQCARLTDQUICKREGISTER = "sendReqCarLtdQuickRegister";
        public static final String AUTOLOGINFORSERVER = "autoLoginForServer";
        public static final String GETHISTORYPOIS = "getHistoryPois";
        public static final String COLLECTMYPOSITION = "collectMyPosition";
        public static final String AUTOLOGINFORCLIENT = "autoLoginForClient";
        public static final String GETFAVORITEPOIS = "getFavoritePois";
        public static final String REQUESTACCOUNTCHECK = "requestAccountCheck";
        public static final String BIND = "bind";
        public static final String ACTIONFAVORITEPAGE = "actionFavoritePage";
        public static final String REQUESTACCOUNTLOGOUT = "requestAccountLogout";
        public static final String GETFREQUENTPOIS = "getFrequentPois";
        public static final String CHECKHASBIND = "checkHasBind";
        public static final String REQUESTACCOUNTINFO = "requestAccountInfo";
        public static final String CHECKTOKENFORSERVER = "checkTokenForServer";
    }

    @KeepSDK
    public static class SettingModule {
        public static final String MODULE_NAME = "setting";

        /**
         * The set and get broadcast-mode names form a pair, as do muteNaviAudio and
         * unmuteNaviAudio below.
         */
        public static final String SETCURRENTBROADCASTMODE = "setCurrentBroadcastMode";
        public static final String GETCURRENTBROADCASTMODE = "getCurrentBroadcastMode";

        public static final String SWITCHCRUISEPARAMS = "switchCruiseParams";
        public static final String GETCURRENTDAYSTATUS = "getCurrentDayStatus";
        public static final String SETROUTEPREFER = "setRoutePrefer";
        public static final String SWITCHMAPARGUIDE = "switchMapARGuide";
        public static final String MUTENAVIAUDIO = "muteNaviAudio";
        public static final String UNMUTENAVIAUDIO = "unmuteNaviAudio";
        public static final String ACTIONTARGETPAGE = "actionTargetPage";
        public static final String OPERATETARGETPAGE = "operateTargetPage";
        public static final String DOSCROLLPARAMS = "doScrollParams";
        public static final String DOWNLOADOFFLINEMAP = "downloadOfflineMap";
        /**
         * This sync and Async pair uses the same suffix convention as the map module's status
         * names.
         */
        public static final String WGS84PARAMS = "wgs84Params";
        public static final String WGS84PARAMSASYNC = "wgs84ParamsAsync";
        /**
         * This value is goOfflineMapDown, while the top-level GO_OfflineMapDownLoad is
         * goOfflineMapDownload. The two strings are not equal, and one cannot stand in for the
         * other.
         */
        public static final String GOOFFLINEMAPDOWN = "goOfflineMapDown";
    }


    @KeepSDK
    public static class NotifyModule {
        /**
         * Notify names take the form of events (on...Changed, on...Update) rather than verbs.
         * Several mirror getters elsewhere, such as getRouteInfo with onRouteInfoChanged and
         * getLanesInfo with onLanesInfoChanged.
         */
        public static final String MODULE_NAME = "notify";

        public static final String ONTRIPREPORTERUPDATE = "onTripReporterUpdate";
        public static final String ONTMCINFOCHANGED = "onTMCInfoChanged";
        public static final String ONTUNNELSTATECHANGED = "onTunnelStateChanged";
        public static final String ONTRAFFICCONDITIONSCHANGED = "onTrafficConditionsChanged";
        public static final String ONTMCLIGHTBARCHANGED = "onTMCLightBarChanged";
        /**
         * The value mixes upper-case TBTETA with lower-case data, so it must be copied character
         * for character.
         */
        public static final String ONTBTETADATACHANGED = "onTBTETAdataChanged";
        public static final String ONSAPADATACHANGED = "onSAPAdataChanged";
        public static final String ONSENDPOITOCAR = "onSendPOIToCar";
        public static final String ONSMARTSTATIONCHANGED = "onSmartStationChanged";
        public static final String ONROUTEINFOCHANGED = "onRouteInfoChanged";
        public static final String ONMAPSPEEDLIMITINFOCHANGED = "onMapSpeedLimitInfoChanged";
        public static final String ONROUTESTATUSCHANGED = "onRouteStatusChanged";
        public static final String ONGUIDEINFOCHANGED = "onGuideInfoChanged";
        public static final String ONGUIDEINFOCHANGED2 = "onGuideInfoChanged2";
        /**
         * Among the events, only the search-status and map-status names have Rear variants; this
         * one and onMapStatusChangedRear are the two.
         */
        public static final String ONSEARCHSTATUSCHANGEDREAR = "onSearchStatusChangedRear";
        public static final String ONLANESINFOCHANGED = "onLanesInfoChanged";
        public static final String ONLOCINFOCHANGED = "onLocInfoChanged";
        public static final String ONSEARCHSTATUSCHANGED = "onSearchStatusChanged";
        public static final String ONDAYNIGHTCHANGED = "onDayNightChanged";
        public static final String ONMAPSTATUSCHANGED = "onMapStatusChanged";
        public static final String ONMAPSTATUSCHANGEDREAR = "onMapStatusChangedRear";
        public static final String ONHISTORYPOISUPDATE = "onHistoryPoisUpdate";
        public static final String ONNAVISTATUSCHANGED = "onNaviStatusChanged";
        public static final String ONFAVORITECHANGED = "onFavoriteChanged";
        public static final String ONARRIVEDDESTCHANGED = "onArrivedDestChanged";
        public static final String ONLOCATIONCHANGED = "onLocationChanged";
        public static final String ONCOMMUTEPUSH = "onCommutePush";
        public static final String ONADAREACHANGED = "onAdAreaChanged";
        public static final String ONMULTISERVICESTATECHANGED = "onMultiServiceStateChanged";
        /**
         * This keeps the upper-case ID of DriveModule's switchPathID.
         */
        public static final String ONSWITCHPATHIDCHANGED = "onSwitchPathIDChanged";
        public static final String ONDESTINATIONPARKINGUPDATE = "onDestinationParkingUpdate";
        public static final String ONHIGHWAYEXITINFOUPDATE = "onHighwayExitInfoUpdate";
        public static final String ONARRIVEDLASTMILE = "onArrivedLastMile";

    }
    @KeepSDK
    public static class EnergyModule {
        /**
         * The energy module holds only these two charge-station searches, separate from
         * DriveModule's optionChargeStation.
         */
        public static final String MODULE_NAME = "energy";

        public static final String SEARCHCHARGESTATIONAROUND = "searchChargeStationAround";
        public static final String SEARCHCHARGESTATIONALONGROUTE = "searchChargeStationAlongRoute";
    }
}
