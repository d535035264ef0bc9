/*
 * Turns the no-mic KTV mode on and off on IO coroutines, and posts turnOn outcomes to the main
 * thread through the callback. turnOn fails while KtvFwkController.isKtvModeOn() is true. It
 * requests mic focus only when the mode is off, and enables the mode only when that request
 * returns 1.
 */
package com.zallezo.mediawidget.ui.ktv

import android.util.Log
import com.zallezo.mediawidget.utils.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 无麦K歌逻辑管理
 */
object KtvWithoutMicManager {

  fun turnOn(callback: (Boolean, String) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
      // 不能和外接麦克风逻辑并用
      if (KtvFwkController.isKtvModeOn()) {
        launch(Dispatchers.Main) {
          callback.invoke(false, "请断开外接麦克风设备后重试")
        }
        return@launch
      }
      if (!KtvFwkController.getTurnStatus()) {
        val ret = KtvAudioFocusHelper.request()
        LogHelper.printLog(Log.VERBOSE, "turnOn request:$ret", "KtvWithoutMicManager")
        // Any other result, including the 0 from a missing manager or an exception, reports
        // failure with an empty message.
        if (ret != 1) {
          launch(Dispatchers.Main) {
            callback.invoke(false, "")
          }
          return@launch
        }
        // 打开
        KtvFwkController.turnOnKtvStatus()
        launch(Dispatchers.Main) {
          callback.invoke(true, "无麦K歌已开启")
        }
      } else {
        // The mode is already on, so this reports success without asking for focus again.
        launch(Dispatchers.Main) {
          callback.invoke(true, "无麦K歌已开启")
        }
      }
    }
  }

  fun turnOff() {
    // 异步执行
    GlobalScope.launch(Dispatchers.IO) {
      if (KtvFwkController.getTurnStatus()) {
        KtvFwkController.turnOffKtvStatus()
      }
    }
  }
}
