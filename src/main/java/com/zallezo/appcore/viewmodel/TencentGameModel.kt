/*
 * Keeps an in-memory set of game entries read from a content provider and reports changes as
 * events on appsFlow. init registers the observer once and starts a query, and later change
 * notifications start the same query on the IO dispatcher. Each query builds a fresh set, then
 * under the object lock diffs it against the stored set, replaces the stored set and emits one
 * event. The games getter copies the set under that same lock.
 */
package com.zallezo.appcore.viewmodel

import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Icon
import android.net.Uri
import com.zallezo.appcore.ext.BaseContentObserver
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object TencentGameModel : BaseContentObserver(), CoroutineScope by MainScope() {

    /**
     * Guarded by the object lock; it is written only in queryApps and read through games.
     */
    private val apps = HashSet<AppMetaData>()

    val instance: TencentGameModel
        get() = this

    /**
     * The flow has no replay, so an event emitted while nothing is collecting is dropped.
     */
    val appsFlow = MutableSharedFlow<Pair<Int, AppMetaData?>>()

    /**
     * The games of the last query.
     */
    val games: List<AppMetaData>
        get() = synchronized(this) { apps.toList() }



    private var registered = false

    fun init(context: Context) {
        log("init")
        val uri = "content://com.raldeno.market.AppletPropertiesProvider/query/all"
        // registered becomes true only when register reports success, so a failed registration is
        // tried again on the next init.
        if (!registered) {
            registered = register(context, uri)
        }
        synchronized(this) {
            log("queryApps start")
            launch(Dispatchers.IO) { queryApps() }
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        log("onChange: $uri")
        // Any URI whose text contains "speech" is ignored and starts no query.
        if (uri != null && !uri.toString().contains("speech")) {
            synchronized(this) {
                log("queryApps start")
                launch(Dispatchers.IO) { queryApps() }
            }
        }
    }

    private fun queryApps() {
        val newData = hashSetOf<AppMetaData>()

        val uri = "content://com.raldeno.market.AppletPropertiesProvider/query/all"
        val cursor: Cursor? = query(uri, null)
        while (cursor?.moveToNext() == true) {
            // A row without dataType counts as 1, and only rows of type 2 produce an entry.
            val type = cursor.getIntOrNull("dataType") ?: 1
            val app: AppMetaData? = when (type) {
                2 -> {
                    // 游戏
                    val appId = cursor.getIdOrNull() ?: 0L
                    val name = cursor.getStringOrNull("name") ?: ""
                    val bytes = cursor.getBlobOrNull("appletByteArray") ?: byteArrayOf()
                    val icon = Icon.createWithData(bytes, 0, bytes.size)
                    // For example, appId 42 gives the package "com.tencent.gamereva.car.42", while
                    // every entry shares one class name.
                    val packageName = "com.tencent.gamereva.car.${appId}"
                    val className = "com.tencent.gamereva.car"

                    AppMetaData(
                        ComponentName(packageName, className),
                        name,
                        icon,
                        false,
                        appId,
                        AppType.TENCENT_GAME
                    )
                }
                else -> null
            }
            if (app != null) {
                newData.add(app)
            }
        }
        cursor?.close()

        log("queryApps done: size=${newData.size}")

        synchronized(this) {
            log("setData: size=${newData.size}")

            // oldData is the same set as apps, so both differences must be computed before the
            // clear below, or every entry would appear added.
            val oldData = apps
            log("oldData: ${oldData.size}, newData: ${newData.size}")

            // Set difference relies on AppMetaData equality.
            val addList = newData - oldData
            log("addList: ${addList.map { it.title }}")
            val delList = oldData - newData
            log("delList: ${delList.map { it.title }}")

            apps.clear()
            apps.addAll(newData)

            // A single change emits 1 with the added entry or 0 with the removed one; two or more
            // changes emit 2 with null, so collectors must reread games.
            when {
                (addList.size + delList.size) == 0 -> {
                    // nothing
                }
                (addList.size + delList.size) == 1 -> {
                    if (addList.isNotEmpty()) {
                        launch {
                            appsFlow.emit(1 to addList.first())
                        }
                    } else {
                        launch {
                            appsFlow.emit(0 to delList.first())
                        }
                    }
                }
                else -> {
                    launch {
                        appsFlow.emit(2 to null)
                    }
                }
            }
        }
    }
}
