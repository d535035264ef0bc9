/*
 * Hosts a slide-in app center panel that shows app fragments under a tab bar, dims the screen
 * behind it and sends its task to the background when dismissed. The panel is closed by a drag, a
 * tap on the drag layout, 15 seconds without touches or drags, a lab app being opened, or any
 * pause. The activity listens to shared shortcut, run-app and dragging state, and to a view model
 * that drives the uninstall pop and confirmation dialog. The `fragments` list and `currentIndex`
 * tie tab positions to fragments, and `skipBackOnPause` keeps `onPause` from backgrounding the
 * task a second time after the activity has already done so.
 */
package jallatec.launcher3

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.appcore.mode.CCProperties
import com.zallezo.appcore.mode.DriveSide
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.appcore.viewmodel.DownloadModel
import com.zallezo.appcore.viewmodel.RunAppModel
import com.zallezo.appcore.viewmodel.ShortcutModel
import com.zallezo.apps.R
import com.zallezo.apps.databinding.ActivityAppCenterBinding
import com.zallezo.apps.ext.onTabSelected
import com.zallezo.apps.ext.setThrottledClickListener
import com.zallezo.apps.fragments.AppsFragment
import com.zallezo.apps.fragments.BaseFragment
import com.zallezo.apps.fragments.RecentFragment
import com.zallezo.apps.model.UninstallModel
import com.zallezo.apps.uninstall.InstallResultReceiver
import com.zallezo.apps.uninstall.UninstallDialog
import com.zallezo.apps.widgets.SmartDragLayout
import com.zallezo.dialog.ZallezoDialogCreate
import com.zallezo.dialog.button.WhichButton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppCenterActivity : AppCompatActivity() {

    companion object {
        const val ZERO = 0
    }

    val binding by lazy {
        ActivityAppCenterBinding.inflate(layoutInflater)
    }
    /**
     * Reports uninstall results; registered in onCreate and unregistered in onDestroy.
     */
    private val installReceiver = InstallResultReceiver()
    val appsFragment = AppsFragment()
    private val recentFragment = RecentFragment()
    /**
     * Positions in this list match tab positions and are what switchFragment and onNewIntent index
     * into; onCreate puts appsFragment at index 0.
     */
    val fragments = arrayListOf<BaseFragment>()
    /**
     * Starts at 0 because appsFragment is the fragment visible after onCreate.
     */
    private var currentIndex = ZERO
    private var uninstallDialog: UninstallDialog? = null

    private val downloadModel by lazy {
        AppModelProvider[DownloadModel::class.java]
    }
    private val shortcutModel by lazy {
        AppModelProvider[ShortcutModel::class.java]
    }
    private val runAppModel by lazy {
        AppModelProvider[RunAppModel::class.java]
    }
    private val uninstallModel by viewModels<UninstallModel>()
    private var autoCloseJob: Job? = null
    /**
     * Set just before the activity backgrounds itself, so the following onPause does not call
     * moveTaskToBack again; onPause clears it each time.
     */
    private var skipBackOnPause = false
    /**
     * observeAppsForever is not tied to this lifecycle, so each observer is kept here for
     * onDestroy to remove.
     */
    private val observers = HashMap<AppType, Observer<List<AppMetaData>>>()

    /**
     * For PHONE_APP the title is the searchKey of the first phone app, or an empty string when
     * there are no phone apps.
     */
    fun getTabTitle(type: AppType?) = when (type) {
        AppType.APPLICATION -> getString(R.string.app_center)
        AppType.MINI_APP -> getString(R.string.tab_mini_app)
        AppType.ZALLEZO_LAB -> getString(R.string.tab_zallezo_lab)
        AppType.PHONE_APP -> shortcutModel.phoneAppModel.getApps().firstOrNull()?.searchKey ?: ""
        else -> ""
    }

    fun log(str: String) {
        Log.d("AppCenterActivity", str)
    }

    private fun registerShortcutObserver(type: AppType) {
        val observer = AppTypeFragmentObserver(this, type)
        shortcutModel.observeAppsForever(type, observer)
        observers[type] = observer
    }

    /**
     * Every touch of any kind restarts the 15-second auto-close timer before the event is
     * dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        resetAutoClose()
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // hide the uninstall pop when touching outside of it
            val uninstallPop = binding.uninstallPop
            val rect = uninstallPop.bounds
            uninstallPop.getGlobalVisibleRect(rect)
            // Inclusive bounds check in screen coordinates: with a rect of left 100 and right 300,
            // a touch at rawX 300 still counts as inside.
            val inside = ev.rawX >= rect.left && ev.rawX <= rect.right &&
                ev.rawY >= rect.top && ev.rawY <= rect.bottom
            if (!inside) {
                uninstallModel.hide()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        // Content draws behind the system bars, and the insets listener below pads the root so
        // views stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Required for the dimAmount values set in onDrag and onResume to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // drop the saved fragment state so fragments are not restored
        savedStateRegistry.unregisterSavedStateProvider("android:support:fragments")

        MMKV.initialize(this)

        installReceiver.resultCallback = { errorMsg ->
            val dialog = ZallezoDialogCreate.Confirm(context = this)
            dialog.setButtonsVisible(WhichButton.NEUTRAL)
            dialog.neutralButton(R.string.confirm) {
                dialog.dismiss()
            }
            dialog.title = resources.getString(R.string.uninstall_failure)
            dialog.content = errorMsg
            dialog.show()
        }
        // Not exported, so only broadcasts sent from inside the app reach the receiver.
        registerReceiver(installReceiver, IntentFilter("android.content.pm.extra.STATUS"), RECEIVER_NOT_EXPORTED)

        binding.dragLayout.setOnCloseListener(object : SmartDragLayout.OnCloseListener() {
            override fun onClose() {
                log("SmartDragLayout Closed")
                moveTaskToBack(true)
            }

            override fun onDrag(alpha: Float) {
                val windowAttributes = window.attributes
                // Dim scales with the drag: alpha 1 gives 0.5, the same value onResume sets, and
                // alpha 0.4 gives 0.2.
                windowAttributes.dimAmount = alpha * 0.5f
                window.attributes = windowAttributes
            }
        })
        binding.dragLayout.setThrottledClickListener {
            log("SmartDragLayout onClick: close")
            // Set before backgrounding so the onPause that follows does not repeat the move.
            skipBackOnPause = true
            moveTaskToBack(true)
        }
        // appsFragment is tagged with the APPLICATION name so onNewIntent can find it by tag;
        // recentFragment goes in its own container and is not in `fragments`, so switchFragment
        // never hides it.
        supportFragmentManager.beginTransaction().apply {
            val type = AppType.APPLICATION
            add(
                R.id.frag_container,
                appsFragment,
                type.name
            )
            add(
                R.id.frag_recent,
                recentFragment
            )
        }.also {
            it.commit()
        }
        fragments.add(appsFragment)
        log("fragList: add appsFragment")
        // The root forwards drag events to whichever fragment is showing; switchFragment updates
        // this.
        binding.root.setOnDragListener(appsFragment)
        val appTab = binding.appTabLayout.newTab()
            .setText(getString(R.string.app_center))
            .setTag(AppType.APPLICATION)
        // Consumes long presses on the first tab so they do nothing.
        appTab.view.setOnLongClickListener { true }
        binding.appTabLayout.addTab(appTab)

        binding.appTabLayout.setSelectedTabIndicator(null)
        binding.appTabLayout.onTabSelected {
            switchFragment(it)
        }

        // Emptied before registering so the map holds only observers added by this call of
        // onCreate.
        observers.clear()
        registerShortcutObserver(AppType.MINI_APP)
        registerShortcutObserver(AppType.ZALLEZO_LAB)
        registerShortcutObserver(AppType.PHONE_APP)

        lifecycleScope.launch {
            uninstallModel.onUninstallPopStateChanged {
                log("uninstallPop: show=$it")
                if (it) {
                    val rect = uninstallModel.anchorRect
                    val data = uninstallModel.appMetaData!!
                    // Repeated show events do nothing while the pop is already visible;
                    // appMetaData must be set before the state turns true, or the !! above throws.
                    if (binding.uninstallPop.visibility != View.VISIBLE) {
                        binding.uninstallPop.show(rect, data) {
                            // Confirming in the pop hides it first, then starts the same uninstall
                            // path as onUninstall.
                            uninstallModel.hide()
                            handleUninstall(data)
                        }
                    }
                } else {
                    if (binding.uninstallPop.visibility == View.VISIBLE) {
                        Log.d("UninstallPopView", "dismiss")
                        binding.uninstallPop.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // A drag stops the auto-close timer; when the drag ends the timer restarts, unless an
        // uninstall dialog is open, since that dialog restarts it on dismiss.
        AppModelProvider.draggingState.observe(this) { inDragging ->
            log("inDragging: $inDragging")
            if (inDragging) {
                autoCloseJob?.cancel()
            } else if (uninstallDialog == null) {
                resetAutoClose()
            }
        }

        lifecycleScope.launch {
            uninstallModel.onUninstall { data ->
                log("onUninstall: $data")
                handleUninstall(data)
            }
        }

        // hide the app center when a ZALLEZO_LAB app is opened
        lifecycleScope.launch {
            runAppModel.onAppOpen { data ->
                when (data.appType) {
                    AppType.ZALLEZO_LAB -> {
                        moveTaskToBack(true)
                    }

                    else -> {}
                }
            }
        }

        val driveSide = CCProperties.queryCarConfig(DriveSide.code)
        CCProperties.log("DriveSide:$driveSide")
        // The panel content is mirrored right to left only when the queried value equals 2.
        if (driveSide == 2) {
            binding.dragContent.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * With tabIndex 1 the PHONE_APP tag is used, otherwise the appType extra or APPLICATION.
     * indexOf gives -1 when no fragment has that tag or it is not in `fragments`, and
     * switchFragment ignores -1. With no extras the index is 0, and nothing changes if tab 0 is
     * already current.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        log("onNewIntent：$intent")

        val tabIndex = intent?.getIntExtra("tabIndex", -1)
        val tag = if (tabIndex == 1) {
            AppType.PHONE_APP.name
        } else {
            intent?.getStringExtra("appType") ?: AppType.APPLICATION.name
        }
        val index =
            fragments.indexOf(supportFragmentManager.findFragmentByTag(tag))
        switchFragment(index)
    }

    /**
     * Each return to the foreground replays the opening slide, restores the 0.5 dim and restarts
     * the idle timer.
     */
    override fun onResume() {
        super.onResume()
        log("Lifecycle: onResume")
        val dragLayout = binding.dragLayout
        SmartDragLayout.log("open")
        // State is reset right away, but the scroll is posted so that it runs after the pending
        // layout pass.
        dragLayout.isClosing = false
        dragLayout.status = SmartDragLayout.LayoutStatus.Opening
        dragLayout.post { dragLayout.scrollToOpen() }
        val windowAttributes = window.attributes
        windowAttributes.dimAmount = 0.5f
        window.attributes = windowAttributes
        resetAutoClose()
    }

    /**
     * Any pause dismisses the uninstall pop and any open dialogs, stops the idle timer and, unless
     * the activity has just backgrounded itself, sends the task to the back.
     */
    override fun onPause() {
        super.onPause()
        log("Lifecycle: onPause")
        uninstallModel.hide()
        uninstallDialog?.confirmDialog?.dismiss()
        runAppModel.log("dismissMutexDialog")
        runAppModel.confirmDialog?.dismiss()
        autoCloseJob?.cancel()
        if (!skipBackOnPause) {
            moveTaskToBack(true)
        }
        skipBackOnPause = false
    }

    override fun onDestroy() {
        unregisterReceiver(installReceiver)
        observers.forEach { (type, observer) ->
            shortcutModel.getModelByType(type)?.appsLiveData?.removeObserver(observer)
        }
        super.onDestroy()
    }

    /**
     * Each call replaces the previous timer, so the panel backgrounds itself only after 15 seconds
     * with no further call.
     */
    private fun resetAutoClose() {
        log("Reset Auto Close")
        autoCloseJob?.cancel()
        autoCloseJob = lifecycleScope.launch {
            delay(15.seconds)
            log("auto close: moveTaskToBack")
            skipBackOnPause = true
            moveTaskToBack(true)
            autoCloseJob?.cancel()
        }
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        log("Lifecycle: moveTaskToBack")
        return super.moveTaskToBack(nonRoot)
    }

    private fun switchFragment(index: Int) {
        log("switchFragment: $index")
        // Indexes outside the list, such as the -1 from onNewIntent, and the already current index
        // are only logged.
        if (index < fragments.size && index >= 0 && currentIndex != index) {
            val tab = binding.appTabLayout.getTabAt(index)
            if (tab != null) {
                binding.appTabLayout.selectTab(tab, true)
            }
            val fragment = fragments[index]
            supportFragmentManager.beginTransaction().run {
                if (currentIndex < fragments.size) {
                    hide(fragments[currentIndex])
                }
                show(fragment)
                // Allows the switch to run after state has been saved, for example when it comes
                // from onNewIntent.
                commitAllowingStateLoss()
            }

            currentIndex = index
            binding.root.setOnDragListener(fragment)
        } else {
            log("switchFragment: index=$index, currentIndex=$currentIndex,fragment size=${fragments.size}")
        }
    }

    /**
     * Theme resources are applied again so the panel follows a light or dark mode change without
     * being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged: uiMode=${newConfig.uiMode}")
        //适配深浅模式下
        binding.dragContent.setBackgroundResource(0)
        binding.dragContent.setBackgroundResource(R.color.bg_app_center)
        binding.dragBar.setImageResource(R.drawable.ic_drag_bar)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.navi_bar_color)
        // 更新TabLayout标签文字
        for (i in ZERO until binding.appTabLayout.tabCount) {
            val appType = binding.appTabLayout.getTabAt(i)?.tag as? AppType
            binding.appTabLayout.getTabAt(i)?.setText(getTabTitle(appType))
        }
        val unselectedTextColor = ContextCompat.getColor(this, R.color.tab_txt)
        val selectedColor = ContextCompat.getColor(this, R.color.tab_selected_txt)
        binding.appTabLayout.setTabTextColors(unselectedTextColor, selectedColor)
        binding.appTabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.tab_indicator
            )
        )
    }

    /**
     * An app that is updating has its download task removed and no dialog is shown. Otherwise a
     * dialog appears only while the activity is resumed, and the idle timer is stopped while it is
     * open.
     */
    @SuppressLint("NewApi")
    private fun handleUninstall(data: AppMetaData) {
        if (data.isUpdating) {
            downloadModel.remove(data.taskInfo)
        } else if (isResumed) {
            uninstallDialog = UninstallDialog(this).apply {
                // Clearing the field on dismiss lets the dragging observer restart the timer
                // again, and the timer is restarted here as well.
                dismissCallback = {
                    uninstallDialog = null
                    resetAutoClose()
                }
            }
            uninstallDialog?.show(data)
            autoCloseJob?.cancel()
        }
    }
}
