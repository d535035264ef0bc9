/*
 * Launches launcher entries on Android and reports each open to observers. startApp dispatches on
 * the item's AppType: ordinary applications and game entries go through launchApp, which first
 * fetches a startup policy through PolicyCheckCallable with a 500 ms cap. launchApp then shows the
 * policy message, launches directly, or asks for confirmation in a Confirm dialog when the package
 * is already on top of another display. All other types go to startShortcut. Each path can record
 * the item in RecentModel and emits it on appOpenFlow, which callers observe through onAppOpen.
 */
package com.zallezo.appcore.viewmodel

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Trace
import android.util.Log
import android.view.Display
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zallezo.appcore.R
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.mode.LauncherAppsUtil
import com.zallezo.appcore.mode.PolicyModel
import com.zallezo.component.toast.show
import com.zallezo.dialog.ZallezoDialogCreate.Confirm
import com.zallezo.dialog.button.WhichButton
import com.zallezo.sdk.policy.bean.AppPolicyInfo
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.policy.PolicyCheckCallable

private const val TENCENT_GAME_PACKAGE_NAME = "com.tencent.gamereva.car"

class RunAppModel(
  app: Application,
) : AndroidViewModel(app) {

  /**
   * Sibling view models come lazily from AppModelProvider's cache, so they are resolved on first
   * use and not when this model is constructed.
   */
  private val shortcutModel by lazy {
    AppModelProvider.instance.getCachedViewModel(ShortcutModel::class.java)
  }

  private val recentModel by lazy {
    AppModelProvider.instance.getCachedViewModel(RecentModel::class.java)
  }

  private val newBadgeModel by lazy {
    AppModelProvider.instance.getCachedViewModel(NewBadgeModel::class.java)
  }

  private val displayManager by lazy {
    ContextCompat.getSystemService(app, DisplayManager::class.java)
  }

  /**
   * The flow has no replay and no buffer, so emit waits for the active collectors, and an item
   * emitted while nobody collects reaches no one.
   */
  private val appOpenFlow = MutableSharedFlow<AppMetaData>()

  /**
   * Holds the current mutex dialog so that a newer one can dismiss it before replacing it.
   */
  var confirmDialog: Confirm? = null

  fun log(msg: String) {
    Log.d("RunAppModel", msg)
  }

  @SuppressLint("NewApi")
  private fun isRunningOnOtherDisplay(
    context: Context,
    packageName: String,
  ): Boolean {
    // Collects every display id, or an empty list when DisplayManager is unavailable, then removes
    // the caller's own display; for example, displays [0, 2] seen from display 0 leave [2].
    val displayIds = displayManager?.displays
      ?.map(Display::getDisplayId)
      ?.toMutableList()
      ?: mutableListOf()
    displayIds.removeIf { it == context.display?.displayId }
    log("isRunningOnOtherDisplay: $displayIds")
    // Maps each remaining display to the package of its top activity and returns true if any of
    // them matches. A display with no top task gives null, which never matches.
    return displayIds
      .map {
        val task = TaskStackManager.getTopActivity(it)
        val name = task?.packageName
        log("displayId=$it, TopTask: packageName=$name")
        name
      }
      .contains(packageName)
  }

  private fun launchApp(
    context: Context,
    packageName: String,
    title: String,
    isRunning: Boolean,
    configure: (Confirm.() -> Unit)?,
    onLaunch: () -> Unit,
  ) {
    PolicyModel.log("checkStartup: packageName: $packageName, isReady=${PolicyModel.isApiReady}")
    Trace.beginSection("trace-checkStartup")
    // The policy check runs on a new single-thread executor, and the caller waits at most 500 ms.
    // A timeout or exception is logged and leaves policy null.
    val future = Executors.newSingleThreadExecutor()
      .submit(PolicyCheckCallable(packageName, 1))
    val policy: AppPolicyInfo? = runCatching {
      future.get(500L, TimeUnit.MILLISECONDS) as AppPolicyInfo?
    }.onFailure {
      PolicyModel.log(it.stackTraceToString())
    }.getOrNull()
    Trace.endSection()
    PolicyModel.log("canStart: policy=${policy}")
    // Only codes 1, 2, 3, 5, 6, 7 and 8 block the start; a null policy or any other code allows
    // it.
    val canStart = when (policy?.code) {
      0 -> true
      1, 2, 3, 5 -> false
      4 -> true
      6, 7, 8 -> false
      else -> true
    }
    val msg = policy?.msg ?: ""
    // A blocked start shows the policy message as a toast and never calls onLaunch.
    if (!canStart) {
      log("launchApp: $title, $msg")
      context.show(msg)
    } else if (!isRunning) {
      onLaunch()
    } else {
      log("launchApp: show mutex dialog")
      confirmDialog?.dismiss()
      confirmDialog = Confirm(context).apply {
        setStyle(2008)
        this.title = title
        setButtonsVisible(WhichButton.POSITIVE, WhichButton.NEGATIVE)
        // configure runs after the defaults, so it can override them. The positive listener is set
        // afterwards, so a click always launches and then dismisses.
        configure?.invoke(this)

        getButton(WhichButton.POSITIVE)
          .setOnClickListener {
            onLaunch()
            dismiss()
          }

        show()
      }
    }
  }

  /**
   * Suspends as long as the calling coroutine is active, because a shared flow never completes,
   * and block receives only items emitted after collection starts.
   */
  suspend fun onAppOpen(block: FlowCollector<AppMetaData>) {
    appOpenFlow.collect(block)
  }

  fun startApp(
    context: Context,
    item: AppMetaData,
    shouldAdd2Recent: Boolean,
    configure: (Confirm.() -> Unit)?,
  ) {
    log("startApp: ${item.title},${item.component}")
    var packageName: String
    when (item.appType) {
    // 普通应用
      AppType.APPLICATION -> {
        packageName = item.packageName
        // Only locked applications are checked against other displays, so unlocked ones never get
        // the mutex dialog.
        launchApp(
          context,
          packageName,
          title = item.title,
          isRunning = item.locked && isRunningOnOtherDisplay(context, packageName),
          configure = configure,
          onLaunch = {
            log("startNativeApp: ${item.title},${item.packageName}")
            LauncherAppsUtil.launchApp(context, item.component)
            newBadgeModel.removeBadge(item.packageName)
            if (shouldAdd2Recent) {
              recentModel.addRecentApp(item)
            }
            viewModelScope.launch {
              appOpenFlow.emit(item)
            }
          },
        )
      }

    // 腾讯小游戏
      AppType.TENCENT_GAME -> {
        packageName = TENCENT_GAME_PACKAGE_NAME
        // The running check for games always uses the fixed game package, whatever the item is.
        launchApp(
          context,
          packageName,
          title = item.title,
          isRunning = isRunningOnOtherDisplay(context, packageName),
          configure = configure,
          onLaunch = {
            log("startTencentGame: ${item.title}")
            val appletId = item.appletId
            TencentGameModel.instance.log("start:appletId=${appletId}")
            val intent = Intent().apply {
              component = ComponentName(
                TENCENT_GAME_PACKAGE_NAME, "com.tencent.gamereva.SplashActivity"
              )
              putExtra("action", "startGame")
              putExtra("gameId", appletId.toString())
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            runCatching {
              val options = ActivityOptions.makeCustomAnimation(
                context, R.anim.none, R.anim.none
              )
              // The activity opens on the caller's display, or on display 0 when the context has
              // none. A failed start is only logged, and the recent list and open flow are still
              // updated.
              options.launchDisplayId = context.display?.displayId ?: 0
              context.startActivity(intent, options.toBundle())
            }
              .onFailure { TencentGameModel.instance.log(it.stackTraceToString()) }
            if (shouldAdd2Recent) {
              recentModel.addRecentApp(item)
            }
            viewModelScope.launch {
              appOpenFlow.emit(item)
            }
          },
        )
      }

      else -> {
        // Other types skip both the policy check and the running check.
        startShortcut(item, shouldAdd2Recent)
      }
    }
  }

  fun startShortcut(item: AppMetaData, shouldAdd2Recent: Boolean) {
    log("startShortcut: ${item.title}")
    Log.d("ShortcutModel", "start: ${item.title},${item.appType}")
    val model = shortcutModel.getModelByType(item.appType)
    // Recents are updated only when a model exists for the type and its start returns true, but
    // the open is emitted whatever the outcome.
    if (model?.start(item) == true && shouldAdd2Recent) {
      recentModel.addRecentApp(item)
    }
    viewModelScope.launch {
      appOpenFlow.emit(item)
    }
  }
}
