/*
 * Keeps the signed-in user's customized scenarios and publishes them as three LiveData views: a
 * grouped edit list, a card list and card items, with at most four cards. updateAllData is the
 * main path. On an IO coroutine it queries the operation service and converts each value object
 * through convertVoToData. It then refills allScenarios, rebuilds the edit list and then the
 * cards. Each view is posted only when findDifference sees a change or a refresh is forced. Card
 * order is stored per user as a JSON map from user id to scenario codes, read and written through
 * cardPref. init must run first so the context is held and the service connects; after that, the
 * observer callbacks call updateAllData.
 */
package com.zallezo.scenario.customization.carditem

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.saveIcons
import com.zallezo.scenario.customization.carditem.sp.getPrefs
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.utils.UserManager
import com.zallezo.scenarioengine.service.operation.OperationServiceManager
import com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver
import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CustomizeScenarioManager : CoroutineScope {

    /**
     * The getter reads scope on each call, so it works even though scope is declared below. Every
     * launch here without a dispatcher runs on MainScope's main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = MainScope()
    /**
     * Set by init and held weakly; once it is collected, context returns null, and icon saving and
     * header title lookup are skipped.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Written only by ServiceConnectListener; while true, a repeated onConnected does nothing.
     */
    var serviceConnected = false

    internal val mOperationServiceManager by lazy { OperationServiceManager.getInstance() }

    /**
     * Posted by updateEditScenariosData: manual block then auto block, each preceded by its header
     * item.
     */
    internal val editScenariosData = MutableLiveData<List<CustomizeScenarioMetaData>>(mutableListOf())

    /**
     * Posted on every updateCardData call that passes the login check, whereas cardItemsData is
     * posted only on a change or a forced update.
     */
    internal val cardListData = MutableLiveData<List<CustomizeScenarioMetaData>>(mutableListOf())
    internal val cardItemsData = MutableLiveData<List<CustomizeScenarioMetaData>>(mutableListOf())
    /**
     * Copy-on-write, so other threads can iterate it while updateAllData clears and refills it on
     * IO; between clear and addAll it is briefly empty.
     */
    internal val allScenarios = CopyOnWriteArrayList<CustomizeScenarioMetaData>()
    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent changed URI.
     */
    val uriChangedFlow =
        MutableSharedFlow<Uri>(replay = 1)

    val context: Context? get() = contextRef?.get()

    /**
     * Built on first access. If context is already gone then, the built-in fallback title stays
     * for the life of this instance.
     */
    val manualHeaderData by lazy {
        CustomizeScenarioMetaData(false).apply {
            title = context?.getString(R.string.scenario_customize_manual_title) ?: "手动场景"
            isAuto = false
            enabled = true
        }
    }

    val autoHeaderData by lazy {
        CustomizeScenarioMetaData(false).apply {
            title = context?.getString(R.string.scenario_customize_auto_title) ?: "自动场景"
            isAuto = true
            enabled = true
        }
    }

    /**
     * Each read fetches the whole "customize_scenarios" preference map and returns "card_items",
     * or "" when it is absent or not a String. Writes use apply(), so they are stored
     * asynchronously. If getPrefs returns null, the write is skipped.
     */
    private var cardPref by object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            val it = getPrefs("customize_scenarios")
            val item = it?.all?.get("card_items")
            SELog.logInfo("pref getValue card_items $item")
            return item as? String ?: ""
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            SELog.logInfo("pref setValue card_items $value")
            getPrefs("customize_scenarios")?.edit()
                ?.putString("card_items", value)?.apply()
        }
    }

    /**
     * Parses cardPref into user id to ordered scenario codes, e.g. {"u1":["A","B"]} gives u1 ->
     * [A, B]. Any parse failure is caught and gives an empty map, so a missing or corrupt entry
     * counts as no saved order. The caller gets a mutable map it can change and write back.
     */
    private fun getCardScenariosCodeToSp(): HashMap<String, List<String>> {
        val typeToken = object : TypeToken<HashMap<String?, List<String?>?>?>() {
        }.type
        // 将本地缓存的数据转化为map
        return try {
            val userToScenariosMap: HashMap<String, List<String>> =
                Gson().fromJson(cardPref, typeToken)
            SELog.logInfo("getCardScenariosCodeToSp $userToScenariosMap")
            return userToScenariosMap
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            SELog.logInfo("getCardScenariosCodeToSp empty")
            HashMap()
        }
    }

    /**
     * Uses the cached user id, else queries it; a null id or a user with no entry gives an empty
     * list.
     */
    private suspend fun getCurAccountCardScenariosCodeToSp(): List<String> {
        val userId = UserManager.instance.userId ?: UserManager.queryUserId()
        return userId?.let { getCardScenariosCodeToSp()[it] }
            ?: emptyList()
    }

    /**
     * Reads the whole map, replaces only this user's list and writes it all back, so other users'
     * orders are kept; nothing is saved when no user id is found.
     */
    private suspend fun saveCardScenariosCodeToSp(scenarioCodes: List<String>) {
        val userId = UserManager.instance.userId ?: UserManager.queryUserId()
        userId?.let {
            val map = getCardScenariosCodeToSp()
            map[it] = scenarioCodes
            SELog.logInfo("saveCardScenariosCodeToSp -> maps:$map")
            cardPref = Gson().toJson(map)
        }
    }

    /**
     * Orders shortcut scenarios by the saved codes, then appends new ones. Example: saved [B, X,
     * A] and shortcuts [A, B, C, D, E] give matched [B, A]. X is dropped because it is no longer a
     * shortcut. C, D and E are appended, giving [B, A, C, D, E], trimmed to [B, A, C, D]. With
     * saveCard, [B, A, C, D] is written back.
     */
    private suspend fun getCardItems(
        list: List<CustomizeScenarioMetaData>,
        saveCard: Boolean
    ): List<CustomizeScenarioMetaData> {
        SELog.logDebug("CustomizeScenarioManager","getCardItems saveCard:$saveCard, allList.size: ${list.size}, allList:${list}")
        val shortcutScenarios = list.filter { it.isShortCut }
        SELog.logDebug("CustomizeScenarioManager","getCardItems size: ${shortcutScenarios.size}")
        val curAccountCardScenariosCode = getCurAccountCardScenariosCodeToSp()
        // 按场景编码匹配已缓存的卡片
        val cardItems = mutableListOf<CustomizeScenarioMetaData>()
        curAccountCardScenariosCode.forEach { code ->
            shortcutScenarios.firstOrNull { it.scenarioCode == code }?.let {
                cardItems.add(it)
                SELog.logInfo("cache item ${it}")
            }
        }

        // 补充新添加的快捷场景
        val curAccCards = cardItems.toSet()
        // cardItems holds the very instances taken from shortcutScenarios, so subtract removes
        // them and keeps the rest in list order.
        val newCards = shortcutScenarios.subtract(curAccCards)
        cardItems.addAll(newCards)

        val take = cardItems.take(4)
        // 保存卡片顺序
        if (take.isNotEmpty() && saveCard) {
            val shortcuts = mutableListOf<String>()
            take.forEach {
                // Precondition: scenarioCode is non-null. convertVoToData ensures this by dropping
                // empty codes; a null here throws.
                shortcuts.add(it.scenarioCode!!)
            }
            saveCardScenariosCodeToSp(shortcuts)
        }
        return take
    }

    /**
     * Drops value objects with a null or empty code and saves both the day and the night icon when
     * the context is alive. isVoiceTrigger is read from the profile JSON: a missing field gives
     * true, an explicit value is used as is, and a parse failure leaves false. Example: "{}" gives
     * true.
     */
    fun convertVoToData(list: List<CustomizeScenarioVo>): List<CustomizeScenarioMetaData> {
        val voList = list.filter { !it.scenarioCode.isNullOrEmpty() }
        val list = mutableListOf<CustomizeScenarioMetaData>()
        voList.forEach { vo ->
            context?.let { saveIcons(it, vo.icon.dayLocalUri) }
            context?.let { saveIcons(it, vo.icon.nightLocalUri) }
            val bean = CustomizeScenarioMetaData(false).apply {
                val gson = Gson()
                var isVoiceTrigger = false
                try {
                    val jsonObject = gson.fromJson(
                        vo.customizeProfileJson, JsonObject::class.java
                    )
                    // 未配置该字段时默认为语音触发
                    isVoiceTrigger = jsonObject["isVoiceTrigger"]?.asBoolean ?: true
                } catch (e: Throwable) {
                    // 解析失败时视为非语音触发
                }
                scenarioCode = vo.scenarioCode
                // Only category 2 marks a scenario as auto; any other value is manual.
                isAuto = vo.category == 2
                title = vo.scenarioName
                darkIcon = vo.icon.nightLocalUri
                lightIcon = vo.icon.dayLocalUri
                isShortCut = vo.isShortcut
                executeType = vo.executeType
                sort = vo.sort
                this.isVoiceTrigger = isVoiceTrigger
            }
            list.add(bean)
        }
        return list
    }

    /**
     * Has four outcomes. A user who is not logged in or has an empty id gets an empty list. An
     * unresolvable id gives null, which makes updateAllData stop after clearing allScenarios. Any
     * exception gives an empty list. An empty list still flows on and empties the views.
     */
    private suspend fun queryList(): List<CustomizeScenarioMetaData>? {
        return try {
            if (!UserManager.instance.isLogin()) {
                SELog.logDebug("CustomizeScenarioManager","queryList user not login")
                return Collections.emptyList()
            }
            val userId = UserManager.instance.userId ?: UserManager.queryUserId()
            SELog.logDebug("CustomizeScenarioManager","queryList userId:$userId")
            if (userId == null) {
                return null
            }
            val voList: List<CustomizeScenarioMetaData> = if (userId.isEmpty()) {
                Collections.emptyList()
            } else {
                val list = mOperationServiceManager.queryList(userId)
                SELog.logDebug("CustomizeScenarioManager","queryList userId=${userId}, list.size:${list.size}, list:${list}")
                convertVoToData(list)
            }
            SELog.logDebug("CustomizeScenarioManager","queryList covertVoToData userId=${userId}, voList.size:${voList.size}, voList:${voList}")
            voList
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * saveCard decides whether the computed order is stored. needUpdateCardData forces
     * cardItemsData to be posted even when findDifference reports no change.
     */
    suspend fun updateCardData(
        allList: List<CustomizeScenarioMetaData>, saveCard: Boolean, needUpdateCardData: Boolean
    ) {
        SELog.logDebug("CustomizeScenarioManager","updateCardData saveCard:$saveCard, needUpdateCardData:$needUpdateCardData, allList.size:${allList.size}, allList:${allList}")
        if (!UserManager.instance.isLogin()) {
            SELog.logDebug("CustomizeScenarioManager","updateCardData user not login, update false")
            return
        }

        val cardItem = getCardItems(allList, saveCard)

        SELog.logDebug("CustomizeScenarioManager","updateCardData cardItem: ${cardItem}")
        if (findDifference(cardItem, cardItemsData.value) || needUpdateCardData) {
            cardItemsData.postValue(cardItem)
            SELog.logDebug("CustomizeScenarioManager","updateCardData emit ${cardItem.size}")
        }
        cardListData.postValue(cardItem)
    }

    /**
     * Shortcut scenarios are excluded. Manual and auto blocks are each sorted by sort descending
     * and get their header only when non-empty. Example: manual sorts 1 and 3 and auto sort 2 give
     * [manualHeader, m3, m1, autoHeader, a2]. The return value reports only a real difference, not
     * the forced flag.
     */
    private fun updateEditScenariosData(
        allList: List<CustomizeScenarioMetaData>,
        needUpdateCardData: Boolean
    ): Boolean {
        SELog.logDebug("CustomizeScenarioManager","updateEditScenariosData allList.size ${allList.size}, allList:${allList}")

        val editScenariosList = mutableListOf<CustomizeScenarioMetaData>()
        val manualList = allList.filter { !it.isAuto && !it.isShortCut }.sortedByDescending { it.sort }
        if (manualList.isNotEmpty()) editScenariosList.add(manualHeaderData)
        editScenariosList.addAll(manualList)
        SELog.logDebug("CustomizeScenarioManager","updateEditScenariosData manualList: ${manualList}")

        val autoList = allList.filter { it.isAuto && !it.isShortCut }.sortedByDescending { it.sort }
        SELog.logDebug("CustomizeScenarioManager","updateEditScenariosData autoList: ${autoList}")
        if (autoList.isNotEmpty()) editScenariosList.add(autoHeaderData)
        editScenariosList.addAll(autoList)

        // Headers are the same lazy instances on every call, so they compare equal and only
        // scenario fields can cause a difference.
        val hasDifference = findDifference(editScenariosList, editScenariosData.value)
        Log.w(
            SELog.TAG,
            SELog.formatPrefix("CustomizeScenarioManager") + "updateEditScenariosData findDifference:$hasDifference",
            null
        )
        if (hasDifference || needUpdateCardData) {
            editScenariosData.postValue(editScenariosList)
            SELog.logDebug("CustomizeScenarioManager","updateEditScenariosData emit ${editScenariosList.size}")
        }
        return hasDifference
    }

    /**
     * 比较两个 CustomizeScenarioMetaData 列表是否存在差异
     *
     * @param oldList 旧的列表
     * @param newList 新的列表
     * @return 如果存在差异，返回 true, 否则返回 false
     */
    private fun findDifference(
        oldList: List<CustomizeScenarioMetaData>, newList: List<CustomizeScenarioMetaData>?
    ): Boolean {
        // A null current value or a size mismatch is a difference. Otherwise pairs are compared by
        // position, with icons compared by toString so null and URI values compare as text. The
        // loop does not stop at the first mismatch, so every differing pair is logged.
        var result = false
        SELog.logDebug("CustomizeScenarioManager","findDifference newList.size:${newList?.size},  oldList.size:${oldList.size},newList:${newList}, oldList:${oldList}")
        // 首先比较两个列表的长度
        if (newList == null || oldList.size != newList.size) {
            SELog.logDebug("CustomizeScenarioManager","findDifference size is difference")
            return true
        } else {
            // 遍历列表中的每个元素，比较对应位置的元素是否相同
            for (i in oldList.indices) {
                val oldItem = oldList[i]
                val newItem = newList[i]
                // 比较每个对应字段
                if (oldItem.isShortCut != newItem.isShortCut || oldItem.isVoiceTrigger != newItem.isVoiceTrigger || oldItem.isAuto != newItem.isAuto || oldItem.sort != newItem.sort || oldItem.executeType != newItem.executeType || !oldItem.title.equals(
                        newItem.title
                    ) || !oldItem.scenarioCode.equals(newItem.scenarioCode) || oldItem.darkIcon.toString() != newItem.darkIcon.toString() || oldItem.lightIcon.toString() != newItem.lightIcon.toString()
                ) {
                    result = true
                    SELog.logDebug("CustomizeScenarioManager","findDifference newItem:${newItem}, oldItem:${oldItem}")
                }
            }
        }
        SELog.logDebug("CustomizeScenarioManager","findDifference result:$result")
        return result
    }

    /**
     * refresh becomes saveCard, so card order is stored; refreshMetadata forces both views to be
     * posted. The returned Job lets callers wait for the refresh.
     */
    fun updateAllData(refresh: Boolean = false, refreshMetadata: Boolean = false): Job = launch(Dispatchers.IO) {
        try {
            if (!UserManager.instance.isLogin()) {
                SELog.logDebug("CustomizeScenarioManager","updateAllData user not login, update false")
                return@launch
            }
            SELog.logDebug("CustomizeScenarioManager","updateAllData IO -> start")

            val allList = queryList()

            SELog.logDebug("CustomizeScenarioManager","updateAllData allList ${allList}")
            // allScenarios is cleared before the null check, so a null query result leaves it
            // empty while the LiveData keep their previous values.
            allScenarios.clear()
            if (allList != null && allList.isNotEmpty()) {
                allScenarios.addAll(allList)
            }

            if (allList == null) return@launch

            // A changed edit list also forces cardItemsData to be posted, even when the four cards
            // themselves are unchanged.
            val result = updateEditScenariosData(
                allList, refreshMetadata
            ) || refreshMetadata

            //更新卡片上的列表
            updateCardData(allList, refresh, result)

            SELog.logDebug("CustomizeScenarioManager","updateAllData IO -> end")
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Example: saved [A, B, C] and data [B, D] store [B, D], add shortcuts [B, D] and remove [A,
     * C]. removeShortcuts is computed before saving, since reading afterwards would return the new
     * list and remove nothing.
     */
    fun saveCardScenarios(data: ArrayList<CustomizeScenarioMetaData>) {
        launch(Dispatchers.IO) {
            SELog.logInfo("saveCardScenarios ${data}")
            try {
                val codeList = data.filter { it.scenarioCode.isNullOrEmpty().not() }
                    .map { it.scenarioCode!! }
                val removeShortcuts =
                    getCurAccountCardScenariosCodeToSp().filter { !codeList.contains(it) }
                SELog.logInfo("removeShortcuts $removeShortcuts")
                saveCardScenariosCodeToSp(codeList)
                mOperationServiceManager.addShortCuts(codeList)
                mOperationServiceManager.removeShortcuts(removeShortcuts)
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Keeps the context (weakly) and connects the scenario operation service. Once it is
     * connected, ServiceStateCallback sets up the user API, the guest-mode observer and the
     * scenario observer.
     */
    fun init(context: Context) {
        // Stored before connecting because ServiceStateCallback reads contextRef. Repeated init
        // calls add extra listeners, but the shared serviceConnected flag lets only one act on
        // each connect.
        contextRef = WeakReference(context)
        mOperationServiceManager.addConnectListener(ServiceConnectListener(this, ServiceStateCallback(this)))
        mOperationServiceManager.connect(context)
    }

    /**
     * Handler() binds to the looper of the thread that constructs the manager, so onChange is
     * delivered there.
     */
    internal val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            SELog.logDebug("CustomizeScenarioManager","contentObserver.onChange -> selfChange: $selfChange uri: $uri")

            if (uri == null) {
                return
            }
            // Emitted from the main scope; the flow's replay slot keeps the latest URI for late
            // collectors.
            launch {
                uriChangedFlow.emit(uri)
            }.start()
        }
    }

    /**
     * Service callbacks each start updateAllData, which moves to IO. Adding does not store card
     * order, while data changes and removals pass refresh = true, so the order is saved.
     */
    internal val observer = object : ICustomizeScenarioObserver.Stub() {
        override fun onAdded(list: List<CustomizeScenarioVo>?) {
            SELog.logDebug("CustomizeScenarioManager","onAdded ${list?.size} ${list}")
            updateAllData()
        }

        override fun onDataChanged(customizeScenarioList: MutableList<CustomizeScenarioVo>?) {
            SELog.logDebug("CustomizeScenarioManager","onDataChanged ${customizeScenarioList?.size} ${customizeScenarioList}")
            updateAllData(true)
        }

        override fun onRemoved(list: MutableList<CustomizeScenarioVo>?) {
            SELog.logDebug("CustomizeScenarioManager","onRemoved ${list?.size} ${list}")
            updateAllData(true)
        }

    }

    companion object {
        /**
         * Created eagerly when the companion is first accessed; ServiceStateCallback receives this
         * manager through its constructor.
         */
        val instance = CustomizeScenarioManager()
    }

}
