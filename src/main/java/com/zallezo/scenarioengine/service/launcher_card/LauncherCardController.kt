/*
 * Runs launcher cards as one shared controller: requests to show or dismiss a card are checked
 * here, then posted to the main handler as tasks, so the calls return before any card actually
 * appears or goes away. The set of cards on screen lives in shownCards, which is filled and
 * emptied only by LauncherCardCallbackInternal as cards report onShown and onDismiss. Registered
 * listeners receive actions through dispatchAction. A fallback card is picked from defaultConfigs
 * by lowest priority number, and the permission entry there is added or removed whenever the
 * settings switch changes. The context field must be set before resource lookups or switch
 * handling run.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.IBinder
import android.os.SystemClock
import android.provider.Settings
import android.util.Range
import com.google.gson.JsonSyntaxException
import com.zallezo.scenarioengine.service.launcher_card.utils.safelyCall
import com.zallezo.scenarioengine.toolkit.GsonUtils
import com.zallezo.scenarioengine.toolkit.ThreadUtils
import com.zallezo.scenarioengine.toolkit.TimeRecorder
import com.zallezo.scenarioengine.toolkit.log.SELog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LauncherCardController : ILauncherCardService {
    /**
     * 默认卡片配置, 以 uniqueId 为 key
     */
    private val defaultConfigs by lazy {
        // Starts with only the compass entry; the permission entry is put or removed later by
        // onZeekMindSwitchValueChanged. Int.MAX_VALUE * 1000L is computed as a Long
        // (2147483647000), so it does not overflow, and onShown compares against that exact value
        // to skip scheduling an auto-dismiss.
        listOf(
            DefaultLauncherCardConfig(
                Range(0, 23),
                LauncherCardConfig(
                    "TYPE_TEXT_COMPASS_ID",
                    "TYPE_CARD_DEFAULT",
                    "Eva 推荐",
                    "你想要的，Eva 都懂",
                    "",
                    "查看详情",
                    "",
                    22,
                    Int.MAX_VALUE * 1000L,
                    null
                )
            )
        ).associateBy { it.config.uniqueId }.toMutableMap()
    }
    /** 已经展示出来的 View 列表  */
    val shownCards: MutableMap<String, LauncherCardConfigContext> = ConcurrentHashMap()


    /**
     * Late-initialized, so reading it before assignment throws; getResourceUri and the switch
     * handler both read it directly.
     */
    lateinit var context: Context


    /** IPC 回调的 Callback 列表  */
    val mActionListeners = CopyOnWriteArrayList<ILauncherCardActionListener>()


    /** 监听 Eva Switch Observer  */
    val mindSwitchObserver = ZallezoMindSwitchValueObserver()


    companion object {
        private const val TAG = "LauncherCardController"
        private const val UNIQUE_ID_PERMISSION_CARD = "TYPE_TEXT_PERMISSION_ID"
        private const val UNIQUE_ID_COMPASS_CARD = "TYPE_TEXT_COMPASS_ID"
        private const val EVENT_POSITIVE = "TYPE_EVENT_POSITIVE"
        private const val DELAY_STATE_DEFAULT_LAUNCHER_CARD = 200L

        // Kotlin's lazy is synchronized by default, so the first caller creates the one instance
        // and every later caller gets that same object.
        private val instance: Lazy<LauncherCardController> = lazy { LauncherCardController() }

        @JvmStatic
        @Synchronized
        fun getInstance(): LauncherCardController {
            return instance.value
        }
    }

    /**
     * 默认卡片配置及其展示时间范围
     */
    data class DefaultLauncherCardConfig(
        val range: Range<Int>,
        val config: LauncherCardConfig
    )


    fun getResourceUri(resId: Int): Uri {
        val r = context.resources
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + r.getResourcePackageName(resId)
                    + '/' + r.getResourceTypeName(resId) + '/'
                    + r.getResourceEntryName(resId)
        )
    }

    /**
     * 依次把动作分发给所有监听者
     */
    fun dispatchAction(action: ILauncherCardActionListener.() -> Boolean) {
        // Listeners are run in list order and their Boolean results are ignored.
        // CopyOnWriteArrayList iterates over a snapshot, so a listener added or removed during
        // dispatch does not change the current pass.
        SELog.info(TAG, " dispatchAction(), mActionListeners.size=${mActionListeners.size}")
        mActionListeners.forEach {
            it.action()
        }
    }

    /**
     * 已展示的卡片优先级更高或与新卡片相同时返回 true
     */
    fun filterBy(newPriority: Int, newUniqueId: String, force: Boolean): Boolean {
        // Only the first card in the map's iteration order is compared, even when several cards
        // are shown.
        val existCard = shownCards.values.toList().getOrNull(0)
        if (existCard != null) {
            val existId = existCard.uniqueId
            val existPriority = existCard.priority
            // A smaller number is the higher priority: with an existing priority of 11 and a new
            // one of 22, this returns true and the new card is skipped unless force is set. Force
            // only bypasses this check; the same-id check below still applies.
            if (existPriority < newPriority && !force) {
                SELog.info(
                    TAG,
                    " filterBy(), no action . existCard.priority > newConfig.priority ! existCard.id=$existId" +
                            ", existCard.priority=$existPriority, newUniqueId=$newUniqueId" +
                            ", newPriority=$newPriority , force=$force"
                )
                return true
            }
            if (existId == newUniqueId) {
                SELog.info(
                    TAG,
                    " filterBy(), no action . existCard.uniqueId == newUniqueId ! existCard.id=$existId" +
                            ",  newUniqueId=$newUniqueId"
                )
                return true
            }
        }
        return false
    }

    /**
     * 根据 Eva 开关状态移除或添加权限卡片，然后刷新默认卡片
     */
    fun onZeekMindSwitchValueChanged() {
        // Reads the switch as a bit mask and defaults to 0 when the setting is absent. The card is
        // enabled when the bit worth 4 is set: a value of 5 (binary 101) enables it, while 3
        // (binary 011) does not.
        val value = Settings.Secure.getInt(context.contentResolver, "key_zallezo_mind_settings_switch", 0)
        val enable = value and 4 == 4
        SELog.info(
            TAG,
            " onZeekMindSwitchValueChanged(), enable=$enable, value=${Integer.toBinaryString(value)}" +
                    ", flag=${Integer.toBinaryString(4)}"
        )
        // When enabled, the permission entry is removed; when disabled, it is (re)inserted. Either
        // way the default card is refreshed with showAndHide true. Putting the same key twice just
        // replaces the entry, so repeated changes do not create duplicates.
        if (enable) {
            SELog.info(
                TAG,
                " removePermissionCardConfig(), removed=${defaultConfigs.remove(UNIQUE_ID_PERMISSION_CARD) != null}" +
                        ", size=${defaultConfigs.size}"
            )
            showDefaultLauncherCard(true)
        } else {
            // Priority 11 is lower than the compass card's 22, so while this entry is present it
            // wins the minBy selection in showDefaultLauncherCard.
            val config = LauncherCardConfig(
                "TYPE_TEXT_PERMISSION_ID",
                "TYPE_CARD_ONE_BUTTON",
                "Eva 推荐",
                "智能建议",
                "开启以获取更精确的个性化建议",
                "去开启",
                "",
                11,
                Int.MAX_VALUE * 1000L,
                iconDrawableRes = LauncherCardDrawableRes(
                    getResourceUri(R.drawable.ic_card_permission_white),
                    getResourceUri(R.drawable.ic_card_permission_dark)
                )
            )
            val defaultConfig = DefaultLauncherCardConfig(Range(0, 23), config)
            SELog.info(
                TAG,
                " addPermissionCardConfig(), added=${defaultConfigs.put(config.uniqueId, defaultConfig) == null}" +
                        ", size=${defaultConfigs.size}"
            )
            showDefaultLauncherCard(true)
        }
    }

    /**
     * 展示优先级最高的默认卡片
     */
    fun showDefaultLauncherCard(showAndHide: Boolean) {
        val recordKey = "LauncherCardController#showDefaultLauncherCard#$showAndHide"
        // The start time is written and read back in the same call, so the measured time covers
        // only building and posting the task, not running it.
        TimeRecorder.timeRecords[recordKey] = SystemClock.uptimeMillis()
        SELog.debug(
            TAG,
            " showDefaultLauncherCard(), shownCard.size=${shownCards.size}, shownCard.id=${shownCards.keys}"
        )
        val shownDefaultLauncherCardContext = shownCards
            .filter { it.value.defaultDisplay }
            .map { it.value }
            .firstOrNull()
        // Picks the entry with the lowest priority number; with both defaults present this is the
        // permission card (11 vs 22). No code in this file empties the map, because the only
        // removal targets the permission id.
        val defaultLauncherCardConfig = defaultConfigs.values.minBy { it.config.priority }.config
        SELog.debug(
            TAG,
            " showDefaultLauncherCard(), shownDefaultLauncherCardContext=$shownDefaultLauncherCardContext" +
                    ", defaultLauncherCardConfig=$defaultLauncherCardConfig"
        )
        // The caller's showAndHide is passed on only when a default-display card is already shown;
        // otherwise it is forced to false. Both paths post with isImmediate set to true.
        if (shownDefaultLauncherCardContext != null) {
            val showTask = LauncherCardShowTask(this, defaultLauncherCardConfig, showAndHide, null, true)
            ThreadUtils.mainHandler.postDelayed(showTask, null, 0)
        } else {
            val showTask = LauncherCardShowTask(this, defaultLauncherCardConfig, false, null, true)
            ThreadUtils.mainHandler.postDelayed(showTask, null, 0)
        }
        val startTime = TimeRecorder.timeRecords[recordKey]
        if (startTime != null) {
            val timeSpent = SystemClock.uptimeMillis() - startTime
            SELog.debug("TimeRecorder", "$recordKey  time spent=${timeSpent}ms")
            TimeRecorder.timeRecords.remove(recordKey)
            // Logs an error when building and posting took longer than one second.
            if (timeSpent > 1000L) {
                SELog.error("TimeRecorder", "$recordKey call time timeout . time spent ${timeSpent}ms. please check.")
            }
        }
    }

    fun showLauncherCard(newConfigContext: LauncherCardConfigContext) {
        SELog.debug(TAG, " showLauncherCard(), newConfigContext=$newConfigContext")
        // Does not touch shownCards; the map changes only when a listener's card reports back
        // through LauncherCardCallbackInternal.
        dispatchAction { show(newConfigContext) }
    }

    /**
     * 内部回调，包装外部 callback，并维护已展示的卡片列表
     */
    inner class LauncherCardCallbackInternal(private val callback: ILauncherCardCallback?) :
        ILauncherCardCallback {

        /**
         * 持有卡片的 ViewContext 用来隐藏管理
         */
        lateinit var configContext: LauncherCardConfigContext

        /**
         * Returns no binder, so this callback is only usable as an in-process object.
         */
        override fun asBinder(): IBinder? {
            return null
        }

        override fun onEvent(event: String?) {
            SELog.debug(
                TAG,
                " LauncherCardCallbackInternal -> onEvent(), event=$event, uniqueId=${configContext.uniqueId}"
            )
            // 特殊处理几种固定的 Event, 然后通过 callback 回调给外部，给业务侧额外的处理机会
            if (configContext.uniqueId == UNIQUE_ID_PERMISSION_CARD && event == EVENT_POSITIVE) {
                // This branch checks that the outer context is initialized before using it; a
                // missing target activity is caught and only printed.
                if (this@LauncherCardController::context.isInitialized) {
                    val permissionSetting = Intent()
                    permissionSetting.action = "zallezo.intent.action.jump.CAR_SETTINGS"
                    permissionSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    permissionSetting.putExtra(
                        "extraPageJumpData",
                        "{\"page\":\"aiLab\",\"params\":{\"intent\":\"INTENT_PageJump_Intelligent_Advice\"}}"
                    )
                    try {
                        context.startActivity(permissionSetting)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else if (configContext.uniqueId == UNIQUE_ID_COMPASS_CARD && event == EVENT_POSITIVE) {
                val compass = Intent("com.zallezo.scenarioengine.action.zallezo_mind_introduce")
                compass.setPackage("com.zallezo.operations")
                compass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(compass)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // The wrapped callback always receives the event after the built-in handling above,
            // with a null event turned into an empty string.
            callback?.safelyCall { onEvent(event ?: "") }
        }

        /**
         * configContext is late-initialized and must be assigned before any callback fires, or
         * these reads throw.
         */
        override fun onShown() {
            SELog.debug(
                TAG,
                " LauncherCardCallbackInternal -> onShown(), uniqueId=${configContext.uniqueId}"
            )
            callback?.safelyCall { onShown() }
            configContext.run {
                // The card is recorded as shown before the dismiss timer is scheduled, so isShown
                // and dismiss can find it right away.
                shownCards[uniqueId] = this
                if (autoDismiss == Int.MAX_VALUE * 1000L) {
                    // 超长存活时间, 无需关心自动隐藏
                    SELog.error(
                        TAG,
                        " LauncherCardCallbackInternal -> onShown(), card is long time display. uniqueId=${uniqueId}"
                    )
                    // Because run is inline, this return exits onShown itself, so no dismiss task
                    // is posted for the long-lived value.
                    return
                }
                val dismissTask = LauncherCardDismissTask(this, this@LauncherCardController)
                // The config context is used as the message token, which lets onDismiss cancel
                // this pending auto-dismiss with removeCallbacksAndMessages.
                ThreadUtils.mainHandler.postDelayed(dismissTask, this@run, autoDismiss)
            }

        }

        override fun onDismiss() {
            SELog.debug(
                TAG,
                " LauncherCardCallbackInternal -> onDismiss(), uniqueId=${configContext.uniqueId}"
            )
            configContext.run {
                // Cancels every pending main-handler message tagged with this card's context,
                // including the auto-dismiss posted in onShown, so it cannot fire after the card
                // is gone.
                ThreadUtils.mainHandler.removeCallbacksAndMessages(this)
            }
            callback?.safelyCall { onDismiss() }
            shownCards.remove(configContext.uniqueId)
            val stateTask = LauncherCardStateTask(this@LauncherCardController)
            // After the card leaves shownCards, a state task is queued on the async handler 200 ms
            // later (DELAY_STATE_DEFAULT_LAUNCHER_CARD).
            ThreadUtils.asyncHandler.postDelayed(stateTask, DELAY_STATE_DEFAULT_LAUNCHER_CARD)
        }
    }

    /**
     * 监听 Eva 开关值的变化
     */
    inner class ZallezoMindSwitchValueObserver : ContentObserver(null) {
        /**
         * The observer was built with a null handler, so this runs on whatever thread delivers the
         * change and reads the setting afresh each time.
         */
        override fun onChange(selfChange: Boolean) {
            SELog.debug(TAG, " ZallezoMindSwitchValueObserver ->  value is changed ! ")
            onZeekMindSwitchValueChanged()
        }
    }


    override fun asBinder(): IBinder? {
        return null
    }


    /**
     * 有卡片要隐藏
     */
    override fun dismissAll(): Boolean {
        SELog.debug(
            TAG,
            " dismissAll(), mShownLauncherCardList.size=${shownCards.size}, mShownLauncherCardList.id=${shownCards.keys}"
        )
        // Each dismiss only posts a task; entries leave the map later in onDismiss, so the map is
        // not changed during this loop. The method returns true even when no card is shown.
        shownCards.entries.forEach {
            dismiss(it.key)
        }
        return true
    }

    override fun isShown(cardId: String): Boolean {
        SELog.debug(TAG, " isShown(), cardId=$cardId")
        // 依赖 shownCards 中是否存在
        return shownCards[cardId] != null
    }

    /**
     * Stops at the first listener that reports true and returns false when there are no listeners.
     */
    override fun isVisisbleInCardList(): Boolean {
        // True when any registered listener reports it is visible in the card list.
        return mActionListeners.firstOrNull { it.isVisibleInCardList() }?.run { true } ?: false
    }

    /**
     * The result tells whether the id was in shownCards at call time, not whether the card has
     * already been dismissed; the actual dismissal runs later on the main thread.
     */
    override fun dismiss(cardId: String): Boolean {
        SELog.debug(TAG, " dismiss(), cardId=$cardId")
        val dismiss = shownCards[cardId]
        if (dismiss != null) {
            val task = LauncherCardDismissTask(this, dismiss)
            ThreadUtils.mainHandler.postDelayed(task, null, 0)
        }
        return dismiss != null
    }

    override fun show(config: LauncherCardConfig, callback: ILauncherCardCallback?): Boolean {
        // Rejects the request before posting anything when required text is missing: an empty id
        // or title always fails, one-button cards also need a positive label, and two-button cards
        // need both labels.
        if (config.uniqueId.isEmpty()) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), config.uniqueId is empty , config=$config"
            )
            return false
        }
        if (config.title.isEmpty()) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), config.title is empty , config=$config"
            )
            return false
        }
        if (config.isOneButton() && config.positiveButton.isEmpty()) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), config.type is TYPE_CARD_ONE_BUTTON. config.positiveButton is empty , config=$config"
            )
            return false
        } else if (config.isTwoButton()
            && (config.positiveButton.isEmpty() || config.negativeButton.isEmpty())
        ) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), config.type is TYPE_CARD_TWO_BUTTON. config.positiveButton || negativeButton is empty , config=$config"
            )
            return false
        }
        // A duplicate id is only logged; the new request is still posted without force, so what
        // happens to the card already shown is left to the show task.
        val originalConfigContext = shownCards[config.uniqueId]
        // card 已经在展示了，但还要去覆盖
        if (originalConfigContext != null) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), " +
                        "card is exist . originalConfig=$originalConfigContext, newConfig=$config"
            )
        }
        val showTask = LauncherCardShowTask(
            this,
            config,
            allowForceShow = false,
            callback,
            isImmediate = false
        )
        ThreadUtils.mainHandler.postDelayed(showTask, null, 0)
        // True means the request passed validation and was queued, not that the card was
        // displayed.
        return true
    }

    override fun showLbsRecommend(
        uniqueId: String,
        priority: Int,
        dismissMs: Long,
        lbsRecommendJson: String,
        callback: ILauncherCardCallback?
    ): Boolean {
        SELog.error(
            TAG,
            " handleLauncherCardQueue(), uniqueId=$uniqueId, priority=$priority, autoDismissMs=$dismissMs"
                    + ", lbsRecommendJson=$lbsRecommendJson"
        )
        // An empty id or empty JSON is rejected before parsing, so the parser never sees an empty
        // string.
        if (uniqueId.isEmpty()) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), uniqueId is empty , lbsRecommendJson=$lbsRecommendJson"
            )
            return false
        }
        if (lbsRecommendJson.isEmpty()) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), lbsRecommendJson is empty , uniqueId=$uniqueId" +
                        ", lbsRecommendJson=$lbsRecommendJson"
            )
            return false
        }
        // Malformed JSON is caught and turned into null, and the null check below also covers the
        // case where the parser itself returns null; either way the call returns false without
        // posting.
        val config: LbsRecommendConfig? = try {
            GsonUtils.gson.fromJson(lbsRecommendJson, LbsRecommendConfig::class.java)
        } catch (e: JsonSyntaxException) {
            SELog.errorWithException("GsonUtils", " fromJson() , ", e)
            null
        }
        if (config == null) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), lbsRecommendJson parse failed, obj is nul , uniqueId=$uniqueId" +
                        ", lbsRecommendJson=$lbsRecommendJson"
            )
            return false
        }

        val originalConfigContext = shownCards[uniqueId]
        // card 已经在展示了，但还要去覆盖
        if (originalConfigContext != null) {
            SELog.error(
                TAG,
                " handleLauncherCardQueue(), card is exist . originalConfig=$originalConfigContext, " +
                        "uniqueId=$uniqueId, priority=$priority, autoDismissMs=$dismissMs, " +
                        "lbsRecommendJson=$lbsRecommendJson"
            )
        }

        // Unlike show, this posts a recommend task that receives the caller's priority and
        // dismissMs directly.
        val showTask = LauncherCardRecommendTask(
            this,
            uniqueId,
            priority,
            config,
            callback,
            dismissMs,
        )
        ThreadUtils.mainHandler.postDelayed(showTask, null, 0)
        return true
    }

}
