/*
 * Keeps one MicManager, obtained in init, and uses it to take and release mic focus. request
 * builds new attributes and a new listener, stores both in this object, and returns the manager's
 * result; it returns 0 if init has not run or a call throws. abandon hands the same stored
 * attributes and listener back, so it relies on an earlier request. A focus loss reported to the
 * listener turns the no-mic KTV mode off.
 */
package com.zallezo.mediawidget.ui.ktv

import android.content.Context
import android.media.MicAttributes
import android.media.MicFocusRequest
import android.media.MicManager
import android.util.Log
import com.zallezo.mediawidget.utils.LogHelper

object KtvAudioFocusHelper {

  /**
   * Null until init runs; until then request returns 0 and abandon only logs an error.
   */
  private var mMicMgr: MicManager? = null
  private var mAttributes: MicAttributes? = null
  private var mMicFocusListener: MicFocusChangeListener? = null

  private const val TAG = "KtvAudioFocusHelper"

  /**
   * 监听器
   */
  class MicFocusChangeListener : MicManager.OnMicFocusChangeListener {
    override fun onMicFocusChange(focusChange: Int) {
      LogHelper.printLog(Log.INFO, "request mic focus change result $focusChange", TAG)
      LogHelper.printLog(Log.VERBOSE, "onMicFocusChange>$focusChange", TAG)
      // Only negative values turn the mode off; zero and positive changes are only logged.
      if (focusChange < 0) {
        KtvWithoutMicManager.turnOff()
      }
    }
  }

  fun init(context: Context) {
    mMicMgr = MicManager.getService(context)
  }

  fun request(): Int {
    var requestResult = 0
    try {
      //定义想要获取的Mic对象，创建FocusRequest对象
      mAttributes = MicAttributes.Builder().setUsage(15).build()
      // Both fields are replaced on every request, so abandon releases only the listener from the
      // latest request.
      mMicFocusListener = MicFocusChangeListener()
      val focusRequest = MicFocusRequest.Builder(1)
          .setMicAttributes(mAttributes)
          .setOnMicFocusChangeListener(mMicFocusListener)
          .build()

      if (mMicMgr == null) {
        LogHelper.logAudioFocusError("onMicFocusChange> mMicMgr null.")
        return requestResult
      }
      val micMgr = mMicMgr
      requestResult = micMgr!!.requestMicFocus(focusRequest)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
    return requestResult
  }

  fun abandon() {
    if (mMicMgr == null) {
      LogHelper.logAudioFocusError("onMicFocusChange> mMicMgr null.")
      return
    }
    try {
      //关闭Mic Focus
      LogHelper.logDebug("abandon A2bKtv mic focus", TAG)
      // If request never ran, both arguments are still null here.
      val abandonResult = mMicMgr!!.abandonMicFocus(mAttributes, mMicFocusListener)
      LogHelper.logInfo("abandonA2bKtvMicFocus result $abandonResult",TAG)
    } catch (e: Throwable) {
      e.printStackTrace()
      LogHelper.logAudioFocusError("abandonA2bKtvMicFocus exception:$e")
    }
  }
}
