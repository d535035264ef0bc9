/*
 * Holds process-wide proxies for the Bluetooth A2DP sink, AVRCP controller and hands-free client
 * profiles, along with the listener that fills them when a profile proxy connects. The listener is
 * built lazily, so every read of its value returns the same object. hasActiveHfpCall reads the
 * hands-free proxy to decide whether a connected device has audio connected and at least one
 * current call. It returns false until that proxy has been set.
 */
package com.zallezo.mediawidget.repository

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dpSink
import android.bluetooth.BluetoothAvrcpController
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadsetClient
import android.bluetooth.BluetoothProfile
import android.util.Log
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.Lazy

object BluetoothData {
    const val TAG = "BluetoothData"

    //蓝牙媒体播放相关
    @JvmStatic
    /**
     * The listener below assigns these and the media card's release clears them. They stay null
     * until their profile connects, and onServiceDisconnected only logs.
     */
    var a2dpSink: BluetoothA2dpSink? = null
    @JvmStatic
    var avrcpController: BluetoothAvrcpController? = null
    @JvmStatic
    var hfpClient: BluetoothHeadsetClient? = null

    fun hasActiveHfpCall():Boolean{
        if (hfpClient != null) {
            LogHelper.logInfo("hfpClient size:${hfpClient?.connectedDevices?.size}", TAG)
            var hasCall = false
            hfpClient?.connectedDevices?.forEach {
                // Only audio-connected devices are asked for their calls. For example, with 2
                // connected devices where one is audio-connected with 1 call, size is 1 and
                // hasCall becomes true.
                val res = hfpClient?.getConnectionState(it) == BluetoothHeadsetClient.STATE_AUDIO_CONNECTED
                if (res) {
                    try {
                        val size = hfpClient?.getCurrentCalls(it)?.size?:0
                        LogHelper.logDebug("hfpClient getCurrentCalls:$size", TAG)
                        if (0 < size) {
                            hasCall = true
                        }
                    }catch (e:NoSuchMethodError){
                        e.printStackTrace()
                        hasCall = false
                    }
                }
            }
            return hasCall
        }
        LogHelper.logDebug("hfpClient is null.", TAG)
        return false
    }



    @JvmStatic
    val mA2dpProfileListener: Lazy<BluetoothProfile.ServiceListener> = lazy {
        object : BluetoothProfile.ServiceListener {
            override fun onServiceDisconnected(profile: Int) {
                if (profile == BluetoothProfile.A2DP_SINK) {
                    LogHelper.printLog(Log.VERBOSE,"===onA2dpDisconnected===", TAG)
                } else if (profile == BluetoothProfile.AVRCP_CONTROLLER) {
                    LogHelper.printLog(Log.VERBOSE,"===onAvrcpDisconnected===", TAG)
                } else if (profile == BluetoothProfile.HEADSET_CLIENT) {
                    LogHelper.printLog(Log.VERBOSE,"===onHfpDisconnected===", TAG)
                }
            }

            @SuppressLint("MissingPermission")
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {

                var device: BluetoothDevice? = null

                // The A2DP sink and AVRCP controller branches each take their first connected
                // device for the log below. An empty list leaves device null.
                if (profile == BluetoothProfile.A2DP_SINK) {
                    a2dpSink = proxy as BluetoothA2dpSink
                    val connectedDevices = a2dpSink!!.connectedDevices
                    val size = connectedDevices.size
                    LogHelper.logDebug("connectedDevices a2dp size:$size", TAG)
                    if (size > 0) {
                        device = a2dpSink!!.connectedDevices[0]
                    }
                } else if (profile == BluetoothProfile.AVRCP_CONTROLLER) {
                    avrcpController = proxy as BluetoothAvrcpController
                    val connectedDevices = avrcpController!!.connectedDevices
                    val size = connectedDevices.size
                    LogHelper.logDebug("connectedDevices Avrcp size:$size", TAG)
                    if (size > 0) {
                        device = avrcpController!!.connectedDevices[0]
                    }
                }

                // The hands-free client uses a safe cast, so a proxy of another type leaves
                // hfpClient null instead of throwing. No device is read for this profile.
                if (profile == BluetoothProfile.HEADSET_CLIENT) {
                    LogHelper.logDebug("connectedDevices hfp device.", TAG)
                    hfpClient = proxy as? BluetoothHeadsetClient
                }

                // Only the A2DP or AVRCP branch can set device, so a name is logged only for those
                // profiles, and only when they have a connected device.
                if (device != null) {
                    LogHelper.logDebug("blueToothName==" + device.name, TAG)
                }
            }
        }
    }


}
