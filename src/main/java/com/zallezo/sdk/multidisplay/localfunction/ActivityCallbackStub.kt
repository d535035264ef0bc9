/*
 * Receives pushes from the platform after AppManager.onAPIReady registers it, and routes each one
 * by msg.mMethod into AppManager's shared state. V2 change notices go unchanged to every callback
 * of every screen, queued on AppManager.singleExecutor. V1 notices go only to the callbacks of the
 * screen named in mAttachParam, on the calling thread. Sync messages replace AppManager's cached
 * JSON and activityInfoList under its write lock, then persist the JSON through SPUtils. The
 * callback lists are read here without taking AppManager.lock.
 */
package com.zallezo.sdk.multidisplay.localfunction

import com.google.gson.Gson
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil
import com.zallezo.sdk.multidisplay.utils.MDLogUtil
import com.zallezo.sdk.multidisplay.utils.SPUtils

class ActivityCallbackStub : IZallezoPlatformCallback.Stub() {

    override fun onCall(msg: ZallezoPlatformCallbackMessage?) {
        MDLogUtil.logDebug(AppManager.tag, "onCall:method:${msg?.mMethod}")
        if (msg == null) {
            return
        }
        when (msg.mMethod) {
            "notifyScreenActivityInfoChangeV2" -> {
                // Queued so V2 forwards stay in order with AppManager's own pushes, which run on
                // the same single thread.
                AppManager.singleExecutor.execute(Runnable {
                    notifyV2Callbacks(msg, msg)
                })
            }
            "notifyScreenActivityInfoChange" -> {
                val screenName = MsgSerializationUtil.byteArray2str(msg.mAttachParam)
                MDLogUtil.logDebug(AppManager.tag, "screenName $screenName")
                // A screen with no registered callbacks drops the message.
                val callbacks = AppManager.screenCallbacks.get(screenName)
                if (callbacks != null) {
                    // The try wraps the whole loop, so one throwing callback skips the remaining
                    // callbacks of this screen.
                    try {
                        for (callback in callbacks) {
                            MDLogUtil.logDebug(AppManager.tag, "onCall $callback")
                            callback.onCall(msg);
                        }
                    }catch (e: Exception){
                        MDLogUtil.logError(AppManager.tag, "onCall:Exception:$e")
                        e.printStackTrace()
                    }
                }
            }
            "syncActivityInfoData" -> {
                // This branch only updates state; no callback is called here.
                val data = MsgSerializationUtil.byteArray2str(msg.mMethodParam)
                // Unchanged JSON skips both the parse and the SPUtils write.
                if (AppManager.appListCacheData != data) {
                    try {
                        // The write lock keeps getActivityInfoListByScreen and
                        // getScreenActivityInfo from reading while the list is swapped.
                        AppManager.readWriteLock.writeLock().lock()
                        AppManager.appListCacheData = data
                        AppManager.activityInfoList = Gson().fromJson(AppManager.appListCacheData, SyncActivityInfoListToken().type)
                    }catch (e: Exception){
                        MDLogUtil.logDebug(AppManager.tag, "Exception$e")
                        e.printStackTrace()
                    } finally {
                        AppManager.readWriteLock.writeLock().unlock()
                    }
                    MDLogUtil.logDebug(AppManager.tag, "cache activity data ")
                    // Saved after the lock is released; AppManager.initCachedData restores this
                    // string on the next init.
                    SPUtils.getInstance().saveAppListCache(AppManager.appListCacheData)
                    MDLogUtil.logDebug(AppManager.tag, "cache activity finish ")
                } else {
                    MDLogUtil.logDebug(AppManager.tag, "activity data not change ignore ")
                }
            }
            else -> {
                MDLogUtil.logError(AppManager.tag, "onCall:not support method:${msg.mMethod}")
            }
        }
    }

    companion object {
        /**
         * thisRun is used only in the log line, and msg goes to the callbacks. Each screen's list
         * has its own try, so a throwing callback skips the rest of that screen's list, but later
         * screens are still notified.
         */
        private fun notifyV2Callbacks(
            thisRun: ZallezoPlatformCallbackMessage,
            msg: ZallezoPlatformCallbackMessage
        ) {
            MDLogUtil.logDebug(
                AppManager.tag, "onCall:singleExecutors.execute:${thisRun.mMethod}:"
            )
            for (entry in AppManager.screenCallbacksV2.entries) {
                val callbacks = entry.value
                try {
                    for (callback in callbacks) {
                        MDLogUtil.logDebug(AppManager.tag, ":notifyScreenActivityInfoChangeV2 ")
                        callback.onCall(msg)
                        MDLogUtil.logDebug(AppManager.tag, ":notifyScreenActivityInfoChangeV2:finish")
                    }
                } catch (e: Exception) {
                    MDLogUtil.logError(AppManager.tag, "onCall:Exception:$e")
                    e.printStackTrace()
                }
            }
        }
    }
}
