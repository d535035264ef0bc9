/*
 * Decides whether the launcher card should be visible, from three system settings and the expand
 * state of the enclosing cards container. register subscribes to changes in those settings and to
 * the container's animation events. Each settings change or finished expand/collapse animation
 * recomputes isCardVisible and passes the result to visibilityCallback. Callers must undo register
 * themselves by removing the container listener and unregistering the observer.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.zallezo.carditem.base.CardsContainer
import com.zallezo.scenarioengine.toolkit.log.SELog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Launcher卡片可见性监听器,根据监听内容判断是否在可见状态,需要在生命周期中注册和注销
 */
class LauncherCardVisibleObserver(context: Context) :
    ContentObserver(Handler(Looper.getMainLooper())), CardsContainer.CardsContainerStateChangeListener {

    val contentResolver = context.contentResolver

    /**
     * 卡片容器[com.zallezo.carditem.base.CardsContainer]
     */
    var cardContainer: CardsContainer? = null

    /**
     * 可见性回调
     */
    var visibilityCallback: ((Boolean) -> Unit)? = null

    /**
     * 卡片容器是否展开,默认展开
     */
    val expanded: AtomicBoolean = AtomicBoolean(true)

    private fun isNaviPage(): Boolean {
        // Defaults to 1 when the setting is missing or the read throws, so a failed read counts as
        // the navigation page.
        val value = runCatching { Settings.System.getInt(contentResolver, "key_current_launcher", 1) }.onFailure { SELog.warn(TAG, "isNaviPage(), ${it.stackTraceToString()}") }.getOrDefault(1)
        val result = value == 1 // 1 导航页
        SELog.debug(TAG, "isNaviPage() result:$result, value:$value")
        return result
    }

    private fun isEntertainmentClose(): Boolean {
        // A missing or unreadable setting gives 0, which counts as closed.
        val value = runCatching { Settings.Secure.getInt(contentResolver, "Entertainment_open", 0) }.onFailure { SELog.warn(TAG, "isEntertainmentClose(), ${it.stackTraceToString()}") }.getOrDefault(0)
        val result = value != 1 // 1打开
        SELog.debug(TAG, "isEntertainmentClose() result:$result, value:$value")
        return result
    }

    fun isCardVisible(): Boolean {
        //
        // 如果在后台就不需要再展示卡片
        //
        val launcherLifecycleState = runCatching { Settings.System.getInt(contentResolver, "key_launcher_lifecycle_state", 0) }.onFailure { SELog.warn(TAG, "isLauncherResume(), ${it.stackTraceToString()}") }.getOrDefault(0)
        val isLauncherResume = launcherLifecycleState != 2 // PAUSE
        SELog.debug(TAG, "isLauncherResume() result:$isLauncherResume, value:$launcherLifecycleState")
        //
        // 只能在导航页才能展示
        //
        val launcherPage = isLauncherResume && isNaviPage()
        //
        // 卡片收缩了就不需要展示了
        //
        val result = launcherPage && expanded.get() && isEntertainmentClose()
        SELog.debug(TAG, "isVisible(), result:$result")
        return result
    }

    fun register(view: View) {
        // If one registration throws, the remaining ones are skipped, but the container lookup
        // below still runs.
        runCatching {
            //
            // Launcher生命周期
            //
            contentResolver.registerContentObserver(Settings.System.getUriFor("key_launcher_lifecycle_state"), false, this)
            //
            // 当前launcher页面
            //
            contentResolver.registerContentObserver(Settings.System.getUriFor("key_current_launcher"), false, this)
            //
            // Entertainment打开/关闭状态
            //
            contentResolver.registerContentObserver(Settings.Secure.getUriFor("Entertainment_open"), false, this)
        }.onFailure { SELog.warn(TAG, "register(), ${it.stackTraceToString()}") }
        //
        // 监听卡片容器
        //
        this.cardContainer = findCardsContainer(view)
        SELog.debug(TAG, "register() mCardContainer=$cardContainer")
        cardContainer?.addStateChangeListener(this)
    }

    override fun onAnimationStart(expand: Boolean) {

    }

    override fun onAnimationEnd(expand: Boolean) {
        SELog.debug(TAG, "onAnimationEnd: expand=${expand}")
        // Stored before recomputing so isCardVisible sees the new expand state.
        expanded.set(expand)
        visibilityCallback?.invoke(isCardVisible())
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        SELog.debug(TAG, "onChange()")
        visibilityCallback?.invoke(isCardVisible())
    }

    companion object {
        private const val TAG = "LauncherCardVisibleObserver"

        /**
         * Walks up the parent chain until it finds a CardsContainer, and returns null on reaching
         * a parent that is not a View or no parent at all, so a detached view finds none.
         */
        private fun findCardsContainer(view: View): CardsContainer? {
            val parent = view.parent
            if (parent is CardsContainer) return parent
            if (parent is View) {
                return findCardsContainer(parent)
            }
            return null
        }
    }
}
