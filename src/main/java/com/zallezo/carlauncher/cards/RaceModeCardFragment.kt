/*
 * Builds a race mode card whose label, image and click target depend on the vehicle configuration,
 * and keeps its visibility in step with a car signal, a connection listener and a bus event. init
 * registers the signal watcher before the view exists, and its callbacks reach the UI thread
 * through RaceModeVisibilityTask, which does nothing while the view is null. onDestroyView drops
 * the watcher and the connection listener that onCreateView set up.
 */
package com.zallezo.carlauncher.cards

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.carlauncher.utils.CarConfigTools
import com.zallezo.carlauncher.view.RaceModeView
import com.zallezo.dock.signal.SignalManager
import com.zallezo.signal.AdapterSignalManager
import com.zallezo.signal.CarFunctionWatcher
import jallatec.launcher3.R

/**
 *赛车模式小卡片
 */
class RaceModeCardFragment : BaseCardFragmentV2() {
    var raceModeView: RaceModeView? = null
    private val TAG = "RaceModeCardFragment"
    private var watcher: ICarFunction.IFunctionValueWatcher? = null
    private var stateConsumer: RaceModeStateConsumer? = null

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        cardConfig = CardConfig(120, 0, true, true)
        init()
        // If the fragment has no context, raceModeView stays null, no connection listener is added
        // and onCreateView returns null.
        raceModeView = context?.let {
            RaceModeView(it).apply {
                setIcon(R.drawable.ic_race)
                setBgColor(com.zallezo.common.R.color.race_mode_bg)
                // If the vehicle matches neither branch, the card keeps its icon and background
                // but gets no name, end image or click listener.
                if (CarConfigTools.getVehicleTypeUppercase(context) == "CS1E") {
                    setName(com.zallezo.dock.R.string.racing_mode)
                    setEndImage(R.drawable.bg_racing_mode)
                    setOnClickListener(RaceModeClickListener(this@RaceModeCardFragment, 0))
                } else if (CarConfigTools.isTrackModeSupported(context)) {
                    setName(R.string.track_mode)
                    setEndImage(R.drawable.bg_track_mode)
                    setOnClickListener(RaceModeClickListener(this@RaceModeCardFragment, 1))
                }
                // The consumer is kept in stateConsumer so that onDestroyView can remove this
                // exact instance from the connection listeners.
                SignalManager.addConnectionListener(RaceModeStateConsumer(this).also { stateConsumer = it })
            }
        }
        // Observed with the fragment itself as lifecycle owner, not with its view lifecycle.
        LiveEventBus.get("key_open_racing_mode", Boolean::class.java)
            .observe(this, RaceModeObserver(this))
        return raceModeView
    }

    /**
     * 注册赛车模式监听
     */
    private fun init() {
        watcher = object : ICarFunction.IFunctionValueWatcher {
            override fun onCustomizeFunctionValueChanged(funtionID: Int, zone: Int, value: Float) {

            }

            override fun onFunctionChanged(functionId: Int) {

            }

            override fun onFunctionValueChanged(functionId: Int, zone: Int, value: Int) {
                Log.i(
                    TAG,
                    "onFunctionValueChanged() called with: " +
                            "functionId = $functionId, zone = $zone, value = $value"
                )
                // 根据信号值切换卡片显隐
                if (functionId == 570491136) {
                    if (value == 570491157) {
                        val show = 0
                        // activity is null once the fragment is detached, and then the update is
                        // dropped.
                        activity?.runOnUiThread(RaceModeVisibilityTask(this@RaceModeCardFragment, show))
                    } else {
                        val show = 1
                        activity?.runOnUiThread(RaceModeVisibilityTask(this@RaceModeCardFragment, show))
                    }
                }
            }

            override fun onSupportedFunctionStatusChanged(
                funtiionId: Int,
                zone: Int,
                status: FunctionStatus?
            ) {
            }

            override fun onSupportedFunctionValueChanged(functionId: Int, values: IntArray?) {
            }
        }
        // Registered on each init call, and onCreateView runs init every time the view is created.
        AdapterSignalManager.registerFunctionValueWatcher2(watcher!!)
    }

    /**
     * Drops what onCreateView registered, so a destroyed view gets no more signals; the next
     * onCreateView registers anew.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        watcher?.let { CarFunctionWatcher.removeWatcher(it) }
        stateConsumer?.let { SignalManager.connectionListeners.remove(it) }
    }



    fun safeStartActivity(intent: Intent) {
        // Launch failures, such as a missing activity, are logged and swallowed; with no context
        // nothing is started.
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "safeStartActivity $intent", e)
        }
    }

}
