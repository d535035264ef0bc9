/*
 * Connects an external card-widget SDK (AromeExtApi) with the navigation service and the host's
 * callbacks. init must run first. It starts the SDK with an InitBundle. When the result code is 0
 * it subscribes to two navigation events and hands a BizCallBackRegistrar to pushWidgetContent.
 * The MessageRecevier turns card clicks into route planning, and turns custom-protocol clicks into
 * closing the current card and starting an applet through a content provider; getPayload answers
 * location requests. loadWidget records the business response in shared companion state, builds a
 * query with the current location, and loads the card on the main thread.
 */
package com.raldeno.ampe.lib.widget

import android.app.Application
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.arome.ext_client_api.callback.InitCallback
import com.alipay.arome.ext_client_api.callback.MessageRecevier
import com.alipay.arome.ext_client_api.callback.WidgetStatusCallback
import com.alipay.arome.ext_client_api.data.InitBundle
import com.alipay.arome.ext_client_sdk.AromeExtApi
import com.alipay.arome.ext_client_sdk.LoadWidgetOptions
import com.zallezo.sdk.device.impl.DeviceAPI
import com.zallezo.sdk.navi.bean.LatLng
import com.zallezo.sdk.navi.bean.NaviBaseModel
import com.zallezo.sdk.navi.bean.NaviErrorModel
import com.zallezo.sdk.navi.bean.PoiInfo
import com.zallezo.sdk.navi.bean.client.NaviRoutePlan
import com.zallezo.sdk.navi.bean.service.LocationInfo
import com.zallezo.sdk.navi.bean.service.RspGuideInfo
import com.zallezo.sdk.navi.bean.service.RspLocation
import com.zallezo.sdk.navi.callback.INaviAPICallback
import com.zallezo.sdk.navi.callback.INaviEventListener
import com.zallezo.sdk.navi.impl.NaviAPI
import com.raldeno.ampe.aidl.AppletInfo
import com.raldeno.ampe.lib.widget.bean.BizContent
import com.raldeno.ampe.lib.widget.bean.BizResponse
import com.raldeno.ampe.lib.widget.bean.BridgeCallLocation
import com.raldeno.ampe.lib.widget.constants.WidgetType
import com.raldeno.ampe.lib.widget.listener.DestroyWidgetCallBack
import com.raldeno.ampe.lib.widget.listener.InitAromeExtCallBack
import com.raldeno.ampe.lib.widget.listener.LoadWidgetCallBack
import com.raldeno.ampe.lib.widget.listener.RegisterBizCallBack
import com.raldeno.ampe.lib.widget.util.GsonUtils
import com.raldeno.ampe.lib.widget.util.ToastUtils
import com.raldeno.ampe.lib.widget.util.gson
import com.raldeno.ampe.lib.widget.util.isUINightMode
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Keeps the Application for SDK calls, resources and the content resolver. Apart from
 * foldCardCallBack, all mutable state lives in the companion object, so every instance reads and
 * writes the same values.
 */
class AromeExtServiceInteract(private val application: Application) {
    private val TAG = "zzzAromeExtServiceInteract"

    /**
     * Read once, on first access. It appears only in the init log; InitBundle uses the deviceId
     * parameter instead.
     */
    private val mDeviceId: String? by lazy {
        DeviceAPI.get().ihuid
    }

    /**
     * Notified after a custom-protocol click has destroyed the current card; when null, no one is
     * told.
     */
    var foldCardCallBack: FoldCardCallBack? = null


    /**
     * callback receives an AppletInfo for every init result. registerBizCallBack is used only when
     * init succeeds.
     */
    fun init(
        deviceId: String, callback: InitAromeExtCallBack, registerBizCallBack: RegisterBizCallBack
    ) {
        val initCallback = InitCallback { code, message ->
            Log.e(
                TAG, "AromeExtInit : productId:${productId},hostAppId:${hostAppId},deviceId:${mDeviceId ?: ""}"
            )
            Log.e(TAG, "AromeExtInit InitCallback: code:${code},message:${message}")
            // Runs on every init result, success or failure, so location and POI data from an
            // earlier session are dropped.
            locationList.clear()
            poiList.clear()
            // Only code 0 counts as success. Any other code gives success = false, with the SDK's
            // code and message passed on unchanged.
            initSuccess = code == 0
            val appletInfo = AppletInfo()
            appletInfo.success = initSuccess
            appletInfo.code = code
            appletInfo.message = message
            callback.onInitExt(appletInfo)
            if (initSuccess){
                val eventList = arrayListOf<String>()
                eventList.add("onLocationChanged")
                eventList.add("onGuideInfoChanged")
                // The event list limits delivery to the two method codes handled below, and both
                // handlers only log. A null model makes both comparisons false, so nothing
                // happens.
                NaviAPI.get().addNaviEventListener(
                    object : INaviEventListener {
                        override fun onNaviEvent(naviBaseModel: NaviBaseModel?) {
                            if (naviBaseModel?.getMethodCode() == "onLocationChanged") {
                                // The cast relies on the method code matching the model type; any
                                // other pairing would throw here.
                                val rspLocation = naviBaseModel as RspLocation
                                val locationInfo = rspLocation.locationInfo
                                Log.e(TAG, "rspNaviStatus:locationInfo: ${GsonUtils.getGson().toJson(locationInfo)}")
                            } else if (naviBaseModel?.getMethodCode() == "onGuideInfoChanged") {
                                val rspguideInfo = naviBaseModel as RspGuideInfo
                                val routeRemainDistance = rspguideInfo.routeRemainDistance
                                Log.e(TAG, "ONGUIDEINFOCHANGED::routeRemainDistance: $routeRemainDistance")
                            }
                        }
                    }, eventList
                )
                // Wraps the host's registration callback together with this instance, so content
                // pushed by the SDK is routed through it.
                val widgetStatusCallback = BizCallBackRegistrar(registerBizCallBack, this)
                AromeExtApi.pushWidgetContent(widgetStatusCallback)
            }
        }
        // Built from the companion constants and the deviceId argument.
        val initBundle = InitBundle(hostAppId, productId, deviceId)

        val messageRecevier = object : MessageRecevier {
            override fun onMessage(code: Int, message: String?) {
                Log.e(TAG, "AromeExtInit:onReceivedMessage code:${code},message:${message}")
                when (code) {
                    // 卡片点击事件
                    1 -> {
                        // Code 1 is a card click. The message must parse to a BridgeCallLocation
                        // with both latitude and longitude present; otherwise the click is
                        // ignored. Route planning uses fixed strategy and action values, and its
                        // result is only logged.
                        if (message != null) {
                            val bridgeCallLocation = GsonUtils.getGson()
                                .fromJson(message, BridgeCallLocation::class.java)
                            if (bridgeCallLocation?.latitude != null && bridgeCallLocation.longitude != null) {
                                val poiInfo = PoiInfo()
                                poiInfo.latLng = LatLng(
                                    bridgeCallLocation.latitude!!.toDouble(),
                                    bridgeCallLocation.longitude!!.toDouble()
                                )
                                poiInfo.address = bridgeCallLocation.address
                                val naviRoutePlan = NaviRoutePlan(poiInfo)
                                naviRoutePlan.strategy = -1
                                naviRoutePlan.action = 0
                                NaviAPI.get().routePlanOrNavi(
                                    naviRoutePlan, object : INaviAPICallback {
                                        override fun onError(naviErrorModel: NaviErrorModel?) {
                                            Log.e(
                                                TAG, "AromeExtServiceInteract routePlanOrNavi: onError naviBaseModel:${naviErrorModel?.message}"
                                            )
                                        }

                                        override fun onSuccess(naviBaseModel: NaviBaseModel?) {
                                            Log.e(
                                                TAG, "AromeExtServiceInteract routePlanOrNavi: onSuccess naviBaseModel:${naviBaseModel?.message}"
                                            )
                                        }
                                    })
                            }
                        }
                    }
                    // 自定义协议点击事件
                    2 -> {
                        if (message != null) {
                            // Code 2 is handled on the main thread. The card for the current
                            // sceneCode is destroyed before the scene is checked, and a null
                            // sceneCode maps to an empty widget id.
                            MainScope().launch(Dispatchers.Main) {
                                // 解析消息，取出serviceCode
                                val jsonMessage: JSONObject = JSON.parseObject(message)
                                val mServiceCode = jsonMessage.getString("serviceCode")
                                Log.e(TAG, "startLauncherApplet mServiceCode: $mServiceCode")
                                // 关闭原来的卡片
                                val widgetId =
                                    WidgetType.getWidgetId(currentBizResponse?.bizContent?.sceneCode ?: "")

                                AromeExtApi.destroyWidget(widgetId)
                                foldCardCallBack?.onFoldCard()

                                // Only an empty sceneCode shows the toast. If currentBizResponse
                                // or its sceneCode is null, the comparison yields false, so the
                                // provider branch runs with the parsed serviceCode.
                                if (currentBizResponse?.bizContent?.sceneCode?.isEmpty() == true) {
                                    ToastUtils.showInvalidCardToast(application)
                                } else {
                                    val uri = Uri.parse("content://com.raldeno.market.AppletPropertiesProvider")
                                    // Below API level 30, the click only closes the card and
                                    // notifies foldCardCallBack.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        application.contentResolver?.run {
                                            call(uri, "startAppletByCustomScene", mServiceCode, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            override fun getPayload(): JSONObject {
                // Navigation may not have a last location of type RspLocation yet. All fields are
                // read with ?. here, so a missing location or LatLng gives null values instead of
                // failing.
                val rspLocation = NaviAPI.get().lastLocation as? RspLocation
                val locationInfo: LocationInfo? = rspLocation?.locationInfo
                val json = JSONObject()
                json.put("latitude", locationInfo?.getLatLng()?.getLatitude())
                json.put("longitude", locationInfo?.getLatLng()?.getLongitude())
                json.put("address", locationInfo?.getAddress())
                json.put("name", locationInfo?.getName())
                Log.e(TAG, "AromeExtInit：getCurrentLocation：$json")
                return json
            }
        }

        AromeExtApi.init(application, initBundle, initCallback, messageRecevier)
    }

    /**
     * 接收AromeExtInit成功信息
     * 调用AromeExt提供的方法，将卡片加载出来
     *
     * bizScene ：服务端定制业务场景
     * bizContent：业务内容，用于驱动和展示卡片。构造卡片的数据
     */
    fun loadWidget(
        widgetLayout: ConstraintLayout,
        bizResponse: BizResponse,
        messageStr: String,
        loadWidgetcallBack: LoadWidgetCallBack,
        destoryWidgetcallBack: DestroyWidgetCallBack
    ) {
        // Stored first, so a later code-2 message acts on this response's sceneCode.
        currentBizResponse = bizResponse
        // As in the location callback, a missing location or LatLng gives null values instead of
        // ending the call before anything is loaded.
        val rspLocation = NaviAPI.get().lastLocation as? RspLocation
        val locationInfo: LocationInfo? = rspLocation?.locationInfo
        val json = JSONObject()
        json.put("longitude", locationInfo?.getLatLng()?.getLongitude())
        json.put("latitude", locationInfo?.getLatLng()?.getLatitude())
        json.put("address", locationInfo?.getAddress())
        json.put("lbsType", "gaode")
        // Cleared before adding, so the list always holds exactly this one location entry. The
        // shared list object itself is placed in the query.
        locationList.clear()
        locationList.add(json)
        val jsonObject = JSONObject()
        jsonObject.put("bizScene", bizResponse.bizContent?.sceneCode)
        jsonObject.put("locationList", locationList)
        val bizContent = bizResponse.bizContent
        // currentBizResponse was just assigned, so this runs only when bizResponse has no
        // bizContent. The query already holds a null bizScene; the default scene only affects
        // later click handling. The fixed seed gives the same trackingCode on every call.
        if (currentBizResponse == null || currentBizResponse?.bizContent == null) {
            val randomString = Random(28473L).nextInt().toString()
            currentBizResponse = BizResponse(
                BizContent(
                    sceneCode = "SCENIC_TICKET",
                    businessName = "飞猪门票"
                ),
                trackingCode = randomString,
            )
        }
        bizContent?.let {
            val body = gson.toJson(it)
            if (body.contains("""\""")) {
                Regex("""\+""").find(body)
            }
        }
        // The card is driven by the caller's messageStr as given, not by the serialized
        // bizContent.
        jsonObject.put("bizContent", messageStr)
        val queryTrim = "queryTrim:" + jsonObject.toJSONString()
        Log.e(TAG, queryTrim)
        Log.e(TAG,"getUINightMode:${application.isUINightMode()}")
        MainScope().launch(Dispatchers.Main) {
            val builder = LoadWidgetOptions.Builder()
            // Uses the incoming bizResponse's sceneCode, not the default one that may have been
            // stored above.
            builder.widgetId = WidgetType.getWidgetId(bizResponse.bizContent?.sceneCode)
            builder.widgetView = widgetLayout
            // Converts 660 by 340 dp to pixels with the display density. For example, density 2.0
            // gives 1320 by 680 px; toInt drops any fraction.
            builder.widgetWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 660.0f, application.resources.displayMetrics
                ).toInt()
            builder.widgetHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 340.0f, application.resources.displayMetrics
                ).toInt()
            // The night-mode flag is passed as 1 or 0, and the query built above goes in as the
            // widget's data.
            val loadWidgetOptions = LoadWidgetOptions(
                builder.widgetId,
                builder.widgetView,
                builder.widgetWidth,
                builder.widgetHeight,
                if (application.isUINightMode()) {
                    1
                } else {
                    0
                },
                jsonObject
            )
            val widgetStatusCallback = object : WidgetStatusCallback {
                override fun onWidgetReady() {
                    Log.e(TAG, "loadWidget onDestroyWidget")
                    val appletInfo = AppletInfo()
                    destoryWidgetcallBack.destroyWidgetCallBack(appletInfo)

                }
                // success is true only for code 0. The code and message are forwarded to the load
                // callback.
                override fun onWidgetError(code: Int, message: String?) {
                    Log.e(
                        TAG, "loadWidget onLoadWidget:code:${code},messgae:${message}"
                    )
                    val appletInfo = AppletInfo()
                    appletInfo.success = code == 0
                    appletInfo.code = code
                    appletInfo.message = message

                    loadWidgetcallBack.loadWidgetCallBack(appletInfo)
                }

            }
            AromeExtApi.loadWidget(application, widgetStatusCallback, loadWidgetOptions)

        }
    }

    /**
     * Shared across instances and calls: init writes initSuccess and clears the lists, loadWidget
     * writes currentBizResponse, and the code-2 handler reads it.
     */
    companion object {
        private var initSuccess: Boolean = false
        var currentBizResponse: BizResponse? = null
        // AromeExt服务端初始化数据和宿主APPid
        private const val productId: Long = 4806052L
        private const val hostAppId = "YOUR_HOST_APP_ID"
        /**
         * Public and mutable. init clears both lists; only locationList is filled, once per
         * loadWidget call.
         */
        public val locationList = arrayListOf<Any>()
        public val poiList = arrayListOf<Any>()
    }

    /**
     * Implemented by the host to collapse its card UI once a custom-protocol click has closed the
     * widget.
     */
    interface FoldCardCallBack {
        fun onFoldCard()
    }
}
