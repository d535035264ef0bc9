/*
 * Adds a racing or track mode card to the launcher's left column, and does so only on vehicles
 * that CarConfigTools reports as CS1E or DC1E. setLauncher has to run before onCreate, because
 * onCreate reads the lateinit launcher and its binding. Car function changes from
 * AdapterSignalManager and booleans posted on LiveEventBus both go through openRacingMode or
 * closeRacingMode. Those two post a runnable to the UI thread that shows or hides the card.
 * Clicking the card starts one of two external apps and records a tracking event.
 */
package com.zallezo.carlauncher.main

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carlauncher.utils.CarConfigTools
import com.zallezo.carlauncher.utils.DataSensorUtils
import com.zallezo.carlauncher.utils.TaskExecutor
import com.zallezo.carlauncher.view.RaceModeView
import com.zallezo.dataprovider.compat.SensorAPICompat
import com.zallezo.dock.signal.SignalManager
import com.zallezo.signal.AdapterSignalManager
import jallatec.launcher3.R
import jallatec.launcher3.databinding.ActivityMainBinding
import java.util.Locale
import java.util.function.Consumer

private const val TAG = "RaceModeCardManager"

/*
* 赛道模式
* */
@Keep
class RaceModeCardManager : LauncherExtraFunction {
    /**
     * Set only by setLauncher; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var launcher: MainActivity

    private val binding: ActivityMainBinding get() = launcher.binding

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val applicationContext = launcher.applicationContext
        val isCs1e = CarConfigTools.isCs1eOrDc1eVehicle(applicationContext)
        // On other vehicles nothing is registered or added, so racingModeView stays null and
        // show/hide do nothing.
        if (!isCs1e) return

        AdapterSignalManager.registerFunctionValueWatcher2(object : ICarFunction.IFunctionValueWatcher {
            override fun onFunctionValueChanged(functionId: Int, zone: Int, value: Int) {
                Log.d(TAG, "onFunctionValueChanged() called with: functionId = $functionId, zone = $zone, value = $value")
                // Only this function id matters: value 570491157 shows the card, and any other
                // value for it hides the card.
                if(functionId == 570491136) {
                    // openRacingMode and closeRacingMode post to the UI thread, so this callback
                    // may arrive on any thread.
                    if (value == 570491157) openRacingMode()
                    else closeRacingMode()
                }
            }

            override fun onCustomizeFunctionValueChanged(funtionID: Int, zone: Int, value: Float) {}
            override fun onFunctionChanged(functionId: Int) {}
            override fun onSupportedFunctionStatusChanged(functionId: Int, zone: Int, status: FunctionStatus?) {}
            override fun onSupportedFunctionValueChanged(functionId: Int, values: IntArray?) {}
        })

        racingModeView = RaceModeView(launcher).apply {
            this.setIcon(R.drawable.ic_race)
            this.setBgColor(com.zallezo.common.R.color.gradient_black2)
            // A CS1E gets the racing name, image and click handler, and a DC1E A2 gets the track
            // ones. Any other vehicle keeps only the icon and background, with no click action.
            if ("CS1E" == CarConfigTools.getVehicleTypeUppercase(this.context)) {
                this.setName(com.zallezo.dock.R.string.racing_mode)
                this.setEndImage(R.drawable.bg_racing_mode)
                this.setOnClickListener(::onRacingModeClick)
            } else if (CarConfigTools.isDc1eA2Vehicle(this.context)) {
                this.setName(R.string.track_mode)
                this.setEndImage(R.drawable.bg_track_mode)
                this.setOnClickListener(::onTrackModeClick)
            }
            val carConnectionListener = Consumer<Boolean> {
                // Only a reconnect (true) re-reads the signal; a false event leaves the visibility
                // unchanged.
                if (it) {
                    TaskExecutor.runOnMainThread { refreshRacingModeVisibility(this) }
                }
            }
            SignalManager.addConnectionListener(carConnectionListener)
        }

        // Index 0 puts the card first in the column, at full width and content height.
        binding.leftSideLayout
            .addView(racingModeView, 0, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        // The observer is bound to the launcher's lifecycle; true shows the card and false hides
        // it.
        LiveEventBus.get("key_open_racing_mode", Boolean::class.java).observe(launcher) {
            if (it) openRacingMode()
            else closeRacingMode()
        }
    }

    /**
     * Null until onCreate runs on a supported vehicle.
     */
    private var racingModeView: View? = null

    fun onRacingModeClick(view: View) {
        startRacingModeApp()
    }

    fun onTrackModeClick(view: View) {
        startTrackModeApp()
    }

    companion object {
        /**
         * Also run from DispatchRunnable's race-mode branch, so it holds no state of its own.
         */
        @JvmStatic
        fun refreshRacingModeVisibility(view: RaceModeView) {
            // Any returned value other than 570491157 gives GONE.
            view.visibility =
                if (SignalManager.getFunctionValue(
                        570491136, Int.MIN_VALUE
                    ) == 570491157
                ) View.VISIBLE else View.GONE
        }
    }

    fun hideRacingMode() {
        racingModeView?.visibility = View.GONE
    }

    fun showRacingMode() {
        racingModeView?.visibility = View.VISIBLE
    }

    /**
     * Index 0 shows the card and any other index hides it; closeRacingMode passes 1.
     */
    private class RaceModeRunnable(private val mgr: RaceModeCardManager, private val index:Int) : Runnable {
        override fun run() {
            if(index == 0) mgr.showRacingMode()
            else mgr.hideRacingMode()
        }
    }

    private fun openRacingMode() {
        launcher.runOnUiThread(RaceModeRunnable(this, 0))
    }

    private fun closeRacingMode() {
        launcher.runOnUiThread(RaceModeRunnable(this, 1))
    }

    private fun safeStartActivity(intent: Intent) {
        // Any exception from the launch, such as ActivityNotFoundException when the target app is
        // absent, is only logged.
        try {
            launcher.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "safeStartActivity $intent", e)
        }
    }

    // 启动【极速模式】应用
    private fun startRacingModeApp() {
        val intent = Intent("com.zeekrc.trackmodeintent.ExternalStart").setClassName(
            "com.zeekrc.racingmode", "com.zeekrc.racingmode.main.MainActivity"
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        safeStartActivity(intent)

        // The event is tracked even when the launch failed, since safeStartActivity swallows the
        // error.
        val operationTime = DataSensorUtils.formatCurrentTime()
        SensorAPICompat.track(
            "laucher_desk_minicard_racemode_button",
            mapOf("operation_time" to operationTime)
        )
    }

    // 启动【赛道模式】应用
    private fun startTrackModeApp() {
        val intent = Intent()
            .setComponent(
                ComponentName(
                    "com.jallaza.pma.dc1e.trackmode", "com.jallaza.pma.dc1e.trackmode.ui.SplashActivity"
                )
            )
            .putExtra("launch_flag", 4)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Uses the same guarded start as the racing app, so a missing track mode app is only
        // logged.
        safeStartActivity(intent)

        val operationTime = DataSensorUtils.formatCurrentTime()
        SensorAPICompat.track(
            "laucher_desk_minicard_speedmode_button",
            mapOf("operation_time" to operationTime)
        )
    }

    private var vehicleType : String? = null
    override fun setLauncher(launcher: MainActivity) {
        // Must come before onCreate, which reads launcher and binding.
        this.launcher = launcher

        val applicationContext = launcher.applicationContext
        // Locale.ROOT keeps the uppercasing independent of the device language.
        vehicleType = CarConfigTools.getVehicleTypeUppercase(applicationContext).uppercase(Locale.ROOT)
    }
}
