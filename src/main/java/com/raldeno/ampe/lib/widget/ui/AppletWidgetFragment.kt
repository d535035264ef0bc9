/*
 * Hosts an external applet widget as a card. On creation it starts the device and navigation APIs,
 * and on the first tick of a one-second interval it hands callbacks to WidgetManager and binds the
 * external applet service. Each business message from the biz callback is parsed into a
 * BizResponse and checked against the device id and the ids already seen. A message that passes
 * loads its widget into the container: a successful load expands the card and a destroy folds it.
 * The theme is applied twice, as the container background and as a widgetThemeConfig flag (1 dark,
 * 0 light) sent through AromeExtApi.notifyWidget, both on load and on each configuration change.
 */
package com.raldeno.ampe.lib.widget.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.alipay.arome.ext_client_sdk.AromeExtApi
import com.drake.interval.Interval
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.sdk.base.ApiReadyCallback
import com.zallezo.sdk.device.impl.DeviceAPI
import com.zallezo.sdk.navi.impl.NaviAPI
import com.raldeno.ampe.lib.widget.AromeExtServiceInteract
import com.raldeno.ampe.lib.widget.R
import com.raldeno.ampe.lib.widget.bean.BizResponse
import com.raldeno.ampe.lib.widget.constants.WidgetType
import com.raldeno.ampe.lib.widget.listener.DestroyWidgetCallBack
import com.raldeno.ampe.lib.widget.listener.InitAromeExtCallBack
import com.raldeno.ampe.lib.widget.listener.LoadWidgetCallBack
import com.raldeno.ampe.lib.widget.listener.RegisterBizCallBack
import com.raldeno.ampe.lib.widget.manager.WidgetManager
import com.raldeno.ampe.lib.widget.util.GsonUtils
import com.raldeno.ampe.lib.widget.util.isNightMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing FoldCardCallBack lets the applet service fold this card via onFoldCard once
 * initExtCallback registers the fragment with it.
 */
class AppletWidgetFragment : BaseCardFragmentV2(), AromeExtServiceInteract.FoldCardCallBack {

    /**
     * Set in onCreateView and null before the view exists. It is both the target of the theme
     * background and the parent view handed to loadWidget.
     */
    private var container: ConstraintLayout? = null
    /**
     * Holds the last parsed response, even one that failed the device or duplicate checks.
     * onConfigurationChanged uses its sceneCode to choose which widget to re-theme.
     */
    private var bizResponse: BizResponse? = null
    private val logTag = "zzzAppletWidgetFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    companion object {
        /**
         * Passed as the second CardConfig argument in onViewCreated.
         */
        const val ZERO = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Day/night switches arrive here, so the background is recomputed each time instead of
        // only in onCreateView.
        if (activity?.application!!.isNightMode()) {
            container?.setBackgroundResource(R.color.colorDark);
        } else {
            container?.setBackgroundResource(R.color.colorWhite);
        }
        // Until a response with a sceneCode has been received there is no widget to notify, and
        // only the background changes.
        bizResponse?.bizContent?.sceneCode?.let {
            if (activity?.application != null) {
                val params = JSONObject()
                Log.e(logTag, "getUINightMode((this@AppletWidgetFragment.activity)?.application!!) ${(activity?.application!!.isNightMode())}")
                // For example, in night mode params becomes {"widgetThemeConfig": 1}, sent to the
                // widget id derived from the stored sceneCode.
                val isDarkMode = if (activity?.application!!.isNightMode()) 1 else 0
                params["widgetThemeConfig"] = isDarkMode

                //暗黑模式切换卡片是否为深色 1表示深色模式，0表示浅色模式
                val widgetId = WidgetType.getWidgetId(it)
                if (WidgetManager.getInstance().aromeExtService != null) {
                    AromeExtApi.notifyWidget(widgetId, params)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init reports readiness through a callback that only logs on success. The registration
        // below reads DeviceAPI.get().ihuid without waiting for this callback.
        DeviceAPI.get().init(context,object : ApiReadyCallback {
            override fun onAPIReady(isReady: Boolean, message: String?) {
                if (isReady) {
                    Log.e(logTag, "DeviceAPI! init:${isReady},message:${message}")
                }
            }
        })

        NaviAPI.get().init(context,object : ApiReadyCallback{
            override fun onAPIReady(isReady: Boolean, message: String?) {
                if (isReady) {
                    Log.e(logTag, "NaviAPI! init:${isReady},message:${message}")
                }
            }
        })

        // The interval is bound to the fragment lifecycle by life(this). Its body cancels the
        // interval at the end, so registration and binding run once per onCreate.
        Interval(1, TimeUnit.SECONDS).life(this).subscribe {
            Log.e(logTag, "::interval")
            // 注册小程序接口回调内容
            val initExtCallback =
                InitAromeExtCallBack { extCallBack ->
                    Log.e(
                        logTag,
                        "initAromeExtCallBack! success:${extCallBack.success},message:${extCallBack.message}"
                    )
                    // This runs whether or not init succeeded, which makes this fragment the
                    // service's fold callback in every case.
                    WidgetManager.getInstance().aromeExtService.foldCardCallBack = this@AppletWidgetFragment
                }
            val bizCallback = RegisterBizCallBack { bizCallBack ->
                Log.e(
                    logTag,
                    "registerBizCallBack! success:${bizCallBack.success},message:${bizCallBack.message}"
                )
                // Failed or empty messages are only logged and never parsed.
                if (bizCallBack.success && !bizCallBack.message.isNullOrEmpty()) {
                    val message = bizCallBack.message!!
                    // Parsing and all later view work run on the main thread through the
                    // fragment's lifecycleScope.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val response = GsonUtils.getGson().fromJson(message, BizResponse::class.java)
                        // Stored before any filtering, so a message meant for another device still
                        // becomes the response used for theme updates.
                        bizResponse = response
                        response?.let { response ->
                            if (!response.deviceId.isNullOrEmpty() && response.deviceId.contentEquals(
                                    DeviceAPI.get().ihuid
                                ) && !response.messageId.isNullOrEmpty() && !AromeExtServiceInteract.poiList.contains(
                                    response.messageId
                                )
                            ) {
                                // 这个是实际业务消息
                                AromeExtServiceInteract.poiList.add(response.messageId)
                                // The messageId is already recorded in poiList at this point, so a
                                // message dropped here because the container is null is treated as
                                // seen if it arrives again.
                                response.bizContent?.sceneCode?.let { sceneCode ->
                                    if (container == null) {
                                        // Ends only this coroutine; the message is not queued or
                                        // retried.
                                        return@launch
                                    }
                                    // 卡片是否加载回调； 卡片是否销毁回调
                                    WidgetManager.getInstance().aromeExtService
                                        .loadWidget(
                                            container!!,
                                            response,
                                            message,
                                            LoadWidgetCallBack { loadWidgetCallBack ->
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    // The load callback may come from another thread, so
                                                    // it is posted back to the main scope before
                                                    // touching the card.
                                                    Log.e(
                                                        logTag,
                                                        "loadWidgetCallBack! success:${loadWidgetCallBack?.success},message:${loadWidgetCallBack?.message}"
                                                    )
                                                    loadWidgetCallBack?.let {
                                                        if (loadWidgetCallBack.success) {
                                                            // The card expands only after a successful load; a
                                                            // failed load leaves it in its current state.
                                                            smoothExpandCard()
                                                        }
                                                    }
                                                }
                                            },
                                            DestroyWidgetCallBack { destroyWidgetCallBack ->
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    Log.e(
                                                        logTag,
                                                        "destroyWidgetCallBack! success:${destroyWidgetCallBack?.success},message:${destroyWidgetCallBack?.message}"
                                                    )
                                                    // Folding happens on any destroy callback, whatever
                                                    // its success flag.
                                                    smoothFoldCard()
                                                }
                                            }
                                        )
                                    // The theme is sent right after loadWidget, so a newly loaded
                                    // widget starts with the current day/night setting. The same
                                    // steps run in onConfigurationChanged.
                                    if (activity?.application != null) {
                                        val params = JSONObject()
                                        Log.e(
                                            logTag,
                                            "getUINightMode((this@AppletWidgetFragment.activity)?.application!!) ${(activity?.application!!.isNightMode())}"
                                        )
                                        val isDarkMode =
                                            if (activity?.application!!.isNightMode()) 1 else 0
                                        params["widgetThemeConfig"] = isDarkMode

                                        // widgetId动态读取（传入场景字段）
                                        val widgetId = WidgetType.getWidgetId(sceneCode)
                                        //暗黑模式切换卡片是否为深色 1表示深色模式，0表示浅色模式
                                        if (WidgetManager.getInstance().aromeExtService != null) {
                                            AromeExtApi.notifyWidget(widgetId, params)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 注册小程序
            val manager = WidgetManager.getInstance()
            // WidgetManager keeps the application and the device ihuid as appId, so the binding
            // outlives this fragment's context.
            manager.app = activity?.application
            manager.appId = DeviceAPI.get().ihuid
            manager.initExtCallback = initExtCallback
            manager.bizCallback = bizCallback
            // A fresh Connection is created for each registration. It is the ServiceConnection
            // object passed to bindService.
            manager.connection = manager.Connection()
            val intent = Intent()
            intent.setPackage("com.raldeno.market")
            intent.action = "raldeno.intent.action.AMPE_APPLET_SERVICE_START"
            // Any exception during binding, including a null app, is caught and treated as a
            // failed bind. The outcome is only logged and nothing is retried.
            val bindService = try {
                manager.app!!.bindService(intent, manager.connection!!, Context.BIND_AUTO_CREATE)
            } catch (e: Throwable) {
                Log.e("zzzAppletManager", "bind appletService:${Log.getStackTraceString(e)}")
                false
            }
            if (bindService) {
                Log.e("zzzAppletManager", "bind appletService success!")
            } else {
                Log.e("zzzAppletManager", "bind appletService failure!")
            }
            // registration only needs the first tick
            cancel()
        }.finish {
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_applet_widget, container, false).also {
            // Captured here because this layout is the parent for loadWidget and the target of
            // later background changes.
            this.container = it.findViewById(R.id.fragment_container)
            // Sets the starting background. Later day/night changes are handled in
            // onConfigurationChanged.
            if (activity?.application!!.isNightMode()) {
                this.container?.setBackgroundResource(R.color.colorDark);
                // night mode
            } else {
                this.container?.setBackgroundResource(R.color.colorWhite);
                // day mode
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied once the view exists, since the card height comes from the apps_card_height
        // dimension resource.
        setCardConfig(
            CardConfig(
                resources.getDimensionPixelSize(R.dimen.apps_card_height),
                ZERO,
                true,
                true
            )
        )
    }

    /**
     * Called by the applet service on a thread this code does not choose. Launching on
     * Dispatchers.Main keeps the fold animation on the UI thread.
     */
    override fun onFoldCard() {

        lifecycleScope.launch(Dispatchers.Main) {
            smoothFoldCard()
        }
    }

}
